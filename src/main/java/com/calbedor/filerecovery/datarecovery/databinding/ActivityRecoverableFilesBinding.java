/*
 * Binds the recoverable-files screen layout to fifteen typed fields, two of which, banner and
 * empty, hold bindings for included sub-layouts rather than plain views. Both inflate overloads
 * end in bind, and bind is the only caller of the private constructor. bind finds each child by id
 * in a fixed order. For the two includes it wraps the found view in its own binding class before
 * continuing. The first lookup that returns null stops the process with a NullPointerException
 * carrying that view's resource name.
 */
package com.calbedor.filerecovery.datarecovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbedor.filerecovery.datarecovery.R;
import com.calbedor.filerecovery.datarecovery.ui.view.AppTopBar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class ActivityRecoverableFilesBinding implements ViewBinding {
  /**
   * The layout's top element, cast to LinearLayout in bind and handed back by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A binding built from the view with id banner, not the view itself; the slot's contents are
   * reached through this object.
   */
  @NonNull
  public final ViewBannerSlotBinding banner;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final ImageButton btnFilter;

  @NonNull
  public final MaterialButton btnRecover;

  @NonNull
  public final TextView btnSelectAll;

  @NonNull
  public final ChipGroup chips;

  /**
   * Like banner, this wraps the view with id empty in its own binding class instead of storing the
   * raw view.
   */
  @NonNull
  public final ViewEmptyStateBinding empty;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final LinearLayout scanBanner;

  @NonNull
  public final LinearProgressIndicator scanProgress;

  /**
   * Declared as the app's AppTopBar view class, so the layout element with id topBar must be that
   * class or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final AppTopBar topBar;

  @NonNull
  public final TextView tvScanBanner;

  @NonNull
  public final TextView tvSelected;

  @NonNull
  public final TextView tvSummary;

  /**
   * Receives the two nested bindings already built; nothing here re-checks them, since bind only
   * gets this far once every lookup succeeded.
   */
  private ActivityRecoverableFilesBinding(@NonNull LinearLayout rootView,
      @NonNull ViewBannerSlotBinding banner, @NonNull LinearLayout bottomBar,
      @NonNull ImageButton btnFilter, @NonNull MaterialButton btnRecover,
      @NonNull TextView btnSelectAll, @NonNull ChipGroup chips, @NonNull ViewEmptyStateBinding empty,
      @NonNull RecyclerView list, @NonNull SwipeRefreshLayout refresh,
      @NonNull LinearLayout scanBanner, @NonNull LinearProgressIndicator scanProgress,
      @NonNull AppTopBar topBar, @NonNull TextView tvScanBanner, @NonNull TextView tvSelected,
      @NonNull TextView tvSummary) {
    this.rootView = rootView;
    this.banner = banner;
    this.bottomBar = bottomBar;
    this.btnFilter = btnFilter;
    this.btnRecover = btnRecover;
    this.btnSelectAll = btnSelectAll;
    this.chips = chips;
    this.empty = empty;
    this.list = list;
    this.refresh = refresh;
    this.scanBanner = scanBanner;
    this.scanProgress = scanProgress;
    this.topBar = topBar;
    this.tvScanBanner = tvScanBanner;
    this.tvSelected = tvSelected;
    this.tvSummary = tvSummary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The root comes back unattached and without container layout params; the caller is responsible
   * for adding getRoot() to a window or parent.
   */
  @NonNull
  public static ActivityRecoverableFilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecoverableFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater; parent only provides layout params, and the
    // manual addView below requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_recoverable_files, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecoverableFilesBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its resource name can be reported.
    int id;
    // The first null result ends the search with id still set to that view's id; later views are
    // never looked up, so only the first gap in this order is reported.
    missingId: {
      id = R.id.banner;
      View banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }
      // The include is located by id first and wrapped only once found, so a missing include is
      // reported under the name banner; a failure inside the nested bind surfaces from that class
      // instead.
      ViewBannerSlotBinding bindingBanner = ViewBannerSlotBinding.bind(banner);

      id = R.id.bottomBar;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.btnFilter;
      ImageButton btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.btnRecover;
      MaterialButton btnRecover = ViewBindings.findChildViewById(rootView, id);
      if (btnRecover == null) {
        break missingId;
      }

      id = R.id.btnSelectAll;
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
      // Same two-step handling as banner: a null lookup is reported as empty, and only a found
      // view is passed on to ViewEmptyStateBinding.
      ViewEmptyStateBinding bindingEmpty = ViewEmptyStateBinding.bind(empty);

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.refresh;
      SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.scanBanner;
      LinearLayout scanBanner = ViewBindings.findChildViewById(rootView, id);
      if (scanBanner == null) {
        break missingId;
      }

      id = R.id.scanProgress;
      LinearProgressIndicator scanProgress = ViewBindings.findChildViewById(rootView, id);
      if (scanProgress == null) {
        break missingId;
      }

      id = R.id.topBar;
      AppTopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvScanBanner;
      TextView tvScanBanner = ViewBindings.findChildViewById(rootView, id);
      if (tvScanBanner == null) {
        break missingId;
      }

      id = R.id.tvSelected;
      TextView tvSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvSelected == null) {
        break missingId;
      }

      id = R.id.tvSummary;
      TextView tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups passed; the cast requires the layout's top element
      // to be a LinearLayout.
      return new ActivityRecoverableFilesBinding((LinearLayout) rootView, bindingBanner, bottomBar,
          btnFilter, btnRecover, btnSelectAll, chips, bindingEmpty, list, refresh, scanBanner,
          scanProgress, topBar, tvScanBanner, tvSelected, tvSummary);
    }
    // The message carries the full resource name of the id that failed, for example one ending in
    // id/chips when the chip group is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
