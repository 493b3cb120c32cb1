/*
 * Shows an offer to remove all duplicates by watching an ad, or to close it, and the back key
 * cannot cancel it. onCreate logs a screen view and starts the move animation on ivMove. Each
 * button waits for its ripple to complete, then calls the listener and dismisses, in that order.
 * Only the watch-ad button logs a click event.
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

import com.calbedor.filerecovery.datarecovery.databinding.DialogRewardRemoveDuplicateBinding;

public class RewardRemoveDuplicateDialog extends Dialog {
    public DialogRewardRemoveDuplicateBinding binding;

    /**
     * May be null; then the buttons just dismiss without any callback.
     */
    public final RewardRemoveDuplicateListener listener;


    public interface RewardRemoveDuplicateListener {
        void onWatchAds();
        void onClose();
    }

    public RewardRemoveDuplicateDialog(Context context, RewardRemoveDuplicateListener listener) {
        super(context, 2131886318);
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DialogRewardRemoveDuplicateBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Because it cannot be cancelled, one of the two buttons is the only way out of the
        // dialog.
        setCancelable(false);
        ButterKnife.bind(this, binding.getRoot());
        AdEventLogger.logScreenView("reward_remove_duplicate", "dialog");
        UiHelper.startMoveAnimation(binding.ivMove);
    }

    @OnClick
    public void btnWatchAdsClicked() {
        binding.btnWatchAds.setOnRippleCompleteListener(rippleView -> {
            AdEventLogger.logClick("reward_remove_duplicate", "dialog", "btn_remove_all_ad");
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
