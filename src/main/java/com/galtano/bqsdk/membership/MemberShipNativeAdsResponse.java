/*
 * Holds one native slot's settings as plain values with no checks. It repeats the banner slot's
 * fields plus timeReload but shares no type with that class, so a field added to one is not seen
 * through the other. Unset fields keep Java defaults: null strings, false flags and 0 for every
 * number, timeReload included.
 */
package com.galtano.bqsdk.membership;

/**
 * One native ad slot of the native config: its unit, the screen it shows on (display_on) and how it refreshes.
 */
public class MemberShipNativeAdsResponse {
    private String adUnitId;
    private String displayOn;
    /**
     * Defaults to false, so isShow() returns false for a slot the parser never marks.
     */
    private boolean show;
    /**
     * A long with no unit fixed in this class; whatever the config supplies is stored as given,
     * negatives included.
     */
    private long timeReload;
    private boolean preload;
    private long numberFallBack;
    private String backUpKey;
    private String backUpAdUnit;
    private long autoRefresh;
    /**
     * Kept as the raw string; nothing here checks it against the NativeStyle names, so a misspelt
     * value is stored unchanged.
     */
    private String style;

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

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public long getTimeReload() {
        return timeReload;
    }

    public void setTimeReload(long timeReload) {
        this.timeReload = timeReload;
    }

    public boolean isPreload() {
        return preload;
    }

    public void setPreload(boolean preload) {
        this.preload = preload;
    }

    public long getNumberFallBack() {
        return numberFallBack;
    }

    public void setNumberFallBack(long numberFallBack) {
        this.numberFallBack = numberFallBack;
    }

    public String getBackUpKey() {
        return backUpKey;
    }

    public void setBackUpKey(String backUpKey) {
        this.backUpKey = backUpKey;
    }

    public String getBackUpAdUnit() {
        return backUpAdUnit;
    }

    public void setBackUpAdUnit(String backUpAdUnit) {
        this.backUpAdUnit = backUpAdUnit;
    }

    public long getAutoRefresh() {
        return autoRefresh;
    }

    public void setAutoRefresh(long autoRefresh) {
        this.autoRefresh = autoRefresh;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    @Override
    public String toString() {
        // Prints all ten fields in declaration order, unset strings as "null".
        return "MemberShipNativeAdsResponse{" + "adUnitId=" + adUnitId + ", " + "displayOn=" + displayOn + ", " + "show=" + show + ", " + "timeReload=" + timeReload + ", " + "preload=" + preload + ", " + "numberFallBack=" + numberFallBack + ", " + "backUpKey=" + backUpKey + ", " + "backUpAdUnit=" + backUpAdUnit + ", " + "autoRefresh=" + autoRefresh + ", " + "style=" + style + "}";
    }
}
