/*
 * Shows a timed discount subscription offer for one yearly product whose id comes from remote
 * config. onCreate inflates the layout, logs the screen view, reads the product id and then calls
 * initView and clickButton in that order, since both use that id. initView keeps a discount
 * deadline in preferences, starts a three-second lock on the close button and a countdown to the
 * deadline, and fills the trial description once product details arrive. Both timers are cancelled
 * in onDestroy.
 */
package com.calbedor.filerecovery.datarecovery.ui;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.view.View;

import com.calbedor.filerecovery.datarecovery.App;
import com.calbedor.filerecovery.datarecovery.databinding.ActivityBillingOfferBinding;
import com.galtano.bqsdk.firebase.DataEvents;

import java.util.Calendar;
import java.util.Date;

import util.AdEventLogger;
import util.UiHelper;
import x.RemoteConfig;
import utils.TimeFormatter;

public class BillingOfferActivity extends BaseSubActivity {
    private final String screenTitle = "sub_notification_page";
    private ActivityBillingOfferBinding binding;
    private String yearlyProductId = "";
    private CountDownTimer mCountDownTimerClose;
    private CountDownTimer mCountDownTimerDiscount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBillingOfferBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        AdEventLogger.logScreenView(screenTitle, "screen");

        yearlyProductId = RemoteConfig.getString("billing_offer_yearly_product_id");
        initView();
        clickButton();
    }

    private void initView() {
        // Milliseconds left until the stored deadline; when it is zero or negative the deadline is
        // moved to one day from now, so an expired or unset offer restarts as a 24-hour countdown.
        long discountEndTime = App.getPrefs().getDiscountEndTime() - new Date().getTime();
        if (discountEndTime <= 0) {
            Calendar cal = Calendar.getInstance();
            cal.setTime(new Date());
            cal.add(Calendar.DATE, 1);
            App.getPrefs().setDiscountEndTime(cal.getTime().getTime());
        }

        startTimerClose();
        // Must run after the reset above, because it reads the deadline again to set its own
        // duration.
        setCountDownDiscount();
        UiHelper.startMoveAnimation(binding.ivMove);


        billingViewModel.getSubscriptionProductDetailsLiveData(yearlyProductId).observe(this, (productDetails) -> {
            // The resource text carries a #### placeholder that is replaced by the product's
            // original price before being rendered as HTML; an empty text leaves the description
            // unchanged.
            String subTitle2 = getResources().getString(2131820618);
            if (!subTitle2.equals("")) {
                subTitle2 = subTitle2.replace("####", billingViewModel.getSubscriptionOriginalPrice(productDetails.getProductId()));
                binding.tvButtonFreeTrialDesc.setText(Html.fromHtml(subTitle2, Html.FROM_HTML_MODE_COMPACT));
            }
        });
    }

    private void setCountDownDiscount() {
        long discountEndTime = App.getPrefs().getDiscountEndTime() - new Date().getTime();
        mCountDownTimerDiscount = new CountDownTimer(discountEndTime, 1000) {
            @Override
            public void onTick(long l) {
                // Called about once per second with the remaining milliseconds.
                binding.tvCountDownDiscount.setText(TimeFormatter.formatCountdown(l));
            }

            @Override
            public void onFinish() {
                binding.tvCountDownDiscount.setText("00:00:00");
            }
        }.start();
    }

    private void startTimerClose() {
        // Cancels any earlier lock timer so two timers never write the label at once.
        if (mCountDownTimerClose != null) mCountDownTimerClose.cancel();
        binding.btnClose.setEnabled(false);
        // The label shows seconds rounded up: a tick at 2,999 ms gives 2 + 1 = 3, then 1,999 gives
        // 2 and 999 gives 1.
        mCountDownTimerClose = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long milisecond) {
                binding.tvClose.setText((milisecond / 1000 + 1) + "");
            }

            @Override
            public void onFinish() {
                binding.closeLayout.setVisibility(View.INVISIBLE);
                binding.ivClose.setVisibility(View.VISIBLE);
                binding.btnClose.setEnabled(true);
            }
        }.start();
    }

    private void clickButton() {
        binding.btnClose.setOnClickListener(v -> {
            closeButton();
        });

        // The source and product are stored on App before subscribe is called.
        binding.btnFreeTrial.setOnClickListener(v -> {
            AdEventLogger.logEvent("fr_click_" + yearlyProductId);
            AdEventLogger.logClick("sub_notification_page", "screen", "btn_free_trial_sub");
            AdEventLogger.logClick("notification_2", "subscription_notification", "btn_free_trial_sub");
            // Stores the button id in a static field on DataEvents before the purchase starts.
            DataEvents.LOG_EVENT_PURCHASE_BUTTON_ID = "btn_free_trial_sub";
            App.freeTrialKey = yearlyProductId;
            billingViewModel.subscribe(BillingOfferActivity.this, yearlyProductId);
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops tick callbacks from touching the binding after the activity is gone.
        if (mCountDownTimerClose != null) {
            mCountDownTimerClose.cancel();
        }
        if (mCountDownTimerDiscount != null) {
            mCountDownTimerDiscount.cancel();
        }
    }
}
