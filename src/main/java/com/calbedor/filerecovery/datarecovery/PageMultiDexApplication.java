/*
 * Serves as the app's Application object. At startup it forces light mode, creates the shared
 * preference, ad and open-ad managers, and starts a Firebase Remote Config fetch. When that fetch
 * succeeds, it overwrites the public static SKU names, ad unit IDs and ad pacing values, and
 * mirrors each changed ad ID into preferences. It also holds process-wide static state for a scan:
 * a flat list of selected paths, maps of scanned and selected files grouped by last-modified day,
 * and a list of recovered files. The remote-config helpers parse a JSON string on every call and
 * fall back to fixed defaults. Most static getters read sharePreferenceManager, so onCreate must
 * run before them.
 */
package com.calbedor.filerecovery.datarecovery;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDexApplication;

import com.calbedor.filerecovery.datarecovery.data.entity.Country;
import com.calbedor.filerecovery.datarecovery.data.entity.DataModel;
import com.calbedor.filerecovery.datarecovery.data.remote.RemoteClient;
import com.calbedor.filerecovery.datarecovery.data.repository.CountryRepository;
import com.calbedor.filerecovery.datarecovery.help.AppOpenManager;
import com.calbedor.filerecovery.datarecovery.inapp.billing.BillingClientLifecycle;
import com.calbedor.filerecovery.datarecovery.inapp.billing.BillingInAppClientLifecycle;
import com.calbedor.filerecovery.datarecovery.inapp.data.disk.AppDatabase;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONException;
import org.json.JSONObject;

import util.AdEventLogger;
import util.AdManager;
import util.UiHelper;
import r0.PrefManager;

import s0.AppExecutors;

import u0.DataRepository;

import v0.LocalDataSource;

import w0.WebDataSource;

import x0.ServerFunctions;
import x0.ServerFunctionsImpl;

/**
 * All state here is static and shared by every caller in the process. The public fields keep their
 * initial values until the remote-config callback succeeds and replaces them.
 */
public class PageMultiDexApplication extends MultiDexApplication {

    /**
     * Becomes true only inside the successful fetch callback. If the fetch fails it stays false
     * and every remote-driven static keeps its initial value.
     */
    public static Boolean INITIALED_REMOTE_CONFIG = false;
    public static Boolean LOG_EVENT_CLICK_BUY = false;
    /**
     * These purchase-logging values are public mutable statics. This file assigns them only here
     * and never rewrites them after startup.
     */
    public static String LOG_EVENT_PURCHASE_SCREEN_TITLE = "sub_splash_page";
    public static String LOG_EVENT_PURCHASE_BUTTON_ID = "";
    public static String LOG_EVENT_PURCHASE_FROM = "splash_page";
    public static String LOG_EVENT_PURCHASE_TYPE = "subscription";
    /**
     * Each ad ID below is replaced by the remote string of the same key on a successful fetch, and
     * copied to PrefManager when it differs from the stored value.
     */
    public static String BIG_BANNER_ADS_ID = "YOUR_BANNER_ADS_ID";
    public static String BIG_INTERN_ADS_ID = "YOUR_INTERN_ADS_ID";
    public static String BIG_INTERN_SPLASH_ADS_ID = "YOUR_INTERN_ADS_ID";
    public static String BIG_NATIVE_ADS_MAIN_ID = "YOUR_NATIVE_ADS_MAIN_ID";
    public static String BIG_NATIVE_ADS_PHOTO_ID = "YOUR_NATIVE_ADS_PHOTO_ID";
    public static String BIG_NATIVE_ADS_VIDEO_ID = "YOUR_NATIVE_ADS_VIDEO_ID";
    public static String BIG_NATIVE_ADS_AUDIO_ID = "YOUR_NATIVE_ADS_AUDIO_ID";
    public static String BIG_NATIVE_ADS_HISTORY_ID = "YOUR_NATIVE_ADS_HISTORY_ID";
    public static String BIG_NATIVE_ADS_DELETED_RESULTS_ID = "YOUR_NATIVE_ADS_DELETED_RESULTS_ID";
    public static String BIG_NATIVE_ADS_RECOVERY_RESULTS_ID = "YOUR_NATIVE_ADS_RECOVERY_RESULTS_ID";
    public static String BIG_NATIVE_ADS_DUPLICATE_ID = "YOUR_NATIVE_ADS_DUPLICATE_ID";
    public static String BIG_OPEN_ADS_ID = "YOUR_OPEN_ADS_ID";
    public static String BIG_REWARDED_ADS_ID = "YOUR_REWARDED_ADS_ID";
    /**
     * Replaced by the remote long BIG_INTERN_FREQUENCY. Remote Config's getLong returns 0 when the
     * key is in neither the fetched values nor the defaults.
     */
    public static long BIG_INTERN_FREQUENCY = 30_000;
    public static long BIG_OPEN_ADS_LIMIT = 10;

    /**
     * Product IDs that getNumberOfAttempts and setNumberOfAttempts compare against CURRENT_SKU.
     * Most are replaced on a successful fetch; getString yields "" for a key with no remote or
     * default value.
     */
    public static String FREE_TRIAL_SKU = "fr_free_trial";
    public static String FREE_TRIAL_SALE_OFF_SKU = "fr_free_trial_sales_off";
    public static String WEEKLY_SKU = "fr_weekly";
    public static String WEEKLY_SALE_OFF_SKU = "fr_weekly_flash_sale ";
    public static String WEEKLY_NOTIFICATION_SKU = "fr_weekly_sales_notification";
    public static String MONTHLY_SKU = "fr_monthly";
    public static String MONTHLY_SALE_OFF_SKU = "fr_monthly_flash_sale";
    public static String MONTHLY_NOTIFICATION_SKU = "fr_monthly_sales_notification";
    public static String YEARLY_SKU = "fr_yearly";
    public static String YEARLY_SALE_OFF_SKU = "fr_yearly_flash_sale";
    public static String YEARLY_NOTIFICATION_SKU = "fr_yearly_sales_notification";
    public static String LIFETIME_SKU = "fr_lifetime";
    public static String LIFETIME_SALE_OFF_SKU = "fr_lifetime_flash_sale";
    /**
     * The remote callback never assigns this field. If remote config changes FREE_TRIAL_SKU,
     * CURRENT_SKU keeps the old literal, matches no branch, and getNumberOfAttempts then returns 1
     * unless the field is reassigned.
     */
    public static String CURRENT_SKU = "fr_free_trial";
    /**
     * Holds one comma-separated string; nothing in this file splits it. It is replaced wholesale
     * by BIG_SUBSCRIPTION_OLD_SKU.
     */
    public static String SUBSCRIPTION_OLD_SKU = "fr_weekly,fr_weekly_flash_sale,fr_weekly_sales_notification," +
            "fr_monthly,fr_monthly_flash_sale,fr_monthly_sales_notification," +
            "fr_yearly,fr_yearly_flash_sale,fr_yearly_sales_notification," +
            "fr_free_trial,fr_free_trial_sales_off,weekly_subs_new," +
            "monthly_subs_new,free_trial_subs_new,sale_off_free_trial_subs_new," +
            "sale_off_buy_now_subs_new,sale_off_monthly_subs_new,origin_monthly_subs_new";

