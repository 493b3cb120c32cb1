/*
 * A dialog that shows bgsdk_dialog_ads_loading on a transparent window and cannot be closed by
 * back press or outside touch, so only a dismiss call removes it.
 */
package com.galtano.bqsdk.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.galtano.bqsdk.R;

/**
 * Shown while a rewarded ad loads before it is shown (RewardedAdManager).
 */
public class LoadingAdsDialog extends Dialog {
    public LoadingAdsDialog(@NonNull Activity activity) {
        super(activity);
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bgsdk_dialog_ads_loading);
        if (getWindow() != null) {
            // Replaces the default window background so that only the layout's own drawing shows.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
