package com.galtano.bqsdk.membership;

/**
 * One premium_screen entry of the IAP config: which paywall activity and style a screen id opens.
 */
public class MemberShipPremiumScreen {
    private String screenId;
    private String screenActivity;
    private String screenStyle;

    public String getScreenId() {
        return screenId;
    }

    public void setScreenId(String screenId) {
        this.screenId = screenId;
    }

    public String getScreenActivity() {
        return screenActivity;
    }

    public void setScreenActivity(String screenActivity) {
        this.screenActivity = screenActivity;
    }

    public String getScreenStyle() {
        return screenStyle;
    }

    public void setScreenStyle(String screenStyle) {
        this.screenStyle = screenStyle;
    }
}
