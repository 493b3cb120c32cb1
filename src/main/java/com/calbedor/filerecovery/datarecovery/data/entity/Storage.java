package com.calbedor.filerecovery.datarecovery.data.entity;

/**
 * A storage root offered by the folder picker (internal storage or SD card).
 */
public class Storage {
    private final int id;
    private final String name;
    private final String path;
    private final int icon;

    public Storage(int id, String name, String path, int icon) {
        this.id = id;
        this.name = name;
        this.path = path;
        this.icon = icon;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public int getIcon() {
        return icon;
    }
}
