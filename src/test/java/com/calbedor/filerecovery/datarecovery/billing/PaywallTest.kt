/*
 * Drives the app from its launch under Robolectric and checks the paywall screens and the premium
 * gate by what they visibly do: which activity opens, which buttons are enabled, how many times a
 * guarded action runs, the VIP flag and the latest toast. Each test passes remote config as JSON
 * built by the companion's splash and iap helpers. It then steps the app with AppStart's Screens
 * until an activity predicate matches or the clock has run quietly. The paid-restore test swaps
 * the SDK lifecycle's billing client for TestStore before launch, so Play Billing's answers come
 * from one fixed paid subscription.
 */
package com.calbedor.filerecovery.datarecovery.billing

import android.app.Activity
import android.view.View
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.calbedor.filerecovery.datarecovery.App
import com.calbedor.filerecovery.datarecovery.AppStart
import com.calbedor.filerecovery.datarecovery.R
import com.calbedor.filerecovery.datarecovery.ui.MainActivity
import com.calbedor.filerecovery.datarecovery.ui.billing.BillingBaseActivity
import com.calbedor.filerecovery.datarecovery.ui.billing.BillingPremiumActivity
import com.calbedor.filerecovery.datarecovery.ui.billing.BillingStandardActivity
import com.calbedor.filerecovery.datarecovery.ui.billing.BillingStandardOpitionActivity
import com.calbedor.filerecovery.datarecovery.ui.billing.BillingStandardYearlyActivity
import com.calbedor.filerecovery.datarecovery.ui.billing.SubOffer7DaysActivity
import com.calbedor.filerecovery.datarecovery.ui.common.BillingHelper
import com.calbedor.filerecovery.datarecovery.ui.onboarding.GuidelineActivity
import com.galtano.bqsdk.BSDKInstance
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import premium.FeatureType
import ui.dialog.RewardOfferDialog

/**
 * The paywalls and the premium gate from the app's start: the splash flow opens the paywall the
 * remote billing_screen names and closing it goes where its origin says; the gate counts free
 * uses per feature, then opens the paywall; restore answers from Play Billing (no store here:
 * the user stays free; a paid purchase set by the test's store turns VIP on).
 */
@RunWith(RobolectricTestRunner::class)
class PaywallTest {

    @Test
    fun eachPaywallIdOpensItsScreenWhichClosesToItsOrigin() {
        // Each remote billing_screen id is paired with the activity it must open, and the id is
        // passed as the assertion message, so a failure names the paywall that went wrong.
        val paywalls = mapOf(
            "billing_standard_screen" to BillingStandardActivity::class.java,
            "billing_sub_offer_7days_screen" to SubOffer7DaysActivity::class.java,
            "billing_premium_screen" to BillingPremiumActivity::class.java,
            "billing_standard_screen_option" to BillingStandardOpitionActivity::class.java,
            "billing_standard_screen_yearly" to BillingStandardYearlyActivity::class.java,
        )
        for ((id, type) in paywalls) {
            // Each id gets a fresh start whose splash config names that paywall. start stops as
            // soon as any BillingBaseActivity is current, so only the class check below tells the
            // paywalls apart.
            val screens = AppStart.start(remoteConfig = mapOf(SPLASH to splash(id)), until = { it is BillingBaseActivity })
            val paywall = screens.current
            assertEquals(id, type, paywall.javaClass)
            // The plans show (no store here, so no prices) and the close button works at once.
            assertTrue(id, paywall.buyButton().isShown)
            // With beforeOnboarding left false, the paywall's origin is the main screen, so
            // closing it must end at MainActivity.
            paywall.closeButton().performClick()
            assertTrue(id, screens.follow(until = { it is MainActivity }) is MainActivity)
        }

        // Before the onboarding the paywall's origin is "onboarding": closing it opens the guide.
        val screens = AppStart.start(
            firstRun = true,
            remoteConfig = mapOf(SPLASH to splash("billing_premium_screen", beforeOnboarding = true)),
            until = { it is BillingBaseActivity },
        )
        screens.current.closeButton().performClick()
        assertTrue(screens.follow(until = { it is GuidelineActivity }) is GuidelineActivity)
    }

