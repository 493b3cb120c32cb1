/*
 * Starts the app at the Tools tab with files written under emulated storage, opens one cleanup
 * card and walks its flow to the summary screen. Each test prepares storage in the lambda passed
 * to startAtTools. It then waits for the cleanup activity's list or groups to fill and deletes
 * after a confirmation sheet. Last, it checks which files remain and the count and freed size
 * shown. The screenshot test also serves a fake MediaStore with the files' rows and registers a
 * primary volume, since that card lists the screenshots the media index knows.
 */
package com.calbedor.filerecovery.datarecovery.tools

import android.os.Environment
import android.os.Process
import android.os.storage.StorageManager
import android.provider.MediaStore
import com.calbedor.filerecovery.datarecovery.AppStart
import com.calbedor.filerecovery.datarecovery.R
import com.calbedor.filerecovery.datarecovery.databinding.ActivityCleanupBinding
import com.calbedor.filerecovery.datarecovery.databinding.ActivityCleanupDoneBinding
import com.calbedor.filerecovery.datarecovery.engines.waitFor
import com.calbedor.filerecovery.datarecovery.scan.ScanEndToEndTest
import com.calbedor.filerecovery.datarecovery.scan.ScanTestSupport
import com.calbedor.filerecovery.datarecovery.tools.ToolsTestSupport.content
import com.calbedor.filerecovery.datarecovery.tools.ToolsTestSupport.reach
import com.calbedor.filerecovery.datarecovery.tools.ToolsTestSupport.tapTo
import com.calbedor.filerecovery.datarecovery.ui.cleanup.CleanupActivity
import com.calbedor.filerecovery.datarecovery.ui.cleanup.CleanupDoneActivity
import com.calbedor.filerecovery.datarecovery.ui.common.FileListAdapter
import com.calbedor.filerecovery.datarecovery.ui.common.FormatUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.StorageVolumeBuilder
import java.io.File
import java.io.RandomAccessFile

/** Clean-up from the Tools tab, with all-files access. */
@RunWith(RobolectricTestRunner::class)
class CleanupScreensTest {

    @Test
    fun screenshotsTheMediaIndexKnowsAreListedAndDeleted() {
        // These are lateinit because they are assigned inside the setup lambda and read after it;
        // reading one before the lambda runs throws.
        lateinit var shots: List<File>
        lateinit var photo: File
        val (screens, tools) = ToolsTestSupport.startAtTools { root ->
            // The primary volume the system lists, so MediaStore.getExternalVolumeNames answers as on a device.
            shadowOf(AppStart.app.getSystemService(StorageManager::class.java)).addStorageVolume(
                StorageVolumeBuilder("primary", root, "Internal", Process.myUserHandle(), Environment.MEDIA_MOUNTED)
                    .setIsPrimary(true).build(),
            )
            // The screenshots are 5000 and 7000 bytes, so deleting both frees 12000.
            shots = listOf(
                ScanTestSupport.writeFile(root, "Pictures/Screenshots/Screenshot_1.png", ScanTestSupport.PNG, 5000),
                ScanTestSupport.writeFile(root, "Pictures/Screenshots/Screenshot_2.png", ScanTestSupport.PNG, 7000),
            )
            // A camera image in the same index, which must be neither listed nor deleted.
            photo = ScanTestSupport.writeFile(root, "DCIM/Camera/IMG_1.jpg", ScanTestSupport.JPEG, 6000)
            // One row per file under the "file" key, with path, size and MIME type as MediaStore
            // columns.
            ScanEndToEndTest.FakeMediaStore.rows = mapOf("file" to (shots + photo).map {
                mapOf(MediaStore.MediaColumns.DATA to it.path, MediaStore.MediaColumns.SIZE to it.length(),
                    MediaStore.MediaColumns.MIME_TYPE to if (it.extension == "png") "image/png" else "image/jpeg")
            })
            // Registering under MediaStore.AUTHORITY routes the app's MediaStore queries to the
            // fake.
            Robolectric.setupContentProvider(ScanEndToEndTest.FakeMediaStore::class.java, MediaStore.AUTHORITY)
        }
        val cleanup = screens.tapTo<CleanupActivity>(tools.cleanScreenshots.card)
        val view = ActivityCleanupBinding.bind(content(cleanup))
        // The list fills in the background, so waitFor polls until the adapter holds entries.
        val entries = waitFor { (view.list.adapter as FileListAdapter).allEntries().takeIf { it.isNotEmpty() } }
        // Compared as sets, so the listing order does not matter.
        assertEquals(shots.map { it.path }.toSet(), entries.map { it.path }.toSet())

        view.btnSelectAll.performClick()
        view.btnDelete.performClick()
        // Files are deleted only after the confirmation sheet with this tag is accepted.
        ToolsTestSupport.confirmSheet(cleanup, "cleanup_delete")

        val done = screens.reach { it is CleanupDoneActivity } as CleanupDoneActivity
        assertTrue(shots.none { it.exists() } && photo.exists())
        val summary = ActivityCleanupDoneBinding.bind(content(done))
        assertEquals(done.getString(R.string.cleanup_done_title, 2), summary.tvTitle.text.toString())
        // The freed size is 5000 + 7000 = 12000 bytes, formatted as the screen formats it.
        assertEquals(done.getString(R.string.cleanup_done_freed, FormatUtils.formatFileSize(12000)), summary.tvFreed.text.toString())
    }

