/*
 * Lists files in a RecyclerView with ItemFileRecoveredBinding rows that show only a thumbnail or
 * audio icon chosen by a fixed type, with no name, size or selection styling. setFiles replaces
 * the list and rebinds every row, and each bind attaches a click listener. The click installs a
 * ripple-complete listener on the row's RippleView, and only when the ripple ends is the outer
 * callback told of the file and its bind-time position.
 */
package com.calbedor.filerecovery.datarecovery.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.andexert.library.RippleView;
import com.calbedor.filerecovery.datarecovery.R;
import com.calbedor.filerecovery.datarecovery.databinding.ItemFileRecoveredBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;

import listener.OnClickFileItemListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class FileRecoveredAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Replaced by reference in setFiles and may become null, which getItemCount treats as empty.
     */
    private List<File> mFiles = new ArrayList<>();

    private final Context mContext;
    final OnClickFileItemListener mOnClickFileItemListener;
    /**
     * Chooses the media layout for every row: 3 and 2 are handled specially, and any other value
     * shows only the thumbnail.
     */
    private final int mType;

    /**
     * The listener is called without a null check in onComplete, so a non-null one is needed for
     * taps to work.
     */
    public FileRecoveredAdapter(Context context, int type, OnClickFileItemListener onClickFileItemListener) {
        mContext = context;
        mType = type;
        mOnClickFileItemListener = onClickFileItemListener;
    }

    public List<File> getFiles() {
        return mFiles;
    }

    @Override
    public int getItemCount() {
        // Null and empty both give 0, so no bind is ever asked for on a null list.
        return (mFiles == null || mFiles.isEmpty()) ? 0 : mFiles.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        ((FileRecoveredViewHolder) viewHolder).bind(mFiles.get(i), i);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemFileRecoveredBinding binding = ItemFileRecoveredBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new FileRecoveredViewHolder(binding);
    }

    /**
     * Keeps the caller's list reference and rebinds all visible rows.
     */
    public void setFiles(List<File> files) {
        mFiles = files;
        notifyDataSetChanged();
    }

    public class FileRecoveredViewHolder extends RecyclerView.ViewHolder {

        public final ItemFileRecoveredBinding binding;

        public FileRecoveredViewHolder(ItemFileRecoveredBinding itemFileRecoveredBinding) {
            super(itemFileRecoveredBinding.getRoot());
            binding = itemFileRecoveredBinding;
        }

        /**
         * Both visibility states are set in each branch because holders are recycled; the whole
         * bind is wrapped so one bad file does not stop the list from drawing.
         */
        public void bind(File file, int index) {
            try {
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
                        // The inner catch lets the click listener below still be attached if the
                        // Glide load throws.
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

                // The listener captures the file and index at bind time; the index goes stale if
                // the list changes without a notify.
                binding.itemFile.setOnClickListener(new FileRecoveredItemClickListener(this, file, index));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public class FileRecoveredItemClickListener implements View.OnClickListener {
            private final FileRecoveredViewHolder viewHolder;
            private final File file;
            private final int position;

            public FileRecoveredItemClickListener(FileRecoveredViewHolder viewHolder, File file, int position) {
                this.viewHolder = viewHolder;
                this.file = file;
                this.position = position;
            }

            @Override
            public void onClick(View view) {
                // No work happens on the click itself: it only installs the ripple-complete
                // listener, replacing any earlier one.
                this.viewHolder.binding.itemFile.setOnRippleCompleteListener(new FileRecoveredRippleCompleteListener(this));
            }

            public class FileRecoveredRippleCompleteListener implements RippleView.OnRippleCompleteListener {
                private final FileRecoveredItemClickListener itemClickListener;

                public FileRecoveredRippleCompleteListener(FileRecoveredItemClickListener itemClickListener) {
                    this.itemClickListener = itemClickListener;
                }

                @Override
                public void onComplete(RippleView rippleView) {
                    // Passes the file and position captured at bind time; nothing in this row
                    // changes afterwards, since this list has no selection styling.
                    mOnClickFileItemListener.onClickFileItem(this.itemClickListener.file, this.itemClickListener.position);
                }
            }
        }
    }
}
