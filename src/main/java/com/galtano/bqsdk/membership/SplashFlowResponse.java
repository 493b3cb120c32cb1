/*
 * Holds the splash config as twenty-two plain values with getters and setters and no checks, so
 * whatever a parser sets is read back unchanged, including combinations such as
 * showSubscriptionBeforeOnboarding and showSubscriptionAfterOnboarding both being true. Fields
 * never set keep Java defaults: false for every flag, 0 for every number and null for every
 * string.
 */
package com.galtano.bqsdk.membership;

/**
 * The splash config: which ad the splash shows, and whether language, onboarding and paywall screens follow.
 */
public class SplashFlowResponse {
    /**
     * A plain string; nothing here checks it against any premium_screen entry.
     */
    private String billingScreen;
    /**
     * showAdsBeforeConfirmScreen, showAppOpenAd, showAd and showSub are independent booleans;
     * nothing here ties showAd to adType or to any unit id, so a true flag with a null id is
     * stored as is.
     */
    private boolean showAdsBeforeConfirmScreen;
    private boolean showAppOpenAd;
    private boolean showAd;
    private boolean showSub;
    /**
     * Free text; no enum in this class limits its values.
     */
    private String adType;
    private boolean showSubscriptionBeforeOnboarding;
    private boolean showSubscriptionAfterOnboarding;
    /**
     * Carries no unit in this class; it is stored and returned as the int given, negatives
     * included.
     */
    private int splashTimeMax;
    /**
     * The open-ad group is a unit id plus two int limits, each 0 until set.
     */
    private String openAdsUnitId;
    private int openAdsFrequencyTime;
    private int openAdsLimitBySession;
    /**
     * The full-native group has its own unit id and two int limits, separate from the open-ad
     * ones, so changing one group leaves the other untouched.
     */
    private String fullNativeAdsId;
    private int fullNativeAdsLimitByDay;
    private int fullNativeAdsFrequencyTime;
    /**
     * Spelled with a capital ID in both accessors, unlike the other unit ids; rewardAdsUnitId uses
     * the lower-case Id form.
     */
    private String internAdsUnitID;
    private String rewardAdsUnitId;
    /**
     * internTimeFre and fullNativeCase are plain ints, 0 until set; nothing here limits their
     * range.
     */
    private int internTimeFre;
    private int fullNativeCase;
    /**
     * checkUpdate, showOnboarding and showLanguage default to false, so isShowLanguage() and
     * isShowOnboarding() return false for a config that never sets them.
     */
    private boolean checkUpdate;
    private boolean showOnboarding;
    private boolean showLanguage;

    public String getBillingScreen() {
        return billingScreen;
    }

    public void setBillingScreen(String billingScreen) {
        this.billingScreen = billingScreen;
    }

    public boolean isShowAdsBeforeConfirmScreen() {
        return showAdsBeforeConfirmScreen;
    }

    public void setShowAdsBeforeConfirmScreen(boolean showAdsBeforeConfirmScreen) {
        this.showAdsBeforeConfirmScreen = showAdsBeforeConfirmScreen;
    }

    public boolean isShowAppOpenAd() {
        return showAppOpenAd;
    }

    public void setShowAppOpenAd(boolean showAppOpenAd) {
        this.showAppOpenAd = showAppOpenAd;
    }

    /**
     * Boolean getters use the is-prefix, e.g. isShowAd, so bean-style tools see the properties as
     * showAd and so on.
     */
    public boolean isShowAd() {
        return showAd;
    }

    public void setShowAd(boolean showAd) {
        this.showAd = showAd;
    }

    public boolean isShowSub() {
        return showSub;
    }

    public void setShowSub(boolean showSub) {
        this.showSub = showSub;
    }

    public String getAdType() {
        return adType;
    }

    public void setAdType(String adType) {
        this.adType = adType;
    }

    public boolean isShowSubscriptionBeforeOnboarding() {
        return showSubscriptionBeforeOnboarding;
    }

    public void setShowSubscriptionBeforeOnboarding(boolean showSubscriptionBeforeOnboarding) {
        this.showSubscriptionBeforeOnboarding = showSubscriptionBeforeOnboarding;
    }

    public boolean isShowSubscriptionAfterOnboarding() {
        return showSubscriptionAfterOnboarding;
    }

    public void setShowSubscriptionAfterOnboarding(boolean showSubscriptionAfterOnboarding) {
        this.showSubscriptionAfterOnboarding = showSubscriptionAfterOnboarding;
    }

    public int getSplashTimeMax() {
        return splashTimeMax;
    }

