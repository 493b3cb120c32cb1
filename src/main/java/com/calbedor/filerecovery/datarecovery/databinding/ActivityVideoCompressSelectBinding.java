/*
 * Gives typed access to the required views of the video compress select layout. The banner and
 * empty-state entries are included layouts, wrapped in their own binding classes. The other four
 * are plain views: a bottom bar, a continue button, a RecyclerView list and the app top bar.
 * inflate builds the tree and passes its root to bind, which checks each id in order. bind then
 * either returns a full instance or throws an exception that names the first missing id.
 */
package com.calbedor.filerecovery.datarecovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbedor.filerecovery.datarecovery.R;
import com.calbedor.filerecovery.datarecovery.ui.view.AppTopBar;
import com.google.android.material.button.MaterialButton;

public final class ActivityVideoCompressSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding of the included banner slot layout rather than a view; its inner views are reached
   * through it.
   */
  @NonNull
  public final ViewBannerSlotBinding banner;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final MaterialButton btnContinue;

  /**
   * Binding of the included empty-state layout, built by bind from the child with id empty.
   */
  @NonNull
  public final ViewEmptyStateBinding empty;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final AppTopBar topBar;

  /**
   * Private, so only bind creates instances, and only after every lookup has succeeded.
   */
  private ActivityVideoCompressSelectBinding(@NonNull LinearLayout rootView,
      @NonNull ViewBannerSlotBinding banner, @NonNull LinearLayout bottomBar,
      @NonNull MaterialButton btnContinue, @NonNull ViewEmptyStateBinding empty,
      @NonNull RecyclerView list, @NonNull AppTopBar topBar) {
    this.rootView = rootView;
    this.banner = banner;
    this.bottomBar = bottomBar;
    this.btnContinue = btnContinue;
    this.empty = empty;
    this.list = list;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoCompressSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoCompressSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done by hand below so the inflater
    // still returns the layout root for bind.
    View root = inflater.inflate(R.layout.activity_video_compress_select, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoCompressSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.banner;
      // Looked up as a plain View because only its presence is checked here; its contents are left
      // to ViewBannerSlotBinding.bind.
      View banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }
      // Bound as soon as it is found, so a failure from the nested bind surfaces before the
      // remaining ids are checked.
      ViewBannerSlotBinding binding_banner = ViewBannerSlotBinding.bind(banner);

      id = R.id.bottomBar;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.empty;
      View empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }
      ViewEmptyStateBinding binding_empty = ViewEmptyStateBinding.bind(empty);

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.topBar;
      AppTopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast requires the layout root to be a
      // LinearLayout.
      return new ActivityVideoCompressSelectBinding((LinearLayout) rootView, binding_banner,
          bottomBar, btnContinue, binding_empty, list, topBar);
    }
    // Resolves the id of the first missing view to its package:id/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
