/*
 * An abstract activity base that sets up purchase observation, a loading dialog and network-state
 * logging when created, and offers helpers that either move on to a main screen supplied by the
 * subclass or show an interstitial before finishing. onCreate reads launch extras into flags,
 * builds a dialog that cannot be cancelled, calls initBilling, and registers a network listener
 * that onDestroy unregisters. A purchase result that arrives as true while preferences mark the
 * user as VIP is reset to false, announced in a toast, logged to Firebase, and then either opens
 * the main screen or finishes. handInternFis looks up ad settings for a function key and either
 * finishes at once or goes through showIntern, whose listener finishes on navigation or when the
 * ad fails to show.
 */
package com.galtano.bqsdk.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.galtano.bqsdk.R;
import com.galtano.bqsdk.admob.v2.AdsManager;
import com.galtano.bqsdk.admob.v2.FullScreenContentListener;
import com.galtano.bqsdk.billing.NewBillingClientLifecycle;
import com.galtano.bqsdk.billing.NewBillingViewModel;
import com.galtano.bqsdk.dialog.process.BigQProgressDialog;
import com.galtano.bqsdk.firebase.DataEvents;
import com.galtano.bqsdk.firebase.FirebaseUtils;
import com.galtano.bqsdk.membership.MemberShipInternAdsResponse;
import com.galtano.bqsdk.membership.MemberShipResponse;
import com.galtano.bqsdk.share.SharePreferenceManager;
import com.galtano.bqsdk.utils.NetworkUtils;
import com.google.android.gms.ads.AdError;

/**
 * Subclasses choose the destination through getIntentMainActivity; a null intent makes both
 * navigation paths finish this activity instead.
 */
public abstract class BQBillingBaseActivity extends AppCompatActivity {
    public NewBillingViewModel billingViewModel;
    public NewBillingClientLifecycle newBillingClientLifecycle;
    /**
     * Both origin flags are read from the launch intent in onCreate, and startMainActivity
     * forwards them to the next screen.
     */
    public boolean isFromSplashScreen = false;
    public boolean isFromConfirmScreen = false;
    public boolean isOnboardingScreenShow = false;

    /**
     * onCreate overwrites this with the "start_function_on_close" extra, and getStringExtra
     * returns null when that extra is absent, so the empty default does not survive onCreate.
     */
    public String startCloseFunction = "";
    /**
     * Created in onCreate, so any helper that shows it must run after onCreate.
     */
    public BigQProgressDialog loadingDialog;

    /**
     * Return null to have navigation finish this screen rather than start another.
     */
    public abstract Intent getIntentMainActivity();

    private NetworkUtils.NetworkListener networkListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The purchase source is stored in a static field, so it stays "splash_screen" for later
        // purchase logs until something else assigns it.
        isFromSplashScreen = getIntent().getBooleanExtra("from_splash_screen", false);
        if (isFromSplashScreen) {
            DataEvents.LOG_EVENT_PURCHASE_FROM = "splash_screen";
        }

        isFromConfirmScreen = getIntent().getBooleanExtra("from_confirm_screen", false);
        startCloseFunction = getIntent().getStringExtra("start_function_on_close");

        // The dialog cannot be cancelled, so the user cannot close it during the one-second wait
        // in showIntern.
        loadingDialog = new BigQProgressDialog(this);
        loadingDialog.addTitle("Loading ads...");
        loadingDialog.setStyle("STYLE_LOADING_BARS");
        loadingDialog.isCancelable(false);


