/*
 * Drives a full-screen purchase offer with three plans (free trial, monthly, lifetime) and an
 * auto-scrolling carousel of five feature items. onCreate inflates the layout and binds the click
 * handlers, then fills in the price texts, starts a five-second close countdown, builds the
 * carousel and wires the two billing clients. Tapping a plan only records the choice in
 * subsOption; the subscribe tap turns that choice into a subscription request or a one-time
 * purchase, and the view models' buy events then launch the store flow. Purchase updates go to
 * registerPurchases, and a broadcast received between onResume and onStop calls buySuccess, which
 * reads subsOption again to decide which plan flag to store.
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
import com.calbedor.filerecovery.datarecovery.databinding.ActivitySubSplashLifetimeXmasBinding;
import com.calbedor.filerecovery.datarecovery.inapp.billing.BillingClientLifecycle;
import com.calbedor.filerecovery.datarecovery.inapp.billing.BillingInAppClientLifecycle;
import com.calbedor.filerecovery.datarecovery.ui.adapter.BillingAdapter;

import java.util.ArrayList;
import java.util.List;

import billing.BillingEvent;

import com.yarolegovich.discretescrollview.transform.ScaleTransformer;

public class SubSplashLifetimeXmasActivity extends BaseSubActivity {

    private ActivitySubSplashLifetimeXmasBinding binding;
    /**
     * Plan codes kept in subsOption; the subscribe handler treats any value other than 1 or 2 as
     * lifetime.
     */
    private final int FREE_TRIAL_SUBSCRIPTION = 1;
    private final int MONTHLY_SUBSCRIPTION = 2;
    private final int LIFETIME_SUBSCRIPTION = 3;
    /**
     * Free trial stays the chosen plan until the ripple of another plan button completes.
     */
    private int subsOption = FREE_TRIAL_SUBSCRIPTION;
    /**
     * Drives the carousel auto-advance; mCountDownTimerClose drives the close-button countdown,
     * and onDestroy cancels both.
     */
    private CountDownTimer mCountDownTimer;
    private CountDownTimer mCountDownTimerClose;

    private BillingClientLifecycle billingClientLifecycle;
    private BillingViewModel billingViewModel;
    private SubscriptionStatusViewModel subscriptionViewModel;

    private BillingInAppClientLifecycle billingInAppClientLifecycle;
    private BillingInAppViewModel billingInAppViewModel;
    /**
     * Created with the activity, registered in onResume, then unregistered and set to null in
     * onStop, so onResume builds an identical receiver when the screen comes back.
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
     * Marks the user as VIP for every plan but stores a plan flag only for lifetime or free trial,
     * so a monthly choice sets just the VIP state. The flag follows subsOption as it stands when
     * the broadcast arrives. It then opens MainActivity without finishing this screen.
     */
    private void buySuccess() {
        Toast.makeText(this, getResources().getString(R.string.detected_purchased_item), Toast.LENGTH_SHORT).show();
        PageMultiDexApplication.setVipMember(true);
        if (subsOption == LIFETIME_SUBSCRIPTION) {
            PageMultiDexApplication.getPrefManager().setLifetimeSubscribed(true);
        } else if (subsOption == FREE_TRIAL_SUBSCRIPTION) {
            PageMultiDexApplication.getPrefManager().setFreeTrialSubscribed(true);
        }
        Intent mainActivityIntent = new Intent(SubSplashLifetimeXmasActivity.this, MainActivity.class);
        startActivity(mainActivityIntent);
    }

    /**
     * Adds both billing client lifecycles as observers so they receive this activity's lifecycle
     * callbacks, then links each view model's buy event to a store flow. This must run before any
     * subscribe tap, because btnSubscribeClicked uses the view models assigned here.
     */
    public void initBilling() {
        billingClientLifecycle = ((PageMultiDexApplication) getApplication()).getBillingClientLifecycle();
        getLifecycle().addObserver(billingClientLifecycle);
        billingInAppClientLifecycle = ((PageMultiDexApplication) getApplication()).getBillingInAppClientLifecycle();
        getLifecycle().addObserver(billingInAppClientLifecycle);

        billingViewModel = ViewModelProviders.of(this).get(BillingViewModel.class);
        billingInAppViewModel = ViewModelProviders.of(this).get(BillingInAppViewModel.class);
        subscriptionViewModel = ViewModelProviders.of(this).get(SubscriptionStatusViewModel.class);
        // Subscription path: a null event is ignored. Otherwise the sku and purchase context go
        // into static fields on the application class, the click is logged and setNumberOfAttempts
        // is called before the flow is launched on the subscription client.
        billingViewModel.buyEvent.observe(this, new Observer<BillingEvent>() {
            @Override
            public void onChanged(BillingEvent billingEvent) {
                if(billingEvent != null) {
                    PageMultiDexApplication.CURRENT_SKU = billingEvent.getSku();
                    PageMultiDexApplication.LOG_EVENT_CLICK_BUY = true;
                    PageMultiDexApplication.LOG_EVENT_PURCHASE_SCREEN_TITLE = "sub_splash_page";
                    PageMultiDexApplication.LOG_EVENT_PURCHASE_TYPE = "subscription";
                    AdEventLogger.logEvent("fr_click_" + PageMultiDexApplication.CURRENT_SKU);
                    PageMultiDexApplication.setNumberOfAttempts();
                    billingClientLifecycle.launchBillingFlow(SubSplashLifetimeXmasActivity.this, billingEvent);
                }
            }
        });

        // Only the subscription client's purchase updates are observed here, and each non-null
        // list goes to registerPurchases.
        billingClientLifecycle.purchaseUpdateEvent.observe(this, new Observer<List<Purchase>>() {
            @Override
            public void onChanged(List<Purchase> purchases) {
                if(purchases != null){
                    registerPurchases(purchases);
                }
            }
        });
        // Same sequence as the subscription observer, but tagged "one_time_payment" and launched
        // through the in-app client; on this screen that event comes from the lifetime branch of
        // the subscribe handler.
        billingInAppViewModel.buyEvent.observe(this, new Observer<BillingEvent>() {
            @Override
            public void onChanged(BillingEvent billingEvent) {
                if(billingEvent != null){
                    PageMultiDexApplication.CURRENT_SKU = billingEvent.getSku();
                    PageMultiDexApplication.LOG_EVENT_CLICK_BUY = true;
                    PageMultiDexApplication.LOG_EVENT_PURCHASE_SCREEN_TITLE = "sub_splash_page";
                    PageMultiDexApplication.LOG_EVENT_PURCHASE_TYPE = "one_time_payment";
                    AdEventLogger.logEvent("fr_click_" + PageMultiDexApplication.CURRENT_SKU);
                    PageMultiDexApplication.setNumberOfAttempts();
                    billingInAppClientLifecycle.launchBillingFlow(SubSplashLifetimeXmasActivity.this, billingEvent);
                }
            }
        });
    }

    /**
     * Fills the carousel with 5001 references to the same five items, shows it from the middle and
     * schedules the auto-advance.
     */
    private void initData() {
        BillingAdapter billingItemAdapter = new BillingAdapter(SubSplashLifetimeXmasActivity.this);
        BillingDescItem billingDescItem1 = new BillingDescItem(getString(R.string.billing_desc_item_1), R.drawable.ic_billing_desc_1);
        BillingDescItem billingDescItem2 = new BillingDescItem(getString(R.string.billing_desc_item_2), R.drawable.ic_billing_desc_2);
        BillingDescItem billingDescItem3 = new BillingDescItem(getString(R.string.billing_desc_item_3), R.drawable.ic_billing_desc_3);
        BillingDescItem billingDescItem4 = new BillingDescItem(getString(R.string.billing_desc_item_4), R.drawable.ic_billing_desc_4);
        BillingDescItem billingDescItem5 = new BillingDescItem(getString(R.string.billing_desc_item_5), R.drawable.ic_billing_desc_5);

        // Repeat the five items many times so the carousel appears endless
        List<BillingDescItem> billingDescItemList = new ArrayList<>();
        for (int i = 0; i <= 5000; i++) {
            // (i + 5) % 5 equals i % 5 for non-negative i, so the items cycle: i = 0 gives item 1,
            // i = 7 gives j = 2 and item 3, and i = 5000 gives item 1.
            int j = (i + 5) % 5;
            if(j == 0) {
                billingDescItemList.add(billingDescItem1);
            } else if (j == 1) {
                billingDescItemList.add(billingDescItem2);
            } else if (j == 2) {
                billingDescItemList.add(billingDescItem3);
            } else if (j == 3) {
                billingDescItemList.add(billingDescItem4);
            } else {
                billingDescItemList.add(billingDescItem5);
            }
        }
        billingItemAdapter.setBillingDescItems(billingDescItemList);
        binding.pickerScrollView.setAdapter(billingItemAdapter);
        binding.pickerScrollView.setSlideOnFling(true);
        binding.pickerScrollView.setAdapter(billingItemAdapter);
        // Starting in the middle leaves a long run to fling in either direction; 2500 % 5 = 0, so
        // item 1 shows first.
        binding.pickerScrollView.scrollToPosition(2500);
        binding.pickerScrollView.setItemTransitionTimeMillis(600);
        binding.pickerScrollView.setItemTransformer(
                new ScaleTransformer.Builder()
                        .setMinScale(0.8f)
                        .build()
        );
        // Auto-advance the carousel every 1.2 seconds
        mCountDownTimer = new CountDownTimer(1000000000, 1200) {
            @Override
            public void onTick(long millisUntilFinished) {
                // A delay of 0 queues the scroll as its own main-thread message instead of running
                // it inside the tick callback.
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
        // Waits one interval before starting, so the first item stays in view for 1.2 s before the
        // carousel moves.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // onDestroy may already have cancelled the timer; a destroyed screen starts none.
                if (!isDestroyed()) mCountDownTimer.start();
            }
        }, 1200);
    }

    /**
     * Starts the close countdown and the move animation, then writes the three plan descriptions.
     */
    private void initView() {
        startTimerClose();
        UiHelper.startMoveAnimation(binding.ivMove);

        String buttonFreeTrialDesc = getResources().getString(R.string.btn_free_trial_desc);
        // An empty resource leaves the text view as laid out. Otherwise every "####" is replaced
        // with the stored price and the result is parsed as HTML: compact mode on Android N (API
        // 24) and later, the one-argument call before that.
        if (!buttonFreeTrialDesc.equals("")) {
            buttonFreeTrialDesc = buttonFreeTrialDesc.replace("####", PageMultiDexApplication.getPrefManager().getFreeTrialPrice());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                binding.tvButtonFreeTrialDesc.setText(Html.fromHtml(buttonFreeTrialDesc, Html.FROM_HTML_MODE_COMPACT));
            } else {
                binding.tvButtonFreeTrialDesc.setText(Html.fromHtml(buttonFreeTrialDesc));
            }
        }

        String monthlySubsDesc = getResources().getString(R.string.btn_monthly_desc);
        if (!monthlySubsDesc.equals("")) {
            monthlySubsDesc = monthlySubsDesc.replace("####", PageMultiDexApplication.getPrefManager().getMonthlyPrice());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                binding.tvButtonMonthlyDesc.setText(Html.fromHtml(monthlySubsDesc, Html.FROM_HTML_MODE_COMPACT));
            } else {
                binding.tvButtonMonthlyDesc.setText(Html.fromHtml(monthlySubsDesc));
            }
        }
        String lifetimeDesc = getString(R.string.btn_lifetime_desc);
        if (!lifetimeDesc.equals("")) {
            lifetimeDesc = lifetimeDesc.replace("####", PageMultiDexApplication.getPrefManager().getLifetimePrice());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                binding.tvButtonLifetimeDesc.setText(Html.fromHtml(lifetimeDesc, Html.FROM_HTML_MODE_COMPACT));
            } else {
                binding.tvButtonLifetimeDesc.setText(Html.fromHtml(lifetimeDesc));
            }
        }

    }

    /**
     * Registers every purchase with the subscription view model, keyed by its first product id and
     * its token; a purchase with an empty product list would make get(0) throw.
     */
    private void registerPurchases(List<Purchase> purchases) {
        for (Purchase purchase:purchases) {
            String sku = purchase.getProducts().get(0);
            String purchaseToken = purchase.getPurchaseToken();

            subscriptionViewModel.registerSubscription(sku, purchaseToken);
        }
    }

    /**
     * Advances the carousel one item with a smooth scroll; from item 4999 it smooth-scrolls to
     * item 0 instead.
     */
    private void scrollToPosition() {
        // Wrap back to the start near the end of the list
        if (binding.pickerScrollView.getCurrentItem() == 4999) {
            binding.pickerScrollView.smoothScrollToPosition(0);
        } else {
            int position = binding.pickerScrollView.getCurrentItem() + 1;
            binding.pickerScrollView.smoothScrollToPosition(position);
        }
    }

    /**
     * Starts a five-second countdown while the close button stays disabled. Any earlier timer is
     * cancelled first, so two timers never write the label at once.
     */
    private void startTimerClose() {
        if (mCountDownTimerClose != null) {
            mCountDownTimerClose.cancel();
        }
        binding.btnClose.setEnabled(false);
        mCountDownTimerClose = new CountDownTimer(5000, 1000) {
            @Override
            public void onFinish() {
                // Hides the countdown layout and shows the close icon; onBackPressed checks that
                // icon's visibility before allowing back at all.
                binding.closeLayout.setVisibility(View.INVISIBLE);
                binding.ivClose.setVisibility(View.VISIBLE);
                binding.btnClose.setEnabled(true);
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Shows whole seconds rounded up: with 4990 ms left, 4990 / 1000 = 4 and adding 1
                // shows 5; with 990 ms left it shows 1.
                binding.tvClose.setText("" + (millisUntilFinished / 1000 + 1));

            }
        }.start();
    }

    /**
     * Each click installs this ripple listener again, and the close action runs from onComplete
     * once the ripple finishes. When the screen was opened from the notification page the main
     * screen opens; otherwise exitPage runs.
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
     * Only selects a plan: it restyles all three plan buttons so the free trial one has the
     * highlighted border and check, and sets subsOption. Nothing is bought until subscribe is
     * tapped.
     */
    @OnClick
    public void btnFreeTrialClicked() {
        binding.btnFreeTrial.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                binding.btnFreeTrial.setBackgroundResource(R.drawable.bg_border_monthly_sub);
                binding.ivFreeTrialCheck.setImageResource(R.drawable.ic_checked);
                binding.btnMonthly.setBackgroundResource(R.drawable.bg_border);
                binding.ivMonthlyCheck.setImageResource(R.drawable.ic_check);
                binding.btnLifetime.setBackgroundResource(R.drawable.bg_border);
                binding.ivLifetimeCheck.setImageResource(R.drawable.ic_check);
                subsOption = FREE_TRIAL_SUBSCRIPTION;
            }
        });
    }

    /**
     * Same pattern as the free trial handler, with the highlight on lifetime.
     */
    @OnClick
    public void btnLifetimeClicked() {
        binding.btnLifetime.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                binding.btnFreeTrial.setBackgroundResource(R.drawable.bg_border);
                binding.ivFreeTrialCheck.setImageResource(R.drawable.ic_check);
                binding.btnMonthly.setBackgroundResource(R.drawable.bg_border);
                binding.ivMonthlyCheck.setImageResource(R.drawable.ic_check);
                binding.btnLifetime.setBackgroundResource(R.drawable.bg_border_monthly_sub);
                binding.ivLifetimeCheck.setImageResource(R.drawable.ic_checked);
                subsOption = LIFETIME_SUBSCRIPTION;
            }
        });
    }

    /**
     * Same pattern as the free trial handler, with the highlight on monthly.
     */
    @OnClick
    public void btnMonthlyClicked() {
        binding.btnMonthly.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                binding.btnFreeTrial.setBackgroundResource(R.drawable.bg_border);
                binding.ivFreeTrialCheck.setImageResource(R.drawable.ic_check);
                binding.btnMonthly.setBackgroundResource(R.drawable.bg_border_monthly_sub);
                binding.ivMonthlyCheck.setImageResource(R.drawable.ic_checked);
                binding.btnLifetime.setBackgroundResource(R.drawable.bg_border);
                binding.ivLifetimeCheck.setImageResource(R.drawable.ic_check);
                subsOption = MONTHLY_SUBSCRIPTION;
            }
        });
    }

    /**
     * Opens the privacy policy link from string resources through UiHelper once the ripple
     * completes.
     */
    @OnClick
    public void btnPrivacyPolicyClicked() {
        binding.btnPrivacyPolicy.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                UiHelper.openUrl(SubSplashLifetimeXmasActivity.this, getString(R.string.link_privacy_policy));
            }
        });
    }

    /**
     * Turns subsOption into a purchase. Free trial and monthly request a subscription by sku
     * through billingViewModel; any other value buys the one-time item through
     * billingInAppViewModel. Each branch first logs the click and stores its button id in a static
     * field on the application class.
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
     * Back does nothing until the close countdown has shown ivClose. After that, a screen opened
     * from the notification page goes to the main screen as the close button does. Back is
     * swallowed when the splash case is 5 and the screen is flagged as showing; otherwise the
     * default back runs.
     */
    @Override
    public void onBackPressed() {
        if (binding.ivClose.getVisibility() == View.VISIBLE) {
            if (PageMultiDexApplication.LOG_EVENT_PURCHASE_FROM.equals("notification_page")) {
                startMainActivity();
            } else {
                if (PageMultiDexApplication.getSplashSubscriptionCase() == 5 && PageMultiDexApplication.getPrefManager().isSubSplashShowing()) {
                    // Back is ignored in this splash case
                } else {
                    super.onBackPressed();
                }
            }
        }
    }

    /**
     * Order matters: the inflated layout must be the content view before ButterKnife.bind looks up
     * the buttons, and initView and initData write into that binding. Billing is wired last, after
     * the screen view has been logged.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySubSplashLifetimeXmasBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ButterKnife.bind(SubSplashLifetimeXmasActivity.this);

        AdEventLogger.logScreenView("sub_splash_page", "screen");
        initView();
        initData();
        initBilling();
    }

    /**
     * Cancels both timers so their callbacks stop updating this screen's views. It also turns open
     * ads back on after onStart turned them off, and clears the sub-splash-showing flag that
     * onBackPressed reads.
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

    /**
     * Rebuilds the receiver if onStop set it to null, then registers it for the purchase action.
     * RECEIVER_NOT_EXPORTED limits it to broadcasts from this app.
     */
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
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("ACTION_SUCCESSFUL_PURCHASE");
        ContextCompat.registerReceiver(this, mBroadcastReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Turns open ads off while this screen is started; they come back on in onDestroy, not in
     * onStop.
     */
    @Override
    public void onStart() {
        super.onStart();
        PageMultiDexApplication.setOpenAds(false);
    }

    /**
     * Unregisters and drops the receiver so no purchase broadcast is handled while stopped; a
     * failed unregister is printed and otherwise ignored.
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
