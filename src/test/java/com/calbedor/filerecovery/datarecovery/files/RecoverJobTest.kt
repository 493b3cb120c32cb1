/*
 * End-to-end recovery tests that begin at app start with all-files access. Three files are placed
 * before the home scan, and the tests drive Home's counts, the photo list with its chips and
 * filter sheet, the recover action and the result screen. The fields recent and large are assigned
 * inside the placement lambda, and singletons are reset after each test. One test follows the full
 * path through copies, a rescan, sharing and the gallery move. One deletes a source after the list
 * loads to force a failure. One passes a remote config with zero free uses and expects the paywall
 * instead of any copy.
 */
package com.calbedor.filerecovery.datarecovery.files

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.calbedor.filerecovery.datarecovery.AppStart
import com.calbedor.filerecovery.datarecovery.R
import com.calbedor.filerecovery.datarecovery.data.room.AppDatabase
import com.calbedor.filerecovery.datarecovery.files.FilesTestSupport.adapter
import com.calbedor.filerecovery.datarecovery.files.FilesTestSupport.chip
import com.calbedor.filerecovery.datarecovery.files.FilesTestSupport.names
import com.calbedor.filerecovery.datarecovery.files.FilesTestSupport.place
import com.calbedor.filerecovery.datarecovery.files.FilesTestSupport.reach
import com.calbedor.filerecovery.datarecovery.files.FilesTestSupport.tap
import com.calbedor.filerecovery.datarecovery.files.FilesTestSupport.recoveryFolder
import com.calbedor.filerecovery.datarecovery.files.FilesTestSupport.waitFor
import com.calbedor.filerecovery.datarecovery.files.FilesTestSupport.waitForValue
import com.calbedor.filerecovery.datarecovery.scan.ScanQuery
import com.calbedor.filerecovery.datarecovery.scan.ScanRepository
import com.calbedor.filerecovery.datarecovery.scan.ScanTestSupport
import com.calbedor.filerecovery.datarecovery.scan.ScanTestSupport.JPEG
import com.calbedor.filerecovery.datarecovery.scan.ScanTestSupport.PDF
import com.calbedor.filerecovery.datarecovery.scan.ScanTestSupport.await
import com.calbedor.filerecovery.datarecovery.ui.MainActivity
import com.calbedor.filerecovery.datarecovery.ui.billing.BillingPremiumActivity
import com.calbedor.filerecovery.datarecovery.ui.common.ListItem
import com.calbedor.filerecovery.datarecovery.ui.recover.AdvancedFilterSheet
import com.calbedor.filerecovery.datarecovery.ui.recover.RecoverableFilesActivity
import com.calbedor.filerecovery.datarecovery.ui.restore.RestoreResultActivity
import com.calbedor.filerecovery.datarecovery.ui.share.ShareDestinationsSheet
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** Browse the photos a scan found and recover them, from the app's start with all-files access. */
@RunWith(RobolectricTestRunner::class)
class RecoverJobTest {

    /**
     * Assigned in start's placement lambda, which runs before the app launches.
     */
    private lateinit var recent: File
    private lateinit var large: File

    @After
    fun tearDown() = ScanTestSupport.resetSingletons()

    /** Two photos (a recent small one, an old large one in the trash) and a document in a hidden folder. */
    private fun start(remoteConfig: Map<String, String> = emptyMap()): Pair<AppStart.Screens, MainActivity> {
        // Files are placed inside the lambda so they exist before the home scan starts.
        val screens = FilesTestSupport.startAfter(remoteConfig = remoteConfig) {
            // 4,096 bytes and one day old: inside the seven-day Recent window and under 1 MB.
            recent = place("DCIM/Camera/IMG_0001.jpg", JPEG, 4096, ageDays = 1)
            // 2 × 1024 × 1024 + 100 = 2,097,252 bytes and 30 days old, named with a .trashed-
            // prefix: over 1 MB and outside Recent.
            large = place("DCIM/.trashed-1712345678-IMG_0002.jpg", JPEG, 2 * 1024 * 1024 + 100, ageDays = 30)
            // Its folder is hidden, yet Home counts it as one found document.
            place(".secret/report.pdf", PDF, 3000, ageDays = 2)
        }
        return screens to screens.current as MainActivity
    }

    private fun openPhotos(screens: AppStart.Screens, main: MainActivity): RecoverableFilesActivity {
        // tap resets the click debouncer, so this click is not dropped.
        tap(main.requireViewById(R.id.hero_photo))
        val list = screens.reach<RecoverableFilesActivity>()
        // Only the two JPEGs belong in the photo list, so the wait ends once both are listed.
        waitForValue(2) { names(list).size }
        return list
    }

