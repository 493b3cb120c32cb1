/*
 * Common base for the app's screens, built on the SDK's BQBaseActivity. onCreate switches on
 * edge-to-edge drawing before the superclass runs and pads the content view for system bars unless
 * a subclass takes over insets. It answers the SDK's hooks: which classes to register with the ads
 * manager, how to build intents, which reward dialog to show and which billing screen opens for a
 * billing id. Screens that sell flash-sale subscriptions must call initBilling before any
 * show...Dialog method, because billingViewModel is only assigned there.
 */
package com.calbedor.filerecovery.datarecovery.ui;

import insets.EdgeToEdgeHelper;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.activity.EdgeToEdge;
import androidx.activity.SystemBarStyle;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.galtano.bqsdk.activity.BQBaseActivity;
import com.galtano.bqsdk.admob.v2.AdsManager;
import com.galtano.bqsdk.dialog.PermissionDeniedDialog;
import com.galtano.bqsdk.firebase.DataEvents;
import com.galtano.bqsdk.firebase.FirebaseUtils;
import com.galtano.bqsdk.membership.MemberShipInternAdsResponse;
import com.galtano.bqsdk.membership.MemberShipResponse;
import com.galtano.bqsdk.membership.MemberShipRewardListener;
import com.calbedor.filerecovery.datarecovery.PageMultiDexApplication;
import com.calbedor.filerecovery.datarecovery.inapp.billing.BillingClientLifecycle;
import com.calbedor.filerecovery.datarecovery.ui.billing.BillingPremiumActivity;
import com.calbedor.filerecovery.datarecovery.ui.billing.BillingStandardActivity;
import com.calbedor.filerecovery.datarecovery.ui.billing.BillingStandardOpitionActivity;
import com.calbedor.filerecovery.datarecovery.ui.billing.BillingStandardYearlyActivity;
import com.calbedor.filerecovery.datarecovery.ui.billing.SubOffer7DaysActivity;
import com.calbedor.filerecovery.datarecovery.ui.dialog.SubFlashSaleMonthlyDialog;
import com.calbedor.filerecovery.datarecovery.ui.dialog.SubFlashSaleWeeklyDialog;
import com.calbedor.filerecovery.datarecovery.ui.dialog.SubFlashSaleYearlyDialog;

import analytics.BillingScreenEvent;
import analytics.ButtonEvent;
import analytics.EventScreen;
import common.InternIntentFactory;

import java.util.ArrayList;
import java.util.List;

import reward.DialogRewardManager;

public class BaseActivity extends BQBaseActivity {
    public static final String TAG = "BaseActivity";

    private FragmentManager fragmentManager;
    /**
     * Read in onCreate, so a subclass can set it to false in its own field initializer to skip
     * creating the reward manager up front.
     */
    public boolean isLoadingDialog = true;
    private DialogRewardManager dialogRewardManager;

    private PermissionDeniedDialog permissionDeniedDialog;
    private BillingViewModel billingViewModel;

    @Override
    public void onStart() {
        super.onStart();
        pushEventScreen(this.getClass().getSimpleName());
    }

    private void pushEventScreen(String screenName){
        "MainActivity".equals(screenName);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must precede super.onCreate so the window is set up before any content. The status bar
        // is fully transparent; the navigation bar uses 0x66000000, black at about 40 percent
        // alpha, as its dark scrim.
        EdgeToEdge.enable(
                this,
                SystemBarStyle.light(0, 0),
                SystemBarStyle.light(0, 0x66000000)
        );
        super.onCreate(savedInstanceState);
        // Subclasses that apply insets to their own views override handlesInsets to return true,
        // which avoids padding the content twice.
        if (!handlesInsets()) {
            EdgeToEdgeHelper.applyInsets(findViewById(android.R.id.content));
        }
        fragmentManager = getSupportFragmentManager();
        if (isLoadingDialog) dialogRewardManager = new DialogRewardManager(this);
        // Defaults to false when the launching intent carries no such extra.
        isFromSplashScreen = getIntent().getBooleanExtra("from_splash_screen",false);
    }

    public boolean handlesInsets() {
        return false;
    }

    @Override
    public void onConsentInit(AdsManager adsManager) {
        List<String> classNames = new ArrayList<>();
        classNames.add(BillingPremiumActivity.class.getName());
        classNames.add(SubOffer7DaysActivity.class.getName());
        adsManager.setClass(classNames);
    }

    @Override
    public Intent getIntentInternActivity(String className, boolean isFinish) {
        return InternIntentFactory.create(this, className, isFinish);
    }

    @Override
    public MemberShipInternAdsResponse getMemberShipInternAdsResponse(String screenName) {
        return MemberShipResponse.getInstance().getMemberShipInternAdsResponse(screenName);
    }

    @Override
    public void showReward(String rewardEvent, MemberShipRewardListener listener) {
        // When no purchase source is recorded, the add-new-photo screen label is logged as the
        // source. The same source is also stored in the shared DataEvents fields for later reward
        // events.
        String from = TextUtils.isEmpty(DataEvents.LOG_EVENT_PURCHASE_FROM) ? EventScreen.AddNewPhoto.getLabel() : DataEvents.LOG_EVENT_PURCHASE_FROM;
        FirebaseUtils.getInstance().logEventRewardedAds(from, "Dialog", "Reward", DataEvents.RewardType.Prompt.getLabel());
        DataEvents.rewardScreen = from;
        DataEvents.rewardType = "Dialog";
        DataEvents.rewardButton = "Reward";

        // Created lazily here because onCreate skips it when isLoadingDialog is false.
        if (dialogRewardManager == null) {
            dialogRewardManager = new DialogRewardManager(this);
        }
        dialogRewardManager.showReward(DataEvents.LOG_EVENT_PURCHASE_FROM, listener);
    }

