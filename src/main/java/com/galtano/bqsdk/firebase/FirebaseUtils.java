/*
 * Wraps Firebase Analytics, Remote Config and Crashlytics behind one lazily created singleton.
 * setContextFa must run first, because it fills the shared static analytics and remote config
 * fields. The getters and every logging method read those fields, and setContextFa also tags both
 * analytics and Crashlytics with the SDK user id. Each typed logging method packs its arguments
 * into a Bundle under fixed parameter names and sends it through logEvent. logEvent sets the
 * analytics user id again from the prefs' fid before sending each event.
 */
package com.galtano.bqsdk.firebase;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.galtano.bqsdk.BSDKInstance;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.CustomKeysAndValues;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public class FirebaseUtils {
    /**
     * Created on the first getInstance call; the static Firebase fields are shared by every
     * caller.
     */
    private static FirebaseUtils instance;
    public static FirebaseAnalytics firebaseAnalytics;
    @SuppressLint("StaticFieldLeak")
    public static FirebaseRemoteConfig firebaseRemoteConfig;


    /**
     * Reads the value Remote Config currently holds; this throws if setContextFa has not run yet,
     * since the static field is still null.
     */
    public boolean getBoolean (String key){
        return firebaseRemoteConfig.getBoolean(key);
    }

    public String getString(String key){
        return firebaseRemoteConfig.getString(key);
    }

    /**
     * The event name is stored as both the parameter key and its value.
     */
    public void logEvent(String eventName){
        Bundle bConstants = new Bundle();
        bConstants.putString(eventName, eventName);
        // Each event applies the user id again, taken from the prefs' fid rather than the user id
        // set in setContextFa.
        firebaseAnalytics.setUserId(BSDKInstance.getInstance().getPrefManager().getFid());
        firebaseAnalytics.logEvent(eventName, bConstants);
    }

    public void logEvent(String eventName,Bundle bundle) {
        firebaseAnalytics.setUserId(BSDKInstance.getInstance().getPrefManager().getFid());
        firebaseAnalytics.logEvent(eventName, bundle);
    }

    public void logAdLoads(String adKeyId, String adFormat, String adStatus, String adErrorMessage, String adErrorCode, String screenName){
        Log.i("ads_loads", "adKeyId: " + adKeyId + ", adFormat: " + adFormat + ", adStatus: " + adStatus + ", adErrorMessage: " + adErrorMessage + ", adErrorCode: " + adErrorCode);
        Bundle bundle = new Bundle();
        bundle.putString("ad_key_id", adKeyId);
        bundle.putString("ad_format", adFormat);
        bundle.putString("ad_status", adStatus);
        bundle.putString("ad_error_message", adErrorMessage);
        bundle.putString("screen_name", screenName);
        bundle.putString("ad_error_code", adErrorCode);
        // The Logcat line above omits the screen name, which is only sent in the event.
        logEvent("bqsdk_ads_load", bundle);
    }

    public void logAdRevenueAdmobMediation(String adFormat, Long value, String adKeyId, String partner, String screenName, String ab_mediation_name, String mediationAbTestVariant) {
        Log.i("AdRev", "adType: " + adFormat + ", valueMicros: " + value + ", adUnitName: " + adKeyId + ", adNetwork: " + partner + ", screenName: " + screenName + ", mediationABTestName: " + ab_mediation_name + ", mediationABTestVariant: " + mediationAbTestVariant);
        Bundle bundle = new Bundle();
        bundle.putString("ad_platform", "admob");
        bundle.putString("ad_source", partner);
        bundle.putString("ad_format", adFormat);
        bundle.putString("ad_unit_name", adKeyId);
        // Converts micros to whole currency units, e.g. 1,250,000 becomes 1.25, always reported as
        // USD.
        bundle.putDouble("value", ((double) value / 1000000.0));
        bundle.putString("currency", "USD");
        bundle.putString("screen_name", screenName);
        // The A/B test parameters are added only when a mediation test name is present.
        if (ab_mediation_name != null){
            bundle.putString("mediation_ab_test_name", ab_mediation_name);
        }
        if (ab_mediation_name != null){
            bundle.putString("mediation_an_test_variant", mediationAbTestVariant);
        }
        logEvent("ads_revenue_sdk", bundle);
    }

    public void logEventScreenView(String screenName, String screenType) {
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", screenName);
        bundle.putString("screen_type", screenType);
        logEvent("bqsdk_screen_view", bundle);
    }

    public void logEventSelectButton(String screenName, String screenType, String buttonName) {
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", screenName);
        bundle.putString("screen_type", screenType);
        bundle.putString("button_name", buttonName);
        logEvent("bqsdk_select_button", bundle);
    }

    public void logEventRewardedAds(String bgsBigScreenTitle, String bgsBigScreenType, String buttonName, String rewardedType) {
        Bundle bundle = new Bundle();
        bundle.putString("big_screen_title", bgsBigScreenTitle);
        bundle.putString("big_screen_type", bgsBigScreenType);
        bundle.putString("button_name", buttonName);
        bundle.putString("reward_type", rewardedType);
        logEvent("bqsdk_reward", bundle);
    }

    public void logEventPurchase( String bgsScreenName, String bgsButtonName, String bgsPurchaseFrom) {
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", bgsScreenName);
        bundle.putString("button_name", bgsButtonName);
        bundle.putString("purchase_from", bgsPurchaseFrom);
        logEvent("bqsdk_purchase", bundle);
    }

    public void setCrashlyticsException(Exception e, CustomKeysAndValues customKeys){
        // Custom keys, when given, are set before the record so they go with it; null skips them.
        if (customKeys != null){
            FirebaseCrashlytics.getInstance().setCustomKeys(customKeys);
        }
        FirebaseCrashlytics.getInstance().recordException(e);
    }

    public void setCrashlyticsError(Error e, CustomKeysAndValues customKeys){
        if (customKeys != null){
            FirebaseCrashlytics.getInstance().setCustomKeys(customKeys);
        }
        FirebaseCrashlytics.getInstance().recordException(e);
    }

    public void setCrashlyticsMessage(String message, CustomKeysAndValues customKeys){
        if (customKeys != null){
            FirebaseCrashlytics.getInstance().setCustomKeys(customKeys);
        }
        // The message is added to the Crashlytics log instead of being recorded as an exception.
        FirebaseCrashlytics.getInstance().log(message);
    }

    public void timeLoads(Long initSdk, Long iapSdk, Long openResume, Long internResume, Long masterR) {
        Bundle bundle = new Bundle();
        // putLong takes a primitive long, so a null argument throws when it is unboxed.
        bundle.putLong("bigq_init_config", initSdk);
        bundle.putLong("bigq_iap_config", iapSdk);
        bundle.putLong("bigq_open_ads_loaded", openResume);
        bundle.putLong("bigq_intern_ads_loaded", internResume);
        bundle.putLong("bigq_attr", masterR);
        logEvent("bqsdk_time_loads", bundle);
    }

    public void logPurchase(String bgsPurchaseType, String orderId, String productId, String purchaseToken, String bgsScreenFrom){
        Bundle bundle = new Bundle();
        // Tokens of three or fewer characters are neither split nor sent; longer ones are sent as
        // three consecutive pieces.
        if (purchaseToken != null && purchaseToken.length() > 3){
            String[] tokens = splitString(purchaseToken);
            bundle.putString("purchase_token_1", tokens[0]);
            bundle.putString("purchase_token_2", tokens[1]);
            bundle.putString("purchase_token_3", tokens[2]);
        }
        bundle.putString("purchase_type", bgsPurchaseType);
        bundle.putString("order_id", orderId);
        bundle.putString("product_id", productId);
        bundle.putString("screen_name", bgsScreenFrom);

        logEvent("iap_revenue_sdk", bundle);
    }

    /**
     * Splits the input into three consecutive pieces whose lengths differ by at most one, with the
     * extra characters going to the first pieces; e.g. 10 characters give 4, 3, 3 and 11 give 4,
     * 4, 3.
     */
    public static String[] splitString(String input) {
        int length = input.length();
        int partLength = length / 3;
        int remainder = length % 3;

        int firstPartLength = partLength + (remainder > 0 ? 1 : 0);
        int secondPartLength = partLength + (remainder > 1 ? 1 : 0);

        String[] parts = new String[3];
        parts[0] = input.substring(0, firstPartLength);
        parts[1] = input.substring(firstPartLength, firstPartLength + secondPartLength);
        parts[2] = input.substring(firstPartLength + secondPartLength);

        return parts;
    }

    @SuppressLint("MissingPermission")
    public void setContextFa(Context context) {
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        // Both analytics and Crashlytics get getUserId here, and later events replace the
        // analytics id with getFid.
        firebaseAnalytics.setUserId(BSDKInstance.getInstance().getPrefManager().getUserId());
        FirebaseCrashlytics.getInstance().setUserId(BSDKInstance.getInstance().getPrefManager().getUserId());
        firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
    }

    private FirebaseUtils() {
    }

    /**
     * Returns the one shared instance, creating it on first use.
     */
    public static FirebaseUtils getInstance() {
        if (instance == null) {
            instance = new FirebaseUtils();
        }
        return instance;
    }
}
