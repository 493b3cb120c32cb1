/*
 * Lists output image paths as rows with a Glide thumbnail and a "Size: " label; rows have no click
 * handling. The list is null until setItems assigns it, and until then the count is zero.
 */
package com.calbedor.filerecovery.datarecovery.ui.adapter;

import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calbedor.filerecovery.datarecovery.databinding.ItemNewFileBinding;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.List;

public class CompressedResultAdapter extends RecyclerView.Adapter<CompressedResultAdapter.ViewHolder> {
    private List<String> filePaths;

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bindData(filePaths.get(position), position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemNewFileBinding binding = ItemNewFileBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        if (filePaths == null) {
            return 0;
        }
        return filePaths.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ItemNewFileBinding binding;

        public ViewHolder(@NonNull ItemNewFileBinding b) {
            super(b.getRoot());
            binding = b;
        }

        public void bindData(String filePath, int position) {

            // Glide gets the raw path string and center-crops the image into the thumbnail.
            Glide.with(binding.getRoot().getContext()).load(filePath).centerCrop().into(binding.imageFile);
            // For a path that no longer exists File.length() returns 0, so the label shows a zero
            // size.
            long sizeInBytes = new File(filePath).length();
            String sizeText = "Size: " + Formatter.formatShortFileSize(binding.getRoot().getContext(), sizeInBytes);
            binding.size.setText(sizeText);
        }
    }

    /**
     * Stores the caller's list reference and redraws all rows.
     */
    public void setItems(List<String> filePaths) {
        this.filePaths = filePaths;
        notifyDataSetChanged();
    }
}
