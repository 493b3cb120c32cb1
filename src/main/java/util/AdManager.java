package util;

import android.app.Activity;
import android.content.Context;

import com.galtano.bqsdk.admob.RewardedAdManager;
import com.galtano.bqsdk.admob.v2.AdsManager;
import com.galtano.bqsdk.firebase.DataEvents;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * The older screens' ad facade, on the in-house SDK's ads: ads are enabled while the SDK may show
 * them (consent, remote switch, not VIP), and rewarded ads load and show through its rewarded
 * manager.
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
        AdsManager.Companion.getInstance().showInterstitialAd(activity, new com.galtano.bqsdk.admob.v2.FullScreenContentListener() {
            @Override
            public void onNavigateToNextScreen() {
                listener.onAdClosed();
            }
        }, false);
    }

    public interface OnAdClosedListener {
        void onAdClosed();
    }
}
