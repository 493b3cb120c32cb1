/*
 * Shows a subscription offer screen with an auto-scrolling feature carousel, three selectable plan
 * rows and a close button held back by a five-second countdown. onCreate builds the view binding,
 * then initView starts the close countdown and fills in the plan prices, initData fills and starts
 * the carousel, and initBilling wires the billing view models. Tapping a plan row only changes the
 * highlight and subsOption; the subscribe button reads subsOption to choose a SKU for
 * BillingViewModel, whose buyEvent then launches the billing flow. Purchases come back either
 * through purchaseUpdateEvent, which registers each one, or through a broadcast handled by
 * buySuccess. Ad opening is switched off from onStart until onDestroy.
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
import androidx.core.text.HtmlCompat;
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
import com.calbedor.filerecovery.datarecovery.databinding.ActivitySubSplashFreeTrialListXmasBinding;
import com.calbedor.filerecovery.datarecovery.inapp.billing.BillingClientLifecycle;
import com.calbedor.filerecovery.datarecovery.ui.adapter.BillingAdapter;

import java.util.ArrayList;
import java.util.List;

import billing.BillingEvent;

import com.yarolegovich.discretescrollview.transform.ScaleTransformer;

public class SubSplashFreeTrialListXmasActivity extends BaseSubActivity {
    private BillingClientLifecycle billingClientLifecycle;
    /**
     * Plan codes compared against subsOption in btnSubscribeClicked and buySuccess; the third code
     * is the one the weekly row stores.
     */
    private final int FREE_TRIAL_SUBSCRIPTION = 1;
    private final int MONTHLY_SUBSCRIPTION = 2;
    private final int LIFETIME_SUBSCRIPTION = 3;
    /**
     * Starts on the free-trial code, so pressing subscribe without touching any row buys the
     * free-trial SKU.
     */
    private int subsOption = FREE_TRIAL_SUBSCRIPTION;
    private BillingViewModel billingViewModel;
    private SubscriptionStatusViewModel subscriptionViewModel;
    /**
     * mCountDownTimer drives the carousel auto-advance and mCountDownTimerClose drives the
     * close-button countdown; onDestroy cancels both.
     */
    private CountDownTimer mCountDownTimer;
    private CountDownTimer mCountDownTimerClose;
    /**
     * Registered in onResume, then unregistered and set to null in onStop; onResume builds a new
     * receiver when it finds null, so this initial instance only serves the first resume.
     */
    public BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("ACTION_SUCCESSFUL_PURCHASE")) {
                buySuccess();
            }
        }
    };
    private ActivitySubSplashFreeTrialListXmasBinding binding;

    /**
     * Each click sets the ripple-complete listener, so the close action runs when the ripple
     * animation ends, not on the tap itself. When the screen was opened from the notification
     * page, closing goes to the main screen; otherwise exitPage is called.
     */
    @OnClick({R.id.btn_close})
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
     * Selection only: highlights the free-trial row, clears the other two rows and stores the plan
     * code. Nothing is bought until the subscribe button is pressed.
     */
    @OnClick({R.id.btn_free_trial})
    public void btnFreeTrialClicked() {
        binding.btnFreeTrial.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                binding.btnFreeTrial.setBackgroundResource(R.drawable.background_item_subscription_selected);
                binding.ivFreeTrialCheck.setImageResource(R.drawable.ic_radio_button_checked_black);

                binding.btnMonthly.setBackgroundResource(R.drawable.background_item_subscription);
                binding.ivMonthlyCheck.setImageResource(R.drawable.ic_radio_button_unchecked_black);

                binding.btnWeekly.setBackgroundResource(R.drawable.background_item_subscription);
                binding.ivWeeklyCheck.setImageResource(R.drawable.ic_radio_button_unchecked_black);

                subsOption = FREE_TRIAL_SUBSCRIPTION;
            }
        });
    }

    /**
     * Same selection pattern for the monthly row; only the highlighted row and subsOption change.
     */
    @OnClick({R.id.btn_monthly})
    public void btnMonthlyClicked() {
        binding.btnMonthly.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                binding.btnFreeTrial.setBackgroundResource(R.drawable.background_item_subscription);
                binding.ivFreeTrialCheck.setImageResource(R.drawable.ic_radio_button_unchecked_black);

                binding.btnMonthly.setBackgroundResource(R.drawable.background_item_subscription_selected);
                binding.ivMonthlyCheck.setImageResource(R.drawable.ic_radio_button_checked_black);

                binding.btnWeekly.setBackgroundResource(R.drawable.background_item_subscription);
                binding.ivWeeklyCheck.setImageResource(R.drawable.ic_radio_button_unchecked_black);

                subsOption = MONTHLY_SUBSCRIPTION;
            }
        });
    }

    /**
     * Maps subsOption to a SKU: the free-trial code to FREE_TRIAL_SKU, the monthly code to
     * MONTHLY_SKU, and anything else, which is the value the weekly row stores, to WEEKLY_SKU. The
     * button id goes into a static field before subscribeNow, so it is already set when the
     * buyEvent observer launches the billing flow.
     */
    @OnClick({R.id.btnSubscribe})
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
                    AdEventLogger.logClick("sub_splash_page", "screen", "btn_weekly_sub");
                    PageMultiDexApplication.LOG_EVENT_PURCHASE_BUTTON_ID = "btn_weekly_sub";
                    billingViewModel.subscribeNow(PageMultiDexApplication.WEEKLY_SKU);
                }
            }
        });
    }

    /**
     * Selects the weekly row; the stored LIFETIME_SUBSCRIPTION code reaches WEEKLY_SKU through the
     * final else in btnSubscribeClicked.
     */
    @OnClick({R.id.btn_weekly})
    public void btnWeeklyClicked() {
        binding.btnWeekly.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                binding.btnFreeTrial.setBackgroundResource(R.drawable.background_item_subscription);
                binding.ivFreeTrialCheck.setImageResource(R.drawable.ic_radio_button_unchecked_black);

                binding.btnMonthly.setBackgroundResource(R.drawable.background_item_subscription);
                binding.ivMonthlyCheck.setImageResource(R.drawable.ic_radio_button_unchecked_black);

                binding.btnWeekly.setBackgroundResource(R.drawable.background_item_subscription_selected);
                binding.ivWeeklyCheck.setImageResource(R.drawable.ic_radio_button_checked_black);

                subsOption = LIFETIME_SUBSCRIPTION;
            }
        });
    }

    @OnClick({R.id.btnPrivacyPolicy})
    public void btnPrivacyPolicyClicked() {
        binding.btnPrivacyPolicy.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                UiHelper.openUrl(SubSplashFreeTrialListXmasActivity.this, getString(R.string.setting_policy_web_link));
            }
        });
    }

    /**
     * Runs when the purchase broadcast arrives. Every plan marks the user as VIP, but only the
     * third plan code and the free-trial code also set a stored flag; monthly sets none.
     * MainActivity is started and this screen is not finished.
     */
    private void buySuccess() {
        Toast.makeText(SubSplashFreeTrialListXmasActivity.this, getResources().getString(R.string.msg_thanks_for_purchase), Toast.LENGTH_SHORT).show();

        PageMultiDexApplication.setVipMember(true);
        if (subsOption == LIFETIME_SUBSCRIPTION) {
            PageMultiDexApplication.getPrefManager().setLifetimeSubscribed(true);
        } else if (subsOption == FREE_TRIAL_SUBSCRIPTION) {
            PageMultiDexApplication.getPrefManager().setFreeTrialSubscribed(true);
        }
        startActivity(new Intent(SubSplashFreeTrialListXmasActivity.this, MainActivity.class));
    }

    /**
     * Called last in onCreate. Adding billingClientLifecycle as an observer ties the shared
     * billing client to this activity's lifecycle. Both LiveData observers use this activity as
     * the owner, so they stop receiving updates once it is destroyed.
     */
    public void initBilling() {
        billingClientLifecycle = ((PageMultiDexApplication) (getApplication())).getBillingClientLifecycle();
        getLifecycle().addObserver(billingClientLifecycle);
        billingViewModel = ViewModelProviders.of(this).get(BillingViewModel.class);
        subscriptionViewModel = ViewModelProviders.of(this).get(SubscriptionStatusViewModel.class);

        billingViewModel.buyEvent.observe(this, new Observer<BillingEvent>() {
            @Override
            public void onChanged(BillingEvent billingEvent) {
                // Null events are skipped. Otherwise the chosen SKU and the purchase context are
                // written to application-wide static fields, the click is logged as fr_click_ plus
                // the SKU, and the attempt counter is bumped before the billing flow opens.
                if (billingEvent != null) {
                    PageMultiDexApplication.CURRENT_SKU = billingEvent.getSku();
                    PageMultiDexApplication.LOG_EVENT_CLICK_BUY = true;
                    PageMultiDexApplication.LOG_EVENT_PURCHASE_SCREEN_TITLE = "sub_splash_page";
                    PageMultiDexApplication.LOG_EVENT_PURCHASE_TYPE = "subscription";

                    AdEventLogger.logEvent("fr_click_" + PageMultiDexApplication.CURRENT_SKU);
                    PageMultiDexApplication.setNumberOfAttempts();
                    billingClientLifecycle.launchBillingFlow(SubSplashFreeTrialListXmasActivity.this, billingEvent);
                }
            }
        });

        billingClientLifecycle.purchaseUpdateEvent.observe(this, new Observer<List<Purchase>>() {
            @Override
            public void onChanged(List<Purchase> purchases) {
                // A null list is ignored; each purchase in a non-null list is passed on for
                // registration.
                if (purchases != null) {
                    registerPurchases(purchases);
                }
            }
        });
    }

    /**
     * For each purchase, the first product id is passed as the first argument to
     * registerSubscription and the purchase token as the second.
     */
    private void registerPurchases(List<Purchase> purchases) {
        for (Purchase purchase : purchases) {
            String purchaseToken = purchase.getProducts().get(0);
            String skuId = purchase.getPurchaseToken();
            subscriptionViewModel.registerSubscription(purchaseToken, skuId);
        }
    }

    /**
     * Builds five description cards, repeats them into a long list for the carousel, then starts a
     * timer that moves the carousel forward one card at a time.
     */
    private void initData() {
        BillingAdapter pickerAdapter = new BillingAdapter(this);
        BillingDescItem billingDescItem1 = new BillingDescItem(getString(R.string.description_title_1), R.drawable.ic_subscription_desc_1);
        BillingDescItem billingDescItem2 = new BillingDescItem(getString(R.string.description_title_2), R.drawable.ic_subscription_desc_2);
        BillingDescItem billingDescItem3 = new BillingDescItem(getString(R.string.description_title_3), R.drawable.ic_subscription_desc_3);
        BillingDescItem billingDescItem4 = new BillingDescItem(getString(R.string.description_title_4), R.drawable.ic_subscription_desc_4);
        BillingDescItem billingDescItem5 = new BillingDescItem(getString(R.string.description_title_5), R.drawable.ic_subscription_desc_5);

        // A long repeating list so the carousel looks endless
        List<BillingDescItem> billingDescItems = new ArrayList<>();
        // The bound is inclusive, so the list has 5001 entries. (i + 5) % 5 equals i % 5, so entry
        // i shows card (i % 5) + 1: entries 0, 5 and 10 show card 1, and entry 7 shows card 3.
        for (int i = 0; i <= 5000; i++) {
            int a = (i + 5) % 5;
            if (a == 0) {
                billingDescItems.add(billingDescItem1);
            } else if (a == 1) {
                billingDescItems.add(billingDescItem2);
            } else if (a == 2) {
                billingDescItems.add(billingDescItem3);
            } else if (a == 3) {
                billingDescItems.add(billingDescItem4);
            } else {
                billingDescItems.add(billingDescItem5);
            }
        }
        pickerAdapter.setBillingDescItems(billingDescItems);

        binding.pickerScrollView.setAdapter(pickerAdapter);
        binding.pickerScrollView.setSlideOnFling(true);
        binding.pickerScrollView.setAdapter(pickerAdapter);
        // Starting in the middle leaves plenty of room to swipe either way; 2500 % 5 is 0, so the
        // first card shown is card 1.
        binding.pickerScrollView.scrollToPosition(2500);
        binding.pickerScrollView.setItemTransitionTimeMillis(600);

        // Cards away from the centre shrink to 80% of full size.
        binding.pickerScrollView.setItemTransformer(new ScaleTransformer.Builder().setMinScale(0.80f).build());

        // A duration of 1,000,000,000 ms (about 11.6 days) makes the timer tick for as long as the
        // screen is likely to stay open. Each tick, every 1200 ms, posts a one-card advance to the
        // main thread.
        mCountDownTimer = new CountDownTimer(1000000000L, 1200) {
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

        // Delaying the start by 1200 ms keeps the first card on screen for a full interval,
        // because a CountDownTimer ticks as soon as it starts.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                mCountDownTimer.start();
            }
        }, 1200);
    }

    /**
     * Moves forward one card. At index 4999, which shows card 5, it scrolls back to index 0, which
     * shows card 1, so the card order stays unbroken.
     */
    private void scrollToPosition() {
        // Wrap back to the start at the end of the list
        if (binding.pickerScrollView.getCurrentItem() == 4999) {
            binding.pickerScrollView.smoothScrollToPosition(0);
        } else {
            binding.pickerScrollView.smoothScrollToPosition(binding.pickerScrollView
                    .getCurrentItem() + 1);
        }
    }

    /**
     * Cancels any running countdown first so repeated calls don't stack timers. The close button
     * stays disabled, and back presses are ignored because onBackPressed checks ivClose, until
     * onFinish swaps the countdown for the close icon.
     */
    private void startTimerClose() {
        if (mCountDownTimerClose != null) {
            mCountDownTimerClose.cancel();
        }
        binding.btnClose.setEnabled(false);
        mCountDownTimerClose = new CountDownTimer(5 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Shows the seconds left rounded up: with 4998 ms left it shows 4 + 1 = 5, and
                // with 998 ms left it shows 0 + 1 = 1.
                binding.tvClose.setText("" + ((millisUntilFinished / 1000) + 1));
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
     * Runs first among the init steps in onCreate, after the binding is set.
     */
    private void initView() {
        startTimerClose();
        UiHelper.startMoveAnimation(binding.ivMove);

        String text_free_trial_desc = getResources().getString(R.string.button_free_trial_desc);
        // Each description resource is skipped when blank; otherwise its #### placeholder is
        // replaced with the stored price and the result is parsed as HTML.
        if (!text_free_trial_desc.equals("")) {
            text_free_trial_desc = text_free_trial_desc.replace("####", PageMultiDexApplication.getPrefManager().getFreeTrialPrice());
            // From API 24 the fromHtml overload that takes flags is used in compact mode; older
            // versions use the single-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                binding.tvButtonFreeTrialDesc.setText(Html.fromHtml(text_free_trial_desc, HtmlCompat.FROM_HTML_MODE_COMPACT));
            } else {
                binding.tvButtonFreeTrialDesc.setText(Html.fromHtml(text_free_trial_desc));
            }
        }

        String text_monthly_desc = getResources().getString(R.string.button_monthly_desc);
        if (!text_monthly_desc.equals("")) {
            text_monthly_desc = text_monthly_desc.replace("####", PageMultiDexApplication.getPrefManager().getMonthlyPrice());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                binding.tvButtonMonthlyDesc.setText(Html.fromHtml(text_monthly_desc, HtmlCompat.FROM_HTML_MODE_COMPACT));
            } else {
                binding.tvButtonMonthlyDesc.setText(Html.fromHtml(text_monthly_desc));
            }
        }

        String text_weekly_desc = getString(R.string.button_weekly_desc);
        if (!text_weekly_desc.equals("")) {
            text_weekly_desc = text_weekly_desc.replace("####", PageMultiDexApplication.getPrefManager().getWeeklyPrice());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                binding.tvButtonWeeklyDesc.setText(Html.fromHtml(text_weekly_desc, HtmlCompat.FROM_HTML_MODE_COMPACT));
            } else {
                binding.tvButtonWeeklyDesc.setText(Html.fromHtml(text_weekly_desc));
            }
        }
    }

    /**
     * Back does nothing until the close countdown has finished and ivClose is visible. After that,
     * a screen opened from the notification page goes to the main screen. Otherwise back is also
     * swallowed when the splash subscription case is 5 and the sub-splash-showing flag is set, and
     * in every other case the default back handling runs.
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

    /**
     * The binding must be set before initView and initData, which read its views; initBilling
     * attaches its observers last.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySubSplashFreeTrialListXmasBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // ButterKnife.bind attaches the @OnClick handlers; the ripple-complete listeners those
        // handlers set are what actually run each action.
        ButterKnife.bind(this);
        AdEventLogger.logScreenView("sub_splash_page", "screen");
        initView();
        initData();
        initBilling();
    }

    /**
     * Cancels both timers so their ticks stop touching views after destruction, re-enables the
     * open-ads flag switched off in onStart, and clears the flag that onBackPressed checks.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        if (mCountDownTimerClose != null) {
            mCountDownTimerClose.cancel();
        }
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
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("ACTION_SUCCESSFUL_PURCHASE");
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from within this app.
        ContextCompat.registerReceiver(this, mBroadcastReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void onStart() {
        super.onStart();
        PageMultiDexApplication.setOpenAds(false);
    }

    /**
     * A failed unregistration is only printed; the field is set to null either way, so the next
     * onResume registers a fresh receiver.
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
