/*
 * Launches the app, switches to the Settings tab and checks three rows by what they produce: the
 * Share row's chooser intent, the Privacy row's loaded URL, and the Notifications row's permission
 * request and status text. Each test must call openSettings first, since it fills screens and
 * main. Rows are found by their label text in the visible fragment's view tree, and status reads a
 * row's last TextView. Outgoing intents are read from screens.external, and the permission result
 * is delivered by calling onRequestPermissionsResult directly with the shadow's last request.
 */
package com.calbedor.filerecovery.datarecovery.billing

import android.Manifest
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import com.calbedor.filerecovery.datarecovery.AppStart
import com.calbedor.filerecovery.datarecovery.R
import com.calbedor.filerecovery.datarecovery.ui.MainActivity
import com.galtano.bqsdk.setting.LegalDocumentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The Settings tab from the app's start: Share app, the privacy document and the notification permission. */
@RunWith(RobolectricTestRunner::class)
class SettingsTabTest {

    /**
     * Set by openSettings; reading them before that throws.
     */
    private lateinit var screens: AppStart.Screens
    private lateinit var main: MainActivity

    private fun openSettings() {
        screens = AppStart.start()
        main = screens.current as MainActivity
        main.requireViewById<View>(R.id.tabSettings).performClick()
        // Half a second of clock lets the settings fragment show before any row is looked up.
        screens.follow(quietMillis = 500)
    }

    /** The row of the settings list whose label is [label]. */
    private fun row(label: String): ViewGroup {
        // single throws unless exactly one fragment is visible.
        val list = main.supportFragmentManager.fragments.single { it.isVisible }.requireView()
        // Depth-first, in child order: a clickable ViewGroup with a direct TextView child whose
        // text equals label is the row. Otherwise its children are searched and the first hit
        // wins.
        fun find(view: View): ViewGroup? = when {
            view is ViewGroup && view.isClickable && (0 until view.childCount)
                .any { (view.getChildAt(it) as? TextView)?.text?.toString() == label } -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        return find(list) ?: error("no row $label")
    }

    /**
     * The row's last child must be a TextView, or the cast throws.
     */
    private fun status(row: ViewGroup) = (row.getChildAt(row.childCount - 1) as TextView).text.toString()

    @Test
    fun shareAppSendsTheStoreLink() {
        openSettings()
        row(main.getString(R.string.bgsdk_settings_share)).performClick()
        screens.follow(quietMillis = 500)

        // single also checks that exactly one intent left the app.
        val chooser = screens.external.single()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The class-typed getParcelableExtra needs API 33 or later.
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("https://play.google.com/store/apps/details?id=com.calbedor.filerecovery.datarecovery",
            send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun privacyShowsThePolicyDocumentWhenNoConsentFormIsRequired() {
        openSettings()
        row(main.getString(R.string.bgsdk_settings_privacy)).performClick()
        val legal = screens.follow(until = { it is LegalDocumentActivity })

        assertTrue(legal is LegalDocumentActivity)
        val web = legal.requireViewById<WebView>(R.id.webView)
        assertEquals(main.getString(R.string.bgsdk_privacy_policy_url), shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun notificationsAsksForThePermissionOnceThenShowsItGranted() {
        // Android 13+ without the permission: the system reports notifications off.
        val notifications = AppStart.app.getSystemService(NotificationManager::class.java)!!
        // This is set before openSettings so the row is first drawn as off.
        shadowOf(notifications).setNotificationsEnabled(false)
        openSettings()
        val label = main.getString(R.string.bgsdk_settings_notifications)
        assertEquals(main.getString(R.string.bgsdk_settings_notifications_off), status(row(label)))

        row(label).performClick()
        val request = shadowOf(main).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())
        // The user allows it.
        shadowOf(AppStart.app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        shadowOf(notifications).setNotificationsEnabled(true)
        // The grant is applied to the app and the NotificationManager shadows before the result
        // reaches the activity, so the row's refresh reads on.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        screens.follow(quietMillis = 500)
        assertEquals(main.getString(R.string.bgsdk_settings_notifications_on), status(row(label)))

        // Granted: the row now opens the system's notification settings instead of asking again.
        row(label).performClick()
        screens.follow(quietMillis = 500)
        // The same request object shows that no second permission request was made.
        assertSame(request, shadowOf(main).lastRequestedPermission)
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, screens.external.last().action)
    }
}
