/*
 * Holds one titled group of Duplicate entries, a title string and the list that belongs to it,
 * read and written through plain accessors with no checks, so either value may stay null.
 */
package com.calbedor.filerecovery.datarecovery.data.entity;

import java.util.List;

public class DataModel {
    private List<Duplicate> listDuplicate;
    private String titleGroup;

    public List<Duplicate> getListDuplicate() {
        return this.listDuplicate;
    }

    public String getTitleGroup() {
        return this.titleGroup;
    }

    public void setListDuplicate(List<Duplicate> list) {
        this.listDuplicate = list;
    }

    public void setTitleGroup(String str) {
        this.titleGroup = str;
    }
}
