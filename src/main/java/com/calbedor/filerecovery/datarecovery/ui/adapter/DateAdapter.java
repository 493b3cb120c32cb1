/*
 * Lists date groups of files; each row shows the date, a nested file list, a collapse toggle and a
 * select-all button. Binding a row builds a fresh FileAdapter for that date's files and gives it
 * the row's select-all icon view. The collapse state is read from and written back to each
 * DateFile, and selection counts come from PageMultiDexApplication. Select-all taps go through the
 * inner FileAdapter and are then reported to the DateItemClickListener.
 */
package com.calbedor.filerecovery.datarecovery.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.andexert.library.RippleView;
import com.calbedor.filerecovery.datarecovery.PageMultiDexApplication;
import com.calbedor.filerecovery.datarecovery.data.entity.DateFile;
import com.calbedor.filerecovery.datarecovery.databinding.ItemDateBinding;

import listener.DateItemClickListener;
import listener.OnClickFileItemListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  private final Context mContext;
  /**
   * Passed unchanged, with the context and the file listener, to every FileAdapter the rows
   * create.
   */
  private final int mType;
  final DateItemClickListener mOnClickDateItemListener;
  private final OnClickFileItemListener mOnClickFileItemListener;
  private List<DateFile> mDateFiles = new ArrayList<>();

  public DateAdapter(Context context, int type, DateItemClickListener dateItemClickListener, OnClickFileItemListener onClickFileItemListener) {
    this.mContext = context;
    this.mType = type;
    this.mOnClickDateItemListener = dateItemClickListener;
    this.mOnClickFileItemListener = onClickFileItemListener;
  }

  public List<DateFile> getDates() {
    return mDateFiles;
  }

  @Override public int getItemCount() {
    return mDateFiles != null && !mDateFiles.isEmpty() ? mDateFiles.size() : 0;
  }

  @Override public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    ((DateViewHolder) holder).bind(mDateFiles.get(position), position);
  }

  @NonNull @Override public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    ItemDateBinding itemDateBinding = ItemDateBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    return new DateViewHolder(itemDateBinding);
  }

  /**
   * Keeps the caller's list itself and redraws every row, which rebuilds every nested FileAdapter.
   */
  public void setDates(List<DateFile> files) {
    this.mDateFiles = files;
    notifyDataSetChanged();
  }

  public class DateViewHolder extends RecyclerView.ViewHolder {
    public final ItemDateBinding binding;
    /**
     * Replaced on each bind; the click handlers and updateSelectAllIcon use whichever adapter the
     * last bind set.
     */
    public FileAdapter fileAdapter;

    public DateViewHolder(ItemDateBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }

    public void bind(DateFile dateFile, int position) {
      try {
        binding.tvDate.setText(dateFile.getDate());
        // A new adapter per bind keeps a recycled row from showing the previous date's files.
        fileAdapter = new FileAdapter(mContext, mType, dateFile, binding.ivSelectAll, mOnClickFileItemListener);
        binding.rvFile.setAdapter(fileAdapter);
        fileAdapter.setFiles(dateFile.getFiles());
        // The stored toggle flag decides whether the file list starts expanded, with one icon for
        // each state.
        if (dateFile.isToggle()) {
          binding.rvFile.setVisibility(View.VISIBLE);
          binding.ivToggle.setImageResource(2131165425);
        } else {
          binding.rvFile.setVisibility(View.GONE);
          binding.ivToggle.setImageResource(2131165468);
        }
        // Both counts must reach the row's file count: with 4 files, counts of 4 and 4 pick the
        // all-selected icon, while 5 and 3 pick the other one.
        if (PageMultiDexApplication.countSelectedFilesCollection(dateFile.getDate()) >= dateFile.getFiles().size() && PageMultiDexApplication
            .countSelectedFilesCollection(dateFile.getDate(), dateFile.getFiles()) == dateFile.getFiles().size()) {
          binding.ivSelectAll.setImageResource(2131165408);
        } else {
          binding.ivSelectAll.setImageResource(2131165481);
        }
        // onClick only installs a ripple-complete listener; the flip itself runs when the
        // RippleView finishes its ripple.
        binding.btnToggle.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View view) {
            binding.btnToggle.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
              @Override public void onComplete(RippleView rippleView) {
                if (binding.rvFile.getVisibility() == View.VISIBLE) {
                  binding.rvFile.setVisibility(View.GONE);
                  binding.ivToggle.setImageResource(2131165468);
                  // Writing the state back to the DateFile lets a later bind restore the same
                  // expanded or collapsed view.
                  dateFile.setToggle(false);
                } else {
                  binding.rvFile.setVisibility(View.VISIBLE);
                  binding.ivToggle.setImageResource(2131165425);
                  dateFile.setToggle(true);
                }
              }
            });
          }
        });
        binding.btnSelectAll.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View view) {
            binding.btnSelectAll.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
              @Override public void onComplete(RippleView rippleView) {
                List<File> allFilesFile = fileAdapter.getFiles();
                List<File> selectedFiles = fileAdapter.getSelectedItems();
                // If every file is already selected, the tap clears the selection; in any other
                // case, including an empty selection, it selects all files.
                if (selectedFiles != null && !selectedFiles.isEmpty() && allFilesFile != null && !allFilesFile.isEmpty() && selectedFiles.size() == allFilesFile.size()) {
                  fileAdapter.removeItemsSelected();
                } else {
                  fileAdapter.addItemsSelected();
                }
                // The inner list is redrawn and the icon recomputed before the listener hears of
                // the change, with the position captured at bind time.
                fileAdapter.notifyDataSetChanged();
                updateSelectAllIcon();
                mOnClickDateItemListener.onClickDateItem(dateFile, position);
              }
            });
          }
        });
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    /**
     * Unlike the check in bind, this compares only the inner adapter's own lists: 3 selected of 3
     * files gives the all-selected icon, while 0 of 0 gives the other one.
     */
    public final void updateSelectAllIcon() {
      List<File> allFilesFile = fileAdapter.getFiles();
      List<File> selectedFiles = fileAdapter.getSelectedItems();
      if (selectedFiles != null && !selectedFiles.isEmpty() && allFilesFile != null && !allFilesFile.isEmpty() && selectedFiles.size() == allFilesFile.size()) {
        binding.ivSelectAll.setImageResource(2131165408);
      } else {
        binding.ivSelectAll.setImageResource(2131165481);
      }
    }
  }
}
