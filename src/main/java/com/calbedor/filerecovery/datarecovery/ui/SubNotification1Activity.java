/*
 * Shows a subscription offer with free-trial, monthly and weekly buttons and sends a tap through
 * billing. Each tap waits for its ripple to finish. It then logs the click, stores the button id
 * in a static field of PageMultiDexApplication and calls BillingViewModel.subscribeNow. The
 * buyEvent observer fills the remaining tracking fields and launches billing through the
 * application-wide BillingClientLifecycle. Its purchase updates are registered with
 * SubscriptionStatusViewModel. Between onResume and onStop a receiver turns a successful-purchase
 * broadcast into VIP status and a jump to MainActivity, while the close control stays disabled for
 * a five-second countdown.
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
import com.calbedor.filerecovery.datarecovery.databinding.ActivitySubNotification1Binding;
import com.calbedor.filerecovery.datarecovery.inapp.billing.BillingClientLifecycle;

import billing.BillingEvent;

import java.util.List;

import util.AdEventLogger;
import util.UiHelper;

/**
 * Views are reached through binding, which onCreate inflates first; ButterKnife.bind only attaches
 * the four click handlers.
 */
public class SubNotification1Activity extends BaseSubActivity {

    private BillingClientLifecycle billingClientLifecycle;
    private BillingViewModel billingViewModel;
    private SubscriptionStatusViewModel subscriptionViewModel;

    private ActivitySubNotification1Binding binding;

    /**
     * Passed to every screen-view and click log here and copied into
     * LOG_EVENT_PURCHASE_SCREEN_TITLE when billing starts.
     */
    private final String screenTitle = "sub_notification_page";

    /**
     * Kept in a field so a restart of the countdown or onDestroy can cancel the running timer.
     */
    private CountDownTimer mCountDownTimerClose;

    // init Billing
    public void initBilling() {
        // The billing client is owned by the application, so purchase screens share one instance;
        // adding it as an observer makes it receive this activity's lifecycle events.
        billingClientLifecycle = ((PageMultiDexApplication) getApplication()).getBillingClientLifecycle();
        getLifecycle().addObserver(billingClientLifecycle);

        // Both view models are scoped to this activity; the click handlers call billingViewModel,
        // so initBilling has to run before any tap, which onCreate guarantees.
        billingViewModel = ViewModelProviders.of(this).get(BillingViewModel.class);
        subscriptionViewModel = ViewModelProviders.of(this).get(SubscriptionStatusViewModel.class);

        // Observe buyEvent to launch the In-app purchase flow.
        billingViewModel.buyEvent.observe(this, new Observer<BillingEvent>() {
            @Override
            public void onChanged(BillingEvent buyRequest) {
                if (buyRequest != null) {
                    // The static purchase-tracking fields are filled before launchBillingFlow is
                    // called.
                    PageMultiDexApplication.CURRENT_SKU = buyRequest.getSku();
                    PageMultiDexApplication.LOG_EVENT_CLICK_BUY = Boolean.TRUE;
                    PageMultiDexApplication.LOG_EVENT_PURCHASE_SCREEN_TITLE = screenTitle;
                    PageMultiDexApplication.LOG_EVENT_PURCHASE_TYPE = "subscription";
                    AdEventLogger.logEvent("fr_click_" + PageMultiDexApplication.CURRENT_SKU);
                    PageMultiDexApplication.setNumberOfAttempts();
                    billingClientLifecycle.launchBillingFlow(SubNotification1Activity.this, buyRequest);
                }
            }
        });

        // Purchase results from the shared client arrive here; a null list is skipped and anything
        // else goes to registerPurchases.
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
        // An empty list registers nothing. Only the first product is used, so each purchase
        // must carry at least one.
        for (Purchase purchase : purchaseList) {
            String productId = purchase.getProducts().get(0);
            String purchaseToken = purchase.getPurchaseToken();
            subscriptionViewModel.registerSubscription(productId, purchaseToken);
        }
    }

    // init View
    private void initView() {
        // Starting the countdown first disables the close button during onCreate, before the user
        // can reach it.
        startTimerClose();

        UiHelper.startMoveAnimation(binding.ivMove);

        // Each description template holds a #### placeholder replaced by the stored price, e.g. a
        // template "Free, then ####" with a stored price "$4.99" becomes "Free, then $4.99"; an
        // empty string leaves the layout text as it is.
        String sText = getResources().getString(R.string.sub_2_week_free_trial_desc);
        if (!sText.equals("")) {
            sText = sText.replace("####", PageMultiDexApplication.getPrefManager().getFreeTrialPrice());

            // The two-argument Html.fromHtml exists only from API 24 (N); older devices use the
            // one-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                binding.tvButtonFreeTrialDesc.setText(Html.fromHtml(sText, Html.FROM_HTML_MODE_COMPACT));
            } else {
                binding.tvButtonFreeTrialDesc.setText(Html.fromHtml(sText));
            }
        }

