/*
 * Shows an offer to recover all photos by watching an ad, or to close it, and the back key cannot
 * cancel it. onCreate logs a screen view and starts the move animation on ivMove. Each button acts
 * only after its ripple completes, calling the listener before dismissing. Only the watch-ad path
 * logs a click event.
 */
package com.calbedor.filerecovery.datarecovery.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import util.AdEventLogger;
import util.UiHelper;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calbedor.filerecovery.datarecovery.databinding.DialogRewardRecoverPhotoBinding;

public class RewardRecoverPhotoDialog extends Dialog {
    public DialogRewardRecoverPhotoBinding binding;

    /**
     * May be null; the handlers then skip the callback but still dismiss.
     */
    public final RewardPhotoListener listener;

    public interface RewardPhotoListener {
        void onWatchAds();
        void onClose();
    }

    public RewardRecoverPhotoDialog(Context context, RewardPhotoListener listener) {
        super(context, 2131886318);
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DialogRewardRecoverPhotoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Back presses and outside touches are ignored, so the user must pick one of the two
        // buttons.
        setCancelable(false);
        ButterKnife.bind(this, binding.getRoot());
        AdEventLogger.logScreenView("reward_recover_photo", "dialog");
        UiHelper.startMoveAnimation(binding.ivMove);
    }

    @OnClick
    public void btnWatchAdsClicked() {
        binding.btnWatchAds.setOnRippleCompleteListener(rippleView -> {
            AdEventLogger.logClick("reward_recover_photo", "dialog", "btn_recover_all_photo_ad");
            if (listener != null) {
                listener.onWatchAds();
            }
            dismiss();
        });
    }

    @OnClick
    public void btnCloseClicked() {
        binding.btnClose.setOnRippleCompleteListener(rippleView -> {
            if (listener != null) {
                listener.onClose();
            }
            dismiss();
        });
    }
}
