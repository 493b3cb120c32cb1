/*
 * Shows a yearly-plan flash sale offer that the user can't dismiss with back or an outside touch.
 * It displays the sale price, the regular price struck through, and a countdown to the sale's end.
 * onCreate inflates the layout, wires clicks through ButterKnife, renews the sale end time in the
 * preference manager if it has passed, fills the prices and then starts the countdown. The monthly
 * and weekly sale dialogs share that stored end time, so the three dialogs count down to one
 * deadline. Both buttons notify the OfferActionListener and then dismiss, which also cancels the
 * timer.
 */
package com.calbedor.filerecovery.datarecovery.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Window;

import androidx.annotation.NonNull;

import util.AdEventLogger;
import utils.TimeFormatter;
import util.UiHelper;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calbedor.filerecovery.datarecovery.PageMultiDexApplication;
import com.calbedor.filerecovery.datarecovery.R;
import com.calbedor.filerecovery.datarecovery.databinding.DialogFlashSaleYearlyBinding;

import java.util.Calendar;
import java.util.Date;

public class SubFlashSaleYearlyDialog extends Dialog {

    /**
     * May be null; every call through it is guarded, so the offer still works without a listener.
     */
    public final OfferActionListener listener;
    public DialogFlashSaleYearlyBinding binding;
    /**
     * Set by startCountDown and cancelled by dismiss; it is null until onCreate has run.
     */
    public CountDownTimer countDownTimer;

    public SubFlashSaleYearlyDialog(@NonNull Context context, final OfferActionListener listener) {
        super(context, 2131886318);
        this.listener = listener;
    }

    // The action runs once the ripple animation has finished.
    @OnClick(R.id.btnActiveNow)
    public void btnActiveNowClicked() {
        // Everything happens inside the ripple callback in a fixed order: log, set the static
        // button id, call the listener, dismiss. The listener sees the dialog still open.
        binding.btnActiveNow.setOnRippleCompleteListener(rippleView -> {
            AdEventLogger.logClick("sub_offer_page", "dialog", "btn_yearly_sub");
            PageMultiDexApplication.LOG_EVENT_PURCHASE_BUTTON_ID = "btn_yearly_sub";
            if (listener != null) {
                listener.onSubscribeClicked();
            }
            dismiss();
        });
    }

    @OnClick(R.id.btnClose)
    public void btnCloseClicked() {
        binding.btnClose.setOnRippleCompleteListener(rippleView -> {
            AdEventLogger.logEvent("fr_close_sub_offer");
            if (listener != null) {
                listener.onCloseClicked();
            }
            dismiss();
        });
    }

    public final void startCountDown() {
        long expireTime = PageMultiDexApplication.getPrefManager().getSaleEndTime();
        // The duration is the stored end minus the current time. With 12 hours left it is
        // 43,200,000 ms, and onTick gets the remaining milliseconds about once a second.
        countDownTimer = new CountDownTimer(expireTime - new Date().getTime(), 1000L) {
            @Override
            public void onTick(long l) {
                binding.tvCountDownDiscount.setText(TimeFormatter.formatCountdown(l));
            }

            @Override
            public void onFinish() {
                // The final tick can leave about a second showing, so the display is set to zero
                // here.
                binding.tvCountDownDiscount.setText("00:00:00");
            }
        }.start();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (countDownTimer != null) {
            // Prevents ticks from writing to views of a closed dialog; the null check covers
            // dismissal before onCreate.
            countDownTimer.cancel();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DialogFlashSaleYearlyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Back presses and outside touches are ignored, so the user exits only through the
        // buttons, which call the listener.
        setCancelable(false);
        // Depends on binding and setContentView above, because the wired click methods read
        // binding.
        ButterKnife.bind(this, binding.getRoot());
        AdEventLogger.logScreenView("sub_offer_page", "dialog");
        PageMultiDexApplication.LOG_EVENT_PURCHASE_SCREEN_TITLE = "sub_offer_page";

        // Start a new one-day sale period once the previous one has run out.
        if (PageMultiDexApplication.getPrefManager().getSaleEndTime() - new Date().getTime() <= 0) {
            Calendar rightNow = Calendar.getInstance();
            rightNow.setTime(new Date());
            // One calendar day later at the same local clock time; month ends roll over, and
            // across a daylight-saving change the period is 23 or 25 hours.
            rightNow.add(Calendar.DAY_OF_MONTH, 1);
            long expireTime = rightNow.getTime().getTime();
            PageMultiDexApplication.getPrefManager().setSaleEndTime(expireTime);
        }
        binding.tvPrice.setText(PageMultiDexApplication.getPrefManager().getYearlySalePrice());
        binding.tvOldPrice.setText(PageMultiDexApplication.getPrefManager().getYearlyPrice());
        // OR-ing adds strike-through without clearing the other paint flags.
        binding.tvOldPrice.setPaintFlags(binding.tvOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        UiHelper.startMoveAnimation(binding.ivMove);
        // Called after any renewal above, so the countdown starts with a positive duration.
        startCountDown();
    }

    public interface OfferActionListener {
        void onSubscribeClicked();

        void onCloseClicked();
    }
}
