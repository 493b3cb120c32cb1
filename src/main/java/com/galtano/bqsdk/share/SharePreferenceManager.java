package com.galtano.bqsdk.share;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;

/**
 * The SDK's own preferences (file "bq_sdk_prefs"): VIP flag, first run, per-feature use counters,
 * app info stored at first start, and the debug screen's switches. One shared editor: every setter
 * applies it, so a value put through getEditor() is written with the next setter call.
 */
public class SharePreferenceManager {
    private static final String PREF_NAME = "bq_sdk_prefs";
    private static final String KEY_VIP_MEMBER = "is_vip_member";
    private static final String KEY_FIRST_RUN = "is_first_run_app";
    private static final String KEY_FREE_USE_PREFIX = "free_number_use_";
    private static final String KEY_FREE_REWARD_PREFIX = "free_reward_number_";
    private static final String KEY_FULL_NATIVE_SHOW = "full_native_show";
    private static final String KEY_IAP_BUYER_CONFIG = "iap_buyer_config";
    private static final String KEY_APP_PACKAGE = "app_package";
    private static final String KEY_APP_VERSION = "app_version";
    private static final String KEY_GOOGLE_ADS_ID = "google_ads_id";
    private static final String KEY_FID = "firebase_installation_id";
    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_COUNTRY_CODE = "app_setting_country_code";
    private static final String KEY_SHOW_DIALOG_RATE = "show_dialog_rate";
    private static final String KEY_SALE_EXPIRE_PREFIX = "sale_expire_";
    /** Debug-screen checkboxes (SettingsActivity): leave subscriptions / in-app products out of the VIP check. */
    private static final String KEY_TEST_CHECK_VIP_SUBS = "test_check_vip_subs";
    private static final String KEY_TEST_CHECK_VIP_IAP = "test_check_vip_iap";

    @SuppressLint("StaticFieldLeak")
    private static SharePreferenceManager instance;

    private final SharedPreferences pref;
    private final SharedPreferences.Editor editor;

    @SuppressLint("CommitPrefEdits")
    private SharePreferenceManager(Context context) {
        pref = context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        editor = pref.edit();
    }

    public static synchronized SharePreferenceManager getInstance(Context context) {
        if (instance == null) {
            instance = new SharePreferenceManager(context);
        }
        return instance;
    }

    public SharedPreferences getPref() {
        return pref;
    }

    public SharedPreferences.Editor getEditor() {
        return editor;
    }

    public boolean isVipMember() {
        return pref.getBoolean(KEY_VIP_MEMBER, false);
    }

    public void setVipMember(boolean vipMember) {
        editor.putBoolean(KEY_VIP_MEMBER, vipMember).apply();
    }

    /** Debug action: ends the VIP state until the next purchase check restores it. */
    public void setVipExpired() {
        setVipMember(false);
    }

    public boolean isFirstRunApp() {
        return pref.getBoolean(KEY_FIRST_RUN, true);
    }

    public void setFirstRunApp(boolean firstRunApp) {
        editor.putBoolean(KEY_FIRST_RUN, firstRunApp).apply();
    }

    public int getFreeNumberUseCount(String trigger) {
        return pref.getInt(KEY_FREE_USE_PREFIX + trigger, 0);
    }

    /** Counts one more free use of the feature. */
    public void setFreeNumberUseCount(String trigger) {
        editor.putInt(KEY_FREE_USE_PREFIX + trigger, getFreeNumberUseCount(trigger) + 1).apply();
    }

    public int getFreeRewardNumberCount(String trigger) {
        return pref.getInt(KEY_FREE_REWARD_PREFIX + trigger, 0);
    }

    /** Counts one more rewarded use of the feature. */
    public void setFreeRewardNumberCount(String trigger) {
        editor.putInt(KEY_FREE_REWARD_PREFIX + trigger, getFreeRewardNumberCount(trigger) + 1).apply();
    }

    public int getFullNativeShow() {
        return pref.getInt(KEY_FULL_NATIVE_SHOW, 0);
    }

    public void setFullNativeShow(int count) {
        editor.putInt(KEY_FULL_NATIVE_SHOW, count).apply();
    }

    public boolean getUnCheckSub() {
        return pref.getBoolean(KEY_TEST_CHECK_VIP_SUBS, false);
    }

    public boolean getUnCheckIAP() {
        return pref.getBoolean(KEY_TEST_CHECK_VIP_IAP, false);
    }

    /** Purchase tokens already reported to the backend. */
    public HashMap<String, String> getIapBuyerConfig() {
        HashMap<String, String> map = new HashMap<>();
        try {
            JSONObject json = new JSONObject(pref.getString(KEY_IAP_BUYER_CONFIG, "{}"));
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, json.optString(key));
            }
        } catch (JSONException ignored) {
            // An unreadable value counts as no token reported yet.
        }
        return map;
    }

    public void setIapBuyerConfig(HashMap<String, String> config) {
        editor.putString(KEY_IAP_BUYER_CONFIG, new JSONObject(config).toString()).apply();
    }

    public String getAppPackage() {
        return pref.getString(KEY_APP_PACKAGE, "");
    }

    public void setAppPackage(String appPackage) {
        editor.putString(KEY_APP_PACKAGE, appPackage).apply();
    }

    public String getAppVersion() {
        return pref.getString(KEY_APP_VERSION, "");
    }

    public void setAppVersion(String appVersion) {
        editor.putString(KEY_APP_VERSION, appVersion).apply();
    }

    public String getGoogleAdsId() {
        return pref.getString(KEY_GOOGLE_ADS_ID, "");
    }

    public void setGoogleAdsId(String googleAdsId) {
        editor.putString(KEY_GOOGLE_ADS_ID, googleAdsId).apply();
    }

    public String getFid() {
        return pref.getString(KEY_FID, "");
    }

    public void setFid(String fid) {
        editor.putString(KEY_FID, fid).apply();
    }

    public String getUserId() {
        return pref.getString(KEY_USER_ID, "");
    }

    public void setUserId(String userId) {
        editor.putString(KEY_USER_ID, userId).apply();
    }

    public String getAppSettingCountryCode() {
        return pref.getString(KEY_COUNTRY_CODE, "");
    }

    public void setAppSettingCountryCode(String countryCode) {
        editor.putString(KEY_COUNTRY_CODE, countryCode).apply();
    }

    /** How often the rate sheet has been shown; 0 until it is shown once. */
    public int getShowDialogRate() {
        return pref.getInt(KEY_SHOW_DIALOG_RATE, 0);
    }

    public void setShowDialogRate(int count) {
        editor.putInt(KEY_SHOW_DIALOG_RATE, count).apply();
    }

    /** Debug action: the sale with this id runs for the given number of days from now. */
    public void setSaleExpireForDays(String saleId, int days) {
        editor.putLong(KEY_SALE_EXPIRE_PREFIX + saleId, System.currentTimeMillis() + days * 86_400_000L).apply();
    }

    public void clearSale(String saleId) {
        editor.remove(KEY_SALE_EXPIRE_PREFIX + saleId).apply();
    }
}
