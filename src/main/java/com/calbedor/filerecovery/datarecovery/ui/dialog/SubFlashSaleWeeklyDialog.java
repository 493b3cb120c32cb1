/*
 * Shows a weekly-plan flash sale offer that the user can't dismiss with back or an outside touch.
 * It displays the sale price, the regular price struck through, and a countdown to the sale's end.
 * onCreate inflates the layout, wires clicks through ButterKnife, renews the stored sale end time
 * if it has passed, fills the prices and then starts the countdown. The end time lives in the
 * preference manager and is shared with the monthly and yearly sale dialogs, so all three count
 * down to the same deadline. Both buttons call the OfferActionListener and then dismiss, which
 * also stops the timer.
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
import com.calbedor.filerecovery.datarecovery.databinding.DialogFlashSaleWeeklyBinding;

import java.util.Calendar;
import java.util.Date;

public class SubFlashSaleWeeklyDialog extends Dialog {

    /**
     * Optional callback; each use is null-checked, so a null listener only means no choice is
     * reported.
     */
    public final OfferActionListener listener;
    public DialogFlashSaleWeeklyBinding binding;
    /**
     * Assigned in startCountDown and cancelled in dismiss; it is null if the dialog is dismissed
     * before onCreate.
     */
    public CountDownTimer countDownTimer;

    public SubFlashSaleWeeklyDialog(@NonNull Context context, final OfferActionListener listener) {
        super(context, 2131886318);
        this.listener = listener;
    }

    // The action runs once the ripple animation has finished.
    @OnClick(R.id.btnActiveNow)
    public void btnActiveNowClicked() {
        // The whole action runs inside the ripple callback: log, set the static button id, notify
        // the listener, dismiss. The listener therefore runs before the dialog closes.
        binding.btnActiveNow.setOnRippleCompleteListener(rippleView -> {
            AdEventLogger.logClick("sub_offer_page", "dialog", "btn_weekly_sub");
            PageMultiDexApplication.LOG_EVENT_PURCHASE_BUTTON_ID = "btn_weekly_sub";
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
        // The duration is the stored end minus now. With 30 minutes left it is 1,800,000 ms, and
        // onTick receives the remaining milliseconds about once a second.
        countDownTimer = new CountDownTimer(expireTime - new Date().getTime(), 1000L) {
            @Override
            public void onTick(long l) {
                binding.tvCountDownDiscount.setText(TimeFormatter.formatCountdown(l));
            }

            @Override
            public void onFinish() {
                // The final tick may still show about a second left, so zero is set explicitly
                // when the timer ends.
                binding.tvCountDownDiscount.setText("00:00:00");
            }
        }.start();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (countDownTimer != null) {
            // Stops ticks from updating views after the dialog has closed; the null check handles
            // a dismiss before onCreate ran.
            countDownTimer.cancel();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DialogFlashSaleWeeklyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Back and outside touches are ignored, so the user leaves through the buttons, which
        // report to the listener.
        setCancelable(false);
        // Has to come after setContentView, because the click methods it wires use binding.
        ButterKnife.bind(this, binding.getRoot());
        AdEventLogger.logScreenView("sub_offer_page", "dialog");
        PageMultiDexApplication.LOG_EVENT_PURCHASE_SCREEN_TITLE = "sub_offer_page";

        // Start a new one-day sale period once the previous one has run out.
        if (PageMultiDexApplication.getPrefManager().getSaleEndTime() - new Date().getTime() <= 0) {
            Calendar rightNow = Calendar.getInstance();
            rightNow.setTime(new Date());
            // Adding one calendar day keeps the local clock time and crosses month ends, e.g.
            // 23:00 on the 30th of a 30-day month becomes 23:00 on the 1st. A daylight-saving
            // change makes the period 23 or 25 hours.
            rightNow.add(Calendar.DAY_OF_MONTH, 1);
            long expireTime = rightNow.getTime().getTime();
            PageMultiDexApplication.getPrefManager().setSaleEndTime(expireTime);
        }
        binding.tvPrice.setText(PageMultiDexApplication.getPrefManager().getWeeklySalePrice());
        binding.tvOldPrice.setText(PageMultiDexApplication.getPrefManager().getWeeklyPrice());
        // OR keeps the existing paint flags and adds strike-through.
        binding.tvOldPrice.setPaintFlags(binding.tvOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        UiHelper.startMoveAnimation(binding.ivMove);
        // Runs after the renewal above, so the timer never starts from a passed deadline.
        startCountDown();
    }

    public interface OfferActionListener {
        void onSubscribeClicked();

        void onCloseClicked();
    }
}
