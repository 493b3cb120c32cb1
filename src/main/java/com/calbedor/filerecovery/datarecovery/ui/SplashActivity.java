/*
 * Runs the launch screen: it builds a BQSplashView from a branded config, then polls every 200 ms
 * until the SDK reports Firebase init, the network is gone or 10 seconds pass, runs the mandatory
 * in-app update check, and only then starts the splash flow that picks the next screen. An SDK
 * init error at either gate shows a blocking dialog that closes the app. The navigated flag lets
 * only one of goToNextScreen, showLanguageChoose and showOnboarding launch a screen. Every delayed
 * post goes through mainHandler, so onDestroy can cancel them all.
 */
package com.calbedor.filerecovery.datarecovery.ui;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.galtano.bqsdk.BSDKInstance;
import com.galtano.bqsdk.R;
import com.galtano.bqsdk.admob.NativeAdManager;
import com.galtano.bqsdk.admob.v2.AdsManager;
import com.galtano.bqsdk.googleplay.InAppUpdateHelper;
import com.galtano.bqsdk.interfaces.OnActionSplash;
import com.galtano.bqsdk.intro.BQIntroAppearance;
import com.galtano.bqsdk.intro.BQSplashConfig;
import com.galtano.bqsdk.intro.BQSplashView;
import com.galtano.bqsdk.membership.MemberShipNativeAdsResponse;
import com.galtano.bqsdk.membership.MemberShipResponse;
import com.calbedor.filerecovery.datarecovery.App;
import com.calbedor.filerecovery.datarecovery.ui.common.FormatUtils;
import com.calbedor.filerecovery.datarecovery.ui.language.AppLanguageActivity;
import com.calbedor.filerecovery.datarecovery.ui.onboarding.GuidelineActivity;

import ads.AdPlacement;
import ads.AdResponses;

import java.time.LocalDate;
import java.time.Period;
import java.util.Arrays;

import kotlin.Unit;

import window.WindowHelper;

/**
 * Splash flow using BQSplashView with async SDK gating.
 *
 * <p>Sequence: wait for the SDK (with a timeout), check for a mandatory
 * in-app update, then run the splash flow and navigate. On first launch,
 * once consent is given, the language-picker native ad is preloaded.
 */
@SuppressLint("CustomSplashScreen")
public class SplashActivity extends BaseActivity implements WindowHelper.SplashAdListener {

    /**
     * Upper bound on how long waitForSdkAndCheckUpdate keeps polling, measured from
     * splashCreatedAt on the elapsed-realtime clock so wall-clock changes do not affect it.
     */
    private static final long SDK_INIT_TIMEOUT_MS = 10_000L;

    private final String TAG = "FileRecovery:Splash";

    /**
     * Main-looper handler for every delayed poll and retry; onDestroy clears all its callbacks so
     * none runs after teardown.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Captured when the instance is constructed, so the SDK timeout counts from then rather than
     * from the end of onCreate.
     */
    private final long splashCreatedAt = SystemClock.elapsedRealtime();
    private BQSplashView splashView;
    /**
     * Set by whichever navigation path runs first; later calls return early, so a second callback
     * cannot open another screen.
     */
    private boolean navigated;
    /**
     * Guards startSplashFlow, which can be reached both from the update check callback and again
     * from onActivityResult.
     */
    private boolean splashFlowStarted;
    /**
     * Keeps the error dialog from appearing twice when both the polling gate and startSplashFlow
     * see the same SDK error.
     */
    private boolean sdkInitErrorShown;
    /**
     * Set once the update check begins, so any poll still queued returns without starting a second
     * check.
     */
    private boolean updateCheckStarted;
    private InAppUpdateHelper updateHelper;

