/*
 * Opens subscriptions.db through one process-wide SQLiteOpenHelper that stores one purchase token
 * per SKU.
 */
package com.calbedor.filerecovery.datarecovery.inapp.data.disk;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * On-device record of the purchases the subscription backend has confirmed.
 */
public class AppDatabase extends SQLiteOpenHelper {
    public static final String TABLE_SUBSCRIPTIONS = "subscriptions";
    public static final String COLUMN_SKU = "sku";
    public static final String COLUMN_PURCHASE_TOKEN = "purchase_token";

    private static final String DATABASE_NAME = "subscriptions.db";
    private static volatile AppDatabase instance;

    private AppDatabase(Context context) {
        // Version 1 with no cursor factory; the file is opened on the first database request, and
        // onCreate runs then if the file does not exist.
        super(context, DATABASE_NAME, null, 1);
    }

    public static AppDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    // Keeps the application context, so the singleton holds no activity;
                    // double-checked locking on the volatile field creates it once across threads.
                    instance = new AppDatabase(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Because sku is the primary key, a plain insert for an existing SKU fails.
        db.execSQL("CREATE TABLE " + TABLE_SUBSCRIPTIONS + " (" + COLUMN_SKU + " TEXT PRIMARY KEY, "
                + COLUMN_PURCHASE_TOKEN + " TEXT NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
