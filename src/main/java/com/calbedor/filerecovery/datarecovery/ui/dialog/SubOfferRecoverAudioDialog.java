/*
 * Shows an offer, which back and outside touches can't dismiss, with weekly, monthly and yearly
 * plan buttons. Each button is labelled with its regular price from the preference manager.
 * onCreate inflates the layout, wires clicks through ButterKnife and fills the three prices;
 * unlike the flash sale dialogs it has no sale price or countdown. Each plan button logs the
 * click, records its id in the static button field, calls the matching RecoverAudioOfferListener
 * method and dismisses. The close button logs a close event, calls onCloseClicked and dismisses.
 */
package com.calbedor.filerecovery.datarecovery.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import androidx.annotation.NonNull;

import util.AdEventLogger;
import util.UiHelper;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calbedor.filerecovery.datarecovery.PageMultiDexApplication;
import com.calbedor.filerecovery.datarecovery.R;
import com.calbedor.filerecovery.datarecovery.databinding.DialogSubOfferRecoverAudioBinding;

public class SubOfferRecoverAudioDialog extends Dialog {

    /**
     * May be null; each call through it is null-checked, so a choice then goes unreported.
     */
    public final RecoverAudioOfferListener listener;
    public DialogSubOfferRecoverAudioBinding binding;

    public SubOfferRecoverAudioDialog(@NonNull Context context, final RecoverAudioOfferListener listener) {
        super(context, 2131886318);
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DialogSubOfferRecoverAudioBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Back and outside touches are ignored, so the user leaves through one of the four
        // buttons.
        setCancelable(false);
        // Must follow setContentView, because the click methods it wires read binding.
        ButterKnife.bind(this, binding.getRoot());
        AdEventLogger.logScreenView("sub_offer_page", "dialog");
        PageMultiDexApplication.LOG_EVENT_PURCHASE_SCREEN_TITLE = "sub_offer_page";

        // Plain regular prices only; nothing here is struck through or discounted.
        binding.tvButtonWeeklyPrice.setText(PageMultiDexApplication.getPrefManager().getWeeklyPrice());
        binding.tvButtonMonthlyPrice.setText(PageMultiDexApplication.getPrefManager().getMonthlyPrice());
        binding.tvButtonYearlyPrice.setText(PageMultiDexApplication.getPrefManager().getYearlyPrice());
        UiHelper.startMoveAnimation(binding.ivMove);
    }

    // Each action runs once the ripple animation has finished.
    @OnClick(R.id.btnYearly)
    public void btnYearlyClicked() {
        // The work runs inside the ripple callback in a fixed order: log, set the button id, call
        // the listener, dismiss. The listener runs before the dialog closes.
        binding.btnYearly.setOnRippleCompleteListener(rippleView -> {
            AdEventLogger.logClick("sub_offer_page", "dialog", "btn_yearly_sub");
            // Set before the listener is called, so the id is already in place when the listener's
            // code runs.
            PageMultiDexApplication.LOG_EVENT_PURCHASE_BUTTON_ID = "btn_yearly_sub";
            if (listener != null) {
                listener.onYearlySubscribeClicked();
            }
            dismiss();
        });
    }

    @OnClick(R.id.btnMonthly)
    public void btnMonthlyClicked() {
        binding.btnMonthly.setOnRippleCompleteListener(rippleView -> {
            AdEventLogger.logClick("sub_offer_page", "dialog", "btn_monthly_sub");
            PageMultiDexApplication.LOG_EVENT_PURCHASE_BUTTON_ID = "btn_monthly_sub";
            if (listener != null) {
                // Each plan button maps to its own listener method; the monthly one calls
                // onMonthlySubscribeClicked.
                listener.onMonthlySubscribeClicked();
            }
            dismiss();
        });
    }

    @OnClick(R.id.btnWeekly)
    public void btnWeeklyClicked() {
        binding.btnWeekly.setOnRippleCompleteListener(rippleView -> {
            AdEventLogger.logClick("sub_offer_page", "dialog", "btn_weekly_sub");
            PageMultiDexApplication.LOG_EVENT_PURCHASE_BUTTON_ID = "btn_weekly_sub";
            if (listener != null) {
                // Same sequence as the other plan buttons, using the weekly id and
                // onWeeklySubscribeClicked.
                listener.onWeeklySubscribeClicked();
            }
            dismiss();
        });
    }

    @OnClick(R.id.btnClose)
    public void btnCloseClicked() {
        binding.btnClose.setOnRippleCompleteListener(rippleView -> {
            // Close logs a plain event and sets no button id, so the static id keeps whatever
            // value it held before.
            AdEventLogger.logEvent("fr_close_sub_offer");
            if (listener != null) {
                listener.onCloseClicked();
            }
            dismiss();
        });
    }

    public interface RecoverAudioOfferListener {
        void onMonthlySubscribeClicked();

        void onWeeklySubscribeClicked();

        void onYearlySubscribeClicked();

        void onCloseClicked();
    }
}
