/*
 * Lists the files already picked, as thumbnails with a remove button each. setItems swaps in a new
 * list and redraws all rows. A remove tap hands the item and the position it was bound at to the
 * listener; the adapter removes nothing itself, so the caller edits its list and calls setItems
 * again.
 */
package com.calbedor.filerecovery.datarecovery.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calbedor.filerecovery.datarecovery.databinding.ItemSelectedBinding;

import java.util.List;

import x.FileItem;
import x.ListItem;

public class NewSelectedAdapter extends RecyclerView.Adapter<NewSelectedAdapter.ViewHolder> {

    /**
     * Null until setItems runs; getItemCount then reports 0, so binding never reads a null list.
     */
    private List<ListItem> items;
    private OnRemoveClickListener onClickItemListener;

    public NewSelectedAdapter(OnRemoveClickListener clickListener) {
        onClickItemListener = clickListener;
    }


    /**
     * Only one view type exists, so there is no getItemViewType override and every row uses the
     * same holder.
     */
    @Override
    public int getItemCount() {
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ListItem item = items.get(position);
        holder.bindData(item, position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemSelectedBinding binding = ItemSelectedBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    public void setItems(List<ListItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }


    public class ViewHolder extends RecyclerView.ViewHolder{

        private ItemSelectedBinding binding;

        public ViewHolder(@NonNull ItemSelectedBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Every item is cast to FileItem, so the list passed to setItems may hold only FileItems;
         * a DateItem here throws ClassCastException.
         */
        public void bindData(ListItem item, int position){
            FileItem fileItem = (FileItem) item;
            Glide.with(binding.getRoot().getContext())
                    .load(fileItem.getFile().getPath()).centerCrop().override(100, 100)
                    .into(binding.ivIcon);

            // The listener gets the original ListItem, not the cast FileItem, along with the
            // position captured at bind time.
            binding.btnRemoveFile.setOnClickListener(v -> {
                onClickItemListener.onRemoveClick(item, position);
            });
        }
    }

    public interface OnRemoveClickListener {
        public void onRemoveClick(ListItem item, int position);
    }
}
