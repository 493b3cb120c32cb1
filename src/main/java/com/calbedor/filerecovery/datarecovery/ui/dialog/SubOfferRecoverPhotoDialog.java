/*
 * Shows a subscription offer that can be left only through its close button or one of three plan
 * buttons, with each plan's price read from stored preferences. onCreate inflates the layout and
 * has ButterKnife attach the click handlers. Each handler waits for its button's ripple to end,
 * then logs, notifies the listener and dismisses. Plan buttons also write their id into a static
 * field on the application class, next to the screen title that onCreate sets, so later purchase
 * logging can read both.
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

import com.andexert.library.RippleView;
import com.calbedor.filerecovery.datarecovery.PageMultiDexApplication;
import com.calbedor.filerecovery.datarecovery.R;
import com.calbedor.filerecovery.datarecovery.databinding.DialogSubOfferRecoverPhotoBinding;

public class SubOfferRecoverPhotoDialog extends Dialog {

    /**
     * Receives the user's choice. It may be null, in which case every button still logs and
     * dismisses.
     */
    public final PhotoSubOfferListener listener;

    /**
     * Assigned in onCreate. The click handlers read it, so they only work once the dialog has been
     * created.
     */
    public DialogSubOfferRecoverPhotoBinding binding;

    public SubOfferRecoverPhotoDialog(Context context, PhotoSubOfferListener listener) {
        super(context, 2131886318);
        this.listener = listener;
    }


    // The action runs once the button's ripple animation has finished.
    @OnClick(R.id.btnClose)
    public void btnCloseClicked() {

        // The click itself only registers this callback. A later click sets a new callback on the
        // same view.
        binding.btnClose.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                AdEventLogger.logEvent("fr_close_sub_offer");
                if (listener != null) {
                    listener.onClose();
                }
                // Dismissal happens whether or not a listener is set.
                dismiss();
            }
        });

    }

    @OnClick(R.id.btnMonthly)
    public void btnMonthlyClicked() {

        binding.btnMonthly.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                AdEventLogger.logClick("sub_offer_page", "dialog", "btn_monthly_sub");
                // Written before the listener runs, so code the listener starts sees this plan's
                // id.
                PageMultiDexApplication.LOG_EVENT_PURCHASE_BUTTON_ID = "btn_monthly_sub";
                if (listener != null) {
                    listener.onMonthly();
                }
                dismiss();
            }
        });
    }

    @OnClick(R.id.btnWeekly)
    public void btnWeeklyClicked() {

        binding.btnWeekly.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                AdEventLogger.logClick("sub_offer_page", "dialog", "btn_weekly_sub");
                PageMultiDexApplication.LOG_EVENT_PURCHASE_BUTTON_ID = "btn_weekly_sub";
                if (listener != null) {
                    listener.onWeekly();
                }
                dismiss();
            }
        });
    }

    @OnClick(R.id.btnYearly)
    public void btnYearlyClicked() {

        binding.btnYearly.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                AdEventLogger.logClick("sub_offer_page", "dialog", "btn_yearly_sub");
                PageMultiDexApplication.LOG_EVENT_PURCHASE_BUTTON_ID = "btn_yearly_sub";
                if (listener != null) {
                    listener.onYearly();
                }
                dismiss();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Must precede setContentView, because Android rejects window features requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        binding = DialogSubOfferRecoverPhotoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Back presses and outside touches are ignored, so only the four buttons close the dialog.
        setCancelable(false);

        // Has to follow setContentView, since the generated binding looks up each button inside
        // this root and throws if one is missing.
        ButterKnife.bind(this, binding.getRoot());

        AdEventLogger.logScreenView("sub_offer_page", "dialog");

        // Set again on every creation, so purchase events logged afterwards are tied to this offer
        // screen.
        PageMultiDexApplication.LOG_EVENT_PURCHASE_SCREEN_TITLE = "sub_offer_page";

        binding.tvButtonWeeklyPrice.setText(PageMultiDexApplication.getPrefManager().getWeeklyPrice());
        binding.tvButtonMonthlyPrice.setText(PageMultiDexApplication.getPrefManager().getMonthlyPrice());
        binding.tvButtonYearlyPrice.setText(PageMultiDexApplication.getPrefManager().getYearlyPrice());

        UiHelper.startMoveAnimation(binding.ivMove);
    }

    /**
     * For each button press, after its ripple ends, at most one of these methods is called, and
     * the dialog is then dismissed.
     */
    public interface PhotoSubOfferListener {
        void onClose();

        void onWeekly();

        void onMonthly();

        void onYearly();
    }
}
