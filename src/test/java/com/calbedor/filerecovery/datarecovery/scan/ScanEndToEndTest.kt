/*
 * Runs the scan that the home screen starts, through ScanRepository.onHomeVisible, on
 * Robolectric's emulated storage under each access setting, and checks which files reach the scan
 * cache and how each is classified. homeScan waits until progress reports the scan has stopped and
 * returns every cached row keyed by path. With full access, files are found on disk; with limited
 * access, rows come from FakeMediaStore, a ContentProvider registered under MediaStore.AUTHORITY
 * that answers from its companion map. Singletons are reset both before and after each test.
 */
package com.calbedor.filerecovery.datarecovery.scan

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import com.calbedor.filerecovery.datarecovery.scan.ScanTestSupport.JPEG
import com.calbedor.filerecovery.datarecovery.scan.ScanTestSupport.MP4
import com.calbedor.filerecovery.datarecovery.scan.ScanTestSupport.PDF
import com.calbedor.filerecovery.datarecovery.scan.ScanTestSupport.app
import com.calbedor.filerecovery.datarecovery.scan.ScanTestSupport.await
import com.calbedor.filerecovery.datarecovery.scan.ScanTestSupport.writeFile
import com.calbedor.filerecovery.datarecovery.scan.data.ScannedFile
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File

/** One scan as the app starts it (MainActivity.onResume asks the repository for a home scan), per access mode. */
@RunWith(RobolectricTestRunner::class)
class ScanEndToEndTest {

    /**
     * The emulated storage root, set fresh in setUp for each test.
     */
    private lateinit var storage: File

    @Before
    fun setUp() {
        // Earlier test classes in this JVM may leave a repository built on their application.
        ScanTestSupport.resetSingletons()
        storage = ScanTestSupport.emulatedStorage()
    }

    @After
    fun tearDown() = ScanTestSupport.resetSingletons()

    private fun homeScan(): Map<String, ScannedFile> {
        val repo = ScanRepository.getOrCreate(app)
        repo.onHomeVisible()
        // A null progress keeps the wait going, just as a running scan does.
        ScanTestSupport.waitUntil { repo.getProgress().value?.isRunning == false }
        // A query built with no filters returns every cached row.
        return repo.observeQuery(ScanQuery.builder().build()).await().associateBy { it.path }
    }

    @Test
    fun fullAccessFindsHotFolders() {
        ScanTestSupport.setAllFilesAccess(true)
        val trashed = writeFile(storage, "DCIM/.trashed-1712345678-IMG_0001.jpg", JPEG, 4096)
        val lost = writeFile(storage, "LOST.DIR/00012345", MP4, 8192)
        val hidden = writeFile(storage, ".secret/report.pdf", PDF, 3000)
        val thumb = writeFile(storage, "DCIM/.thumbnails/1699.jpg", JPEG, 4096)
        val camera = writeFile(storage, "DCIM/Camera/IMG_0002.jpg", JPEG, 4096)
        // A json file on disk that the scan is expected to leave out.
        writeFile(storage, "Download/notes.json", "{}".toByteArray(), 4096)

        val rows = homeScan()
        assertEquals(setOf(trashed.path, lost.path, hidden.path, thumb.path, camera.path), rows.keys)
        // The file name is the assertion message, so a failure names the file; every full-access
        // row is expected to have source 2.
        fun check(file: File, category: Int, location: Int) {
            val row = rows.getValue(file.path)
            assertEquals(file.name, category, row.category)
            assertEquals(file.name, location, row.origin)
            assertEquals(2, row.source)
        }
        // The expected origins differ by folder: 3 for the trashed file and LOST.DIR, 2 for the
        // thumbnail, 1 for the hidden folder, 0 for Camera.
        check(trashed, 1, 3)
        check(lost, 2, 3)
        check(hidden, 5, 1)
        check(thumb, 1, 2)
        check(camera, 1, 0)
        // The stored name drops the .trashed prefix and its number, leaving IMG_0001.jpg.
        assertEquals("IMG_0001.jpg", rows.getValue(trashed.path).name)

        val counts = ScanRepository.getOrCreate(app).observeAllFiles().await().associate { it.type to it.count() }
        // Per-type totals: the three jpg files under type 1, the mp4 under 2 and the pdf under 5.
        assertEquals(mapOf(1 to 3, 2 to 1, 5 to 1), counts)
        assertTrue(ScanRepository.getOrCreate(app).hasCompletedScan())
    }

