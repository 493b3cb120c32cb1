/*
 * Shows a paywall with three plan buttons, a self-scrolling carousel of feature cards and a close
 * control that unlocks after a countdown. onCreate sets binding first, because initView and
 * initData write to it, and then runs initView, initData and initBilling. The plan buttons only
 * store a choice in subsOption. The subscribe button turns that choice into a SKU for
 * BillingViewModel, whose buyEvent launches the billing flow, and purchase updates go on to
 * SubscriptionStatusViewModel. A broadcast receiver registered in onResume and removed in onStop
 * calls buySuccess, which reads subsOption again to pick a preference flag.
 */
package com.calbedor.filerecovery.datarecovery.ui;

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
import com.calbedor.filerecovery.datarecovery.databinding.ActivitySubSplashFreeTrialListBinding;
import com.calbedor.filerecovery.datarecovery.inapp.billing.BillingClientLifecycle;
import com.calbedor.filerecovery.datarecovery.ui.adapter.BillingAdapter;
import com.yarolegovich.discretescrollview.transform.ScaleTransformer;

import java.util.ArrayList;
import java.util.List;

import billing.BillingEvent;

public class SubSplashFreeTrialListActivity extends BaseSubActivity {

    /**
     * Plan codes held in subsOption. The subscribe handler maps 1 to the free-trial SKU, 2 to the
     * monthly SKU and any other value to the weekly SKU.
     */
    private final int FREE_TRIAL_SUBSCRIPTION = 1;
    private final int MONTHLY_SUBSCRIPTION = 2;
    private final int LIFETIME_SUBSCRIPTION = 3;

    /**
     * Defaults to the free-trial plan, so pressing subscribe before touching any plan button buys
     * the free-trial SKU.
     */
    private int subsOption = FREE_TRIAL_SUBSCRIPTION;

    private ActivitySubSplashFreeTrialListBinding binding;
    private BillingClientLifecycle billingClientLifecycle;
    private BillingViewModel billingViewModel;
    private SubscriptionStatusViewModel subscriptionViewModel;

    private CountDownTimer mCountDownTimer;
    private CountDownTimer mCountDownTimerClose;