        initBilling();
        // The listener only logs. Registration here is paired with unregister in onDestroy, so
        // both calls must stay together.
        networkListener = new NetworkUtils.NetworkListener(this, new NetworkUtils.NetworkListener.NetworkChangeListener() {
            @Override
            public void onNetworkConnected() {
                Log.d("NetworkStatus", "Network connected");
            }

            @Override
            public void onNetworkDisconnected() {
                Log.d("NetworkStatus", "Network disconnected");
            }
        });
        networkListener.register();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        networkListener.unregister();
    }

    public void initBilling() {
        // Scoping the provider to this activity gives back the same view model across
        // configuration changes, and using this as the observer's owner stops delivery once the
        // activity is destroyed.
        billingViewModel = new ViewModelProvider(this).get(NewBillingViewModel.class);
        billingViewModel.getBillingPurchaseResultResponse().observe(this, isPurchase -> {
            // Resetting the result to false before navigating keeps the latest true value from
            // being delivered again to a new observer after re-creation, which would repeat the
            // toast and the navigation.
            if (isPurchase && SharePreferenceManager.getInstance(this).isVipMember()) {
                billingViewModel.setBillingPurchaseResultResponse(false);
                Toast.makeText(this, getResources().getString(R.string.you_are_the_vip), Toast.LENGTH_SHORT).show();

                FirebaseUtils
                        .getInstance()
                        .logEventPurchase(
                                DataEvents.LOG_EVENT_PURCHASE_SCREEN,
                                DataEvents.LOG_EVENT_PURCHASE_BUTTON_ID,
                                DataEvents.LOG_EVENT_PURCHASE_FROM);
                // Unlike startMainActivity, this path does not forward the origin extras to the
                // main screen.
                Intent intentMainActivity = getIntentMainActivity();
                if (intentMainActivity != null) {
                    startActivity(intentMainActivity);
                } else finish();

            }
        });
    }


    /**
     * setSystemUiVisibility replaces the whole flag set, so this method and hideStatusBar
     * overwrite each other's flags rather than combining them.
     */
    public void hideNavigationBar() {
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
        );
    }

    public void hideStatusBar() {
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }


    /**
     * Only true origin flags are added to the intent, so a missing extra means false. This method
     * starts the next screen but does not finish this one.
     */
    public void startMainActivity() {
        Intent intentMainActivity = getIntentMainActivity();
        if (intentMainActivity == null) {
            finish();
            return;
        }

        if (isFromSplashScreen) {
            intentMainActivity.putExtra("from_splash_screen", true);
        }

        if (isFromConfirmScreen) {
            intentMainActivity.putExtra("from_confirm_screen", true);
        }

        Log.d("BQBillingBase", "isFromSplashScreen close btn" + isFromSplashScreen);

        startActivity(intentMainActivity);
    }

    public void closeScreen() {
        // Close screen and go main activity
        startMainActivity();
    }

    /**
     * A zero intervalIntern skips the canShowInterstitialAd check. Any other value only switches
     * that check on, and its size is never read here.
     */
    public void showIntern(FullScreenContentListener contentListener, long intervalIntern) {
        // A handler on the main looper makes the delayed show run on the UI thread.
        Handler handlerShowIntern = new Handler(Looper.getMainLooper());
        if (intervalIntern != 0) {
            if (AdsManager.Companion.getInstance().canShowInterstitialAd()) {
                if (AdsManager.Companion.getInstance().isInternLoad()) {
                    if (!isFinishing()) {
                        // When an ad is already loaded, the dialog stays up for a fixed 1000 ms
                        // before the ad is shown. The isFinishing checks stop the dialog from
                        // being shown or dismissed on a closing window.
                        loadingDialog.showDialog();
                    }
                    handlerShowIntern.postDelayed(() -> {
                        if (!isFinishing() && loadingDialog != null) {
                            loadingDialog.dismissDialog();
                        }
                        // Only this delayed call in the checked branch passes false as the last
                        // argument; all other calls pass true.
                        AdsManager.Companion.getInstance().showInterstitialAd(BQBillingBaseActivity.this, contentListener, false);
                    }, 1000);
                } else {
                    AdsManager.Companion.getInstance().showInterstitialAd(BQBillingBaseActivity.this, contentListener, true);
                }
            } else {
                // When the check refuses an ad, the navigation callback runs directly, so the
                // caller continues as if the ad had been shown and closed.
                contentListener.onNavigateToNextScreen();
            }

        } else {
            Log.d("BQBillingBaseActivity", "Show intern not interval");
            if (AdsManager.Companion.getInstance().isInternLoad()) {
                if (!isFinishing()) {
                    loadingDialog.showDialog();
                }
                handlerShowIntern.postDelayed(() -> {
                    if (!isFinishing() && loadingDialog != null) {
                        loadingDialog.dismissDialog();
                    }
                    AdsManager.Companion.getInstance().showInterstitialAd(BQBillingBaseActivity.this, contentListener, true);
                }, 1000);
            } else {
                AdsManager.Companion.getInstance().showInterstitialAd(BQBillingBaseActivity.this, contentListener, true);
            }
        }
    }

    /**
     * A missing settings entry for the function, a disabled ad or a VIP user finishes the activity
     * at once. Otherwise the activity finishes only from the listener's navigation or show-failure
     * callbacks.
     */
    public void handInternFis(String function) {
        MemberShipInternAdsResponse adsResponse = MemberShipResponse.getInstance().getInternAdsResponse(function);
        if (adsResponse != null) {
            Log.d("BQBillingBaseActivity", adsResponse.toString());
            if (adsResponse.getIsShow()) {
                if (SharePreferenceManager.getInstance(this).isVipMember()) {
                    finish();
                } else {
                    // getTimeShow is passed as intervalIntern, so a value of zero bypasses the
                    // canShowInterstitialAd check in showIntern.
                    showIntern(new FullScreenContentListener() {
                        @Override
                        public void onAdClicked() {

                        }

                        @Override
                        public void onAdDismissedFullScreenContent() {

                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError error) {
                            finish();
                        }

                        @Override
                        public void onAdImpression() {

                        }

                        @Override
                        public void onAdShowedFullScreenContent() {

                        }

                        @Override
                        public void onNavigateToNextScreen() {
                            finish();
                        }

                        @Override
                        public void onFailedToLoad() {

                        }
                    }, adsResponse.getTimeShow());
                }
            } else {
                finish();
            }
        } else {
            finish();
        }
    }
}
