/*
 * Keeps one shared instance, built from the first executors and database passed in. Each save is
 * queued on the disk executor, which inserts the product id and purchase token with
 * replace-on-conflict.
 */
package v0;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.calbedor.filerecovery.datarecovery.inapp.data.disk.AppDatabase;

import s0.AppExecutors;

/**
 * Writes confirmed subscriptions to the on-device database, off the main thread.
 */
public class LocalDataSource {
    private static volatile LocalDataSource instance;

    private final AppExecutors executors;
    private final AppDatabase database;

    private LocalDataSource(AppExecutors executors, AppDatabase database) {
        this.executors = executors;
        this.database = database;
    }

    /**
     * Double-checked locking on the volatile field builds the instance at most once. Later calls
     * get the first instance, and their arguments are ignored.
     */
    public static LocalDataSource getInstance(AppExecutors executors, AppDatabase database) {
        if (instance == null) {
            synchronized (LocalDataSource.class) {
                if (instance == null) {
                    instance = new LocalDataSource(executors, database);
                }
            }
        }
        return instance;
    }

    /** Keeps one row per product: a newer token for the same product replaces the older one. */
    public void saveSubscription(String sku, String purchaseToken) {
        // The method returns before the row is written, and no result or error reaches the caller.
        executors.diskIO().execute(() -> {
            ContentValues values = new ContentValues();
            values.put(AppDatabase.COLUMN_SKU, sku);
            values.put(AppDatabase.COLUMN_PURCHASE_TOKEN, purchaseToken);
            database.getWritableDatabase().insertWithOnConflict(AppDatabase.TABLE_SUBSCRIPTIONS, null, values,
                    SQLiteDatabase.CONFLICT_REPLACE);
        });
    }
}
