/*
 * Drives the app through AppStart under Robolectric, starting with no storage access or with media
 * access only, and checks where each answer on the storage-access screen leads. firstStart
 * launches screens until StorageAccessActivity is current. answerMediaRequest then stands in for
 * the system permission dialog: it clicks the media button, reads the shadow's last permission
 * request and passes a result back through onRequestPermissionsResult. Each test then reads the
 * scan mode and the completed-scan flag from the ScanRepository singleton. tearDown resets that
 * singleton after every test.
 */
package com.calbedor.filerecovery.datarecovery.files

import android.app.Activity
import android.content.pm.PackageManager
import android.provider.Settings
import android.view.View
import android.widget.TextView
import com.calbedor.filerecovery.datarecovery.AppStart
import com.calbedor.filerecovery.datarecovery.R
import com.calbedor.filerecovery.datarecovery.files.FilesTestSupport.reach
import com.calbedor.filerecovery.datarecovery.files.FilesTestSupport.tap
import com.calbedor.filerecovery.datarecovery.files.FilesTestSupport.waitFor
import com.calbedor.filerecovery.datarecovery.scan.ScanMode
import com.calbedor.filerecovery.datarecovery.scan.ScanRepository
import com.calbedor.filerecovery.datarecovery.scan.ScanTestSupport
import com.calbedor.filerecovery.datarecovery.ui.MainActivity
import com.calbedor.filerecovery.datarecovery.ui.permission.StorageAccessActivity
import com.calbedor.filerecovery.datarecovery.ui.recover.RecoverableFilesActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Storage access from the app's start: the first-run screen, the grants and what each mode opens. */
@RunWith(RobolectricTestRunner::class)
class StorageAccessTest {

    /**
     * A getter, so every use calls getOrCreate again instead of keeping a repository built by an
     * earlier test.
     */
    private val repo get() = ScanRepository.getOrCreate(AppStart.app)

    @After
    fun tearDown() = ScanTestSupport.resetSingletons()

    /** Without access MainActivity opens the screen; the system dialog answers for the media grants. */
    private fun firstStart(): Pair<AppStart.Screens, StorageAccessActivity> {
        // The until predicate stops the launch once the access screen is current, which is what
        // makes the cast on the next line hold.
        val screens = AppStart.start(AppStart.Storage.NONE, until = { it is StorageAccessActivity })
        return screens to screens.current as StorageAccessActivity
    }

    private fun answerMediaRequest(access: StorageAccessActivity, grant: Boolean) {
        // The secondary button issues the media permission request that the shadow records.
        access.requireViewById<View>(R.id.btnSecondary).performClick()
        val request = shadowOf(access).lastRequestedPermission
        // Granting happens before the callback, so any permission check the activity makes inside
        // onRequestPermissionsResult sees the grant.
        if (grant) ScanTestSupport.grant(*request.requestedPermissions)
        val result = if (grant) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        // One result per requested permission, all with the same value: either all granted or all
        // denied.
        access.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { result })
    }

    private fun heroNote(main: Activity) = main.requireViewById<TextView>(R.id.tv_hero_note).text.toString()

    @Test
    fun firstStartAsksOnceAndDenyingLeavesHomeWithoutAccess() {
        val (screens, access) = firstStart()
        answerMediaRequest(access, grant = false)
        val main = screens.reach<MainActivity>()
        // Gives the screens 2_000 ms to settle, so a second access screen started late would still
        // show up in the count below.
        screens.follow(quietMillis = 2_000)

        // Exactly one access screen was started, so a denial does not make the app ask again by
        // itself.
        assertEquals(1, screens.started.count { it is StorageAccessActivity })
        assertEquals(ScanMode.NONE, repo.getProgress().value!!.mode)
        assertFalse(repo.hasCompletedScan())
        // Home's no-access state: the empty-state note, no counts, and the scan button asks again.
        assertEquals(main.getString(R.string.empty_state_note), heroNote(main))
        assertFalse(main.requireViewById<View>(R.id.counts_row).isShown)
        tap(main.requireViewById(R.id.btn_scan))
        // After a denial, the scan button leads back to the access screen, with the media button
        // still offered.
        val again = screens.reach<StorageAccessActivity>()
        assertTrue(again.requireViewById<View>(R.id.btnSecondary).isShown)
    }

    @Test
    fun grantingMediaGivesLimitedAndStartsAScan() {
        val (screens, access) = firstStart()
        answerMediaRequest(access, grant = true)

        // The mode is LIMITED as soon as the grant is delivered, before home is reached.
        assertEquals(ScanMode.LIMITED, repo.currentMode())
        screens.reach<MainActivity>()
        // waitFor pumps until the background scan reports completion.
        waitFor { repo.hasCompletedScan() }
        assertEquals(ScanMode.LIMITED, repo.getProgress().value!!.mode)
    }

    @Test
    fun allFilesAccessFromTheSettingsPageGivesFull() {
        val (screens, access) = firstStart()
        // The allow button opens the system settings page for all-files access, which is captured
        // as an external intent.
        access.requireViewById<View>(R.id.btnAllow).performClick()
        screens.follow(quietMillis = 500)
        val settings = screens.external.last()
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, settings.action)
        // The intent is aimed at this app's own package through a package: URI.
        assertEquals("package:${AppStart.app.packageName}", settings.dataString)

        // Back from the settings page with the switch still off: the choice stays open.
        shadowOf(access).receiveResult(settings, Activity.RESULT_CANCELED, null)
        // The activity stays open, so the user can still choose.
        assertFalse(access.isFinishing)

        // The result code is again RESULT_CANCELED, yet the screen finishes now, so the activity
        // decides by checking the access itself, not by the result code.
        ScanTestSupport.setAllFilesAccess(true)
        access.requireViewById<View>(R.id.btnAllow).performClick()
        screens.follow(quietMillis = 500)
        shadowOf(access).receiveResult(screens.external.last(), Activity.RESULT_CANCELED, null)
        assertTrue(access.isFinishing)
        screens.reach<MainActivity>()
        waitFor { repo.hasCompletedScan() }
        // After the all-files grant, the scan that runs is a FULL one.
        assertEquals(ScanMode.FULL, repo.getProgress().value!!.mode)
    }

    @Test
    fun withMediaOnlyDocumentsAskForTheUpgradeAndPhotosOpen() {
        // With media access the app goes straight to MainActivity, so no access screen is on the
        // way.
        val screens = AppStart.start(AppStart.Storage.MEDIA)
        val main = screens.current as MainActivity

        // The included card's root carries the include's id.
        tap(main.requireViewById(R.id.item_document))
        val upgrade = screens.reach<StorageAccessActivity>()
        assertEquals(upgrade.getString(R.string.storage_access_upgrade_title),
            upgrade.requireViewById<TextView>(R.id.tvTitle).text.toString())
        // The upgrade screen hides the media-only option, because media access is already held.
        assertFalse(upgrade.requireViewById<View>(R.id.btnSecondary).isShown)
        upgrade.requireViewById<View>(R.id.btnClose).performClick()
        screens.reach<MainActivity>()

        // Photos are covered by media access, so the photo card opens the file list directly.
        tap(main.requireViewById(R.id.hero_photo))
        screens.reach<RecoverableFilesActivity>()
    }
}
