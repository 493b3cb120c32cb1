/*
 * Connects SubNotification3Activity's two click methods to its close and subscribe views found
 * under the given root, each through a debouncing listener, and keeps the views so unbind can
 * detach them.
 */
package com.calbedor.filerecovery.datarecovery.ui;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.calbedor.filerecovery.datarecovery.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SubNotification3Activity_ViewBinding implements Unbinder {
    public SubNotification3Activity activity;

    public View closeView;

    public View subscribeView;

    @UiThread
    public SubNotification3Activity_ViewBinding(final SubNotification3Activity activity, View source) {
        this.activity = activity;
        // findRequiredView throws if the ID is missing from the layout, putting the method
        // description into its message.
        View closeView = Utils.findRequiredView(source, R.id.btnClose, "method 'btnCloseClicked'");
        this.closeView = closeView;
        closeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.btnCloseClicked();
            }
        });
        View subscribeView = Utils.findRequiredView(source, R.id.btnSubscribeNow, "method 'btnSubscribeNowClicked'");
        this.subscribeView = subscribeView;
        subscribeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.btnSubscribeNowClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // A null activity marks the bindings as already cleared, so a second unbind fails with
        // IllegalStateException.
        if (this.activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.activity = null;
            this.closeView.setOnClickListener(null);
            this.closeView = null;
            this.subscribeView.setOnClickListener(null);
            this.subscribeView = null;
        }
    }
}
