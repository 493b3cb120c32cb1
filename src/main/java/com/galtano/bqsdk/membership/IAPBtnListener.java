package com.galtano.bqsdk.membership;

/**
 * Outcome of BQBaseActivity.handButtonPremium: the feature may run (a free or rewarded use, or VIP),
 * or the rewarded ad that would have granted it failed.
 */
public interface IAPBtnListener {
    void failedBackListener();

    void onFailedShowReward();
}
