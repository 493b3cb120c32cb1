/*
 * Holds process-wide SDK state in static fields and fills it at startup. Each initialize overload
 * stores the caller's context, application, build type, flavor and sunfix, then decrypts the SDK
 * key with a fixed key string. It then installs the crash-screen config, passes the listener and
 * decrypted key to BSDKInstance and initialises Toaster. Only after these steps does it report
 * success and set the initialized flag; an exception along that path goes to onInitFalse and
 * returns false. Later calls such as requestPlayIntegrityToken read the stored context, so
 * initialize or setContext has to run first.
 */
package com.galtano.bqsdk;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.galtano.bqsdk.activity.BQErrorActivity;
import com.galtano.bqsdk.interfaces.OnInitListener;
import com.galtano.bqsdk.manager.AppLanguageManager;
import com.galtano.bqsdk.security.PlayIntegrityManager;
import com.galtano.bqsdk.setting.SettingsActivity;
import com.galtano.bqsdk.utils.Encryption;
import com.hjq.toast.Toaster;

import java.util.HashMap;
import java.util.Map;

import cat.ereza.customactivityoncrash.config.CaocConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class BSDKInitialize {
    public static Map<String, Object> settingMap = new HashMap<>();
    public static String sunfix = "";
    /**
     * Only the BSDKConfig overload assigns this; the string-argument overload leaves any earlier
     * value in place.
     */
    public static Map<String, Object> remoteConfig;
    @SuppressLint("StaticFieldLeak")
    public static Context context;
    public static String buildType = "release";
    public static String flavor = "";
    public static Application application;
    /**
     * Set true only after onInitSuccess has returned; a later failed call never resets it, so an
     * earlier success stays recorded.
     */
    private static boolean isInitialized = false;
    /**
     * This field and the next are written only by the BSDKConfig overload; the string-argument
     * overload keeps true and 0 or whatever an earlier call stored.
     */
    public static boolean enforceGooglePlayInstall = true;
    public static long playIntegrityCloudProjectNumber = 0;

    private static final String dataEncode = "REPLACE_WITH_KEY";


    public static boolean initialize(Context context, String buildType, String flavor, Application application, OnInitListener listener, String sdkKey, String sunfix) {
        // Runs outside the try, so an exception here reaches the caller instead of onInitFalse;
        // the BSDKConfig overload does this step inside the try.
        AppLanguageManager.INSTANCE.init(application);
        try {
            BSDKInitialize.sunfix = sunfix;
            BSDKInitialize.context = context;
            BSDKInitialize.buildType = buildType;
            BSDKInitialize.application = application;
            BSDKInitialize.flavor = flavor;
            // Decryption comes before the crash handler and BSDKInstance setup, so a bad key fails
            // the call before either runs. The static fields above are already overwritten by
            // then.
            String keyValue = Encryption.decrypt(sdkKey, dataEncode);
            // Sends uncaught crashes to BQErrorActivity, showing details and a restart button,
            // with at least 3000 ms between handled crashes.
            CaocConfig.Builder.create().backgroundMode(1).enabled(true).showErrorDetails(true).showRestartButton(true).logErrorOnRestart(true).trackActivities(true).minTimeBetweenCrashesMs(3000).errorActivity(BQErrorActivity.class).apply();

            Log.d("AppSDK", "InitSDK App Crash Success");

            BSDKInstance.getInstance().init(listener, keyValue);
            Toaster.init(BSDKInitialize.application);
            // Success is reported only once the steps above have run; a step that throws reports
            // onInitFalse alone.
            listener.onInitSuccess();
            isInitialized = true;
            return true;
        } catch (Exception e) {
            Log.d("AppSDK", "InitSDK error" + e.getLocalizedMessage());
            listener.onInitFalse(e.getLocalizedMessage());
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Runs the same sequence as the overload above but reads its values from a BSDKConfig, and
     * also stores remoteConfig, enforceGooglePlayInstall and the project number. A null bsdkConfig
     * throws inside the try and so reaches onInitFalse.
     */
    public static boolean initialize(Context context, Application application, OnInitListener listener, BSDKConfig bsdkConfig) {
        try {
            AppLanguageManager.INSTANCE.init(application);
            sunfix = bsdkConfig.getSunfix();
            BSDKInitialize.context = context;
            buildType = bsdkConfig.getBuildType();
            BSDKInitialize.application = application;
            flavor = bsdkConfig.getFlavor();
            remoteConfig  = bsdkConfig.getDefaultRemoteConfig();
            enforceGooglePlayInstall = bsdkConfig.isEnforceGooglePlayInstall();
            playIntegrityCloudProjectNumber = bsdkConfig.getPlayIntegrityCloudProjectNumber();
            String keyValue = Encryption.decrypt(bsdkConfig.getSdkKey(), dataEncode);
            CaocConfig.Builder.create().backgroundMode(1).enabled(true).showErrorDetails(true).showRestartButton(true).logErrorOnRestart(true).trackActivities(true).minTimeBetweenCrashesMs(3000).errorActivity(BQErrorActivity.class).apply();

            Log.d("AppSDK", "InitSDK App Crash Success");

            BSDKInstance.getInstance().init(listener, keyValue);
            Toaster.init(BSDKInitialize.application);
            listener.onInitSuccess();
            isInitialized = true;
            return true;
        } catch (Exception e) {
            Log.d("AppSDK", "InitSDK error" + e.getLocalizedMessage());
            listener.onInitFalse(e.getLocalizedMessage());
            e.printStackTrace();
            return false;
        }
    }

    public static Context getContext() {
        return context;
    }

    /**
     * This method and isSdkInitialize report the same flag.
     */
    public static boolean isInitialized() {
        return isInitialized;
    }

    public static boolean isSdkInitialize() {
        return isInitialized;
    }

    /**
     * Instance methods over static state, so every instance reads and writes the one shared
     * buildType.
     */
    public String getBuildType() {
        return BSDKInitialize.buildType;
    }

    public void setBuildType(String buildType) {
        BSDKInitialize.buildType = buildType;
    }

    public static void openDebugSettings(Context context) {
        Intent intent = new Intent(context, SettingsActivity.class);
        // Starting an activity from a context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Forwards to openDebugSettings with no other behaviour.
     */
    @Deprecated
    public static void openSettings(Context context) {
        openDebugSettings(context);
    }

    public static void requestPlayIntegrityToken(String nonce, Function1<String, Unit> onSuccess, Function1<Exception, Unit> onFailure) {
        // Passes the stored static context, which is null until initialize or setContext sets it.
        PlayIntegrityManager.getInstance(context).requestIntegrityToken(nonce, onSuccess, onFailure);
    }

    /**
     * Replaces only the stored context; the other fields and the initialized flag are left
     * unchanged.
     */
    public static void setContext(Context context) {
        BSDKInitialize.context = context;
    }
}