    private fun recoverAll(screens: AppStart.Screens, list: RecoverableFilesActivity): RestoreResultActivity {
        list.requireViewById<View>(R.id.btnSelectAll).performClick()
        list.requireViewById<View>(R.id.btnRecover).performClick()
        // The expected screen type is inferred from the return type.
        return screens.reach()
    }

    private fun text(activity: android.app.Activity, id: Int) = activity.requireViewById<TextView>(id).text.toString()

    @Test
    fun homeCountsThenPhotosNarrowRecoverToDownloadsShareAndSaveToGallery() {
        val (screens, main) = start()
        // The count reaches the label as a string, "2".
        waitForValue(main.getString(R.string.home_photo_count_label, "2")) { text(main, R.id.tv_photo_count) }
        val documents = main.requireViewById<View>(R.id.item_document).requireViewById<TextView>(R.id.subtitle)
        assertEquals(main.getString(R.string.category_found, "1"), documents.text.toString())

        val list = openPhotos(screens, main)
        // The one-day-old photo is listed before the 30-day-old one.
        assertEquals(listOf("IMG_0001.jpg", "IMG_0002.jpg"), names(list))
        // Recent: the last 7 days.
        chip(list.window.decorView, R.id.chips, list.getString(R.string.chip_recent)).performClick()
        waitForValue(listOf("IMG_0001.jpg")) { names(list) }
        // Large: largest first, without date headers.
        chip(list.window.decorView, R.id.chips, list.getString(R.string.chip_large)).performClick()
        // 2,097,252 bytes sorts before 4,096.
        waitForValue(listOf("IMG_0002.jpg", "IMG_0001.jpg")) { names(list) }
        assertTrue(adapter(list).currentList.none { it is ListItem.Header })
        // Returns to All so the size filter runs over both photos.
        chip(list.window.decorView, R.id.chips, list.getString(R.string.chip_all)).performClick()
        // The filter sheet: at least 1 MB.
        list.requireViewById<View>(R.id.btnFilter).performClick()
        // The sheet appears through a fragment transaction, so the test waits for its view before
        // using it.
        waitFor { list.supportFragmentManager.findFragmentByTag("advanced_filter")?.view != null }
        val sheet = list.supportFragmentManager.findFragmentByTag("advanced_filter") as AdvancedFilterSheet
        chip(sheet.requireView(), R.id.sizeChips, list.getString(R.string.filter_size_1)).performClick()
        sheet.requireView().requireViewById<View>(R.id.btnApply).performClick()
        // Only the 2 MiB photo passes the 1 MB floor.
        waitForValue(listOf("IMG_0002.jpg")) { names(list) }
        list.requireViewById<View>(R.id.btnFilter).performClick()
        // The sheet is shown again as a new instance, so it is looked up again by tag.
        waitFor { (list.supportFragmentManager.findFragmentByTag("advanced_filter") as? AdvancedFilterSheet)?.view != null }
        (list.supportFragmentManager.findFragmentByTag("advanced_filter") as AdvancedFilterSheet)
            .requireView().requireViewById<View>(R.id.btnReset).performClick()
        // Reset brings back both photos.
        waitFor { names(list).size == 2 }

        val result = recoverAll(screens, list)
        // Two copies with the sources' bytes, the trash prefix gone, and two history rows.
        val copies = recoveryFolder.listFiles()!!.sortedBy { it.length() }
        assertEquals(2, copies.size)
        assertTrue(copies[0].readBytes().contentEquals(recent.readBytes()))
        assertTrue(copies[1].readBytes().contentEquals(large.readBytes()))
        // The copy's name must have lost the trash prefix.
        assertFalse(copies[1].name.startsWith(".trashed-"))
        val history = AppDatabase.getInstance(AppStart.app).historyDao().getHistories(1)
        // The history paths must be exactly the paths of the copies.
        assertEquals(copies.map { it.path }.toSet(), history.map { it.path }.toSet())
        // The summary reads 2 recovered and 0 failed, so the failures label stays hidden.
        waitForValue(result.getString(R.string.fr_done_summary, 2, 0)) { text(result, R.id.tvSummary) }
        assertFalse(result.requireViewById<View>(R.id.tvFailed).isShown)

        // Scan again: the copies in the app's own folder are not counted as recoverable photos.
        val repo = ScanRepository.getOrCreate(AppStart.app)
        tap(main.requireViewById(R.id.btn_scan))
        // The scan is already running at the moment of the tap, before any looper idling.
        assertTrue(repo.getProgress().value!!.isRunning)
        waitFor { repo.getProgress().value?.isRunning == false }
        // The photo query returns exactly the two sources, so neither copy under recoveryFolder is
        // listed.
        assertEquals(setOf(recent.path, large.path), repo.observeQuery(ScanQuery.builder().category(1).build()).await().map { it.path }.toSet())

        // Share: the system chooser with both files as content URIs that the receiver may read.
        result.requireViewById<View>(R.id.btnShare).performClick()
        // The share sheet is a fragment tagged "share", so the test waits for its view.
        waitFor { (result.supportFragmentManager.findFragmentByTag("share") as? ShareDestinationsSheet)?.view != null }
        result.supportFragmentManager.findFragmentByTag("share")!!.requireView()
            .requireViewById<View>(R.id.otherApps).performClick()
        screens.follow(quietMillis = 500)
        val chooser = screens.external.last()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.action)
        @Suppress("DEPRECATION")
        val uris = send.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals(2, uris.size)
        // Every URI goes through the app's own provider, never through a file path.
        assertTrue(uris.all { it.scheme == "content" && it.authority == "com.calbedor.filerecovery.datarecovery.provider" })
        assertTrue(send.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)

