/*
 * Holds one purchase report as six strings; submitOrder posts it as a JSON body whose keys are
 * these field names, since default Gson serializes the fields directly rather than through the
 * getters.
 */
package com.galtano.bqsdk.network.response;

/**
 * A purchase reported to the SDK backend (one per purchase token).
 */
public class OrderData {
    private String type;
    private String packageName;
    /**
     * An unset field stays null and default Gson leaves it out of the body, e.g. an order without
     * userPseudoId is sent with no userPseudoId key.
     */
    private String subProductPurchaseToken;
    private String advertisingId;
    private String appVersion;
    private String userPseudoId;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getSubProductPurchaseToken() {
        return subProductPurchaseToken;
    }

    public void setSubProductPurchaseToken(String subProductPurchaseToken) {
        this.subProductPurchaseToken = subProductPurchaseToken;
    }

    public String getAdvertisingId() {
        return advertisingId;
    }

    public void setAdvertisingId(String advertisingId) {
        this.advertisingId = advertisingId;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getUserPseudoId() {
        return userPseudoId;
    }

    public void setUserPseudoId(String userPseudoId) {
        this.userPseudoId = userPseudoId;
    }
}