    /**
     * The lint warning is suppressed because a static field holds a Context. The value stored is
     * the application context, which lives as long as the process.
     */
    @SuppressLint("StaticFieldLeak")
    private static Context applicationContext;
    /**
     * Assigned in onCreate. isVipMember, setVipMember and the remote callback dereference it, so
     * calling them before onCreate throws a NullPointerException.
     */
    private static PrefManager sharePreferenceManager;
    public static String mTempFolderPath = "";
    /**
     * Created lazily by the add and toggle methods. The readers treat null the same as empty, and
     * contains is a linear scan over the list.
     */
    private static List<String> fileSelected;
    private static List<DataModel> dataModels;
    private static int countFileScan = 0;
    /**
     * Keys are day labels produced by UiHelper.formatDate. A HashMap gives no ordering, so days
     * come back in arbitrary order.
     */
    private static Map<String, List<File>> collectionFiles;
    private static List<File> collectionRecoveredFiles;
    /**
     * Uses the same day-label keys as collectionFiles, but stores path strings rather than File
     * objects.
     */
    private static Map<String, List<String>> collectionSelectedFiles;
    /**
     * Created at the end of onCreate. The static wrappers below null-check it, so calls made
     * before then do nothing or return false.
     */
    private static AppOpenManager appOpenManager;
    private static boolean isOpenAds = true;

    /**
     * A single executor holder per Application instance, passed to both data sources every time
     * they are requested.
     */
    private final AppExecutors executors = new AppExecutors();
    /**
     * Cached after the first getter call. The check-then-assign is not synchronized.
     */
    private static BillingClientLifecycle billingClientLifecycle;
    private static BillingInAppClientLifecycle billingInAppClientLifecycle;

    /**
     * The order matters: the context and PrefManager must exist before intFirebaseConfig, because
     * its completion callback reads getPrefManager.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        // Forces the light theme for every activity, whatever the system setting.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        applicationContext = getApplicationContext();
        sharePreferenceManager = PrefManager.getInstance(applicationContext);
        // Only starts the asynchronous fetch; onCreate continues without waiting for the result.
        intFirebaseConfig();

        // AdManager is initialized before any isShowAds call can rely on isAdsEnabled.
        AdManager.getInstance().init(applicationContext);
        // The manager receives this Application, not the plain context.
        appOpenManager = new AppOpenManager(this);
    }

    /**
     * Calls LocalDataSource.getInstance on every request, passing the shared executors and the
     * database.
     */
    public LocalDataSource getLocalDataSource() {
        return LocalDataSource.getInstance(executors, getDatabase());
    }

    public WebDataSource getWebDataSource() {
        return WebDataSource.getInstance(executors, getServerFunctions());
    }

    /**
     * Delegates to AppDatabase.getInstance with this Application as the context.
     */
    public AppDatabase getDatabase() {
        return AppDatabase.getInstance(this);
    }

    public ServerFunctions getServerFunctions() {
        return ServerFunctionsImpl.getInstance();
    }

    /**
     * Lazily caches the subscription billing object in a static field. Later calls return the same
     * reference without asking the factory again.
     */
    public BillingClientLifecycle getBillingClientLifecycle() {
        if (billingClientLifecycle == null) {
            billingClientLifecycle = BillingClientLifecycle.getInstance(this);
        }
        return billingClientLifecycle;
    }

    /**
     * Same lazy caching as the subscription client, but for in-app purchases. getRepository does
     * not use this one.
     */
    public BillingInAppClientLifecycle getBillingInAppClientLifecycle() {
        if (billingInAppClientLifecycle == null) {
            billingInAppClientLifecycle = BillingInAppClientLifecycle.getInstance(this);
        }
        return billingInAppClientLifecycle;
    }

    /**
     * Wires the repository from the local source, the web source and the subscription billing
     * client, each resolved through the getters above.
     */
    public DataRepository getRepository() {
        return DataRepository.getInstance(getLocalDataSource(), getWebDataSource(), getBillingClientLifecycle());
    }

