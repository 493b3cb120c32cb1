/*
 * Shows the reward offer dialog for a feature and wires its three buttons: billing, watching a
 * rewarded ad, and cancel. The activity-scoped AppViewModel's load-reward flag is first set from
 * the ads manager. If no ad is loaded, one is requested, and the flag is raised once it arrives.
 * The result of watching reaches the caller's MemberShipRewardListener.
 */
package reward;

import androidx.lifecycle.ViewModelProvider;

import com.calbedor.filerecovery.datarecovery.ui.BaseActivity;
import com.calbedor.filerecovery.datarecovery.viewmodel.AppViewModel;
import com.galtano.bqsdk.admob.v2.AdCallback;
import com.galtano.bqsdk.admob.v2.AdsManager;
import com.galtano.bqsdk.admob.v2.FullScreenContentListener;
import com.galtano.bqsdk.constants.BConstants;
import com.galtano.bqsdk.membership.MemberShipIAPResponse;
import com.galtano.bqsdk.membership.MemberShipResponse;
import com.galtano.bqsdk.membership.MemberShipRewardListener;

import ui.dialog.RewardOfferDialog;

/**
 * The rewarded step of a premium feature (BaseActivity.showReward): the reward offer for the
 * feature, whose watch button is enabled once a rewarded ad has loaded. Watching it to the reward
 * lets the feature run once; premium opens the paywall the feature's IAP config names; later
 * closes the offer.
 */
public class DialogRewardManager {
    private final BaseActivity activity;

    public DialogRewardManager(BaseActivity activity) {
        this.activity = activity;
    }

    public void showReward(String featureKey, MemberShipRewardListener listener) {
        // The ViewModel is scoped to the activity, so every holder scoped to this activity gets
        // this same instance and its flag.
        AppViewModel viewModel = new ViewModelProvider(activity).get(AppViewModel.class);
        AdsManager ads = AdsManager.Companion.getInstance();
        // The flag is synced first, so a true left over from an earlier offer does not survive
        // when no ad is loaded now.
        viewModel.changeLoadReward(ads.isRewardLoad());
        if (!ads.isRewardLoad()) {
            // Only a successful load changes the flag; after a load failure it stays false.
            ads.loadRewardAd(new AdCallback() {
                @Override
                public void onAdLoaded() {
                    viewModel.changeLoadReward(true);
                }

                @Override
                public void onAdFailedToLoad(String error) {
                }

                @Override
                public void onAdShowedFullScreenContent() {
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                }

                @Override
                public void onAdFailedToShowFullScreenContent(String error) {
                }

                @Override
                public void onUserEarnedReward() {
                }
            });
        }
        new RewardOfferDialog(activity, featureKey, new RewardOfferDialog.RewardOfferListener() {
            @Override
            public void actionStartBilling() {
                MemberShipIAPResponse iap = MemberShipResponse.getInstance().getIAPResponse(BConstants.IAP_CONFIG, featureKey);
                // With no IAP entry for this feature, an empty screen name is passed instead.
                activity.showBilling(iap != null ? iap.getBillingScreen() : "", "");
            }

            @Override
            public void actionWatchAds() {
                ads.showRewardAds(activity, new FullScreenContentListener() {
                    // A new listener is created on each watch tap, so this records, for that one
                    // showing only, whether the reward came before the ad was closed.
                    private boolean rewarded;

                    @Override
                    public void onReward() {
                        rewarded = true;
                        // onRevReward fires at the moment of reward, and onShowReward follows when
                        // the ad is closed; a close without a reward reports failure instead.
                        listener.onRevReward();
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        if (rewarded) listener.onShowReward();
                        else listener.onFailedShowReward();
                    }

                    // A load failure and a move to the next screen both count as a failed show,
                    // just like an unrewarded close.
                    @Override
                    public void onFailedToLoad() {
                        listener.onFailedShowReward();
                    }

                    @Override
                    public void onNavigateToNextScreen() {
                        listener.onFailedShowReward();
                    }
                });
            }

            @Override
            public void actionCancel() {
            }
        }, activity).show();
    }
}
