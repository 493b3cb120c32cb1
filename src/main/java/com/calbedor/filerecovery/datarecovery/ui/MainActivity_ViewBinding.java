/*
 * Connects fourteen views of a MainActivity to its click handlers. The constructor looks up each
 * required view by id in the source view, stores it in a field and installs a debouncing listener
 * that calls the matching no-argument method on the target. The stored fields exist so that unbind
 * can later detach every listener and drop the references, which breaks the link from the views
 * back to the activity. Construction runs on the UI thread and must come before unbind, which can
 * succeed only once.
 */
package com.calbedor.filerecovery.datarecovery.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose handlers the listeners call. Unbind sets it to null, and that null also marks
   * the binder as already unbound.
   */
  public MainActivity target;

  /**
   * Each viewNNN field holds the view found under the id in its name. It is kept only so unbind
   * can reach the view again, and all of these fields are null after unbind.
   */
  public View view2131362050;

  public View view2131362032;

  public View view2131362045;

  public View view2131362027;

  public View view2131362044;

  public View view2131362040;

  public View view2131362060;

  public View view2131362031;

  public View view2131362063;

  public View view2131361994;

  public View view2131362041;

  public View view2131362026;

  public View view2131362057;

  public View view2131361996;

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // One local is reused for every lookup, so the field assignment right after each lookup is
    // what keeps the view reachable.
    View view;
    // findRequiredView throws IllegalStateException if the id is absent from source, so a layout
    // lacking any of these fourteen views fails here; the quoted text names the handler in that
    // error message.
    view = Utils.findRequiredView(source, 2131362050, "method 'btnSettingClicked'");
    view2131362050 = view;
    // The debouncing base class drops a click that arrives before the main thread re-enables
    // clicks, so a double tap calls btnSettingClicked once. The clicked view passed to doClick is
    // ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View variant0) {
        // target here is the final constructor parameter captured by the listener, not the field.
        // The call would therefore still reach the activity after unbind nulls the field, which is
        // why unbind removes the listener itself.
        target.btnSettingClicked();
      }
    });
    // The remaining thirteen views follow the same lookup, store, listener pattern. If a later
    // lookup throws, views looked up earlier keep their listeners, since nothing is undone on
    // error.
    view = Utils.findRequiredView(source, 2131362032, "method 'btnPremiumClicked'");
    view2131362032 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View variant0) {
        target.btnPremiumClicked();
      }
    });
    view = Utils.findRequiredView(source, 2131362045, "method 'btnSaleOffClicked'");
    view2131362045 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View variant0) {
        target.btnSaleOffClicked();
      }
    });
    view = Utils.findRequiredView(source, 2131362027, "method 'btnInternalStorageClicked'");
    view2131362027 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View variant0) {
        target.btnInternalStorageClicked();
      }
    });
    view = Utils.findRequiredView(source, 2131362044, "method 'btnSDCardClicked'");
    view2131362044 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View variant0) {
        target.btnSDCardClicked();
      }
    });
    view = Utils.findRequiredView(source, 2131362040, "method 'btnRateUsClicked'");
    view2131362040 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View variant0) {
        target.btnRateUsClicked();
      }
    });
    view = Utils.findRequiredView(source, 2131362060, "method 'btnUpdateClicked'");
    view2131362060 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View variant0) {
        target.btnUpdateClicked();
      }
    });
    view = Utils.findRequiredView(source, 2131362031, "method 'btnPhotoClicked'");
    view2131362031 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View variant0) {
        target.btnPhotoClicked();
      }
    });
    view = Utils.findRequiredView(source, 2131362063, "method 'btnVideoClicked'");
    view2131362063 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View variant0) {
        target.btnVideoClicked();
      }
    });
    view = Utils.findRequiredView(source, 2131361994, "method 'btnAudioClicked'");
    view2131361994 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View variant0) {
        target.btnAudioClicked();
      }
    });
    view = Utils.findRequiredView(source, 2131362041, "method 'btnRemoveDuplicateClicked'");
    view2131362041 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View variant0) {
        target.btnRemoveDuplicateClicked();
      }
    });
    view = Utils.findRequiredView(source, 2131362026, "method 'btnHistoryClicked'");
    view2131362026 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View variant0) {
        target.btnHistoryClicked();
      }
    });
    view = Utils.findRequiredView(source, 2131362057, "method 'btnSupportClicked'");
    view2131362057 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View variant0) {
        target.btnSupportClicked();
      }
    });
    view = Utils.findRequiredView(source, 2131361996, "method 'btnCheckProgressClicked'");
    view2131361996 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View variant0) {
        target.btnCheckProgressClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call throws instead of doing nothing. Nulling target first marks the binder as
    // used, so any later call hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener drops the anonymous listener, which captured the activity, from the
    // view; nulling the field then drops this binder's own reference to the view.
    view2131362050.setOnClickListener(null);
    view2131362050 = null;
    view2131362032.setOnClickListener(null);
    view2131362032 = null;
    view2131362045.setOnClickListener(null);
    view2131362045 = null;
    view2131362027.setOnClickListener(null);
    view2131362027 = null;
    view2131362044.setOnClickListener(null);
    view2131362044 = null;
    view2131362040.setOnClickListener(null);
    view2131362040 = null;
    view2131362060.setOnClickListener(null);
    view2131362060 = null;
    view2131362031.setOnClickListener(null);
    view2131362031 = null;
    view2131362063.setOnClickListener(null);
    view2131362063 = null;
    view2131361994.setOnClickListener(null);
    view2131361994 = null;
    view2131362041.setOnClickListener(null);
    view2131362041 = null;
    view2131362026.setOnClickListener(null);
    view2131362026 = null;
    view2131362057.setOnClickListener(null);
    view2131362057 = null;
    view2131361996.setOnClickListener(null);
    view2131361996 = null;
  }
}
