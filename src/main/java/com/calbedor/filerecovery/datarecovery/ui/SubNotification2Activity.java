/*
 * Shows a single free-trial subscription offer with a one-day discount countdown and sends a tap
 * through billing. The close control unlocks after a five-second countdown. A second timer counts
 * down to a sale end time kept in preferences, which is renewed for another day once it has
 * passed. The free-trial tap waits for its ripple, logs, stores the button id and calls
 * BillingViewModel.subscribeNow. The buyEvent observer fills static tracking fields in
 * PageMultiDexApplication and launches billing through the shared BillingClientLifecycle, whose
 * purchase updates go to SubscriptionStatusViewModel. Between onResume and onStop a receiver turns
 * a successful-purchase broadcast into VIP status and MainActivity.
 */
package com.calbedor.filerecovery.datarecovery.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andexert.library.RippleView;
import com.android.billingclient.api.Purchase;
import com.calbedor.filerecovery.datarecovery.PageMultiDexApplication;
import com.calbedor.filerecovery.datarecovery.R;
import com.calbedor.filerecovery.datarecovery.databinding.ActivitySubNotification2Binding;
import com.calbedor.filerecovery.datarecovery.inapp.billing.BillingClientLifecycle;

import billing.BillingEvent;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import util.AdEventLogger;
import utils.TimeFormatter;
import util.UiHelper;

/**
 * Views come from binding, inflated first in onCreate; ButterKnife.bind attaches only the close
 * and free-trial handlers.
 */
public class SubNotification2Activity extends BaseSubActivity {

    private BillingClientLifecycle billingClientLifecycle;
    private BillingViewModel billingViewModel;
    private SubscriptionStatusViewModel subscriptionViewModel;

    private ActivitySubNotification2Binding binding;

    private final String screenTitle = "sub_notification_page";

    private CountDownTimer mCountDownTimerClose;
    /**
     * Counts down to the stored sale end time; onDestroy cancels it together with the close timer.
     */
    private CountDownTimer mCountDownTimerDiscount;

    // init Billing
    public void initBilling() {
        // One billing client belongs to the application; registering it as an observer lets it
        // receive this activity's lifecycle events.
        billingClientLifecycle = ((PageMultiDexApplication) getApplication()).getBillingClientLifecycle();
        getLifecycle().addObserver(billingClientLifecycle);

        // Both view models are scoped to this activity; btnFreeTrialClicked needs
        // billingViewModel, which this method sets before any tap can arrive.
        billingViewModel = ViewModelProviders.of(this).get(BillingViewModel.class);
        subscriptionViewModel = ViewModelProviders.of(this).get(SubscriptionStatusViewModel.class);

        // Observe buyEvent to launch the In-app purchase flow.
        billingViewModel.buyEvent.observe(this, new Observer<BillingEvent>() {
            @Override
            public void onChanged(BillingEvent buyRequest) {
                // The static tracking fields in PageMultiDexApplication are written before
                // launchBillingFlow, so they are already set when the flow starts.
                if (buyRequest != null) {
                    PageMultiDexApplication.CURRENT_SKU = buyRequest.getSku();
                    PageMultiDexApplication.LOG_EVENT_CLICK_BUY = Boolean.TRUE;
                    PageMultiDexApplication.LOG_EVENT_PURCHASE_SCREEN_TITLE = screenTitle;
                    PageMultiDexApplication.LOG_EVENT_PURCHASE_TYPE = "subscription";
                    AdEventLogger.logEvent("fr_click_" + PageMultiDexApplication.CURRENT_SKU);
                    PageMultiDexApplication.setNumberOfAttempts();
                    billingClientLifecycle.launchBillingFlow(SubNotification2Activity.this, buyRequest);
                }
            }
        });

        // Purchase lists from the shared client are handed to registerPurchases; a null list is
        // ignored.
        billingClientLifecycle.purchaseUpdateEvent.observe(this, new Observer<List<Purchase>>() {
            @Override
            public void onChanged(List<Purchase> purchases) {
                if (purchases != null) {
                    registerPurchases(purchases);
                }
            }
        });
    }

