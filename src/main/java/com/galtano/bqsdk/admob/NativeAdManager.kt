package com.galtano.bqsdk.admob

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.galtano.bqsdk.R
import com.galtano.bqsdk.admob.v2.AdsManager
import com.galtano.bqsdk.membership.NativeStyle
import com.google.android.libraries.ads.mobile.sdk.common.AdChoicesPlacement
import com.google.android.libraries.ads.mobile.sdk.nativead.MediaView
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdLoader
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdRequest
import com.google.android.gms.ads.nativead.NativeAdView as NativeLayout
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView as NativeAdHost

/**
 * Loads GMA Next native ads, keeps one per ad unit in a cache and shows them in the SDK's native
 * layouts. A layout (root [NativeLayout], asset views ad_headline, ad_body, ad_call_to_action,
 * ad_app_icon, ad_media) is filled from the ad and wrapped in a GMA Next native ad view, which is
 * put into the slot. Loads for the same unit share one request; waiters are told in [LoadCallback].
 * An ad is destroyed once it is neither cached nor shown ([releaseIfUnused]).
 */
object NativeAdManager {

    enum class NativeReloadPolicy {
        /** A cached ad is shown again until it has been seen for the slot's reload time; then a new one is loaded. */
        TTL_REUSE_WITHIN,

        /** The cached ad is always shown at once; once seen for the reload time, the next one loads behind it. */
        COOLDOWN_RELOAD_AFTER,
    }

    /** A loaded ad in the cache, with the time it was first seen (0 until its impression). */
    internal class CachedNative(val ad: NativeAd, val placement: AdChoicesPlacement) {
        val loadedAtMs: Long = SystemClock.elapsedRealtime()
        var impressionAtMs: Long = 0L
    }

    /** A cached ad is used for at most an hour after loading. */
    private const val CACHE_TTL_MS = 60 * 60 * 1000L

    internal val main = Handler(Looper.getMainLooper())
    internal val loading = mutableSetOf<String>()
    internal val waiting = mutableMapOf<String, MutableList<Pair<(NativeAd) -> Unit, (String?) -> Unit>>>()
    internal val cache = mutableMapOf<String, CachedNative>()
    internal val adHosts = mutableMapOf<NativeAd, MutableSet<View>>()
    internal var fullNativeDialog: Dialog? = null

    /** Preloads an ad for the unit into the cache, unless one is cached or ads may not be requested. */
    @JvmStatic
    fun loadAd(context: Context, adUnitId: String?) {
        if (adUnitId.isNullOrBlank() || getNativeAvailable(adUnitId)) return
        if (!AdsManager.getInstance().canRequestConfiguredAds()) return
        request(context, adUnitId, AdChoicesPlacement.TOP_RIGHT, {}, {})
    }

    @JvmStatic
    fun getCachedNative(adUnitId: String): NativeAd? = freshEntry(adUnitId)?.ad

    @JvmStatic
    fun getNativeAvailable(adUnitId: String): Boolean = freshEntry(adUnitId) != null

    fun canShowAd(adUnitId: String): Boolean = getNativeAvailable(adUnitId)

    /** True for a cached ad not seen yet, or first seen less than [minShowSeconds] ago. */
    fun canShowAdWithMinTime(adUnitId: String, minShowSeconds: Long): Boolean {
        val entry = freshEntry(adUnitId) ?: return false
        return entry.impressionAtMs == 0L ||
            SystemClock.elapsedRealtime() - entry.impressionAtMs < minShowSeconds * 1000L
    }

    @JvmStatic
    fun loadAndShowAd(
        context: Context,
        style: NativeStyle,
        adUnitId: String?,
        adView: NativeLayout,
        adBinding: ViewGroup,
        timeReload: Long,
    ) {
        loadAndShowAdAdsChoice(context, adUnitId, style, adView, adBinding, timeReload, 1, false, false)
    }

    @JvmStatic
    fun loadAndShowAdAdsChoice(
        context: Context,
        adUnitId: String?,
        style: NativeStyle,
        adView: NativeLayout,
        adBinding: ViewGroup,
        timeReload: Long,
        adChoicesPos: Int,
        isSmart: Boolean,
        hiRes: Boolean,
    ) {
        loadAndShowAdAdsChoiceV2(
            context, adUnitId, style, adView, adBinding, timeReload, adChoicesPos, isSmart, adBinding,
            NativeReloadPolicy.TTL_REUSE_WITHIN, hiRes,
        )
    }

    /**
     * Shows an ad of the unit in [adBinding] (inside [container]): the cached one as [policy] allows,
     * otherwise a freshly loaded one. When nothing can be shown, both views are hidden. [style],
     * [isSmart] and [hiRes] are carried by [adView], the layout the caller chose for them.
     */
    @JvmStatic
    fun loadAndShowAdAdsChoiceV2(
        context: Context,
        adUnitId: String?,
        style: NativeStyle,
        adView: NativeLayout,
        adBinding: ViewGroup,
        timeReload: Long,
        adChoicesPos: Int,
        isSmart: Boolean,
        container: ViewGroup,
        policy: NativeReloadPolicy,
        hiRes: Boolean,
    ) {
        if (adUnitId.isNullOrBlank()) {
            hideIfEmpty(adBinding, container)
            return
        }
        val placement = placementFor(adChoicesPos)
        val entry = freshEntry(adUnitId)
        if (entry != null) {
            val seenMs = if (entry.impressionAtMs == 0L) 0L else SystemClock.elapsedRealtime() - entry.impressionAtMs
            val reloadDue = timeReload > 0 && seenMs >= timeReload * 1000L
            when (policy) {
                NativeReloadPolicy.TTL_REUSE_WITHIN -> if (!reloadDue) {
                    render(entry.ad, adView, adBinding, container)
                    return
                }
                NativeReloadPolicy.COOLDOWN_RELOAD_AFTER -> {
                    render(entry.ad, adView, adBinding, container)
                    if (reloadDue) request(context, adUnitId, placement, {}, {})
                    return
                }
            }
        }
        request(context, adUnitId, placement,
            { ad -> render(ad, adView, adBinding, container) },
            { hideIfEmpty(adBinding, container) })
    }

