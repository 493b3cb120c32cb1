package com.calbedor.filerecovery.datarecovery.scan.data

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert

/** Access to `file_hashes`; FileHashDao_Impl implements it. */
@Dao
interface FileHashDao {
    @Upsert
    fun upsertAll(rows: List<FileHash>)

    /** Deletes the hashes of paths no longer in `scanned_files`. */
    @Query("DELETE FROM file_hashes WHERE path NOT IN (SELECT path FROM scanned_files)")
    fun deleteOrphans()

    @Query("SELECT * FROM file_hashes WHERE path IN (:paths)")
    fun findByPaths(paths: List<String>): List<FileHash>
}
