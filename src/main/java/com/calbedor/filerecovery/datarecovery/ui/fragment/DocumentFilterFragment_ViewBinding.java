/*
 * Wires twelve views of the fragment's layout to handler methods on the fragment. The constructor
 * looks up each view by id under the source view and stores it in its own field. It then installs
 * a ClickListener on that view whose doClick calls one no-argument method on the target. unbind
 * must run only once after construction; it drops the fragment reference and removes all twelve
 * listeners so the views stop calling back into the fragment.
 */
package com.calbedor.filerecovery.datarecovery.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import util.ClickListener;
import util.ViewUtils;

public class DocumentFilterFragment_ViewBinding implements Unbinder {
  /**
   * unbind nulls this field, and unbind also uses it as the marker that the binding has already
   * been cleared.
   */
  public DocumentFilterFragment target;

  /**
   * Each view field keeps its looked-up view only so unbind can detach the listener later. The
   * number in the field name is the id the view was found with.
   */
  public View view2131296385;

  public View view2131296403;

  public View view2131296404;

  public View view2131296414;

  public View view2131296416;

  public View view2131296420;

  public View view2131296423;

  public View view2131296405;

  public View view2131296406;

  public View view2131296421;

  public View view2131296396;

  public View view2131296447;

  @UiThread
  public DocumentFilterFragment_ViewBinding(final DocumentFilterFragment target, View source) {
    this.target = target;

    View view;
    view = ViewUtils.findRequiredView(source, 2131296385, "method 'btnCloseClicked'");
    view2131296385 = view;
    // The anonymous listeners capture the constructor parameter target, not the field. Nulling the
    // field in unbind therefore does not stop them; only removing each listener does.
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.btnCloseClicked();
      }
    });
    view = ViewUtils.findRequiredView(source, 2131296403, "method 'btnFilterDOCClicked'");
    view2131296403 = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.btnFilterDOCClicked();
      }
    });
    view = ViewUtils.findRequiredView(source, 2131296404, "method 'btnFilterDOCXClicked'");
    view2131296404 = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.btnFilterDOCXClicked();
      }
    });
    view = ViewUtils.findRequiredView(source, 2131296414, "method 'btnFilterPDFClicked'");
    view2131296414 = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.btnFilterPDFClicked();
      }
    });
    view = ViewUtils.findRequiredView(source, 2131296416, "method 'btnFilterPPTClicked'");
    view2131296416 = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.btnFilterPPTClicked();
      }
    });
    view = ViewUtils.findRequiredView(source, 2131296420, "method 'btnFilterTXTClicked'");
    view2131296420 = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.btnFilterTXTClicked();
      }
    });
    view = ViewUtils.findRequiredView(source, 2131296423, "method 'btnFilterXLSClicked'");
    view2131296423 = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.btnFilterXLSClicked();
      }
    });
    // The date, from, to, filter, reset and close ids are the same ones
    // ZipFilterFragment_ViewBinding looks up, and they map to handlers of the same names there.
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
    // On a second call target is already null, so the method throws here instead of reaching the
    // view fields, which are null by then and would fail with a NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each view's listener holds the fragment through the captured parameter. If a view outlives
    // this binding, leaving its listener set would keep the fragment reachable, so every listener
    // is cleared along with its field.
    view2131296385.setOnClickListener(null);
    view2131296385 = null;
    view2131296403.setOnClickListener(null);
    view2131296403 = null;
    view2131296404.setOnClickListener(null);
    view2131296404 = null;
    view2131296414.setOnClickListener(null);
    view2131296414 = null;
    view2131296416.setOnClickListener(null);
    view2131296416 = null;
    view2131296420.setOnClickListener(null);
    view2131296420 = null;
    view2131296423.setOnClickListener(null);
    view2131296423 = null;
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
