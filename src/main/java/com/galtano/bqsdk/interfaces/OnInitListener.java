package com.galtano.bqsdk.interfaces;

/**
 * Progress of BSDKInitialize.initialize: the synchronous start, then Remote Config and the billing
 * product lists once the config fetch has finished.
 */
public interface OnInitListener {
    void onInitSuccess();

    void onInitFalse(String error);

    void onInitRemoteConfigSuccess();

    void onInitListProductSuccess();

    void onInitListProductError(String error);

    void onInitListIAPStoreSuccess();

    void onInitListIAPStoreError(String error);
}
