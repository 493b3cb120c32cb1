/*
 * Shows a monthly-plan flash sale offer that the user can't dismiss with back or an outside touch.
 * It displays the sale price, the regular price struck through, and a countdown to the sale's end.
 * onCreate inflates the layout, wires clicks through ButterKnife, renews the stored sale end time
 * if it has passed, fills the prices and then starts the countdown. The end time lives in the
 * preference manager, and the weekly and yearly sale dialogs read and renew the same value, so all
 * three count down to one shared deadline. Both buttons report to the OfferActionListener and then
 * dismiss, and dismiss also stops the timer.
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
import com.calbedor.filerecovery.datarecovery.databinding.DialogFlashSaleMonthlyBinding;

import java.util.Calendar;
import java.util.Date;

public class SubFlashSaleMonthlyDialog extends Dialog {

    /**
     * Optional callback; every use is null-checked, so passing null still shows the offer but
     * reports no choice.
     */
    public final OfferActionListener listener;
    public DialogFlashSaleMonthlyBinding binding;
    /**
     * Created in startCountDown and cancelled in dismiss; it stays null if the dialog is dismissed
     * before onCreate has run.
     */
    public CountDownTimer countDownTimer;

    public SubFlashSaleMonthlyDialog(@NonNull Context context, final OfferActionListener listener) {
        super(context, 2131886318);
        this.listener = listener;
    }

    // The action runs once the ripple animation has finished.
    @OnClick(R.id.btnActiveNow)
    public void btnActiveNowClicked() {
        // Logging, setting the static button id, calling the listener and dismissing all happen
        // inside the ripple callback, in that order, so the listener runs while the dialog is
        // still showing.
        binding.btnActiveNow.setOnRippleCompleteListener(rippleView -> {
            AdEventLogger.logClick("sub_offer_page", "dialog", "btn_monthly_sub");
            PageMultiDexApplication.LOG_EVENT_PURCHASE_BUTTON_ID = "btn_monthly_sub";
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
        // The duration is the time left until the stored end. With the end two hours away, the
        // timer runs 7,200,000 ms, and onTick fires about once a second with the remaining
        // milliseconds.
        countDownTimer = new CountDownTimer(expireTime - new Date().getTime(), 1000L) {
            @Override
            public void onTick(long l) {
                binding.tvCountDownDiscount.setText(TimeFormatter.formatCountdown(l));
            }

            @Override
            public void onFinish() {
                // The last tick can still show about a second remaining, so the zero value is
                // written here.
                binding.tvCountDownDiscount.setText("00:00:00");
            }
        }.start();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Cancelling keeps ticks from writing to the views after the dialog has gone; the null
        // check covers a dismiss before onCreate ran.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DialogFlashSaleMonthlyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Back presses and outside touches are ignored, so the user leaves through the buttons,
        // which call the listener.
        setCancelable(false);
        // Must follow the inflation and setContentView, because the click methods it wires read
        // binding.
        ButterKnife.bind(this, binding.getRoot());
        AdEventLogger.logScreenView("sub_offer_page", "dialog");
        PageMultiDexApplication.LOG_EVENT_PURCHASE_SCREEN_TITLE = "sub_offer_page";

        // Start a new one-day sale period once the previous one has run out.
        if (PageMultiDexApplication.getPrefManager().getSaleEndTime() - new Date().getTime() <= 0) {
            Calendar rightNow = Calendar.getInstance();
            rightNow.setTime(new Date());
            // Calendar.add keeps the local clock time and rolls into the next month: 10:00 on the
            // 31st becomes 10:00 on the 1st. Across a daylight-saving change the period lasts 23
            // or 25 hours.
            rightNow.add(Calendar.DAY_OF_MONTH, 1);
            long expireTime = rightNow.getTime().getTime();
            PageMultiDexApplication.getPrefManager().setSaleEndTime(expireTime);
        }
        binding.tvPrice.setText(PageMultiDexApplication.getPrefManager().getMonthlySalePrice());
        binding.tvOldPrice.setText(PageMultiDexApplication.getPrefManager().getMonthlyPrice());
        // OR-ing adds strike-through while keeping the view's existing paint flags.
        binding.tvOldPrice.setPaintFlags(binding.tvOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        UiHelper.startMoveAnimation(binding.ivMove);
        // Called after the renewal above, so the timer starts with a positive duration.
        startCountDown();
    }

    public interface OfferActionListener {
        void onSubscribeClicked();

        void onCloseClicked();
    }
}
