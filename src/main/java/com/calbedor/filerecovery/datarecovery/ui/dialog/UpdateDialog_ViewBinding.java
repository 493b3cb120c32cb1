/*
 * Wires the update dialog's two buttons, found by id in the root view, to its handler methods
 * through debouncing click listeners. unbind removes those listeners and clears the references.
 */
package com.calbedor.filerecovery.datarecovery.ui.dialog;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbedor.filerecovery.datarecovery.R;

public class UpdateDialog_ViewBinding implements Unbinder {
    public View closeButton;
    public View updateButton;

    @UiThread
    public UpdateDialog_ViewBinding(UpdateDialog target, View source) {

        // Throws, naming the handler, if btnClose is missing from the layout.
        closeButton = Utils.findRequiredView(source, R.id.btnClose, "method 'btnCloseClicked'");
        closeButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnCloseClicked();
            }
        });

        updateButton = Utils.findRequiredView(source, R.id.btnUpdate, "method 'btnUpdateClicked'");
        updateButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnUpdateClicked();
            }
        });

    }

    /**
     * Intended for a single call, because it leaves both fields null.
     */
    @Override
    public void unbind() {
        closeButton.setOnClickListener(null);
        closeButton = null;
        updateButton.setOnClickListener(null);
        updateButton = null;
    }
}
