/*
 * Gives a set of static-style banner calls that hand the real work to the BannerAdManager
 * singleton. It also holds one pure calculation of a placeholder height and two helpers that turn
 * a view id into readable text. The many loadAds and loadAndShowAd overloads differ only in how
 * many of their arguments reach BannerAdManager: longer overloads forward more of them, and the
 * shorter loadAndShowAd forms pass false for the visibility check. The preload show calls first
 * ask AdsManager whether configured ads may be requested, and only then touch the cached banner.
 * No state is kept here, so the calls can be made in any order.
 */
package com.galtano.bqsdk.admob

import android.app.Activity
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.DefaultLifecycleObserver
import com.galtano.bqsdk.admob.v2.AdsManager
import com.google.android.libraries.ads.mobile.sdk.banner.AdSize

/**
 * Banner ad entry points that delegate to [BannerAdManager].
 */
object BannerAdManagerMulti : DefaultLifecycleObserver {

    /**
     * Returns a pixel height for a placeholder shown while a banner loads. It takes the first
     * answer from three sources in order: a caller-given height in the adaptive-fallback case, the
     * height the ads SDK reports for an anchored adaptive banner of the container's width, or a
     * fixed 100 or 60 dp.
     */
    fun getShimmerHeightPx(
        activity: Activity,
        container: ViewGroup,
        isCollapsibleStyle: Boolean,
        isCollapsibleAdaptiveFallback: Boolean,
        displayHeightPx: Int,
    ): Int {
        val metrics = activity.resources.displayMetrics
        val density = metrics.density
        // Half of the screen height in dp caps the requested height.
        val maxHeightDp = (metrics.heightPixels / density / 2f).toInt().coerceAtLeast(1)
        // Worked example: heightPixels 1600 at density 2 gives maxHeightDp 400. A displayHeightPx
        // of 50 stays 50 after clamping to 1..400 and becomes 100, while 0 is raised to 1 and
        // becomes 2.
        if (isCollapsibleAdaptiveFallback) {
            return (displayHeightPx.coerceAtLeast(1).coerceAtMost(maxHeightDp).toFloat() * density).toInt()
        }

        // This is the width inside the padding. A container not yet laid out has width 0, which is
        // not positive and becomes null, so the next line uses the full screen width instead.
        val containerWidth = (container.width - container.paddingLeft - container.paddingRight).takeIf { it > 0 }
        // Example: a screen width of 1080 px at density 2.625 gives 411 dp. The floor of 1 keeps a
        // zero width from ever reaching the SDK.
        val widthDp = ((containerWidth ?: metrics.widthPixels) / density).toInt().coerceAtLeast(1)
        // The collapsible style asks for the larger anchored size, and other styles ask for the
        // size suited to the current orientation.
        val adSize = if (isCollapsibleStyle) {
            AdSize.getLargeAnchoredAdaptiveBannerAdSize(activity, widthDp)
        } else {
            AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, widthDp)
        }
        // A size the SDK cannot resolve to a positive height is treated as no answer and falls
        // through to the fixed default.
        val heightPx = adSize.getHeightInPixels(activity).takeIf { it > 0 }
        if (heightPx != null) {
            return heightPx
        }
        // The fixed fallback is in dp and is converted to pixels, so 60 dp at density 3 gives 180
        // px.
        return ((if (isCollapsibleStyle) 100f else 60f) * density).toInt()
    }

    fun loadAds(
        activity: Activity,
        container: ViewGroup,
        adUnitId: String,
        isCollapsible: Boolean,
        isSmartBanner: Boolean,
        delayInMillis: Int
    ) {
        BannerAdManager.getInstance().loadAds(activity, adUnitId, isCollapsible, isSmartBanner, delayInMillis)
    }

    /**
     * Same as the load above, with forcePreload passed through; its effect is decided inside
     * BannerAdManager.
     */
    fun loadAds(
        activity: Activity,
        adUnitId: String,
        isCollapsible: Boolean,
        isSmartBanner: Boolean,
        delayInMillis: Int,
        forcePreload: Boolean
    ) {
        BannerAdManager.getInstance().loadAds(activity, adUnitId, isCollapsible, isSmartBanner, delayInMillis, forcePreload)
    }

    fun loadAds(
        activity: Activity,
        adUnitId: String,
        isCollapsible: Boolean,
        isSmartBanner: Boolean,
        delayInMillis: Int,
        forcePreload: Boolean,
        isWaitCreateViewFinish: Boolean
    ) {
        BannerAdManager.getInstance().loadAds(activity, adUnitId, isCollapsible, isSmartBanner, delayInMillis, forcePreload, isWaitCreateViewFinish)
    }

    /**
     * Loads and shows a banner in the container through BannerAdManager, passing on the minimum
     * container height and false for the visibility check.
     */
    fun loadAndShowAd(
        activity: Activity,
        container: ViewGroup,
        adUnitId: String,
        isCollapsible: Boolean,
        isSmartBanner: Boolean,
        delayInMillis: Int,
        minContainerHeight: Int = 0,
        isShowLoadingView: Boolean = false,
        isHideVisibility: Boolean = true,
        isHandleRating: Boolean = true,
        isPrintLog: Boolean = true
    ) {
        BannerAdManager.getInstance().loadAndShowAd(activity, adUnitId, container, isCollapsible, isSmartBanner, delayInMillis, minContainerHeight, false)
    }

    fun loadAndShowAd(
        activity: Activity,
        container: ViewGroup,
        adUnitId: String,
        isCollapsible: Boolean,
        isSmartBanner: Boolean,
        delayInMillis: Int,
        minContainerHeight: Int,
        isShowLoadingView: Boolean,
        isHideVisibility: Boolean,
        isHandleRating: Boolean,
        logTag: String,
        setContentView: Boolean,
        autoLayoutParams: Boolean
    ) {
        BannerAdManager.getInstance().loadAndShowAd(activity, adUnitId, container, isCollapsible, isSmartBanner, delayInMillis, minContainerHeight, false)
    }

    fun loadAndShowAd(
        activity: Activity,
        container: ViewGroup,
        adUnitId: String,
        isCollapsible: Boolean,
        isSmartBanner: Boolean,
        delayInMillis: Int,
        minContainerHeight: Int,
        isShowLoadingView: Boolean,
        isHideVisibility: Boolean,
        isHandleRating: Boolean,
        logTag: String,
        setContentView: Boolean,
        autoLayoutParams: Boolean,
        isCheckVisibility: Boolean
    ) {
        // First overload that passes the caller's visibility-check flag through rather than false.
        BannerAdManager.getInstance().loadAndShowAd(activity, adUnitId, container, isCollapsible, isSmartBanner, delayInMillis, minContainerHeight, isCheckVisibility)
    }

    fun loadAndShowAd(
        activity: Activity,
        container: ViewGroup,
        adUnitId: String,
        isCollapsible: Boolean,
        isSmartBanner: Boolean,
        delayInMillis: Int,
        minContainerHeight: Int,
        isShowLoadingView: Boolean,
        isHideVisibility: Boolean,
        isHandleRating: Boolean,
        logTag: String,
        setContentView: Boolean,
        autoLayoutParams: Boolean,
        isCheckVisibility: Boolean,
        isWaitCreateViewFinish: Boolean
    ) {
        // Adds isWaitCreateViewFinish to what the previous overload forwards.
        BannerAdManager.getInstance().loadAndShowAd(activity, adUnitId, container, isCollapsible, isSmartBanner, delayInMillis, minContainerHeight, isCheckVisibility, isWaitCreateViewFinish)
    }

    fun loadAndShowAd(
        activity: Activity,
        container: ViewGroup,
        adUnitId: String,
        isCollapsible: Boolean,
        isSmartBanner: Boolean,
        delayInMillis: Int,
        minContainerHeight: Int,
        isShowLoadingView: Boolean,
        isHideVisibility: Boolean,
        isHandleRating: Boolean,
        logTag: String,
        setContentView: Boolean,
        autoLayoutParams: Boolean,
        isCheckVisibility: Boolean,
        isWaitCreateViewFinish: Boolean,
        timeoutMs: Long
    ) {
        // Adds timeoutMs to what the previous overload forwards.
        BannerAdManager.getInstance().loadAndShowAd(activity, adUnitId, container, isCollapsible, isSmartBanner, delayInMillis, minContainerHeight, isCheckVisibility, isWaitCreateViewFinish, timeoutMs)
    }

    fun showBannerPreload(
        container: ViewGroup,
        adUnitId: String,
        isShowLoadingView: Boolean = true,
        isHideVisibility: Boolean = true,
        isPrintLog: Boolean = true,
        logTag: String = "BQBanner"
    ): Boolean {
        // When AdsManager reports that configured ads cannot be requested, returns false without
        // touching any cached banner. Otherwise the result is whatever showCachedBanner reports.
        return if (!AdsManager.getInstance().canRequestConfiguredAds()) {
            false
        } else {
            BannerAdManager.getInstance().showCachedBanner(container, adUnitId)
        }
    }

    fun showBannerPreload(
        container: ViewGroup,
        adUnitId: String,
        isShowLoadingView: Boolean,
        isHideVisibility: Boolean,
        isPrintLog: Boolean,
        logTag: String,
        isCheckVisibility: Boolean,
        isWaitCreateViewFinish: Boolean,
        visibleAtPercentage: Int,
        visiblePixelsAtLeast: Int,
        checkVisibilityTreeObserver: Boolean,
        callPostDelayed: Boolean
    ): Boolean {
        return if (!AdsManager.getInstance().canRequestConfiguredAds()) {
            false
        } else {
            // Passes the visibility thresholds and scheduling flags through unchanged; their
            // meaning is settled inside BannerAdManager.
            BannerAdManager.getInstance().showCachedBanner(container, adUnitId, isCheckVisibility, isWaitCreateViewFinish, visibleAtPercentage, visiblePixelsAtLeast, checkVisibilityTreeObserver, callPostDelayed)
        }
    }

    /**
     * Asks BannerAdManager to release what it holds for this one ad unit id.
     */
    fun destroy(adUnitId: String) {
        BannerAdManager.getInstance().destroy(adUnitId)
    }

    fun destroyAll() {
        BannerAdManager.getInstance().destroyAll()
    }

    fun dumpCacheState(logTag: String = "BQBanner") {
    }

    /**
     * Follows the same rules as idName, so a null group gives "null".
     */
    fun vgName(vg: ViewGroup?): String = idName(vg)
    /**
     * An id with no resource entry, such as View.NO_ID, yields the number itself. A null view or
     * null resources yields "null".
     */
    fun idName(v: View?): String = try {
        v?.resources?.getResourceEntryName(v.id) ?: "null"
    } catch (e: Resources.NotFoundException) {
        v?.id.toString()
    }
}
