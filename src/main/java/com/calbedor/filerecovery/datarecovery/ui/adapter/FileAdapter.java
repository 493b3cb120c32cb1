/*
 * Backs a RecyclerView list of the files in one DateFile group, showing each file's name, size,
 * thumbnail or audio icon, and a selected or unselected look read from the app-wide selected-file
 * collection in PageMultiDexApplication. setFiles swaps in the list and triggers a full rebind,
 * onCreateViewHolder inflates ItemFileBinding rows, and FileViewHolder.bind fills them. A tap goes
 * through two steps: the click listener installs a ripple-complete listener on the row's
 * RippleView, and when the ripple finishes the outer callback is told about the file, the row is
 * restyled from the shared collection, and the select-all icon is set from the group's counts.
 * addItemsSelected and removeItemsSelected push or pull every listed file to or from that same
 * collection without refreshing any row.
 */
package com.calbedor.filerecovery.datarecovery.ui.adapter;

import android.content.Context;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.andexert.library.RippleView;
import com.calbedor.filerecovery.datarecovery.PageMultiDexApplication;
import com.calbedor.filerecovery.datarecovery.R;
import com.calbedor.filerecovery.datarecovery.data.entity.DateFile;
import com.calbedor.filerecovery.datarecovery.databinding.ItemFileBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;

import listener.OnClickFileItemListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import util.FileUtils;

