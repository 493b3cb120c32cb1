/*
 * Displays a subscription offer with close, weekly, monthly and yearly buttons, and it cannot be
 * cancelled any other way. onCreate inflates the layout, fills in prices from the preference
 * manager, and has ButterKnife attach the click handlers. Every handler postpones its work until
 * the button's ripple completes, then logs an event, calls the listener and dismisses. The plan
 * handlers additionally store their button id in a static application field, which the screen
 * title set during creation accompanies for purchase logging.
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
import com.calbedor.filerecovery.datarecovery.databinding.DialogSubOfferRemoveDuplicateBinding;

public class SubOfferRemoveDuplicateDialog extends Dialog {

    /**
     * Gets the user's choice. A null listener is allowed, and the buttons then only log and
     * dismiss.
     */
    public final RemoveDuplicateSubOfferListener listener;

    /**
     * Set in onCreate. The handlers read it, so clicks before creation would fail.
     */
    public DialogSubOfferRemoveDuplicateBinding binding;

    public SubOfferRemoveDuplicateDialog(Context context, RemoveDuplicateSubOfferListener listener) {
        super(context, 2131886318);
        this.listener = listener;
    }


    // The action runs once the button's ripple animation has finished.
    @OnClick(R.id.btnClose)
    public void btnCloseClicked() {
        // A click only installs this callback, and the action below runs at the end of the ripple.
        // Another click replaces it with a new one on the same view.
        binding.btnClose.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                AdEventLogger.logEvent("fr_close_sub_offer");
                if (listener != null) {
                    listener.onClose();
                }
                // Closing does not depend on a listener being present.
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
                // Assigned ahead of the listener call, so whatever the listener starts sees the
                // chosen plan's id.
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
        // Must come before the content view is set, or Android refuses the window feature.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        binding = DialogSubOfferRemoveDuplicateBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Blocks dismissal by the back key or an outside tap, so the dialog closes only through
        // its buttons.
        setCancelable(false);

        // Runs after the content is set, because the generated binding finds the buttons in this
        // root and throws on a missing one.
        ButterKnife.bind(this, binding.getRoot());

        AdEventLogger.logScreenView("sub_offer_page", "dialog");

        // Written on each creation so purchase events logged afterwards carry this screen's title.
        PageMultiDexApplication.LOG_EVENT_PURCHASE_SCREEN_TITLE = "sub_offer_page";

        // Prices are displayed as stored, with no formatting or fallback applied here.
        binding.tvButtonWeeklyPrice.setText(PageMultiDexApplication.getPrefManager().getWeeklyPrice());
        binding.tvButtonMonthlyPrice.setText(PageMultiDexApplication.getPrefManager().getMonthlyPrice());
        binding.tvButtonYearlyPrice.setText(PageMultiDexApplication.getPrefManager().getYearlyPrice());

        UiHelper.startMoveAnimation(binding.ivMove);
    }

    /**
     * One of these methods is called per button press once the ripple ends, right before the
     * dialog dismisses.
     */
    public interface RemoveDuplicateSubOfferListener {
        void onClose();

        void onWeekly();

        void onMonthly();

        void onYearly();
    }
}
