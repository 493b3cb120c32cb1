/*
 * Runs a splash subscription screen that compares a free-trial, a monthly and a weekly plan, with
 * each button's price description built from a string resource and a stored price. onCreate
 * inflates the binding, lets ButterKnife wire the close and three plan handlers, then calls
 * initView and initBilling. A plan tap passes that plan's SKU to BillingViewModel; the buyEvent
 * observer stores tracking data in static PageMultiDexApplication fields and launches the billing
 * flow, and purchase updates are registered through SubscriptionStatusViewModel. A
 * successful-purchase broadcast received between onResume and onStop marks the user as VIP and
 * opens MainActivity, and the close control unlocks after five seconds.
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
import com.calbedor.filerecovery.datarecovery.databinding.ActivitySubSplashFreeTrialComparedBinding;
import com.calbedor.filerecovery.datarecovery.inapp.billing.BillingClientLifecycle;

import billing.BillingEvent;

import java.util.List;

import util.AdEventLogger;
import util.UiHelper;

public class SubSplashFreeTrialComparedActivity extends BaseSubActivity {

    private ActivitySubSplashFreeTrialComparedBinding binding;
    /**
     * The only timer on this screen; it gates the close button and is cancelled in onDestroy.
     */
    private CountDownTimer mCountDownTimerClose;
    private final String screenTitle = "sub_splash_page";

    private SubscriptionStatusViewModel subscriptionViewModel;
    private BillingClientLifecycle billingClientLifecycle;
    private BillingViewModel billingViewModel;


    /**
     * Shows a toast, sets the VIP flag and the persisted purchased flag, then opens MainActivity;
     * it is called only by the purchase receiver.
     */
    private void buySuccess() {
        Toast.makeText(this, getResources().getString(R.string.fr_reward_title_upscale), Toast.LENGTH_SHORT).show();
        PageMultiDexApplication.setVipMember(true);
        PageMultiDexApplication.getPrefManager().setPurchased(true);
        startActivity(new Intent(this, MainActivity.class));
    }

    /**
     * Receives the in-app successful-purchase broadcast; onStop unregisters and nulls it, and
     * onResume recreates and registers it.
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
        billingClientLifecycle = ((PageMultiDexApplication) getApplication()).getBillingClientLifecycle();
        // The Application's billing client becomes an observer of this activity's lifecycle.
        getLifecycle().addObserver(billingClientLifecycle);
        billingViewModel = ViewModelProviders.of(this)
                .get(BillingViewModel.class);

        subscriptionViewModel = ViewModelProviders.of(this)
                .get(SubscriptionStatusViewModel.class);

        // The event's product becomes CURRENT_SKU. All tracking globals are set before the
        // billing flow starts, so a purchase result is attributed to this screen.
        billingViewModel.buyEvent.observe(this, new Observer<BillingEvent>() {
            @Override
            public void onChanged(@Nullable BillingEvent buyRequestEvent) {
                if (buyRequestEvent != null) {
                    PageMultiDexApplication.CURRENT_SKU = buyRequestEvent.getSku();
                    PageMultiDexApplication.LOG_EVENT_CLICK_BUY = true;
                    PageMultiDexApplication.LOG_EVENT_PURCHASE_SCREEN_TITLE = screenTitle;
                    PageMultiDexApplication.LOG_EVENT_PURCHASE_TYPE = "subscription";
                    AdEventLogger.logEvent("fr_click_" + PageMultiDexApplication.CURRENT_SKU);
                    PageMultiDexApplication.setNumberOfAttempts();
                    billingClientLifecycle.launchBillingFlow(SubSplashFreeTrialComparedActivity.this, buyRequestEvent);
                }
            }
        });

        // Bound to this activity's lifecycle; each non-null list is passed to registerPurchases
        // and a null one is ignored.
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
        // Starts the five-second close lock before the prices are filled in.
        startTimerClose();

        UiHelper.startMoveAnimation(binding.ivMove);
        // each description has a "####" placeholder for the price
        String result = "";
        String textFreeTrialDesc = getResources().getString(R.string.btn_free_trial_desc);
        // An empty resource leaves the TextView as laid out. If the resource reads
        // "<b>####</b>/month" and the stored price is "4.99", the view shows "4.99/month" with the
        // price in bold.
        if (!textFreeTrialDesc.equals("")) {
            result = textFreeTrialDesc.replace("####", PageMultiDexApplication.getPrefManager().getFreeTrialPrice());
            // The flags overload of Html.fromHtml exists only from API 24, so older devices use
            // the single-argument form.
            if (Build.VERSION.SDK_INT >= 24) {
                binding.tvButtonFreeTrialDesc.setText(Html.fromHtml(result, Html.FROM_HTML_MODE_COMPACT));
            } else {
                binding.tvButtonFreeTrialDesc.setText(Html.fromHtml(result));
            }
        }
        result = "";
        // The monthly and weekly descriptions go through the same replace-then-render steps, each
        // with its own stored price.
        String textMonthlyDesc = getString(R.string.btn_monthly_desc);
        if (!textMonthlyDesc.equals("")) {
            result = textMonthlyDesc.replace("####", PageMultiDexApplication.getPrefManager().getMonthlyPrice());
            if (Build.VERSION.SDK_INT >= 24) {
                binding.tvButtonMonthlyDesc.setText(Html.fromHtml(result, Html.FROM_HTML_MODE_COMPACT));
            } else {
                binding.tvButtonMonthlyDesc.setText(Html.fromHtml(result));
            }
        }
        result = "";
        String textWeeklyDesc = getString(R.string.btn_weekly_desc);
        if (!textWeeklyDesc.equals("")) {
            result = textWeeklyDesc.replace("####", PageMultiDexApplication.getPrefManager().getWeeklyPrice());
            if (Build.VERSION.SDK_INT >= 24) {
                binding.tvButtonWeeklyDesc.setText(Html.fromHtml(result, Html.FROM_HTML_MODE_COMPACT));
            } else {
                binding.tvButtonWeeklyDesc.setText(Html.fromHtml(result));
            }
        }
    }

    /**
     * Each purchase is registered with its first product ID and its token, so a purchase listing
     * several products registers only the first.
     */
    private void registerPurchases(List<Purchase> purchases) {
        for (final Purchase purchase : purchases) {
            String sku = purchase.getProducts().get(0);
            String purchaseToken = purchase.getPurchaseToken();
            subscriptionViewModel.registerSubscription(sku, purchaseToken);
        }
    }

    /**
     * Cancels any previous close timer, disables the close button, and counts down 5000 ms in
     * one-second steps.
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
                // Seconds are rounded up, e.g. 3200 ms gives 3 + 1 = 4, so the label reads 5 down
                // to 1.
                binding.tvClose.setText("" + String.valueOf((millisUntilFinished / 1000) + 1));
            }

            @Override
            public void onFinish() {
                // Replaces the countdown with the close icon and enables the button; onBackPressed
                // acts only once this icon is visible.
                binding.closeLayout.setVisibility(View.INVISIBLE);
                binding.ivClose.setVisibility(View.VISIBLE);
                binding.btnClose.setEnabled(true);
            }
        };
        mCountDownTimerClose.start();
    }

    /**
     * Installs a ripple-complete listener, so logging and navigation happen when the ripple
     * finishes. Notification-page entries go to MainActivity; others leave through exitPage with
     * the splash page name.
     */
    @OnClick
    public void btnCloseClicked() {
        binding.btnClose.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                AdEventLogger.logSubscriptionClick("free_trial_compared", "btn_x", "subscription_splash");
                if (PageMultiDexApplication.LOG_EVENT_PURCHASE_FROM.equals("notification_page")) {
                    startMainActivity();
                } else {
                    exitPage("sub_splash_page");
                }
            }
        });
    }

    /**
     * Once the ripple completes, records "btn_free_trial_sub" as the purchase button, logs both
     * click events, and requests a subscription with FREE_TRIAL_SKU.
     */
    @OnClick
    public void btnFreeTrialClicked() {
        binding.btnFreeTrial.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                final String btnId = "btn_free_trial_sub";
                AdEventLogger.logClick("sub_splash_page", "screen", btnId);
                AdEventLogger.logSubscriptionClick("free_trial_compared", btnId, "subscription_splash");
                PageMultiDexApplication.LOG_EVENT_PURCHASE_BUTTON_ID = btnId;
                billingViewModel.subscribeNow(PageMultiDexApplication.FREE_TRIAL_SKU);
            }
        });
    }

    /**
     * Same as the free-trial handler, with the monthly button id and MONTHLY_SKU.
     */
    @OnClick
    public void btnMonthlyClicked() {
        binding.btnMonthly.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                final String btnId = "btn_monthly_sub";
                AdEventLogger.logClick("sub_splash_page", "screen", btnId);
                AdEventLogger.logSubscriptionClick("free_trial_compared", btnId, "subscription_splash");
                PageMultiDexApplication.LOG_EVENT_PURCHASE_BUTTON_ID = btnId;
                billingViewModel.subscribeNow(PageMultiDexApplication.MONTHLY_SKU);
            }
        });
    }

    /**
     * Same pattern again, with the weekly button id and WEEKLY_SKU.
     */
    @OnClick
    public void btnWeeklyClicked() {
        binding.btnWeekly.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                final String btnId = "btn_weekly_sub";
                AdEventLogger.logClick("sub_splash_page", "screen", btnId);
                AdEventLogger.logSubscriptionClick("free_trial_compared", btnId, "subscription_splash");
                PageMultiDexApplication.LOG_EVENT_PURCHASE_BUTTON_ID = btnId;
                billingViewModel.subscribeNow(PageMultiDexApplication.WEEKLY_SKU);
            }
        });
    }

    /**
     * Back does nothing until the close icon shows. Then notification-page entries go to
     * MainActivity; otherwise back is swallowed when the splash subscription case is 5 and the
     * sub-splash flag is set, and handled normally in every other case.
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
        binding = ActivitySubSplashFreeTrialComparedBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Has to follow setContentView: ButterKnife finds the _ViewBinding class and attaches the
        // close and plan handlers to views in the inflated layout.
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
        // Re-enables the open-ads flag that onStart cleared and clears the sub-splash flag that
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
        // Not exported, so other apps cannot deliver this action; the receiver stays registered
        // through pause until onStop.
        ContextCompat.registerReceiver(this, mBroadcastReceiver, DownloadCompletedIntentFilter,
                ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Open ads stay disabled from onStart until onDestroy, because onStop leaves this flag
        // alone.
        PageMultiDexApplication.setOpenAds(false);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mBroadcastReceiver != null) {
            try {
                // Throws if the receiver is not registered; the exception is printed and the field
                // is nulled either way, so onResume builds a new receiver.
                unregisterReceiver(mBroadcastReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
            mBroadcastReceiver = null;
        }
    }
}
