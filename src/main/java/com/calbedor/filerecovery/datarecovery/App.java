package com.calbedor.filerecovery.datarecovery;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.util.Log;

import com.calbedor.filerecovery.datarecovery.scan.ScanRepository;
import com.galtano.bqsdk.BSDKConfig;
import com.galtano.bqsdk.BSDKInitialize;
import com.galtano.bqsdk.interfaces.OnInitListener;
import com.galtano.bqsdk.manager.AppLanguageManager;
import com.galtano.bqsdk.manager.LanguageId;
import com.galtano.bqsdk.share.SharePreferenceManager;
import com.google.firebase.FirebaseApp;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The application: starts the in-house SDK (Remote Config, billing, ads, crash screen) with the
 * values of a release build and the app's Remote Config defaults, registers the scan repository,
 * and keeps the app-wide state its screens share.
 */
public class App extends Application {
    private static final String TAG = "App";
    private static final String PREFS = "app_prefs";

    /** Suffix of the SDK's Remote Config keys for this app (bq_splash_config_v1, ...). */
    static final String REMOTE_CONFIG_SUFFIX = "v1";

    public static App instance;
    /** Product id of the free-trial plan the user last chose on a paywall. */
    public static String freeTrialKey = "";
    /** Folder chosen in the folder picker. */
    public static String selectedFolderPath;

