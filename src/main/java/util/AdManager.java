package util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.galtano.bqsdk.admob.NativeAdManager;
import com.galtano.bqsdk.admob.RewardedAdManager;
import com.galtano.bqsdk.admob.v2.AdsManager;
import com.galtano.bqsdk.admob.v2.FullScreenContentListener;
import com.galtano.bqsdk.databinding.NativeAdLargeBinding;
import com.galtano.bqsdk.membership.NativeStyle;
import com.galtano.bqsdk.firebase.DataEvents;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * The older screens' ad facade, on the in-house SDK's ads: ads are enabled while the SDK may show
 * them (consent, remote switch, not VIP), rewarded ads load and show through its rewarded manager,
 * interstitials through its ads manager and native ads through its native ad manager.
 */
public class AdManager {
    private static AdManager instance;

    /** The SDK reports an earned reward without its details: one reward. */
    private static final RewardItem REWARD = new RewardItem() {
        @Override
        public int getAmount() {
            return 1;
        }

        @Override
        public String getType() {
            return "";
        }
    };

    public static synchronized AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    /** Starts loading a rewarded ad, so the first offer finds one ready. */
    public void init(Context context) {
        RewardedAdManager.getInstance().loadAd(context);
    }

    public boolean isAdsEnabled() {
        return AdsManager.Companion.getInstance().canShowLoadedAds();
    }

    public boolean isRewardedAdLoaded() {
        return RewardedAdManager.getInstance().isAdAvailable();
    }

    public void loadRewardedAd(Activity activity) {
        RewardedAdManager.getInstance().loadAd(activity);
    }

    /** Shows a rewarded ad (loading one first if none is ready); screen is logged with it. */
    public void showRewardedAd(Activity activity, RewardAdListener listener, String screen) {
        DataEvents.rewardScreen = screen;
        RewardedAdManager.getInstance().showAndLoadRewardedAd(activity, new RewardedAdManager.FullScreenContentListener() {
            @Override
            public void onAdImpression() {
                listener.onAdImpression();
            }

            @Override
            public void onUserEarnedReward() {
                listener.onUserEarnedReward(REWARD);
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                listener.onAdClosed();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                listener.onAdClosed();
            }
        });
    }

    /** True while an interstitial ad is loaded. */
    public boolean isReady() {
        return AdsManager.Companion.getInstance().isInterstitialAvailable();
    }

    /**
     * Shows an interstitial ad when one is loaded and the SDK's interval allows it; the listener
     * hears onAdClosed once a shown ad is gone, onAdFailed when none was shown.
     */
    public void showInterstitialAd(InterstitialAdListener listener, Activity activity) {
        AdsManager.Companion.getInstance().showInterstitialAd(activity, new FullScreenContentListener() {
            private boolean shown;

            @Override
            public void onAdShowedFullScreenContent() {
                shown = true;
                listener.onAdImpression();
            }

            @Override
            public void onNavigateToNextScreen() {
                if (shown) {
                    listener.onAdClosed();
                } else {
                    listener.onAdFailed();
                }
            }
        }, false);
    }

    /**
     * Shows a native ad of the unit in the container, in the SDK's large native layout whatever
     * layout type the screen names; the container is hidden while ads are off or when no ad loads.
     * The SDK's native ads need neither a loading view nor the screen name, which the older
     * screens also pass.
     */
    public void loadNativeAd(Activity activity, String adUnitId, int layoutType, ViewGroup container, View loadingView, String screen) {
        if (!isAdsEnabled()) {
            container.setVisibility(View.GONE);
            return;
        }
        NativeAdManager.loadAndShowAd(activity, NativeStyle.BIG, adUnitId,
                NativeAdLargeBinding.inflate(activity.getLayoutInflater()).getRoot(), container, 0);
    }

    public interface InterstitialAdListener {
        void onAdClosed();

        void onAdFailed();

        default void onAdImpression() {
        }
    }

    public interface RewardAdListener {
        void onAdImpression();

        void onAdClosed();

        void onUserEarnedReward(RewardItem rewardItem);
    }

    /**
     * Shows an interstitial ad when the SDK lets one show; the listener hears when the screen may
     * go on, whether or not an ad was shown.
     */
    public void showInterstitialAd(Activity activity, OnAdClosedListener listener) {
        showInterstitialAd(new InterstitialAdListener() {
            @Override
            public void onAdClosed() {
                listener.onAdClosed();
            }

            @Override
            public void onAdFailed() {
                listener.onAdClosed();
            }
        }, activity);
    }

    public interface OnAdClosedListener {
        void onAdClosed();
    }
}
