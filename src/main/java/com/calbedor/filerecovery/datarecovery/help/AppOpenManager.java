/*
 * Loads and shows a full-screen app-open ad over whichever activity is in front. Registering with
 * the Application in the constructor lets the lifecycle callbacks track currentActivity, which
 * showAdIfAvailable needs in order to present the ad. fetchAd keeps at most one ad cached. Every
 * exit from showAdIfAvailable calls the listener and then fetchAd, whether the ad is skipped,
 * dismissed or fails to show, so the cache is refilled for the next attempt.
 */
package com.calbedor.filerecovery.datarecovery.help;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.calbedor.filerecovery.datarecovery.PageMultiDexApplication;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * The older application's app-open ad (ad unit BIG_OPEN_ADS_ID): follows the started activity,
 * keeps one loaded ad for up to four hours and shows it over that activity on the pages that
 * BIG_OPEN_ADS_SHOW allows, while ads are shown and the open-ads switch is on. The listener hears
 * when the ad is over, or at once when none is shown.
 */
public class AppOpenManager implements Application.ActivityLifecycleCallbacks {
    /**
     * 4 × 3,600,000 ms = 14,400,000 ms; isAdAvailable treats an older ad as unavailable.
     */
    private static final long AD_LIFETIME = 4 * 3600000L;

    private final Application application;
    private Activity currentActivity;
    private AppOpenAd appOpenAd;
    private boolean isLoadingAd;
    private boolean isShowingAd;
    /**
     * Wall-clock time of the last successful load; isAdAvailable compares it against AD_LIFETIME.
     */
    private long loadTime;

    public interface OnFinishedListener {
        void onFinished();
    }

    public AppOpenManager(Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
    }

    public boolean isAdAvailable() {
        return appOpenAd != null && System.currentTimeMillis() - loadTime < AD_LIFETIME;
    }

    public void fetchAd() {
        // Prevents a second request from starting while one is in flight and prevents a
        // still-fresh ad from being replaced; nothing is requested while ads are switched off.
        if (isLoadingAd || isAdAvailable() || !PageMultiDexApplication.isShowAds()) {
            return;
        }
        isLoadingAd = true;
        AppOpenAd.load(application, PageMultiDexApplication.BIG_OPEN_ADS_ID, new AdRequest.Builder().build(),
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        appOpenAd = ad;
                        loadTime = System.currentTimeMillis();
                        isLoadingAd = false;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Only the flag is reset, so the next fetchAd call, from a skipped show or
                        // a finish, retries the load.
                        isLoadingAd = false;
                    }
                });
    }

    public void showAdIfAvailable(@NonNull OnFinishedListener listener, String position) {
        // If any condition fails, the ad is skipped: the listener runs at once so the caller's
        // flow continues, and fetchAd reloads if the cache is empty or expired. The page check
        // needs getOpenAdsByPage to return exactly "yes"; null or any other value skips.
        if (isShowingAd || currentActivity == null || !isAdAvailable() || !PageMultiDexApplication.isShowAds()
                || !PageMultiDexApplication.isOpenAds() || !"yes".equals(PageMultiDexApplication.getOpenAdsByPage(position))) {
            listener.onFinished();
            fetchAd();
            return;
        }
        // The callback is attached before show, so both dismissal and a show failure go through
        // finish.
        appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                finish(listener);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                finish(listener);
            }
        });
        // Set before show, so a second call while the ad is on screen skips it rather than showing
        // it again.
        isShowingAd = true;
        appOpenAd.show(currentActivity);
    }

    private void finish(OnFinishedListener listener) {
        // Clearing the shown ad makes isAdAvailable false, so the fetchAd call below loads a new
        // ad instead of returning early.
        appOpenAd = null;
        isShowingAd = false;
        listener.onFinished();
        fetchAd();
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // The started and resumed callbacks both update the reference, so it follows the activity
        // most recently brought forward.
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // Cleared only when the destroyed activity is the recorded one, so a newer activity
        // recorded in the meantime is kept.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }
}