    /**
     * Initializes Firebase and the event logger, then registers a callback that runs once the
     * fetch finishes. Any field read before that callback runs still holds its initial value.
     */
    private void intFirebaseConfig() {
        FirebaseApp.initializeApp(this);

        AdEventLogger.init(applicationContext);
        final FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        // With a 60-second minimum interval, a fetch made within 60 seconds of the last successful
        // one is served from the cache.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(60L)
                .build();
        remoteConfig.setConfigSettingsAsync(configSettings);
        // The XML defaults answer any key that has no fetched value, both before activation and
        // afterwards.
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
        // The Task listener runs on the main thread. isSuccessful is true even when the result is
        // false, which means nothing new was activated, so this block runs on every successful
        // fetch.
        remoteConfig.fetchAndActivate()
                .addOnCompleteListener(new OnCompleteListener<Boolean>() {
                    @Override
                    public void onComplete(@NonNull Task<Boolean> task) {
                        // On failure nothing below runs, so no SKU, ad ID, preference or user
                        // property is updated during this launch.
                        if (task.isSuccessful()) {
                            task.toString();
                            AdEventLogger.logEvent("remote_config_loaded");
                            INITIALED_REMOTE_CONFIG = true;

                            // FirebaseRemoteConfig.getInstance() returns the same default instance
                            // held in remoteConfig, so these reads see the values just activated.
                            WEEKLY_SKU = FirebaseRemoteConfig.getInstance().getString("BIG_WEEKLY_SKU");
                            WEEKLY_SALE_OFF_SKU = FirebaseRemoteConfig.getInstance().getString("BIG_WEEKLY_SALE_OFF_SKU");
                            WEEKLY_NOTIFICATION_SKU = FirebaseRemoteConfig.getInstance().getString("BIG_WEEKLY_NOTIFICATION_SKU");
                            MONTHLY_SKU = FirebaseRemoteConfig.getInstance().getString("BIG_MONTHLY_SKU");
                            MONTHLY_SALE_OFF_SKU = FirebaseRemoteConfig.getInstance().getString("BIG_MONTHLY_SALE_OFF_SKU");
                            MONTHLY_NOTIFICATION_SKU = FirebaseRemoteConfig.getInstance().getString("BIG_MONTHLY_NOTIFICATION_SKU");
                            YEARLY_SKU = FirebaseRemoteConfig.getInstance().getString("BIG_YEARLY_SKU");
                            YEARLY_SALE_OFF_SKU = FirebaseRemoteConfig.getInstance().getString("BIG_YEARLY_SALE_OFF_SKU");
                            YEARLY_NOTIFICATION_SKU = FirebaseRemoteConfig.getInstance().getString("BIG_YEARLY_NOTIFICATION_SKU");
                            FREE_TRIAL_SKU = FirebaseRemoteConfig.getInstance().getString("BIG_FREE_TRIAL_SKU");
                            FREE_TRIAL_SALE_OFF_SKU = FirebaseRemoteConfig.getInstance().getString("BIG_FREE_TRIAL_SALE_OFF_SKU");
                            LIFETIME_SKU = FirebaseRemoteConfig.getInstance().getString("BIG_LIFETIME_SKU");
                            LIFETIME_SALE_OFF_SKU = FirebaseRemoteConfig.getInstance().getString("BIG_LIFETIME_SALE_OFF_SKU");

                            SUBSCRIPTION_OLD_SKU = FirebaseRemoteConfig.getInstance().getString("BIG_SUBSCRIPTION_OLD_SKU");

                            // Each ad ID follows the same pattern: read it remotely, compare it
                            // with the stored copy, and log and persist only on change. The stored
                            // value is the receiver of equals, so its getter must not return null.
                            BIG_BANNER_ADS_ID = FirebaseRemoteConfig.getInstance().getString("BIG_BANNER_ADS_ID");
                            if (!PageMultiDexApplication.getPrefManager().getBannerAdsId().equals(BIG_BANNER_ADS_ID)) {
                                AdEventLogger.logAdIdChanged(BIG_BANNER_ADS_ID);
                                PageMultiDexApplication.getPrefManager().setBannerAdsId(BIG_BANNER_ADS_ID);
                            }

                            BIG_INTERN_ADS_ID = FirebaseRemoteConfig.getInstance().getString("BIG_INTERN_ADS_ID");
                            if (!PageMultiDexApplication.getPrefManager().getInternAdsId().equals(BIG_INTERN_ADS_ID)) {
                                AdEventLogger.logAdIdChanged(BIG_INTERN_ADS_ID);
                                PageMultiDexApplication.getPrefManager().setInternAdsId(BIG_INTERN_ADS_ID);
                            }

                            BIG_INTERN_SPLASH_ADS_ID = FirebaseRemoteConfig.getInstance().getString("BIG_INTERN_SPLASH_ADS_ID");
                            if (!PageMultiDexApplication.getPrefManager().getInternSplashAdsId().equals(BIG_INTERN_SPLASH_ADS_ID)) {
                                AdEventLogger.logAdIdChanged(BIG_INTERN_SPLASH_ADS_ID);
                                PageMultiDexApplication.getPrefManager().setInternSplashAdsId(BIG_INTERN_SPLASH_ADS_ID);
                            }

                            BIG_NATIVE_ADS_MAIN_ID = FirebaseRemoteConfig.getInstance().getString("BIG_NATIVE_ADS_MAIN_ID");
                            if (!PageMultiDexApplication.getPrefManager().getNativeAdsMainId().equals(BIG_NATIVE_ADS_MAIN_ID)) {
                                AdEventLogger.logAdIdChanged(BIG_NATIVE_ADS_MAIN_ID);
                                PageMultiDexApplication.getPrefManager().setNativeAdsMainId(BIG_NATIVE_ADS_MAIN_ID);
                            }

                            BIG_NATIVE_ADS_PHOTO_ID = FirebaseRemoteConfig.getInstance().getString("BIG_NATIVE_ADS_PHOTO_ID");
                            if (!PageMultiDexApplication.getPrefManager().getNativeAdsPhotoId().equals(BIG_NATIVE_ADS_PHOTO_ID)) {
                                AdEventLogger.logAdIdChanged(BIG_NATIVE_ADS_PHOTO_ID);
                                PageMultiDexApplication.getPrefManager().setNativeAdsPhotoId(BIG_NATIVE_ADS_PHOTO_ID);
                            }

                            BIG_NATIVE_ADS_VIDEO_ID = FirebaseRemoteConfig.getInstance().getString("BIG_NATIVE_ADS_VIDEO_ID");
                            if (!PageMultiDexApplication.getPrefManager().getNativeAdsVideoId().equals(BIG_NATIVE_ADS_VIDEO_ID)) {
                                AdEventLogger.logAdIdChanged(BIG_NATIVE_ADS_VIDEO_ID);
                                PageMultiDexApplication.getPrefManager().setNativeAdsVideoId(BIG_NATIVE_ADS_VIDEO_ID);
                            }

                            BIG_NATIVE_ADS_AUDIO_ID = FirebaseRemoteConfig.getInstance().getString("BIG_NATIVE_ADS_AUDIO_ID");
                            if (!PageMultiDexApplication.getPrefManager().getNativeAdsAudioId().equals(BIG_NATIVE_ADS_AUDIO_ID)) {
                                AdEventLogger.logAdIdChanged(BIG_NATIVE_ADS_AUDIO_ID);
                                PageMultiDexApplication.getPrefManager().setNativeAdsAudioId(BIG_NATIVE_ADS_AUDIO_ID);
                            }

                            BIG_NATIVE_ADS_HISTORY_ID = FirebaseRemoteConfig.getInstance().getString("BIG_NATIVE_ADS_HISTORY_ID");
                            if (!PageMultiDexApplication.getPrefManager().getNativeAdsHistoryId().equals(BIG_NATIVE_ADS_HISTORY_ID)) {
                                AdEventLogger.logAdIdChanged(BIG_NATIVE_ADS_HISTORY_ID);
                                PageMultiDexApplication.getPrefManager().setNativeAdsHistoryId(BIG_NATIVE_ADS_HISTORY_ID);
                            }

                            BIG_NATIVE_ADS_DELETED_RESULTS_ID = FirebaseRemoteConfig.getInstance().getString("BIG_NATIVE_ADS_DELETED_RESULTS_ID");
                            if (!PageMultiDexApplication.getPrefManager().getNativeAdsDeletedResultsId().equals(BIG_NATIVE_ADS_DELETED_RESULTS_ID)) {
                                AdEventLogger.logAdIdChanged(BIG_NATIVE_ADS_DELETED_RESULTS_ID);
                                PageMultiDexApplication.getPrefManager().setNativeAdsDeletedResultsId(BIG_NATIVE_ADS_DELETED_RESULTS_ID);
                            }

                            BIG_NATIVE_ADS_RECOVERY_RESULTS_ID = FirebaseRemoteConfig.getInstance().getString("BIG_NATIVE_ADS_RECOVERY_RESULTS_ID");
                            if (!PageMultiDexApplication.getPrefManager().getNativeAdsRecoveryResultsId().equals(BIG_NATIVE_ADS_RECOVERY_RESULTS_ID)) {
                                AdEventLogger.logAdIdChanged(BIG_NATIVE_ADS_RECOVERY_RESULTS_ID);
                                PageMultiDexApplication.getPrefManager().setNativeAdsRecoveryResultsId(BIG_NATIVE_ADS_RECOVERY_RESULTS_ID);
                            }

                            BIG_NATIVE_ADS_DUPLICATE_ID = FirebaseRemoteConfig.getInstance().getString("BIG_NATIVE_ADS_DUPLICATE_ID");
                            if (!PageMultiDexApplication.getPrefManager().getNativeAdsDuplicateId().equals(BIG_NATIVE_ADS_DUPLICATE_ID)) {
                                AdEventLogger.logAdIdChanged(BIG_NATIVE_ADS_DUPLICATE_ID);
                                PageMultiDexApplication.getPrefManager().setNativeAdsDuplicateId(BIG_NATIVE_ADS_DUPLICATE_ID);
                            }

                            BIG_OPEN_ADS_ID = FirebaseRemoteConfig.getInstance().getString("BIG_OPEN_ADS_ID");
                            if (!PageMultiDexApplication.getPrefManager().getOpenAdsId().equals(BIG_OPEN_ADS_ID)) {
                                AdEventLogger.logAdIdChanged(BIG_OPEN_ADS_ID);
                                PageMultiDexApplication.getPrefManager().setOpenAdsId(BIG_OPEN_ADS_ID);
                            }

                            BIG_REWARDED_ADS_ID = FirebaseRemoteConfig.getInstance().getString("BIG_REWARDED_ADS_ID");
                            if (!PageMultiDexApplication.getPrefManager().getRewardedAdsId().equals(BIG_REWARDED_ADS_ID)) {
                                AdEventLogger.logAdIdChanged(BIG_REWARDED_ADS_ID);
                                PageMultiDexApplication.getPrefManager().setRewardedAdsId(BIG_REWARDED_ADS_ID);
                            }

                            // Both pacing values come straight from remote config and are not
                            // range-checked. An absent key yields 0.
                            BIG_INTERN_FREQUENCY = FirebaseRemoteConfig.getInstance().getLong("BIG_INTERN_FREQUENCY");
                            BIG_OPEN_ADS_LIMIT = FirebaseRemoteConfig.getInstance().getLong("BIG_OPEN_ADS_LIMIT");

                            // A newer remote version code resets the stored free trial state
                            long configCode = FirebaseRemoteConfig.getInstance().getLong("BIG_VERSION_CODE");
                            // Codes of 39 or below, including the 0 returned for an absent key,
                            // never trigger the reset.
                            if (configCode > 39) {
                                // Storing configCode after the reset makes it happen once per
                                // distinct code. Example: stored 40, remote 41 resets and stores
                                // 41; the next launch compares 41 with 41 and skips.
                                if (configCode != PageMultiDexApplication.getPrefManager().getStoredVersionCode()) {
                                    PageMultiDexApplication.getPrefManager().resetFreeTrialState(false);
                                    PageMultiDexApplication.getPrefManager().setStoredVersionCode(configCode);
                                }
                            }

                            // The stored splash case is kept as "case_" plus the int from
                            // getSplashSubscriptionCase, which reparses the JSON on each of its
                            // three calls here. Example: stored "case_3", remote case 2; then
                            // "case_2" is saved and reported as a user property.
                            if (PageMultiDexApplication.getPrefManager().getSplashCase().equals("") ||
                                    !PageMultiDexApplication.getPrefManager().getSplashCase().equals("case_" + PageMultiDexApplication.getSplashSubscriptionCase())) {
                                PageMultiDexApplication.getPrefManager().setSplashCase("case_" + PageMultiDexApplication.getSplashSubscriptionCase());
                                AdEventLogger.setUserProperty("fr_property_splash_case", "case_" + PageMultiDexApplication.getSplashSubscriptionCase());
                            }

                            // The same sync is applied per recovery button: the function case for
                            // the button key is stored and reported whenever it differs. With no
                            // usable JSON, the value compared and stored is "hybrid".
                            if (PageMultiDexApplication.getPrefManager().getRecoverAudioFunctionCase().equals("") ||
                                    !PageMultiDexApplication.getPrefManager().getRecoverAudioFunctionCase().equals(PageMultiDexApplication.getSubscriptionFunctionCase("btn_recover_audio"))) {
                                PageMultiDexApplication.getPrefManager().setRecoverAudioFunctionCase(PageMultiDexApplication.getSubscriptionFunctionCase("btn_recover_audio"));
                                AdEventLogger.setUserProperty("fr_recover_audio_property_function_case", PageMultiDexApplication.getSubscriptionFunctionCase("btn_recover_audio"));
                            }

                            if (PageMultiDexApplication.getPrefManager().getRecoverPhotoFunctionCase().equals("") ||
                                    !PageMultiDexApplication.getPrefManager().getRecoverPhotoFunctionCase().equals(PageMultiDexApplication.getSubscriptionFunctionCase("btn_recover_photo"))) {
                                PageMultiDexApplication.getPrefManager().setRecoverPhotoFunctionCase(PageMultiDexApplication.getSubscriptionFunctionCase("btn_recover_photo"));
                                AdEventLogger.setUserProperty("fr_recover_photo_property_function_case", PageMultiDexApplication.getSubscriptionFunctionCase("btn_recover_photo"));
                            }

                            if (PageMultiDexApplication.getPrefManager().getRecoverVideoFunctionCase().equals("") ||
                                    !PageMultiDexApplication.getPrefManager().getRecoverVideoFunctionCase().equals(PageMultiDexApplication.getSubscriptionFunctionCase("btn_recover_video"))) {
                                PageMultiDexApplication.getPrefManager().setRecoverVideoFunctionCase(PageMultiDexApplication.getSubscriptionFunctionCase("btn_recover_video"));
                                AdEventLogger.setUserProperty("fr_recover_video_property_function_case", PageMultiDexApplication.getSubscriptionFunctionCase("btn_recover_video"));
                            }

                            // The country lookup runs on the IO scheduler and delivers its result
                            // on the main thread. The returned Disposable is not kept, so nothing
                            // cancels the lookup.
                            CountryRepository.getInstance(RemoteClient.getInstance().getCountryService())
                                    .getCountryObservable()
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(
                                            country -> recordCountryInstall(country),
                                            throwable -> handleCountryError(throwable)
                                    );

                            FirebaseMessaging.getInstance().getToken()
                                    .addOnCompleteListener(new OnCompleteListener<String>() {
                                        @Override
                                        public void onComplete(@NonNull Task<String> task) {
                                            if (!task.isSuccessful()) {
                                                return;
                                            }

                                            String token = task.getResult();
                                        }
                                    });
                        }
                    }

                    // Stores the country code on every successful lookup. The install event is
                    // sent only while the pending flag is set; the flag is cleared before logging,
                    // so a repeat lookup cannot send it twice.
                    private void recordCountryInstall(Country country) throws Exception {
                        PageMultiDexApplication.getPrefManager().setCountryCode(country.getCountryCode());

                        if (PageMultiDexApplication.getPrefManager().isInstallPending()) {
                            PageMultiDexApplication.getPrefManager().setInstallPending(false);

                            // getContentResolver resolves to the enclosing Application, because
                            // this method belongs to the anonymous listener inside it.
                            String id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

                            Bundle params = new Bundle();
                            params.putString("country_code", country.getCountryCode());
                            params.putString("device_id", id);
                            AdEventLogger.logEvent("installer", params);
                        }
                    }

                    private static void handleCountryError(Throwable throwable) throws Exception {
                        // do nothing
                    }
                });

    }

