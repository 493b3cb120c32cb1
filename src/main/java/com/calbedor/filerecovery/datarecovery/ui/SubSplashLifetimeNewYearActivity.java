/*
 * Shows a paywall screen with three purchase options: a free-trial subscription, a monthly
 * subscription or a one-time lifetime purchase. It also shows an auto-scrolling carousel of
 * feature lines and a close button that unlocks after a five-second countdown. The three option
 * buttons only restyle themselves and record the choice in subsOption. The subscribe button turns
 * that choice into a request on one of two billing view models, whose buyEvent observers set
 * global purchase-log fields on PageMultiDexApplication and launch the matching billing client's
 * flow. Results come back two ways: purchase-update lists go to the subscription status view
 * model, and an in-app broadcast triggers buySuccess.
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

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andexert.library.RippleView;
import com.android.billingclient.api.Purchase;
import com.calbedor.filerecovery.datarecovery.PageMultiDexApplication;
import com.calbedor.filerecovery.datarecovery.R;
import com.calbedor.filerecovery.datarecovery.data.entity.BillingDescItem;
import com.calbedor.filerecovery.datarecovery.databinding.ActivitySubSplashLifetimeNewYearBinding;
import com.calbedor.filerecovery.datarecovery.inapp.billing.BillingClientLifecycle;
import com.calbedor.filerecovery.datarecovery.inapp.billing.BillingInAppClientLifecycle;
import com.calbedor.filerecovery.datarecovery.ui.adapter.BillingAdapter;

import billing.BillingEvent;

import java.util.ArrayList;
import java.util.List;

import util.AdEventLogger;
import util.UiHelper;

import com.yarolegovich.discretescrollview.transform.ScaleTransformer;

public class SubSplashLifetimeNewYearActivity extends BaseSubActivity{

    /**
     * Screen name used for the screen-view log, stored as the purchase screen title before a
     * billing flow, and passed to exitPage on close.
     */
    private final String screenTitle = "sub_splash_page";
    private SubscriptionStatusViewModel subscriptionViewModel;
    /**
     * Drives the carousel's auto-advance; mCountDownTimerClose below drives the close-button
     * countdown, and onDestroy cancels both.
     */
    private CountDownTimer mCountDownTimer;
    private CountDownTimer mCountDownTimerClose;
    private BillingViewModel billingViewModel;
    private BillingInAppViewModel billingInAppViewModel;
    private BillingClientLifecycle billingClientLifecycle;
    private BillingInAppClientLifecycle billingInAppClientLifecycle;
    private ActivitySubSplashLifetimeNewYearBinding binding;

    /**
     * Option codes are only compared with each other and with subsOption, so their values matter
     * only in being distinct.
     */
    private final int FREE_TRIAL_SUBSCRIPTION = 1;
    private final int MONTHLY_SUBSCRIPTION = 2;
    private final int LIFETIME_SUBSCRIPTION = 3;
    /**
     * Defaults to the free trial, so pressing subscribe without touching an option starts the
     * free-trial purchase.
     */
    private int subsOption = FREE_TRIAL_SUBSCRIPTION;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be inflated and set as content before initView and initData run, since
        // both read views from it.
        binding = ActivitySubSplashLifetimeNewYearBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Bound after setContentView so the generated binder can find the clickable views in the
        // content hierarchy.
        ButterKnife.bind(this);

        AdEventLogger.logScreenView(screenTitle, "screen");

        initView();
        initData();
        initBilling();
    }

    @Override
    public void onDestroy() {
        // Cancelling both timers stops ticks from touching binding views once the screen is gone.
        super.onDestroy();
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        if (mCountDownTimerClose != null) {
            mCountDownTimerClose.cancel();
        }
        // Restores the open-ads flag cleared in onStart and marks the splash paywall as no longer
        // showing.
        PageMultiDexApplication.setOpenAds(true);
        PageMultiDexApplication.getPrefManager().setSubSplashShowing(false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Keeps the open-ads flag off from the time the screen becomes visible until onDestroy
        // sets it back.
        PageMultiDexApplication.setOpenAds(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onStop nulls the field, so each return to the foreground builds a fresh receiver before
        // registering it.
        if (mBroadcastReceiver == null) {
            mBroadcastReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (intent.getAction().equals("ACTION_SUCCESSFUL_PURCHASE"))
                        buySuccess();
                }
            };
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("ACTION_SUCCESSFUL_PURCHASE");
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app; the one action
        // handled leads to buySuccess.
        ContextCompat.registerReceiver(this, mBroadcastReceiver, intentFilter,
                ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mBroadcastReceiver != null) {
            try {
                // unregisterReceiver throws if the receiver is not registered; the exception is
                // logged so onStop still finishes.
                unregisterReceiver(mBroadcastReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
            mBroadcastReceiver = null;
        }
    }

    @Override
    public void onBackPressed() {
        // Back is ignored entirely until the close countdown has finished and shown the close
        // icon.
        if (binding.ivClose.getVisibility() == View.VISIBLE) {
            if (PageMultiDexApplication.LOG_EVENT_PURCHASE_FROM.equals("notification_page")) {
                startMainActivity();
            } else if (PageMultiDexApplication.getSplashSubscriptionCase() == 5 &&
                    PageMultiDexApplication.getPrefManager().isSubSplashShowing()) {
                //nothing
            } else {
                super.onBackPressed();
            }
        }
    }

    public void initBilling() {
        // Both billing clients come from the application, and each is added as an observer of this
        // activity's lifecycle.
        billingClientLifecycle = ((PageMultiDexApplication) getApplication()).getBillingClientLifecycle();
        getLifecycle().addObserver(billingClientLifecycle);

        billingInAppClientLifecycle = ((PageMultiDexApplication) getApplication()).getBillingInAppClientLifecycle();
        getLifecycle().addObserver(billingInAppClientLifecycle);

        // The three view models are scoped to this activity, so they survive configuration changes
        // while it lives.
        billingViewModel = ViewModelProviders.of(this).get(BillingViewModel.class);
        billingInAppViewModel = ViewModelProviders.of(this).get(BillingInAppViewModel.class);
        subscriptionViewModel = ViewModelProviders.of(this).get(SubscriptionStatusViewModel.class);

        billingViewModel.buyEvent.observe(this, new Observer<BillingEvent>() {
            @Override
            public void onChanged(BillingEvent buyRequestEvent) {
                if (buyRequestEvent != null) {
                    // The product of the request is recorded. The global log fields must be
                    // set before the flow launches so the purchase result can be reported against
                    // this screen.
                    PageMultiDexApplication.CURRENT_SKU = buyRequestEvent.getSku();
                    PageMultiDexApplication.LOG_EVENT_CLICK_BUY = true;
                    PageMultiDexApplication.LOG_EVENT_PURCHASE_SCREEN_TITLE = screenTitle;
                    PageMultiDexApplication.LOG_EVENT_PURCHASE_TYPE = "subscription";

                    // The event name is built from the SKU: an SKU of "abc" logs "fr_click_abc".
                    AdEventLogger.logEvent("fr_click_" + PageMultiDexApplication.CURRENT_SKU);
                    PageMultiDexApplication.setNumberOfAttempts();
                    //Launch billing flow
                    billingClientLifecycle.launchBillingFlow(SubSplashLifetimeNewYearActivity.this, buyRequestEvent);

                }
            }
        });

        //Register for live data from requests
        billingClientLifecycle.purchaseUpdateEvent.observe(this, new Observer<List<Purchase>>() {
            @Override
            public void onChanged(List<Purchase> purchases) {
                // Null emissions are skipped; each list of purchases from the subscription client
                // is handed to registerPurchases.
                if (purchases != null) {
                    registerPurchases(purchases);
                }
            }
        });

        // Same steps as the subscription observer, except that the purchase type is
        // "one_time_payment" and the flow is launched through the in-app client.
        billingInAppViewModel.buyEvent.observe(this, new Observer<BillingEvent>() {
            @Override
            public void onChanged(BillingEvent buyRequestEvent) {
                if (buyRequestEvent != null) {
                    PageMultiDexApplication.CURRENT_SKU = buyRequestEvent.getSku();
                    PageMultiDexApplication.LOG_EVENT_CLICK_BUY = true;
                    PageMultiDexApplication.LOG_EVENT_PURCHASE_SCREEN_TITLE = screenTitle;
                    PageMultiDexApplication.LOG_EVENT_PURCHASE_TYPE = "one_time_payment";

                    AdEventLogger.logEvent("fr_click_" + PageMultiDexApplication.CURRENT_SKU);
                    PageMultiDexApplication.setNumberOfAttempts();
                    //Launch billing flow
                    billingInAppClientLifecycle.launchBillingFlow(SubSplashLifetimeNewYearActivity.this, buyRequestEvent);
                }
            }
        });
    }

    private void initData() {
        // DATA and STATUS_IMG_IDS are parallel arrays: entry i of one pairs with entry i of the
        // other, so both must keep five entries in the same order.
        final String DATA[] = {
                getString(R.string.immediately_deactivate_reminder_text),
                getString(R.string.free_trial_period_text),
                getString(R.string.you_will_be_charged_text),
                getString(R.string.real_time_reminder_text),
                getString(R.string.partially_protect_privacy_text)
        };
        final int POSITION_1 = 0;
        final int POSITION_2 = 1;
        final int POSITION_3 = 2;
        final int POSITION_4 = 3;
        final int POSITION_5 = 4;
        final int[] STATUS_IMG_IDS = {
                R.drawable.ic_paywall_check1,
                R.drawable.ic_paywall_check2,
                R.drawable.ic_paywall_check3,
                R.drawable.ic_paywall_check4,
                R.drawable.ic_paywall_check5
        };

        // Builds each of the five items once; the long list below reuses these same objects rather
        // than copies.
        BillingAdapter billingAdapter = new BillingAdapter(this);
        BillingDescItem billingDescItem1 = new BillingDescItem(DATA[POSITION_1], STATUS_IMG_IDS[POSITION_1]);
        BillingDescItem billingDescItem2 = new BillingDescItem(DATA[POSITION_2], STATUS_IMG_IDS[POSITION_2]);
        BillingDescItem billingDescItem3 = new BillingDescItem(DATA[POSITION_3], STATUS_IMG_IDS[POSITION_3]);
        BillingDescItem billingDescItem4 = new BillingDescItem(DATA[POSITION_4], STATUS_IMG_IDS[POSITION_4]);
        BillingDescItem billingDescItem5 = new BillingDescItem(DATA[POSITION_5], STATUS_IMG_IDS[POSITION_5]);
        List<BillingDescItem> billingDataItems = new ArrayList<>();
        BillingDescItem billingDescItem;
        // Repeat the five items many times so the picker seems to scroll endlessly
        for (int i = 0; i <= 5000; i++) {
            // With i never negative, this equals i % 5; for example i = 7 gives (7 + 5) % 5 = 2,
            // which selects the third item.
            int mod = (i + DATA.length) % DATA.length;
            if (mod == POSITION_1) {
                billingDescItem = billingDescItem1;
            } else if (mod == POSITION_2) {
                billingDescItem = billingDescItem2;
            } else if (mod == POSITION_3) {
                billingDescItem = billingDescItem3;
            } else if (mod == POSITION_4) {
                billingDescItem = billingDescItem4;
            } else {
                billingDescItem = billingDescItem5;
            }
            // The loop runs for i = 0 through 5000, so the list holds 5001 entries cycling through
            // the five items in order.
            billingDataItems.add(billingDescItem);
        }
        billingAdapter.setBillingDescItems(billingDataItems);
        binding.pickerScrollView.setSlideOnFling(true);
        binding.pickerScrollView.setAdapter(billingAdapter);
        // Starting near the middle leaves about 2500 items on either side for manual swiping, and
        // 2500 % 5 = 0 puts the first item in front.
        binding.pickerScrollView.scrollToPosition(2500);
        binding.pickerScrollView.setItemTransitionTimeMillis(600);
        // Items away from the center shrink to as little as 80% scale.
        binding.pickerScrollView.setItemTransformer(new ScaleTransformer.Builder()
                .setMinScale(0.8f)
                .build());

        // The 1,000,000,000 ms length makes this tick for about 11.5 days, and it ticks every 1200
        // ms; each tick advances the carousel by one item.
        mCountDownTimer = new CountDownTimer(1000000000L, 1200L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The scroll is posted to the main looper instead of being run inside onTick.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        scrollToPosition();
                    }
                }, 0);
            }

            @Override
            public void onFinish() {

            }
        };
        // The first advance comes 1200 ms after setup, giving the initial scroll to position 2500
        // time to settle.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // onDestroy may already have cancelled the timer; a destroyed screen starts none.
                if (!isDestroyed()) mCountDownTimer.start();
            }
        }, 1200);
    }

    private void scrollToPosition() {
        try {
            // Item 4999 wraps to 0; since 4999 % 5 = 4 and 0 % 5 = 0, the visible order stays
            // unbroken. Any exception from the scroll view is only logged.
            if (binding.pickerScrollView.getCurrentItem() == 4999)
                binding.pickerScrollView.smoothScrollToPosition(0);
            else
                binding.pickerScrollView.smoothScrollToPosition(binding.pickerScrollView.getCurrentItem() + 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initView() {
        // Starts the five-second lock on the close button before the rest of the view setup.
        startTimerClose();

        UiHelper.startMoveAnimation(binding.ivMove);

        String freeTrialNoticeStr = getResources().getString(R.string.free_trial_notice_str);
        // An empty resource string leaves the description view with its layout text; otherwise
        // each "####" is replaced by the stored price.
        if (!freeTrialNoticeStr.equals("")) {
            freeTrialNoticeStr = freeTrialNoticeStr.replace(
                    "####", PageMultiDexApplication.getPrefManager().getFreeTrialPrice());
            // Android N and later take the compact HTML mode flag; older releases use the
            // single-argument fromHtml.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                binding.tvButtonFreeTrialDesc.setText(Html.fromHtml(freeTrialNoticeStr, Html.FROM_HTML_MODE_COMPACT));
            } else {
                binding.tvButtonFreeTrialDesc.setText(Html.fromHtml(freeTrialNoticeStr));
            }
        }

        String monthlyNoticeStr = getResources().getString(R.string.monthly_notice_str);
        if (!monthlyNoticeStr.equals("")) {
            monthlyNoticeStr = monthlyNoticeStr.replace(
                    "####", PageMultiDexApplication.getPrefManager().getMonthlyPrice());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                binding.tvButtonMonthlyDesc.setText(Html.fromHtml(monthlyNoticeStr, Html.FROM_HTML_MODE_COMPACT));
            } else {
                binding.tvButtonMonthlyDesc.setText(Html.fromHtml(monthlyNoticeStr));
            }
        }

        String lifetimeNoticeStr = getString(R.string.lifetime_notice_str);
        if (!lifetimeNoticeStr.equals("")) {
            lifetimeNoticeStr = lifetimeNoticeStr.replace(
                    "####", PageMultiDexApplication.getPrefManager().getLifetimePrice());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                binding.tvButtonLifetimeDesc.setText(Html.fromHtml(lifetimeNoticeStr, Html.FROM_HTML_MODE_COMPACT));
            } else {
                binding.tvButtonLifetimeDesc.setText(Html.fromHtml(lifetimeNoticeStr));
            }
        }
    }

    private void registerPurchases(List<Purchase> purchases) {
        for (Purchase purchase : purchases) {
            // Only the first product ID of each purchase is registered, together with that
            // purchase's token.
            String purchasedSkuSS = purchase.getProducts().get(0);
            String purchaseToken = purchase.getPurchaseToken();
            subscriptionViewModel.registerSubscription(purchasedSkuSS, purchaseToken);
        }
    }

    private void buySuccess() {
        // Runs when the purchase broadcast arrives, and marks the user as VIP whichever option was
        // bought.
        Toast.makeText(SubSplashLifetimeNewYearActivity.this, getResources().getString(R.string.variant_b_thank_you_message), Toast.LENGTH_SHORT).show();
        PageMultiDexApplication.setVipMember(true);
        // The monthly option sets neither stored flag; only the lifetime and free-trial choices
        // are recorded in preferences.
        if (subsOption == LIFETIME_SUBSCRIPTION) {
            PageMultiDexApplication.getPrefManager().setLifetimeSubscribed(true);
        } else if (subsOption == FREE_TRIAL_SUBSCRIPTION) {
            PageMultiDexApplication.getPrefManager().setFreeTrialSubscribed(true);
        }
        // Opens MainActivity without finishing this activity.
        startActivity(new Intent(SubSplashLifetimeNewYearActivity.this,MainActivity.class));
    }

    /**
     * Starts out non-null, so the first onResume registers this instance; later foreground entries
     * replace it after onStop clears it.
     */
    public BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("ACTION_SUCCESSFUL_PURCHASE"))
                buySuccess();
        }
    };

    private void startTimerClose() {
        // Cancelling any running countdown first keeps two timers from updating the label at once.
        if (mCountDownTimerClose != null) {
            mCountDownTimerClose.cancel();
        }
        // The close button stays disabled until onFinish, so early taps do nothing.
        binding.btnClose.setEnabled(false);
        mCountDownTimerClose = new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Shows whole seconds rounded up: a tick at 3998 ms left shows 3 + 1 = 4, so the
                // label counts 5 down to 1, never 0.
                binding.tvClose.setText((millisUntilFinished / 1000 + 1) + "");
            }

            @Override
            public void onFinish() {
                // INVISIBLE keeps the countdown's space in the layout while the close icon takes
                // over; the icon being visible is also what unlocks back presses.
                binding.closeLayout.setVisibility(View.INVISIBLE);
                binding.ivClose.setVisibility(View.VISIBLE);
                binding.btnClose.setEnabled(true);
            }
        }.start();
    }

    @OnClick(R.id.btn_close)
    public void btnCloseClicked() {
        // Each click installs a ripple-complete listener, so the real work runs when the ripple
        // animation ends.
        binding.btnClose.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                AdEventLogger.logSubscriptionClick("life_time_new_year", "btn_x", "subscription_splash");
                // Users who arrived from the notification page go to the main screen; all others
                // leave through exitPage with this screen's title.
                if (PageMultiDexApplication.LOG_EVENT_PURCHASE_FROM.equals("notification_page")) {
                    startMainActivity();
                } else {
                    exitPage(screenTitle);
                }
            }
        });
    }

    @OnClick(R.id.btn_free_trial)
    public void btnFreeTrialClicked() {
        binding.btnFreeTrial.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                binding.btnFreeTrial.setBackgroundResource(R.drawable.sub_button_selected_bg);
                binding.ivFreeTrialCheck.setImageResource(R.drawable.ic_paywall_checked);
                binding.btnMonthly.setBackgroundResource(R.drawable.sub_button_bg);
                binding.ivMonthlyCheck.setImageResource(R.drawable.ic_paywall_check_un);
                binding.btnLifetime.setBackgroundResource(R.drawable.sub_button_bg);
                binding.ivLifetimeCheck.setImageResource(R.drawable.ic_paywall_check_un);
                // Only the selection changes here; nothing is bought until the subscribe button is
                // pressed.
                subsOption = FREE_TRIAL_SUBSCRIPTION;
            }
        });
    }

    @OnClick(R.id.btn_monthly)
    public void btnMonthlyClicked() {
        binding.btnMonthly.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                binding.btnFreeTrial.setBackgroundResource(R.drawable.sub_button_bg);
                binding.ivFreeTrialCheck.setImageResource(R.drawable.ic_paywall_check_un);
                binding.btnMonthly.setBackgroundResource(R.drawable.sub_button_selected_bg);
                binding.ivMonthlyCheck.setImageResource(R.drawable.ic_paywall_checked);
                binding.btnLifetime.setBackgroundResource(R.drawable.sub_button_bg);
                binding.ivLifetimeCheck.setImageResource(R.drawable.ic_paywall_check_un);
                subsOption = MONTHLY_SUBSCRIPTION;
            }
        });
    }

    @OnClick(R.id.btnLifetime)
    public void btnLifetimeClicked() {
        binding.btnLifetime.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                binding.btnFreeTrial.setBackgroundResource(R.drawable.sub_button_bg);
                binding.ivFreeTrialCheck.setImageResource(R.drawable.ic_paywall_check_un);
                binding.btnMonthly.setBackgroundResource(R.drawable.sub_button_bg);
                binding.ivMonthlyCheck.setImageResource(R.drawable.ic_paywall_check_un);
                binding.btnLifetime.setBackgroundResource(R.drawable.sub_button_selected_bg);
                binding.ivLifetimeCheck.setImageResource(R.drawable.ic_paywall_checked);
                subsOption = LIFETIME_SUBSCRIPTION;
            }
        });
    }

    @OnClick(R.id.btnSubscribe)
    public void btnSubscribeClicked() {
        binding.btnSubscribe.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                // The button id is stored globally before the request so the purchase can be
                // logged against the button that started it.
                if (subsOption == FREE_TRIAL_SUBSCRIPTION) {
                    AdEventLogger.logClick(screenTitle, "screen", "btn_free_trial_sub");
                    AdEventLogger.logSubscriptionClick("life_time_new_year", "btn_free_trial_sub", "subscription_splash");
                    PageMultiDexApplication.LOG_EVENT_PURCHASE_BUTTON_ID = "btn_free_trial_sub";

                    // Subscriptions go through billingViewModel, whose buyEvent is observed in
                    // initBilling.
                    billingViewModel.subscribeNow(PageMultiDexApplication.FREE_TRIAL_SKU);
                } else if (subsOption == MONTHLY_SUBSCRIPTION) {
                    AdEventLogger.logClick(screenTitle, "screen", "btn_monthly_sub");
                    AdEventLogger.logSubscriptionClick("life_time_new_year", "btn_monthly_sub", "subscription_splash");
                    PageMultiDexApplication.LOG_EVENT_PURCHASE_BUTTON_ID = "btn_monthly_sub";

                    billingViewModel.subscribeNow(PageMultiDexApplication.MONTHLY_SKU);
                } else {
                    AdEventLogger.logClick(screenTitle, "screen", "btn_lifetime_sub");
                    AdEventLogger.logSubscriptionClick("life_time_new_year", "btn_lifetime_sub", "subscription_splash");
                    PageMultiDexApplication.LOG_EVENT_PURCHASE_BUTTON_ID = "btn_lifetime_sub";

                    billingInAppViewModel.buyNow();
                }
            }
        });
    }

    @OnClick(R.id.btnPrivacyPolicy)
    public void btnPrivacyPolicyClicked() {
        binding.btnPrivacyPolicy.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                // Opens the privacy-policy link from string resources using UiHelper.
                UiHelper.openUrl(SubSplashLifetimeNewYearActivity.this, getString(R.string.privacy_policy_link));
            }
        });
    }

}
