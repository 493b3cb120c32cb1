/*
 * Binds the two buttons of the video reward dialog for ButterKnife and releases them on unbind.
 */
package com.calbedor.filerecovery.datarecovery.ui.dialog;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.calbedor.filerecovery.datarecovery.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Connects btnClose and btnWatchAds to their handlers. Each handler only arms a ripple
 * listener, so the listener callbacks and dismissal happen after the ripple ends.
 */
public class RewardRecoverVideoDialog_ViewBinding implements Unbinder {
    /**
     * Stored so unbind can remove the click listener and let go of the view.
     */
    public View btnCloseView;
    public View btnWatchAdsView;

    @UiThread
    public RewardRecoverVideoDialog_ViewBinding(final RewardRecoverVideoDialog target, View source) {
        // findRequiredView throws, citing btnCloseClicked, when btnClose is missing from the
        // layout, so the error shows up at bind time.
        btnCloseView = Utils.findRequiredView(source, R.id.btnClose, "method 'btnCloseClicked'");
        // Debounced, so tapping twice in quick succession still calls btnCloseClicked once.
        btnCloseView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btnCloseClicked();
            }
        });
        btnWatchAdsView = Utils.findRequiredView(source, R.id.btnWatchAds, "method 'btnWatchAdsClicked'");
        btnWatchAdsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btnWatchAdsClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // Clearing the listener before dropping the reference keeps later taps from reaching the
        // unbound dialog.
        btnCloseView.setOnClickListener(null);
        btnCloseView = null;
        btnWatchAdsView.setOnClickListener(null);
        btnWatchAdsView = null;
    }
}