    /**
     * Returns null until onCreate has run.
     */
    public static Context getGlobalContext() {
        return applicationContext;
    }

    /**
     * Reads from preferences on every call, so a setVipMember change is seen at once.
     */
    public static boolean isVipMember() {
        return sharePreferenceManager.isVipMember();
    }

    public static void setVipMember(boolean value) {
        sharePreferenceManager.setVipMember(value);
    }

    /**
     * Ads show only when the user is not VIP and AdManager reports ads as enabled.
     */
    public static boolean isShowAds() {
        return (!isVipMember() && AdManager.getInstance().isAdsEnabled());
    }

    /**
     * Both conditions call getSplashSubscriptionCase, which parses the JSON again each time. With
     * no usable JSON the case defaults to 3, so a non-VIP user gets true; remote case 1 gives
     * false.
     */
    public static boolean isShowAdsToMainActivity() {
        return (!isVipMember() && (getSplashSubscriptionCase() == 2 || getSplashSubscriptionCase() == 3));
    }

    public static PrefManager getPrefManager() {
        return sharePreferenceManager;
    }

    /**
     * Returns false for a null or empty list without allocating one.
     */
    public static boolean checkFileSelected(String filePath) {
        return !(fileSelected == null || fileSelected.isEmpty()) && fileSelected.contains(filePath);
    }

