/*
 * Bare Dialog subclass, constructible only from this package or from subclasses.
 */
package com.calbedor.filerecovery.datarecovery.ui.dialog;

import android.app.Dialog;

public class RefundSuccessDialog extends Dialog {
    protected RefundSuccessDialog() {
        super(null);
    }
}
