/*
 * Presents a subscription offer that stays up until the user taps close or one of the weekly,
 * monthly or yearly buttons, whose prices come from the preference manager. onCreate builds the
 * window and lets ButterKnife attach the handlers. Each handler defers its action to the end of
 * the button's ripple, then logs, informs the listener and dismisses. The three plan handlers also
 * record their button id in a static application field, alongside the screen title set at
 * creation, for purchase logging elsewhere.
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
import com.calbedor.filerecovery.datarecovery.databinding.DialogSubOfferRecoverVideoBinding;

public class SubOfferRecoverVideoDialog extends Dialog {

    /**
     * Caller's callback. It can be null, in which case the buttons just log and close the dialog.
     */
    public final VideoSubOfferListener listener;

    /**
     * Null until onCreate runs, and every click handler dereferences it.
     */
    public DialogSubOfferRecoverVideoBinding binding;

    public SubOfferRecoverVideoDialog(Context context, VideoSubOfferListener listener) {
        super(context, 2131886318);
        this.listener = listener;
    }


    // The action runs once the button's ripple animation has finished.
    @OnClick(R.id.btnClose)
    public void btnCloseClicked() {
        // Nothing runs on the click itself. The work below waits for the ripple, and each click
        // sets a fresh callback.
        binding.btnClose.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                AdEventLogger.logEvent("fr_close_sub_offer");
                if (listener != null) {
                    listener.onClose();
                }
                // Runs even without a listener, so the close button always removes the dialog.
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
                // Stored before the listener is called, so anything the listener triggers can read
                // which plan was picked.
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
        // Android requires window features to be requested before any content view is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        binding = DialogSubOfferRecoverVideoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // With cancelling off, the back key and outside taps do nothing, leaving the buttons as
        // the only exits.
        setCancelable(false);

        // Must come after the content is set, because the generated binding searches this root for
        // each required button.
        ButterKnife.bind(this, binding.getRoot());

        AdEventLogger.logScreenView("sub_offer_page", "dialog");

        // Refreshed on every creation so that later purchase events name this screen.
        PageMultiDexApplication.LOG_EVENT_PURCHASE_SCREEN_TITLE = "sub_offer_page";

        // Each price text is used exactly as the preference manager returns it.
        binding.tvButtonWeeklyPrice.setText(PageMultiDexApplication.getPrefManager().getWeeklyPrice());
        binding.tvButtonMonthlyPrice.setText(PageMultiDexApplication.getPrefManager().getMonthlyPrice());
        binding.tvButtonYearlyPrice.setText(PageMultiDexApplication.getPrefManager().getYearlyPrice());

        UiHelper.startMoveAnimation(binding.ivMove);
    }

    /**
     * Gets one call per button press, made when the ripple finishes and just before the dialog
     * dismisses.
     */
    public interface VideoSubOfferListener {
        void onClose();

        void onWeekly();

        void onMonthly();

        void onYearly();
    }
}
