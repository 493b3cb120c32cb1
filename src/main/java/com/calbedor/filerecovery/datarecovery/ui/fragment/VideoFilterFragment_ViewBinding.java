package com.calbedor.filerecovery.datarecovery.ui.fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import bindutil.ClickListener;
import bindutil.ViewFinder;

/**
 * Wires each clickable view in the sheet to its handler on the fragment; the constructor is marked
 * to run on the UI thread.
 */
public class VideoFilterFragment_ViewBinding implements Unbinder {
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
    // The string passed with each id names the handler method it serves. Each listener is attached
    // to the view just found.
    btnCloseView = ViewFinder.findRequiredView(source, 2131296389, "method 'btnCloseClicked'");
    // Every click only forwards to the fragment method, which itself defers its work until the
    // ripple completes.
    btnCloseView.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnCloseClicked();
      }
    });
    btnFilterMP4View = ViewFinder.findRequiredView(source, 2131296412, "method 'btnFilterMP4Clicked'");
    btnFilterMP4View.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnFilterMP4Clicked();
      }
    });
    btnFilter3GPView = ViewFinder.findRequiredView(source, 2131296400, "method 'btnFilter3GPClicked'");
    btnFilter3GPView.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnFilter3GPClicked();
      }
    });
    btnFilterAVIView = ViewFinder.findRequiredView(source, 2131296402, "method 'btnFilterAVIClicked'");
    btnFilterAVIView.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnFilterAVIClicked();
      }
    });
    btnFilterMOVView = ViewFinder.findRequiredView(source, 2131296410, "method 'btnFilterMOVClicked'");
    btnFilterMOVView.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnFilterMOVClicked();
      }
    });
    btnFilterDateView = ViewFinder.findRequiredView(source, 2131296404, "method 'btnFilterDateClicked'");
    btnFilterDateView.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnFilterDateClicked();
      }
    });
    btnFilterFromView = ViewFinder.findRequiredView(source, 2131296405, "method 'btnFilterFromClicked'");
    btnFilterFromView.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnFilterFromClicked();
      }
    });
    btnFilterToView = ViewFinder.findRequiredView(source, 2131296415, "method 'btnFilterToClicked'");
    btnFilterToView.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnFilterToClicked();
      }
    });
    // The Apply and Reset buttons go through the same forwarding as the toggles.
    btnFilterView = ViewFinder.findRequiredView(source, 2131296399, "method 'btnFilterClicked'");
    btnFilterView.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnFilterClicked();
      }
    });
    btnResetView = ViewFinder.findRequiredView(source, 2131296435, "method 'btnResetClicked'");
    btnResetView.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnResetClicked();
      }
    });
  }
}
