/*
 * Adapts rewarded ads held by AdsManager to listeners that use Google Mobile Ads types, wrapping
 * the loaded ad in a gms RewardedAd. The show call either shows a cached ad at once or shows a
 * LoadingAdsDialog, loads, and then shows. An inProgress flag blocks overlapping show requests. It
 * is cleared by dismiss, show failure, load failure or navigate callbacks.
 */
package com.galtano.bqsdk.admob;

import android.app.Activity;
import android.content.Context;

import com.galtano.bqsdk.admob.v2.AdCallback;
import com.galtano.bqsdk.admob.v2.AdsManager;
import com.galtano.bqsdk.dialog.LoadingAdsDialog;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardedAd;

public class RewardedAdManager {
    /**
     * volatile is needed for the double-checked locking in getInstance.
     */
    private volatile static RewardedAdManager instance;

    public RewardedAdManager() {
    }

    /**
     * Starts a load with an all-no-op callback, so the outcome is never reported to the caller.
     */
    public void loadAd(Context context) {
        AdsManager.Companion.getInstance().loadRewardAd(new EmptyCallback(null));
    }

    public void showAndLoadRewardedAd(Activity activity, FullScreenContentListener listener) {
        showAndLoadRewardedAd(activity, null, listener);
    }

    /**
     * onAdLoaded fires only when the listener is set and AdsManager actually holds a bridge ad, so
     * a success with no ad gives no callback. Load errors arrive as a string and are wrapped with
     * code 0 and domain "gma-next".
     */
    public void loadAd(Context context, RewardedAdLoadListener listener) {
        AdsManager.Companion.getInstance().loadRewardAd(new EmptyCallback(null) {
            @Override
            public void onAdLoaded() {
                RewardedAd rewarded = AdsManager.Companion.getInstance().getRewardedForBridge();
                if (listener != null && rewarded != null) {
                    listener.onAdLoaded(new com.google.android.gms.ads.rewarded.RewardedAd(rewarded));
                }
            }

            @Override
            public void onAdFailedToLoad(String error) {
                if (listener != null) {
                    listener.onAdFailedToLoad(new LoadAdError(0, error, "gma-next"));
                }
            }
        });
    }

    /**
     * Stays true from the start of a show request until one of the clearing callbacks runs.
     */
    private boolean inProgress = false;

    public void showAndLoadRewardedAd(Activity activity,
                                      RewardedAdLoadListener loadListener,
                                      FullScreenContentListener listener) {
        // A second request while one is pending returns silently, and neither of its listeners is
        // called.
        if (inProgress) {
            return;
        }
        inProgress = true;

        AdsManager manager = AdsManager.Companion.getInstance();

        // Built before branching so the cached path and the fresh-load path share the same show
        // callbacks.
        Runnable doShowAction = () -> manager.showRewardAds(activity, new com.galtano.bqsdk.admob.v2.FullScreenContentListener() {
            @Override
            public void onAdClicked() {
                if (listener != null) listener.onAdClicked();
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                inProgress = false;
                if (listener != null) {
                    listener.onAdDismissedFullScreenContent();
                }
            }

            @Override
            public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                inProgress = false;
                if (listener != null) {
                    listener.onAdFailedToShowFullScreenContent(adError);
                }
            }

            @Override
            public void onAdImpression() {
                if (listener != null) listener.onAdImpression();
            }

            @Override
            public void onAdShowedFullScreenContent() {
                if (listener != null) listener.onAdShowedFullScreenContent();
            }

            // Only clears the flag; the caller's listener is not told.
            @Override
            public void onFailedToLoad() {
                inProgress = false;
            }

            // Reported to the caller as a show failure with code 0.
            @Override
            public void onNavigateToNextScreen() {
                inProgress = false;
                if (listener != null) {
                    listener.onAdFailedToShowFullScreenContent(
                            new AdError(0, "Rewarded show failed", "gma-next"));
                }
            }

            @Override
            public void onReward() {
                if (listener != null) listener.onUserEarnedReward();
            }
        });

