/*
 * Room database over the History entity, built lazily once with double-checked locking.
 * Main-thread queries are enabled, so synchronous DAO calls may run on the UI thread.
 */
package com.calbedor.filerecovery.datarecovery.data.room;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.calbedor.filerecovery.datarecovery.data.entity.History;

@Database(entities = {History.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    public static volatile AppDatabase INSTANCE;

    public abstract HistoryDao historyDao();

    public static AppDatabase getInstance(Context context) {
        if (INSTANCE == null) {
            synchronized (AppDatabase.class) {
                if (INSTANCE == null) {
                    // Uses the application context so the shared instance does not keep a caller's
                    // Activity alive.
                    INSTANCE = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "a202108_file_recovery").allowMainThreadQueries().build();
                }
            }
        }
        return INSTANCE;
    }
}
