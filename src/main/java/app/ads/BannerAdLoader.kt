/*
 * Loads a banner by wrapping the request's view `adRequest.k` in a new `hr2` container and
 * returning it, wrapped in `bl`, as a `BannerAdSuccess`. It throws at once if `gt0.b` is set, and
 * the SDK context must be available before any view work starts.
 */
package app.ads

import ads_mobile_sdk.bl
import ads_mobile_sdk.fb0
import ads_mobile_sdk.gt0
import ads_mobile_sdk.hr2
import ads_mobile_sdk.ya1

import android.content.Context
import android.os.Looper

import com.google.android.libraries.ads.mobile.sdk.banner.AdSize
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdLoadResult

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

class BannerAdLoader {
    suspend fun loadBannerAd(adRequest: ya1): NativeAdLoadResult {
        if (gt0.b) {
            throw IllegalStateException("The Google Mobile Ads SDK is stopped. Please call MobileAds.initialize again.")
        }
        // The initialization message goes to `gt0.a.a`, and the result is cast to `fb0`. The value
        // held in its `w` field becomes the coroutine context used off the main thread.
        val uiContext = (gt0.a.a("MobileAds.initialize must be called before using the Google Mobile Ads SDK.") as fb0).w.get() as CoroutineContext
        // Build the container right away on the main thread, otherwise switch to the SDK's context first.
        val adContainer = if (Looper.getMainLooper() == Looper.myLooper()) {
            val adSize: AdSize = adRequest.k()
            val context: Context = adRequest.k.context
            // Both branches do the same work: the container is sized by `adRequest.k()`, takes the
            // view's own context, and then receives the view as a child.
            hr2(context, adSize).apply {
                addView(adRequest.k)
            }
        } else {
            withContext(uiContext) {
                hr2(adRequest.k.context, adRequest.k()).apply {
                    addView(adRequest.k)
                }
            }
        }
        return NativeAdLoadResult.BannerAdSuccess(bl(adRequest, adContainer))
    }
}
