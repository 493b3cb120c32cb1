/*
 * Wires the ten buttons of VideoFilterFragment to its @OnClick methods. The constructor finds each
 * view in the inflated root by resource id and attaches a debouncing listener that calls the
 * matching method on the fragment. unbind detaches every listener and drops the view references.
 */
package com.calbedor.filerecovery.datarecovery.ui.fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class VideoFilterFragment_ViewBinding implements Unbinder {
  /**
   * Kept as fields so unbind can remove the listeners again.
   */
  public View btnCloseView;
  public View btnFilterMP4View;
  public View btnFilter3GPView;
  public View btnFilterAVIView;
  public View btnFilterMOVView;
  public View btnFilterDateView;
  public View btnFilterFromView;
  public View btnFilterToView;
  public View btnFilterView;
  public View btnResetView;

  @UiThread
  public VideoFilterFragment_ViewBinding(final VideoFilterFragment target, View source) {
    // findRequiredView throws if the id is absent from the layout; the description string names
    // the method in that error.
    btnCloseView = Utils.findRequiredView(source, 2131296389, "method 'btnCloseClicked'");
    // DebouncingOnClickListener ignores clicks that follow another too quickly, so a double tap
    // reaches btnCloseClicked once.
    btnCloseView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnCloseClicked();
      }
    });
    btnFilterMP4View = Utils.findRequiredView(source, 2131296412, "method 'btnFilterMP4Clicked'");
    btnFilterMP4View.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnFilterMP4Clicked();
      }
    });
    btnFilter3GPView = Utils.findRequiredView(source, 2131296400, "method 'btnFilter3GPClicked'");
    btnFilter3GPView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnFilter3GPClicked();
      }
    });
    btnFilterAVIView = Utils.findRequiredView(source, 2131296402, "method 'btnFilterAVIClicked'");
    btnFilterAVIView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnFilterAVIClicked();
      }
    });
    btnFilterMOVView = Utils.findRequiredView(source, 2131296410, "method 'btnFilterMOVClicked'");
    btnFilterMOVView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnFilterMOVClicked();
      }
    });
    btnFilterDateView = Utils.findRequiredView(source, 2131296404, "method 'btnFilterDateClicked'");
    btnFilterDateView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnFilterDateClicked();
      }
    });
    btnFilterFromView = Utils.findRequiredView(source, 2131296405, "method 'btnFilterFromClicked'");
    btnFilterFromView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnFilterFromClicked();
      }
    });
    btnFilterToView = Utils.findRequiredView(source, 2131296415, "method 'btnFilterToClicked'");
    btnFilterToView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnFilterToClicked();
      }
    });
    // This is the Apply button, which leads to FilterFileEvent being posted.
    btnFilterView = Utils.findRequiredView(source, 2131296399, "method 'btnFilterClicked'");
    btnFilterView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnFilterClicked();
      }
    });
    // This is the Reset button, which leads to ResetFilterFileEvent being posted.
    btnResetView = Utils.findRequiredView(source, 2131296435, "method 'btnResetClicked'");
    btnResetView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnResetClicked();
      }
    });
  }

  @Override
  public void unbind() {
      // Call unbind once: after it, the fields are null and a second call would throw.
      btnCloseView.setOnClickListener(null);
      btnCloseView = null;
      btnFilterMP4View.setOnClickListener(null);
      btnFilterMP4View = null;
      btnFilter3GPView.setOnClickListener(null);
      btnFilter3GPView = null;
      btnFilterAVIView.setOnClickListener(null);
      btnFilterAVIView = null;
      btnFilterMOVView.setOnClickListener(null);
      btnFilterMOVView = null;
      btnFilterDateView.setOnClickListener(null);
      btnFilterDateView = null;
      btnFilterFromView.setOnClickListener(null);
      btnFilterFromView = null;
      btnFilterToView.setOnClickListener(null);
      btnFilterToView = null;
      btnFilterView.setOnClickListener(null);
      btnFilterView = null;
      btnResetView.setOnClickListener(null);
      btnResetView = null;
  }
}
