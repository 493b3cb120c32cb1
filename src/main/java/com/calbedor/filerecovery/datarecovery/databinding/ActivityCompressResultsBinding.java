/*
 * Gives typed access to the ten views of R.layout.activity_compress_results. inflate builds the
 * layout from R.layout.activity_compress_results and always ends in bind, so both paths share one
 * validation. bind checks each id in turn and stops at the first one not found. It reports that id
 * by resource name in a NullPointerException. None of these views are includes, so every field
 * points straight at a view found under the root.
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

public final class ActivityCompressResultsBinding implements ViewBinding {
  /**
   * Same object passed to bind, returned by getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final MaterialButton btnPrimary;

  @NonNull
  public final MaterialButton btnSecondary;

  /**
   * Declared as a TextView, so only TextView members can be used on it without a cast.
   */
  @NonNull
  public final TextView btnSelectAll;

  /**
   * Only the view reference is stored. bind sets no adapter or layout manager, so the caller must
   * do that before items appear.
   */
  @NonNull
  public final RecyclerView grid;

  @NonNull
  public final AppTopBar topBar;

  @NonNull
  public final TextView tvEyebrow;

  @NonNull
  public final TextView tvSaved;

  @NonNull
  public final TextView tvSavedDetail;

  @NonNull
  public final TextView tvSubtitle;

  /**
   * Private, so an instance exists only after bind has found all ten views.
   */
  private ActivityCompressResultsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomBar, @NonNull MaterialButton btnPrimary,
      @NonNull MaterialButton btnSecondary, @NonNull TextView btnSelectAll,
      @NonNull RecyclerView grid, @NonNull AppTopBar topBar, @NonNull TextView tvEyebrow,
      @NonNull TextView tvSaved, @NonNull TextView tvSavedDetail, @NonNull TextView tvSubtitle) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.btnPrimary = btnPrimary;
    this.btnSecondary = btnSecondary;
    this.btnSelectAll = btnSelectAll;
    this.grid = grid;
    this.topBar = topBar;
    this.tvEyebrow = tvEyebrow;
    this.tvSaved = tvSaved;
    this.tvSavedDetail = tvSavedDetail;
    this.tvSubtitle = tvSubtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompressResultsBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies no parent and no attachment, giving a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompressResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view equal to the layout root even when a
    // parent is given. addView below attaches it when requested.
    View root = inflater.inflate(R.layout.activity_compress_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind always runs, so an inflated layout that lacks any id fails at once rather than leaving
    // a field null.
    return bind(root);
  }

  @NonNull
  public static ActivityCompressResultsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // break anywhere inside skips the constructor and falls through to the error path with id
    // naming the failed lookup.
    missingId: {
      id = R.id.bottom_bar;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.btn_primary;
      MaterialButton btnPrimary = ViewBindings.findChildViewById(rootView, id);
      if (btnPrimary == null) {
        break missingId;
      }

      id = R.id.btn_secondary;
      MaterialButton btnSecondary = ViewBindings.findChildViewById(rootView, id);
      if (btnSecondary == null) {
        break missingId;
      }

      id = R.id.btn_select_all;
      TextView btnSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectAll == null) {
        break missingId;
      }

      id = R.id.grid;
      // Type checked only by the implicit cast of the generic result. A non-RecyclerView under
      // grid throws ClassCastException rather than the missing-view error.
      RecyclerView grid = ViewBindings.findChildViewById(rootView, id);
      if (grid == null) {
        break missingId;
      }

      id = R.id.top_bar;
      AppTopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_eyebrow;
      TextView tvEyebrow = ViewBindings.findChildViewById(rootView, id);
      if (tvEyebrow == null) {
        break missingId;
      }

      id = R.id.tv_saved;
      TextView tvSaved = ViewBindings.findChildViewById(rootView, id);
      if (tvSaved == null) {
        break missingId;
      }

      id = R.id.tv_saved_detail;
      TextView tvSavedDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvSavedDetail == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityCompressResultsBinding((LinearLayout) rootView, bottomBar, btnPrimary,
          btnSecondary, btnSelectAll, grid, topBar, tvEyebrow, tvSaved, tvSavedDetail,
          tvSubtitle);
    }
    // Only reachable through a break. If tv_saved_detail is absent, the message ends in
    // ":id/tv_saved_detail".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