    public static List<String> getFileSelected() {
        if (fileSelected == null)
            fileSelected = new ArrayList<>();
        return fileSelected;
    }

    /**
     * Works as a toggle. The first call with a path adds it; a second call with the same path
     * removes it.
     */
    public static void setFileSelected(String filePath) {
        if (fileSelected == null)
            fileSelected = new ArrayList<>();
        if (fileSelected.contains(filePath)) {
            fileSelected.remove(filePath);
        } else {
            fileSelected.add(filePath);
        }
    }

    /**
     * Adds the path only if it is absent, so repeated calls keep a single entry.
     */
    public static void addFileSelected(String filePath) {
        if (fileSelected == null)
            fileSelected = new ArrayList<>();
        if (!fileSelected.contains(filePath)) {
            fileSelected.add(filePath);
        }
    }

    /**
     * Removes the first matching entry. It does nothing when the list was never created.
     */
    public static void removeFileSelected(String filePath) {
        if (!(fileSelected == null || fileSelected.isEmpty())) {
            fileSelected.remove(filePath);
        }
    }

    public static void clearFileSelected() {
        if (!(fileSelected == null || fileSelected.isEmpty())) {
            fileSelected.clear();
        }
    }

    public static int countFileSelected() {
        if (!(fileSelected == null || fileSelected.isEmpty())) {
            return fileSelected.size();
        }
        return 0;
    }

    public static boolean existFileSelected() {
        return !(fileSelected == null || fileSelected.isEmpty());
    }

    /**
     * Sums File.length over the selected paths. A path that no longer exists contributes 0, so two
     * files of 100 and 250 bytes plus one deleted path total 350.
     */
    public static long sizeFileSelected() {
        long total = 0;
        if (existFileSelected()) {
            for (String filePath : getFileSelected()) {
                total += new File(filePath).length();
            }
        }
        return total;
    }

    /**
     * Creates the list on first access, so the result is never null.
     */
    public static List<DataModel> getDataModels() {
        if (dataModels == null)
            dataModels = new ArrayList<>();
        return dataModels;
    }

    /**
     * Stores the caller's reference as it is. If null is passed, the next getDataModels call
     * replaces it with a new empty list.
     */
    public static void setDataModels(List<DataModel> _dataModels) {
        dataModels = _dataModels;
    }

    /**
     * Clears the list in place, so anyone still holding the reference also sees it empty.
     */
    public static void clearDataModels() {
        if (dataModels != null && !dataModels.isEmpty()) {
            dataModels.clear();
        }
    }

    public static int getCountFileScan() {
        return countFileScan;
    }

    public static void setCountFileScan(int size) {
        countFileScan = size;
    }

    // Files are grouped by their last-modified date
    public static void addFileToCollection(File file) {
        // The key comes from UiHelper.formatDate with the pattern shown, so files modified on the
        // same calendar day share one list. There is no duplicate check, so adding one file twice
        // stores it twice.
        if (collectionFiles == null)
            collectionFiles = new HashMap<>();
        String group = UiHelper.formatDate(new Date(file.lastModified()), "MMM dd, yyyy");
        if (collectionFiles.containsKey(group)) {
            Objects.requireNonNull(collectionFiles.get(group)).add(file);
        } else {
            List<File> files = new ArrayList<>();
            files.add(file);
            collectionFiles.put(group, files);
        }
    }

