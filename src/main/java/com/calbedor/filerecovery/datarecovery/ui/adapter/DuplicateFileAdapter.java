/*
 * Renders one group of duplicate files as rows showing the name, last-modified date, size, a type
 * icon or thumbnail, and a selection mark. The list is fixed at construction. Selection lives in
 * PageMultiDexApplication. Rows read it to draw the mark. After a tap, a row hands the Duplicate
 * and its position to the DuplicateItemClickListener, then reads the selection again to redraw the
 * mark.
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
import com.calbedor.filerecovery.datarecovery.PageMultiDexApplication;
import com.calbedor.filerecovery.datarecovery.data.entity.Duplicate;
import com.calbedor.filerecovery.datarecovery.databinding.ItemDuplicateBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;

import listener.DuplicateItemClickListener;

import java.util.Arrays;
import java.util.List;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import util.FileUtils;

public class DuplicateFileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  private final Context mContext;
  /**
   * May be null; taps then do nothing, not even redraw the mark.
   */
  final DuplicateItemClickListener mOnClickDuplicateItemListener;
  /**
   * Held as given; there is no setter, so a different group needs a new adapter.
   */
  private final List<Duplicate> mDuplicates;

  public DuplicateFileAdapter(Context context, DuplicateItemClickListener showManagerDuplicateInterface, List<Duplicate> duplicates) {
    this.mContext = context;
    this.mOnClickDuplicateItemListener = showManagerDuplicateInterface;
    this.mDuplicates = duplicates;
  }

  @Override public int getItemCount() {
    // A null or empty group gives zero rows.
    return mDuplicates != null && !mDuplicates.isEmpty() ? mDuplicates.size() : 0;
  }

  /**
   * The position given here is the one the row's click handlers later pass to the listener.
   */
  @Override public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    ((DuplicateViewHolder) holder).bind(mDuplicates.get(position), position);
  }

  @NonNull @Override public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    ItemDuplicateBinding itemDuplicateBinding = ItemDuplicateBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    return new DuplicateViewHolder(itemDuplicateBinding);
  }

  public class DuplicateViewHolder extends RecyclerView.ViewHolder {
    public final ItemDuplicateBinding binding;

    public DuplicateViewHolder(ItemDuplicateBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }

    public void bind(Duplicate duplicate, int position) {
      try {
        binding.tvName.setText(FileUtils.getFileName(duplicate.getFile().getPath()));
        binding.tvDate.setText(UiHelper.formatDate(Long.valueOf(duplicate.getFile().lastModified())));
        // The size uses the platform's short, rounded form with a unit suffix.
        binding.tvSize.setText(Formatter.formatShortFileSize(mContext, duplicate.getFile().length()));
        // The mark reflects selection looked up by path in PageMultiDexApplication, so it survives
        // rebinding.
        if (PageMultiDexApplication.checkFileSelected(duplicate.getFile().getPath())) {
          binding.ivSelectFile.setImageResource(2131165409);
        } else {
          binding.ivSelectFile.setImageResource(2131165483);
        }
        // Lowercased and trimmed so that a file named Song.MP3 matches the mp3 case.
        String fileEx = FileUtils.getExtension(duplicate.getFile().getPath()).toLowerCase().trim();
        // Known document, archive, package and two audio extensions map to fixed drawables, and
        // each case breaks so only one icon is set.
        switch (fileEx) {
        case "mp3":
          binding.ivIcon.setImageResource(2131165448);
          break;
        case "wav":
          binding.ivIcon.setImageResource(2131165494);
          break;
        case "xapk":
        case "apk":
          binding.ivIcon.setImageResource(2131165396);
          break;
        case "rar":
        case "rar4":
          binding.ivIcon.setImageResource(2131165462);
          break;
        case "7z":
          binding.ivIcon.setImageResource(2131165395);
          break;
        case "zipx":
        case "zip":
          binding.ivIcon.setImageResource(2131165496);
          break;
        case "bz2":
          binding.ivIcon.setImageResource(2131165405);
          break;
        case "txt":
          binding.ivIcon.setImageResource(2131165480);
          break;
        case "csv":
          binding.ivIcon.setImageResource(2131165416);
          break;
        case "rtf":
          binding.ivIcon.setImageResource(2131165469);
          break;
        case "ppt":
        case "pptx":
          binding.ivIcon.setImageResource(2131165460);
          break;
        case "pdf":
          binding.ivIcon.setImageResource(2131165456);
          break;
        case "xls":
        case "xlsx":
          binding.ivIcon.setImageResource(2131165495);
          break;
        case "doc":
        case "docx":
          binding.ivIcon.setImageResource(2131165424);
          break;
        // mp3 and wav never reach here, since their own cases come first and break.
        default:
          // Other audio files get the generic icon; everything else gets a thumbnail.
          if (Arrays.asList(FileExtensions.AUDIO_EXTENSIONS).contains(FileUtils.getExtension(duplicate.getFile().getPath()).toLowerCase().trim())) {
            binding.ivIcon.setImageResource(2131165397);
          } else {
            try {
              Glide.with(mContext).load("file://" + duplicate.getFile().getPath()).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).priority(Priority.HIGH).centerCrop().placeholder(2131165454).into(binding.ivIcon);
            } catch (Exception e) {
              binding.ivIcon.setImageResource(2131165454);
            }
          }
          break;
        }
        // The listener changes the selection, so the mark is re-read after the callback rather
        // than flipped here.
        binding.btnSelectFile.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View view) {
            // The work runs when the ripple animation completes, not on the tap itself.
            binding.btnSelectFile.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
              @Override public void onComplete(RippleView rippleView) {
                if (mOnClickDuplicateItemListener != null) {
                  mOnClickDuplicateItemListener.onClickDuplicateItem(duplicate, position);
                  if (PageMultiDexApplication.checkFileSelected(duplicate.getFile().getPath())) {
                    binding.ivSelectFile.setImageResource(2131165409);
                  } else {
                    binding.ivSelectFile.setImageResource(2131165483);
                  }
                }
              }
            });
          }
        });
        // Tapping anywhere on the row does the same as the select button.
        binding.itemFile.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View view) {
            binding.itemFile.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
              @Override public void onComplete(RippleView rippleView) {
                if (mOnClickDuplicateItemListener != null) {
                  mOnClickDuplicateItemListener.onClickDuplicateItem(duplicate, position);
                  if (PageMultiDexApplication.checkFileSelected(duplicate.getFile().getPath())) {
                    binding.ivSelectFile.setImageResource(2131165409);
                  } else {
                    binding.ivSelectFile.setImageResource(2131165483);
                  }
                }
              }
            });
          }
        });
      } catch (Exception e) {
        // Any exception while binding is printed and swallowed, so one bad file leaves its row
        // partly filled instead of crashing the list.
        e.printStackTrace();
      }
    }
  }
}
