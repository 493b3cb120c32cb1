/*
 * A ViewModel that forwards every history query and change to the HistoryRepository passed in,
 * adding no logic of its own. Whether each call blocks or runs in the background is decided by the
 * repository, not here. Results are returned exactly as the repository gives them, whether a
 * LiveData that observers watch for a type or a plain list or single History read directly.
 */
package com.calbedor.filerecovery.datarecovery.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.calbedor.filerecovery.datarecovery.data.entity.History;
import com.calbedor.filerecovery.datarecovery.data.repository.HistoryRepository;

import java.util.List;

public class HomeViewModel extends ViewModel {
    /**
     * The one repository every method delegates to, set once in the constructor;
     * HomeViewModelFactory passes its own repository in here.
     */
    private final HistoryRepository historyRepository;

    public HomeViewModel(HistoryRepository repository) {
        this.historyRepository = repository;
    }

    /**
     * Observers receive updates for histories of the given type as the repository publishes them.
     */
    public LiveData<List<History>> getHistoriesLiveData(int type) {

        return historyRepository.getHistoriesLiveData(type);
    }

    public List<History> getHistories(int type) {
        return historyRepository.getHistories(type);
    }

    public void insertHistory(History history) {
        historyRepository.insertHistory(history);
    }

    public void deleteHistories() {
        historyRepository.deleteHistories();
    }

    public void deleteHistoriesByIds(List<Integer> ids) {
        historyRepository.deleteHistoriesByIds(ids);
    }

    public void deleteHistoryById(int id) {
        historyRepository.deleteHistoryById(id);
    }

    public void updateHistory(History history) {
        historyRepository.updateHistory(history);
    }

    /**
     * Calls the repository's separate no-async update path, unlike updateHistory above.
     */
    public void updateHistoryNoAsync(History history) {
        historyRepository.updateHistoryNoAsync(history);
    }

    public History getHistoryByPath(String path) {
        return historyRepository.getHistoryByPath(path);
    }

    public void deleteHistoryByPath(String path) {
        historyRepository.deleteHistoryByPath(path);
    }
}
