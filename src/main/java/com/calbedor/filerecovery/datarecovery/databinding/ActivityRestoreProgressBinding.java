/*
 * Gives the restore-progress screen typed access to its eight named children, one of which,
 * processAd, is kept as a nested ViewNativeSlotBinding. Inflation always runs through bind, which
 * checks the children by id in declaration order. It constructs the instance only if none is
 * missing and otherwise throws a NullPointerException naming the first absent id.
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
import com.calbedor.filerecovery.datarecovery.ui.view.AppTopBar;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class ActivityRestoreProgressBinding implements ViewBinding {
  /**
   * Top element of the layout, cast to LinearLayout in bind and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView currentName;

  @NonNull
  public final LinearProgressIndicator currentProgress;

  @NonNull
  public final ShapeableImageView currentThumb;

  /**
   * Holds the binding made from the processAd view, not the view itself.
   */
  @NonNull
  public final ViewNativeSlotBinding processAd;

  @NonNull
  public final CircularProgressIndicator ring;

  @NonNull
  public final AppTopBar topBar;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvPercent;

  /**
   * Only bind reaches this constructor, and only once all eight children were found, so none of
   * these references is null.
   */
  private ActivityRestoreProgressBinding(@NonNull LinearLayout rootView,
      @NonNull TextView currentName, @NonNull LinearProgressIndicator currentProgress,
      @NonNull ShapeableImageView currentThumb, @NonNull ViewNativeSlotBinding processAd,
      @NonNull CircularProgressIndicator ring, @NonNull AppTopBar topBar,
      @NonNull TextView tvCount, @NonNull TextView tvPercent) {
    this.rootView = rootView;
    this.currentName = currentName;
    this.currentProgress = currentProgress;
    this.currentThumb = currentThumb;
    this.processAd = processAd;
    this.ring = ring;
    this.topBar = topBar;
    this.tvCount = tvCount;
    this.tvPercent = tvPercent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Skips any parent: the root has no container layout params and must be attached by the caller.
   */
  @NonNull
  public static ActivityRestoreProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRestoreProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater; parent only lends layout params, and a true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_restore_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRestoreProgressBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its resource name can be reported.
    int id;
    // Each lookup first stores its id, so whichever lookup returns null leaves id naming exactly
    // that view and no later view is checked.
    missingId: {
      id = R.id.currentName;
      TextView currentName = ViewBindings.findChildViewById(rootView, id);
      if (currentName == null) {
        break missingId;
      }

      id = R.id.currentProgress;
      LinearProgressIndicator currentProgress = ViewBindings.findChildViewById(rootView, id);
      if (currentProgress == null) {
        break missingId;
      }

      id = R.id.currentThumb;
      ShapeableImageView currentThumb = ViewBindings.findChildViewById(rootView, id);
      if (currentThumb == null) {
        break missingId;
      }

      id = R.id.processAd;
      View processAd = ViewBindings.findChildViewById(rootView, id);
      if (processAd == null) {
        break missingId;
      }
      // The include's root must be found before ViewNativeSlotBinding.bind runs; if it is absent
      // the error names processAd, otherwise any failure comes from the nested class.
      ViewNativeSlotBinding bindingProcessAd = ViewNativeSlotBinding.bind(processAd);

      id = R.id.ring;
      CircularProgressIndicator ring = ViewBindings.findChildViewById(rootView, id);
      if (ring == null) {
        break missingId;
      }

      id = R.id.topBar;
      AppTopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvPercent;
      TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; any other class throws
      // ClassCastException here.
      return new ActivityRestoreProgressBinding((LinearLayout) rootView, currentName,
          currentProgress, currentThumb, bindingProcessAd, ring, topBar, tvCount, tvPercent);
    }
    // Turns the failing id into its full package:type/entry resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