public class FileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Replaced wholesale by setFiles and can become null if a caller passes null, which
     * getItemCount and the bulk selection helpers guard against.
     */
    private List<File> mFiles = new ArrayList<>();

    /**
     * Picks the media layout in bind: 3 and 2 are handled specially, and any other value shows a
     * plain thumbnail.
     */
    private final int mType;
    final Context mContext;
    /**
     * Group whose selected count decides the select-all icon after each tap; it is assumed to
     * describe the same files this adapter lists.
     */
    final DateFile mDateFile;
    /**
     * Select-all icon owned by the enclosing screen; the adapter only changes its image, never its
     * click handling.
     */
    final AppCompatImageView mIvSelectAll;
    final OnClickFileItemListener mOnClickFileItemListener;

    public FileAdapter(Context context, int type, DateFile dateFile, AppCompatImageView selectAll, OnClickFileItemListener onClickFileItemListener) {
        mContext = context;
        mType = type;
        mDateFile = dateFile;
        mIvSelectAll = selectAll;
        mOnClickFileItemListener = onClickFileItemListener;
    }

    /**
     * Only updates the shared collection and does not call notifyDataSetChanged, so rows already
     * on screen keep their old look until the caller refreshes them.
     */
    public void addItemsSelected() {
        if (mFiles != null) {
            for (int i = 0; i < mFiles.size(); i++) {
                PageMultiDexApplication.addFileToSelectedCollection(mFiles.get(i));
            }
        }
    }

    public List<File> getFiles() {
        return mFiles;
    }

    @Override
    public int getItemCount() {
        // Null and empty both give 0, so onBindViewHolder is never asked to index into a null
        // list.
        return (mFiles == null || mFiles.isEmpty()) ? 0 : mFiles.size();
    }

    /**
     * Builds a new list in adapter order holding only the files the shared collection reports as
     * selected; it is empty when nothing is selected or the list is null.
     */
    public List<File> getSelectedItems() {
        List<File> files = new ArrayList<>();
        if (mFiles != null) {
            for (int i = 0; i < mFiles.size(); i++) {
                if (PageMultiDexApplication.checkFileInSelectedCollection(mFiles.get(i))) {
                    files.add(mFiles.get(i));
                }
            }
        }
        return files;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        ((FileViewHolder) viewHolder).bind(mFiles.get(i), i);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView attaches the row itself when it is laid
        // out.
        ItemFileBinding binding = ItemFileBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new FileViewHolder(binding);
    }

    /**
     * Mirror of addItemsSelected: removes each listed file from the shared collection and likewise
     * leaves visible rows unrefreshed.
     */
    public void removeItemsSelected() {
        if (mFiles != null) {
            for (int i = 0; i < mFiles.size(); i++) {
                PageMultiDexApplication.removeFileInSelectedCollection(mFiles.get(i));
            }
        }
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later edits to that list show in
     * getFiles but reach the screen only after another notify.
     */
    public void setFiles(List<File> files) {
        mFiles = files;
        notifyDataSetChanged();
    }

    public class FileViewHolder extends RecyclerView.ViewHolder {

        public final ItemFileBinding binding;

        public FileViewHolder(ItemFileBinding itemFileBinding) {
            super(itemFileBinding.getRoot());
            binding = itemFileBinding;
        }

        /**
         * Holders are recycled, so every branch sets both states of each view; dropping an else
         * would let a row keep the previous file's colours or icons.
         */
        public void bind(File file, int index) {
            try {
                binding.tvName.setText(FileUtils.getFileName(file.getPath()));
                // file.length() is 0 for a missing file, and the formatter turns e.g. 1536 bytes
                // into about 1.5 kB.
                binding.tvSize.setText(Formatter.formatShortFileSize(mContext, file.length()));

                binding.ivCart.setVisibility(View.GONE);
                // Selection is read from the shared collection on every bind instead of being
                // stored on the holder, so rebinding always reflects the current state.
                if (PageMultiDexApplication.checkFileInSelectedCollection(file)) {
                    binding.ivSelectFile.setImageResource(R.drawable.ic_select_on);
                    binding.bottomLayout.setBackgroundResource(R.drawable.color_select);
                    binding.tvName.setTextColor(mContext.getResources().getColor(R.color.color_select_text));
                    binding.tvSize.setTextColor(mContext.getResources().getColor(R.color.color_select_text));
                } else {
                    binding.ivSelectFile.setImageResource(R.drawable.ic_select_off);
                    binding.bottomLayout.setBackgroundResource(R.drawable.color_un_select);
                    binding.tvName.setTextColor(mContext.getResources().getColor(R.color.text_item));
                    binding.tvSize.setTextColor(mContext.getResources().getColor(R.color.text_item));
                }

                // Type 3 shows an audio icon instead of a thumbnail, type 2 adds a play overlay
                if (mType == 3) {
                    binding.ivImage.setVisibility(View.GONE);
                    binding.ivPlayVideo.setVisibility(View.GONE);
                    binding.ivIconAudio.setVisibility(View.VISIBLE);
                } else {
                    binding.ivImage.setVisibility(View.VISIBLE);
                    binding.ivIconAudio.setVisibility(View.GONE);
                    if (mType == 2) {
                        binding.ivPlayVideo.setVisibility(View.VISIBLE);
                    } else {
                        binding.ivPlayVideo.setVisibility(View.GONE);
                    }

                    try {
                        // The inner try keeps a Glide failure from skipping the click listener set
                        // further down; the placeholder shows until the file decodes.
                        Glide.with(mContext)
                                .load("file://" + file.getPath())
                                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                .priority(Priority.HIGH)
                                .centerCrop()
                                .placeholder(R.drawable.empty)
                                .into(binding.ivImage);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // A fresh listener per bind captures the file and index as they were at bind time;
                // the index goes stale if the list changes without a notify.
                binding.itemFile.setOnClickListener(new FileItemClickListener(this, file, index));
            } catch (Exception e) {
                // Any failure here leaves the row only partly bound, with no click listener if it
                // happened earlier.
                e.printStackTrace();
            }
        }

        /**
         * The click itself does no work: it only installs a ripple-complete listener, so selection
         * and callbacks happen when RippleView reports the ripple finished, and each click
         * replaces the previous ripple listener.
         */
        public class FileItemClickListener implements View.OnClickListener {
            private final FileViewHolder viewHolder;
            private final File file;
            private final int position;

            public FileItemClickListener(FileViewHolder viewHolder, File file, int position) {
                this.viewHolder = viewHolder;
                this.file = file;
                this.position = position;
            }

            @Override
            public void onClick(View view) {
                this.viewHolder.binding.itemFile.setOnRippleCompleteListener(new FileRippleCompleteListener(this));
            }

            public class FileRippleCompleteListener implements RippleView.OnRippleCompleteListener {
                private final FileItemClickListener itemClickListener;

                public FileRippleCompleteListener(FileItemClickListener itemClickListener) {
                    this.itemClickListener = itemClickListener;
                }

                @Override
                public void onComplete(RippleView rippleView) {
                    // The callback runs before the check below, so any change it makes to the
                    // shared collection is what the row styling then shows.
                    mOnClickFileItemListener.onClickFileItem(this.itemClickListener.file, this.itemClickListener.position);

                    if (PageMultiDexApplication.checkFileInSelectedCollection(this.itemClickListener.file)) {
                        this.itemClickListener.viewHolder.binding.ivSelectFile.setImageResource(R.drawable.ic_select_on);
                        this.itemClickListener.viewHolder.binding.bottomLayout.setBackgroundResource(R.drawable.color_select);
                        this.itemClickListener.viewHolder.binding.tvName.setTextColor(mContext.getResources().getColor(R.color.color_select_text));
                        this.itemClickListener.viewHolder.binding.tvSize.setTextColor(mContext.getResources().getColor(R.color.color_select_text));
                    } else {
                        this.itemClickListener.viewHolder.binding.ivSelectFile.setImageResource(R.drawable.ic_select_off);
                        this.itemClickListener.viewHolder.binding.bottomLayout.setBackgroundResource(R.drawable.color_un_select);
                        this.itemClickListener.viewHolder.binding.tvName.setTextColor(mContext.getResources().getColor(R.color.text_item));
                        this.itemClickListener.viewHolder.binding.tvSize.setTextColor(mContext.getResources().getColor(R.color.text_item));
                    }

                    // Select-all turns on only when both counts equal the group's file count; for
                    // a group of 4 files with all 4 selected both counts are 4 and the icon turns
                    // on, and deselecting one drops the second count to 3, turning it off.
                    if (PageMultiDexApplication.countSelectedFilesCollection(mDateFile.getDate()) >= mDateFile.getFiles().size() && PageMultiDexApplication.countSelectedFilesCollection(mDateFile.getDate(), mDateFile.getFiles()) == mDateFile.getFiles().size()) {
                        mIvSelectAll.setImageResource(R.drawable.ic_select_all_on);
                    } else {
                        mIvSelectAll.setImageResource(R.drawable.ic_select_all_off);
                    }
                }
            }
        }
    }
}
