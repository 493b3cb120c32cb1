package com.calbedor.filerecovery.datarecovery.ui;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.calbedor.filerecovery.datarecovery.data.repository.HistoryRepository;

/**
 * @brief: a custom factory for creating HomeViewModel instances with a HistoryRepository dependency.
 * This factory ensures that the HomeViewModel can be properly injected with its required dependencies.
 */
public class HomeViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    /**
     * Every ViewModel this factory creates shares this one repository instance.
     */
    private final HistoryRepository historyRepository; // The repository to be used in the ViewModel

    /**
     * @brief: constructs a new HomeViewModelFactory with the given HistoryRepository.
     * @params: historyRepository - the repository that the ViewModel will use.
     */
    public HomeViewModelFactory(HistoryRepository historyRepository) {
        // The reference is stored as given, without a null check.
        this.historyRepository = historyRepository;
    }

    /**
     * @brief: creates a new instance of HomeViewModel with the configured HistoryRepository.
     * This method is called by the ViewModelProvider when a new ViewModel is needed.
     *
     * @params: modelClass - the class of the ViewModel to be created.
     * @return: a new instance of HomeViewModel with the required dependencies.
     */
    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // A HomeViewModel is built whatever class is requested. The unchecked cast only holds when
        // modelClass is HomeViewModel or one of its supertypes.
        return (T) new HomeViewModel(historyRepository); // Create and return a new HomeViewModel instance
    }
}