    @Test
    fun aCountdownStyleEnablesTheCloseButtonAfterFiveSeconds() {
        // Only billing_standard_screen gets a screen_style here. The test depends on style "2.1"
        // being a countdown style that opens with the close button disabled.
        val iap = """{"premium_screen":[{"screen_id":"billing_standard_screen","screen_style":"2.1"}]}"""
        val screens = AppStart.start(
            remoteConfig = mapOf(SPLASH to splash("billing_standard_screen"), IAP to iap),
            until = { it is BillingStandardActivity },
        )
        // The button is looked up once, before the clock runs, so the same view is checked first
        // disabled and then enabled.
        val close = screens.current.closeButton()
        assertFalse(close.isEnabled)
        // Six quiet seconds of clock take the screen past the five-second countdown. Here follow
        // is used only to let time pass.
        screens.follow(quietMillis = 6_000)
        assertTrue(close.isEnabled)
    }

    @Test
    fun theGateLetsTheFreeUsesThroughThenOpensThePaywall() {
        // Every feature gets two free uses and no rewarded uses, so the third call on one feature
        // has nothing left but the paywall.
        val screens = AppStart.start(remoteConfig = mapOf(IAP to iap(freeUses = 2, rewards = 0)))
        val main = screens.current as MainActivity
        var runs = 0
        // Each of the three calls on IMAGE_COMPRESS is followed until a paywall opens or one
        // second passes quietly, so calls that simply run don't stall the loop. Expected: runs
        // goes to 1, then 2, then the third call opens BillingPremiumActivity, the billing_screen
        // named by every iap entry.
        repeat(3) {
            BillingHelper.runPremiumAction(main, FeatureType.IMAGE_COMPRESS) { runs++ }
            screens.follow(until = { it is BillingBaseActivity }, quietMillis = 1_000)
        }
        assertEquals(2, runs)
        assertTrue(screens.current is BillingPremiumActivity)
        // The uses are counted per feature: another feature still has its own.
        screens.back()
        // VIDEO_COMPRESS has spent none of its own two free uses, so runs goes from 2 to 3
        // straight away, with no follow needed.
        BillingHelper.runPremiumAction(main, FeatureType.VIDEO_COMPRESS) { runs++ }
        assertEquals(3, runs)
    }

    @Test
    fun withTheAppsDefaultsAWatchedRewardedAdGrantsTheUseAfterTheFreeOneThenThePaywallOpens() {
        // No remote config is given, so the gate runs on the app's built-in defaults. This test
        // fixes what they are: one free use, then one rewarded use, then the paywall.
        val screens = AppStart.start()
        val main = screens.current as MainActivity
        var runs = 0
        BillingHelper.runPremiumAction(main, FeatureType.IMAGE_UPSCALE) { runs++ }
        assertEquals(1, runs)

        // The second call doesn't run the action. Two seconds later the latest dialog must be the
        // RewardOfferDialog, and runs is still 1.
        BillingHelper.runPremiumAction(main, FeatureType.IMAGE_UPSCALE) { runs++ }
        screens.follow(quietMillis = 2_000)
        val offer = ShadowDialog.getLatestDialog() as RewardOfferDialog
        assertEquals(1, runs)
        val watch = offer.findViewById<View>(R.id.btnWatchAds)!!
        assertTrue(watch.isEnabled)
        // The click is what grants the use: runs becomes 2 only after it and two more seconds of
        // clock, and no paywall has opened.
        watch.performClick()
        screens.follow(quietMillis = 2_000)
        assertEquals(2, runs)
        assertTrue(screens.current is MainActivity)

        // With the free use and the rewarded use both spent, the third call opens
        // BillingPremiumActivity and leaves runs at 2.
        BillingHelper.runPremiumAction(main, FeatureType.IMAGE_UPSCALE) { runs++ }
        assertTrue(screens.follow(until = { it is BillingBaseActivity }, quietMillis = 1_000) is BillingPremiumActivity)
        assertEquals(2, runs)
    }

    @Test
    fun restoreWithNoStoreKeepsTheUserFree() {
        // No TestStore is installed here, so restore talks to whatever Play Billing gives in the
        // test environment.
        val screens = AppStart.start(remoteConfig = mapOf(SPLASH to splash("billing_premium_screen")), until = { it is BillingBaseActivity })
        val paywall = screens.current
        paywall.requireViewById<View>(R.id.btnRestore).performClick()
        // Twenty quiet seconds give the restore attempt time to finish and show its toast.
        screens.follow(quietMillis = 20_000)

        assertFalse(App.isVipMember())
        // Either message is accepted, a restore error or no purchase found, since with no store
        // the restore may end either way; both leave VIP off.
        assertTrue(ShadowToast.getTextOfLatestToast() in setOf(
            paywall.getString(R.string.message_restore_error), paywall.getString(R.string.message_purchase_none)))
        // A restore that finds no purchase must leave the user on the paywall.
        assertTrue(screens.current === paywall)
    }

