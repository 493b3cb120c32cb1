/*
 * Wraps the app-open ad calls of the shared AdsManager in a lazily created singleton and turns its
 * callbacks into one completion listener. Callers either load and later show, or use
 * loadAdAndShow, which shows only after a successful load.
 */
package com.galtano.bqsdk.admob;

import android.app.Activity;
import android.content.Context;

import com.galtano.bqsdk.admob.v2.AdsManager;

public class AppOpenAdManager {

    /**
     * Volatile so the double-checked lock in getInstance hands other threads a fully built
     * instance.
     */
    private static volatile AppOpenAdManager instance = null;
    /**
     * Starts true; AdsManager only receives a value when setShouldShowAd is called.
     */
    private boolean shouldShowAd = true;

    public void showAdIfAvailable(final Activity activity) {
        showAdIfAvailable(activity, null);
    }


    /**
     * Shows the app open ad; the listener is notified when the ad is dismissed or fails to show.
     */
    public void showAdIfAvailable(final Activity activity, final OnShowAdCompleteListener listener) {
        // Dismissal and failure to show both call onShowAdComplete, so the listener cannot tell
        // them apart; a null listener is skipped.
        AdsManager.Companion.getInstance().showAppOpenAd(activity, new BaseAdCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                if (listener != null) {
                    listener.onShowAdComplete();
                }
            }

            @Override
            public void onAdFailedToShowFullScreenContent(String s) {
                if (listener != null) {
                    listener.onShowAdComplete();
                }
            }
        });
    }

    public static AppOpenAdManager getInstance() {
        if (instance == null) {
            synchronized (AppOpenAdManager.class) {
                if (instance == null)
                    instance = new AppOpenAdManager();

            }
        }
        return instance;
    }

    public boolean isAdsLoaded() {
        return AdsManager.Companion.getInstance().isOpenAdAvailable();
    }

    public void loadAd(Context context) {
        // No callback method is overridden here, so nothing reacts to the load result.
        AdsManager.Companion.getInstance().loadAppOpenAd(new BaseAdCallback());
    }


    public void loadAdAndShow(Activity activity, final OnShowAdCompleteListener listener) {
        AdsManager.Companion.getInstance().loadAppOpenAd(new BaseAdCallback() {
            @Override
            public void onAdLoaded() {
                // After a successful load the listener fires once the ad is dismissed or fails to
                // show; a failed load completes it at once.
                showAdIfAvailable(activity, listener);
            }

            @Override
            public void onAdFailedToLoad(String s) {
                if (listener != null) {
                    listener.onShowAdComplete();
                }
            }
        });

    }


    public void setShouldShowAd(boolean shouldShowAd) {
        this.shouldShowAd = shouldShowAd;

        AdsManager.Companion.getInstance().setShouldShowOpenAds(shouldShowAd);
    }

    public boolean shouldShowAd() {
        return shouldShowAd;
    }

    public interface OnShowAdCompleteListener {
        void onShowAdComplete();
    }
}