    private static Prefs prefs;
    /** Images the last picker scan found, by folder. */
    private static final Map<String, List<File>> imageFolders = new LinkedHashMap<>();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        prefs = new Prefs(getSharedPreferences(PREFS, Context.MODE_PRIVATE));
        // The SDK needs Firebase from its first step on. FirebaseInitProvider has set it up by now
        // where content providers start before the application; where they do not, this does.
        FirebaseApp.initializeApp(this);
        BSDKInitialize.initialize(this, this, new OnInitListener() {
            @Override
            public void onInitSuccess() {
                Log.d(TAG, "SDK started");
            }

            @Override
            public void onInitFalse(String error) {
                Log.w(TAG, "SDK start failed: " + error);
            }

            @Override
            public void onInitRemoteConfigSuccess() {
                Log.d(TAG, "Remote Config ready");
            }

            @Override
            public void onInitListProductSuccess() {
                Log.d(TAG, "Billing products ready");
            }

            @Override
            public void onInitListProductError(String error) {
                Log.w(TAG, "Billing products failed: " + error);
            }

            @Override
            public void onInitListIAPStoreSuccess() {
                Log.d(TAG, "IAP store ready");
            }

            @Override
            public void onInitListIAPStoreError(String error) {
                Log.w(TAG, "IAP store failed: " + error);
            }
        }, sdkConfig());
        // Registers the MediaStore observer that rescans while the app is in the foreground.
        ScanRepository.install(this);
    }

    /**
     * A release build's values. No sdkKey is given: the Remote Config defaults come from
     * defaultRemoteConfig, which the SDK lays over its own forced defaults.
     */
    static BSDKConfig sdkConfig() {
        return new BSDKConfig.Builder()
                .setBuildType("release")
                .setFlavor("production")
                .setSunfix(REMOTE_CONFIG_SUFFIX)
                .setEnforceGooglePlayInstall(true)
                .setDefaultRemoteConfig(remoteConfigDefaults())
                .build();
    }

    /**
     * The app's Remote Config defaults, in force until a fetched config replaces them. Ad units are
     * Google's sample units.
     */
    static Map<String, Object> remoteConfigDefaults() {
        Map<String, Object> defaults = new HashMap<>();
        defaults.put("bq_splash_config_" + REMOTE_CONFIG_SUFFIX, "{"
                + "\"is_show_ad\":true,\"ad_type\":\"app_open_ad\",\"is_show_app_open_ad\":true,"
                + "\"splash_time_max\":10000,"
                + "\"open_ads_unit_id\":\"ca-app-pub-3940256099942544/9257395921\","
                + "\"open_ads_frequency_time\":30,\"open_ads_limit_by_session\":3,"
                + "\"intern_ads_id\":\"ca-app-pub-3940256099942544/1033173712\",\"intern_ads_frequency_time\":30,"
                + "\"reward_ads_id\":\"ca-app-pub-3940256099942544/5224354917\","
                + "\"full_native_case\":0,\"check_update\":true,"
                + "\"is_show_language\":true,\"is_show_onboarding\":true,"
                + "\"is_show_subscription_before_onboarding\":false,\"is_show_subscription_after_onboarding\":true,"
                + "\"is_show_sub\":false,\"billing_screen\":\"billing_sub_offer_7days_screen\"}");
        defaults.put("bq_native_config_" + REMOTE_CONFIG_SUFFIX, "["
                + "{\"display_on\":\"back_to_exit\",\"ad_unit_id\":\"ca-app-pub-3940256099942544/2247696110\","
                + "\"is_show\":true,\"style\":\"mid\",\"time_reload\":30}]");
        defaults.put("bq_banner_config_" + REMOTE_CONFIG_SUFFIX, "[]");
        defaults.put("bq_intern_config_" + REMOTE_CONFIG_SUFFIX, "[]");
        defaults.put("bq_iap_config_" + REMOTE_CONFIG_SUFFIX, "{"
                + "\"premium_page\":["
                + "{\"sku_key\":\"billing_premium_screen_weekly_free_trial\",\"sku_value\":\"fr_weekly_ft_3\",\"sku_type\":\"subscription\"},"
                + "{\"sku_key\":\"billing_sub_offer_7days_screen_weekly_free_trial\",\"sku_value\":\"fr_weekly_ft_7\",\"sku_type\":\"subscription\"},"
                + "{\"sku_key\":\"billing_standard_screen_weekly_free_trial\",\"sku_value\":\"fr_weekly_free_trial\",\"sku_type\":\"subscription\"},"
                + "{\"sku_key\":\"billing_standard_screen_option_yt_ft\",\"sku_value\":\"fr_free_trial\",\"sku_type\":\"subscription\"},"
                + "{\"sku_key\":\"billing_standard_screen_option_monthly\",\"sku_value\":\"fr_monthly\",\"sku_type\":\"subscription\"},"
                + "{\"sku_key\":\"billing_standard_screen_option_weekly\",\"sku_value\":\"fr_weekly\",\"sku_type\":\"subscription\"}],"
                + "\"premium_function\":["
                + premiumFunction("recovery_photo") + "," + premiumFunction("recovery_video") + ","
                + premiumFunction("recovery_audio") + "," + premiumFunction("recovery_document") + ","
                + premiumFunction("recovery_zip") + "," + premiumFunction("image_compress") + ","
                + premiumFunction("image_upscale") + "," + premiumFunction("video_compress") + "]}");
        return defaults;
    }

    /** One free use and one rewarded use of the feature, then the premium paywall. */
    private static String premiumFunction(String feature) {
        return "{\"pos\":\"" + feature + "\",\"status\":true,\"free_number_use\":1,\"is_add_reward_number\":1,"
                + "\"is_only_show_sub\":true,\"is_show_sub\":true,"
                + "\"billing_screen\":\"billing_premium_screen\",\"reward_screen\":\"" + feature + "\"}";
    }

    public static App getInstance() {
        return instance;
    }

    /** VIP (a purchase the SDK's billing has verified), from the SDK's preferences. */
    public static boolean isVipMember() {
        return SharePreferenceManager.getInstance(instance).isVipMember();
    }

    public static boolean isVipMember2() {
        return isVipMember();
    }

    public boolean isPremium() {
        return isVipMember();
    }

    public String getLanguageName() {
        return prefs.pref.getString("language_name", "");
    }

    public void setLanguageName(String name) {
        prefs.pref.edit().putString("language_name", name).apply();
    }

    /** Switches the app to the language with this code (through the SDK's language manager). */
    public void setLanguageCode(String code) {
        LanguageId chosen = LanguageId.EMPTY;
        for (LanguageId id : LanguageId.values()) {
            if (id.getCode().equals(code)) {
                chosen = id;
            }
        }
        AppLanguageManager.INSTANCE.setLanguage(chosen);
    }

    public static Prefs getSdkHelper() {
        return prefs;
    }

    public static Prefs getPrefs() {
        return prefs;
    }

    public static Prefs getPreferences() {
        return prefs;
    }

    /** The ad counters (kept with the other settings). */
    public static Prefs getAds() {
        return prefs;
    }

    /** No app-open ad for a VIP member. */
    public static boolean shouldSkipAppOpenAd() {
        return isVipMember();
    }

    /** Adds an image found by the compress or upscale picker's scan, grouped by its folder. */
    public static synchronized void addImageFile(File file) {
        List<File> files = imageFolders.get(file.getParent());
        if (files == null) {
            files = new ArrayList<>();
            imageFolders.put(file.getParent(), files);
        }
        files.add(file);
    }

    public static synchronized Map<String, List<File>> getImageFolderMap() {
        return imageFolders;
    }

    public static synchronized void clearImageFolders() {
        imageFolders.clear();
    }

    /** The app's own settings and counters. */
    public static final class Prefs {
        private final SharedPreferences pref;

        Prefs(SharedPreferences pref) {
            this.pref = pref;
        }

        public boolean isPremium() {
            return isVipMember();
        }

        /** Where recovered files go; Download/BQFileRecovery until the user picks another folder. */
        public String getSavedPath() {
            return pref.getString("saved_path", new File(Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOWNLOADS), "BQFileRecovery").getAbsolutePath());
        }

        public void setSavedPath(String path) {
            pref.edit().putString("saved_path", path).apply();
        }

        public long getFreeTrialEndTime() {
            return pref.getLong("free_trial_end_time", 0L);
        }

        public void setFreeTrialEndTime(long time) {
            pref.edit().putLong("free_trial_end_time", time).apply();
        }

        public int getPurchaseClickCount() {
            return pref.getInt("purchase_click_count", 0);
        }

        public void setPurchaseClickCount(int count) {
            pref.edit().putInt("purchase_click_count", count).apply();
        }

        public long getDiscountEndTime() {
            return pref.getLong("discount_end_time", 0L);
        }

        public void setDiscountEndTime(long time) {
            pref.edit().putLong("discount_end_time", time).apply();
        }

        public int getPurchaseAttempts() {
            return pref.getInt("purchase_attempts", 0);
        }

        public void setPurchaseAttempts(int attempts) {
            pref.edit().putInt("purchase_attempts", attempts).apply();
        }

        public int getFreeUseCount() {
            return pref.getInt("free_use_count", 0);
        }

        public void setFreeUseCount(int count) {
            pref.edit().putInt("free_use_count", count).apply();
        }

        public int getRewardedAdViewCount() {
            return pref.getInt("rewarded_ad_view_count", 0);
        }

        public void setRewardedAdViewCount(int count) {
            pref.edit().putInt("rewarded_ad_view_count", count).apply();
        }

        public int getRewardedViewCount() {
            return pref.getInt("rewarded_view_count", 0);
        }

        public void setRewardedViewCount(int count) {
            pref.edit().putInt("rewarded_view_count", count).apply();
        }

        public void setScanCount(int count) {
            pref.edit().putInt("scan_count", count).apply();
        }

        public void saveScanCount(int count) {
            setScanCount(count);
        }

        public void setTotalScannedFiles(int count) {
            pref.edit().putInt("total_scanned_files", count).apply();
        }

        public void setImageCount(int count) {
            pref.edit().putInt("image_count", count).apply();
        }

        /** App-open ads shown; nothing in the app counts them yet. */
        public int getCountOpendAddTime() {
            return pref.getInt("count_open_ad_time", 0);
        }
    }
}
