/*
 * Room data access for the histories table: LiveData queries that re-emit when the table changes,
 * blocking lookups by type or path, and insert, update and delete operations. Every list query
 * orders by date descending, so the newest come first.
 */
package com.calbedor.filerecovery.datarecovery.data.room;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import com.calbedor.filerecovery.datarecovery.data.entity.History;

import java.util.List;

@Dao
public interface HistoryDao {

    @Query("SELECT * FROM histories ORDER BY date DESC")
    LiveData<List<History>> observeAll();

    @Query("SELECT * FROM histories ORDER BY date DESC LIMIT :limit")
    LiveData<List<History>> observeRecent(int limit);

    @Query("SELECT * FROM histories WHERE type IN (:types) ORDER BY date DESC")
    LiveData<List<History>> observeTypes(List<Integer> types);

    /**
     * Blocking call that returns a one-time snapshot instead of an observable stream.
     */
    @Query("SELECT * FROM histories WHERE type = :type ORDER BY date DESC")
    List<History> getHistories(int type);

    @Query("SELECT * FROM histories WHERE path = :path")
    History getHistoryByPath(String path);

    @Query("SELECT * FROM histories WHERE type = :type ORDER BY date DESC")
    LiveData<List<History>> getHistoriesLiveData(int type);

    /**
     * REPLACE overwrites an existing row that conflicts on a key instead of failing the insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertHistory(History history);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    void updateHistory(History history);

    @Query("DELETE FROM histories WHERE path = :path")
    void deleteHistoryByPath(String path);

    @Query("DELETE FROM histories WHERE id = :id")
    void deleteHistoryById(int id);

    @Query("DELETE FROM histories")
    void deleteHistories();

    /**
     * Deletes ids in chunks of 999, the well-known SQLite default cap on bound parameters per
     * statement, all inside one transaction. For example, 2500 ids run as 999, 999 and 502. An
     * empty list deletes nothing.
     */
    @Transaction
    default void deleteHistoriesByIds(List<Integer> ids) {
        final int BATCH_SIZE = 999;
        for (int i = 0; i < ids.size(); i += BATCH_SIZE) {
            int endIndex = Math.min(i + BATCH_SIZE, ids.size());
            List<Integer> batchIds = ids.subList(i, endIndex);
            deleteHistoryBatch(batchIds);
        }
    }

    @Query("DELETE FROM histories WHERE id IN (:ids)")
    void deleteHistoryBatch(List<Integer> ids);
}
