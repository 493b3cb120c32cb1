/*
 * Defines the Room database in scan_cache.db that holds the ScannedFile and FileHash tables, which
 * are reached through files() and hashes(). get() builds one shared instance per process on first
 * use and returns it after that.
 */
package com.calbedor.filerecovery.datarecovery.scan.data

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.driver.bundled.BundledSQLiteDriver
import kotlinx.coroutines.Dispatchers

@Database(
    entities = [ScannedFile::class, FileHash::class],
    version = 1,
    exportSchema = false,
)
public abstract class ScanCacheDatabase : RoomDatabase() {
    abstract fun files(): ScannedFileDao

    abstract fun hashes(): FileHashDao

    companion object {
        const val NAME = "scan_cache.db"

        /**
         * Volatile makes an instance written by one thread visible to the others. The second null
         * check inside synchronized lets only one thread build the database.
         */
        @Volatile
        private var instance: ScanCacheDatabase? = null

        /**
         * Get or create the scan cache database singleton.
         */
        @JvmStatic
        fun get(context: Context): ScanCacheDatabase =
            instance ?: synchronized(this) {
                // The application context avoids keeping an Activity alive. Queries run on
                // Dispatchers.IO. On a schema version change, destructive migration drops and
                // recreates the tables, so cached scan data is lost.
                instance ?: Room.databaseBuilder(
                    context.applicationContext,
                    ScanCacheDatabase::class.java,
                    NAME,
                ).setDriver(BundledSQLiteDriver())
                    .setQueryCoroutineContext(Dispatchers.IO)
                    .fallbackToDestructiveMigration(true)
                    .build()
                    .also { instance = it }
            }
    }
}
