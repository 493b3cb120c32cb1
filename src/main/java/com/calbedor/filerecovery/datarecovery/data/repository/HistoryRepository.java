/*
 * Wraps a HistoryDao. Reads and deletes go straight through on the caller's thread. insertHistory
 * and updateHistory hand the write to an AsyncTask and return before it finishes, while
 * updateHistoryNoAsync writes synchronously. Each getInstance call builds a new repository rather
 * than reusing one.
 */
package com.calbedor.filerecovery.datarecovery.data.repository;

import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import com.calbedor.filerecovery.datarecovery.data.entity.History;
import com.calbedor.filerecovery.datarecovery.data.room.HistoryDao;

import java.util.List;

public class HistoryRepository {
    HistoryDao historyDao;

    public static HistoryRepository getInstance(HistoryDao dao) {

        return new HistoryRepository(dao);
    }

    /**
     * Leaves historyDao null, so any repository method that reaches the DAO then throws
     * NullPointerException.
     */
    public HistoryRepository() {
    }

    public HistoryRepository(HistoryDao historyDao) {
        this.historyDao = historyDao;
    }

    /**
     * Fire-and-forget: the caller cannot observe completion or errors, and a read made immediately
     * afterwards may not yet see the new row.
     */
    public void insertHistory(History history) {
        new InsertHistoryAsyncTask(historyDao).execute(history);
    }

    public List<History> getHistories(int type) {
        return historyDao.getHistories(type);
    }

    public LiveData<List<History>> getHistoriesLiveData(int type) {
        return historyDao.getHistoriesLiveData(type);
    }

    public void updateHistoryNoAsync(History history) {
        historyDao.updateHistory(history);
    }

    public void updateHistory(History history) {
        new UpdateHistoryAsyncTask(historyDao).execute(history);
    }

    public void deleteHistories() {
        historyDao.deleteHistories();
    }

    public void deleteHistoryById(int id) {
        historyDao.deleteHistoryById(id);
    }

    public void deleteHistoriesByIds(List<Integer> ids) {
        historyDao.deleteHistoriesByIds(ids);
    }

    public void deleteHistoryByPath(String path) {
        historyDao.deleteHistoryByPath(path);
    }

    public History getHistoryByPath(String path) {
        return historyDao.getHistoryByPath(path);
    }

    public static class InsertHistoryAsyncTask extends AsyncTask<History, Void, Void> {

        private final HistoryDao mAsyncTaskDao;

        public InsertHistoryAsyncTask(HistoryDao mAsyncTaskDao) {
            this.mAsyncTaskDao = mAsyncTaskDao;
        }

        @Override
        public Void doInBackground(History... histories) {
            // Only the first argument is written, so execute must receive at least one History or
            // this index throws.
            mAsyncTaskDao.insertHistory(histories[0]);
            return null;
        }
    }

    public static class UpdateHistoryAsyncTask extends AsyncTask<History, Void, Void> {

        private final HistoryDao mAsyncTaskDao;

        public UpdateHistoryAsyncTask(HistoryDao mAsyncTaskDao) {
            this.mAsyncTaskDao = mAsyncTaskDao;
        }

        @Override
        public Void doInBackground(History... histories) {
            // Same single-element rule as the insert task: extra arguments are ignored and an
            // empty call throws.
            mAsyncTaskDao.updateHistory(histories[0]);
            return null;
        }
    }
}