    @Test
    fun duplicateCopyIsSelectedAndDeleted() {
        lateinit var older: File
        lateinit var newer: File
        lateinit var other: File
        val (screens, tools) = ToolsTestSupport.startAtTools { root ->
            older = ScanTestSupport.writeFile(root, "DCIM/Camera/IMG_1.jpg", ScanTestSupport.JPEG, 6000)
            newer = ScanTestSupport.writeFile(root, "Pictures/IMG_1 copy.jpg", ScanTestSupport.JPEG, 6000)
            other = ScanTestSupport.writeFile(root, "DCIM/Camera/IMG_2.jpg", ScanTestSupport.JPEG, 7000)
            // Modification times in epoch milliseconds, the first copy older, which decides which
            // copy is kept.
            older.setLastModified(1_600_000_000_000L)
            newer.setLastModified(1_700_000_000_000L)
        }
        val cleanup = screens.tapTo<CleanupActivity>(tools.cleanDuplicates.card)
        // Waits until analysis has finished and found at least one group.
        waitFor { cleanup.takeIf { !it.analysing && it.groups.isNotEmpty() } }
        // There is one group, ordered oldest first; other has no copy and forms no group.
        assertEquals(listOf(listOf(older.path, newer.path)), cleanup.groups.map { g -> g.map { it.path } })

        // Every copy but the oldest starts selected.
        val view = ActivityCleanupBinding.bind(content(cleanup))
        waitFor { view.btnDelete.takeIf { it.isEnabled } }
        // One file is selected: the newer copy.
        assertEquals(cleanup.getString(R.string.selected_count, 1), view.tvSelectedCount.text.toString())
        view.btnDelete.performClick()
        ToolsTestSupport.confirmSheet(cleanup, "cleanup_delete")

        val done = screens.reach { it is CleanupDoneActivity } as CleanupDoneActivity
        assertFalse(newer.exists())
        assertTrue(older.exists() && other.exists())
        val summary = ActivityCleanupDoneBinding.bind(content(done))
        assertEquals(done.getString(R.string.cleanup_done_title, 1), summary.tvTitle.text.toString())
        // One 6000-byte file was freed.
        assertEquals(done.getString(R.string.cleanup_done_freed, FormatUtils.formatFileSize(6000)), summary.tvFreed.text.toString())
    }

    @Test
    fun largeFilesAboveTheThresholdBiggestFirst() {
        // The sizes are 30 MB, 50 MB and 5 MB (n shl 20 bytes).
        val sizes = mapOf("Download/big.zip" to (30L shl 20), "Download/bigger.zip" to (50L shl 20), "Download/small.zip" to (5L shl 20))
        val (screens, tools) = ToolsTestSupport.startAtTools { root ->
            for ((name, size) in sizes) {
                val file = ScanTestSupport.writeFile(root, name, ScanTestSupport.ZIP, 4096)
                // Only 4096 bytes are written; setLength then extends each file to its full size
                // without writing it out.
                RandomAccessFile(file, "rw").use { it.setLength(size) }
            }
        }
        val cleanup = screens.tapTo<CleanupActivity>(tools.cleanLarge.card)
        val list = ActivityCleanupBinding.bind(content(cleanup)).list
        // Entries come back largest first, so 50 MB precedes 30 MB.
        val entries = waitFor { (list.adapter as FileListAdapter).allEntries().takeIf { it.isNotEmpty() } }
        // 5 MB is below the threshold.
        assertEquals(listOf("bigger.zip", "big.zip"), entries.map { it.name })
    }
}