        // Save to gallery moves both into Pictures/BQFileRecovery.
        result.requireViewById<View>(R.id.btnGallery).performClick()
        // The saved label shows once the move has finished.
        waitFor { result.requireViewById<View>(R.id.tvGallerySaved).isShown }
        val gallery = File(FilesTestSupport.storage, "Pictures/BQFileRecovery")
        val moved = gallery.listFiles()!!.sortedBy { it.length() }
        assertEquals(2, moved.size)
        assertTrue(moved[0].readBytes().contentEquals(recent.readBytes()))
        assertTrue(moved[1].readBytes().contentEquals(large.readBytes()))
        // The recovery folder is empty afterwards, so the files were moved rather than copied.
        assertTrue(recoveryFolder.listFiles()!!.isEmpty())
        // History now points at the gallery paths instead of the recovery folder.
        assertEquals(moved.map { it.path }.toSet(),
            AppDatabase.getInstance(AppStart.app).historyDao().getHistories(1).map { it.path }.toSet())
    }

    @Test
    fun aVanishedSourceFailsShowsInTheFailuresDialogAndLeavesTheScanCache() {
        val (screens, main) = start()
        val list = openPhotos(screens, main)
        // Deleted after the list has loaded, so the entry is still selectable but its copy must
        // fail.
        assertTrue(large.delete())

        val result = recoverAll(screens, list)
        // The summary reads 1 recovered and 1 failed, and only one copy exists.
        waitForValue(result.getString(R.string.fr_done_summary, 1, 1)) { text(result, R.id.tvSummary) }
        assertEquals(1, recoveryFolder.listFiles()!!.size)
        result.requireViewById<View>(R.id.tvFailed).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The failures dialog names the missing file.
        assertTrue(dialog.requireViewById<TextView>(android.R.id.message).text.contains(large.name))
        val repo = ScanRepository.getOrCreate(AppStart.app)
        // Recovery drops the missing path from the scan results, so the photo query stops
        // returning it.
        waitFor { repo.observeQuery(ScanQuery.builder().category(1).build()).await().none { it.path == large.path } }
    }

    @Test
    fun withoutFreeUsesTheGateOpensThePaywallAndRecoversNothing() {
        // A remote config whose recovery_photo entry has free_number_use set to 0.
        val noFreeUse = "{\"premium_page\":[],\"premium_function\":[{\"pos\":\"recovery_photo\",\"status\":true," +
            "\"free_number_use\":0,\"is_add_reward_number\":0,\"is_only_show_sub\":false,\"is_show_sub\":true," +
            "\"billing_screen\":\"billing_premium_screen\",\"reward_screen\":\"recovery_photo\"}]}"
        // startAfter hands this map to AppStart.prepare under the key bq_iap_config_v1.
        val (screens, main) = start(mapOf("bq_iap_config_v1" to noFreeUse))
        val list = openPhotos(screens, main)
        list.requireViewById<View>(R.id.btnSelectAll).performClick()
        list.requireViewById<View>(R.id.btnRecover).performClick()
        // Recover leads to the paywall instead of the result screen.
        screens.reach<BillingPremiumActivity>()
        // The recovery folder is either absent or empty.
        assertFalse(recoveryFolder.exists() && recoveryFolder.listFiles()!!.isNotEmpty())
    }
}
