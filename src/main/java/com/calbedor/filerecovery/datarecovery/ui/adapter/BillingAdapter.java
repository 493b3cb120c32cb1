/*
 * Shows billing description rows, each with a name and an icon, in a RecyclerView. The owner
 * replaces the whole list through setBillingDescItems, which redraws every row, and each row is
 * filled by its view holder.
 */
package com.calbedor.filerecovery.datarecovery.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calbedor.filerecovery.datarecovery.data.entity.BillingDescItem;
import com.calbedor.filerecovery.datarecovery.databinding.ItemBillingDescBinding;

import java.util.ArrayList;
import java.util.List;

public class BillingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  private final Context mContext;
  /**
   * Starts empty so the adapter can be drawn before data arrives; the setter replaces this
   * reference instead of copying into it.
   */
  private List<BillingDescItem> mBillingDescItems = new ArrayList<>();

  public BillingAdapter(Context context) {
    this.mContext = context;
  }

  /**
   * Returns the live list, so edits made through it show only after the adapter is notified.
   */
  public List<BillingDescItem> getBillingDescItems() {
    return mBillingDescItems;
  }

  @Override public int getItemCount() {
    // A null list and an empty list both give zero rows, so passing null to the setter hides the
    // list instead of failing.
    return mBillingDescItems != null && !mBillingDescItems.isEmpty() ? mBillingDescItems.size() : 0;
  }

  @Override public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    ((BillingViewHolder) holder).bind(mBillingDescItems.get(position));
  }

  @NonNull @Override public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    ItemBillingDescBinding itemBillingDescBinding = ItemBillingDescBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    return new BillingViewHolder(itemBillingDescBinding);
  }

  public void setBillingDescItems(List<BillingDescItem> mBillingDescItems) {
    this.mBillingDescItems = mBillingDescItems;
    notifyDataSetChanged();
  }

  public static class BillingViewHolder extends RecyclerView.ViewHolder {
    public final ItemBillingDescBinding binding;

    public BillingViewHolder(ItemBillingDescBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }

    public void bind(BillingDescItem billingDescItem) {
      try {
        binding.tvName.setText(billingDescItem.getName());
        binding.ivIcon.setImageResource(billingDescItem.getIcon());
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }
}