    @Override
    public void showBilling(String billingId, String billingEvent) {
        // Stored in global DataEvents fields before routing, so the billing screen that opens can
        // read which screen and event led to it.
        DataEvents.LOG_EVENT_PURCHASE_SCREEN = billingId;
        DataEvents.LOG_EVENT_PURCHASE_FROM = billingEvent;
        // billingEvent must be non-null because it is checked with isEmpty. The standard-screen
        // case attaches it even when empty; the other cases attach it only when non-empty.
        switch (billingId) {
            case "billing_standard_screen" -> {
                Intent it = new Intent(this, BillingStandardActivity.class);
                it.putExtra("start_function_on_close", billingEvent);
                startActivity(it);
            }
            case "billing_sub_offer_7days_screen" -> {
                Intent it = new Intent(this, SubOffer7DaysActivity.class);
                if (!billingEvent.isEmpty())
                    it.putExtra("start_function_on_close", billingEvent);

                startActivity(it);
            }
            case "billing_premium_screen" -> {
                Intent ii = new Intent(this, BillingPremiumActivity.class);
                if (!billingEvent.isEmpty())
                    ii.putExtra("start_function_on_close", billingEvent);

                startActivity(ii);
            }
            case "billing_standard_screen_option" -> {
                Intent ii = new Intent(this, BillingStandardOpitionActivity.class);
                if (!billingEvent.isEmpty()) ii.putExtra("start_function_on_close", billingEvent);

                startActivity(ii);
            }
            case "billing_standard_screen_yearly" -> {
                Intent ii = new Intent(this, BillingStandardYearlyActivity.class);
                if (!billingEvent.isEmpty()) ii.putExtra("start_function_on_close", billingEvent);

                startActivity(ii);
            }
            // Unknown billing ids fall back to the standard billing screen.
            default -> {
                Intent it = new Intent(this, BillingStandardActivity.class);
                if (!billingEvent.isEmpty())
                    it.putExtra("start_function_on_close", billingEvent);
                startActivity(it);
            }
        }
    }




    /**
     * Keeps one dialog instance and only swaps its click listener on later calls.
     */
    public void showPerDialog(int reqCode, PermissionDeniedDialog.OnClickListener onClickListener) {
        if (permissionDeniedDialog == null) {
            permissionDeniedDialog = new PermissionDeniedDialog(onClickListener);
        } else {
            permissionDeniedDialog.setOnClickListener(onClickListener);
        }
        // Returns early while the dialog is already visible, so repeated permission denials do not
        // stack a second copy.
        if (permissionDeniedDialog.getDialog() != null && permissionDeniedDialog.getDialog().isShowing()) {
            return;
        }

        permissionDeniedDialog.show(fragmentManager, "per");
    }

    /**
     * The older list screens' subscription purchases: the flash sale offers below buy through the
     * legacy billing client, which opens and closes with this screen.
     */
    public void initBilling() {
        // The view model's buyEvent carries purchase requests; the observer passes each non-null
        // one to the billing client's flow, with this activity as host.
        BillingClientLifecycle billingClientLifecycle = BillingClientLifecycle.getInstance(getApplication());
        getLifecycle().addObserver(billingClientLifecycle);
        billingViewModel = new ViewModelProvider(this).get(BillingViewModel.class);
        billingViewModel.buyEvent.observe(this, buyRequest -> {
            if (buyRequest != null) {
                billingClientLifecycle.launchBillingFlow(this, buyRequest);
            }
        });
    }

    /**
     * Subscribing sends the weekly SKU to the view model, which emits the buy request observed in
     * initBilling; closing does nothing.
     */
    public void showSubFlashSaleWeeklyDialog() {
        new SubFlashSaleWeeklyDialog(this, new SubFlashSaleWeeklyDialog.OfferActionListener() {
            @Override
            public void onSubscribeClicked() {
                billingViewModel.subscribeNow(PageMultiDexApplication.WEEKLY_SALE_OFF_SKU);
            }

            @Override
            public void onCloseClicked() {
            }
        }).show();
    }

    /**
     * Same flow as the weekly offer, with the monthly SKU.
     */
    public void showSubFlashSaleMonthlyDialog() {
        new SubFlashSaleMonthlyDialog(this, new SubFlashSaleMonthlyDialog.OfferActionListener() {
            @Override
            public void onSubscribeClicked() {
                billingViewModel.subscribeNow(PageMultiDexApplication.MONTHLY_SALE_OFF_SKU);
            }

            @Override
            public void onCloseClicked() {
            }
        }).show();
    }

    /**
     * Same flow as the weekly offer, with the yearly SKU.
     */
    public void showSubFlashSaleYearlyDialog() {
        new SubFlashSaleYearlyDialog(this, new SubFlashSaleYearlyDialog.OfferActionListener() {
            @Override
            public void onSubscribeClicked() {
                billingViewModel.subscribeNow(PageMultiDexApplication.YEARLY_SALE_OFF_SKU);
            }

            @Override
            public void onCloseClicked() {
            }
        }).show();
    }

    /**
     * Logs only when the running class is BillingStandardActivity, compared by simple name; calls
     * from every other screen return without logging.
     */
    public void pushEventButton(ButtonEvent event) {
        if (!this.getClass().getSimpleName().equals(BillingStandardActivity.class.getSimpleName())) return;
        BillingScreenEvent billingEvent = BillingScreenEvent.BILLING_STANDARD;
        FirebaseUtils.getInstance().logEventSelectButton(billingEvent.getScreenName(), billingEvent.getEventName(), event.getLabel());
    }
}
