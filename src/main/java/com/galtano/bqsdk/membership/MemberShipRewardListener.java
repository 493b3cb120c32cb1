package com.galtano.bqsdk.membership;

/**
 * Outcome of the rewarded step of handButtonPremium.
 */
public interface MemberShipRewardListener {
    void onShowReward();

    void onRevReward();

    void onFailedShowReward();
}
