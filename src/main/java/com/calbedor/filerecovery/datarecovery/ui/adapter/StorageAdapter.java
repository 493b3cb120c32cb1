/*
 * Supplies a list of Storage items to an adapter view: the closed view shows only each storage's
 * icon and the drop-down rows show only its name. The raw list is kept as given and cast to
 * Storage on each access, so it must hold only Storage objects.
 */
package com.calbedor.filerecovery.datarecovery.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.calbedor.filerecovery.datarecovery.data.entity.Storage;
import com.calbedor.filerecovery.datarecovery.databinding.ItemStorageBinding;
import com.calbedor.filerecovery.datarecovery.databinding.ItemStorageDropdownBinding;

import java.util.List;

public class StorageAdapter extends BaseAdapter {
    public final Context context;
    public final List storages;

    public StorageAdapter(Context context, List storages) {
        this.context = context;
        this.storages = storages;
    }

    @Override
    public int getCount() {
        return storages.size();
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // A new binding is inflated on every call and convertView is not reused.
        ItemStorageDropdownBinding binding = ItemStorageDropdownBinding.inflate(LayoutInflater.from(this.context), parent, false);
        binding.tvName.setText(((Storage) this.storages.get(position)).getName());
        return binding.getRoot();
    }

    @Override
    public Object getItem(int position) {
        return this.storages.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Returns the Storage's own id rather than the position, so selecting by id follows the
        // storage.
        return ((Storage) this.storages.get(position)).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The closed view shows only the icon; the name appears only in drop-down rows.
        ItemStorageBinding binding = ItemStorageBinding.inflate(LayoutInflater.from(this.context), parent, false);
        binding.ivStorage.setImageResource(((Storage) this.storages.get(position)).getIcon());
        return binding.getRoot();
    }
}
