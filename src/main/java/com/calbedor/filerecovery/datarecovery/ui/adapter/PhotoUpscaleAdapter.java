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

import x.gz;
import x.zg1;

/**
 * One row per image file offered for upscaling, with its thumbnail, name and size.
 */
public class PhotoUpscaleAdapter extends RecyclerView.Adapter<PhotoUpscaleAdapter.ViewHolder> {

    private OnPhotoClickListener onPhotoClickListener;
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
            // Any exception thrown while starting the image load is printed and dropped, so the
            // name, size and click handler still bind.
            try {
                if (file.getPath().contains("/storage/emulated/0/Android/.Trash")) {
                    com.bumptech.glide.a.t(binding.item.getContext())
                            .r(Uri.fromFile(file))
                            .z0(binding.imageView);

                } else {
                    com.bumptech.glide.a.t(binding.item.getContext())
                            .u("file://" + file.getPath())
                            .g(gz.a)
                            .X(zg1.HIGH)
                            .c()
                            .j(2131165505)
                            .z0(binding.imageView);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            binding.nameTextView.setText(file.getName());
            // length() is 0 for a missing or unreadable file, so the row shows a zero size.
            binding.sizeTextView.setText(Formatter.formatShortFileSize(binding.item.getContext(), file.length()));

            // The click reports the position this row had when it was bound.
            binding.item.setOnClickListener(v -> {
                onPhotoClickListener.onPhotoClick(file, position);
            });
        }
    }

    public interface OnPhotoClickListener {
        public void onPhotoClick(File file, int position);
    }
}
