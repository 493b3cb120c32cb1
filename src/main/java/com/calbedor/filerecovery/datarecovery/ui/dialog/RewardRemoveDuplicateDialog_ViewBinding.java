package com.calbedor.filerecovery.datarecovery.ui.dialog;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.calbedor.filerecovery.datarecovery.R;

import binder.ClickListener;
import binder.ViewFinder;

/**
 * Connects btn_close and btn_watch_ads to their handlers. Each handler only arms a ripple
 * listener, so the listener callbacks and dismissal happen after the ripple ends.
 */
public class RewardRemoveDuplicateDialog_ViewBinding implements Unbinder {
    public View btnCloseView;
    public View btnWatchAdsView;

    @UiThread
    public RewardRemoveDuplicateDialog_ViewBinding(final RewardRemoveDuplicateDialog target, View source) {
        btnCloseView = ViewFinder.findView(source, R.id.btn_close, "method 'btnCloseClicked'");
        btnCloseView.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View v) {
                target.btnCloseClicked();
            }
        });
        btnWatchAdsView = ViewFinder.findView(source, R.id.btn_watch_ads, "method 'btnWatchAdsClicked'");
        btnWatchAdsView.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View v) {
                target.btnWatchAdsClicked();
            }
        });
    }
}
