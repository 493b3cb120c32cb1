/*
 * Binds eleven views of the fragment's layout to click handlers on the fragment, one no-argument
 * method per view. The constructor finds each view by id under the source view, stores it, and
 * sets a ClickListener that forwards doClick to the target. Six of the ids and handler names match
 * DocumentFilterFragment_ViewBinding, and the other five differ. unbind is valid only once, and it
 * releases the fragment and every listener.
 */
package com.calbedor.filerecovery.datarecovery.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import util.ClickListener;
import util.ViewUtils;

public class ZipFilterFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null value is how a repeated unbind call is detected.
   */
  public ZipFilterFragment target;

  /**
   * Each view field exists so that unbind can find its view and remove the listener. The field
   * name carries the id used to look the view up.
   */
  public View view2131296385;

  public View view2131296424;

  public View view2131296417;

  public View view2131296398;

  public View view2131296418;

  public View view2131296402;

  public View view2131296405;

  public View view2131296406;

  public View view2131296421;

  public View view2131296396;

  public View view2131296447;

  @UiThread
  public ZipFilterFragment_ViewBinding(final ZipFilterFragment target, View source) {
    this.target = target;

    View view;
    view = ViewUtils.findRequiredView(source, 2131296385, "method 'btnCloseClicked'");
    view2131296385 = view;
    // The listener calls the final constructor parameter rather than the target field, so it keeps
    // reaching the fragment until it is removed from its view.
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.btnCloseClicked();
      }
    });
    view = ViewUtils.findRequiredView(source, 2131296424, "method 'btnFilterZIPClicked'");
    view2131296424 = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.btnFilterZIPClicked();
      }
    });
    view = ViewUtils.findRequiredView(source, 2131296417, "method 'btnFilterRARClicked'");
    view2131296417 = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.btnFilterRARClicked();
      }
    });
    view = ViewUtils.findRequiredView(source, 2131296398, "method 'btnFilter7ZClicked'");
    view2131296398 = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.btnFilter7ZClicked();
      }
    });
    view = ViewUtils.findRequiredView(source, 2131296418, "method 'btnFilterTARClicked'");
    view2131296418 = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.btnFilterTARClicked();
      }
    });
    view = ViewUtils.findRequiredView(source, 2131296402, "method 'btnFilterBR2Clicked'");
    view2131296402 = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.btnFilterBR2Clicked();
      }
    });
    // From here on, the date, from, to, filter and reset wiring uses the same ids and handler
    // names as the document filter binding.
    view = ViewUtils.findRequiredView(source, 2131296405, "method 'btnFilterDateClicked'");
    view2131296405 = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.btnFilterDateClicked();
      }
    });
    view = ViewUtils.findRequiredView(source, 2131296406, "method 'btnFilterFromClicked'");
    view2131296406 = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.btnFilterFromClicked();
      }
    });
    view = ViewUtils.findRequiredView(source, 2131296421, "method 'btnFilterToClicked'");
    view2131296421 = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.btnFilterToClicked();
      }
    });
    view = ViewUtils.findRequiredView(source, 2131296396, "method 'btnFilterClicked'");
    view2131296396 = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.btnFilterClicked();
      }
    });
    view = ViewUtils.findRequiredView(source, 2131296447, "method 'btnResetClicked'");
    view2131296447 = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.btnResetClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The check happens before any view field is used, so a repeated call ends with
    // IllegalStateException rather than a NullPointerException on the already-nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener breaks the link from a view back to the fragment. Nulling each field
    // then releases the view from this binding.
    view2131296385.setOnClickListener(null);
    view2131296385 = null;
    view2131296424.setOnClickListener(null);
    view2131296424 = null;
    view2131296417.setOnClickListener(null);
    view2131296417 = null;
    view2131296398.setOnClickListener(null);
    view2131296398 = null;
    view2131296418.setOnClickListener(null);
    view2131296418 = null;
    view2131296402.setOnClickListener(null);
    view2131296402 = null;
    view2131296405.setOnClickListener(null);
    view2131296405 = null;
    view2131296406.setOnClickListener(null);
    view2131296406 = null;
    view2131296421.setOnClickListener(null);
    view2131296421 = null;
    view2131296396.setOnClickListener(null);
    view2131296396 = null;
    view2131296447.setOnClickListener(null);
    view2131296447 = null;
  }
}
