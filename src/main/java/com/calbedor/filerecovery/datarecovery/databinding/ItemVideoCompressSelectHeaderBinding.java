/*
 * Binds the header shown above a video selection: a selected-count text plus a summary title and
 * body. Either inflate overload builds the layout and passes it to bind, and bind can also wrap a
 * header that is already inflated. The three text views are all required; each is found by id
 * before the private constructor stores them in final fields.
 */
package com.calbedor.filerecovery.datarecovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbedor.filerecovery.datarecovery.R;

public final class ItemVideoCompressSelectHeaderBinding implements ViewBinding {
  /**
   * Bind casts the view it receives to LinearLayout before storing it here, so any other root type
   * throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView selectedCount;

  @NonNull
  public final TextView summaryBody;

  @NonNull
  public final TextView summaryTitle;

  private ItemVideoCompressSelectHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView selectedCount, @NonNull TextView summaryBody,
      @NonNull TextView summaryTitle) {
    this.rootView = rootView;
    this.selectedCount = selectedCount;
    this.summaryBody = summaryBody;
    this.summaryTitle = summaryTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoCompressSelectHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for layout params during inflation and is added to afterwards, so
   * attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ItemVideoCompressSelectHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_video_compress_select_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up selectedCount, then summaryBody, then summaryTitle. If, say, summaryBody is missing,
   * the block exits with id set to R.id.summaryBody, and getResourceName turns it into the name
   * shown in the exception.
   */
  @NonNull
  public static ItemVideoCompressSelectHeaderBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.selectedCount;
      TextView selectedCount = ViewBindings.findChildViewById(rootView, id);
      if (selectedCount == null) {
        break missingId;
      }

      id = R.id.summaryBody;
      TextView summaryBody = ViewBindings.findChildViewById(rootView, id);
      if (summaryBody == null) {
        break missingId;
      }

      id = R.id.summaryTitle;
      TextView summaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (summaryTitle == null) {
        break missingId;
      }

      return new ItemVideoCompressSelectHeaderBinding((LinearLayout) rootView, selectedCount,
          summaryBody, summaryTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
