package com.calbedor.filerecovery.datarecovery.data.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One recovered file in the `histories` table: where the copy was written, when, and its category
 * (1 photo, 2 video, 3 audio, 5 document, 6 archive). A new entry keeps id 0 until Room stores it
 * and assigns one.
 */
@Entity(tableName = "histories")
public class History {
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String path;
    private long date;
    private int type;

    public History(String path, long date, int type) {
        this.path = path;
        this.date = date;
        this.type = type;
    }

    public int getId() {
        return this.id;
    }

    public void setId(int i) {
        this.id = i;
    }

    public String getPath() {
        return this.path;
    }

    public void setPath(String str) {
        this.path = str;
    }

    public long getDate() {
        return this.date;
    }

    public void setDate(long j) {
        this.date = j;
    }

    public int getType() {
        return this.type;
    }
}