        // On the cached path the load listener is notified before the ad is shown.
        if (manager.isRewardLoad()) {
            RewardedAd cachedAd = manager.getRewardedForBridge();
            if (loadListener != null && cachedAd != null) {
                loadListener.onAdLoaded(new com.google.android.gms.ads.rewarded.RewardedAd(cachedAd));
            }
            doShowAction.run();
        } else {
            // The dialog is always created but only shown while the activity is alive.
            // dismissLoadingDialog checks isShowing, so an unshown dialog is skipped.
            LoadingAdsDialog loadingAdsDialog = new LoadingAdsDialog(activity);
            if(!activity.isFinishing() && !activity.isDestroyed()) {
                loadingAdsDialog.show();
            }
            manager.loadRewardAd(new EmptyCallback(null) {
                @Override
                public void onAdLoaded() {
                    dismissLoadingDialog(loadingAdsDialog);

                    RewardedAd rewarded = manager.getRewardedForBridge();
                    if (loadListener != null && rewarded != null) {
                        loadListener.onAdLoaded(new com.google.android.gms.ads.rewarded.RewardedAd(rewarded));
                    }
                    doShowAction.run();
                }

                // A failed load is reported to both listeners, first as a load error and then as a
                // show failure.
                @Override
                public void onAdFailedToLoad(String error) {
                    dismissLoadingDialog(loadingAdsDialog);
                    inProgress = false;
                    if (loadListener != null) {
                        loadListener.onAdFailedToLoad(new LoadAdError(0, error, "gma-next"));
                    }
                    if (listener != null) {
                        listener.onAdFailedToShowFullScreenContent(
                                new AdError(0, error, "gma-next"));
                    }
                }
            });
        }
    }

    /**
     * Dismissing can throw IllegalArgumentException when the dialog's window is no longer
     * attached, and that case is ignored.
     */
    private static void dismissLoadingDialog(LoadingAdsDialog dialog) {
        try {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (IllegalArgumentException ignored) {
        }
    }

    public static RewardedAdManager getInstance() {
        if (instance == null) {
            synchronized (RewardedAdManager.class) {
                if (instance == null) {
                    instance = new RewardedAdManager();
                }
            }
        }
        return instance;
    }

    public boolean isAdAvailable() {
        return AdsManager.Companion.getInstance().isRewardLoad();
    }

    /**
     * All methods are empty so subclasses override only the events they need.
     */
    public static abstract class RewardedAdLoadListener {
        public void onAdLoaded(com.google.android.gms.ads.rewarded.RewardedAd rewardedAd) {
        }

        public void onAdFailedToLoad(LoadAdError loadAdError) {
        }
    }

    /**
     * Every AdCallback method is a no-op, so anonymous subclasses here override only onAdLoaded
     * and onAdFailedToLoad. The public constructor ignores its marker argument, and each caller
     * here passes null.
     */
    public static class EmptyCallback implements AdCallback {
        public EmptyCallback(ConstructorMarker marker) {
            this();
        }

        private EmptyCallback() {
        }

        @Override
        public void onUserEarnedReward() {

        }

        @Override
        public void onAdFailedToShowFullScreenContent(String error) {

        }

        @Override
        public void onAdFailedToLoad(String error) {

        }

        @Override
        public void onAdDismissedFullScreenContent() {

        }

        @Override
        public void onAdLoaded() {

        }

        @Override
        public void onAdShowedFullScreenContent() {

        }
    }

    public static abstract class FullScreenContentListener {
        public void onAdImpression() {
        }

        public void onAdClicked() {
        }

        public void onAdDismissedFullScreenContent() {
        }

        public void onAdShowedFullScreenContent() {
        }

        public void onAdFailedToShowFullScreenContent(AdError adError) {
        }

        public void onUserEarnedReward() {
        }
    }
}
