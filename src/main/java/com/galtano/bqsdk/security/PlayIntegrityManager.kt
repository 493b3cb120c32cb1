/*
 * Wraps the Play Integrity Standard API as a process-wide singleton built on the application
 * context. It can report whether the installer is a Google Play package, prepare a token provider
 * for a cloud project, and request integrity tokens bound to a caller-supplied request hash. The
 * order matters: prepareTokenProvider must have completed successfully before
 * requestIntegrityToken can succeed. The prepared provider lives in a volatile field that the
 * success callback writes and request calls read.
 */
package com.galtano.bqsdk.security

import android.content.Context
import android.os.Build
import android.util.Log
import com.google.android.play.core.integrity.IntegrityManagerFactory
import com.google.android.play.core.integrity.StandardIntegrityManager

class PlayIntegrityManager private constructor(context: Context) {
    private val appContext = context.applicationContext
    private val integrityManager: StandardIntegrityManager = IntegrityManagerFactory.createStandard(appContext)

    @Volatile
    private var tokenProvider: StandardIntegrityManager.StandardIntegrityTokenProvider? = null

    private fun getInstallerPackageName(): String? {
        // On API 30 and above, the installing package is preferred and the initiating package is
        // the fallback; any thrown exception becomes null.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            runCatching {
                appContext.packageManager.getInstallSourceInfo(appContext.packageName).run {
                    installingPackageName ?: initiatingPackageName
                }
            }.getOrNull()
        } else {
            @Suppress("DEPRECATION")
            runCatching { appContext.packageManager.getInstallerPackageName(appContext.packageName) }.getOrNull()
        }
    }

    fun isInstalledFromGooglePlay(): Boolean {
        // A null installer, or one not in the set, yields false.
        return getInstallerPackageName()?.let { it in GOOGLE_PLAY_INSTALLERS } == true
    }

    fun prepareTokenProvider(cloudProjectNumber: Long) {
        // Non-positive project numbers are ignored, and only a provider already stored stops a new
        // prepare request.
        if (cloudProjectNumber <= 0L || tokenProvider != null) return

        integrityManager.prepareIntegrityToken(
            StandardIntegrityManager.PrepareIntegrityTokenRequest.builder()
                .setCloudProjectNumber(cloudProjectNumber)
                .build(),
        ).addOnSuccessListener { provider ->
            tokenProvider = provider
            Log.d(TAG, "Play Integrity token provider prepared")
        }.addOnFailureListener { error ->
            Log.w(TAG, "Play Integrity token provider prepare failed", error)
        }
    }

    fun requestIntegrityToken(
        requestHash: String,
        onSuccess: (String) -> Unit,
        onFailure: (Exception) -> Unit,
    ) {
        // The field is read once, so the null check and the request use the same provider.
        val provider = tokenProvider
        if (provider == null) {
            onFailure(IllegalStateException("Play Integrity token provider is not prepared"))
            return
        }

        provider.request(
            StandardIntegrityManager.StandardIntegrityTokenRequest.builder()
                .setRequestHash(requestHash)
                .build(),
        ).addOnSuccessListener { response ->
            onSuccess(response.token())
        }.addOnFailureListener { error ->
            onFailure(error)
        }
    }

    companion object {
        private const val TAG = "PlayIntegrity"
        private val GOOGLE_PLAY_INSTALLERS = setOf(
            "com.android.vending",
            "com.google.android.feedback",
        )

        @Volatile
        private var instance: PlayIntegrityManager? = null

        @JvmStatic
        fun getInstance(context: Context): PlayIntegrityManager = instance ?: synchronized(this) {
            instance ?: PlayIntegrityManager(context).also { instance = it }
        }
    }
}
