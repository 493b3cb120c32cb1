/*
 * Binds the views of R.layout.activity_cleanup_done to final fields. inflate builds the layout and
 * hands its root to bind. bind resolves eight ids in a fixed order and wraps result_ad in a
 * ViewNativeSlotBinding. It builds the object only after every lookup succeeds. Otherwise it
 * throws a NullPointerException naming the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbedor.filerecovery.datarecovery.R;
import com.calbedor.filerecovery.datarecovery.ui.view.AppTopBar;
import com.google.android.material.button.MaterialButton;

public final class ActivityCleanupDoneBinding implements ViewBinding {
  /**
   * Same view that bind received, exposed through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout bottomBar;

  @NonNull
  public final MaterialButton btnDone;

  /**
   * Nested binding for an included layout. ViewNativeSlotBinding.bind checks the include's inner
   * views while this class binds.
   */
  @NonNull
  public final ViewNativeSlotBinding resultAd;

  @NonNull
  public final AppTopBar topBar;

  @NonNull
  public final TextView tvCardBody;

  @NonNull
  public final TextView tvCardTitle;

  @NonNull
  public final TextView tvFreed;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so only bind, after all of its null checks, can create an instance.
   */
  private ActivityCleanupDoneBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout bottomBar, @NonNull MaterialButton btnDone,
      @NonNull ViewNativeSlotBinding resultAd, @NonNull AppTopBar topBar,
      @NonNull TextView tvCardBody, @NonNull TextView tvCardTitle, @NonNull TextView tvFreed,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.btnDone = btnDone;
    this.resultAd = resultAd;
    this.topBar = topBar;
    this.tvCardBody = tvCardBody;
    this.tvCardTitle = tvCardTitle;
    this.tvFreed = tvFreed;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCleanupDoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root, since no parent is given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCleanupDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout root itself. Attaching is done
    // separately, and only when asked.
    View root = inflater.inflate(R.layout.activity_cleanup_done, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCleanupDoneBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bottom_bar;
      // findChildViewById is generic, so FrameLayout is only an expectation. A view of another
      // class under bottom_bar throws ClassCastException at this assignment, not the missing-view
      // error below.
      FrameLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.btn_done;
      MaterialButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.result_ad;
      // Looked up as a plain View because only the include root is needed before it is wrapped
      // below.
      View resultAd = ViewBindings.findChildViewById(rootView, id);
      if (resultAd == null) {
        break missingId;
      }
      ViewNativeSlotBinding bindingResultAd = ViewNativeSlotBinding.bind(resultAd);

      id = R.id.top_bar;
      AppTopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_card_body;
      TextView tvCardBody = ViewBindings.findChildViewById(rootView, id);
      if (tvCardBody == null) {
        break missingId;
      }

      id = R.id.tv_card_title;
      TextView tvCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCardTitle == null) {
        break missingId;
      }

      id = R.id.tv_freed;
      TextView tvFreed = ViewBindings.findChildViewById(rootView, id);
      if (tvFreed == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ActivityCleanupDoneBinding((LinearLayout) rootView, bottomBar, btnDone,
          bindingResultAd, topBar, tvCardBody, tvCardTitle, tvFreed, tvTitle);
    }
    // id holds whichever lookup failed last. For example, a missing tv_freed is reported as
    // "<package>:id/tv_freed".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
