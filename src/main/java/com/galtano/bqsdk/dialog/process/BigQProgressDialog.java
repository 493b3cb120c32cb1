package com.galtano.bqsdk.dialog.process;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.galtano.bqsdk.R;

/**
 * A modal "please wait" dialog over an activity: a Lottie animation chosen by style and a title.
 * The dialog is built on its first show.
 */
public class BigQProgressDialog {
    public static final String STYLE_LOADING_BARS = "STYLE_LOADING_BARS";
    public static final String STYLE_LOADING_CIRCLE = "STYLE_LOADING_CIRCLE";

    private final Activity activity;
    private Dialog dialog;
    private String title = "";
    private String style = STYLE_LOADING_CIRCLE;
    private boolean cancelable = true;

    public BigQProgressDialog(Activity activity) {
        this.activity = activity;
    }

    public void addTitle(String title) {
        this.title = title;
        if (dialog != null) {
            ((TextView) dialog.findViewById(R.id.tv_loading)).setText(title);
        }
    }

    public void setStyle(String style) {
        this.style = style;
        if (dialog != null) {
            ((LottieAnimationView) dialog.findViewById(R.id.lottie)).setAnimation(animationFor(style));
        }
    }

    public void isCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        if (dialog != null) {
            dialog.setCancelable(cancelable);
        }
    }

    public void showDialog() {
        if (dialog == null) {
            dialog = new Dialog(activity);
            dialog.setContentView(R.layout.bgsdk_dialog_loading);
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            ((TextView) dialog.findViewById(R.id.tv_loading)).setText(title);
            ((LottieAnimationView) dialog.findViewById(R.id.lottie)).setAnimation(animationFor(style));
            dialog.setCancelable(cancelable);
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /** Shows on the UI thread, and only while the activity is neither finishing nor destroyed. */
    public void showDialogSafely(Activity host) {
        host.runOnUiThread(() -> {
            if (!host.isFinishing() && !host.isDestroyed()) {
                showDialog();
            }
        });
    }

    /** Dismisses on the UI thread; a window that is already gone is ignored. */
    public void dismissDialogSafely(Activity host) {
        host.runOnUiThread(() -> {
            try {
                dismissDialog();
            } catch (IllegalArgumentException ignored) {
                // The dialog's window was already detached from the activity.
            }
        });
    }

    private static int animationFor(String style) {
        return STYLE_LOADING_BARS.equals(style) ? R.raw.loadingbars : R.raw.loadingcircle;
    }
}