        sText = getResources().getString(R.string.sub_monthly_desc_notification);
        if (!sText.equals("")) {
            sText = sText.replace("####", PageMultiDexApplication.getPrefManager().getMonthlyPrice());

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                binding.tvButtonMonthlyDesc.setText(Html.fromHtml(sText, Html.FROM_HTML_MODE_COMPACT));
            } else {
                binding.tvButtonMonthlyDesc.setText(Html.fromHtml(sText));
            }
        }

        sText = getString(R.string.sub_weekly_desc_notification);
        if (!sText.equals("")) {
            sText = sText.replace("####", PageMultiDexApplication.getPrefManager().getWeeklyPrice());

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                binding.tvButtonWeeklyDesc.setText(Html.fromHtml(sText, Html.FROM_HTML_MODE_COMPACT));
            } else {
                binding.tvButtonWeeklyDesc.setText(Html.fromHtml(sText));
            }
        }
    }

    @OnClick
    public void btnCloseClicked() {
        // The click only installs a ripple-complete listener; logging and navigation run in that
        // callback once the ripple finishes, and each later click replaces the listener instead of
        // adding another.
        binding.btnClose.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {

                AdEventLogger.logSubscriptionClick(
                        "notification_1",
                        "btn_x",
                        "subscription_notification"
                );

                // LOG_EVENT_PURCHASE_FROM is not set in this activity; when it equals
                // "notification_page" the user goes to MainActivity, otherwise exitPage from
                // BaseSubActivity handles leaving.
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
                        "notification_1",
                        "btn_free_trial_sub",
                        "subscription_notification"
                );

                // The button id is stored before subscribeNow so it is already in place when the
                // buyEvent observer writes the other tracking fields.
                PageMultiDexApplication.LOG_EVENT_PURCHASE_BUTTON_ID = "btn_free_trial_sub";
                // Each button passes its own SKU constant; this one uses the free-trial sale SKU,
                // the monthly and weekly buttons their notification SKUs.
                billingViewModel.subscribeNow(PageMultiDexApplication.FREE_TRIAL_SALE_OFF_SKU);
            }
        });
    }

    @OnClick
    public void btnMonthlyClicked() {
        // Same flow as the free-trial button, with the monthly button id and
        // MONTHLY_NOTIFICATION_SKU.
        binding.btnMonthly.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {

                AdEventLogger.logClick(screenTitle, "screen", "btn_monthly_sub");
                AdEventLogger.logSubscriptionClick(
                        "notification_1",
                        "btn_monthly_sub",
                        "subscription_notification"
                );

                PageMultiDexApplication.LOG_EVENT_PURCHASE_BUTTON_ID = "btn_monthly_sub";
                billingViewModel.subscribeNow(PageMultiDexApplication.MONTHLY_NOTIFICATION_SKU);
            }
        });
    }

    @OnClick
    public void btnWeeklyClicked() {
        // Same flow again, with the weekly button id and WEEKLY_NOTIFICATION_SKU.
        binding.btnWeekly.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {

                AdEventLogger.logClick(screenTitle, "screen", "btn_weekly_sub");
                AdEventLogger.logSubscriptionClick(
                        "notification_1",
                        "btn_weekly_sub",
                        "subscription_notification"
                );

                PageMultiDexApplication.LOG_EVENT_PURCHASE_BUTTON_ID = "btn_weekly_sub";
                billingViewModel.subscribeNow(PageMultiDexApplication.WEEKLY_NOTIFICATION_SKU);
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
                // When getSplashSubscriptionCase() returns 5 and the sub-splash flag is still set,
                // back does nothing; onDestroy clears that flag.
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
        // The view-binding layout must be the content view before ButterKnife.bind, which looks
        // the buttons up by id in it.
        binding = ActivitySubNotification1Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        ButterKnife.bind(this);

        AdEventLogger.logScreenView(screenTitle, "screen");

        // initView runs first to start the countdown and fill the price texts; initBilling then
        // creates the view models the click handlers depend on.
        initView();
        initBilling();
    }

    private void startTimerClose() {

        // Cancelling an older timer first stops two countdowns from writing to tvClose at once.
        if (mCountDownTimerClose != null) {
            mCountDownTimerClose.cancel();
        }
        binding.btnClose.setEnabled(false);
        // Ticks once a second for 5 s; onTick rounds the remaining seconds up, e.g. 4990 ms left
        // shows 4990/1000+1 = 5 and 999 ms shows 1.
        mCountDownTimerClose = new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

                binding.tvClose.setText(String.valueOf(millisUntilFinished / 1000 + 1));
            }

            @Override
            public void onFinish() {
                // ivClose becoming visible is the condition onBackPressed checks, so back starts
                // working at the same moment the button is enabled.
                binding.closeLayout.setVisibility(View.INVISIBLE);
                binding.ivClose.setVisibility(View.VISIBLE);
                binding.btnClose.setEnabled(true);
            }
        }.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops the timer's callbacks from touching views of a destroyed activity.
        if (mCountDownTimerClose != null) {
            mCountDownTimerClose.cancel();
        }

        // Ads were switched off in onStart and are switched back on only here, so they stay off
        // while the activity is merely stopped.
        PageMultiDexApplication.setOpenAds(true);
        PageMultiDexApplication.getPrefManager().setSubSplashShowing(false);
    }

    @Override
    public void onResume() {
        super.onResume();

        // onStop sets the receiver to null, so each resume after a stop builds a new one; the
        // field initializer covers the first resume.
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
        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out, and the filter admits only
        // ACTION_SUCCESSFUL_PURCHASE.
        ContextCompat.registerReceiver(this, mBroadcastReceiver, theFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Marks the user as VIP both in memory and in preferences, then opens MainActivity without
     * finishing this activity.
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
     * Public and reassigned: onResume registers whatever instance is here, and onStop unregisters
     * it and sets it to null.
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

        // unregisterReceiver throws if the receiver is not registered; catching it lets onStop
        // still clear the field.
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
