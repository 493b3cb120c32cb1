/*
 * Checks prompts that appear outside the normal screen flow. Back on MainActivity acts in steps:
 * from another tab it returns to Home, then it shows the rate sheet, then the exit dialog. A push
 * message is handed straight to the app's declared messaging service and read back from the shadow
 * NotificationManager. A crash goes through the crash library's default handler with process exit
 * turned into an exception, so the crash screen and its restart can be followed in the same JVM.
 */
package com.calbedor.filerecovery.datarecovery.start

import android.app.NotificationManager
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import cat.ereza.customactivityoncrash.provider.CaocInitProvider
import com.calbedor.filerecovery.datarecovery.AppStart
import com.calbedor.filerecovery.datarecovery.R
import com.calbedor.filerecovery.datarecovery.ui.MainActivity
import com.calbedor.filerecovery.datarecovery.ui.SplashActivity
import com.galtano.bqsdk.activity.BQErrorActivity
import com.galtano.bqsdk.dialog.BackToExitDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** J20/J25/J26/J22: back on the main screen, push messages and the crash screen. */
@RunWith(RobolectricTestRunner::class)
class PromptsTest {

    @Test
    fun backOnHomeShowsTheRateSheetFirstThenTheExitDialogAndBackOnAnotherTabReturnsHome() {
        val screens = AppStart.start()
        val main = screens.current as MainActivity
        main.findViewById<View>(R.id.tabTools)!!.performClick()
        // The first back only switches tabs; the activity stays.
        screens.back()
        assertEquals(MainActivity.TAB_HOME, main.selectedTab)

        // The second back, on Home, shows the rate sheet, found by its fragment tag.
        screens.back()
        val sheet = main.supportFragmentManager.findFragmentByTag("bq_rate_sheet") as BottomSheetDialogFragment
        assertTrue(sheet.dialog!!.isShowing)
        // Dismissing the sheet lets the third back reach the exit dialog.
        sheet.dismiss()

        screens.back()
        assertTrue(ShadowDialog.getLatestDialog() is BackToExitDialog)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun aPushMessageWithTitleAndBodyPostsANotificationCarryingThem() {
        AppStart.start()
        val intent = Intent("com.google.firebase.MESSAGING_EVENT").setPackage(AppStart.app.packageName)
        // Looks up the service the manifest registers for the messaging action; single() fails
        // unless exactly one is declared.
        val declared = AppStart.app.packageManager.queryIntentServices(intent, 0).single().serviceInfo.name
        val service = Robolectric.buildService(Class.forName(declared).asSubclass(FirebaseMessagingService::class.java))
            .create().get()

        // These Bundle keys are the ones RemoteMessage reads for a notification's title and body.
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("gcm.n.e", "1")
            putString("gcm.n.title", "Files found")
            putString("gcm.n.body", "12 photos can be recovered")
        }))

        // The title and body land in the notification extras under the platform's android.title
        // and android.text keys.
        val posted = shadowOf(AppStart.app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Files found", posted.extras.getString("android.title"))
        assertEquals("12 photos can be recovered", posted.extras.getString("android.text"))
    }

    @Test
    fun anExceptionOnAScreenOpensTheCrashScreenWhoseRestartStartsTheLauncher() {
        // Kept so the JVM-wide handler can be restored for later tests.
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        // As at process start: the crash library's provider installs its handler.
        Robolectric.setupContentProvider(CaocInitProvider::class.java)
        // Read right after the provider runs, so this is the crash library's handler.
        val handler = Thread.getDefaultUncaughtExceptionHandler()!!
        // The handler ends the process once it has started its screen; here that end is refused.
        System.setSecurityManager(object : SecurityManager() {
            override fun checkExit(status: Int) = throw ProcessEnd()

            // A no-op check lets every other operation go ahead, including removing this manager
            // again in the finally block.
            override fun checkPermission(perm: java.security.Permission?) {}
        })
        try {
            val screens = AppStart.start()
            // The exception is reported for the main thread as if it were thrown there; the
            // handler starts its screen and then tries to exit.
            assertEnds { handler.uncaughtException(Looper.getMainLooper().thread, IllegalStateException("thrown on the main screen")) }

            val crash = screens.follow(until = { it is BQErrorActivity })
            assertTrue(crash is BQErrorActivity)
            // Restart also ends the process after it starts the launcher activity.
            assertEnds { crash.findViewById<View>(com.galtano.bqsdk.R.id.restartAppButton)!!.performClick() }
            assertTrue(screens.follow(until = { it is SplashActivity }) is SplashActivity)
        } finally {
            // Restores both global settings even when an assertion fails.
            System.setSecurityManager(null)
            Thread.setDefaultUncaughtExceptionHandler(previous)
        }
    }

    /**
     * Marks the refused exit, so assertEnds can tell it apart from any other exception.
     */
    private class ProcessEnd : SecurityException()

    /**
     * Passes only if the block ended by trying to exit the process; any other exception, or none,
     * fails it.
     */
    private fun assertEnds(block: () -> Unit) {
        assertTrue(runCatching(block).exceptionOrNull() is ProcessEnd)
    }
}