    @Test
    fun restoreOfAPaidPurchaseTurnsVipOnAndTheGatePassesAtOnce() {
        // prepare is used instead of start, so the app is set up but not launched and the store
        // can be swapped in first. Zero free and zero rewarded uses mean only VIP lets the gate
        // pass.
        AppStart.prepare(remoteConfig = mapOf(SPLASH to splash("billing_premium_screen"), IAP to iap(freeUses = 0, rewards = 0)))
        val lifecycle = BSDKInstance.getInstance().newBillingClientLifecycle
        // The subscription id matches the sku_value that iap lists for the premium page.
        TestStore(lifecycle, paidSubscription = "fr_weekly_ft_3").install()
        // A Screens with no callback, launched and then followed by hand until the paywall opens.
        val screens = AppStart.Screens()
        screens.launch()
        val paywall = screens.follow(until = { it is BillingBaseActivity })
        // VIP is still off when the paywall shows, so the VIP checked after the click comes from
        // the restore.
        assertFalse(App.isVipMember())

        paywall.requireViewById<View>(R.id.btnRestore).performClick()
        // After the restore the flow ends at MainActivity, which is then used below as the gate's
        // host.
        val main = screens.follow(until = { it is MainActivity })

        assertTrue(App.isVipMember())
        assertEquals(paywall.getString(R.string.message_restore_success), ShadowToast.getTextOfLatestToast())
        var runs = 0
        // With freeUses 0, the action runs here only because VIP skips the gate, and a further
        // second of clock must not open a paywall.
        BillingHelper.runPremiumAction(main as MainActivity, FeatureType.IMAGE_UPSCALE) { runs++ }
        assertEquals(1, runs)
        assertTrue(screens.follow(quietMillis = 1_000) is MainActivity)
    }

    /**
     * The paywall layouts use two ids for the close button: findViewById tries btnClose, and
     * requireViewById throws if btn_close is missing too.
     */
    private fun Activity.closeButton(): View =
        findViewById(R.id.btnClose) ?: requireViewById(R.id.btn_close)

    /**
     * The same two-id lookup, for the trial or buy button.
     */
    private fun Activity.buyButton(): View =
        findViewById(R.id.btnStartTrial) ?: requireViewById(R.id.btn_free_trial)

    companion object {
        // Remote config keys the tests set; each value is a JSON string.
        const val SPLASH = "bq_splash_config_v1"
        const val IAP = "bq_iap_config_v1"

        /** A later run (or a first run with onboarding) whose flow shows [screen] instead of going on. */
        fun splash(screen: String, beforeOnboarding: Boolean = false) = """{"is_show_ad":false,"splash_time_max":3000,
            |"check_update":false,"is_show_language":false,"is_show_onboarding":$beforeOnboarding,
            |"is_show_subscription_before_onboarding":$beforeOnboarding,"is_show_sub":true,
            |"billing_screen":"$screen"}""".trimMargin()

        /** The paywall products and one gate entry per feature, with [freeUses] and [rewards] uses. */
        fun iap(freeUses: Int, rewards: Int) = """{"premium_page":[
            |{"sku_key":"billing_premium_screen_weekly_free_trial","sku_value":"fr_weekly_ft_3","sku_type":"subscription"}],
            |"premium_function":[${FeatureType.values().joinToString(",") {
                """{"pos":"${it.id}","status":true,"free_number_use":$freeUses,"is_add_reward_number":$rewards,
                |"is_only_show_sub":true,"is_show_sub":true,"billing_screen":"billing_premium_screen",
                |"reward_screen":"${it.id}"}""".trimMargin()
            }}]}""".trimMargin()
    }
}

/**
 * The Play store's side of Play Billing for a test (test code only): connected at once, it holds
 * one paid subscription, which every purchase query returns.
 */
class TestStore(private val lifecycle: Any, private val paidSubscription: String) : BillingClient() {
    /**
     * One OK result, shared by every callback and every synchronous answer.
     */
    private val ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build()

