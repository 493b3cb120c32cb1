/*
 * Collects install attributes through setters only. The object is posted as a JSON body, where
 * default Gson reads the private fields directly by their Java names, so renaming a field renames
 * its JSON key.
 */
package com.galtano.bqsdk.network.response;

/**
 * The app's install attributes reported to the SDK backend.
 */
public class AppInfoAtrr {
    /**
     * Fields left unset stay null, and default Gson omits null fields, so an unset
     * firebaseRefreshToken is absent from the body rather than sent as null.
     */
    private String appVersion;
    private String installReferral;
    private String advertisingId;
    private String country;
    private String userId;
    private String packageName;
    private String deviceModel;
    private String screenResolution;
    private String firebaseMsgToken;
    private String firebaseRefreshToken;

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setInstallReferral(String installReferral) {
        this.installReferral = installReferral;
    }

    public void setAdvertisingId(String advertisingId) {
        this.advertisingId = advertisingId;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setScreenResolution(String screenResolution) {
        this.screenResolution = screenResolution;
    }

    public void setFirebaseMsgToken(String firebaseMsgToken) {
        this.firebaseMsgToken = firebaseMsgToken;
    }

    public void setFirebaseRefreshToken(String firebaseRefreshToken) {
        this.firebaseRefreshToken = firebaseRefreshToken;
    }
}
