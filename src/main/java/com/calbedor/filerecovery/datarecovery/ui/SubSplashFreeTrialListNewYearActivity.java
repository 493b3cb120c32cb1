/*
 * Shows a full-screen subscription offer with three plan buttons, a self-scrolling carousel of
 * feature cards, and a close button that only unlocks after a countdown. onCreate fills the price
 * texts and starts the close countdown, then builds the carousel, then wires the billing
 * observers. The plan buttons only record a choice in subsOption, and the subscribe button turns
 * that choice into a SKU for BillingViewModel, whose buy event launches the billing flow.
 * Completed purchases are registered with SubscriptionStatusViewModel, while a success broadcast,
 * listened for between onResume and onStop, marks the user as VIP and opens MainActivity. Static
 * fields on PageMultiDexApplication carry logging context and the ad switch out of this screen.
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
import com.calbedor.filerecovery.datarecovery.data.entity.BillingDescItem;
import com.calbedor.filerecovery.datarecovery.databinding.ActivitySubSplashFreeTrialListNewYearBinding;
import com.calbedor.filerecovery.datarecovery.inapp.billing.BillingClientLifecycle;
import com.calbedor.filerecovery.datarecovery.ui.adapter.BillingAdapter;

import java.util.ArrayList;
import java.util.List;

import billing.BillingEvent;

import com.yarolegovich.discretescrollview.transform.ScaleTransformer;

public class SubSplashFreeTrialListNewYearActivity extends BaseSubActivity {
    private ActivitySubSplashFreeTrialListNewYearBinding binding;

    private CountDownTimer mCountDownTimerClose;
    private CountDownTimer mCountDownTimer;
    /**
     * Purchase-success receiver; onStop unregisters it and sets it to null, so onResume builds a
     * new one before registering again.
     */
    public BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the action added to the filter in onResume reaches here, so the check guards
            // against nothing else being delivered.
            if (intent.getAction().equals("ACTION_SUCCESSFUL_PURCHASE")) {
                buySuccess();
            }
        }
    };

    private BillingClientLifecycle billingClientLifecycle;
    private BillingViewModel billingViewModel;
    private SubscriptionStatusViewModel subscriptionViewModel;

    private final int FREE_TRIAL_SUBSCRIPTION = 1;
    private final int MONTHLY_SUBSCRIPTION = 2;
    private final int LIFETIME_SUBSCRIPTION = 3;
    /**
     * Starts as the free trial, so tapping subscribe without choosing a plan buys FREE_TRIAL_SKU.
     */
    private int subsOption = FREE_TRIAL_SUBSCRIPTION;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySubSplashFreeTrialListNewYearBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ButterKnife.bind(this);
        AdEventLogger.logScreenView("sub_splash_page", "screen");
        // initView starts the close countdown, initData starts the carousel timers, and
        // initBilling must run before any click reaches billingViewModel.
        initView();
        initData();
        initBilling();

    }

    private void initView() {
        startTimerClose();
        UiHelper.startMoveAnimation(binding.ivMove);

        // Each description is a template whose "####" is replaced by the price stored in the pref
        // manager; an empty template is skipped and the view keeps its layout text.
        String strOfferDesc = getResources().getString(2131820610);
        if (!strOfferDesc.equals("")) {
            strOfferDesc = strOfferDesc.replace("####", PageMultiDexApplication.getPrefManager().getFreeTrialPrice());
            // The two-argument Html.fromHtml with FROM_HTML_MODE_COMPACT exists only from API 24,
            // so older devices use the one-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                binding.tvButtonFreeTrialDesc.setText(Html.fromHtml(strOfferDesc, Html.FROM_HTML_MODE_COMPACT));
            } else {
                binding.tvButtonFreeTrialDesc.setText(Html.fromHtml(strOfferDesc));
            }
        }

        String strPriceDesc = getResources().getString(2131820614);
        if (!strPriceDesc.equals("")) {
            strPriceDesc = strPriceDesc.replace("####", PageMultiDexApplication.getPrefManager().getMonthlyPrice());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                binding.tvButtonMonthlyDesc.setText(Html.fromHtml(strPriceDesc, Html.FROM_HTML_MODE_COMPACT));
            } else {
                binding.tvButtonMonthlyDesc.setText(Html.fromHtml(strPriceDesc));
            }
        }

        String strWeeklyDesc = getString(2131820616);
        if (!strWeeklyDesc.equals("")) {
            strWeeklyDesc = strWeeklyDesc.replace("####", PageMultiDexApplication.getPrefManager().getWeeklyPrice());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                binding.tvButtonWeeklyDesc.setText(Html.fromHtml(strWeeklyDesc, Html.FROM_HTML_MODE_COMPACT));
            } else {
                binding.tvButtonWeeklyDesc.setText(Html.fromHtml(strWeeklyDesc));
            }
        }

    }

    public void initBilling() {
        billingClientLifecycle = ((PageMultiDexApplication) getApplication()).getBillingClientLifecycle();
        // Registering as a lifecycle observer lets the shared billing client follow this
        // activity's lifecycle.
        getLifecycle().addObserver(billingClientLifecycle);

        // Both ViewModels are scoped to this activity through ViewModelProviders.of(this).
        billingViewModel = ViewModelProviders.of(this).get(BillingViewModel.class);
        subscriptionViewModel = ViewModelProviders.of(this).get(SubscriptionStatusViewModel.class);

        billingViewModel.buyEvent.observe(this, new Observer<BillingEvent>() {
            @Override
            public void onChanged(BillingEvent billingEvent) {
                //listen for purchase request from click event
                if (billingEvent != null) {

                    // These statics are written before the billing flow starts so that code
                    // handling the purchase later can log which SKU, screen and purchase type it
                    // came from.
                    PageMultiDexApplication.CURRENT_SKU = billingEvent.getSku();
                    PageMultiDexApplication.LOG_EVENT_CLICK_BUY = true;
                    PageMultiDexApplication.LOG_EVENT_PURCHASE_SCREEN_TITLE = "sub_splash_page";
                    PageMultiDexApplication.LOG_EVENT_PURCHASE_TYPE = "subscription";
                    AdEventLogger.logEvent("fr_click_" + PageMultiDexApplication.CURRENT_SKU);
                    PageMultiDexApplication.setNumberOfAttempts();
                    billingClientLifecycle.launchBillingFlow(SubSplashFreeTrialListNewYearActivity.this,
                            billingEvent);
                }
            }
        });

        billingClientLifecycle.purchaseUpdateEvent.observe(this, new Observer<List<Purchase>>() {
            @Override
            public void onChanged(List<Purchase> purchases) {
                // A null update is ignored; otherwise every purchase in the list is registered.
                if (purchases != null) {
                    registerPurchases(purchases);
                }
            }
        });
    }

    private void registerPurchases(List<Purchase> purchases) {
        for (Purchase purchase : purchases) {
            // Only the first product id of each purchase is sent along with its token.
            String sku = purchase.getProducts().get(0);
            String purchaseToken = purchase.getPurchaseToken();
            subscriptionViewModel.registerSubscription(sku, purchaseToken);
        }
    }

    private void initData() {
        BillingAdapter billingAdapter = new BillingAdapter(this);

        BillingDescItem billingDescItem1 = new BillingDescItem(getString(2131820600), 2131165500);
        BillingDescItem billingDescItem2 = new BillingDescItem(getString(2131820601), 2131165501);
        BillingDescItem billingDescItem3 = new BillingDescItem(getString(2131820602), 2131165502);
        BillingDescItem billingDescItem4 = new BillingDescItem(getString(2131820603), 2131165503);
        BillingDescItem billingDescItem5 = new BillingDescItem(getString(2131820604), 2131165504);
        List<BillingDescItem> billingDescItems = new ArrayList<>();

        // Repeat the five items many times so the carousel appears endless
        for (int index = 0; index <= 5000; index ++) {
            // (index + 5) % 5 equals index % 5; for example index 7 gives 2 and adds the third
            // card. Indices 0 to 5000 give 5001 entries.
            int itemIndex = (index + 5) % 5;
            if (itemIndex == 0) {
                billingDescItems.add(billingDescItem1);
            } else if(itemIndex == 1) {
                billingDescItems.add(billingDescItem2);
            } else if(itemIndex == 2){
                billingDescItems.add(billingDescItem3);
            }else if (itemIndex == 3){
                billingDescItems.add(billingDescItem4);
            }else{
                billingDescItems.add(billingDescItem5);
            }
        }

        billingAdapter.setBillingDescItems(billingDescItems);
        binding.pickerScrollView.setAdapter(billingAdapter);
        binding.pickerScrollView.setSlideOnFling(true);
        binding.pickerScrollView.setAdapter(billingAdapter);
        // Starting at 2500 leaves about 2500 cards on each side, and 2500 % 5 is 0, so the first
        // card is shown first.
        binding.pickerScrollView.scrollToPosition(2500);
        binding.pickerScrollView.setItemTransitionTimeMillis(600);
        binding.pickerScrollView.setItemTransformer(new ScaleTransformer.Builder()
                .setMinScale(0.8f)
                .build());



        // Runs for 1,000,000,000 ms (about 11.6 days), firing a tick every 1200 ms; each tick
        // advances the carousel by one card and the finish does nothing.
        mCountDownTimer = new CountDownTimer(1000000000L, 1200L) {

            @Override
            public void onTick(long millisUntilFinished) {
                // The scroll is posted to the main looper with no delay rather than run inside the
                // tick.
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

        // The timer starts 1200 ms after initData; since a CountDownTimer ticks right away on
        // start, the first advance comes at about 1200 ms.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                mCountDownTimer.start();
            }
        }, 1200L);
    }

    private void scrollToPosition() {
        // On position 4999 the carousel goes back to position 0 instead of stepping forward; any
        // other position moves to the next card.
        if (binding.pickerScrollView.getCurrentItem() == 4999){
            binding.pickerScrollView.smoothScrollToPosition(0);
        }else{
            binding.pickerScrollView.smoothScrollToPosition(binding.pickerScrollView.getCurrentItem() + 1);
        }

    }

    private void startTimerClose() {
        // Cancelling an earlier timer keeps two countdowns from writing to tvClose at once.
        if (mCountDownTimerClose != null) {
            mCountDownTimerClose.cancel();
        }
        // The close button stays disabled until onFinish, five seconds later.
        binding.btnClose.setEnabled(false);
        mCountDownTimerClose = new CountDownTimer(5000L, 1000L) {
            public void onTick(long l) {
                // Shows the whole seconds left rounded up: about 4999 ms shows 5, about 999 ms
                // shows 1.
                binding.tvClose.setText("" + ((l / 1000L) + 1));
            }

            public void onFinish() {
                // Making ivClose visible also unlocks the back button, which onBackPressed checks.
                binding.closeLayout.setVisibility(View.INVISIBLE);
                binding.ivClose.setVisibility(View.VISIBLE);
                binding.btnClose.setEnabled(true);
            }
        }.start();
    }

    @OnClick
    public void btnCloseClicked() {
        // The click itself does nothing visible; the action runs in the listener installed here
        // once the ripple animation completes.
        binding.btnClose.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rv) {
                AdEventLogger.logEvent("fr_close_sub_splash");
                // Opened from the notification page, closing goes to the main screen; otherwise
                // exitPage from BaseSubActivity handles it.
                if (PageMultiDexApplication.LOG_EVENT_PURCHASE_FROM.equals("notification_page")){
                    startMainActivity();
                }else{
                    exitPage();
                }
            }
        });
    }

    @OnClick
    public void btnFreeTrialClicked() {
        binding.btnFreeTrial.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView v) {
                // The tapped plan gets one background and check image pair, and the other two
                // plans get the other pair, so only one plan looks selected.
                binding.btnFreeTrial.setBackgroundResource(2131165294);
                binding.ivFreeTrialCheck.setImageResource(2131165403);
                binding.btnMonthly.setBackgroundResource(2131165284);
                binding.ivMonthlyCheck.setImageResource(2131165404);
                binding.btnWeekly.setBackgroundResource(2131165284);
                binding.ivWeeklyCheck.setImageResource(2131165404);
                subsOption = FREE_TRIAL_SUBSCRIPTION;
            }
        });

    }

    @OnClick
    public void btnMonthlyClicked() {
        binding.btnMonthly.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView v) {
                binding.btnFreeTrial.setBackgroundResource(2131165284);
                binding.ivFreeTrialCheck.setImageResource(2131165404);
                binding.btnMonthly.setBackgroundResource(2131165294);
                binding.ivMonthlyCheck.setImageResource(2131165403);
                binding.btnWeekly.setBackgroundResource(2131165284);
                binding.ivWeeklyCheck.setImageResource(2131165404);
                subsOption = MONTHLY_SUBSCRIPTION;
            }
        });

    }

    @OnClick
    public void btnWeeklyClicked() {
        binding.btnWeekly.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView v) {
                binding.btnFreeTrial.setBackgroundResource(2131165284);
                binding.ivFreeTrialCheck.setImageResource(2131165404);
                binding.btnMonthly.setBackgroundResource(2131165284);
                binding.ivMonthlyCheck.setImageResource(2131165404);
                binding.btnWeekly.setBackgroundResource(2131165294);
                binding.ivWeeklyCheck.setImageResource(2131165403);
                // The weekly button stores LIFETIME_SUBSCRIPTION; subscribe maps it to WEEKLY_SKU
                // and buySuccess reads it to set the lifetime flag.
                subsOption = LIFETIME_SUBSCRIPTION;
            }
        });

    }

    @OnClick
    public void btnSubscribeClicked() {
        binding.btnSubscribe.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView v) {
                // The choice picks the SKU, and the button id is saved first so the purchase log
                // can name the button that started it.
                if (subsOption == FREE_TRIAL_SUBSCRIPTION){
                    AdEventLogger.logClick("sub_splash_page", "screen", "btn_free_trial_sub");
                    PageMultiDexApplication.LOG_EVENT_PURCHASE_BUTTON_ID = "btn_free_trial_sub";
                    billingViewModel.subscribeNow(PageMultiDexApplication.FREE_TRIAL_SKU);
                }else if (subsOption == MONTHLY_SUBSCRIPTION){
                    AdEventLogger.logClick("sub_splash_page", "screen", "btn_monthly_sub");
                    PageMultiDexApplication.LOG_EVENT_PURCHASE_BUTTON_ID = "btn_monthly_sub";
                    billingViewModel.subscribeNow(PageMultiDexApplication.MONTHLY_SKU);
                }else{
                    AdEventLogger.logClick("sub_splash_page", "screen", "btn_weekly_sub");
                    PageMultiDexApplication.LOG_EVENT_PURCHASE_BUTTON_ID = "btn_weekly_sub";
                    billingViewModel.subscribeNow(PageMultiDexApplication.WEEKLY_SKU);
                }
            }
        });

    }

    @OnClick
    public void btnPrivacyPolicyClicked() {
        binding.btnPrivacyPolicy.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView v) {
                // Opens the address held in a string resource through UiHelper.
                UiHelper.openUrl(SubSplashFreeTrialListNewYearActivity.this, getString(2131820765));
            }
        });

    }

    /**
     * Always sets VIP; a monthly choice sets no extra pref flag. MainActivity is started while
     * this activity stays in the back stack.
     */
    private void buySuccess(){
        Toast.makeText(this, getResources().getString(2131820965), Toast.LENGTH_SHORT).show();
        PageMultiDexApplication.setVipMember(true);
        if (subsOption == LIFETIME_SUBSCRIPTION){
            PageMultiDexApplication.getPrefManager().setLifetimeSubscribed(true);
        }else if(subsOption == FREE_TRIAL_SUBSCRIPTION){
            PageMultiDexApplication.getPrefManager().setFreeTrialSubscribed(true);
        }
        startActivity(new Intent(SubSplashFreeTrialListNewYearActivity.this, MainActivity.class));
    }

    @Override
    public void onBackPressed() {
        // Back is only allowed once the close button has appeared
        if (binding.ivClose.getVisibility() == View.VISIBLE) {
            if (PageMultiDexApplication.LOG_EVENT_PURCHASE_FROM.equals("notification_page")){
                startMainActivity();
            }else{
                // With splash case 5 and the pref saying the sub splash is showing, back is
                // swallowed and the activity stays.
                if (PageMultiDexApplication.getSplashSubscriptionCase() == 5){
                    if (PageMultiDexApplication.getPrefManager().isSubSplashShowing()){
                        return;
                    }
                }
                super.onBackPressed();
            }

        }

    }



    @Override
    public void onStart() {
        super.onStart();
        // Turned off while this screen is started and turned back on in onDestroy.
        PageMultiDexApplication.setOpenAds(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mBroadcastReceiver == null) {
            mBroadcastReceiver = new BroadcastReceiver() {

                @Override
                public void onReceive(Context context, Intent intent) {
                    String extra = intent.getAction();

                    if (extra.equals("ACTION_SUCCESSFUL_PURCHASE")){
                        buySuccess();
                    }
                }
            };
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction("ACTION_SUCCESSFUL_PURCHASE");
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from inside this app.
        ContextCompat.registerReceiver(this, mBroadcastReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void onStop() {
        super.onStop();

        if (mBroadcastReceiver != null) {
            try {
                // Unregistering a receiver that isn't registered throws, so any failure is only
                // printed.
                unregisterReceiver(mBroadcastReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
            mBroadcastReceiver = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both timers are cancelled so no tick or finish touches views after the activity is
        // destroyed.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        if (mCountDownTimerClose != null) {
            mCountDownTimerClose.cancel();
        }
        PageMultiDexApplication.setOpenAds(true);
        // Clearing the flag here means the back-press check for splash case 5 no longer blocks
        // once this screen is gone.
        PageMultiDexApplication.getPrefManager().setSubSplashShowing(false);
    }
}
