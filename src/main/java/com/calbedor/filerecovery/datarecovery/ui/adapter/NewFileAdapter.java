/*
 * Shows one RecyclerView list that mixes date header rows and file rows. getItemViewType gives 0
 * for a DateItem and 1 for anything else, onCreateViewHolder inflates the matching layout for that
 * code, and onBindViewHolder casts back using the same instanceof test. Each bind reads the item's
 * selected flag and draws a checked or unchecked icon. Taps go to the listener with the item and
 * its bound position, and the adapter changes no selection itself, so the caller updates its items
 * and calls setItems to redraw.
 */
package com.calbedor.filerecovery.datarecovery.ui.adapter;

import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calbedor.filerecovery.datarecovery.R;
import com.calbedor.filerecovery.datarecovery.databinding.ItemNewDateBinding;
import com.calbedor.filerecovery.datarecovery.databinding.ItemNewFileBinding;

import java.util.List;

import x.DateItem;
import x.FileItem;
import x.ListItem;

public class NewFileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference, not copied, and null until setItems runs; getItemCount reports that as
     * zero rows, so binding is never reached with a null list.
     */
    private List<ListItem> items;
    private OnItemClickListener onClickItemListener;

    public NewFileAdapter(OnItemClickListener clickListener) {
        this.onClickItemListener = clickListener;
    }

    @Override
    public int getItemCount() {
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    /**
     * These codes must match the branch in onCreateViewHolder; for example, a DateItem at position
     * 3 yields 0, so a DateItemViewHolder is built for it.
     */
    @Override
    public int getItemViewType(int position) {
        if (items.get(position) instanceof DateItem) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ListItem item = items.get(position);

        // Any item that is not a DateItem is cast to FileItem, so the list may hold only these two
        // kinds or this cast throws ClassCastException.
        if (item instanceof DateItem) {
            DateItemViewHolder dHolder = (DateItemViewHolder) holder;
            DateItem dateItem = (DateItem) item;
            dHolder.bindData(dateItem, position);
        } else {
            FileItemViewHolder fHolder = (FileItemViewHolder) holder;
            FileItem fileItem = (FileItem) item;
            fHolder.bindData(fileItem, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0) {
            ItemNewDateBinding binding = ItemNewDateBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new DateItemViewHolder(binding);
        } else {
            ItemNewFileBinding binding = ItemNewFileBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new FileItemViewHolder(binding);
        }
    }



    /**
     * notifyDataSetChanged rebinds every row, so edits made to the same list object show up only
     * after another call here.
     */
    public void setItems(List<ListItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public class DateItemViewHolder extends RecyclerView.ViewHolder {

        ItemNewDateBinding binding;

        public DateItemViewHolder(@NonNull ItemNewDateBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Only the header's checkbox button gets a click handler, not the whole row.
         */
        public void bindData(DateItem dateItem, int position){
            binding.dateTextView.setText(dateItem.getDate());

            if (dateItem.isSelected()){
                binding.checkBoxDate.setImageResource(R.drawable.ic_check_all);
            } else {
                binding.checkBoxDate.setImageResource(R.drawable.ic_uncheck_all);
            }
            // The position is captured when the row is bound and is passed back unchanged.
            binding.checkBoxDateButton.setOnClickListener(v -> {
                onClickItemListener.onDateItemClick(dateItem, position);
            });

        }

    }


    public class FileItemViewHolder extends RecyclerView.ViewHolder{
        ItemNewFileBinding binding;
        public FileItemViewHolder(@NonNull ItemNewFileBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Glide decodes the thumbnail from the file path, center-crops it and sizes it to 100x100
         * pixels.
         */
        public void bindData(FileItem fileItem, int position){
            Glide.with(binding.getRoot().getContext())
                    .load(fileItem.getFile().getPath()).centerCrop().override(100, 100)
                    .into(binding.imageFile);

            if (fileItem.isSelected()){
                binding.checkboxFile.setImageResource(R.drawable.ic_check_item_file);
            } else {
                binding.checkboxFile.setImageResource(R.drawable.ic_uncheck_item_file);
            }

            // The size comes from File.length(), which is 0 for a missing file, and is shown in
            // short units such as "1.2 MB".
            binding.size.setText(Formatter.formatShortFileSize(binding.size.getContext(),fileItem.getFile().length()));
            binding.name.setText(fileItem.getFile().getName());
            // The whole row is the tap target, unlike the date header.
            binding.fileItem.setOnClickListener(v -> {
                onClickItemListener.onFileItemClick(fileItem, position);
            });
        }
    }

    /**
     * Callbacks for the two row kinds, each given the item and the position it was bound at.
     */
    public interface OnItemClickListener {
        public void onFileItemClick(FileItem fileItem, int position);
        public void onDateItemClick(DateItem dateItem, int position);
    }

}
