/*
 * Shows a RecyclerView list of file paths, one row per path. onCreateViewHolder inflates each row
 * and onBindViewHolder passes the path at that position to SelectedViewHolder.bind. bind fills the
 * row from the file on disk and picks an audio icon, an image thumbnail, or a thumbnail with a
 * play overlay from the extension. It also sends remove taps to the shared FileActionListener. The
 * adapter removes nothing itself; a changed list reaches the screen only through setFiles or
 * another notify call.
 */
package com.calbedor.filerecovery.datarecovery.ui.adapter;

import android.content.Context;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import utils.FileExtensions;
import util.UiHelper;

import com.andexert.library.RippleView;
import com.calbedor.filerecovery.datarecovery.R;
import com.calbedor.filerecovery.datarecovery.databinding.ItemSelectedBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;

import util.FileUtils;
import listener.FileActionListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class SelectedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Shared by every row and called in the ripple callback without a null check, so the
     * constructor needs a non-null listener.
     */
    final FileActionListener mOnClickSelectedFileListener;
    private final Context mContext;
    /**
     * Starts as an empty list so the adapter can be used before setFiles; setFiles may later
     * replace it with null.
     */
    private List<String> mFiles = new ArrayList<>();
    

    public SelectedAdapter(Context context, FileActionListener mSelectedFileListener) {
        this.mContext = context;
        this.mOnClickSelectedFileListener = mSelectedFileListener;
    }

    /**
     * Returns the live list, not a copy; edits made through it are not redrawn until a notify call
     * such as setFiles.
     */
    public List<String> getFiles() {
        return this.mFiles;
    }

    @Override
    public int getItemCount() {
        List<String> list = this.mFiles;
        // Treats a null list the same as an empty one, so a null from setFiles shows no rows
        // instead of throwing.
        if (list == null || list.isEmpty()) {
            return 0;
        }
        return this.mFiles.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        SelectedAdapter.SelectedViewHolder selectedViewHolder;

            // Every holder comes from onCreateViewHolder, which only creates SelectedViewHolder,
            // so this cast holds.
            selectedViewHolder = (SelectedAdapter.SelectedViewHolder) viewHolder;
        
        selectedViewHolder.bind(this.mFiles.get(i), i);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        // Passes false so the row is not attached to the parent here; RecyclerView attaches it
        // itself.
        return new SelectedViewHolder(ItemSelectedBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));

    }

    /**
     * Keeps the caller's list by reference and redraws all rows; null is accepted and gives zero
     * rows.
     */
    public void setFiles(List<String> list) {
        this.mFiles = list;
        notifyDataSetChanged();
    }

    
    /**
     * Not static, so bind can reach the adapter's context and listener.
     */
    public class SelectedViewHolder extends RecyclerView.ViewHolder {
        public final ItemSelectedBinding binding;

        public SelectedViewHolder(ItemSelectedBinding itemSelectedBinding) {
            super(itemSelectedBinding.getRoot());
            this.binding = itemSelectedBinding;
        }

        public void bind(final String filePath, final int position) {
            // The whole bind is wrapped so that a failure at any step is logged and leaves the row
            // partly filled rather than crashing the list.
            try {
                final File file = new File(filePath);
                this.binding.tvName.setText(FileUtils.getFileName(filePath));
                // File.lastModified and File.length return 0 for a missing path, so a deleted file
                // still gets a row with zero values.
                this.binding.tvDate.setText(UiHelper.formatDate(Long.valueOf(file.lastModified())));
                this.binding.tvSize.setText(Formatter.formatShortFileSize(mContext, file.length()));
                String extension = FileUtils.getExtension(filePath);
                // Each branch sets all three icon views because recycled rows keep the visibility
                // left by the previous file.
                if (Arrays.asList(FileExtensions.AUDIO_EXTENSIONS).contains(extension)) {
                    this.binding.ivIcon.setVisibility(View.GONE);
                    this.binding.ivPlayVideo.setVisibility(View.GONE);
                    this.binding.ivIconAudio.setVisibility(View.VISIBLE);
                } else {
                    this.binding.ivIcon.setVisibility(View.VISIBLE);
                    this.binding.ivIconAudio.setVisibility(View.GONE);
                    // Video files keep the thumbnail and add the play overlay; any other non-audio
                    // file shows the thumbnail alone.
                    if (Arrays.asList(FileExtensions.VIDEO_EXTENSIONS).contains(extension)) {
                        this.binding.ivPlayVideo.setVisibility(View.VISIBLE);
                    } else {
                        this.binding.ivPlayVideo.setVisibility(View.GONE);
                    }
                    try {
                        Glide.with(mContext).load("file://" + file.getPath()).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).priority(Priority.HIGH).centerCrop().placeholder(R.drawable.placeholder_image).into(this.binding.ivIcon);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The removal callback fires once the ripple animation of the button completes.
                binding.btnRemoveFile.setOnClickListener((
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Registered again on each tap, replacing the earlier listener; it
                                // reports the file and the position captured at the last bind.
                                binding.btnRemoveFile.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
                                    @Override
                                    public void onComplete(RippleView rippleView) {
                                        FileActionListener listener = mOnClickSelectedFileListener;
                                        listener.onClickRemoveFileItem(file, position);
                                    }
                                });
                            }

                        }));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
