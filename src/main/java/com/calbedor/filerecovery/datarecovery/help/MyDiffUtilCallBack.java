/*
 * Tells DiffUtil how two lists of date-grouped files differ, so a list update can be applied as
 * minimal change events. Items match by date, and a matched item counts as unchanged when its file
 * count is equal; a null list is treated as empty.
 */
package com.calbedor.filerecovery.datarecovery.help;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;

import com.calbedor.filerecovery.datarecovery.data.entity.DateFile;

import java.util.List;
import java.util.Objects;

public class MyDiffUtilCallBack extends DiffUtil.Callback {
    List<DateFile> newList;
    List<DateFile> oldList;

    /**
     * The first argument is the new list and the second the old one, the reverse of DiffUtil's
     * old-then-new method order.
     */
    public MyDiffUtilCallBack(List<DateFile> dateFiles, List<DateFile> list) {
        this.newList = dateFiles;
        this.oldList = list;
    }

    @Override
    public int getOldListSize() {
        List<DateFile> list = this.oldList;
        return list != null ? list.size() : 0;
    }

    @Override
    public int getNewListSize() {
        List<DateFile> list = this.newList;
        return list != null ? list.size() : 0;
    }

    @Override
    public boolean areItemsTheSame(int i, int i2) {
        return Objects.equals(this.newList.get(i2).getDate(), this.oldList.get(i).getDate());
    }
    /**
     * Returns the superclass default, so no partial payload is passed and a changed row is rebound
     * in full.
     */
    @Nullable
    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        return super.getChangePayload(oldItemPosition, newItemPosition);
    }

    @Override
    public boolean areContentsTheSame(int i, int i2) {
        // Only counts are compared, so a group whose three files were swapped for three others is
        // reported unchanged and not rebound.
        return this.newList.get(i2).getFiles().size() == this.oldList.get(i).getFiles().size();
    }

}
