/*
 * Shows a paywall screen over an auto-scrolling feature carousel, offering a free trial, a monthly
 * subscription and a one-time lifetime purchase. onCreate builds the text and close countdown,
 * then the carousel, then billing, in that order. The three plan buttons only set subsOption, and
 * the subscribe button reads it to choose the subscription or the in-app buy path. Each buy-event
 * observer writes shared logging fields on PageMultiDexApplication and launches the matching
 * billing client's flow. An ACTION_SUCCESSFUL_PURCHASE broadcast, registered in onResume and
 * dropped in onStop, marks the user as VIP and opens MainActivity.
 */
package com.calbedor.filerecovery.datarecovery.ui;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import util.AdEventLogger;
import util.UiHelper;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andexert.library.RippleView;
import com.android.billingclient.api.Purchase;
import com.calbedor.filerecovery.datarecovery.PageMultiDexApplication;
import com.calbedor.filerecovery.datarecovery.R;
import com.calbedor.filerecovery.datarecovery.data.entity.BillingDescItem;
import com.calbedor.filerecovery.datarecovery.databinding.ActivitySubSplashLifetimeBinding;
import com.calbedor.filerecovery.datarecovery.inapp.billing.BillingClientLifecycle;
import com.calbedor.filerecovery.datarecovery.inapp.billing.BillingInAppClientLifecycle;
import com.calbedor.filerecovery.datarecovery.ui.adapter.BillingAdapter;

import java.util.ArrayList;
import java.util.List;

import billing.BillingEvent;

import com.yarolegovich.discretescrollview.transform.ScaleTransformer;

public class SubSplashLifetimeActivity extends BaseSubActivity {
    private ActivitySubSplashLifetimeBinding binding;
    /**
     * mCountDownTimer advances the carousel and mCountDownTimerClose counts down before the close
     * control appears. onDestroy cancels both.
     */
    private CountDownTimer mCountDownTimer, mCountDownTimerClose;

    //viewmodel
    private BillingClientLifecycle billingClientLifecycle;
    private BillingInAppClientLifecycle billingInAppClientLifecycle;
    /**
     * These view models are scoped to this activity, and initBilling observes their buy events.
     */
    private BillingViewModel billingViewModel;
    private BillingInAppViewModel billingInAppViewModel;
    private SubscriptionStatusViewModel subscriptionViewModel;

    private final int FREE_TRIAL_SUBSCRIPTION = 1;
    private final int MONTHLY_SUBSCRIPTION = 2;
    private final int LIFETIME_SUBSCRIPTION = 3;
    /**
     * Starts as the free trial and is changed only by the three plan-button handlers.
     * btnSubscribeClicked and buySuccess read it.
     */
    private int subsOption = FREE_TRIAL_SUBSCRIPTION;

    //broadcast receiver
    public BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the purchase-success action is acted on. onResume registers the receiver for
            // that single action.
            if (intent.getAction().equals("ACTION_SUCCESSFUL_PURCHASE")) {
                buySuccess();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySubSplashLifetimeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ButterKnife.bind(this);

        AdEventLogger.logScreenView("sub_splash_page", "screen");

        initView();
        initData();
        initBilling();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mCountDownTimer != null)
            mCountDownTimer.cancel();
        if (mCountDownTimerClose != null)
            mCountDownTimerClose.cancel();

        // Turns back on the open ads that onStart switched off, and clears the flag saying this
        // screen is showing.
        PageMultiDexApplication.setOpenAds(true);
        PageMultiDexApplication.getPrefManager().setSubSplashShowing(false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Keeps open ads from appearing while this screen is visible.
        PageMultiDexApplication.setOpenAds(false);
    }