    /**
     * Built with the activity and rebuilt in onResume after onStop has set it to null, so every
     * resume registers a live receiver.
     */
    public BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("ACTION_SUCCESSFUL_PURCHASE")) {
                buySuccess();
            }
        }
    };

    /**
     * Runs when the purchase broadcast arrives. It marks the app as VIP and sets a flag for the
     * chosen plan: LIFETIME_SUBSCRIPTION sets the weekly flag, FREE_TRIAL_SUBSCRIPTION sets the
     * free-trial flag, and MONTHLY_SUBSCRIPTION sets neither. It then opens MainActivity without
     * finishing this screen.
     */
    private void buySuccess() {
        Toast.makeText(this, getResources().getString(R.string.payment_succeeded), Toast.LENGTH_SHORT).show();
        PageMultiDexApplication.setVipMember(true);
        if (subsOption == LIFETIME_SUBSCRIPTION) {
            PageMultiDexApplication.getPrefManager().setWeeklySubscribed(true);
        } else if (subsOption == FREE_TRIAL_SUBSCRIPTION) {
            PageMultiDexApplication.getPrefManager().setFreeTrialSubscribed(true);
        }
        startActivity(new Intent(this, MainActivity.class));
    }

    /**
     * Adds the application's shared billing client as an observer of this activity's lifecycle, so
     * it follows this screen's lifecycle events. It then listens to two streams: buyEvent, which
     * subscribeNow triggers and which launches the purchase flow, and purchaseUpdateEvent, whose
     * purchases are registered for the subscription.
     */
    public void initBilling() {
        billingClientLifecycle = ((PageMultiDexApplication) getApplication()).getBillingClientLifecycle();
        getLifecycle().addObserver(billingClientLifecycle);


        // ViewModelProviders.of(this) scopes both view models to this activity, so they outlive
        // configuration changes such as rotation.
        this.billingViewModel = ViewModelProviders.of(this).get(BillingViewModel.class);
        this.subscriptionViewModel = ViewModelProviders.of(this).get(SubscriptionStatusViewModel.class);

        this.billingViewModel.buyEvent.observe(this, new Observer<BillingEvent>() {
            @Override
            public void onChanged(BillingEvent event) {
                if (event != null) {
                    // These application-wide static fields are overwritten on every buy event, so
                    // they always describe the most recent click. The attempt counter also goes up
                    // once per launch.
                    PageMultiDexApplication.CURRENT_SKU = event.getSku();
                    PageMultiDexApplication.LOG_EVENT_CLICK_BUY = true;
                    PageMultiDexApplication.LOG_EVENT_PURCHASE_SCREEN_TITLE = "sub_splash_page";
                    PageMultiDexApplication.LOG_EVENT_PURCHASE_TYPE = "subscription";
                    AdEventLogger.logEvent("fr_click_" + PageMultiDexApplication.CURRENT_SKU);
                    PageMultiDexApplication.setNumberOfAttempts();
                    billingClientLifecycle.launchBillingFlow(SubSplashFreeTrialListActivity.this, event);
                }
            }
        });

        billingClientLifecycle.purchaseUpdateEvent.observe(this, new Observer<List<Purchase>>() {
            @Override
            public void onChanged(List<Purchase> purchases) {
                // A null purchase list is skipped, so registerPurchases never receives null.
                if (purchases != null) {
                    registerPurchases(purchases);
                }
            }
        });
    }

    /**
     * Builds a long list that repeats the five feature cards, so the carousel can move far in
     * either direction. The loop runs from 0 to 5000 inclusive, which gives 5001 entries. Because
     * (i + 5) % 5 equals i % 5, entry 0 is card 1 and entry 7 is card 3.
     */
    private void initData() {
        BillingAdapter billingAdapter = new BillingAdapter(this);
        BillingDescItem billingDescItem1 = new BillingDescItem(getString(R.string.full_access_toolbox),R.drawable.paywall_full_access_toolbox);
        BillingDescItem billingDescItem2 = new BillingDescItem(getString(R.string.forever_recover_data),R.drawable.paywall_forever_recover_data);
        BillingDescItem billingDescItem3 = new BillingDescItem(getString(R.string.backup_deleted_files),R.drawable.paywall_backup_deleted_files);
        BillingDescItem billingDescItem4 = new BillingDescItem(getString(R.string.easy_and_fast),R.drawable.paywall_fast_secured_recover);
        BillingDescItem billingDescItem5 = new BillingDescItem(getString(R.string.high_success_rates),R.drawable.paywall_high_success_rate);

        int lastIndex = 5000;
        List<BillingDescItem> billingDescItems = new ArrayList<>();
        for (int i = 0; i <= lastIndex ; i++) {
            int pos = (i + 5) % 5;
            if (pos == 0) {
                billingDescItems.add(billingDescItem1);
            } else if (pos == 1) {
                billingDescItems.add(billingDescItem2);
            } else if (pos == 2) {
                billingDescItems.add(billingDescItem3);
            } else if (pos == 3) {
                billingDescItems.add(billingDescItem4);
            } else {
                billingDescItems.add(billingDescItem5);
            }
        }
        billingAdapter.setBillingDescItems(billingDescItems);
        binding.pickerScrollView.setAdapter(billingAdapter);
        binding.pickerScrollView.setSlideOnFling(true);
        binding.pickerScrollView.setAdapter(billingAdapter);
        // Starting at 2500 leaves about 2500 entries on each side. Since 2500 % 5 = 0, the first
        // card shown is the first feature.
        binding.pickerScrollView.scrollToPosition((int)(lastIndex/2));
        binding.pickerScrollView.setItemTransitionTimeMillis(600);
        // Neighbouring cards shrink to 80% scale, and each snap takes 600 ms.
        binding.pickerScrollView.setItemTransformer(new ScaleTransformer.Builder()
                .setMinScale(0.8f)
                .build());

        // Runs for 1,000,000,000 ms (about 11.5 days) and ticks every 1200 ms. Each tick posts one
        // carousel step to the main looper, and onFinish does nothing.
        mCountDownTimer = new CountDownTimer(1000000000 , 1200) {
            @Override
            public void onTick(long unused) {
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    public void run() {
                        scrollToPosition();
                    }
                }, 0);
            }
            @Override
            public void onFinish() {
            }
        };
        // CountDownTimer fires onTick as soon as it starts. Delaying the start by 1200 ms
        // therefore makes the first automatic move happen one period after the screen opens, not
        // at once.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            public void run() {
                mCountDownTimer.start();
            }
        }, 1200);
    }

    /**
     * Starts the five-second close countdown and the ivMove animation, then fills three price
     * labels. For each label, #### in the string resource is replaced by the stored price and the
     * result is rendered as HTML. API 24 and later use the flag-taking Html.fromHtml; older
     * versions use the single-argument form. An empty resource leaves its label untouched.
     */
    private void initView() {
        startTimerClose();
        UiHelper.startMoveAnimation(binding.ivMove);
        String txtDesc = getResources().getString(R.string.txt_desc_then_x_mo);
        if (!txtDesc.equals("")) {
            txtDesc = txtDesc.replace("####", PageMultiDexApplication.getPrefManager().getFreeTrialPrice());
            if (Build.VERSION.SDK_INT >= 24) {
                binding.tvButtonFreeTrialDesc.setText(Html.fromHtml(txtDesc, Html.FROM_HTML_MODE_COMPACT));
            } else {
                binding.tvButtonFreeTrialDesc.setText(Html.fromHtml(txtDesc));
            }
        }
        String txtYear = getResources().getString(R.string.txt_per_year);
        if (!txtYear.equals("")) {
            txtYear = txtYear.replace("####", PageMultiDexApplication.getPrefManager().getMonthlyPrice());
            if (Build.VERSION.SDK_INT >= 24) {
                binding.tvButtonMonthlyDesc.setText(Html.fromHtml(txtYear, Html.FROM_HTML_MODE_COMPACT));
            } else {
                binding.tvButtonMonthlyDesc.setText(Html.fromHtml(txtYear));
            }
        }
        String txtWeek = getString(R.string.txt_per_week);
        if (!txtWeek.equals("")) {
            txtWeek = txtWeek.replace("####", PageMultiDexApplication.getPrefManager().getWeeklyPrice());
            if (Build.VERSION.SDK_INT >= 24) {
                binding.tvButtonWeeklyDesc.setText(Html.fromHtml(txtWeek, Html.FROM_HTML_MODE_COMPACT));
            } else {
                binding.tvButtonWeeklyDesc.setText(Html.fromHtml(txtWeek));
            }
        }
    }

    /**
     * Sends the first product id and the token of each purchase to the subscription view model.
     * Only the first product of each purchase is read.
     */
    private void registerPurchases(List<Purchase> purchases) {
        for (Purchase purchase : purchases) {
            String skuDetail = purchase.getProducts().get(0);
            String purchaseToken = purchase.getPurchaseToken();
            subscriptionViewModel.registerSubscription(skuDetail, purchaseToken);
        }
    }

    /**
     * Called on each timer tick. It moves the carousel one card forward, or back to position 0
     * when the current item is 4999.
     */
    private void scrollToPosition() {
        if (binding.pickerScrollView.getCurrentItem() == 4999) {
            binding.pickerScrollView.smoothScrollToPosition(0);
        } else {
            binding.pickerScrollView.smoothScrollToPosition(binding.pickerScrollView.getCurrentItem() + 1);
        }
    }

    /**
     * Disables the close button while tvClose counts down from five seconds. When the countdown
     * ends, it hides the countdown layout, shows ivClose and enables the button. Any earlier
     * countdown is cancelled first, so two timers never write the label at the same time.
     */
    private void startTimerClose() {
        if (mCountDownTimerClose!=null) mCountDownTimerClose.cancel();
        binding.btnClose.setEnabled(false);
        mCountDownTimerClose = new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long l) {
                // l is the remaining time in milliseconds. Adding 1 to the whole seconds shows the
                // count rounded up, e.g. 3999 ms left shows 4.
                binding.tvClose.setText("" + (l/1000+1));
            }

            @Override
            public void onFinish() {
                binding.closeLayout.setVisibility(View.INVISIBLE);
                binding.ivClose.setVisibility(View.VISIBLE);
                binding.btnClose.setEnabled(true);
            }
        }.start();
    }

    /**
     * Each click installs a ripple-complete listener, so the action runs when the ripple animation
     * ends. It logs the close event. If the purchase flow came from the notification page, it
     * opens the main activity; otherwise it calls exitPage.
     */
    @OnClick
    public void btnCloseClicked() {
        binding.btnClose.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                AdEventLogger.logEvent("fr_close_sub_splash");
                if (PageMultiDexApplication.LOG_EVENT_PURCHASE_FROM.equals("notification_page")) {
                    startMainActivity();
                } else {
                    exitPage();
                }
            }
        });
    }

    /**
     * Highlights the free-trial button, shows plain backgrounds and unchecked icons on the other
     * two, and stores the choice. Nothing is bought until subscribe is pressed.
     */
    @OnClick
    public void btnFreeTrialClicked() {
        binding.btnFreeTrial.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                binding.btnFreeTrial.setBackgroundResource(R.drawable.back_rect_price_red);
                binding.ivFreeTrialCheck.setImageResource(R.drawable.check_button_orange_ic);

                binding.btnMonthly.setBackgroundResource(R.drawable.back_rect_price_white);
                binding.ivMonthlyCheck.setImageResource(R.drawable.uncheck_button_ic);

                binding.btnWeekly.setBackgroundResource(R.drawable.back_rect_price_white);
                binding.ivWeeklyCheck.setImageResource(R.drawable.uncheck_button_ic);
                subsOption = FREE_TRIAL_SUBSCRIPTION;
            }
        });
    }

    /**
     * Same highlighting as the free-trial handler, applied to the monthly button, and stores
     * MONTHLY_SUBSCRIPTION.
     */
    @OnClick
    public void btnMonthlyClicked() {
        binding.btnMonthly.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                binding.btnFreeTrial.setBackgroundResource(R.drawable.back_rect_price_white);
                binding.ivFreeTrialCheck.setImageResource(R.drawable.uncheck_button_ic);

                binding.btnMonthly.setBackgroundResource(R.drawable.back_rect_price_red);
                binding.ivMonthlyCheck.setImageResource(R.drawable.check_button_orange_ic);

                binding.btnWeekly.setBackgroundResource(R.drawable.back_rect_price_white);
                binding.ivWeeklyCheck.setImageResource(R.drawable.uncheck_button_ic);

                subsOption = MONTHLY_SUBSCRIPTION;
            }
        });
    }

    /**
     * Opens the URL held in the privacy_policy_subscription string once the ripple finishes.
     */
    @OnClick
    public void btnPrivacyPolicyClicked() {
        binding.btnPrivacyPolicy.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                UiHelper.openUrl(SubSplashFreeTrialListActivity.this,getString(R.string.privacy_policy_subscription));
            }
        });
    }

    /**
     * Maps subsOption to a SKU, logs which button was used and stores its id in an
     * application-wide field. It then calls subscribeNow, whose buyEvent the observer in
     * initBilling turns into a billing flow.
     */
    @OnClick
    public void btnSubscribeClicked() {
        binding.btnSubscribe.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                if (subsOption == FREE_TRIAL_SUBSCRIPTION) {
                    AdEventLogger.logClick( "sub_splash_page", "screen", "btn_free_trial_sub");
                    PageMultiDexApplication.LOG_EVENT_PURCHASE_BUTTON_ID = "btn_free_trial_sub";
                    billingViewModel.subscribeNow(PageMultiDexApplication.FREE_TRIAL_SKU);
                } else if (subsOption == MONTHLY_SUBSCRIPTION) {
                    AdEventLogger.logClick( "sub_splash_page", "screen", "btn_monthly_sub");
                    PageMultiDexApplication.LOG_EVENT_PURCHASE_BUTTON_ID = "btn_monthly_sub";
                    billingViewModel.subscribeNow(PageMultiDexApplication.MONTHLY_SKU);

                } else {
                    AdEventLogger.logClick( "sub_splash_page", "screen", "btn_weekly_sub");
                    PageMultiDexApplication.LOG_EVENT_PURCHASE_BUTTON_ID = "btn_weekly_sub";
                    billingViewModel.subscribeNow(PageMultiDexApplication.WEEKLY_SKU);
                }
            }
        });
    }

    /**
     * Highlights the weekly button and stores LIFETIME_SUBSCRIPTION (3). The subscribe handler
     * sends 3 to the else branch, which uses the weekly SKU.
     */
    @OnClick
    public void btnWeeklyClicked() {
        binding.btnWeekly.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                binding.btnFreeTrial.setBackgroundResource(R.drawable.back_rect_price_white);
                binding.ivFreeTrialCheck.setImageResource(R.drawable.uncheck_button_ic);

                binding.btnMonthly.setBackgroundResource(R.drawable.back_rect_price_white);
                binding.ivMonthlyCheck.setImageResource(R.drawable.uncheck_button_ic);

                binding.btnWeekly.setBackgroundResource(R.drawable.back_rect_price_red);
                binding.ivWeeklyCheck.setImageResource(R.drawable.check_button_orange_ic);

                subsOption = LIFETIME_SUBSCRIPTION;
            }
        });
    }

    /**
     * Back does nothing until the close countdown has made ivClose visible. After that, the
     * notification-page case opens the main activity, as the close button does. Otherwise the
     * default back runs, except when the splash subscription case is 5 and the sub-splash-showing
     * flag is set.
     */
    @Override
    public void onBackPressed() {
        if (binding.ivClose.getVisibility() == View.VISIBLE) {
            if (PageMultiDexApplication.LOG_EVENT_PURCHASE_FROM.equals("notification_page")) {
                startMainActivity();
            } else {
                if (PageMultiDexApplication.getSplashSubscriptionCase() == 5 && PageMultiDexApplication.getPrefManager().isSubSplashShowing()) {
                    // back navigation is blocked in this case
                } else {
                    super.onBackPressed();
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySubSplashFreeTrialListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Creates the generated _ViewBinding, which attaches the @OnClick methods to their
        // buttons.
        ButterKnife.bind(this);

        AdEventLogger.logScreenView( "sub_splash_page", "screen");

        initView();
        initData();
        initBilling();
    }

    /**
     * Cancels both timers so their ticks stop touching binding once the screen is gone. It sets
     * open ads back to true (onStart set it to false) and clears the sub-splash-showing flag that
     * onBackPressed checks.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mCountDownTimer != null) mCountDownTimer.cancel();
        if (mCountDownTimerClose != null) mCountDownTimerClose.cancel();
        PageMultiDexApplication.setOpenAds(true);
        PageMultiDexApplication.getPrefManager().setSubSplashShowing(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onStop sets the field to null, so a fresh receiver is built here after every stop.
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
        // RECEIVER_NOT_EXPORTED keeps other apps from delivering ACTION_SUCCESSFUL_PURCHASE to
        // this receiver.
        ContextCompat.registerReceiver(this, mBroadcastReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Open ads stay off from here until onDestroy, not just until onStop.
        PageMultiDexApplication.setOpenAds(false);
    }

    /**
     * Unregisters the receiver and sets it to null. Any exception from unregisterReceiver, for
     * example when the receiver is not registered, is printed and ignored, so onStop always
     * finishes.
     */
    @Override
    public void onStop() {
        super.onStop();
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
