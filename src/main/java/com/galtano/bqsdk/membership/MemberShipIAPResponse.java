/*
 * Stores one feature rule of the IAP config as plain fields set one by one, with no validation, so
 * negative counts or null screen names pass through unchanged. Unset numbers stay 0, flags false
 * and strings null, so a rule built without freeNumberUse reads as zero free uses.
 */
package com.galtano.bqsdk.membership;

/**
 * One premium_function rule of the IAP config: how many free and rewarded uses a feature (pos) allows before the paywall.
 */
public class MemberShipIAPResponse {
    private int freeNumberUse;
    private boolean onlyShowSub;
    private boolean status;
    private boolean showSub;
    /**
     * An int despite its is-prefix, so callers read and write it as a number through
     * getIsAddRewardNumber and setIsAddRewardNumber.
     */
    private int isAddRewardNumber;
    /**
     * billingScreen and rewardScreen are kept as plain strings; nothing here checks them against
     * any configured screen.
     */
    private String billingScreen;
    private String rewardScreen;
    private String pos;

    public int getFreeNumberUse() {
        return freeNumberUse;
    }

    public void setFreeNumberUse(int freeNumberUse) {
        this.freeNumberUse = freeNumberUse;
    }

    public boolean isOnlyShowSub() {
        return onlyShowSub;
    }

    public void setOnlyShowSub(boolean onlyShowSub) {
        this.onlyShowSub = onlyShowSub;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public boolean isShowSub() {
        return showSub;
    }

    public void setShowSub(boolean showSub) {
        this.showSub = showSub;
    }

    public int getIsAddRewardNumber() {
        return isAddRewardNumber;
    }

    public void setIsAddRewardNumber(int isAddRewardNumber) {
        this.isAddRewardNumber = isAddRewardNumber;
    }

    public String getBillingScreen() {
        return billingScreen;
    }

    public void setBillingScreen(String billingScreen) {
        this.billingScreen = billingScreen;
    }

    public String getRewardScreen() {
        return rewardScreen;
    }

    public void setRewardScreen(String rewardScreen) {
        this.rewardScreen = rewardScreen;
    }

    public String getPos() {
        return pos;
    }

    public void setPos(String pos) {
        this.pos = pos;
    }

    @Override
    public String toString() {
        // Lists all eight fields in declaration order, printing unset strings as "null".
        return "MemberShipIAPResponse{" + "freeNumberUse=" + freeNumberUse + ", " + "onlyShowSub=" + onlyShowSub + ", " + "status=" + status + ", " + "showSub=" + showSub + ", " + "isAddRewardNumber=" + isAddRewardNumber + ", " + "billingScreen=" + billingScreen + ", " + "rewardScreen=" + rewardScreen + ", " + "pos=" + pos + "}";
    }
}
