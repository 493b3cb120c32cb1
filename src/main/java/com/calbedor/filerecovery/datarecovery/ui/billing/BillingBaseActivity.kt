/*
 * Adds analytics logging, full-screen window setup and a purchase-restore flow to the SDK's
 * billing base activity, for billing screens that extend it. Each subclass is told apart by its
 * runtime simple class name: onStart logs a screen view, and pushEventButton logs button taps.
 * Both map that name to a BillingScreenEvent screen and event pair. startRestore uses the
 * restoring flag to block repeat taps and disables the button until the SDK calls back. It then
 * shows a toast for the outcome, and on success it opens the screen chosen by
 * getIntentMainActivity or finishes.
 */
package com.calbedor.filerecovery.datarecovery.ui.billing

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.galtano.bqsdk.BSDKInstance
import com.galtano.bqsdk.activity.BQBillingBaseActivity
import com.galtano.bqsdk.firebase.DataEvents
import com.galtano.bqsdk.firebase.FirebaseUtils
import com.calbedor.filerecovery.datarecovery.R
import com.calbedor.filerecovery.datarecovery.ui.MainActivity
import com.calbedor.filerecovery.datarecovery.ui.onboarding.GuidelineActivity
import analytics.BillingScreenEvent
import analytics.ButtonEvent

open class BillingBaseActivity : BQBillingBaseActivity() {
    /**
     * True while a restore request is in flight. startRestore sets it, and the restore callback
     * clears it first, so repeated taps start only one request.
     */
    private var restoring = false

    /**
     * Stores the label in the shared static DataEvents field first, then logs the tap through the
     * String overload.
     */
    fun pushEventButton(button: ButtonEvent) {
        DataEvents.LOG_EVENT_PURCHASE_BUTTON_ID =
            button.label
        pushEventButton(button.label)
    }

    fun pushEventButton(label: String) {
        // Matching is by runtime class simple name, so renaming a subclass stops its button
        // events. Any class not listed here logs nothing.
        when (javaClass.simpleName) {
            "BillingPremiumActivity" -> FirebaseUtils.getInstance().logEventSelectButton(
                BillingScreenEvent.BILLING_PREMIUM.screenName,
                BillingScreenEvent.BILLING_PREMIUM.eventName,
                label
            )

            "BillingStandardOpitionActivity" -> FirebaseUtils.getInstance().logEventSelectButton(
                BillingScreenEvent.BILLING_STANDARD_SCREEN_OPTION.screenName,
                BillingScreenEvent.BILLING_STANDARD_SCREEN_OPTION.eventName,
                label
            )

            "SubOffer7DaysActivity" -> FirebaseUtils.getInstance().logEventSelectButton(
                BillingScreenEvent.BILLING_SUB_OFFER_7DAYS.screenName,
                BillingScreenEvent.BILLING_SUB_OFFER_7DAYS.eventName,
                label
            )

            "BillingStandardActivity" -> FirebaseUtils.getInstance().logEventSelectButton(
                BillingScreenEvent.BILLING_STANDARD.screenName,
                BillingScreenEvent.BILLING_STANDARD.eventName,
                label
            )

            else -> {}
        }
    }

