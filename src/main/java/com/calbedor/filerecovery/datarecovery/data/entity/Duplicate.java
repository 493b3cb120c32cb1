/*
 * Wraps one File with a checked flag and a numeric type code, both adjustable after creation.
 */
package com.calbedor.filerecovery.datarecovery.data.entity;

import java.io.File;

public class Duplicate {
    private File file;
    /**
     * New entries start out checked.
     */
    private boolean isChecked = true;
    /**
     * Stays 8 until setTypeFile replaces it.
     */
    private int typeFile = 8;

    public File getFile() {
        return this.file;
    }

    public int getTypeFile() {
        return this.typeFile;
    }

    public boolean isChecked() {
        return this.isChecked;
    }

    public void setChecked(boolean z) {
        this.isChecked = z;
    }

    public void setFile(File file) {
        this.file = file;
    }

    /**
     * Returns the value just stored, so a caller can assign and use it in one expression.
     */
    public int setTypeFile(int i) {
        this.typeFile = i;
        return i;
    }
}
