package com.calbedor.filerecovery.datarecovery.scan.data

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import androidx.room.RawQuery
import androidx.room.Upsert
import androidx.sqlite.db.SupportSQLiteQuery

/** Access to `scanned_files`; ScannedFileDao_Impl implements it. */
@Dao
interface ScannedFileDao {
    @Upsert
    fun insertItems(rows: List<ScannedFile>)

    /** Location-0 rows of [category] whose size another such row shares, largest first. */
    @Query(
        "SELECT * FROM scanned_files WHERE category = :category AND origin = 0 AND size IN (SELECT size FROM scanned_files WHERE category = :category AND origin = 0 GROUP BY size HAVING COUNT(*) > 1) ORDER BY size DESC"
    )
    fun getItemsByType(category: Int): List<ScannedFile>

    @Query("SELECT category, COUNT(*) AS count, SUM(size) AS bytes FROM scanned_files GROUP BY category")
    fun observeAll(): LiveData<List<CategoryCount>>

    @Query("DELETE FROM scanned_files")
    fun clear()

    /** Deletes every row found by [source] (1 MediaStore, 2 storage walk). */
    @Query("DELETE FROM scanned_files WHERE source = :source")
    fun deleteBySource(source: Int)

    /** Deletes the rows of these paths. */
    @Query("DELETE FROM scanned_files WHERE path IN (:paths)")
    fun deleteByPaths(paths: List<String>)

    @RawQuery(observedEntities = [ScannedFile::class])
    fun observeQuery(query: SupportSQLiteQuery): LiveData<List<ScannedFile>>

    /** Deletes the rows of these categories. */
    @Query("DELETE FROM scanned_files WHERE category IN (:categories)")
    fun deleteByCategories(categories: List<Int>)

    @Query("SELECT path, size, date_modified, source, category FROM scanned_files")
    fun snapshot(): List<SnapshotRow>
}
