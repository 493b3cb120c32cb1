package common;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.calbedor.filerecovery.datarecovery.data.repository.HistoryRepository;
import com.calbedor.filerecovery.datarecovery.data.room.AppDatabase;
import com.calbedor.filerecovery.datarecovery.ui.HomeViewModelFactory;

/**
 * Builds the factory of the legacy history screens' HomeViewModel on the history database.
 */
public class ViewModelFactory {

    public static ViewModelProvider.Factory getInstance(Context context) {
        return new HomeViewModelFactory(HistoryRepository.getInstance(AppDatabase.getInstance(context).historyDao()));
    }
}