    @Override
    public boolean handlesInsets() {
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request code 100 the result is traced, then the mandatory check runs again with
        // startSplashFlow as its continuation; splashFlowStarted stops a second arrival from
        // restarting the flow.
        if (requestCode == 100) {
            updateHelper.traceUpdateFlowResult(resultCode);
            updateHelper.checkMandatoryUpdate(this, this::startSplashFlow);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // No BaseActivity loading dialog on the splash.
        isLoadingDialog = false;

        BQSplashConfig config = new BQSplashConfig();
        config.setAppearance(new BQIntroAppearance(
                BQIntroAppearance.Mode.AUTO,
                BQIntroAppearance.Style.ROUNDED,
                ContextCompat.getColor(this, R.color.colorPrimary)
        ));
        // Branding
        config.setLogoRes(com.galtano.bqsdk.R.drawable.ic_splash_logo_v2);
        config.setAppName(getString(com.galtano.bqsdk.R.string.app_name));
        config.setTagline(getString(com.galtano.bqsdk.R.string.splash_tagline));
        config.setPrimaryColor(ContextCompat.getColor(this, R.color.colorPrimary));
        config.setProgressStyle(BQSplashConfig.ProgressStyle.PERCENTAGE);
        config.setProgressDurationMs(8_000L);

        // Loading messages, shown once without looping.
        config.setLoadingMessages(Arrays.asList(
                getString(com.galtano.bqsdk.R.string.splash_loading_msg_1),
                getString(com.galtano.bqsdk.R.string.splash_loading_msg_2),
                getString(com.galtano.bqsdk.R.string.splash_loading_msg_3)
        ));
        config.setLoopLoadingMessages(false);

        // Trust block.
        config.setTrustCaption(getString(com.galtano.bqsdk.R.string.splash_trust_caption));
        // yearsOnPlay is clamped to at least 1 and then formatted as the second trust stat.
        int yearsOnPlay = yearsOnPlay();
        config.setTrustStats(Arrays.asList(
                new BQSplashConfig.TrustStat(getString(com.galtano.bqsdk.R.string.splash_stat_rating_value),
                        getString(com.galtano.bqsdk.R.string.splash_stat_rating_label)),
                new BQSplashConfig.TrustStat(FormatUtils.formatCount(yearsOnPlay),
                        getString(com.galtano.bqsdk.R.string.splash_stat_years_label))
        ));

        // Brand block.
        config.setBrandLogoRes(R.drawable.ic_bigq);
        config.setBrandCaption(getString(com.galtano.bqsdk.R.string.splash_brand_caption));

        splashView = new BQSplashView(this);
        splashView.setConfig(config);
        // Members never see an ad on this screen.
        splashView.setNoAdExpected(App.isVipMember2());
        setContentView(splashView);

        WindowHelper.applyEdgeToEdge(getWindow(), true);

        // Back press during the splash closes the app.
        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // finishAffinity finishes every activity in this task below the splash as well,
                // not just this screen.
                finishAffinity();
            }
        });

        updateHelper = new InAppUpdateHelper(this);
        // Starts the gated sequence; nothing navigates until the update check calls
        // startSplashFlow.
        waitForSdkAndCheckUpdate();
    }

    private void waitForSdkAndCheckUpdate() {
        // Re-entered through postDelayed, so it must stop once the check has begun or the activity
        // is finishing or destroyed.
        if (updateCheckStarted || isFinishing() || isDestroyed()) return;

        String sdkInitError = BSDKInstance.getInstance().getSdkInitError();
        if (sdkInitError != null) {
            showSdkInitError(sdkInitError);
            return;
        }

        // Keep polling only while Firebase init is pending, the network is available and the
        // 10-second window is still open; offline or timed out falls through so the splash does
        // not wait on an SDK that cannot finish. For example, 3 s after creation, online and not
        // yet initialised, it reposts itself 200 ms later.
        if (!BSDKInstance.getInstance().isFirebaseSdkInit() && AdsManager.Companion.getInstance().isNetworkAvailable()
                && SystemClock.elapsedRealtime() - splashCreatedAt < SDK_INIT_TIMEOUT_MS) {
            mainHandler.postDelayed(this::waitForSdkAndCheckUpdate, 200L);
            return;
        }

        // Set before the call so a poll that is still queued cannot start a second update check.
        updateCheckStarted = true;
        // Check for mandatory in-app updates on every launch.
        updateHelper.checkMandatoryUpdate(this, this::startSplashFlow);
    }

    private static int yearsOnPlay() {
        // Period counts only completed years, so eleven months gives 0, which the next line lifts
        // to 1.
        int years = Period.between(LocalDate.of(2021, 8, 6), LocalDate.now()).getYears();
        // Never display 0 years.
        return Math.max(1, years);
    }

    private void startSplashFlow() {
        // Idempotent entry point; the SDK error is checked again because it may have appeared
        // after the polling gate passed.
        if (splashFlowStarted || isFinishing() || isDestroyed()) return;

        String sdkInitError = BSDKInstance.getInstance().getSdkInitError();
        if (sdkInitError != null) {
            showSdkInitError(sdkInitError);
            return;
        }
        splashFlowStarted = true;

        // No ad is expected for members or when the splash follow config disables ads.
        if (MemberShipResponse.getInstance().getSplashFollow() != null) {
            // Re-evaluates the flag set in onCreate now that the splash-follow config is present;
            // a VIP member keeps it true either way.
            splashView.setNoAdExpected(
                    App.isVipMember2()
                            || !MemberShipResponse.getInstance().getSplashFollow().isShowAd());
        }

        // On first launch, preload the language-picker native ad once consent is given.
        if (!App.isVipMember2()
                && BSDKInstance.getInstance().getPrefManager().isFirstRunApp()
                && BSDKInstance.getInstance().isFirebaseSdkInit()
                && AdsManager.Companion.getInstance().isNetworkAvailable()) {
            // The listener returns Unit for the Kotlin callback type. The preload is posted to
            // mainHandler so it runs on the main thread and is cancelled by onDestroy, with 10
            // retries of 500 ms.
            AdsManager.Companion.getInstance().addConsentListener(granted -> {
                if (granted) {
                    mainHandler.post(() -> preloadLanguageNativeWhenReady(10));
                }
                return Unit.INSTANCE;
            });
        }

        // Started only when the network is available and Firebase is initialised, the same
        // conditions the polling waited for.
        if (AdsManager.Companion.getInstance().isNetworkAvailable()
                && BSDKInstance.getInstance().isFirebaseSdkInit()) {
            onConsentStartInit();
        }

        // Members skip the ad-driven flow and go straight to MainActivity; the preload block above
        // was already skipped for them.
        if (App.isVipMember2()) {
            goToNextScreen();
            return;
        }

        // Callbacks handed to the splash-follow and ad handling to choose the next screen; each
        // checks and sets navigated before launching.
        OnActionSplash onActionSplash = new OnActionSplash() {
            @Override
            public void onNextScreen() {
                goToNextScreen();
            }

            @Override
            public void showLanguageChoose() {
                if (navigated) return;
                navigated = true;
                splashView.setLoadingComplete(true);

                // Unlike the other two paths this one does not clear the task, and the extra marks
                // the language screen as opened from the splash.
                Intent intent = new Intent(SplashActivity.this, AppLanguageActivity.class);
                intent.putExtra("bq_language_splash", true);
                startActivity(intent);
            }

            @Override
            public void showOnboarding() {
                if (navigated) return;
                navigated = true;
                splashView.setLoadingComplete(true);

                Intent intent = new Intent(SplashActivity.this, GuidelineActivity.class);
                // Clearing the task removes the splash, so back from onboarding cannot return to
                // it.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }

            @Override
            public void onBilling() {}
        };

        // Fallback when the wait ended without Firebase init (timeout or offline): use the
        // previously loaded splash-follow config if there is one, otherwise go straight to
        // MainActivity.
        if (!BSDKInstance.getInstance().isFirebaseSdkInit()) {
            Log.w(TAG, "SDK config unavailable after timeout/offline; continuing with cached splash flow");
            if (MemberShipResponse.getInstance().getSplashFollow() != null) {
                handCheckSplashFollow(onActionSplash);
            } else {
                goToNextScreen();
            }
            return;
        }

        // Normal path with the SDK ready: the callbacks go to splashIsShowAds.
        splashIsShowAds(onActionSplash);
    }

    private void goToNextScreen() {
        // Shared guard for every caller, including the VIP shortcut and the fallback path.
        if (navigated || isFinishing() || isDestroyed()) return;
        navigated = true;
        splashView.setLoadingComplete(true);

        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    private void showSdkInitError(String message) {
        // Only one dialog per activity; because it cannot be cancelled, OK is the only way out and
        // it closes the app.
        if (sdkInitErrorShown || isFinishing() || isDestroyed()) return;
        sdkInitErrorShown = true;

        new AlertDialog.Builder(this)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> finishAffinity())
                .show();
    }

    /**
     * Retries every 500ms, up to {@code remaining} times, until the language
     * placement config is available, then preloads its native ad.
     */
    private void preloadLanguageNativeWhenReady(int remaining) {
        if (isFinishing() || isDestroyed()) return;
        MemberShipNativeAdsResponse nativeAds = AdResponses.nativeAd(AdPlacement.LANGUAGE);
        // Starting at remaining = 10 the config gets up to 11 checks 500 ms apart, after which it
        // stops without loading anything.
        if (nativeAds == null) {
            if (remaining > 0) {
                mainHandler.postDelayed(() -> preloadLanguageNativeWhenReady(remaining - 1), 500L);
            }
            return;
        }
        // Loads only when the placement is enabled and has a non-empty ad unit id.
        if (nativeAds.isShow() && nativeAds.getAdUnitId() != null && !nativeAds.getAdUnitId().isEmpty()) {
            Log.d(TAG, "Preloading Language native after consent");
            NativeAdManager.loadAd(getApplicationContext(), nativeAds.getAdUnitId());
        }
    }

    @Override
    public void onDestroy() {
        // Removes every pending poll and preload retry before teardown, so none touches a
        // destroyed activity.
        mainHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onSplashAdWillShow() {
        // Marks loading complete just before a splash ad appears, so the progress display finishes
        // under the ad.
        splashView.setLoadingComplete(true);
    }
}