    @Override
    public void onStop() {
        super.onStop();

        // After unregistering, the field is set to null so onResume builds a fresh receiver. The
        // try absorbs the exception unregisterReceiver throws for a receiver that is not
        // registered.
        if (mBroadcastReceiver != null) {
            try {
                unregisterReceiver(mBroadcastReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
            mBroadcastReceiver = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The field is null after any onStop, so a receiver is rebuilt each time the screen comes
        // back.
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
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("ACTION_SUCCESSFUL_PURCHASE");
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from this app.
        ContextCompat.registerReceiver(this, mBroadcastReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    private void initView() {

        // The close countdown starts first, so the close control stays disabled from the moment
        // the screen is built.
        startTimerClose();
        //start animation
        UiHelper.startMoveAnimation(binding.ivMove);

        //init text subs
        String freeTrialText = getResources().getString(R.string.free_trial_desc);
        // Each description resource carries a #### placeholder that is replaced by the stored
        // price. An empty resource leaves that view's text unchanged.
        if (!freeTrialText.equals("")) {
            String change = freeTrialText.replace("####", PageMultiDexApplication.getPrefManager().getFreeTrialPrice());
            // The two-argument fromHtml with FROM_HTML_MODE_COMPACT needs API 24 (N), so older
            // devices use the one-argument overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                binding.tvButtonFreeTrialDesc.setText(Html.fromHtml(change, Html.FROM_HTML_MODE_COMPACT));
            } else {
                binding.tvButtonFreeTrialDesc.setText(Html.fromHtml(change));
            }
        }
        String monthlyText = getResources().getString(R.string.monthly_desc);
        if (!monthlyText.equals("")) {
            String change = monthlyText.replace("####", PageMultiDexApplication.getPrefManager().getMonthlyPrice());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                binding.tvButtonMonthlyDesc.setText(Html.fromHtml(change, Html.FROM_HTML_MODE_COMPACT));
            } else {
                binding.tvButtonMonthlyDesc.setText(Html.fromHtml(change));
            }
        }
        String lifetimeText = getString(R.string.btn_lifetime_desc);
        if (!lifetimeText.equals("")) {
            String change = lifetimeText.replace("####", PageMultiDexApplication.getPrefManager().getLifetimePrice());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                binding.tvButtonLifetimeDesc.setText(Html.fromHtml(change, Html.FROM_HTML_MODE_COMPACT));
            } else {
                binding.tvButtonLifetimeDesc.setText(Html.fromHtml(change));
            }
        }
    }

    private void initData() {
        BillingAdapter adapter = new BillingAdapter(this);

        BillingDescItem billingDescItem1 = new BillingDescItem(getString(R.string.feature_desc_1), R.drawable.scroll_1);
        BillingDescItem billingDescItem2 = new BillingDescItem(getString(R.string.feature_desc_2), R.drawable.scroll_2);
        BillingDescItem billingDescItem3 = new BillingDescItem(getString(R.string.feature_desc_3), R.drawable.scroll_3);
        BillingDescItem billingDescItem4 = new BillingDescItem(getString(R.string.feature_desc_4), R.drawable.scroll_4);
        BillingDescItem billingDescItem5 = new BillingDescItem(getString(R.string.feature_desc_5), R.drawable.scroll_5);

        // repeat the five items many times so the carousel appears endless
        List<BillingDescItem> billingDescItems = new ArrayList<>();
        // Builds 5001 entries, for i from 0 through 5000. (5 + i) % 5 equals i % 5, so position 0
        // gets feature 1, position 4 gets feature 5, and position 5 wraps back to feature 1.
        for (int i = 0; i <= 5000; i++) {
            int sum = 5 + i;
            int index = sum % 5;
            if (index == 0) {
                billingDescItems.add(billingDescItem1);
            } else if (index == 1) {
                billingDescItems.add(billingDescItem2);
            } else if (index == 2) {
                billingDescItems.add(billingDescItem3);
            } else if (index == 3) {
                billingDescItems.add(billingDescItem4);
            } else {
                billingDescItems.add(billingDescItem5);
            }
        }
        adapter.setBillingDescItems(billingDescItems);

        binding.pickerScrollView.setAdapter(adapter);
        binding.pickerScrollView.setSlideOnFling(true);
        binding.pickerScrollView.setAdapter(adapter);
        // Starting at 2500 leaves room to swipe backwards. 2500 % 5 is 0, so the first card shown
        // is feature 1.
        binding.pickerScrollView.scrollToPosition(2500);
        // Each animated move takes 600 ms, which is half the 1200 ms auto-advance interval.
        binding.pickerScrollView.setItemTransitionTimeMillis(600);
        // Cards away from the center shrink to as little as 80% of their size.
        binding.pickerScrollView.setItemTransformer(new ScaleTransformer.Builder()
                .setMinScale(0.8f)
                .build());

        // Runs for 1,000,000,000 ms (about 11.6 days) and ticks every 1200 ms, so in practice it
        // stops only when onDestroy cancels it. Each tick posts one carousel advance to the main
        // looper.
        mCountDownTimer = new CountDownTimer(1000000000, 1200) {

            public void onTick(long millisUntilFinished) {
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        scrollToPosition();
                    }
                }, 0);
            }

            public void onFinish() {

            }
        };

