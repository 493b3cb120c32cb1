/*
 * Bare Dialog subclass; the protected constructor restricts creation to this package and
 * subclasses.
 */
package com.calbedor.filerecovery.datarecovery.ui.dialog;

import android.app.Dialog;

public class RefundDialog extends Dialog {
    protected RefundDialog() {
        super(null);
    }
}
