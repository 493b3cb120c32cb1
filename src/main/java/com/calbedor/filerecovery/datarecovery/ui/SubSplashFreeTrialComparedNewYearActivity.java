/*
 * Shows a subscription offer screen with free-trial, monthly and weekly buttons and turns a button
 * tap into a billing purchase. onCreate inflates the view binding, fills in the price descriptions
 * and starts a five-second countdown that keeps the close button disabled, then wires billing. A
 * tap arms a ripple listener that logs the click and calls subscribeNow; the view model's buyEvent
 * observer launches the billing flow, and purchase updates are passed to the subscription view
 * model. A broadcast receiver, registered in onResume and dropped in onStop, marks the user VIP on
 * a successful purchase and opens MainActivity.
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
import com.calbedor.filerecovery.datarecovery.databinding.ActivitySubSplashFreeTrialComparedNewYearBinding;
import com.calbedor.filerecovery.datarecovery.inapp.billing.BillingClientLifecycle;

import billing.BillingEvent;

import java.util.List;

import util.AdEventLogger;
import util.UiHelper;

public class SubSplashFreeTrialComparedNewYearActivity extends BaseSubActivity {


    /**
     * Receiver for the successful-purchase action. It is created in the constructor, registered in
     * onResume and set to null in onStop, so onResume has to rebuild it after every stop.
     */
    public BroadcastReceiver mBroadcastReceiver;
    /**
     * Screen name passed to the screen-view and click loggers, stored as the purchase screen
     * title, and handed to exitPage when the screen is closed.
     */
    private final String screenTitle = "sub_splash_page";
    /**
     * Countdown that gates the close button, kept in a field so startTimerClose and onDestroy can
     * cancel it.
     */
    private CountDownTimer mCountDownTimerClose;
    private BillingViewModel billingViewModel;
    /**
     * Billing lifecycle object shared through the application; initBilling adds it as an observer
     * of this activity's lifecycle.
     */
    private BillingClientLifecycle billingClientLifecycle;
    private SubscriptionStatusViewModel subscriptionViewModel;

    private ActivitySubSplashFreeTrialComparedNewYearBinding binding;

    /**
     * Builds the receiver here so the first onResume has one to register; the receiver acts only
     * on the successful-purchase action and ignores every other action.
     */
    public SubSplashFreeTrialComparedNewYearActivity() {
        mBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String event = intent.getAction();
                if (event.equals("ACTION_SUCCESSFUL_PURCHASE")) {
                    buySuccess();
                }
            }
        };
    }

    /**
     * Sets the VIP flag both on the application and in the preference manager, then opens
     * MainActivity on top of this screen.
     */
    private void buySuccess() {
        Toast.makeText(this, getResources().getString(R.string.buy_success), Toast.LENGTH_SHORT).show();
        // Update vip status
        PageMultiDexApplication.setVipMember(true);
        PageMultiDexApplication.getPrefManager().setVipMember(true);
        startActivity(new Intent(SubSplashFreeTrialComparedNewYearActivity.this, MainActivity.class));
    }

    /**
     * Must run before any buy button finishes its ripple, because the click handlers call
     * billingViewModel and the observers registered here do the actual purchase work. Both
     * observers are bound to this activity as lifecycle owner.
     */
    public void initBilling() {
        billingClientLifecycle = ((PageMultiDexApplication) getApplication()).getBillingClientLifecycle();
        getLifecycle().addObserver(billingClientLifecycle);

        // ViewModelProviders scopes both view models to this activity, so the same instances are
        // returned across a configuration change.
        billingViewModel = ViewModelProviders.of(this).get(BillingViewModel.class);
        subscriptionViewModel = ViewModelProviders.of(this).get(SubscriptionStatusViewModel.class);

        // When the Buy button is clicked, launch the billing flow.
        billingViewModel.buyEvent.observe(this, new Observer<BillingEvent>() {
            @Override
            public void onChanged(BillingEvent buyRequestEvent) {
                // A null event is ignored, so nothing is logged and no billing flow starts.
                if (buyRequestEvent != null) {
                    // The SKU is stored before logging since the event name is built
                    // from it as "fr_click_" plus the SKU.
                    PageMultiDexApplication.CURRENT_SKU = buyRequestEvent.getSku();
                    // These static fields keep the purchase context on the application rather than
                    // on this activity instance.
                    PageMultiDexApplication.LOG_EVENT_CLICK_BUY = true;
                    // Log events
                    PageMultiDexApplication.LOG_EVENT_PURCHASE_SCREEN_TITLE = screenTitle;
                    PageMultiDexApplication.LOG_EVENT_PURCHASE_TYPE = "subscription";
                    AdEventLogger.logEvent("fr_click_" + PageMultiDexApplication.CURRENT_SKU);

                    PageMultiDexApplication.setNumberOfAttempts();
                    // Passes the whole event, including its SKU, to the shared billing client,
                    // with this activity as the host of the billing flow.
                    billingClientLifecycle.launchBillingFlow(SubSplashFreeTrialComparedNewYearActivity.this, buyRequestEvent);
                }
            }
        });

        // A null purchase list is skipped; every purchase in a non-null list is registered.
        billingClientLifecycle.purchaseUpdateEvent.observe(this, new Observer<List<Purchase>>() {
            @Override
            public void onChanged(List<Purchase> purchases) {
                if (purchases != null) {
                    registerPurchases(purchases);
                }
            }
        });
    }

    /**
     * Requires binding to be inflated first, because the timer and every description read views
     * from it. Each description resource holds a #### placeholder that is replaced by a price from
     * the preference manager and then rendered as HTML. An empty resource string skips this, so
     * the text view keeps the text from the layout.
     */
    private void initView() {
        startTimerClose();
        UiHelper.startMoveAnimation(binding.ivMove);

        // Free trial button description
        String freeTrialDesc = getResources().getString(R.string.pay_first_stage_btn_free_trial_desc);
        if (!freeTrialDesc.equals("")) {
            freeTrialDesc = freeTrialDesc.replace("####", PageMultiDexApplication.getPrefManager().getFreeTrialPrice());
            // The two-argument Html.fromHtml exists only from API 24 (N); older devices use the
            // one-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                binding.tvButtonFreeTrialDesc.setText(Html.fromHtml(freeTrialDesc,
                        Html.FROM_HTML_MODE_COMPACT));
            } else {
                binding.tvButtonFreeTrialDesc.setText(Html.fromHtml(freeTrialDesc));
            }
        }

        // Monthly button description
        String monthlyDesc = getResources().getString(R.string.pay_first_stage_btn_monthly_desc);
        if (!monthlyDesc.equals("")) {
            monthlyDesc = monthlyDesc.replace("####", PageMultiDexApplication.getPrefManager().getMonthlyPrice());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                binding.tvButtonMonthlyDesc.setText(Html.fromHtml(monthlyDesc,
                        Html.FROM_HTML_MODE_COMPACT));
            } else {
                binding.tvButtonMonthlyDesc.setText(Html.fromHtml(monthlyDesc));
            }
        }

        // Weekly button description
        String weeklyDesc = getString(R.string.pay_first_stage_btn_weekly_desc);
        if (!weeklyDesc.equals("")) {
            weeklyDesc = weeklyDesc.replace("####", PageMultiDexApplication.getPrefManager().getWeeklyPrice());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                binding.tvButtonWeeklyDesc.setText(Html.fromHtml(weeklyDesc,
                        Html.FROM_HTML_MODE_COMPACT));
            } else {
                binding.tvButtonWeeklyDesc.setText(Html.fromHtml(weeklyDesc));
            }
        }
    }

    /**
     * Registers each purchase with the subscription view model by its first SKU and its purchase
     * token, so get(0) requires at least one SKU per purchase. An empty list registers nothing.
     */
    private void registerPurchases(List<Purchase> purchases) {
        for (Purchase subscription : purchases) {
            String productId = subscription.getSkus().get(0);
            String purchaseToken = subscription.getPurchaseToken();
            subscriptionViewModel.registerSubscription(productId, purchaseToken);
        }
    }


    /**
     * Cancels any earlier timer first so two countdowns never write to the label, then disables
     * close and counts down 5000 ms in 1000 ms ticks. onBackPressed checks the X icon that
     * onFinish shows, so back is blocked for the same span.
     */
    private void startTimerClose() {
        if (mCountDownTimerClose != null) {
            mCountDownTimerClose.cancel();
        }

        binding.btnClose.setEnabled(false);

        mCountDownTimerClose = new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division and the addition run before the string concatenation. With
                // 4,990 ms left the label shows 4 + 1 = 5, and with 990 ms left it shows 0 + 1 =
                // 1.
                binding.tvClose.setText(millisUntilFinished / 1000 + 1 + "");
            }

            @Override
            public void onFinish() {
                // Hides the numeric countdown and shows the X icon in its place, which also
                // unlocks back navigation.
                binding.closeLayout.setVisibility(View.INVISIBLE);
                binding.ivClose.setVisibility(View.VISIBLE);
                binding.btnClose.setEnabled(true);
            }
        }.start();
    }

    /**
     * A tap does not act right away: it sets a ripple-complete listener, and the logging and
     * navigation run when the ripple animation ends. Arriving from the notification page opens
     * MainActivity; any other source goes through exitPage with this screen's title.
     */
    @OnClick(R.id.btn_close)
    public void btnCloseClicked() {
        binding.btnClose.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {

                // Log Event Exit
                AdEventLogger.logSubscriptionClick("free_trial_compared_new_year", "btn_x", "subscription_splash");

                if (PageMultiDexApplication.LOG_EVENT_PURCHASE_FROM.equals("notification_page")) {
                    // Start MainActivity
                    startMainActivity();
                } else {
                    exitPage(screenTitle);
                }
            }
        });
    }

    /**
     * The click is logged, its button id is stored for purchase logging and subscribeNow receives
     * the free-trial SKU, all after the ripple ends. The billing flow itself is started by the
     * buyEvent observer set up in initBilling.
     */
    @OnClick(R.id.btn_free_trial)
    public void btnFreeTrialClicked() {
        binding.btnFreeTrial.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                // Log Event
                AdEventLogger.logClick(screenTitle, "screen", "btn_free_trial_sub");
                AdEventLogger.logSubscriptionClick("free_trial_compared_new_year", "btn_free_trial_sub", "subscription_splash");
                PageMultiDexApplication.LOG_EVENT_PURCHASE_BUTTON_ID = "btn_free_trial_sub";

                billingViewModel.subscribeNow(PageMultiDexApplication.FREE_TRIAL_SKU);
            }
        });
    }

    /**
     * Same as the free-trial handler except for the logged button id and the monthly SKU.
     */
    @OnClick(R.id.btn_monthly)
    public void btnMonthlyClicked() {
        binding.btnMonthly.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                // Log Event
                AdEventLogger.logClick(screenTitle, "screen", "btn_monthly_sub");
                AdEventLogger.logSubscriptionClick("free_trial_compared_new_year", "btn_monthly_sub", "subscription_splash");
                PageMultiDexApplication.LOG_EVENT_PURCHASE_BUTTON_ID = "btn_monthly_sub";

                billingViewModel.subscribeNow(PageMultiDexApplication.MONTHLY_SKU);
            }
        });
    }

    /**
     * Same as the free-trial handler except for the logged button id and the weekly SKU.
     */
    @OnClick(R.id.btn_weekly)
    public void btnWeeklyClicked() {
        binding.btnWeekly.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                // Log Event
                AdEventLogger.logClick(screenTitle, "screen", "btn_weekly_sub");
                AdEventLogger.logSubscriptionClick("free_trial_compared_new_year", "btn_weekly_sub", "subscription_splash");
                PageMultiDexApplication.LOG_EVENT_PURCHASE_BUTTON_ID = "btn_weekly_sub";

                billingViewModel.subscribeNow(PageMultiDexApplication.WEEKLY_SKU);
            }
        });
    }


    /**
     * Back does nothing while the countdown runs, because the X icon only becomes visible in
     * onFinish. After that, a screen reached from the notification page opens MainActivity.
     * Otherwise back is swallowed when the splash subscription case is 5 and the sub-splash flag
     * is still set, and in every other case the default back behavior runs.
     */
    @Override
    public void onBackPressed() {
        if (binding.ivClose.getVisibility() == View.VISIBLE) {
            if (PageMultiDexApplication.LOG_EVENT_PURCHASE_FROM.equals("notification_page")) {
                // Start MainActivity
                startMainActivity();
            } else {
                if (PageMultiDexApplication.getSplashSubscriptionCase() == 5 && PageMultiDexApplication.getPrefManager().isSubSplashShowing()) {
                    return;
                }
                super.onBackPressed();
            }

        }
    }

    /**
     * The binding must be inflated and set as content before ButterKnife.bind and initView, both
     * of which use views. initBilling comes last so the billing view model exists before any
     * ripple can complete.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySubSplashFreeTrialComparedNewYearBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ButterKnife.bind(this);

        // Log Event
        AdEventLogger.logScreenView(screenTitle, "screen");

        initView();
        initBilling();
    }

    /**
     * Cancels the countdown so its callbacks cannot update views after destruction, sets the
     * open-ads flag again and clears the sub-splash flag that onBackPressed reads.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (mCountDownTimerClose != null) {
            mCountDownTimerClose.cancel();
        }
        PageMultiDexApplication.setOpenAds(true);
        PageMultiDexApplication.getPrefManager().setSubSplashShowing(false);
    }

    /**
     * Registers on every resume, paired with the unregister in onStop. RECEIVER_NOT_EXPORTED
     * limits delivery to broadcasts from this app.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Register the purchase broadcast receiver
        if (mBroadcastReceiver == null) {
            // Needed because onStop sets the field to null.
            mBroadcastReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    String event = intent.getAction();
                    if (event.equals("ACTION_SUCCESSFUL_PURCHASE")) {
                        buySuccess();
                    }
                }
            };
        }
        IntentFilter FS = new IntentFilter();
        FS.addAction("ACTION_SUCCESSFUL_PURCHASE");
        ContextCompat.registerReceiver(this, mBroadcastReceiver, FS, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Clears the open-ads flag while this screen is started; onDestroy sets it again.
     */
    @Override
    public void onStart() {
        super.onStart();
        PageMultiDexApplication.setOpenAds(false);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unregister the purchase broadcast receiver
        if (mBroadcastReceiver != null) {
            // If unregistering throws, for example for a receiver that was never registered, the
            // exception is printed and ignored so the field is still cleared.
            try {
                unregisterReceiver(mBroadcastReceiver);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            mBroadcastReceiver = null;
        }
    }
}