        // Holds back the first tick for 1200 ms so the carousel rests on its starting card before
        // it moves.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // onDestroy may already have cancelled the timer; a destroyed screen starts none.
                if (!isDestroyed()) mCountDownTimer.start();
            }
        }, 1200);

    }

    /**
     * Moves one card forward per call. From position 4999 it scrolls back to 0 instead.
     */
    private void scrollToPosition() {
        if (binding.pickerScrollView.getCurrentItem() == 4999) {
            binding.pickerScrollView.smoothScrollToPosition(0);
        } else {
            binding.pickerScrollView.smoothScrollToPosition(binding.pickerScrollView.getCurrentItem() + 1);
        }
    }

    /**
     * Adds both application-wide billing clients as observers of this activity's lifecycle. It
     * then wires three observers: subscription buy events, in-app buy events and subscription
     * purchase updates.
     */
    public void initBilling() {
        //init lifecycle
        billingClientLifecycle = ((PageMultiDexApplication) getApplication()).getBillingClientLifecycle();
        getLifecycle().addObserver(billingClientLifecycle);

        billingInAppClientLifecycle = ((PageMultiDexApplication) getApplication()).getBillingInAppClientLifecycle();
        getLifecycle().addObserver(billingInAppClientLifecycle);

        //view model list
        billingViewModel = ViewModelProviders.of(this).get(BillingViewModel.class);
        billingInAppViewModel = ViewModelProviders.of(this).get(BillingInAppViewModel.class);
        subscriptionViewModel = ViewModelProviders.of(this).get(SubscriptionStatusViewModel.class);

        // A non-null buy event stores the SKU and purchase context in static fields, logs a click
        // event named after the SKU and bumps the attempt counter. It then opens the subscription
        // client's billing flow.
        billingViewModel.buyEvent
                .observe(this, new Observer<BillingEvent>() {
                    @Override
                    public void onChanged(BillingEvent billingEvent) {
                        if (billingEvent != null) {
                            //log purchase event
                            PageMultiDexApplication.CURRENT_SKU = billingEvent.getSku();
                            PageMultiDexApplication.LOG_EVENT_CLICK_BUY = true;
                            PageMultiDexApplication.LOG_EVENT_PURCHASE_SCREEN_TITLE = "sub_splash_page";
                            PageMultiDexApplication.LOG_EVENT_PURCHASE_TYPE = "subscription";
                            AdEventLogger.logEvent("fr_click_" + PageMultiDexApplication.CURRENT_SKU);

                            PageMultiDexApplication.setNumberOfAttempts();

                            // launch the billing flow to buy
                            billingClientLifecycle.launchBillingFlow(SubSplashLifetimeActivity.this, billingEvent);
                        }
                    }
                });

        // Only the subscription client's purchase updates are observed here, and each non-null
        // list goes to registerPurchases.
        billingClientLifecycle.purchaseUpdateEvent
                .observe(this, new Observer<List<Purchase>>() {
                    @Override
                    public void onChanged(List<Purchase> purchases) {
                        if (purchases != null) {
                            registerPurchases(purchases);
                        }
                    }
                });

        // Works like the subscription observer, but tags the purchase type as one_time_payment and
        // launches the in-app client's flow.
        billingInAppViewModel.buyEvent
                .observe(this, new Observer<BillingEvent>() {
                    @Override
                    public void onChanged(BillingEvent billingEvent) {
                        if (billingEvent != null) {
                            //log purchase event
                            PageMultiDexApplication.CURRENT_SKU = billingEvent.getSku();
                            PageMultiDexApplication.LOG_EVENT_CLICK_BUY = true;
                            PageMultiDexApplication.LOG_EVENT_PURCHASE_SCREEN_TITLE = "sub_splash_page";
                            PageMultiDexApplication.LOG_EVENT_PURCHASE_TYPE = "one_time_payment";
                            AdEventLogger.logEvent("fr_click_" + PageMultiDexApplication.CURRENT_SKU);

                            PageMultiDexApplication.setNumberOfAttempts();

                            // launch the billing flow to buy
                            billingInAppClientLifecycle.launchBillingFlow(SubSplashLifetimeActivity.this, billingEvent);
                        }
                    }
                });
    }

    /**
     * Passes each purchase's product id and token to registerSubscription, one call per purchase.
     */
    private void registerPurchases(List<Purchase> purchaseList) {
        //get data purchases
        for (Purchase purchase : purchaseList) {
            // Only the first product of each purchase is used.
            String orderId = purchase.getProducts().get(0);
            String sku = purchase.getPurchaseToken();
            //register subscription
            subscriptionViewModel.registerSubscription(orderId, sku);
        }
    }

    /**
     * Any running close timer is cancelled first, so two countdowns never write the label at once.
     */
    private void startTimerClose() {
        if (mCountDownTimerClose != null)
            mCountDownTimerClose.cancel();
        binding.btnClose.setEnabled(false);
        mCountDownTimerClose = new CountDownTimer(5000 /*milis*/, 1000) {
            @SuppressLint("SetTextI18n")
            public void onTick(long millisUntilFinished) {
                // The remaining time is floored to whole seconds plus one. For example, 4,998 ms
                // shows 5 and 998 ms shows 1.
                binding.tvClose.setText((millisUntilFinished / 1000 + 1) + "");
            }

            // After five seconds the countdown is hidden, the close icon is shown and the button
            // is enabled. onBackPressed checks whether ivClose is visible.
            public void onFinish() {
                binding.closeLayout.setVisibility(View.INVISIBLE);
                binding.ivClose.setVisibility(View.VISIBLE);
                binding.btnClose.setEnabled(true);
            }
        }.start();
    }

    /**
     * A tap installs the ripple-complete listener, and the close action runs when the ripple
     * finishes. Screens opened from a notification go to MainActivity, and all others call
     * exitPage.
     */
    @OnClick
    public void btnCloseClicked() {
        binding.btnClose.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView view) {
                AdEventLogger.logEvent("fr_" + "close" + "_sub_splash");
                if (PageMultiDexApplication.LOG_EVENT_PURCHASE_FROM.equals("notification_page"))
                    startMainActivity();
                else
                    exitPage();
            }
        });
    }

    @OnClick
    public void btnPrivacyPolicyClicked() {
        binding.btnPrivacyPolicy.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                UiHelper.openUrl(SubSplashLifetimeActivity.this, getString(R.string.link_license));
            }
        });
    }

    /**
     * Highlights the free-trial button, clears the other two and records the choice. Nothing is
     * bought until subscribe is tapped.
     */
    @OnClick
    public void btnFreeTrialClicked() {
        binding.btnFreeTrial.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView view) {
                //update ui
                binding.btnFreeTrial.setBackgroundResource(R.drawable.btn_active);
                binding.ivFreeTrialCheck.setImageResource(R.drawable.ic_check_17);
                binding.btnMonthly.setBackgroundResource(R.drawable.btn_de_active);
                binding.ivMonthlyCheck.setImageResource(R.drawable.ic_uncheck_17);
                binding.btnLifetime.setBackgroundResource(R.drawable.btn_de_active);
                binding.ivLifetimeCheck.setImageResource(R.drawable.ic_uncheck_17);

                //update subs
                subsOption = FREE_TRIAL_SUBSCRIPTION;
            }
        });
    }

    /**
     * Same pattern as the free-trial handler, but selects the monthly plan.
     */
    @OnClick
    public void btnMonthlyClicked() {
        binding.btnMonthly.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView view) {
                //update ui
                binding.btnFreeTrial.setBackgroundResource(R.drawable.btn_de_active);
                binding.ivFreeTrialCheck.setImageResource(R.drawable.ic_uncheck_17);
                binding.btnMonthly.setBackgroundResource(R.drawable.btn_active);
                binding.ivMonthlyCheck.setImageResource(R.drawable.ic_check_17);
                binding.btnLifetime.setBackgroundResource(R.drawable.btn_de_active);
                binding.ivLifetimeCheck.setImageResource(R.drawable.ic_uncheck_17);

                //update subs
                subsOption = MONTHLY_SUBSCRIPTION;
            }
        });
    }

    /**
     * Same pattern again, but selects the lifetime plan.
     */
    @OnClick
    public void btnLifetimeClicked() {
        binding.btnLifetime.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView view) {
                //update ui
                binding.btnFreeTrial.setBackgroundResource(R.drawable.btn_de_active);
                binding.ivFreeTrialCheck.setImageResource(R.drawable.ic_uncheck_17);
                binding.btnMonthly.setBackgroundResource(R.drawable.btn_de_active);
                binding.ivMonthlyCheck.setImageResource(R.drawable.ic_uncheck_17);
                binding.btnLifetime.setBackgroundResource(R.drawable.btn_active);
                binding.ivLifetimeCheck.setImageResource(R.drawable.ic_check_17);

                //update subs
                subsOption = LIFETIME_SUBSCRIPTION;
            }
        });
    }

    /**
     * Free trial and monthly go through billingViewModel.subscribeNow with their SKU. Any other
     * value, which can only be lifetime, goes through billingInAppViewModel.buyNow. The observers
     * set up in initBilling handle the buy events that result.
     */
    @OnClick
    public void btnSubscribeClicked() {
        binding.btnSubscribe.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                if (subsOption == FREE_TRIAL_SUBSCRIPTION) {
                    AdEventLogger.logClick("sub_splash_page", "screen", "btn_free_trial_sub");
                    PageMultiDexApplication.LOG_EVENT_PURCHASE_BUTTON_ID = "btn_free_trial_sub";
                    billingViewModel.subscribeNow(PageMultiDexApplication.FREE_TRIAL_SKU);
                } else if (subsOption == MONTHLY_SUBSCRIPTION) {
                    AdEventLogger.logClick("sub_splash_page", "screen", "btn_monthly_sub");
                    PageMultiDexApplication.LOG_EVENT_PURCHASE_BUTTON_ID = "btn_monthly_sub";
                    billingViewModel.subscribeNow(PageMultiDexApplication.MONTHLY_SKU);
                } else {
                    AdEventLogger.logClick("sub_splash_page", "screen", "btn_lifetime_sub");
                    PageMultiDexApplication.LOG_EVENT_PURCHASE_BUTTON_ID = "btn_lifetime_sub";
                    billingInAppViewModel.buyNow();
                }
            }
        });
    }

    /**
     * Back presses do nothing until the close icon appears. After that, a notification launch
     * opens MainActivity, and splash case 5 with the sub-splash flag set swallows the press.
     * Otherwise the default back handling runs.
     */
    @Override
    public void onBackPressed() {
        if (binding.ivClose.getVisibility() == View.VISIBLE) {
            if (PageMultiDexApplication.LOG_EVENT_PURCHASE_FROM.equals("notification_page"))
                startMainActivity();
            else if (PageMultiDexApplication.getSplashSubscriptionCase() == 5
                    && PageMultiDexApplication.getPrefManager().isSubSplashShowing()) {
                return;
            } else {
                super.onBackPressed();
            }
        }
    }

    /**
     * Every purchase sets VIP. Lifetime and free trial also record their own flag, while monthly
     * sets nothing more. The plan used is whichever subsOption holds when the broadcast arrives.
     */
    private void buySuccess() {
        Toast.makeText(this, getResources().getString(R.string.buy_success), Toast.LENGTH_SHORT).show();
        PageMultiDexApplication.setVipMember(true);
        if (subsOption == LIFETIME_SUBSCRIPTION)
            PageMultiDexApplication.getPrefManager().setLifetimeSubscribed(true);
        else if (subsOption == FREE_TRIAL_SUBSCRIPTION)
            PageMultiDexApplication.getPrefManager().setFreeTrialSubscribed(true);
        startActivity(new Intent(this, MainActivity.class));
    }

}
