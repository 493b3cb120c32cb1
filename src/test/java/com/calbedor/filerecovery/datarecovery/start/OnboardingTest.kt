/*
 * Runs a first run whose remote flow config turns the language picker off, so the splash leads
 * straight to the guideline tour. One test pages through all five pages with Next and ends in the
 * seven-day offer. The other taps Skip at once and checks that the flow's billing_screen key picks
 * the paywall.
 */
package com.calbedor.filerecovery.datarecovery.start

import com.calbedor.filerecovery.datarecovery.AppStart
import com.calbedor.filerecovery.datarecovery.clickText
import com.calbedor.filerecovery.datarecovery.findText
import com.calbedor.filerecovery.datarecovery.ui.billing.BillingPremiumActivity
import com.calbedor.filerecovery.datarecovery.ui.billing.SubOffer7DaysActivity
import com.calbedor.filerecovery.datarecovery.ui.onboarding.GuidelineActivity
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J3: the onboarding tour of a first run whose remote flow skips the language picker. */
@RunWith(RobolectricTestRunner::class)
class OnboardingTest {

    @Test
    fun nextGoesThroughTheFivePagesAndFinishOpensTheSevenDayOffer() {
        val screens = AppStart.start(firstRun = true, remoteConfig = AppStart.splashFlow("is_show_language" to false),
            until = { it is GuidelineActivity })
        // Paging stays in the guideline activity, so this one decor view is searched on every
        // page.
        val root = screens.current.window.decorView
        assertNotNull(root.findText("1 / 5"))
        assertNotNull(root.findText("Bring deleted files back"))
        for (page in 2..5) {
            root.clickText("Next")
            // Lets the page change settle before the counter is read.
            screens.follow(quietMillis = 500)
            assertNotNull(root.findText("$page / 5"))
        }
        assertNotNull(root.findText("Get the full toolbox"))

        // The last page's button leads to the seven-day offer.
        root.clickText("Try Premium")
        assertTrue(screens.follow(until = { it is SubOffer7DaysActivity }) is SubOffer7DaysActivity)
    }

    @Test
    fun skipOpensThePaywallTheFlowNames() {
        val screens = AppStart.start(firstRun = true,
            remoteConfig = AppStart.splashFlow("is_show_language" to false, "billing_screen" to "billing_premium_screen"),
            until = { it is GuidelineActivity })

        // Skip on the first page goes to the paywall that billing_screen names.
        screens.current.window.decorView.clickText("Skip")
        assertTrue(screens.follow(until = { it is BillingPremiumActivity }) is BillingPremiumActivity)
    }
}
