/*
 * Handles the outcome of one native ad load for an ad unit. On the main handler it clears the
 * unit's loading mark, then either reports the failure or caches the ad, and finally drains the
 * unit's waiting callbacks. Each waiting entry is a pair: its first function receives the loaded
 * ad and its second receives the error message.
 */
package com.galtano.bqsdk.admob

import android.os.SystemClock
import android.util.Log
import com.google.android.libraries.ads.mobile.sdk.common.AdChoicesPlacement
import com.google.android.libraries.ads.mobile.sdk.common.AdValue
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdEventCallback
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdLoaderCallback

internal class LoadCallback(
    private val adUnitId: String,
    private val placement: AdChoicesPlacement
) : NativeAdLoaderCallback {
    override fun onAdFailedToLoad(error: LoadAdError) {
        NativeAdManager.main.post {
            NativeAdManager.loading.remove(adUnitId)
            Log.e("GmaNextNative", "Load failed: ${error.message}")
            GmaNextTracking.logLoadFailed(adUnitId, "native", error)

            // remove takes the whole waiting list at once, so callbacks registered after this
            // point wait for a later load. A unit with no waiters gives a null list, which becomes
            // empty.
            val callbacks = NativeAdManager.waiting.remove(adUnitId).orEmpty()
            callbacks.forEach { it.second(error.message) }
        }
    }

    override fun onNativeAdLoaded(ad: NativeAd) {
        NativeAdManager.main.post {
            NativeAdManager.loading.remove(adUnitId)
            val cached = NativeAdManager.CachedNative(ad, placement)
            ad.adEventCallback = object : NativeAdEventCallback {
                override fun onAdImpression() {
                    NativeAdManager.main.post {
                        // Only the first impression time is kept, and 0 means none has been
                        // recorded yet.
                        if (cached.impressionAtMs == 0L) {
                            cached.impressionAtMs = SystemClock.elapsedRealtime()
                        }
                    }
                }
                override fun onAdPaid(value: AdValue) {
                    GmaNextTracking.logPaid("native", adUnitId, ad, value)
                }
            }
            val old = NativeAdManager.cache.put(adUnitId, cached)
            // An ad replaced in the cache goes to releaseIfUnused rather than being released
            // outright.
            old?.let { NativeAdManager.releaseIfUnused(it.ad) }

            Log.i("GmaNextNative", "Native ad loaded")
            val callbacks = NativeAdManager.waiting.remove(adUnitId).orEmpty()
            callbacks.forEach { it.first(ad) }
        }
    }
}
