/*
 * Runs a yearly-subscription offer screen: it shows the stored yearly sale price beside the
 * struck-through regular price, a countdown to a stored sale end time, and a close control that
 * unlocks after five seconds. onCreate inflates the binding, lets ButterKnife wire the close and
 * subscribe clicks, then calls initView and initBilling in that order. A subscribe tap hands the
 * yearly SKU to BillingViewModel, whose buyEvent observer stores tracking data in static
 * PageMultiDexApplication fields and launches the billing flow, while purchase updates are
 * registered through SubscriptionStatusViewModel. A successful-purchase broadcast, received while
 * the receiver is registered between onResume and onStop, marks the user as VIP and opens
 * MainActivity.
 */
package com.calbedor.filerecovery.datarecovery.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andexert.library.RippleView;
import com.android.billingclient.api.Purchase;
import com.calbedor.filerecovery.datarecovery.PageMultiDexApplication;
import com.calbedor.filerecovery.datarecovery.R;
import com.calbedor.filerecovery.datarecovery.databinding.ActivitySubNotification3Binding;
import com.calbedor.filerecovery.datarecovery.inapp.billing.BillingClientLifecycle;

import billing.BillingEvent;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import util.AdEventLogger;
import utils.TimeFormatter;
import util.UiHelper;

public class SubNotification3Activity extends BaseSubActivity {

    private ActivitySubNotification3Binding binding;
    /**
     * mCountDownTimerClose gates the close button and mCountDownTimerDiscount drives the sale
     * countdown text; onDestroy cancels both so their callbacks stop writing to the binding.
     */
    private CountDownTimer mCountDownTimerClose, mCountDownTimerDiscount;

    private final String screenTitle = "sub_notification_page";
    private SubscriptionStatusViewModel subscriptionViewModel;
    private BillingClientLifecycle billingClientLifecycle;
    private BillingViewModel billingViewModel;

    /**
     * Applies a completed purchase: a toast, the in-memory VIP flag, the persisted purchased flag,
     * then MainActivity. It is reached only through the purchase receiver.
     */
    private void buySuccess() {
        Toast.makeText(this, getResources().getString(R.string.fr_reward_title_upscale), Toast.LENGTH_SHORT).show();
        PageMultiDexApplication.setVipMember(true);
        PageMultiDexApplication.getPrefManager().setPurchased(true);
        startActivity(new Intent(this, MainActivity.class));
    }

