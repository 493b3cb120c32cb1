/*
 * Builds HomeViewModel with a repository argument, which the default no-argument factory cannot
 * supply.
 */
package com.calbedor.filerecovery.datarecovery.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.calbedor.filerecovery.datarecovery.data.repository.HistoryRepository;

public class HomeViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    private final HistoryRepository historyRepository;

    public HomeViewModelFactory(HistoryRepository localRepository) {
        this.historyRepository = localRepository;
    }

    @NonNull
    @Override
    public <CLASS extends ViewModel> CLASS create(@NonNull Class<CLASS> viewModelClass) {
        // Returns a HomeViewModel whatever class is requested, so this factory serves only
        // HomeViewModel requests.
        return (CLASS) new HomeViewModel(historyRepository);
    }
}
