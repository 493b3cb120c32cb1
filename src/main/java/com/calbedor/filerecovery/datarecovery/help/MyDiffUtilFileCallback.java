/*
 * Tells DiffUtil how two lists of files differ: entries are the same item when their names match,
 * and unchanged when their paths match too. A null list counts as empty.
 */
package com.calbedor.filerecovery.datarecovery.help;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;

import java.io.File;
import java.util.List;
import java.util.Objects;

public class MyDiffUtilFileCallback extends DiffUtil.Callback {
    List<File> newList;
    List<File> oldList;

    /**
     * As in the date-group callback, files is the new list and list the old one.
     */
    public MyDiffUtilFileCallback(List<File> files, List<File> list) {
        this.newList = files;
        this.oldList = list;
    }

    @Override
    public int getOldListSize() {
        List<File> list = this.oldList;
        return list != null ? list.size() : 0;
    }

    @Override
    public int getNewListSize() {
        List<File> list = this.newList;
        return list != null ? list.size() : 0;
    }

    @Override
    public boolean areItemsTheSame(int i, int i2) {
        return Objects.equals(this.newList.get(i2).getName(), this.oldList.get(i).getName());
    }
    @Nullable
    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        return super.getChangePayload(oldItemPosition, newItemPosition);
    }

    @Override
    public boolean areContentsTheSame(int i, int i2) {
        // Two files with one name in different folders are the same item but with changed content,
        // so DiffUtil reports a change rather than a move.
        return this.newList.get(i2).getPath().equals(this.oldList.get(i).getPath());
    }

}