    public void setSplashTimeMax(int splashTimeMax) {
        this.splashTimeMax = splashTimeMax;
    }

    public String getOpenAdsUnitId() {
        return openAdsUnitId;
    }

    public void setOpenAdsUnitId(String openAdsUnitId) {
        this.openAdsUnitId = openAdsUnitId;
    }

    public int getOpenAdsFrequencyTime() {
        return openAdsFrequencyTime;
    }

    public void setOpenAdsFrequencyTime(int openAdsFrequencyTime) {
        this.openAdsFrequencyTime = openAdsFrequencyTime;
    }

    public int getOpenAdsLimitBySession() {
        return openAdsLimitBySession;
    }

    public void setOpenAdsLimitBySession(int openAdsLimitBySession) {
        this.openAdsLimitBySession = openAdsLimitBySession;
    }

    public String getFullNativeAdsId() {
        return fullNativeAdsId;
    }

    public void setFullNativeAdsId(String fullNativeAdsId) {
        this.fullNativeAdsId = fullNativeAdsId;
    }

    public int getFullNativeAdsLimitByDay() {
        return fullNativeAdsLimitByDay;
    }

    public void setFullNativeAdsLimitByDay(int fullNativeAdsLimitByDay) {
        this.fullNativeAdsLimitByDay = fullNativeAdsLimitByDay;
    }

    public int getFullNativeAdsFrequencyTime() {
        return fullNativeAdsFrequencyTime;
    }

    public void setFullNativeAdsFrequencyTime(int fullNativeAdsFrequencyTime) {
        this.fullNativeAdsFrequencyTime = fullNativeAdsFrequencyTime;
    }

    public String getInternAdsUnitID() {
        return internAdsUnitID;
    }

    public void setInternAdsUnitID(String internAdsUnitID) {
        this.internAdsUnitID = internAdsUnitID;
    }

    public String getRewardAdsUnitId() {
        return rewardAdsUnitId;
    }

    public void setRewardAdsUnitId(String rewardAdsUnitId) {
        this.rewardAdsUnitId = rewardAdsUnitId;
    }

    public int getInternTimeFre() {
        return internTimeFre;
    }

    public void setInternTimeFre(int internTimeFre) {
        this.internTimeFre = internTimeFre;
    }

    public int getFullNativeCase() {
        return fullNativeCase;
    }

    public void setFullNativeCase(int fullNativeCase) {
        this.fullNativeCase = fullNativeCase;
    }

    public boolean isCheckUpdate() {
        return checkUpdate;
    }

    public void setCheckUpdate(boolean checkUpdate) {
        this.checkUpdate = checkUpdate;
    }

    public boolean isShowOnboarding() {
        return showOnboarding;
    }

    public void setShowOnboarding(boolean showOnboarding) {
        this.showOnboarding = showOnboarding;
    }

    public boolean isShowLanguage() {
        return showLanguage;
    }

    public void setShowLanguage(boolean showLanguage) {
        this.showLanguage = showLanguage;
    }

    @Override
    public String toString() {
        // Prints all twenty-two fields in declaration order, unset strings as "null", which puts a
        // whole config on one log line.
        return "SplashFlowResponse{" + "billingScreen=" + billingScreen + ", " + "showAdsBeforeConfirmScreen=" + showAdsBeforeConfirmScreen + ", " + "showAppOpenAd=" + showAppOpenAd + ", " + "showAd=" + showAd + ", " + "showSub=" + showSub + ", " + "adType=" + adType + ", " + "showSubscriptionBeforeOnboarding=" + showSubscriptionBeforeOnboarding + ", " + "showSubscriptionAfterOnboarding=" + showSubscriptionAfterOnboarding + ", " + "splashTimeMax=" + splashTimeMax + ", " + "openAdsUnitId=" + openAdsUnitId + ", " + "openAdsFrequencyTime=" + openAdsFrequencyTime + ", " + "openAdsLimitBySession=" + openAdsLimitBySession + ", " + "fullNativeAdsId=" + fullNativeAdsId + ", " + "fullNativeAdsLimitByDay=" + fullNativeAdsLimitByDay + ", " + "fullNativeAdsFrequencyTime=" + fullNativeAdsFrequencyTime + ", " + "internAdsUnitID=" + internAdsUnitID + ", " + "rewardAdsUnitId=" + rewardAdsUnitId + ", " + "internTimeFre=" + internTimeFre + ", " + "fullNativeCase=" + fullNativeCase + ", " + "checkUpdate=" + checkUpdate + ", " + "showOnboarding=" + showOnboarding + ", " + "showLanguage=" + showLanguage + "}";
    }
}
