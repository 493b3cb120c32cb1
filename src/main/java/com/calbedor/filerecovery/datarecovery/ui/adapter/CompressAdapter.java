/*
 * Binds a list of image files into rows showing a thumbnail, a selection circle, the name and the
 * size, and reports row taps to the listener given at construction. The list starts null, so
 * nothing shows until setItems supplies one. Each setItems call swaps in the caller's list and
 * redraws every row. Selection state lives in each FileItem; this adapter only reads it when
 * binding.
 */
package com.calbedor.filerecovery.datarecovery.ui.adapter;

import android.net.Uri;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calbedor.filerecovery.datarecovery.R;
import com.calbedor.filerecovery.datarecovery.databinding.ItemCompressBinding;
import com.bumptech.glide.Glide;

import java.util.List;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import x.FileItem;
import x.ListItem;
import com.bumptech.glide.Priority;

public class CompressAdapter extends RecyclerView.Adapter<CompressAdapter.ViewHolder> {
    private List<ListItem> items;
    private OnItemClickListener onItemClickListener;

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bindData(items.get(position), position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemCompressBinding binding = ItemCompressBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    public CompressAdapter(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView can be attached before setItems is
        // called.
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ItemCompressBinding binding;

        public ViewHolder(@NonNull ItemCompressBinding b) {
            super(b.getRoot());
            binding = b;
        }


        /**
         * Every item must be a FileItem. Any other type throws ClassCastException here,
         * outside the try.
         */
        public void bindData(ListItem o, int position) {

            FileItem fileItem = (FileItem) o;
            try {
                if (fileItem.getFile().getPath().contains("/storage/emulated/0/Android/.Trash")) {
                    Glide.with(binding.item.getContext())
                            .load(Uri.fromFile(fileItem.getFile()))
                            .into(binding.imageView);
                } else {
                    Glide.with(binding.item.getContext())
                            .load("file://" + fileItem.getFile().getPath())
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .priority(Priority.HIGH)
                            .centerCrop()
                            .placeholder(R.drawable.placeholder)
                            .into(binding.imageView);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The icon is set on every bind because holders are reused; it reflects the FileItem
            // state as of this bind.
            if (fileItem.isSelected()) {
                binding.checkBoxImage.setImageResource(R.drawable.selection_circle_checked);
            } else {
                binding.checkBoxImage.setImageResource(R.drawable.selection_circle_unchecked);
            }
            binding.nameTextView.setText(fileItem.getFile().getName());
            // File.length() gives 0 for a file that no longer exists, so such a row shows a zero
            // size instead of failing.
            binding.sizeTextView.setText(Formatter.formatShortFileSize(binding.item.getContext(), fileItem.getFile().length()));
            // The captured position is the index from this bind and is handed back with the item.
            binding.item.setOnClickListener(v -> onItemClickListener.onItemClick(fileItem, position));
        }
    }

    public interface OnItemClickListener {
        void onItemClick(ListItem item, int position);
    }

    /**
     * Keeps the caller's list reference, not a copy, and redraws every row; later changes to that
     * list need another notify to show.
     */
    public void setItems(List<ListItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }
}
