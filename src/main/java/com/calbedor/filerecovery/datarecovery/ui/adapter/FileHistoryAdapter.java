/*
 * Lists previously handled files in a RecyclerView using the same ItemFileBinding row as the
 * date-grouped file list, but without a fixed media type or select-all icon. The media layout is
 * chosen per file from its extension, and the selected look comes from
 * PageMultiDexApplication.checkFileSelected keyed by path. setFiles replaces the list and rebinds
 * everything; bind fills each row and attaches a click listener. As in the other lists, a click
 * only installs a ripple-complete listener, and when the ripple ends the optional outer callback
 * is told of the file and position before the row is restyled from the selection state.
 */
package com.calbedor.filerecovery.datarecovery.ui.adapter;

import android.content.Context;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.andexert.library.RippleView;
import com.calbedor.filerecovery.datarecovery.PageMultiDexApplication;
import com.calbedor.filerecovery.datarecovery.R;
import com.calbedor.filerecovery.datarecovery.databinding.ItemFileBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;

import utils.FileExtensions;

import listener.OnClickFileItemListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import util.FileUtils;

public class FileHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Replaced by reference in setFiles, so it can become null, which getItemCount treats as an
     * empty list.
     */
    private List<File> mFiles = new ArrayList<>();

    final Context mContext;
    final OnClickFileItemListener mOnClickFileItemListener;

    /**
     * The listener may be null; onComplete checks for it before calling.
     */
    public FileHistoryAdapter(Context context, OnClickFileItemListener onClickFileItemListener) {
        mContext = context;
        mOnClickFileItemListener = onClickFileItemListener;
    }

    public List<File> getFiles() {
        return mFiles;
    }

    @Override
    public int getItemCount() {
        // Returning 0 for null keeps onBindViewHolder from ever indexing a null list.
        return (mFiles == null || mFiles.isEmpty()) ? 0 : mFiles.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        ((FileHistoryViewHolder) viewHolder).bind(mFiles.get(i), i);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemFileBinding binding = ItemFileBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new FileHistoryViewHolder(binding);
    }

    /**
     * Stores the caller's list itself, not a copy, and rebinds every visible row.
     */
    public void setFiles(List<File> files) {
        mFiles = files;
        notifyDataSetChanged();
    }

    public class FileHistoryViewHolder extends RecyclerView.ViewHolder {

        public final ItemFileBinding binding;

        public FileHistoryViewHolder(ItemFileBinding itemFileBinding) {
            super(itemFileBinding.getRoot());
            binding = itemFileBinding;
        }

        /**
         * Every view is set in both branches because holders are recycled and would otherwise keep
         * a previous file's styling.
         */
        public void bind(File file, int index) {
            try {
                // The cart icon in the shared row layout is never shown in this list.
                binding.ivCart.setVisibility(View.GONE);

                binding.tvName.setText(FileUtils.getFileName(file.getPath()));
                binding.tvSize.setText(Formatter.formatShortFileSize(mContext, file.length()));
                // Selection here is a lookup by path string, not the File-based collection check,
                // so it tracks whatever checkFileSelected records for that path.
                if (PageMultiDexApplication.checkFileSelected(file.getPath())) {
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

                // The media layout follows the file's extension: one found in AUDIO_EXTENSIONS
                // gets the audio icon, one in VIDEO_EXTENSIONS gets a thumbnail with the play
                // overlay, and anything else gets a plain thumbnail; audio is tested first, so it
                // wins if an extension is in both lists.
                String extension = FileUtils.getExtension(file.getPath());
                if (Arrays.asList(FileExtensions.AUDIO_EXTENSIONS).contains(extension)) {
                    binding.ivImage.setVisibility(View.GONE);
                    binding.ivPlayVideo.setVisibility(View.GONE);
                    binding.ivIconAudio.setVisibility(View.VISIBLE);

                } else {
                    binding.ivImage.setVisibility(View.VISIBLE);
                    binding.ivIconAudio.setVisibility(View.GONE);

                    if (Arrays.asList(FileExtensions.VIDEO_EXTENSIONS).contains(extension)) {
                        binding.ivPlayVideo.setVisibility(View.VISIBLE);
                    } else {
                        binding.ivPlayVideo.setVisibility(View.GONE);
                    }

                    // Caught separately so a load failure still lets the click listener below be
                    // attached.
                    try {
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
                // the list is changed without a notify.
                binding.itemFile.setOnClickListener(new FileHistoryItemClickListener(this, file, index));
            } catch (Exception e) {
                // A failure before this point leaves the row partly bound and not clickable.
                e.printStackTrace();
            }
        }

        /**
         * The click only installs a ripple-complete listener, so the actual handling waits until
         * RippleView reports the ripple finished; each click replaces the earlier one.
         */
        public class FileHistoryItemClickListener implements View.OnClickListener {
            private final FileHistoryViewHolder viewHolder;
            private final File file;
            private final int position;

            public FileHistoryItemClickListener(FileHistoryViewHolder viewHolder, File file, int position) {
                this.viewHolder = viewHolder;
                this.file = file;
                this.position = position;
            }

            @Override
            public void onClick(View view) {
                this.viewHolder.binding.itemFile.setOnRippleCompleteListener(new FileHistoryRippleCompleteListener(this));
            }

            public class FileHistoryRippleCompleteListener implements RippleView.OnRippleCompleteListener {

                private final FileHistoryItemClickListener itemClickListener;

                public FileHistoryRippleCompleteListener(FileHistoryItemClickListener itemClickListener) {
                    this.itemClickListener = itemClickListener;
                }

                @Override
                public void onComplete(RippleView rippleView) {
                    // The callback runs first so that any selection change it makes is what the
                    // styling below reads.
                    if (mOnClickFileItemListener != null) {
                        mOnClickFileItemListener.onClickFileItem(this.itemClickListener.file, this.itemClickListener.position);
                    }

                    // The row is restyled in place from the path lookup; the adapter is not
                    // notified.
                    if (PageMultiDexApplication.checkFileSelected(this.itemClickListener.file.getPath())) {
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
                }
            }
        }
    }
}
