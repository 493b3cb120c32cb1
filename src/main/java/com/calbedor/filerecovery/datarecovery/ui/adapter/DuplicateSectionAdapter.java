/*
 * Shows duplicate groups, each as a titled row holding a nested list of that group's files,
 * followed by one footer row. Rows use two view types: 0 for the footer and 1 for a section. Each
 * section row builds a DuplicateFileAdapter that shares this adapter's context and click listener,
 * so a file tap in any group reaches the same listener.
 */
package com.calbedor.filerecovery.datarecovery.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calbedor.filerecovery.datarecovery.data.entity.DataModel;
import com.calbedor.filerecovery.datarecovery.databinding.ItemLastDuplicateBinding;
import com.calbedor.filerecovery.datarecovery.databinding.ItemSectionDuplicateBinding;

import listener.DuplicateItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class DuplicateSectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  private final Context mContext;
  private final DuplicateItemClickListener mOnClickDuplicateItemListener;
  /**
   * Starts empty, and setDataModels replaces it as a whole instead of copying into it.
   */
  private List<DataModel> mDataModels = new ArrayList<>();

  public DuplicateSectionAdapter(Context context, DuplicateItemClickListener duplicateItemClickListener) {
    this.mContext = context;
    this.mOnClickDuplicateItemListener = duplicateItemClickListener;
  }

  public List<DataModel> getDataModels() {
    return mDataModels;
  }

  @Override public int getItemCount() {
    // One extra slot holds the footer: 3 groups give 4 rows, with the footer at position 3. No
    // groups give 0 rows, so there is no footer either.
    return mDataModels != null && !mDataModels.isEmpty() ? mDataModels.size() + 1 : 0;
  }

  @Override public int getItemViewType(int position) {
    // Only the slot just past the last group is the footer.
    if (position == mDataModels.size()) {
      return 0;
    }
    return 1;
  }

  @Override public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    // The footer has no data, so binding it does nothing.
    if (holder instanceof LastViewHolder) {

    } else {
      ((SectionViewHolder) holder).bind(mDataModels.get(position));
    }
  }

  @NonNull @Override public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    if (viewType == 0) {
      ItemLastDuplicateBinding binding = ItemLastDuplicateBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
      return new LastViewHolder(binding);
    } else {
      ItemSectionDuplicateBinding itemSectionDuplicateBinding = ItemSectionDuplicateBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
      return new SectionViewHolder(itemSectionDuplicateBinding);
    }
  }

  public void setDataModels(List<DataModel> dataModels) {
    this.mDataModels = dataModels;
    notifyDataSetChanged();
  }

  public class LastViewHolder extends RecyclerView.ViewHolder {
    public LastViewHolder(ItemLastDuplicateBinding binding) {
      super(binding.getRoot());
    }
  }

  public class SectionViewHolder extends RecyclerView.ViewHolder {
    public final ItemSectionDuplicateBinding binding;

    public SectionViewHolder(ItemSectionDuplicateBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }

    public void bind(DataModel dataModel) {
      try {
        binding.tvName.setText(dataModel.getTitleGroup());
        // Nested scrolling is off so the outer list does the scrolling while the inner one lays
        // out its rows in place.
        binding.rvDuplicate.setHasFixedSize(true);
        binding.rvDuplicate.setNestedScrollingEnabled(false);
        // A new inner adapter per bind means a recycled row shows only the current group's files.
        binding.rvDuplicate.setAdapter(new DuplicateFileAdapter(mContext, mOnClickDuplicateItemListener, dataModel.getListDuplicate()));
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }
}
