/*
 * Lists image files with a thumbnail, name and size so the user can pick one. setFiles replaces
 * the list and redraws every row. A tap on a row passes its File and bound position to the
 * listener. Thumbnail loading takes one of two Glide paths, chosen by the file's location.
 */
package com.calbedor.filerecovery.datarecovery.ui.adapter;

import android.net.Uri;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calbedor.filerecovery.datarecovery.databinding.ItemPhotoUpscaleBinding;

import java.io.File;
import java.util.List;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Priority;

public class PhotoUpscaleAdapter extends RecyclerView.Adapter<PhotoUpscaleAdapter.ViewHolder> {

    private OnPhotoClickListener onPhotoClickListener;
    /**
     * Held by reference and null until setFiles runs; getItemCount turns null into 0 rows.
     */
    private List<File> files;

    public PhotoUpscaleAdapter(OnPhotoClickListener onPhotoClickListener) {
        this.onPhotoClickListener = onPhotoClickListener;
    }

    @Override
    public int getItemCount() {
        if (files == null) {
            return 0;
        }
        return files.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bindData(files.get(position), position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemPhotoUpscaleBinding binding = ItemPhotoUpscaleBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    public void setFiles(List<File> files) {
        this.files = files;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ItemPhotoUpscaleBinding binding;

        public ViewHolder(@NonNull ItemPhotoUpscaleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bindData(File file, int position) {
            try {
                if (file.getPath().contains("/storage/emulated/0/Android/.Trash")) {
                    Glide.with(binding.item.getContext())
                            .load(Uri.fromFile(file))
                            .into(binding.imageView);

                } else {
                    Glide.with(binding.item.getContext())
                            .load("file://" + file.getPath())
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .priority(Priority.HIGH)
                            .centerCrop()
                            .placeholder(2131165505)
                            .into(binding.imageView);
                }
            } catch (Exception e) {
                // An exception while starting the load is only printed, so the name, size and
                // click handler below are still bound for this row.
                e.printStackTrace();
            }

            binding.nameTextView.setText(file.getName());
            // The size comes from File.length(), which is 0 if the file is gone; for example, 2048
            // bytes shows as about "2 kB".
            binding.sizeTextView.setText(Formatter.formatShortFileSize(binding.item.getContext(), file.length()));

            // The whole row is the tap target, and the position is fixed when the row is bound.
            binding.item.setOnClickListener(v -> {
                onPhotoClickListener.onPhotoClick(file, position);
            });
        }
    }

    public interface OnPhotoClickListener {
        public void onPhotoClick(File file, int position);
    }
}
