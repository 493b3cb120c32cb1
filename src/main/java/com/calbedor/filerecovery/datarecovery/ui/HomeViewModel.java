/*
 * A view model over history records: it holds the HistoryRepository passed to its constructor and
 * forwards each call to it unchanged, returning whatever the repository returns. It keeps no state
 * beyond that reference, so threading and caching are left to the repository.
 */
package com.calbedor.filerecovery.datarecovery.ui;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.calbedor.filerecovery.datarecovery.data.entity.History;
import com.calbedor.filerecovery.datarecovery.data.repository.HistoryRepository;

import java.util.List;

public class HomeViewModel extends ViewModel {

    /**
     * Final and set once in the constructor; a null repository would fail on the first call.
     */
    private final HistoryRepository historyRepository;

    public HomeViewModel(HistoryRepository historyRepository) {
        this.historyRepository = historyRepository;
    }

    public void deleteHistories() {
        historyRepository.deleteHistories();
    }

    public List<History> getHistories(int type) {
        return historyRepository.getHistories(type);
    }

    /**
     * Unlike getHistories, this returns LiveData, so observers receive updates; the type argument
     * is passed through as is.
     */
    public LiveData<List<History>> getHistoriesLiveData(int type) {
        return historyRepository.getHistoriesLiveData(type);
    }

    public History getHistoryByPath(String path) {
        return historyRepository.getHistoryByPath(path);
    }

    public void insertHistory(History history) {
        historyRepository.insertHistory(history);
    }

    public void updateHistory(History history) {
        historyRepository.updateHistory(history);
    }

    public void deleteHistoryByPath(String filePath) {
        historyRepository.deleteHistoryByPath(filePath);
    }

    public void deleteHistoriesByIds(List<Integer> deleteIds) {
        historyRepository.deleteHistoriesByIds(deleteIds);
    }

    public void deleteHistoryById(int id) {
        historyRepository.deleteHistoryById(id);
    }
}