    /** Destroys the ad unless it is still cached or shown somewhere. */
    internal fun releaseIfUnused(ad: NativeAd) {
        if (cache.values.any { it.ad === ad }) return
        if (!adHosts[ad].isNullOrEmpty()) return
        adHosts.remove(ad)
        ad.destroy()
    }

    internal fun playVideo(ad: NativeAd) {
        val content = ad.mediaContent
        if (!content.hasVideoContent) return
        val controller = content.videoController
        controller.setVideoLifecycleCallbacks(VideoEndCallback(ad, controller))
        controller.play()
    }

    internal fun hostActivity(view: View): Activity? {
        var context = view.context
        while (context is ContextWrapper) {
            if (context is Activity) return context
            context = context.baseContext
        }
        return null
    }

    private fun freshEntry(adUnitId: String): CachedNative? =
        cache[adUnitId]?.takeIf { SystemClock.elapsedRealtime() - it.loadedAtMs < CACHE_TTL_MS }

    /** AdChoices corner as numbered by the config: 0 top left, 1 top right, 2 bottom right, 3 bottom left. */
    private fun placementFor(position: Int): AdChoicesPlacement = when (position) {
        0 -> AdChoicesPlacement.TOP_LEFT
        2 -> AdChoicesPlacement.BOTTOM_RIGHT
        3 -> AdChoicesPlacement.BOTTOM_LEFT
        else -> AdChoicesPlacement.TOP_RIGHT
    }

    private fun request(
        context: Context,
        adUnitId: String,
        placement: AdChoicesPlacement,
        onLoaded: (NativeAd) -> Unit,
        onFailed: (String?) -> Unit,
    ) {
        waiting.getOrPut(adUnitId) { mutableListOf() }.add(onLoaded to onFailed)
        // One request per unit at a time; later callers only wait for it.
        if (!loading.add(adUnitId)) return
        GmaNextRuntime.whenReady(context, {
            val requestId = GmaNextRuntime.adUnitId(context, adUnitId, GmaNextRuntime.Format.NATIVE)
            NativeAdLoader.load(
                NativeAdRequest.Builder(requestId).setAdChoicesPlacement(placement).build(),
                LoadCallback(adUnitId, placement),
            )
        }, { error ->
            main.post {
                loading.remove(adUnitId)
                waiting.remove(adUnitId).orEmpty().forEach { it.second(error.message) }
            }
        })
    }

    private fun render(ad: NativeAd, adView: NativeLayout, adBinding: ViewGroup, container: ViewGroup) {
        val activity = hostActivity(adBinding)
        if (activity != null && (activity.isFinishing || activity.isDestroyed)) return
        fill(adView, ad)
        (adView.parent as? ViewGroup)?.removeView(adView)
        val host = NativeAdHost(adBinding.context)
        host.addView(adView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT))
        host.setHeadlineView(adView.findViewById(R.id.ad_headline))
        host.setBodyView(adView.findViewById(R.id.ad_body))
        host.setCallToActionView(adView.findViewById(R.id.ad_call_to_action))
        host.setIconView(adView.findViewById(R.id.ad_app_icon))
        val media = adView.findViewById<View>(R.id.ad_media) as? MediaView
        // The slot's previous content (shimmer or an earlier ad) goes; an earlier ad is released
        // by its RenderAttachListener once detached.
        adBinding.removeAllViews()
        adBinding.addView(host, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        adBinding.visibility = View.VISIBLE
        container.visibility = View.VISIBLE
        adHosts.getOrPut(ad) { mutableSetOf() }.add(host)
        host.addOnAttachStateChangeListener(RenderAttachListener(media, ad))
        host.registerNativeAd(ad, media)
        if (media != null && host.isAttachedToWindow) playVideo(ad)
    }

    /** Puts the ad's assets into the layout; an asset the ad lacks is hidden. */
    private fun fill(adView: NativeLayout, ad: NativeAd) {
        adView.findViewById<TextView>(R.id.ad_headline)?.showText(ad.headline)
        adView.findViewById<TextView>(R.id.ad_body)?.showText(ad.body)
        adView.findViewById<TextView>(R.id.ad_call_to_action)?.showText(ad.callToAction)
        adView.findViewById<ImageView>(R.id.ad_app_icon)?.let { icon ->
            val drawable = ad.icon?.drawable
            icon.setImageDrawable(drawable)
            icon.visibility = if (drawable == null) View.GONE else View.VISIBLE
        }
    }

    private fun TextView.showText(value: String?) {
        text = value.orEmpty()
        visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /** Hides the slot when it shows no ad (only a shimmer or nothing). */
    private fun hideIfEmpty(adBinding: ViewGroup, container: ViewGroup) {
        val showsAd = (0 until adBinding.childCount).any { adBinding.getChildAt(it) is NativeAdHost }
        if (showsAd) return
        adBinding.removeAllViews()
        adBinding.visibility = View.GONE
        container.visibility = View.GONE
    }
}