    /**
     * Replaces the lifecycle's private billingClient field by reflection. getDeclaredField throws
     * NoSuchFieldException if the lifecycle's own class declares no such field. This must run
     * before the app launches, as the restore test does it.
     */
    fun install() {
        val field = lifecycle.javaClass.getDeclaredField("billingClient")
        field.isAccessible = true
        field.set(lifecycle, this)
    }

    override fun isReady() = true
    override fun getConnectionState() = ConnectionState.CONNECTED
    /**
     * Setup finishes synchronously with OK, inside the startConnection call itself.
     */
    override fun startConnection(listener: com.android.billingclient.api.BillingClientStateListener) =
        listener.onBillingSetupFinished(ok)
    override fun endConnection() = Unit

    /**
     * params are ignored: every query, for any product type, answers OK with one newly built
     * purchase of paidSubscription.
     */
    override fun queryPurchasesAsync(
        params: com.android.billingclient.api.QueryPurchasesParams,
        listener: com.android.billingclient.api.PurchasesResponseListener,
    ) = listener.onQueryPurchasesResponse(ok, mutableListOf(purchase()))

    /**
     * The purchase JSON has paidSubscription as its only product id and is marked acknowledged and
     * auto-renewing. The signature is a fixed string.
     */
    private fun purchase() = com.android.billingclient.api.Purchase(
        """{"orderId":"GPA.test","packageName":"com.calbedor.filerecovery.datarecovery",
        |"productIds":["$paidSubscription"],"purchaseTime":1,"purchaseState":0,"purchaseToken":"token-1",
        |"quantity":1,"autoRenewing":true,"acknowledged":true}""".trimMargin(),
        "signature",
    )

    /**
     * Acknowledge and consume both answer OK at once; consume hands back the token it was given.
     */
    override fun acknowledgePurchase(
        params: com.android.billingclient.api.AcknowledgePurchaseParams,
        listener: com.android.billingclient.api.AcknowledgePurchaseResponseListener,
    ) = listener.onAcknowledgePurchaseResponse(ok)
    override fun consumeAsync(
        params: com.android.billingclient.api.ConsumeParams,
        listener: com.android.billingclient.api.ConsumeResponseListener,
    ) = listener.onConsumeResponse(ok, params.purchaseToken)
    /**
     * The listener is never called, so no product details or prices reach the app.
     */
    override fun queryProductDetailsAsync(
        params: com.android.billingclient.api.QueryProductDetailsParams,
        listener: com.android.billingclient.api.ProductDetailsResponseListener,
    ) = Unit

    /**
     * Feature checks, the billing flow and the information dialogs all return OK without showing
     * anything.
     */
    override fun isFeatureSupported(feature: String) = ok
    override fun launchBillingFlow(activity: Activity, params: com.android.billingclient.api.BillingFlowParams) = ok
    override fun showAlternativeBillingOnlyInformationDialog(
        activity: Activity, listener: com.android.billingclient.api.AlternativeBillingOnlyInformationDialogListener,
    ) = ok
    override fun showExternalOfferInformationDialog(
        activity: Activity, listener: com.android.billingclient.api.ExternalOfferInformationDialogListener,
    ) = ok
    override fun showInAppMessages(
        activity: Activity, params: com.android.billingclient.api.InAppMessageParams,
        listener: com.android.billingclient.api.InAppMessageResponseListener,
    ) = ok
    /**
     * These reporting, config and availability queries never call their listeners.
     */
    override fun createAlternativeBillingOnlyReportingDetailsAsync(
        listener: com.android.billingclient.api.AlternativeBillingOnlyReportingDetailsListener,
    ) = Unit
    override fun createExternalOfferReportingDetailsAsync(
        listener: com.android.billingclient.api.ExternalOfferReportingDetailsListener,
    ) = Unit
    override fun getBillingConfigAsync(
        params: com.android.billingclient.api.GetBillingConfigParams,
        listener: com.android.billingclient.api.BillingConfigResponseListener,
    ) = Unit
    override fun isAlternativeBillingOnlyAvailableAsync(
        listener: com.android.billingclient.api.AlternativeBillingOnlyAvailabilityListener,
    ) = Unit
    override fun isExternalOfferAvailableAsync(
        listener: com.android.billingclient.api.ExternalOfferAvailabilityListener,
    ) = Unit
}
