/*
 * Room data-access interface for the setting table. Each method takes a trailing parameter of type
 * e, whose return is an Object.
 */
package com.galtano.bqsdk.data;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import h3.g0_2;

import java.util.List;

import m3.e;

@Dao
public interface SettingDao {

    /**
     * REPLACE overwrites an existing row whose key conflicts instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Object insertAll(List<Setting> setting, e<? super List<Long>> entity);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Object insert(Setting setting, e<? super Long> entity);

    @Delete
    Object delete(Setting setting, e<? super g0_2> entity);

    /**
     * LIMIT 1 yields at most one row even if several share the same mapName.
     */
    @Query("SELECT * FROM setting WHERE mapName = :mapName LIMIT 1")
    Object findByKey(String mapName, e<? super Setting> entity);

    @Query("SELECT * FROM setting")
    Object getAll(e<? super List<Setting>> entity);
}
