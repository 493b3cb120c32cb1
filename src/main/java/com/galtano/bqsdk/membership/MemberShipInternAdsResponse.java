/*
 * Keeps one interstitial trigger's values with no checks; when unset, isShow reads false, timeShow
 * 0 and both strings null.
 */
package com.galtano.bqsdk.membership;

/**
 * One interstitial trigger of the interstitial config: whether it shows and its minimum interval (time_show).
 */
public class MemberShipInternAdsResponse {
    private String adUnitId;
    private String displayOn;
    /**
     * The field itself is named isShow, so its accessors are getIsShow and setIsShow rather than
     * isShow, and bean-style property names follow that spelling.
     */
    private boolean isShow;
    private long timeShow;

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getDisplayOn() {
        return displayOn;
    }

    public void setDisplayOn(String displayOn) {
        this.displayOn = displayOn;
    }

    public boolean getIsShow() {
        return isShow;
    }

    public void setIsShow(boolean isShow) {
        this.isShow = isShow;
    }

    public long getTimeShow() {
        return timeShow;
    }

    public void setTimeShow(long timeShow) {
        this.timeShow = timeShow;
    }

    @Override
    public String toString() {
        // Prints all four fields, unset strings as "null".
        return "MemberShipInternAdsResponse{" + "adUnitId=" + adUnitId + ", " + "displayOn=" + displayOn + ", " + "isShow=" + isShow + ", " + "timeShow=" + timeShow + "}";
    }
}