    @Test
    fun limitedAccessCountsOnlyMediaStore() {
        ScanTestSupport.setAllFilesAccess(false)
        // Only image access is granted, so only the images table may be queried.
        ScanTestSupport.grant(Manifest.permission.READ_MEDIA_IMAGES)
        // Present on disk, but a limited scan reads only MediaStore, so this file must not appear.
        writeFile(storage, "DCIM/.thumbnails/1699.jpg", JPEG, 4096)
        val trashedPath = "${storage.path}/DCIM/Camera/.trashed-1712345678-IMG_0003.jpg"
        FakeMediaStore.rows = mapOf(
            "images" to listOf(
                mapOf(MediaStore.MediaColumns.DATA to "${storage.path}/DCIM/Camera/IMG_0001.jpg", MediaStore.MediaColumns.MIME_TYPE to "image/jpeg"),
                mapOf(MediaStore.MediaColumns.DATA to trashedPath, MediaStore.MediaColumns.MIME_TYPE to "image/jpeg"),
            ),
            // Not granted, so never asked for.
            "video" to listOf(mapOf(MediaStore.MediaColumns.DATA to "${storage.path}/DCIM/Camera/VID_1.mp4")),
        )
        // Registers the fake under the media authority, so MediaStore queries reach it.
        Robolectric.setupContentProvider(FakeMediaStore::class.java, MediaStore.AUTHORITY)

        val rows = homeScan()
        assertEquals(setOf("${storage.path}/DCIM/Camera/IMG_0001.jpg", trashedPath), rows.keys)
        // MediaStore rows are expected with source 1, unlike the source 2 of full-access rows.
        assertTrue(rows.values.all { it.category == 1 && it.source == 1 })
        // A trashed name from MediaStore gets the same origin 3 and the same prefix-stripped name
        // as in a full scan.
        assertEquals(3, rows.getValue(trashedPath).origin)
        assertEquals("IMG_0003.jpg", rows.getValue(trashedPath).name)
    }

    @Test
    fun noAccessRunsNoScan() {
        ScanTestSupport.setAllFilesAccess(false)
        writeFile(storage, "DCIM/.trashed-1712345678-IMG_0001.jpg", JPEG, 4096)

        val repo = ScanRepository.getOrCreate(app)
        repo.onHomeVisible()
        // With no access the progress is readable right after onHomeVisible, already not running
        // and in mode NONE.
        val progress = repo.getProgress().value!!
        assertFalse(progress.isRunning)
        assertEquals(ScanMode.NONE, progress.mode)
        assertFalse(repo.hasCompletedScan())
        // The trashed file written above is not in the cache.
        assertTrue(repo.observeQuery(ScanQuery.builder().build()).await().isEmpty())
    }

    /** MediaStore as the system provides it: rows per table, every asked-for column filled. */
    class FakeMediaStore : ContentProvider() {
        override fun onCreate() = true

        /**
         * Columns come from the projection, which the scan is expected to pass; with a null
         * projection the row mapping below would throw.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor {
            val cursor = MatrixCursor(projection)
            rows[uri.pathSegments[1]].orEmpty().forEachIndexed { i, row ->
                cursor.addRow(projection!!.map { column ->
                    row[column] ?: when (column) {
                        // A column missing from the row is filled in: _ID is the row index + 1, so
                        // the first row gets 1.
                        MediaStore.MediaColumns._ID -> i + 1L
                        MediaStore.MediaColumns.SIZE -> 50_000L
                        MediaStore.MediaColumns.DATE_MODIFIED, MediaStore.MediaColumns.DATE_ADDED -> 1_700_000_000L
                        else -> 0
                    }
                })
            }
            return cursor
        }

        /**
         * Read-only stubs: nothing is inserted, deleted or updated.
         */
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0

        companion object {
            /**
             * Lives in the companion object, so a value set by one test stays until the next test
             * assigns it.
             */
            var rows: Map<String, List<Map<String, Any>>> = emptyMap()
        }
    }
}
