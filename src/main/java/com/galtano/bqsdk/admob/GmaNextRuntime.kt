/*
 * Starts the GMA Next mobile ads SDK one attempt at a time, runs callers' code once it is ready,
 * and maps ad unit ids for development builds. whenReady moves every call onto the main thread,
 * queues the caller's pair of callbacks, and starts a single initialization on a background
 * thread. finishInitialization, also run on the main thread, drains the queue with either success
 * or failure. Because initializing, initialized and pendingReady are read and written only on the
 * main thread, they need no locking. After a failure both flags are false, so the next whenReady
 * tries again.
 */
package com.galtano.bqsdk.admob

import android.content.Context
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.google.android.libraries.ads.mobile.sdk.MobileAds
import com.google.android.libraries.ads.mobile.sdk.initialization.InitializationConfig
import java.util.concurrent.Executors

/**
 * Initializes the GMA Next SDK once and queues callbacks until it is ready.
 */
object GmaNextRuntime {

    enum class Format {
        APP_OPEN,
        INTERSTITIAL,
        REWARDED,
        BANNER,
        NATIVE,
    }

    private val mainHandler = Handler(Looper.getMainLooper())
    private val workerExecutor = Executors.newSingleThreadExecutor()
    /**
     * Each entry pairs a success callback with its failure callback. The list fills while
     * initialization runs and is emptied by finishInitialization.
     */
    private val pendingReady = mutableListOf<Pair<() -> Unit, (Throwable) -> Unit>>()

    private var initializing = false
    private var initialized = false

    @JvmOverloads
    fun whenReady(
        context: Context,
        onReady: () -> Unit,
        onFailure: (Throwable) -> Unit = {},
    ) {
        // Calls from other threads are re-posted to the main looper, so the shared state below is
        // used from one thread only.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post { whenReady(context, onReady, onFailure) }
            return
        }

        if (initialized) {
            onReady()
            return
        }

        pendingReady += onReady to onFailure
        // A caller arriving while initialization is running only waits in the queue; no second SDK
        // start is made.
        if (initializing) {
            return
        }
        initializing = true
        val applicationContext = context.applicationContext

        // The manifest lookup and the SDK start run off the main thread. A missing application id
        // or a package lookup error lands in the catch and is reported as a failure.
        workerExecutor.execute {
            try {
                val metaData = applicationContext.packageManager
                    .getApplicationInfo(applicationContext.packageName, PackageManager.GET_META_DATA)
                    .metaData
                val applicationId = metaData?.getString("com.google.android.gms.ads.APPLICATION_ID")
                    ?: throw IllegalStateException("AdMob application ID missing from AndroidManifest.xml")
                // The completion callback is posted back to the main thread before any shared
                // state changes.
                MobileAds.initialize(
                    applicationContext,
                    InitializationConfig.Builder(applicationId)
                        .setNativeValidatorDisabled()
                        .build(),
                ) { mainHandler.post { finishInitialization(null) } }
            } catch (throwable: Throwable) {
                mainHandler.post { finishInitialization(throwable) }
            }
        }
    }

    /**
     * Google's sample test ad unit IDs replace the configured ID in packages
     * whose name ends with ".dev".
     */
    fun adUnitId(context: Context, configuredId: String, format: Format): String =
        if (!context.packageName.endsWith(".dev")) {
            configuredId
        } else {
            when (format) {
                Format.APP_OPEN -> "ca-app-pub-3940256099942544/9257395921"
                Format.INTERSTITIAL -> "ca-app-pub-3940256099942544/1033173712"
                Format.REWARDED -> "ca-app-pub-3940256099942544/5224354917"
                Format.BANNER -> "ca-app-pub-3940256099942544/9214589741"
                Format.NATIVE -> "ca-app-pub-3940256099942544/2247696110"
            }
        }

    private fun finishInitialization(throwable: Throwable?) {
        // Ignores a completion that arrives when no initialization is running.
        if (!initializing) {
            return
        }
        initializing = false
        initialized = throwable == null
        if (initialized) {
            Log.i("GmaNextRuntime", "SDK and adapters initialized")
        } else {
            Log.e("GmaNextRuntime", "SDK initialization failed", throwable)
        }

        // The queue is copied and cleared before the callbacks run. A callback that calls
        // whenReady again therefore either runs at once after success or starts a fresh attempt
        // after failure, without being run twice from this list.
        val listeners = pendingReady.toList()
        pendingReady.clear()
        if (initialized) {
            listeners.forEach { (onReady, _) -> onReady() }
        } else {
            // Failure here means the throwable was not null, so the fallback exception only
            // satisfies the non-null parameter type.
            listeners.forEach { (_, onFailure) ->
                onFailure(throwable ?: IllegalStateException("GMA Next initialization failed"))
            }
        }
    }
}
