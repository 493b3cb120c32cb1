/*
 * A dialog over an activity that shows one text message from loading_dialog on a transparent
 * window. The message can be set before or after the view exists.
 */
package com.galtano.bqsdk.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.galtano.bqsdk.R;

/**
 * A small progress dialog with a message (BQBaseActivity.showProgressDialog).
 */
public class LoadingDialog extends Dialog {
    /**
     * Holds the text until onCreate creates messageView. It starts as "", so an unset message
     * shows nothing.
     */
    private String message = "";
    private TextView messageView;

    public LoadingDialog(@NonNull Activity activity) {
        super(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loading_dialog);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        messageView = findViewById(R.id.tvMessage);
        messageView.setText(message);
    }

    public void setMessage(String message) {
        this.message = message;
        // messageView is null until onCreate runs on first show, so earlier calls only store the
        // text for onCreate to apply.
        if (messageView != null) {
            messageView.setText(message);
        }
    }
}