    /**
     * onStop unregisters this receiver and sets it to null, so onResume builds a fresh one
     * whenever the field is null before registering it again.
     */
    public BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("ACTION_SUCCESSFUL_PURCHASE")) {
                buySuccess();
            }
        }
    };

    public void initBilling() {
        // The billing client is taken from the Application object rather than built here; adding
        // it as a lifecycle observer lets it follow this activity's lifecycle events.
        billingClientLifecycle = ((PageMultiDexApplication) getApplication()).getBillingClientLifecycle();
        // Add lifecycle observers
        getLifecycle().addObserver(billingClientLifecycle);

        // attach BillingViewModel
        billingViewModel = ViewModelProviders.of(this)
                .get(BillingViewModel.class);

        // attach SubscriptionStatusViewModel
        subscriptionViewModel = ViewModelProviders.of(this)
                .get(SubscriptionStatusViewModel.class);

        // The event's product is recorded as CURRENT_SKU.
        billingViewModel.buyEvent.observe(this, new Observer<BillingEvent>() {
            @Override
            public void onChanged(@Nullable BillingEvent buyRequestEvent) {
                if (buyRequestEvent != null) {
                    PageMultiDexApplication.CURRENT_SKU = buyRequestEvent.getSku();
                    PageMultiDexApplication.LOG_EVENT_CLICK_BUY = true;
                    PageMultiDexApplication.LOG_EVENT_PURCHASE_SCREEN_TITLE = screenTitle;
                    PageMultiDexApplication.LOG_EVENT_PURCHASE_TYPE = "subscription";
                    // log click event for the selected sku
                    AdEventLogger.logEvent("fr_click_" + PageMultiDexApplication.CURRENT_SKU);
                    PageMultiDexApplication.setNumberOfAttempts();
                    // launch billing
                    billingClientLifecycle.launchBillingFlow(SubNotification3Activity.this, buyRequestEvent);
                }
            }
        });

        // The observer is bound to this activity, so updates arrive only while it is at least
        // started; a null list is ignored.
        billingClientLifecycle.purchaseUpdateEvent.observe(this, new Observer<List<Purchase>>() {
            @Override
            public void onChanged(@Nullable List<Purchase> purchases) {
                if (purchases != null) {
                    registerPurchases(purchases);
                }
            }
        });
    }

    private void initView() {
        // Milliseconds left until the stored sale end. At zero or below, the sale is renewed to
        // now plus one day, so the discount timer starts from about 86,400,000 ms instead of a
        // non-positive value.
        long countdownDiscount = PageMultiDexApplication.getPrefManager().getSaleEndTime() - new Date().getTime();
        if (countdownDiscount <= 0) {
            // discount expired: restart it for one more day
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date());
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            PageMultiDexApplication.getPrefManager().setSaleEndTime(calendar.getTime().getTime());
        }
        // Both timers start after the renewal above; setCountDownDiscount rereads the stored end
        // time, so running it before the renewal would count from an expired time.
        startTimerClose();
        setCountDownDiscount();

        UiHelper.startMoveAnimation(binding.ivMove);

        binding.tvPrice.setText(PageMultiDexApplication.getPrefManager().getYearlySalePrice());
        binding.tvOldPrice.setText(PageMultiDexApplication.getPrefManager().getYearlyPrice());
        binding.tvOldPrice.setPaintFlags(binding.tvOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    /**
     * Each purchase is registered with only its first product ID and its token, so a purchase
     * listing several products registers just the first.
     */
    private void registerPurchases(List<Purchase> purchases) {
        for (final Purchase purchase : purchases) {
            String sku = purchase.getProducts().get(0);
            String purchaseToken = purchase.getPurchaseToken();
            subscriptionViewModel.registerSubscription(sku, purchaseToken);
        }
    }

    /**
     * Recomputes the remaining time from the stored sale end and updates the label once per second
     * through TimeFormatter; when time runs out the label is pinned to zeros.
     */
    private void setCountDownDiscount() {
        long countdownDiscount = PageMultiDexApplication.getPrefManager().getSaleEndTime() - new Date().getTime();
        mCountDownTimerDiscount = new CountDownTimer(countdownDiscount, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                binding.tvCountDownDiscount.setText(TimeFormatter.formatCountdown(millisUntilFinished));
            }

            @Override
            public void onFinish() {
                binding.tvCountDownDiscount.setText("00:00:00");
            }
        };
        mCountDownTimerDiscount.start();
    }

    /**
     * Cancels any earlier close timer so two cannot run at once, then keeps the close button
     * disabled for 5000 ms.
     */
    private void startTimerClose() {
        if (mCountDownTimerClose != null) {
            mCountDownTimerClose.cancel();
        }
        binding.btnClose.setEnabled(false);
        int totalTimerClose = 5000;
        mCountDownTimerClose = new CountDownTimer(totalTimerClose, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Seconds are rounded up: 4999 ms gives 4 + 1 = 5 and 999 ms gives 0 + 1 = 1, so
                // the label counts 5 down to 1.
                binding.tvClose.setText("" + String.valueOf((millisUntilFinished / 1000) + 1));
            }

            @Override
            public void onFinish() {
                // Swaps the countdown for the close icon; onBackPressed checks this icon's
                // visibility, so back does nothing until this runs.
                binding.closeLayout.setVisibility(View.INVISIBLE);
                binding.ivClose.setVisibility(View.VISIBLE);
                binding.btnClose.setEnabled(true);
            }
        };
        mCountDownTimerClose.start();
    }

    /**
     * The click only installs a ripple-complete listener, and the logging and navigation run when
     * the RippleView reports its ripple finished. Users who came from the notification page go to
     * MainActivity; everyone else leaves through exitPage with this screen's name.
     */
    @OnClick
    public void btnCloseClicked() {
        binding.btnClose.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                AdEventLogger.logSubscriptionClick("notification_3", "btn_x", "subscription_notification");
                if (PageMultiDexApplication.LOG_EVENT_PURCHASE_FROM.equals("notification_page")) {
                    startMainActivity();
                } else {
                    String sourceTitle = "sub_notification_page";
                    exitPage(sourceTitle);
                }
            }
        });
    }

    /**
     * Same ripple pattern: stores the button id in a static field, logs the click twice, and asks
     * BillingViewModel to subscribe with the yearly notification SKU.
     */
    @OnClick
    public void btnSubscribeNowClicked() {
        binding.btnSubscribeNow.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                final String btnId = "btn_yearly_sub";
                AdEventLogger.logClick("sub_notification_page", "screen", btnId);
                AdEventLogger.logSubscriptionClick("notification_3", btnId, "subscription_notification");
                PageMultiDexApplication.LOG_EVENT_PURCHASE_BUTTON_ID = btnId;
                billingViewModel.subscribeNow(PageMultiDexApplication.YEARLY_NOTIFICATION_SKU);
            }
        });
    }

    /**
     * Back is ignored until the close icon is visible. Then a notification-page entry goes to
     * MainActivity; otherwise back is swallowed when the splash subscription case is 5 and the
     * sub-splash flag is set, and in every other case default handling runs.
     */
    @Override
    public void onBackPressed() {
        if (binding.ivClose.getVisibility() == View.VISIBLE) {
            if (PageMultiDexApplication.LOG_EVENT_PURCHASE_FROM.equals("notification_page")) {
                startMainActivity();
            } else {
                if (PageMultiDexApplication.getSplashSubscriptionCase() == 5
                        && PageMultiDexApplication.getPrefManager().isSubSplashShowing()) {
                } else {
                    super.onBackPressed();
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySubNotification3Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // ButterKnife finds SubNotification3Activity_ViewBinding and attaches the two click
        // handlers; it has to follow setContentView so the views exist.
        ButterKnife.bind(this);
        AdEventLogger.logScreenView(screenTitle, "screen");
        initView();
        initBilling();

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
        // Restores the open-ads flag that onStart cleared and clears the sub-splash flag that
        // onBackPressed reads.
        PageMultiDexApplication.setOpenAds(true);
        PageMultiDexApplication.getPrefManager().setSubSplashShowing(false);

    }

    @Override
    public void onResume() {
        super.onResume();
        if (mBroadcastReceiver == null) {
            mBroadcastReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (intent.getAction().equals("ACTION_SUCCESSFUL_PURCHASE")) {
                        buySuccess();
                    }
                }
            };
        }
        final IntentFilter DownloadCompletedIntentFilter = new IntentFilter();
        DownloadCompletedIntentFilter.addAction("ACTION_SUCCESSFUL_PURCHASE");
        // RECEIVER_NOT_EXPORTED keeps other apps from delivering this action; the receiver stays
        // registered while paused, until onStop.
        ContextCompat.registerReceiver(this, mBroadcastReceiver, DownloadCompletedIntentFilter,
                ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Open ads stay disabled from here until onDestroy, because onStop does not restore the
        // flag.
        PageMultiDexApplication.setOpenAds(false);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mBroadcastReceiver != null) {
            try {
                // unregisterReceiver throws if the receiver is not registered; the exception is
                // only printed, and the field is still nulled so onResume creates a new receiver.
                unregisterReceiver(mBroadcastReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
            mBroadcastReceiver = null;
        }
    }
}