    // register Purchases
    private void registerPurchases(List<Purchase> purchaseList) {
        // An empty list registers nothing. Each purchase needs at least one product.
        for (Purchase purchase : purchaseList) {
            String productId = purchase.getProducts().get(0);
            String purchaseToken = purchase.getPurchaseToken();
            subscriptionViewModel.registerSubscription(productId, purchaseToken);
        }
    }

    // init View
    private void initView() {
        // Start a new one-day discount window once the previous one has expired.
        if ((PageMultiDexApplication.getPrefManager().getSaleEndTime() - new Date().getTime()) <= 0) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date());
            // Calendar.DATE adds one calendar day, which is not exactly 24 h across a
            // daylight-saving change.
            calendar.add(Calendar.DATE, 1);
            PageMultiDexApplication.getPrefManager().setSaleEndTime(calendar.getTime().getTime());
        }

        // setCountDownDiscount has to run after the renewal above so the remaining time it reads
        // is positive.
        startTimerClose();
        setCountDownDiscount();

        UiHelper.startMoveAnimation(binding.ivMove);

        // The #### placeholder is replaced by the stored free-trial price; an empty template keeps
        // the layout text.
        String sText = getResources().getString(R.string.sub_2_week_free_trial_desc);
        if (!sText.equals("")) {
            sText = sText.replace("####", PageMultiDexApplication.getPrefManager().getFreeTrialPrice());

            // Html.fromHtml with a mode flag needs API 24 (N); earlier devices use the older
            // overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                binding.tvButtonFreeTrialDesc.setText(Html.fromHtml(sText, Html.FROM_HTML_MODE_COMPACT));
            } else {
                binding.tvButtonFreeTrialDesc.setText(Html.fromHtml(sText));
            }
        }
    }

    @OnClick
    public void btnCloseClicked() {
        // Logging and navigation wait for the ripple-complete callback; each click just swaps in a
        // fresh listener.
        binding.btnClose.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                AdEventLogger.logSubscriptionClick(
                        "notification_2",
                        "btn_x",
                        "subscription_notification"
                );

                // When LOG_EVENT_PURCHASE_FROM equals "notification_page" the user goes to
                // MainActivity; otherwise exitPage from BaseSubActivity decides.
                if (PageMultiDexApplication.LOG_EVENT_PURCHASE_FROM.equals("notification_page")) {
                    startMainActivity();
                } else {
                    exitPage(screenTitle);
                }
            }
        });
    }

    @OnClick
    public void btnFreeTrialClicked() {
        binding.btnFreeTrial.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                AdEventLogger.logClick(screenTitle, "screen", "btn_free_trial_sub");
                AdEventLogger.logSubscriptionClick(
                        "notification_2",
                        "btn_free_trial_sub",
                        "subscription_notification"
                );

                // Storing the button id before subscribeNow puts it in place before the buyEvent
                // observer runs its tracking.
                PageMultiDexApplication.LOG_EVENT_PURCHASE_BUTTON_ID = "btn_free_trial_sub";
                billingViewModel.subscribeNow(PageMultiDexApplication.FREE_TRIAL_SALE_OFF_SKU);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back is ignored until the close button has been revealed.
        if (binding.ivClose.getVisibility() == View.VISIBLE) {
            if (PageMultiDexApplication.LOG_EVENT_PURCHASE_FROM.equals("notification_page")) {
                startMainActivity();
            } else {
                // With getSplashSubscriptionCase() returning 5 while the sub-splash flag is set,
                // back is ignored; onDestroy resets the flag.
                if (PageMultiDexApplication.getSplashSubscriptionCase() == 5 && PageMultiDexApplication.getPrefManager().isSubSplashShowing()) {
                    return;
                }
                super.onBackPressed();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySubNotification2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Must follow setContentView so ButterKnife can find both buttons by id.
        ButterKnife.bind(this);

        AdEventLogger.logScreenView(screenTitle, "screen");

        initView();
        initBilling();
    }

    private void startTimerClose() {

        if (mCountDownTimerClose != null) {
            mCountDownTimerClose.cancel();
        }
        binding.btnClose.setEnabled(false);
        // One tick per second over 5 s, showing seconds rounded up: 3990 ms left gives 3990/1000+1
        // = 4.
        mCountDownTimerClose = new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                binding.tvClose.setText(String.valueOf(millisUntilFinished / 1000 + 1));
            }

            @Override
            public void onFinish() {
                // Showing ivClose is also what lets onBackPressed act, in step with enabling the
                // button.
                binding.closeLayout.setVisibility(View.INVISIBLE);
                binding.ivClose.setVisibility(View.VISIBLE);
                binding.btnClose.setEnabled(true);
            }
        }.start();
    }

    private void setCountDownDiscount() {
        // timeSub is the milliseconds left until the sale ends, e.g. 3 h left gives 10 800 000 and
        // about 10 800 one-second ticks.
        long timeSub = PageMultiDexApplication.getPrefManager().getSaleEndTime() - new Date().getTime();

        mCountDownTimerDiscount = new CountDownTimer(timeSub, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                binding.tvCountDownDiscount.setText(TimeFormatter.formatCountdown(millisUntilFinished));
            }

            @Override
            public void onFinish() {
                // CountDownTimer does not tick at zero, so the final label is written here.
                binding.tvCountDownDiscount.setText("00:00:00");
            }
        }.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mCountDownTimerClose != null) {
            mCountDownTimerClose.cancel();
        }
        if (mCountDownTimerDiscount != null) {
            mCountDownTimerDiscount.cancel();
        }

        // Ads turned off in onStart come back only when the activity is destroyed; the sub-splash
        // flag is cleared at the same point.
        PageMultiDexApplication.setOpenAds(true);
        PageMultiDexApplication.getPrefManager().setSubSplashShowing(false);
    }

    @Override
    public void onResume() {
        super.onResume();

        // A receiver nulled by onStop is rebuilt here; the field initializer serves the first
        // resume.
        if (mBroadcastReceiver == null) {
            mBroadcastReceiver = new BroadcastReceiver() {

                @Override
                public void onReceive(Context context, Intent intent) {
                    String action = intent.getAction();

                    if (action.equals("ACTION_SUCCESSFUL_PURCHASE")) {
                        buySuccess();
                    }

                }
            };
        }
        IntentFilter theFilter = new IntentFilter();
        theFilter.addAction("ACTION_SUCCESSFUL_PURCHASE");
        // Not exported, so broadcasts from other apps are not delivered; only
        // ACTION_SUCCESSFUL_PURCHASE passes the filter.
        ContextCompat.registerReceiver(this, mBroadcastReceiver, theFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Sets VIP status in memory and the purchased flag in preferences, then starts MainActivity;
     * this activity stays on the stack.
     */
    private void buySuccess() {
        Toast.makeText(this, getResources().getString(R.string.buy_success), Toast.LENGTH_SHORT).show();
        PageMultiDexApplication.setVipMember(true);
        PageMultiDexApplication.getPrefManager().setPurchased(true);
        startActivity(new Intent(this, MainActivity.class));
    }

    @Override
    public void onStart() {
        super.onStart();
        PageMultiDexApplication.setOpenAds(false);
    }

    /**
     * onResume registers this instance and onStop unregisters it and sets it to null.
     */
    public BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            if (action.equals("ACTION_SUCCESSFUL_PURCHASE")) {
                buySuccess();
            }
        }
    };

    @Override
    public void onStop() {
        super.onStop();

        // The catch covers unregisterReceiver failing for a receiver that is not registered, so
        // the field is still cleared.
        if (mBroadcastReceiver != null) {
            try {
                unregisterReceiver(mBroadcastReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
            mBroadcastReceiver = null;
        }
    }
}
