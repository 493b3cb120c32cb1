/*
 * Connects the photo filter sheet's twelve buttons to their PhotoFilterFragment click methods. The
 * constructor looks up each view by id in the inflated layout and installs a debouncing listener
 * that calls the matching method. unbind removes every listener and drops the references.
 * findRequiredView throws if an id is absent, so the layout must contain all twelve ids. The
 * fragment's handlers run only through these listeners, and each handler then arms its
 * ripple-complete action.
 */
package com.calbedor.filerecovery.datarecovery.ui.fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbedor.filerecovery.datarecovery.R;

public class PhotoFilterFragment_ViewBinding implements Unbinder {
    /**
     * Each view is kept in a field so that unbind can clear the same views that were wired here.
     */
    public View btnCloseView;
    public View btnFilterJPGView;
    public View btnFilterJPEGView;
    public View btnFilterPNGView;
    public View btnFilterBMGView;
    public View btnFilterGIFView;
    public View btnFilterTIFView;
    public View btnFilterDateView;
    public View btnFilterFromView;
    public View btnFilterToView;
    public View btnFilterView;
    public View btnResetView;

    /**
     * Must run on the main thread because it sets listeners on views.
     */
    @UiThread
    public PhotoFilterFragment_ViewBinding(final PhotoFilterFragment target, View source) {
        // The description string goes into the exception message when the id is missing from the
        // layout.
        btnCloseView = Utils.findRequiredView(source, R.id.btnClose, "method 'btnCloseClicked'");
        // DebouncingOnClickListener ignores a click that arrives before the previous one's posted
        // reset has run, which blocks rapid double taps.
        btnCloseView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btnCloseClicked();
            }
        });

        btnFilterJPGView = Utils.findRequiredView(source, R.id.btnFilterJPG, "method 'btnFilterJPGClicked'");
        btnFilterJPGView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btnFilterJPGClicked();
            }
        });

        btnFilterJPEGView = Utils.findRequiredView(source, R.id.btnFilterJPEG, "method 'btnFilterJPEGClicked'");
        btnFilterJPEGView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btnFilterJPEGClicked();
            }
        });

        btnFilterPNGView = Utils.findRequiredView(source, R.id.btnFilterPNG, "method 'btnFilterPNGClicked'");
        btnFilterPNGView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btnFilterPNGClicked();
            }
        });

        btnFilterBMGView = Utils.findRequiredView(source, R.id.btnFilterBMG, "method 'btnFilterBMGClicked'");
        btnFilterBMGView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btnFilterBMGClicked();
            }
        });

        btnFilterGIFView = Utils.findRequiredView(source, R.id.btnFilterGIF, "method 'btnFilterGIFClicked'");
        btnFilterGIFView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btnFilterGIFClicked();
            }
        });

        btnFilterTIFView = Utils.findRequiredView(source, R.id.btnFilterTIF, "method 'btnFilterTIFClicked'");
        btnFilterTIFView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btnFilterTIFClicked();
            }
        });

        btnFilterDateView = Utils.findRequiredView(source, R.id.btnFilterDate, "method 'btnFilterDateClicked'");
        btnFilterDateView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btnFilterDateClicked();
            }
        });

        // The fragment disables the From and To buttons while the date filter is off, so these two
        // listeners get no clicks in that state.
        btnFilterFromView = Utils.findRequiredView(source, R.id.btnFilterFrom, "method 'btnFilterFromClicked'");
        btnFilterFromView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btnFilterFromClicked();
            }
        });

        btnFilterToView = Utils.findRequiredView(source, R.id.btnFilterTo, "method 'btnFilterToClicked'");
        btnFilterToView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btnFilterToClicked();
            }
        });

        // Apply and Reset are the only two buttons whose methods post an EventBus event before
        // closing the sheet.
        btnFilterView = Utils.findRequiredView(source, R.id.btnFilter, "method 'btnFilterClicked'");
        btnFilterView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btnFilterClicked();
            }
        });

        btnResetView = Utils.findRequiredView(source, R.id.btnReset, "method 'btnResetClicked'");
        btnResetView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btnResetClicked();
            }
        });
    }

    /**
     * Each listener is cleared before its field is nulled. This stops the anonymous listeners,
     * which capture the target fragment, from keeping it reachable through the views.
     */
    @Override
    public void unbind() {
        btnCloseView.setOnClickListener(null);
        btnCloseView = null;
        btnFilterJPGView.setOnClickListener(null);
        btnFilterJPGView = null;
        btnFilterJPEGView.setOnClickListener(null);
        btnFilterJPEGView = null;
        btnFilterPNGView.setOnClickListener(null);
        btnFilterPNGView = null;
        btnFilterBMGView.setOnClickListener(null);
        btnFilterBMGView = null;
        btnFilterGIFView.setOnClickListener(null);
        btnFilterGIFView = null;
        btnFilterTIFView.setOnClickListener(null);
        btnFilterTIFView = null;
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
