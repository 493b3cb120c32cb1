package com.calbedor.filerecovery.datarecovery.ui.common

import android.view.View
import android.view.ViewGroup
import com.calbedor.filerecovery.datarecovery.App
import com.calbedor.filerecovery.datarecovery.ui.BaseActivity
import ads.AdPlacement
import ads.AdResponses

/**
 * Loads banner / native ads into slot containers.
 *
 * For VIP members the slot is hidden.  Otherwise the ad response for the
 * placement is polled every 500 ms (up to 20 retries, as long as the slot is
 * still attached to a window) until it is available and the ad is shown.
 */
object AdSlotLoader {

    @JvmStatic
    fun showBanner(activity: BaseActivity, slot: ViewGroup, type: AdPlacement) {
        // VIP members never start polling; the slot is simply hidden.
        if (App.isVipMember2()) { slot.visibility = View.GONE; return }
        scheduleRetry(slot) { loadBanner(type, activity, slot) }
    }

    @JvmStatic
    fun showNative(
        activity: BaseActivity,
        slot: ViewGroup,
        content: ViewGroup,
        type: AdPlacement,
        showMediaView: Boolean = true
    ) {
        if (App.isVipMember2()) { slot.visibility = View.GONE; return }
        scheduleRetry(slot) { loadNative(type, activity, content, slot, showMediaView) }
    }

    private fun loadBanner(type: AdPlacement, activity: BaseActivity, group: ViewGroup): Boolean {
        // A null response means the ad isn't ready yet; returning false schedules another attempt.
        val json = AdResponses.banner(type) ?: return false
        activity.showBannerAdsWithContainerV2(group, group, json, false)
        return true
    }

    private fun loadNative(
        type: AdPlacement,
        activity: BaseActivity,
        content: ViewGroup,
        slot: ViewGroup,
        showMediaView: Boolean
    ): Boolean {
        val json = AdResponses.nativeAd(type) ?: return false
        activity.showNativeAd(content, slot, json, showMediaView)
        return true
    }

    /**
     * The first check runs synchronously. With retries = 20 there are at most 21 checks spread
     * over about 10 s (20 × 500 ms).
     */
    private fun scheduleRetry(view: View, retries: Int = 20, check: () -> Boolean) {
        if (check()) return
        if (retries <= 0) return
        view.postDelayed({ retryCheck(view, retries, check) }, 500L)
    }

    private fun retryCheck(view: View, retries: Int, check: () -> Boolean) {
        // Polling stops once the slot leaves the window. It also stops if the slot isn't attached
        // yet when the first retry fires.
        if (!view.isAttachedToWindow) return
        scheduleRetry(view, retries - 1, check)
    }
}
