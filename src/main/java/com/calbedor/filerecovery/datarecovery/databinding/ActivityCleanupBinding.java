/*
 * Holds typed references to the views of R.layout.activity_cleanup, so callers read them as fields
 * instead of looking them up again and again. To get an instance, call inflate, which builds the
 * layout and passes its root to bind, or call bind on a root you already have. bind resolves
 * thirteen required ids in a fixed order and wraps the banner and empty includes in their own
 * bindings. It calls the constructor only after every lookup succeeds. The first id that is
 * missing ends the search and is reported by resource name.
 */
package com.calbedor.filerecovery.datarecovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.google.android.material.chip.ChipGroup;

public final class ActivityCleanupBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the same view that was given to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a binding of the included banner slot rather than a bare view, so that include's own
   * children are reachable through it.
   */
  @NonNull
  public final ViewBannerSlotBinding banner;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final MaterialButton btnDelete;

  @NonNull
  public final TextView btnSelectAll;

  @NonNull
  public final ChipGroup chips;

  /**
   * Also a nested binding, built from the root of the included empty-state layout.
   */
  @NonNull
  public final ViewEmptyStateBinding empty;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout notice;

  @NonNull
  public final AppTopBar topBar;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvSelectedCount;

  @NonNull
  public final TextView tvSelectedSize;

  @NonNull
  public final TextView tvSummary;

  /**
   * Private, so bind is the only route to an instance, and bind reaches this only after each
   * argument was found non-null.
   */
  private ActivityCleanupBinding(@NonNull LinearLayout rootView, @NonNull ViewBannerSlotBinding banner,
      @NonNull LinearLayout bottomBar, @NonNull MaterialButton btnDelete,
      @NonNull TextView btnSelectAll, @NonNull ChipGroup chips, @NonNull ViewEmptyStateBinding empty,
      @NonNull RecyclerView list, @NonNull LinearLayout notice, @NonNull AppTopBar topBar,
      @NonNull TextView tvNotice, @NonNull TextView tvSelectedCount,
      @NonNull TextView tvSelectedSize, @NonNull TextView tvSummary) {
    this.rootView = rootView;
    this.banner = banner;
    this.bottomBar = bottomBar;
    this.btnDelete = btnDelete;
    this.btnSelectAll = btnSelectAll;
    this.chips = chips;
    this.empty = empty;
    this.list = list;
    this.notice = notice;
    this.topBar = topBar;
    this.tvNotice = tvNotice;
    this.tvSelectedCount = tvSelectedCount;
    this.tvSelectedSize = tvSelectedSize;
    this.tvSummary = tvSummary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCleanupBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the root comes back detached, ready to be handed to
    // something like setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCleanupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater take layout parameters from the parent
    // without attaching. Attaching is done below, so the returned root is always the layout's own
    // root and never the parent.
    View root = inflater.inflate(R.layout.activity_cleanup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on both paths, so a layout that lacks an id fails here with the same error as a
    // direct bind call.
    return bind(root);
  }

  @NonNull
  public static ActivityCleanupBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.banner;
      // Found as a plain View because it is an include. ViewBannerSlotBinding.bind then checks
      // that include's children and can fail on its own before any later id is tried.
      View banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        // Jumps past the constructor to the error path with id still equal to R.id.banner.
        break missingId;
      }
      ViewBannerSlotBinding bindingBanner = ViewBannerSlotBinding.bind(banner);

      id = R.id.bottom_bar;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      MaterialButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_select_all;
      TextView btnSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectAll == null) {
        break missingId;
      }

      id = R.id.chips;
      ChipGroup chips = ViewBindings.findChildViewById(rootView, id);
      if (chips == null) {
        break missingId;
      }

      id = R.id.empty;
      View empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }
      // If empty is found but its own bind fails, the views bound so far are dropped and the
      // exception comes from the nested binding.
      ViewEmptyStateBinding bindingEmpty = ViewEmptyStateBinding.bind(empty);

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.notice;
      LinearLayout notice = ViewBindings.findChildViewById(rootView, id);
      if (notice == null) {
        break missingId;
      }

      id = R.id.top_bar;
      AppTopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tv_selected_count;
      TextView tvSelectedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedCount == null) {
        break missingId;
      }

      id = R.id.tv_selected_size;
      TextView tvSelectedSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedSize == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      TextView tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed. The cast requires the layout root to be a
      // LinearLayout; a root of any other class throws ClassCastException here.
      return new ActivityCleanupBinding((LinearLayout) rootView, bindingBanner, bottomBar,
          btnDelete, btnSelectAll, chips, bindingEmpty, list, notice, topBar, tvNotice,
          tvSelectedCount, tvSelectedSize, tvSummary);
    }
    // Reached only through a break. getResourceName turns the int back into package:type/name
    // form, so a missing bottom bar gives "Missing required view with ID:
    // <package>:id/bottom_bar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
