package com.calbedor.filerecovery.datarecovery.ui.common

import com.galtano.bqsdk.constants.BConstants
import com.galtano.bqsdk.membership.IAPBtnListener
import com.galtano.bqsdk.membership.MemberShipIAPResponse
import com.galtano.bqsdk.membership.MemberShipResponse
import com.galtano.bqsdk.type.ToastType
import com.galtano.bqsdk.utils.Common
import com.calbedor.filerecovery.datarecovery.App
import com.calbedor.filerecovery.datarecovery.R
import com.calbedor.filerecovery.datarecovery.ui.BaseActivity
import premium.FeatureType

/**
 * Object that handles premium billing resolution for the app.
 *
 * It resolves which billing screen to launch for a given feature/product ID,
 * launches the billing flow via [BaseActivity.showBilling], and runs
 * premium-gated actions through the IAP configuration.
 */
object BillingHelper {

    private const val DEFAULT_SCREEN = "billing_premium_screen"

    /**
     * Resolves the billing/IAP screen name to use for [productId].
     *
     * Looks up the [MemberShipIAPResponse] for the given product in the
     * IAP config; if one is found and it specifies a non-blank `billingScreen`,
     * that screen name is returned.
     *
     * Falls back to the app's default billing screen
     * ([DEFAULT_SCREEN]) when:
     * - [productId] is null,
     * - no IAP response exists for the ID,
     * - or the response's `billingScreen` is null or blank.
     */
    @JvmStatic
    fun billingScreenFor(productId: String?): String {
        // A null productId skips the IAP lookup entirely.
        val res = productId?.let { MemberShipResponse.getInstance().getIAPResponse(BConstants.IAP_CONFIG, it) }
        // Whitespace-only screen names fall back to DEFAULT_SCREEN too.
        return res?.billingScreen?.takeUnless { it.isBlank() }
            ?: DEFAULT_SCREEN
    }

    /**
     * Shows the billing/paywall screen for [type] on [activity].
     *
     * Does nothing when [ClickDebouncer.isRapidClick] reports a rapid click.
     * Delegates to [BaseActivity.showBilling] using the resolved screen name
     * from [billingScreenFor] and the product's ID.
     */
    @JvmStatic
    fun showBilling(activity: BaseActivity, type: FeatureType) {
        // A rapid click is dropped silently, and no billing screen opens.
        if (ClickDebouncer.isRapidClick()) return
        activity.showBilling(billingScreenFor(type.id), type.id)
    }

    /**
     * Runs [action] as a premium-gated callback, depending on the user's state.
     *
     * Behavior:
     * - If [App.isVipMember2] is true, [action] is invoked immediately with
     *   `granted = false`.
     * - Otherwise, the IAP configuration for [type] is looked up. If no config
     *   exists, [action] is invoked with `granted = false`.
     * - If the config has `freeNumberUse == -1`, [action] is invoked with
     *   `granted = true`.
     * - Otherwise, the premium flow is launched via
     *   [BaseActivity.handButtonPremium]:
     *     - on back, [action] is invoked with `granted = false`;
     *     - when the reward fails to show and [silent] is `true`, [action] is
     *       invoked with `granted = false`; otherwise an error toast is shown.
     *
     * @param activity   host activity used to launch the premium flow and show toasts.
     * @param type       the product/feature being accessed.
     * @param silent     if `true`, a failed reward is reported to [action];
     *                   if `false`, an error toast is shown instead.
     * @param action     callback invoked with the grant result (see above).
     */
    @JvmStatic
    fun runPremiumAction(
        activity: BaseActivity,
        type: FeatureType,
        silent: Boolean = false,
        action: ResultCallback,
    ) {

        // granted = false covers VIP members, a missing config, back, and a silent reward failure
        // alike. The flag alone does not tell these apart.
        if (App.isVipMember2()) {
            action.onResult(false)
            return
        }

        val res = MemberShipResponse.getInstance().getIAPResponse(BConstants.IAP_CONFIG, type.id)
        if (res == null) {
            action.onResult(false)
            return
        }
        // Only exactly -1 grants without launching the premium flow; any other value, including 0,
        // goes through handButtonPremium.
        if (res.freeNumberUse == -1) {
            action.onResult(true)
            return
        }
        // Within this listener, action is only ever called with false.
        activity.handButtonPremium(type.id, object : IAPBtnListener {
            override fun failedBackListener() = action.onResult(false)
            override fun onFailedShowReward() {
                // When silent is false, only the toast appears and action is never invoked for
                // this failure.
                if (silent) action.onResult(false) else Common.toast(activity.getString(R.string.fr_ad_failed), ToastType.ERROR)
            }
        }, type.id)
    }

    /**
     * Callback invoked with the result of a premium action.
     */
    fun interface ResultCallback {
        /** @param granted `true` if the premium gate was granted, `false` otherwise. */
        fun onResult(granted: Boolean)
    }
}
