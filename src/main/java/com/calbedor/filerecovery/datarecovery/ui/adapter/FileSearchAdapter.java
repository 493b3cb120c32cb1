/*
 * Shows search results as file rows with name, path, thumbnail, size, modified date and a recover
 * button that hands the row's File to the listener. The list is null until setData supplies one,
 * and each setData call replaces it and redraws every row. The Context passed to the constructor
 * is used for Glide loads, and the date formatter built there is shared by all rows.
 */
package com.calbedor.filerecovery.datarecovery.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calbedor.filerecovery.datarecovery.R;
import com.calbedor.filerecovery.datarecovery.databinding.ItemFileSearchBinding;
import com.bumptech.glide.Glide;
import com.calbedor.filerecovery.datarecovery.ui.common.FormatUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.List;


public class FileSearchAdapter extends RecyclerView.Adapter<FileSearchAdapter.FileViewHolder> {

    private List<File> fileList;
    SimpleDateFormat simpleDateFormat;
    OnFileRecoverListener onFileRecoverListener;
    private Context context;

    public void setData(List<File> list) {
        this.fileList = list;
        notifyDataSetChanged();
    }

    public interface OnFileRecoverListener {

        void onFileRecover(File file);
    }

    public FileSearchAdapter(Context context, OnFileRecoverListener onFileRecoverListener) {
        this.context = context;
        this.onFileRecoverListener = onFileRecoverListener;
        // Uses the default locale. "HH" is the 24-hour clock, so 14:30 prints
        // as "14:30".
        simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd | HH:mm");
    }

    public class FileViewHolder extends RecyclerView.ViewHolder {

        public ItemFileSearchBinding itemBinding;

        public FileViewHolder(ItemFileSearchBinding itemBinding) {
            super(itemBinding.getRoot());
            this.itemBinding = itemBinding;
        }

        public void bindData(File f) {
            // A null entry is skipped before any view is touched.
            if (f == null) return;
            itemBinding.tvFileName.setText(f.getName());
            itemBinding.tvFilePath.setText(f.getPath());
            // Glide loads the File itself and shows the search icon as a placeholder while it
            // loads.
            Glide.with(context)
                    .load(f)
                    .placeholder(R.drawable.ic_file_search)
                    .into(itemBinding.ivThumb);
            itemBinding.tvFileSize.setText(FormatUtils.formatFileSize(f.length()));
            // lastModified() returns 0 for a missing file, which formats as the epoch in the
            // default time zone.
            itemBinding.tvFileDate.setText(simpleDateFormat.format(f.lastModified()));
            itemBinding.btnRecover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener receives the File captured when this row was bound.
                    onFileRecoverListener.onFileRecover(f);
                }
            });
        }
    }

    @NonNull
    @Override
    public FileViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemFileSearchBinding binding = ItemFileSearchBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

        return new FileViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull FileViewHolder holder, int i) {
        holder.bindData(fileList.get(i));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before setData.
        if (fileList != null) return fileList.size();

        return 0;
    }

}
