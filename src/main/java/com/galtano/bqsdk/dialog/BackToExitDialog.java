/*
 * Shows a bottom sheet that asks the user to confirm leaving the app, and may carry a native ad.
 * Remote membership config and a Firebase remote config value set the ad's look and reload
 * behaviour. onCreate builds the view, decides whether to load the ad and wires the two buttons.
 * The exit button hands control to the listener given through setOnExitListener, so that listener
 * must be set before the user can tap exit.
 */
package com.galtano.bqsdk.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;

import com.galtano.bqsdk.activity.BQBaseActivity;
import com.galtano.bqsdk.admob.NativeAdManager;
import com.galtano.bqsdk.constants.BConstants;
import com.galtano.bqsdk.databinding.DialogBackToExitBinding;
import com.galtano.bqsdk.firebase.FirebaseUtils;
import com.galtano.bqsdk.membership.MemberShipNativeAdsResponse;
import com.galtano.bqsdk.membership.MemberShipResponse;
import com.galtano.bqsdk.membership.NativeStyle;
import com.galtano.bqsdk.share.SharePreferenceManager;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class BackToExitDialog extends BottomSheetDialog {
    DialogBackToExitBinding binding;
    BQBaseActivity activity;
    OnExitListener onExitListener;

    /**
     * The activity is kept apart from the context because the ad loader and the cached native ads
     * are taken from it.
     */
    public BackToExitDialog(@NonNull Context context, BQBaseActivity activity) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DialogBackToExitBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setCancelable(true);

        MemberShipNativeAdsResponse nativeAdsResponse = MemberShipResponse.getInstance().getNativeAdsResponse(BConstants.NATIVE_CONFIG, "back_to_exit");
        // The ad loads only when a config entry exists, is enabled and the user is not a VIP
        // member; in any other case the ad area is hidden.
        if (nativeAdsResponse != null && nativeAdsResponse.isShow() && !SharePreferenceManager.getInstance(activity).isVipMember()){
            String style = nativeAdsResponse.getStyle();
            NativeStyle nativeType = MemberShipResponse.getInstance().getNativeType(style);
            boolean isAdChoiceSmallStyle = "smart".equals(style) || "smart_2".equals(style);
            // The "lag_3" style gets two AdChoices slots, and every other style gets one.
            int numberAdChoice = "lag_3".equals(style) ? 2 : 1;
            // Any remote value other than COOLDOWN_RELOAD_AFTER, compared ignoring case, falls
            // back to TTL_REUSE_WITHIN.
            NativeAdManager.NativeReloadPolicy reloadPolicy = "COOLDOWN_RELOAD_AFTER".equalsIgnoreCase(FirebaseUtils.getInstance().getString("bq_native_policy")) ?
                    NativeAdManager.NativeReloadPolicy.COOLDOWN_RELOAD_AFTER : NativeAdManager.NativeReloadPolicy.TTL_REUSE_WITHIN;
            // A negative reload time is clamped to zero, and the final flag is true only for the
            // "smart_2" style.
            NativeAdManager.loadAndShowAdAdsChoiceV2(activity, nativeAdsResponse.getAdUnitId(), nativeType, activity.getNativeAds(nativeType), binding.adViewContainer, Math.max(0L, nativeAdsResponse.getTimeReload()), numberAdChoice, isAdChoiceSmallStyle, binding.adContainerView, reloadPolicy,"smart_2".equals(style));
        }else {
            binding.adContainerView.setVisibility(View.GONE);
        }

        binding.btnDialogExCancel.setOnClickListener(v -> {
            dismiss();
        });


        binding.btnDialogExExit.setOnClickListener(v -> {
            // The listener runs before dismiss, so it is called while the dialog is still open.
            onExitListener.exitApp();
            dismiss();
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Ensure that the dialog takes full width
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setOnExitListener(OnExitListener onExitListener) {
        this.onExitListener = onExitListener;
    }

    public interface OnExitListener{
        void exitApp();
    }
}
