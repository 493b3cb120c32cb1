/*
 * RecyclerView adapter that shows Breadcrumb entries as clickable name labels and reports taps
 * through a BreadcrumbListener. The caller replaces the whole list with setBreadcrumbs, which
 * redraws every row. Binding a row sets its text and a click handler. On a click, the holder reads
 * its current adapter position rather than the one it was bound at, and drops the click if the row
 * is no longer attached.
 */
package com.calbedor.filerecovery.datarecovery.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calbedor.filerecovery.datarecovery.data.entity.Breadcrumb;
import com.calbedor.filerecovery.datarecovery.databinding.ItemBreadcrumbBinding;

import listener.BreadcrumbListener;

import java.util.ArrayList;
import java.util.List;

public class BreadcrumbAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mContext;
    private final BreadcrumbListener mOnClickBreadcrumbListener;

    private List<Breadcrumb> mBreadcrumbs = new ArrayList<>();

    public BreadcrumbAdapter(Context context, BreadcrumbListener onClickBreadcrumbListener) {
        mContext = context;
        mOnClickBreadcrumbListener = onClickBreadcrumbListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemBreadcrumbBinding binding = ItemBreadcrumbBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new BreadcrumbViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((BreadcrumbViewHolder) holder).bind(mBreadcrumbs.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so setBreadcrumbs(null) gives zero rows instead of failing
        // here.
        return mBreadcrumbs == null || mBreadcrumbs.isEmpty() ? 0 : mBreadcrumbs.size();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setBreadcrumbs(List<Breadcrumb> breadcrumbs) {
        // The caller's list is kept by reference, so later changes the caller makes to it appear
        // only after another notify.
        mBreadcrumbs = breadcrumbs;
        notifyDataSetChanged();
    }

    public List<Breadcrumb> getBreadcrumbs() {
        return mBreadcrumbs;
    }

    public class BreadcrumbViewHolder extends RecyclerView.ViewHolder {
        public final ItemBreadcrumbBinding binding;
        public BreadcrumbViewHolder(ItemBreadcrumbBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(Breadcrumb breadcrumb, int pos) {
            try {
                binding.tvBreadcrumbName.setText(breadcrumb.getName());
                binding.itemBreadcrumb.setOnClickListener(view -> onItemClicked(breadcrumb, view));
            } catch (Exception e) {e.printStackTrace();}
        }

        public final void onItemClicked(Breadcrumb breadcrumb, View view) {
            // The live position stays correct even if rows moved since binding. NO_POSITION means
            // the row was removed or is pending a layout, and then no callback is made.
            int adapterPosition = getBindingAdapterPosition();
            if (adapterPosition == RecyclerView.NO_POSITION) return;
            mOnClickBreadcrumbListener.onBreadcrumbClicked(breadcrumb, adapterPosition);
        }
    }
}
