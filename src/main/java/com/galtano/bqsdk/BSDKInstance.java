/*
 * Runs the SDK's startup as a single shared instance. init keeps the preferences manager, stores
 * app info or refreshes the FCM token, then builds Remote Config defaults and starts a
 * fetch-and-activate. When the fetch completes, whether it succeeded or not, the callback applies
 * a Play Integrity gate. If the gate passes, it fills the three product sets from the membership
 * premium list, attaches the billing lifecycle observer and stores the IAP config. Last it sets
 * the init flag, tells AdsManager and reports success to the listener. The product sets and
 * volatile flags are shared with billing code and with callers that poll them.
 */
package com.galtano.bqsdk;

import android.annotation.SuppressLint;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.XmlRes;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.galtano.bqsdk.admob.v2.AdsManager;
import com.galtano.bqsdk.billing.NewBillingClientLifecycle;
import com.galtano.bqsdk.billing.NewBillingRepository;
import com.galtano.bqsdk.constants.BConstants;
import com.galtano.bqsdk.firebase.FirebaseUtils;
import com.galtano.bqsdk.interfaces.OnInitListener;
import com.galtano.bqsdk.membership.MemberShipResponse;
import com.galtano.bqsdk.membership.MemberShipStore;
import com.galtano.bqsdk.membership.PremiumPackageResponse;
import com.galtano.bqsdk.notification.FcmTokenReporter;
import com.galtano.bqsdk.security.PlayIntegrityManager;
import com.galtano.bqsdk.share.SharePreferenceManager;
import com.galtano.bqsdk.utils.AppInfoUtil;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public final class BSDKInstance {

    private static final String TAG = "BSDKInstance";
    /**
     * Preference key for the serialized IAP store map; initIAPStore writes it only while the
     * stored value is empty, so the first stored config is kept.
     */
    private static final String PREF_IAP_CONFIG_KEY = "bq_iap_config";

    /**
        Lazy-Singleton : Không khởi tạo ngay từ đầu, tạo ra instance khi cần thiết    *
     */
    public static final class Holder {

        /**
         * Built on first access to Holder, which only getInstance triggers; JVM class
         * initialization makes this lazy and creates it once.
         */
        private static final BSDKInstance INSTANCE = new BSDKInstance();

        private Holder() {}
    }

    public static BSDKInstance getInstance() {
        return Holder.INSTANCE;
    }

    //region || -------- PRODUCT LIST -------- ||
    private final Set<String> subscriptionProducts = new HashSet<>();
    private final Set<String> inAppProducts = new HashSet<>();
    private final Set<String> consumableProducts = new HashSet<>();

    /**
     * Returns the live set, not a copy; getNewBillingClientLifecycle passes these same objects to
     * NewBillingClientLifecycle.getInstance.
     */
    public Set<String> getListOfSubscriptionProducts() {
        return subscriptionProducts;
    }

    public Set<String> getListOfInAppProducts() {
        return inAppProducts;
    }

    public Set<String> getListOfConsumableProducts() {
        return consumableProducts;
    }
    //endregion

    //region || -------- Billing -------- ||
    private volatile NewBillingClientLifecycle billingLifecycle;
    private volatile NewBillingRepository billingRepository;
    /**
     * Guards attachBillingToAppLifecycle so the observer is added at most once, even when several
     * threads reach it.
     */
    private final Object billingAttachLock = new Object();
    /**
     * Volatile so the unlocked fast-path check in attachBillingToAppLifecycle sees a value written
     * under the lock by another thread.
     */
    private volatile boolean billingLifecycleAttached = false;
    //endregion

    //region || -------- Shares -------- ||
    private SharePreferenceManager prefManager;
    //endregion

    //region || -------- OTHERS -------- ||

    private String screenName = "";

    /**
     * Set only when the Play Integrity gate blocks init, and stays null otherwise; the same text
     * goes to onInitFalse.
     */
    private volatile String sdkInitError;

    /**
     * Runs once, on the first getInstance call, and only logs whether BSDKInitialize.context was
     * already set at that moment.
     */
    private BSDKInstance() {
        Log.d(TAG, "Context Init : " + (BSDKInitialize.context != null));
    }

    /**
     * Maps null to an empty string and trims the rest, e.g. " iap " becomes "iap", so lookups and
     * emptiness checks see clean values.
     */
    private static String safe(String s) { return s == null ? "" : s.trim(); }

    /**
     * Clears all three sets in place rather than replacing them, because the billing lifecycle
     * holds these same set objects.
     */
    private void resetProductSets() {
        subscriptionProducts.clear();
        inAppProducts.clear();
        consumableProducts.clear();
    }

    private volatile boolean adsManagerInitialized = false;

    /**
     * Các giá trị mặc định cưỡng bức, luôn ghi đè lên giá trị từ Json String
     */
    private static final Map<String, Object> FORCED_DEFAULTS = new HashMap<String, Object>() {{
        // ADS / FLOW defaults
        put("bq_backup_show_intern_splash", "true");
        put("bq_fix_first_function", "false");

        // Banner policy defaults
        put("bq_banner_prefer_cache_first", "false");
        put("bq_banner_prefer_cache_on_load", "false");
        put("bq_banner_mark_as_shown_when_cache", "false");
        put("bq_banner_use_any_un_shown_fallback", "false");

        // Billing defaults
        put("bq_billing_standard_default_free_trial", "false");
        put("bq_billing_standard_show_no_thanks", "false");
        // All forced values are strings, including the numeric text type "1"; Remote Config
        // converts them on getBoolean or getLong reads.
        put("bq_billing_standard_no_thanks_text_type", "1");
    }};

    /**
     * Precedence is JSON, then FORCED_DEFAULTS, then BSDKInitialize.remoteConfig, each overwriting
     * the last. Example: JSON has bq_fix_first_function "true", the forced map resets it to
     * "false", and a remoteConfig entry of "true" wins. Malformed JSON throws JSONException to the
     * caller before any fetch starts.
     */
    private Map<String, Object> buildDefaultsFromJson(@NonNull String rawJson) throws JSONException {
        JSONObject json = new JSONObject(rawJson);
        Map<String, Object> defaultsMap = jsonToMap(json);

        /** luôn ghi đè / chèn default cưỡng bức */
        defaultsMap.putAll(FORCED_DEFAULTS);

        /** luôn override bằng BSDKInitialize.remoteConfig (nếu có) */
        if (BSDKInitialize.remoteConfig != null) {
            // Copies every entry as is, so keys absent from both the JSON and FORCED_DEFAULTS are
            // added too.
            for (String key : BSDKInitialize.remoteConfig.keySet()) {
                defaultsMap.put(key, BSDKInitialize.remoteConfig.get(key));
            }
        }

        return defaultsMap;
    }


    public void setAdsManagerInitialized(boolean adsManagerInitialized) {
        this.adsManagerInitialized = adsManagerInitialized;
    }

    /**
     * Becomes true only at the end of a fetch callback whose integrity gate passed; a blocked gate
     * leaves it false.
     */
    private volatile boolean firebaseSdkInit = false;
    /**
     * Records the most recent fetch outcome; a failed fetch still continues init on defaults or
     * cached values.
     */
    private volatile boolean firebaseFetchSuccess = false;

    public boolean isAdsManagerInitialized() {
        return adsManagerInitialized;
    }
    //endregion

    //region || -------- AutoConfig -------- ||
    public void initAutoConfig(@NonNull OnInitListener onInitListener) {
        // A local manager is used here, so this works even if the prefManager field is not yet
        // set. An empty stored package triggers storeAppInfo with the listener; otherwise only the
        // FCM token is refreshed.
        SharePreferenceManager prefManager = SharePreferenceManager.getInstance(BSDKInitialize.context);
        if (prefManager.getAppPackage().isEmpty()) {
            /** Save package */
            AppInfoUtil.INSTANCE.storeAppInfo(BSDKInitialize.context, onInitListener);
        } else {
            FcmTokenReporter.refreshCurrentToken(BSDKInitialize.context);
        }
    }
    //endregion

    //region || -------- init -------- ||

    private void ensureFirebaseInitialized() {
        // Any exception from initializeApp is swallowed, so a repeated call or an already
        // initialized app does not stop the setup.
        try {
            FirebaseApp.initializeApp(BSDKInitialize.context);
        } catch (Exception ignored) {}
        FirebaseUtils.getInstance().setContextFa(BSDKInitialize.application);

        Log.d(TAG, "Remote Config Init");
    }

    private long getMinFetchInterval() {
        // dev and staging return 0 so every fetch goes to the server; other flavors return 3600
        // seconds, which lets a fetch within one hour reuse cached values.
        if ("dev".equalsIgnoreCase(BSDKInitialize.flavor) || "staging".equalsIgnoreCase(BSDKInitialize.flavor)) {
            Log.d(TAG, "Remote Config set duration = 0");
            return 0L;
        } else {
            return 3600L;
        }
    }

    /**
     * Order matters: prefManager must be set first because initIAPStore later reads it through
     * getPrefManager. initAutoConfig runs before the defaults JSON is parsed, so it has already
     * run when a JSONException is thrown.
     */
    public void init(@NonNull OnInitListener onInitListener,  @NonNull String jsonDefaultValue) throws JSONException {
        this.prefManager = SharePreferenceManager.getInstance(BSDKInitialize.context);
        initNetworkSetting(onInitListener);
        initAutoConfig(onInitListener);
        initFirebaseRemoteConfigWithJsonDefaults(jsonDefaultValue, onInitListener);
    }


    /**
     * The callback continues after both success and failure. Only the integrity gate can end it
     * early, so the listener gets either onInitFalse or the product, store and remote-config
     * callbacks.
     */
    private void fetchActivateAndInitIap(
        @NonNull FirebaseRemoteConfig remoteConfig,
        @NonNull OnInitListener onInitListener,
        boolean logValues
    ) {
        remoteConfig.fetchAndActivate().addOnCompleteListener(new OnCompleteListener<Boolean>() {
            @SuppressLint({"CheckResult", "HardwareIds"})
            @Override
            public void onComplete(@NonNull Task<Boolean> task) {
                if (task.isSuccessful()) {
                    // True when fetched values were newly activated, false when the activated set
                    // was unchanged.
                    boolean activated = task.getResult();
                    Log.d(TAG, "\ud83d\udd25 Firebase Remote Config FETCH SUCCESS! Updated: " + activated);
                    firebaseFetchSuccess = true;
                } else {
                    Log.e(TAG, "\u26a0\ufe0f Firebase Remote Config FETCH FAILED! Using defaults or cached values.");
                    if (task.getException() != null) {
                        Log.e(TAG, "Reason: " + task.getException().getMessage());
                    }
                    firebaseFetchSuccess = false;
                }

                // Only the JSON-defaults path passes true; the XML path skips the debug dump.
                if (logValues) {
                    logRemoteConfigValues();
                }

                // On false the gate has already called onInitFalse. Returning here leaves products
                // empty, billing unattached, firebaseSdkInit false and AdsManager un-notified.
                if (!initializePlayIntegrityGate(remoteConfig, onInitListener)) {
                    return;
                }

                /** INIT IN-APP PRODUCTS */
                initIAPPackage(onInitListener);

                // Runs after initIAPPackage, and each reports its own success or error to the
                // listener independently.
                initIAPStore(onInitListener);
                setFirebaseSdkInit(true);
                // AdsManager is told only after the product and store steps, so it reads activated
                // values.
                AdsManager.Companion.getInstance().notifyRemoteConfigReady();
                onInitListener.onInitRemoteConfigSuccess();
            }
        });
    }

    public void initFirebaseRemoteConfigWithJsonDefaults(
            @NonNull String jsonDefaultValue,
            @NonNull OnInitListener onInitListener) throws JSONException
    {

        ensureFirebaseInitialized();

        /** min interval fetch = 0 for dev */
        final long minInterval = getMinFetchInterval();

        // setDefaultsAsync and setConfigSettingsAsync are not awaited before the fetch is started
        // below.
        FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        Map<String, Object> mapDefaultValue = buildDefaultsFromJson(jsonDefaultValue);
        mFirebaseRemoteConfig.setDefaultsAsync(mapDefaultValue);

        // A fetch that takes longer than 10 seconds fails, and the callback then continues on
        // defaults or cached values.
        mFirebaseRemoteConfig.setConfigSettingsAsync(
            new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(minInterval)
                .setFetchTimeoutInSeconds(10L)
                .build()
        );

        fetchActivateAndInitIap(
            mFirebaseRemoteConfig,
            onInitListener,
            true
        );
    }

    /**
     * STATIC source means no server or default value exists for the key, so
     * BSDKInitialize.enforceGooglePlayInstall decides instead. For example, if neither the JSON
     * nor the server sets bq_play_integrity_enabled, the local flag applies. A "debug" build type
     * skips the installer check but still prepares the token provider.
     */
    private boolean initializePlayIntegrityGate(@NonNull FirebaseRemoteConfig remoteConfig, @NonNull OnInitListener onInitListener) {
        boolean enabledByRemoteConfig = remoteConfig.getBoolean("bq_play_integrity_enabled");
        boolean isRemoteValueStatic = remoteConfig.getValue("bq_play_integrity_enabled").getSource()
                == FirebaseRemoteConfig.VALUE_SOURCE_STATIC;
        boolean enabled = isRemoteValueStatic ? BSDKInitialize.enforceGooglePlayInstall : enabledByRemoteConfig;
        if (!enabled) {
            Log.d(TAG, "Play Integrity gate disabled by Remote Config");
            return true;
        }

        PlayIntegrityManager playIntegrityManager = PlayIntegrityManager.getInstance(BSDKInitialize.context);
        boolean allowDebugBypass = "debug".equalsIgnoreCase(BSDKInitialize.buildType);
        if (!allowDebugBypass && !playIntegrityManager.isInstalledFromGooglePlay()) {
            sdkInitError = "This app must be installed from Google Play to use this feature.";
            Log.w(TAG, "Play Integrity blocked init: app installer is not Google Play");
            onInitListener.onInitFalse(sdkInitError);
            return false;
        }

        // Reached when the gate is enabled and either the installer is Google Play or the build is
        // a debug build.
        playIntegrityManager.prepareTokenProvider(BSDKInitialize.playIntegrityCloudProjectNumber);
        return true;
    }

    /**
     * Same flow as the JSON variant, but defaults come from an XML resource with no forced or
     * remoteConfig overrides, and values are not logged. It does not set prefManager, so init or
     * another assignment must happen before its callback reaches initIAPStore.
     */
    public void initFirebaseRemoteConfig(@XmlRes int defaultValue, @NonNull OnInitListener onInitListener) {

        ensureFirebaseInitialized();

        /** min interval fetch = 0 for dev */
        final long minInterval = getMinFetchInterval();

        FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        mFirebaseRemoteConfig.setDefaultsAsync(defaultValue);

        mFirebaseRemoteConfig.setConfigSettingsAsync(
            new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(minInterval)
                .setFetchTimeoutInSeconds(10L)
                .build()
        );

        fetchActivateAndInitIap(
            mFirebaseRemoteConfig,
            onInitListener,
            false
        );
    }

    public void attachBillingToAppLifecycle() {
        // The fast path avoids the lock once attached; the check is repeated inside the lock
        // because another thread may have attached in between.
        if (billingLifecycleAttached) return;

        synchronized (billingAttachLock) {
            if (billingLifecycleAttached) return;

            // Returns without setting the flag, so a later call can still attach once products are
            // loaded.
            if (subscriptionProducts.isEmpty() && inAppProducts.isEmpty() && consumableProducts.isEmpty()) {
                Log.w(TAG, "attachBillingToAppLifecycle: products empty, skip attach.");
                return;
            }

            NewBillingClientLifecycle lifecycle = this.getNewBillingClientLifecycle();
            // Registers the lifecycle with the whole-process lifecycle, so it receives app
            // foreground and background events rather than those of one activity.
            ProcessLifecycleOwner.get().getLifecycle().addObserver(lifecycle);

            billingLifecycleAttached = true;
            Log.d(TAG, "Billing lifecycle attached to ProcessLifecycleOwner.");
        }
    }

    /**
     * Type matching is exact and case sensitive. "subscription" goes to subscriptions and "iap" to
     * in-app products; anything else, including an empty or "IAP" type, goes to consumables.
     * Entries with an empty SKU are skipped, and duplicate SKUs collapse in the sets. Any
     * exception is reported through onInitListProductError instead of propagating.
     */
    public void initIAPPackage(@NonNull OnInitListener onInitListener) {

        try {
            List<PremiumPackageResponse> premiumPackageResponsesList = MemberShipResponse.getInstance().getPremium();

            resetProductSets();

            if (premiumPackageResponsesList != null && !premiumPackageResponsesList.isEmpty()) {
                Log.d(TAG, "initIAPPackage: " + premiumPackageResponsesList.size());

                for (PremiumPackageResponse item : premiumPackageResponsesList) {
                    if (item == null) continue;

                    String typeRaw = safe(item.getSkuType());
                    String skuValue = safe(item.getSkuValue());
                    if (skuValue.isEmpty()) continue;

                    /** type example: subscription / iap / else (consumable) */
                    if ("subscription".equals(typeRaw)) {
                        subscriptionProducts.add(skuValue);
                        Log.d(TAG, "Add subscription sku: " + skuValue);
                    } else if ("iap".equals(typeRaw)) {
                        inAppProducts.add(skuValue);
                        Log.d(TAG, "Add IAP sku: " + skuValue);
                    } else {
                        /** default: consumable */
                        consumableProducts.add(skuValue);
                        Log.d(TAG, "Add consumable sku: " + skuValue);
                    }
                }
            }

            // Runs after the sets are filled, because attach skips when all are empty and the
            // lifecycle is created with these sets.
            attachBillingToAppLifecycle();
            getNewBillingRepository();

            Log.d(TAG, "Init Product Success");
            onInitListener.onInitListProductSuccess();

        } catch (Exception e) {
            Log.d(TAG, "Init Product Error: " + e.getLocalizedMessage(), e);
            onInitListener.onInitListProductError(e.getLocalizedMessage());
        }

    }

    public void initNetworkSetting(@NonNull OnInitListener onInitListener) {

    }

    /**
     * Reads the raw list stored under BConstants.IAP_CONFIG. A null or empty list reports an
     * error. Otherwise it builds the store map and calls the success callback whether or not the
     * preference was rewritten.
     */
    public void initIAPStore(@NonNull OnInitListener onInitListener) {
        try {
            List memberShipIAPResponses = MemberShipResponse.getInstance().getMemberShipIAPResponse(BConstants.IAP_CONFIG);

            if (memberShipIAPResponses != null && !memberShipIAPResponses.isEmpty()) {
                Log.d(TAG, "Init IAP Store: " + memberShipIAPResponses.size());

                HashMap<String, MemberShipStore> hashMap = MemberShipResponse.getInstance().initialIAPStore(memberShipIAPResponses);

                // The map is serialized and written only when nothing is stored yet; an existing
                // value is never replaced here.
                if (getPrefManager().getPref().getString(PREF_IAP_CONFIG_KEY, "").isEmpty()) {
                    getPrefManager()
                            .getEditor()
                            .putString(PREF_IAP_CONFIG_KEY, MemberShipStore.convertHashToJsonString(hashMap));
                }

                onInitListener.onInitListIAPStoreSuccess();
            } else {
                Log.d(TAG, "Init IAPStore error: empty list");
                onInitListener.onInitListIAPStoreError("Member ship list size zero");
            }

        } catch (Exception e) {
            Log.d(TAG, "Init IAP Store error: " + e.getLocalizedMessage(), e);
            onInitListener.onInitListIAPStoreError(e.getLocalizedMessage());
        }
    }
    //endregion

    //region || ---------- Getter & Setter ---------- ||
    public NewBillingClientLifecycle getNewBillingClientLifecycle() {
        // Double-checked creation under this instance's monitor. The three sets are passed once at
        // creation, so the first call should follow initIAPPackage.
        if (billingLifecycle == null) {
            synchronized (this) {
                if (billingLifecycle == null) {
                    billingLifecycle = NewBillingClientLifecycle.getInstance(
                            BSDKInitialize.context,
                            subscriptionProducts,
                            inAppProducts,
                            consumableProducts
                    );
                }
            }
        }
        return billingLifecycle;
    }

    public NewBillingRepository getNewBillingRepository() {
        // Lazily fetched once and cached; initIAPPackage calls this so the repository exists after
        // products load.
        if (billingRepository == null) {
            synchronized (this) {
                if (billingRepository == null) {
                    billingRepository = NewBillingRepository.getInstance();
                }
            }
        }
        return billingRepository;
    }

    public SharePreferenceManager getPrefManager() {
        // Null until init runs, because only init assigns the field.
        return prefManager;
    }

    public String getScreenName() {
        return screenName;
    }

    public void setScreenName(@NonNull String screenName) {
        this.screenName = screenName;
    }

    public boolean isFirebaseSdkInit() {
        return firebaseSdkInit;
    }

    public boolean isFirebaseFetchSuccess() {
        return firebaseFetchSuccess;
    }

    public String getSdkInitError() {
        return sdkInitError;
    }

    public void setFirebaseSdkInit(boolean ok) {
        // Called from the fetch callback after the integrity gate passes; external callers can
        // also reset it.
        this.firebaseSdkInit = ok;
    }

    /**
     * Shallow copy: nested objects and arrays stay as JSONObject or JSONArray values, and
     * JSONObject.NULL is kept as is.
     */
    private Map<String, Object> jsonToMap(@NonNull JSONObject json) throws JSONException {
        Map<String, Object> map = new HashMap<>();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = json.get(key);
            /**
             * Vì JSONObject.get(key) luôn trả về Object (giá trị raw).
             * Firebase Remote Config chỉ chấp nhận HashMap<String, Object>, với các giá trị là kiểu JSON primitive,
             * nên bạn chỉ cần ghi đúng các giá trị này vào map.
             */
            map.put(key, value);
        }
        return map;
    }

    /**
     * Logs the source, length and value of the main remote config keys for debugging.
     */
    private void logRemoteConfigValues() {
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();

        // Each logged key is the base name plus "_" plus BSDKInitialize.sunfix, e.g.
        // "bq_splash_config_" followed by that value.
        String postfix = "_" + BSDKInitialize.sunfix;
        String[] baseKeys = new String[]{
                "bq_splash_config",
                "bq_native_config",
                "bq_banner_config",
                "bq_intern_config",
                "bq_iap_config"
        };

        Log.d("RemoteConfigDebug", "--- Remote Config Debug Values ---");

        for (String baseKey : baseKeys) {
            String fullKey = baseKey + postfix;
            FirebaseRemoteConfigValue value = remoteConfig.getValue(fullKey);

            String stringValue;
            String sourceString;

            stringValue = remoteConfig.getString(fullKey);

            /** Bước 1: Lấy nguồn gốc (source) và ánh xạ sang String */
            int sourceInt = value.getSource();
            // Turns the numeric source into a label; REMOTE means server-fetched, DEFAULT means
            // from the defaults map, and STATIC means neither supplied a value.
            switch (sourceInt) {
                case FirebaseRemoteConfig.VALUE_SOURCE_REMOTE:
                    sourceString = "REMOTE (SERVER)";
                    break;
                case FirebaseRemoteConfig.VALUE_SOURCE_DEFAULT:
                    sourceString = "DEFAULT (LOCAL)";
                    break;
                case FirebaseRemoteConfig.VALUE_SOURCE_STATIC:
                    sourceString = "STATIC (INITIAL)";
                    break;
                default:
                    sourceString = "UNKNOWN";
            }

            /** Bước 2: Log nguồn gốc của giá trị trước */
            Log.d("RemoteConfigDebug", "Key: " + fullKey + " | Source: [" + sourceString + "] | Length: " + stringValue.length());

            /** Bước 3: Log nội dung giá trị */
            if (stringValue.length() > 50) {
                // Log rút gọn nếu quá dài
                Log.d("RemoteConfigDebug", "   Value (start): " + stringValue.substring(0, 50) + "...");
            } else {
                Log.d("RemoteConfigDebug", "   Value: " + stringValue);
            }
        }

        Log.d("RemoteConfigDebug", "--- End Debug Values ---");
    }
}