    /**
     * Uses the same name-based mapping for screen views, and the early returns make each call log
     * at most one event. BillingStandardYearlyActivity logs the BILLING_STANDARD_SCREEN_OPTION
     * pair, the same as BillingStandardOpitionActivity.
     */
    private fun pushEventScreen(screenName: String) {
        if ("BillingStandardActivity" == screenName) {
            FirebaseUtils.getInstance().logEventScreenView(
                BillingScreenEvent.BILLING_STANDARD.screenName,
                BillingScreenEvent.BILLING_STANDARD.eventName
            )
            return
        }
        if ("BillingStandardOpitionActivity" == screenName) {
            FirebaseUtils.getInstance().logEventScreenView(
                BillingScreenEvent.BILLING_STANDARD_SCREEN_OPTION.screenName,
                BillingScreenEvent.BILLING_STANDARD_SCREEN_OPTION.eventName
            )
            return
        }
        if ("BillingStandardYearlyActivity" == screenName) {
            FirebaseUtils.getInstance().logEventScreenView(
                BillingScreenEvent.BILLING_STANDARD_SCREEN_OPTION.screenName,
                BillingScreenEvent.BILLING_STANDARD_SCREEN_OPTION.eventName
            )
            return
        }
        if ("BillingPremiumActivity" == screenName) {
            FirebaseUtils.getInstance().logEventScreenView(
                BillingScreenEvent.BILLING_PREMIUM.screenName,
                BillingScreenEvent.BILLING_PREMIUM.eventName
            )
            return
        }
        if ("SubOffer7DaysActivity" == screenName) {
            FirebaseUtils.getInstance().logEventScreenView(
                BillingScreenEvent.BILLING_SUB_OFFER_7DAYS.screenName,
                BillingScreenEvent.BILLING_SUB_OFFER_7DAYS.eventName
            )
        }
    }

    /**
     * Half opacity marks the button as inactive while a restore is running.
     */
    private fun setRestoreEnabled(view: View, enabled: Boolean) {
        view.isEnabled = enabled
        view.alpha = if (enabled) 1f else 0.5f
    }

    /**
     * Chooses the screen that follows this one from startCloseFunction: "splash" opens
     * MainActivity and "onboarding" opens GuidelineActivity. Null, empty or any other value gives
     * null, and the restore flow then simply finishes.
     */
    override fun getIntentMainActivity(): Intent? {
        if (startCloseFunction == null || "" == startCloseFunction) {
            return null
        }

        if ("splash" == startCloseFunction) {
            return Intent(this, MainActivity::class.java)
        }

        if ("onboarding" == startCloseFunction) {
            return Intent(this, GuidelineActivity::class.java)
        }

        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lays content out behind the system bars, hides both the status and navigation bars, and
        // lets a swipe show them only briefly.
        enableEdgeToEdge()
        WindowCompat.setDecorFitsSystemWindows(window, false)
        val window = window
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        val windowInsetsController = WindowInsetsControllerCompat(window, window.decorView)
        windowInsetsController.hide(WindowInsetsCompat.Type.navigationBars())
        windowInsetsController.hide(WindowInsetsCompat.Type.statusBars())
        windowInsetsController.systemBarsBehavior =
            WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }

    override fun onStart() {
        super.onStart()
        // onStart runs every time the activity becomes visible, so returning here from another
        // screen logs another screen view.
        pushEventScreen(this.javaClass.simpleName)
    }

    fun startRestore(restoreButton: View) {
        if (restoring) return
        restoring = true
        pushEventButton(BUTTON_RESTORE)
        setRestoreEnabled(restoreButton, false)
        // The callback reports whether a purchase was found and any error. restoring is reset
        // before the lifecycle check, so every callback clears it.
        BSDKInstance.getInstance().newBillingClientLifecycle.restorePurchases { found, error ->
            restoring = false
            // Skips toasts and view updates once the activity is finishing or destroyed.
            if (isFinishing || isDestroyed) return@restorePurchases
            setRestoreEnabled(restoreButton, true)
            // found wins over error. An error without a found purchase shows the error toast, and
            // neither shows the no-purchase toast.
            if (found) {
                Toast.makeText(this, R.string.message_restore_success, Toast.LENGTH_SHORT).show()
                // Hoàn thành ngay sau khi khôi phục thành công
                val intentMain = intentMainActivity
                // startActivity does not finish this activity, so it stays on the back stack under
                // the new screen.
                if (intentMain != null) startActivity(intentMain) else finish()
            } else if (error != null) {
                Toast.makeText(this, R.string.message_restore_error, Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(this, R.string.message_purchase_none, Toast.LENGTH_SHORT).show()
            }
        }
    }

    private companion object {
        /**
         * Label logged for the restore button tap.
         */
        const val BUTTON_RESTORE: String = "restore"
    }
}
