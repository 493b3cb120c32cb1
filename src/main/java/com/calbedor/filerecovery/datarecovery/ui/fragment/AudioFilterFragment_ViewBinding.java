/*
 * Connects the clickable views of the audio filter sheet to the fragment's handler methods when
 * the fragment calls ButterKnife.bind. The constructor looks up each view by id, keeps it in a
 * field, and sets a debouncing click listener that forwards to the matching handler; unbind later
 * removes those listeners and clears the fields. The string passed with each lookup only names the
 * handler, for use in the error raised when an id is absent.
 */
package com.calbedor.filerecovery.datarecovery.ui.fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbedor.filerecovery.datarecovery.R;

public class AudioFilterFragment_ViewBinding implements Unbinder {
    /**
     * Kept so that unbind can detach each listener; each field is non-null from construction until
     * unbind.
     */
    public View btnCloseView;
    public View btnFilterMP3View;
    public View btnFilterWAVView;
    public View btnFilterM4AView;
    public View btnFilterAACView;
    public View btnFilterDateView;
    public View btnFilterFromView;
    public View btnFilterToView;
    public View btnFilterView;
    public View btnResetView;

    @UiThread
    public AudioFilterFragment_ViewBinding(final AudioFilterFragment target, View view) {
        View view1;
        view1 = Utils.findRequiredView(view, R.id.btnClose,
                "method 'btnCloseClicked'");
        btnCloseView = view1;
        // ButterKnife's debouncing listener ignores further clicks on any debounced view until the
        // main loop has finished handling the current one.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.btnCloseClicked();
            }
        });

        view1 = Utils.findRequiredView(view, R.id.btnFilterMP3,
                "method 'btnFilterMP3Clicked'");
        btnFilterMP3View = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.btnFilterMP3Clicked();
            }
        });

        view1 = Utils.findRequiredView(view, R.id.btnFilterWAV,
                "method 'btnFilterWAVClicked'");
        btnFilterWAVView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.btnFilterWAVClicked();
            }
        });

        view1 = Utils.findRequiredView(view, R.id.btnFilterM4A,
                "method 'btnFilterM4AClicked'");
        btnFilterM4AView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.btnFilterM4AClicked();
            }
        });

        view1 = Utils.findRequiredView(view, R.id.btnFilterAAC,
                "method 'btnFilterAACClicked'");
        btnFilterAACView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.btnFilterAACClicked();
            }
        });

        // Wired like the others; whether the from/to buttons can be clicked is decided by
        // setEnabled in the fragment, not here.
        view1 = Utils.findRequiredView(view, R.id.btnFilterDate,
                "method 'btnFilterDateClicked'");
        btnFilterDateView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.btnFilterDateClicked();
            }
        });

        view1 = Utils.findRequiredView(view, R.id.btnFilterFrom,
                "method 'btnFilterFromClicked'");
        btnFilterFromView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.btnFilterFromClicked();
            }
        });

        view1 = Utils.findRequiredView(view, R.id.btnFilterTo,
                "method 'btnFilterToClicked'");
        btnFilterToView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.btnFilterToClicked();
            }
        });

        // The apply and reset buttons are wired the same way; their handlers post the filter
        // events and dismiss the sheet.
        view1 = Utils.findRequiredView(view, R.id.btnFilter,
                "method 'btnFilterClicked'");
        btnFilterView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.btnFilterClicked();
            }
        });

        view1 = Utils.findRequiredView(view, R.id.btnReset,
                "method 'btnResetClicked'");
        btnResetView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.btnResetClicked();
            }
        });

    }

    @Override
    public void unbind() {
        btnCloseView.setOnClickListener(null);
        btnCloseView = null;
        btnFilterMP3View.setOnClickListener(null);
        btnFilterMP3View = null;
        btnFilterWAVView.setOnClickListener(null);
        btnFilterWAVView = null;
        btnFilterM4AView.setOnClickListener(null);
        btnFilterM4AView = null;
        btnFilterAACView.setOnClickListener(null);
        btnFilterAACView = null;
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
