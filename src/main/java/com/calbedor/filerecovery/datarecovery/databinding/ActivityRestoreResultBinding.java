/*
 * Gives the restore-result screen typed access to its twelve named children. resultAd is stored as
 * a nested ViewNativeSlotBinding rather than a raw view. Inflation always funnels into bind, which
 * looks up each child by id in a set order. It returns a fully populated instance only when all
 * are present and otherwise throws a NullPointerException with the first missing view's resource
 * name. Nothing in the class changes after construction.
 */
package com.calbedor.filerecovery.datarecovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbedor.filerecovery.datarecovery.R;
import com.calbedor.filerecovery.datarecovery.ui.view.AppTopBar;
import com.google.android.material.button.MaterialButton;

public final class ActivityRestoreResultBinding implements ViewBinding {
  /**
   * Top element of the layout, cast to LinearLayout by bind and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A FrameLayout here, unlike the LinearLayout bottom bar of the recoverable-files screen; the
   * bottomBar element in this layout must match that class.
   */
  @NonNull
  public final FrameLayout bottomBar;

  @NonNull
  public final MaterialButton btnGallery;

  @NonNull
  public final MaterialButton btnOpenFolder;

  /**
   * Typed as TextView despite its name, so only View and TextView methods are available on it.
   */
  @NonNull
  public final TextView btnSeeAll;

  @NonNull
  public final MaterialButton btnShare;

  @NonNull
  public final RecyclerView grid;

  /**
   * Wraps the view with id resultAd in its own binding class; the slot's children are reached
   * through this object rather than through a plain view.
   */
  @NonNull
  public final ViewNativeSlotBinding resultAd;

  @NonNull
  public final AppTopBar topBar;

  @NonNull
  public final TextView tvFailed;

  @NonNull
  public final TextView tvGallerySaved;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvSummary;

  /**
   * Called only from bind, after every lookup succeeded, so each field refers to a real view or
   * nested binding.
   */
  private ActivityRestoreResultBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout bottomBar, @NonNull MaterialButton btnGallery,
      @NonNull MaterialButton btnOpenFolder, @NonNull TextView btnSeeAll,
      @NonNull MaterialButton btnShare, @NonNull RecyclerView grid,
      @NonNull ViewNativeSlotBinding resultAd, @NonNull AppTopBar topBar,
      @NonNull TextView tvFailed, @NonNull TextView tvGallerySaved, @NonNull TextView tvLocation,
      @NonNull TextView tvSummary) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.btnGallery = btnGallery;
    this.btnOpenFolder = btnOpenFolder;
    this.btnSeeAll = btnSeeAll;
    this.btnShare = btnShare;
    this.grid = grid;
    this.resultAd = resultAd;
    this.topBar = topBar;
    this.tvFailed = tvFailed;
    this.tvGallerySaved = tvGallerySaved;
    this.tvLocation = tvLocation;
    this.tvSummary = tvSummary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The returned root has no parent and no container layout params; the caller must add getRoot()
   * to a hierarchy.
   */
  @NonNull
  public static ActivityRestoreResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRestoreResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below rather than by the inflater, so parent only supplies layout
    // params; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_restore_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRestoreResultBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its resource name can be reported.
    int id;
    // The id local always holds the id just tried, so a null result breaks out with the first
    // missing view in this order; for example, a layout lacking both grid and tvFailed reports
    // only grid.
    missingId: {
      id = R.id.bottomBar;
      FrameLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.btnGallery;
      MaterialButton btnGallery = ViewBindings.findChildViewById(rootView, id);
      if (btnGallery == null) {
        break missingId;
      }

      id = R.id.btnOpenFolder;
      MaterialButton btnOpenFolder = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenFolder == null) {
        break missingId;
      }

      id = R.id.btnSeeAll;
      TextView btnSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (btnSeeAll == null) {
        break missingId;
      }

      id = R.id.btnShare;
      MaterialButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.grid;
      RecyclerView grid = ViewBindings.findChildViewById(rootView, id);
      if (grid == null) {
        break missingId;
      }

      id = R.id.resultAd;
      View resultAd = ViewBindings.findChildViewById(rootView, id);
      if (resultAd == null) {
        break missingId;
      }
      // The view is checked for null before it is wrapped, so a missing include is reported under
      // resultAd, while any problem inside the slot is left to ViewNativeSlotBinding.bind.
      ViewNativeSlotBinding bindingResultAd = ViewNativeSlotBinding.bind(resultAd);

      id = R.id.topBar;
      AppTopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvFailed;
      TextView tvFailed = ViewBindings.findChildViewById(rootView, id);
      if (tvFailed == null) {
        break missingId;
      }

      id = R.id.tvGallerySaved;
      TextView tvGallerySaved = ViewBindings.findChildViewById(rootView, id);
      if (tvGallerySaved == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvSummary;
      TextView tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      // Runs only when all twelve lookups succeeded; the cast requires the layout's top element to
      // be a LinearLayout.
      return new ActivityRestoreResultBinding((LinearLayout) rootView, bottomBar, btnGallery,
          btnOpenFolder, btnSeeAll, btnShare, grid, bindingResultAd, topBar, tvFailed,
          tvGallerySaved, tvLocation, tvSummary);
    }
    // The full resource name, rather than the raw integer, goes into the exception message so the
    // missing view can be found in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
