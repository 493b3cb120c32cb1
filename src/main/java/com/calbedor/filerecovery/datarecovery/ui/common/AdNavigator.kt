package com.calbedor.filerecovery.datarecovery.ui.common

import android.content.Intent
import com.galtano.bqsdk.admob.v2.FullScreenContentListener
import com.galtano.bqsdk.membership.MemberShipResponse
import com.calbedor.filerecovery.datarecovery.App
import com.calbedor.filerecovery.datarecovery.ui.BaseActivity
import com.google.android.gms.ads.AdError
import ads.AdEvent
import kotlin.jvm.internal.Ref
import java.util.WeakHashMap

/**
 * Shared ad-then-navigate flow. Closes over the host [BaseActivity] (which owns
 * the ad slot) plus a "done" latch so that, whichever ad callback fires, the
 * action runs exactly once.
 */
object AdNavigator {

    /**
     * Activities with an ad-then-navigate flow in progress; a second flow started
     * for the same activity while one is pending is dropped.
     */
    private val pendingActivities = WeakHashMap<BaseActivity, Boolean>()

    private fun continueAction(done: Ref.BooleanRef, activity: BaseActivity, action: () -> Unit) {
        runOnce(done, activity, action)
    }

    private fun launchAndFinish(activity: BaseActivity, intent: Intent) {
        activity.startActivity(intent)
        activity.finish()
    }

    /** Run [action] at most once for [done] (several ad callbacks may fire). */
    private fun runOnce(done: Ref.BooleanRef, activity: BaseActivity, action: () -> Unit) {
        // Several listener callbacks can fire for one ad; the first flips the latch and later ones
        // return here.
        if (done.element) return
        done.element = true
        // Cleared before the finishing check so that a flow whose activity has closed still frees
        // its pending slot.
        pendingActivities.remove(activity)
        // The activity may have closed while the ad was showing; then the action is skipped.
        if (activity.isFinishing || activity.isDestroyed) return
        action()
    }

    /** Intern ad (if due) then start [next] and finish [activity]. */
    fun navigate(activity: BaseActivity, type: AdEvent, next: Intent, countInter: Boolean) {
        showAdThen(activity, type, countInter) { launchAndFinish(activity, next) }
    }

    /**
     * Shows an intern ad via [BaseActivity.showIntern] when [countInter] is set,
     * the user is not a VIP member and the ad config for [type] enables it;
     * otherwise runs [action] immediately. The action runs exactly once via
     * runOnce(done).
     */
    fun showAdThen(activity: BaseActivity, type: AdEvent, countInter: Boolean, action: () -> Unit) {
        if (activity.isFinishing || activity.isDestroyed) return
        // A flow already pending for this activity wins; this call is dropped, and its action
        // never runs.
        if (pendingActivities[activity] == true) return
        pendingActivities[activity] = true

        // One fresh latch per flow, shared by every callback of that ad.
        val done = Ref.BooleanRef()

        // The intern config is keyed by the event's ad key.
        val internResponse = MemberShipResponse.getInstance().getInternAdsResponse(type.key)
        // Any of these skips the ad: counting off, VIP member, no config for this key, or config
        // not shown.
        if (!countInter || App.isVipMember2() || internResponse == null || !internResponse.isShow) {
            runOnce(done, activity, action); return
        }
        activity.showIntern(AdDismissListener(done, activity, action), internResponse.timeShow)
    }

    private class AdDismissListener(
        private val done: Ref.BooleanRef,
        private val activity: BaseActivity,
        private val action: () -> Unit
    ) : FullScreenContentListener {
        override fun onAdFailedToShowFullScreenContent(adError: AdError) { continueAction(done, activity, action) }
        override fun onFailedToLoad() { continueAction(done, activity, action) }
        override fun onNavigateToNextScreen() { continueAction(done, activity, action) }
    }
}
