/*
 * Pairs a date string with a list of files and a boolean toggle flag, all of which stay mutable
 * through setters.
 */
package com.calbedor.filerecovery.datarecovery.data.entity;

import java.io.File;
import java.util.List;

public class DateFile {
    private String date;
    private List<File> files;
    private boolean toggle;

    public String getDate() {
        return this.date;
    }

    public List<File> getFiles() {
        return this.files;
    }

    public boolean isToggle() {
        return this.toggle;
    }

    public void setDate(String str) {
        this.date = str;
    }

    public void setFiles(List<File> list) {
        this.files = list;
    }

    public void setToggle(boolean z) {
        this.toggle = z;
    }

    /**
     * Stores the list reference as passed, so later changes to the caller's list show through
     * getFiles.
     */
    public DateFile(String str, List<File> list, boolean z) {
        this.date = str;
        this.files = list;
        this.toggle = z;
    }

    /**
     * Leaves date and files null and toggle false until the setters fill them.
     */
    public DateFile() {
    }
}
