/*
 * Follows the app's start as a later run and checks the tab bar, then starts the splash on its own
 * to check the install-source gate. The tab loop clicks each tab in turn and expects one visible
 * fragment, of that tab's type, with the tab marked selected. The gate test idles through virtual
 * time until the SDK reports its error and shows it in a dialog without opening another screen.
 */
package com.calbedor.filerecovery.datarecovery.start

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.calbedor.filerecovery.datarecovery.R
import com.calbedor.filerecovery.datarecovery.AppStart
import com.calbedor.filerecovery.datarecovery.ui.MainActivity
import com.calbedor.filerecovery.datarecovery.ui.SplashActivity
import com.calbedor.filerecovery.datarecovery.ui.history.HistoryFragment
import com.calbedor.filerecovery.datarecovery.ui.home.HomeFragment
import com.calbedor.filerecovery.datarecovery.ui.settings.SettingsFragment
import com.calbedor.filerecovery.datarecovery.ui.tools.ToolsFragment
import com.galtano.bqsdk.BSDKInstance
import com.galtano.bqsdk.SdkTestState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** J1: the app's start, from the launcher through App and SplashActivity to MainActivity and its tabs. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun aLaterRunReachesMainThroughTheSplashAndEachTabShows() {
        val screens = AppStart.start()
        // A later run skips the picker and onboarding, so only two activities start.
        assertEquals(listOf(SplashActivity::class.java, MainActivity::class.java), screens.started.map { it.javaClass })
        val main = screens.current as MainActivity
        assertTrue(main.supportFragmentManager.findFragmentByTag("tab_home") is HomeFragment)

        // Home comes last, so the loop ends back on the start tab after passing through the
        // others.
        val tabs = listOf(
            main.findViewById<View>(R.id.tabTools)!! to ToolsFragment::class.java,
            main.findViewById<View>(R.id.tabHistory)!! to HistoryFragment::class.java,
            main.findViewById<View>(R.id.tabSettings)!! to SettingsFragment::class.java,
            main.findViewById<View>(R.id.tabHome)!! to HomeFragment::class.java,
        )
        for ((tab, type) in tabs) {
            tab.performClick()
            screens.follow(quietMillis = 500)
            // Hidden fragments stay in the manager, so visibility, not presence, shows which tab
            // is on screen.
            val shown = main.supportFragmentManager.fragments.filter { it.isVisible }
            assertEquals(listOf(type), shown.map { it.javaClass })
            assertTrue(tab.isSelected)
        }
    }

    @Test
    fun anAppNotInstalledFromGooglePlayStopsAtTheSplashWithTheInstallerMessage() {
        // Robolectric's start of the app had no install source: the installer check has refused it.
        shadowOf(Looper.getMainLooper()).idle()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Advances the paused main looper by fifteen seconds of virtual time so the splash's
        // delayed steps run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15))

        assertEquals("This app must be installed from Google Play to use this feature.", BSDKInstance.getInstance().sdkInitError)
        val message = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)!!
        assertEquals(BSDKInstance.getInstance().sdkInitError, message.text.toString())
        // No next activity was started, so the app stays on the splash.
        assertEquals(null, shadowOf(splash).nextStartedActivity)
        // Resets the SDK's shared state so later tests in the same JVM start clean.
        SdkTestState.reset()
    }
}
