/*
 * Constructed when AppReviewDialog.onCreate calls ButterKnife.bind. It looks up the seven buttons
 * by id in the dialog's root and forwards each debounced tap to the dialog method named in its
 * lookup message. That method then waits on the button's ripple before acting. The fields keep the
 * found views reachable after construction.
 */
package com.calbedor.filerecovery.datarecovery.ui.dialog;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.calbedor.filerecovery.datarecovery.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AppReviewDialog_ViewBinding implements Unbinder {
    public View btnClose;
    public View btnSubmit;
    public View btnRate1;
    public View btnRate2;
    public View btnRate3;
    public View btnRate4;
    public View btnRate5;

    @UiThread
    public AppReviewDialog_ViewBinding(final AppReviewDialog target, View view) {
        // findRequiredView throws, naming the method, if the id is missing from the layout, so a
        // layout change fails at bind time.
        btnClose = Utils.findRequiredView(view, R.id.btnClose, "method 'btnCloseClicked'");
        // The debouncing listener drops repeat taps that arrive before it re-enables, which limits
        // duplicate handler calls.
        btnClose.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.btnCloseClicked();
            }
        });

        // Submit's own ripple check then decides between the prompt, the report and dismiss.
        btnSubmit = Utils.findRequiredView(view, R.id.btnSubmit, "method 'btnSubmitClicked'");
        btnSubmit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.btnSubmitClicked();
            }
        });

        // btnRateN must map to btnRateNClicked. Crossing them would record a different rating
        // than the star tapped.
        btnRate1 = Utils.findRequiredView(view, R.id.btnRate1, "method 'btnRate1Clicked'");
        btnRate1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.btnRate1Clicked();
            }
        });

        btnRate2 = Utils.findRequiredView(view, R.id.btnRate2, "method 'btnRate2Clicked'");
        btnRate2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.btnRate2Clicked();
            }
        });

        btnRate3 = Utils.findRequiredView(view, R.id.btnRate3, "method 'btnRate3Clicked'");
        btnRate3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.btnRate3Clicked();
            }
        });

        // Rating 4 is the high-rating threshold, so this mapping decides whether submit reports
        // true.
        btnRate4 = Utils.findRequiredView(view, R.id.btnRate4, "method 'btnRate4Clicked'");
        btnRate4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.btnRate4Clicked();
            }
        });

        // The last of the five star lookups; all of them must exist in the layout or construction
        // throws.
        btnRate5 = Utils.findRequiredView(view, R.id.btnRate5, "method 'btnRate5Clicked'");
        btnRate5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.btnRate5Clicked();
            }
        });
    }

    @Override
    public void unbind() {

    }
}
