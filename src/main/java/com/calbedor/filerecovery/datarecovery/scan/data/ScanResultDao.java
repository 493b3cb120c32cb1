/*
 * Raw-typed contract for stored scan results: bulk insert, update and delete, reads by type, a
 * full snapshot, and LiveData streams, one driven by a RoomRawQuery.
 */
package com.calbedor.filerecovery.datarecovery.scan.data;

import androidx.lifecycle.LiveData;
import androidx.room.RoomRawQuery;

import java.util.List;

public interface ScanResultDao {

    void insertAll(List entries);

    LiveData observeAll();

    List snapshot();

    List getByType(int type);

    void deleteAll(List entries);

    void updateAll(List entries);

    LiveData observeRaw(RoomRawQuery query);

    void deleteByType(int type);

    void clear();
}
