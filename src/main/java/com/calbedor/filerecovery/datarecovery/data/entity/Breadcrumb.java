package com.calbedor.filerecovery.datarecovery.data.entity;

/**
 * One step of the folder picker's path bar: a display name and the folder it opens.
 */
public class Breadcrumb {
    private final String name;
    private final String path;

    public Breadcrumb(String name, String path) {
        this.name = name;
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }
}
