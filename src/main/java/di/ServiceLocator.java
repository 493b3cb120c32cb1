package di;

import android.content.Context;

import com.calbedor.filerecovery.datarecovery.data.repository.HistoryRepository;
import com.calbedor.filerecovery.datarecovery.data.room.AppDatabase;

/**
 * Hands the History tab its repository on the history database.
 */
public class ServiceLocator {

    public static HistoryRepository provide(Context context) {
        return HistoryRepository.getInstance(AppDatabase.getInstance(context).historyDao());
    }
}
