/*
 * Lists File entries as folder rows showing name, last-modified date and short size, and marks the
 * one whose path equals App.selectedFolderPath with a checked icon. setFiles swaps the whole list
 * and redraws every row. bind fills each row and wires two click targets: the row body goes to
 * onFolderOpened and the select button to onFolderSelected, both with the bound position.
 * Selection lives in the shared App.selectedFolderPath, not in the adapter, so icons change only
 * when rows are bound again, for example through setFiles.
 */
package com.calbedor.filerecovery.datarecovery.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calbedor.filerecovery.datarecovery.App;
import com.calbedor.filerecovery.datarecovery.R;
import com.calbedor.filerecovery.datarecovery.databinding.ItemFolderBinding;

import util.UiHelper;

import util.FileUtils;

import listener.FolderListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FolderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mContext;
    private final FolderListener mOnClickFolderItemListener;

    private List<File> mFiles = new ArrayList<>();

    public FolderAdapter(Context context, FolderListener onClickFolderItemListener) {
        mContext = context;
        mOnClickFolderItemListener = onClickFolderItemListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemFolderBinding binding = ItemFolderBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new FolderViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((FolderViewHolder) holder).bind(mFiles.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, giving zero rows rather than an exception.
        return mFiles == null || mFiles.isEmpty() ? 0 : mFiles.size();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setFiles(List<File> files) {
        // The list is kept by reference, not copied, and is what getFiles hands back.
        mFiles = files;
        notifyDataSetChanged();
    }

    public List<File> getFiles() {
        return mFiles;
    }

    public class FolderViewHolder extends RecyclerView.ViewHolder {
        public final ItemFolderBinding binding;
        public FolderViewHolder(ItemFolderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(File file, int pos) {
            try {
                binding.tvName.setText(FileUtils.getFileName(file.getPath()));
                binding.tvDate.setText(UiHelper.formatDate(file.lastModified()));
                // formatShortFileSize turns the byte count into a short localized string, with
                // units chosen from the size.
                binding.tvSize.setText(Formatter.formatShortFileSize(mContext, file.length()));

                // The currently selected folder shows a different selection icon
                if (App.selectedFolderPath.equals(file.getPath()))
                    binding.ivSelectFile.setImageResource(R.drawable.ic_checked);
                else
                    binding.ivSelectFile.setImageResource(R.drawable.ic_unchecked);

                // Both handlers capture pos from bind time; setFiles rebinds all rows, which
                // refreshes these captured positions.
                binding.itemFile.setOnClickListener(view -> onItemClicked(file, pos, view));
                binding.btnSelectFile.setOnClickListener(view -> onSelectClicked(file, pos, view));
            } catch (Exception e) {e.printStackTrace();}
        }

        public final void onItemClicked(File file, int pos, View view) {
            mOnClickFolderItemListener.onFolderOpened(file, pos);
        }

        public final void onSelectClicked(File file, int pos, View view) {
            mOnClickFolderItemListener.onFolderSelected(file, pos);
        }
    }
}