    /**
     * Returns the live map, or null if no file has been added since process start.
     */
    public static Map<String, List<File>> getFilesCollection() {
        return collectionFiles;
    }

    public static void clearFilesCollection() {
        if (!(collectionFiles == null || collectionFiles.isEmpty())) {
            collectionFiles.clear();
        }
    }

    /**
     * Adds up the sizes of every day group. Any exception during the loop, such as a null list
     * value, is printed and the partial sum is returned.
     */
    public static int countFilesCollection() {
        int result = 0;
        try {
            if (!(collectionFiles == null || collectionFiles.isEmpty())) {
                for (Map.Entry<String, List<File>> collection : collectionFiles.entrySet()) {
                    result += collection.getValue().size();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }

    /**
     * The day key is recomputed from the file's current lastModified. A file whose timestamp
     * changed after it was selected is looked up under a different day and reports false.
     */
    public static boolean checkFileInSelectedCollection(File file) {
        if (collectionSelectedFiles == null || collectionSelectedFiles.isEmpty()) {
            return false;
        } else {
            String group = UiHelper.formatDate(new Date(file.lastModified()), "MMM dd, yyyy");
            if (collectionSelectedFiles.containsKey(group)) {
                return Objects.requireNonNull(collectionSelectedFiles.get(group)).contains(file.getPath());
            } else {
                return false;
            }
        }
    }

    /**
     * Adds the path under its day group only if it is not already there.
     */
    public static void addFileToSelectedCollection(File file) {
        if (collectionSelectedFiles == null)
            collectionSelectedFiles = new HashMap<>();
        String group = UiHelper.formatDate(new Date(file.lastModified()), "MMM dd, yyyy");
        if (collectionSelectedFiles.containsKey(group)) {
            if (!Objects.requireNonNull(collectionSelectedFiles.get(group)).contains(file.getPath()))
                Objects.requireNonNull(collectionSelectedFiles.get(group)).add(file.getPath());
        } else {
            List<String> files = new ArrayList<>();
            files.add(file.getPath());
            collectionSelectedFiles.put(group, files);
        }
    }

    /**
     * Toggles a file's selection within its day group. An emptied group is removed, so
     * existFileInSelectedCollection does not report true for a map that holds only empty lists.
     */
    public static void setFileToSelectedCollection(File file) {
        if (collectionSelectedFiles == null)
            collectionSelectedFiles = new HashMap<>();
        String group = UiHelper.formatDate(new Date(file.lastModified()), "MMM dd, yyyy");
        if (collectionSelectedFiles.containsKey(group)) {
            if (Objects.requireNonNull(collectionSelectedFiles.get(group)).contains(file.getPath())) {
                Objects.requireNonNull(collectionSelectedFiles.get(group)).remove(file.getPath());
                // Any of these conditions drops the day key. After a successful remove, the list
                // exists, so the size check decides.
                if (collectionSelectedFiles.get(group) == null ||
                        collectionSelectedFiles.get(group).isEmpty() ||
                        Objects.requireNonNull(collectionSelectedFiles.get(group)).size() == 0) {
                    collectionSelectedFiles.remove(group);
                }
            } else {
                Objects.requireNonNull(collectionSelectedFiles.get(group)).add(file.getPath());
            }
        } else {
            List<String> files = new ArrayList<>();
            files.add(file.getPath());
            collectionSelectedFiles.put(group, files);
        }
    }

    public static boolean existFileInSelectedCollection() {
        return !(collectionSelectedFiles == null || collectionSelectedFiles.isEmpty());
    }

    /**
     * Counts by an exact day-label key, which must match the formatDate output used when the file
     * was added.
     */
    public static int countSelectedFilesCollection(String date) {
        if (!(collectionSelectedFiles == null || collectionSelectedFiles.isEmpty())) {
            if (collectionSelectedFiles.containsKey(date)) {
                return Objects.requireNonNull(collectionSelectedFiles.get(date)).size();
            }
        }
        return 0;
    }

    /**
     * Counts only selected paths that also appear in files, using a nested scan. Example: selected
     * [a, b] and files [a, c] give 1; a path listed twice in files counts twice.
     */
    public static int countSelectedFilesCollection(String date, List<File> files) {
        if (!(collectionSelectedFiles == null || collectionSelectedFiles.isEmpty())) {
            if (collectionSelectedFiles.containsKey(date)) {
                int count = 0;
                for (String subItem : Objects.requireNonNull(collectionSelectedFiles.get(date))) {
                    for (File file : files) {
                        if (file.getPath().equals(subItem)) {
                            count++;
                        }
                    }
                }
                return count;
            }
        }
        return 0;
    }

    /**
     * When the file's day group is absent, requireNonNull throws, the catch prints it, and the
     * call ends as a no-op. Emptied groups are dropped just as in the toggle.
     */
    public static void removeFileInSelectedCollection(File file) {
        try {
            if (!(collectionSelectedFiles == null || collectionSelectedFiles.isEmpty())) {
                String group = UiHelper.formatDate(new Date(file.lastModified()), "MMM dd, yyyy");
                if (Objects.requireNonNull(collectionSelectedFiles.get(group)).contains(file.getPath())) {
                    Objects.requireNonNull(collectionSelectedFiles.get(group)).remove(file.getPath());
                    if (collectionSelectedFiles.get(group) == null ||
                            collectionSelectedFiles.get(group).isEmpty() ||
                            Objects.requireNonNull(collectionSelectedFiles.get(group)).size() == 0) {
                        collectionSelectedFiles.remove(group);
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void clearSelectedFilesCollection() {
        if (!(collectionSelectedFiles == null || collectionSelectedFiles.isEmpty())) {
            collectionSelectedFiles.clear();
        }
    }

    /**
     * Builds a new flat list of all selected paths. Their order follows HashMap iteration over day
     * groups, not selection order.
     */
    public static List<String> getSelectedFilesCollection() {
        List<String> result = new ArrayList<>();
        if (!(collectionSelectedFiles == null || collectionSelectedFiles.isEmpty())) {
            try {
                for (Map.Entry<String, List<String>> collection : collectionSelectedFiles.entrySet()) {
                    result.addAll(collection.getValue());
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Totals the selected paths across all day groups. Any exception is printed and the partial
     * sum is returned.
     */
    public static int countSelectedFilesCollection() {
        int result = 0;
        try {
            if (!(collectionSelectedFiles == null || collectionSelectedFiles.isEmpty())) {
                for (Map.Entry<String, List<String>> collection : collectionSelectedFiles.entrySet()) {
                    result += collection.getValue().size();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }

    /**
     * Keeps the caller's list reference, so clearRecoveredFilesCollection empties the caller's
     * list as well.
     */
    public static void setRecoveredFilesCollection(List<File> files) {
        collectionRecoveredFiles = files;
    }

    public static List<File> getRecoveredFilesCollection() {
        return collectionRecoveredFiles;
    }

    public static void clearRecoveredFilesCollection() {
        if (!(collectionRecoveredFiles == null || collectionRecoveredFiles.isEmpty())) {
            collectionRecoveredFiles.clear();
        }
    }

    /**
     * This flag is only stored and returned here; nothing in this file reads it.
     */
    public static boolean isOpenAds() {
        return isOpenAds;
    }

    public static void setOpenAds(boolean open) {
        isOpenAds = open;
    }

    /**
     * Returns false before onCreate has created the manager.
     */
    public static boolean isAdAvailable() {
        if (appOpenManager != null) {
            return appOpenManager.isAdAvailable();
        }
        return false;
    }

    public static void fetchAd() {
        if (appOpenManager != null) {
            appOpenManager.fetchAd();
        }
    }

    /**
     * When the manager is null, the listener is never invoked.
     */
    public static void showAdIfAvailable(@NonNull final AppOpenManager.OnFinishedListener onShowAdCompleteListener, String position) {
        if (appOpenManager != null) {
            appOpenManager.showAdIfAvailable(onShowAdCompleteListener, position);
        }
    }

    /**
     * Chooses the stored attempt counter for CURRENT_SKU, and the first matching branch wins. If
     * remote config gives several keys the same string, for example "" for absent keys, the
     * earliest branch takes it. If nothing matches, the result is 1.
     */
    public static int getNumberOfAttempts() {
        if (CURRENT_SKU.equals(WEEKLY_SKU)) {
            return getPrefManager().getWeeklyAttempts();
        } else if (CURRENT_SKU.equals(WEEKLY_SALE_OFF_SKU)) {
            return getPrefManager().getWeeklySaleOffAttempts();
        } else if (CURRENT_SKU.equals(WEEKLY_NOTIFICATION_SKU)) {
            return getPrefManager().getWeeklyNotificationAttempts();
        } else if (CURRENT_SKU.equals(MONTHLY_SKU)) {
            return getPrefManager().getMonthlyAttempts();
        } else if (CURRENT_SKU.equals(MONTHLY_SALE_OFF_SKU)) {
            return getPrefManager().getMonthlySaleOffAttempts();
        } else if (CURRENT_SKU.equals(MONTHLY_NOTIFICATION_SKU)) {
            return getPrefManager().getMonthlyNotificationAttempts();
        } else if (CURRENT_SKU.equals(YEARLY_SKU)) {
            return getPrefManager().getYearlyAttempts();
        } else if (CURRENT_SKU.equals(YEARLY_SALE_OFF_SKU)) {
            return getPrefManager().getYearlySaleOffAttempts();
        } else if (CURRENT_SKU.equals(YEARLY_NOTIFICATION_SKU)) {
            return getPrefManager().getYearlyNotificationAttempts();
        } else if (CURRENT_SKU.equals(FREE_TRIAL_SKU)) {
            return getPrefManager().getFreeTrialAttempts();
        } else if (CURRENT_SKU.equals(FREE_TRIAL_SALE_OFF_SKU)) {
            return getPrefManager().getFreeTrialSaleOffAttempts();
        } else if (CURRENT_SKU.equals(LIFETIME_SKU)) {
            return getPrefManager().getLifetimeAttempts();
        } else if (CURRENT_SKU.equals(LIFETIME_SALE_OFF_SKU)) {
            return getPrefManager().getLifetimeSaleOffAttempts();
        }
        return 1;
    }

    /**
     * Increments the counter chosen by the same branch order as getNumberOfAttempts. If no SKU
     * matches, nothing is written.
     */
    public static void setNumberOfAttempts() {
        if (CURRENT_SKU.equals(WEEKLY_SKU)) {
            getPrefManager().setWeeklyAttempts(getPrefManager().getWeeklyAttempts() + 1);
        } else if (CURRENT_SKU.equals(WEEKLY_SALE_OFF_SKU)) {
            getPrefManager().setWeeklySaleOffAttempts(getPrefManager().getWeeklySaleOffAttempts() + 1);
        } else if (CURRENT_SKU.equals(WEEKLY_NOTIFICATION_SKU)) {
            getPrefManager().setWeeklyNotificationAttempts(getPrefManager().getWeeklyNotificationAttempts() + 1);
        } else if (CURRENT_SKU.equals(MONTHLY_SKU)) {
            getPrefManager().setMonthlyAttempts(getPrefManager().getMonthlyAttempts() + 1);
        } else if (CURRENT_SKU.equals(MONTHLY_SALE_OFF_SKU)) {
            getPrefManager().setMonthlySaleOffAttempts(getPrefManager().getMonthlySaleOffAttempts() + 1);
        } else if (CURRENT_SKU.equals(MONTHLY_NOTIFICATION_SKU)) {
            getPrefManager().setMonthlyNotificationAttempts(getPrefManager().getMonthlyNotificationAttempts() + 1);
        } else if (CURRENT_SKU.equals(YEARLY_SKU)) {
            getPrefManager().setYearlyAttempts(getPrefManager().getYearlyAttempts() + 1);
        } else if (CURRENT_SKU.equals(YEARLY_SALE_OFF_SKU)) {
            getPrefManager().setYearlySaleOffAttempts(getPrefManager().getYearlySaleOffAttempts() + 1);
        } else if (CURRENT_SKU.equals(YEARLY_NOTIFICATION_SKU)) {
            getPrefManager().setYearlyNotificationAttempts(getPrefManager().getYearlyNotificationAttempts() + 1);
        } else if (CURRENT_SKU.equals(FREE_TRIAL_SKU)) {
            getPrefManager().setFreeTrialAttempts(getPrefManager().getFreeTrialAttempts() + 1);
        } else if (CURRENT_SKU.equals(FREE_TRIAL_SALE_OFF_SKU)) {
            getPrefManager().setFreeTrialSaleOffAttempts(getPrefManager().getFreeTrialSaleOffAttempts() + 1);
        } else if (CURRENT_SKU.equals(LIFETIME_SKU)) {
            getPrefManager().setLifetimeAttempts(getPrefManager().getLifetimeAttempts() + 1);
        } else if (CURRENT_SKU.equals(LIFETIME_SALE_OFF_SKU)) {
            getPrefManager().setLifetimeSaleOffAttempts(getPrefManager().getLifetimeSaleOffAttempts() + 1);
        }
    }

    /**
     * Expects BIG_SUBSCRIPTION_FUNCTION_CASE to be an object keyed by function, e.g.
     * {"btn_recover_photo": {"number_trial_function": 5}}, which gives 5. A missing key, a
     * non-object value or unparsable JSON, including the "" returned for an absent key, all give
     * 3.
     */
    public static int getNumberFreeTrialFunction(String function){
        try {
            JSONObject jsonCase = new JSONObject(FirebaseRemoteConfig.getInstance().getString("BIG_SUBSCRIPTION_FUNCTION_CASE"));
            if (!jsonCase.isNull(function)) {
                // The inner object is serialized and parsed again into a separate copy before its
                // field is read.
                String jsonStrCase = jsonCase.getJSONObject(function).toString();
                JSONObject jsonObjectCase = new JSONObject(jsonStrCase);
                if (!jsonObjectCase.isNull("number_trial_function"))
                    return jsonObjectCase.getInt("number_trial_function");
            }
        }catch (JSONException e) {
            e.printStackTrace();
        }
        return 3;
    }

    /**
     * Uses the same lookup as getNumberFreeTrialFunction but reads number_hybrid_reward. Any miss
     * or parse error also returns 3.
     */
    public static int getNumberHybridReward(String function){
        try {
            JSONObject jsonCase = new JSONObject(FirebaseRemoteConfig.getInstance().getString("BIG_SUBSCRIPTION_FUNCTION_CASE"));
            if (!jsonCase.isNull(function)) {
                String jsonStrCase = jsonCase.getJSONObject(function).toString();
                JSONObject jsonObjectCase = new JSONObject(jsonStrCase);
                if (!jsonObjectCase.isNull("number_hybrid_reward"))
                    return jsonObjectCase.getInt("number_hybrid_reward");
            }
        }catch (JSONException e) {
            e.printStackTrace();
        }
        return 3;
    }

    /**
     * Reads the "case" string for the function. Its result decides the stored per-button cases in
     * the fetch callback; the default is "hybrid".
     */
    public static String getSubscriptionFunctionCase(String function) {
        try {
            JSONObject jsonCase = new JSONObject(FirebaseRemoteConfig.getInstance().getString("BIG_SUBSCRIPTION_FUNCTION_CASE"));
            if (!jsonCase.isNull(function)) {
                String jsonStrCase = jsonCase.getJSONObject(function).toString();
                JSONObject jsonObjectCase = new JSONObject(jsonStrCase);
                if (!jsonObjectCase.isNull("case"))
                    return jsonObjectCase.getString("case");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "hybrid";
    }

    /**
     * Reads subscription_page for the function, falling back to "subscription_offer" on any miss
     * or parse error.
     */
    public static String getSubscriptionFunctionPage(String function) {
        try {
            JSONObject jsonPage = new JSONObject(FirebaseRemoteConfig.getInstance().getString("BIG_SUBSCRIPTION_FUNCTION_CASE"));
            if (!jsonPage.isNull(function)) {
                String jsonStr = jsonPage.getJSONObject(function).toString();
                JSONObject jsonObjectPage = new JSONObject(jsonStr);
                if (!jsonObjectPage.isNull("subscription_page"))
                    return jsonObjectPage.getString("subscription_page");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "subscription_offer";
    }

    /**
     * Reads subscription_style for the function, falling back to "flash_sale_yearly" on any miss
     * or parse error.
     */
    public static String getSubscriptionFunctionStyle(String function) {
        try {
            JSONObject jsonStyle = new JSONObject(FirebaseRemoteConfig.getInstance().getString("BIG_SUBSCRIPTION_FUNCTION_CASE"));
            if (!jsonStyle.isNull(function)) {
                String jsonStr = jsonStyle.getJSONObject(function).toString();
                JSONObject jsonObjectStyle = new JSONObject(jsonStr);
                if (!jsonObjectStyle.isNull("subscription_style"))
                    return jsonObjectStyle.getString("subscription_style");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "flash_sale_yearly";
    }

    /**
     * Unlike the per-function helpers, this reads "case" directly from the root object of
     * BIG_SUBSCRIPTION_SPLASH_CASE. org.json's getInt also accepts a numeric string such as "2".
     * The default is 3.
     */
    public static int getSplashSubscriptionCase() {
        try {
            JSONObject jsonCase = new JSONObject(FirebaseRemoteConfig.getInstance().getString("BIG_SUBSCRIPTION_SPLASH_CASE"));
            if (!jsonCase.isNull("case"))
                return jsonCase.getInt("case");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return 3;
    }

    /**
     * Reads subscription_page from the splash JSON root, defaulting to "subscription_splash".
     */
    public static String getSplashSubscriptionPage() {
        try {
            JSONObject jsonPage = new JSONObject(FirebaseRemoteConfig.getInstance().getString("BIG_SUBSCRIPTION_SPLASH_CASE"));
            if (!jsonPage.isNull("subscription_page"))
                return jsonPage.getString("subscription_page");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "subscription_splash";
    }

    /**
     * Reads subscription_style from the splash JSON root, defaulting to "free_trial_list".
     */
    public static String getSplashSubscriptionStyle() {
        try {
            JSONObject jsonStyle = new JSONObject(FirebaseRemoteConfig.getInstance().getString("BIG_SUBSCRIPTION_SPLASH_CASE"));
            if (!jsonStyle.isNull("subscription_style"))
                return jsonStyle.getString("subscription_style");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "free_trial_list";
    }

    /**
     * BIG_INTERN_CASE is a flat object of keys to strings. A missing key, an unparsable config or
     * an absent remote value gives "yes".
     */
    public static String getIntersFromPageToPage(String case_key) {
        try {
            JSONObject jsonCase = new JSONObject(FirebaseRemoteConfig.getInstance().getString("BIG_INTERN_CASE"));
            if (!jsonCase.isNull(case_key))
                return jsonCase.getString(case_key);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "yes";
    }

    /**
     * Uses the same flat lookup against BIG_OPEN_ADS_SHOW, also defaulting to "yes".
     */
    public static String getOpenAdsByPage(String key) {
        try {
            JSONObject jsonCase = new JSONObject(FirebaseRemoteConfig.getInstance().getString("BIG_OPEN_ADS_SHOW"));
            if (!jsonCase.isNull(key))
                return jsonCase.getString(key);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "yes";
    }
}
