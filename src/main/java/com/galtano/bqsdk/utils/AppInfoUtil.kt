package com.galtano.bqsdk.utils

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import android.util.Log
import androidx.core.content.pm.PackageInfoCompat
import com.galtano.bqsdk.interfaces.OnInitListener
import com.galtano.bqsdk.notification.FcmTokenReporter
import com.galtano.bqsdk.share.SharePreferenceManager
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.firebase.installations.FirebaseInstallations
import java.util.Locale

/**
 * Stores the app's identity in the SDK preferences on its first start: package, version, user id,
 * country, and, as they arrive, the advertising id and the Firebase installation id. Then reports
 * the FCM token.
 */
object AppInfoUtil {
    private const val TAG = "AppInfoUtil"

    fun storeAppInfo(context: Context, onInitListener: OnInitListener) {
        val appContext = context.applicationContext
        val prefs = SharePreferenceManager.getInstance(appContext)
        val packageInfo = appContext.packageManager.getPackageInfo(appContext.packageName, 0)
        prefs.appVersion = "${packageInfo.versionName} (${PackageInfoCompat.getLongVersionCode(packageInfo)})"
        if (prefs.userId.isNullOrBlank()) prefs.userId = getDeviceId(appContext)
        prefs.appSettingCountryCode = Locale.getDefault().country
        // Written last: a stored package marks the app info as saved (BSDKInstance.initAutoConfig).
        prefs.appPackage = appContext.packageName

        UtilsThread.runInBackground {
            // The advertising id needs Google Play services; without them it stays empty.
            runCatching { AdvertisingIdClient.getAdvertisingIdInfo(appContext).id }
                .onSuccess { id -> if (!id.isNullOrEmpty()) prefs.googleAdsId = id }
                .onFailure { Log.w(TAG, "Advertising id unavailable: ${it.message}") }
        }
        FirebaseInstallations.getInstance().id
            .addOnSuccessListener { fid -> if (!fid.isNullOrEmpty()) prefs.fid = fid }
            .addOnFailureListener { Log.w(TAG, "Firebase installation id unavailable: ${it.message}") }
        FcmTokenReporter.refreshCurrentToken(appContext)
    }

    @SuppressLint("HardwareIds")
    fun getDeviceId(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID).orEmpty()
}
