/*
 * Starts the app, writes a photo and a PDF into the recovery folder, and inserts a history row for
 * each, then waits for Home's recent list to show them. Tapping the photo row must open
 * PhotoViewActivity with the path in its "photo_url" extra, and Back returns to MainActivity.
 * Tapping the PDF row must send a view intent out of the app, which screens.external records. That
 * intent carries a content URI of the app's provider with read permission granted. The test opens
 * the URI through the content resolver to show it leads back to the file.
 */
package com.calbedor.filerecovery.datarecovery.files

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import com.calbedor.filerecovery.datarecovery.AppStart
import com.calbedor.filerecovery.datarecovery.R
import com.calbedor.filerecovery.datarecovery.data.entity.History
import com.calbedor.filerecovery.datarecovery.data.room.AppDatabase
import com.calbedor.filerecovery.datarecovery.files.FilesTestSupport.reach
import com.calbedor.filerecovery.datarecovery.files.FilesTestSupport.recoveryFolder
import com.calbedor.filerecovery.datarecovery.files.FilesTestSupport.waitFor
import com.calbedor.filerecovery.datarecovery.scan.ScanTestSupport
import com.calbedor.filerecovery.datarecovery.scan.ScanTestSupport.JPEG
import com.calbedor.filerecovery.datarecovery.scan.ScanTestSupport.PDF
import com.calbedor.filerecovery.datarecovery.ui.MainActivity
import com.calbedor.filerecovery.datarecovery.ui.photoview.PhotoViewActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** Opening recovered files from Home's recent list: photos in the viewer, other kinds in another app. */
@RunWith(RobolectricTestRunner::class)
class OpenFileTest {

    /**
     * Clears shared singletons so the next test does not see this test's scan state.
     */
    @After
    fun tearDown() = ScanTestSupport.resetSingletons()

    @Test
    fun aPhotoOpensInTheViewerAndAPdfInAnAppThatMayReadIt() {
        val screens = AppStart.start()
        val main = screens.current as MainActivity
        val dao = AppDatabase.getInstance(AppStart.app).historyDao()
        recoveryFolder.mkdirs()
        // Only the leading JPEG bytes plus padding; the viewer is checked by path and title, not
        // by decoding.
        val photo = File(recoveryFolder, "IMG_0001.jpg").apply { writeBytes(JPEG + ByteArray(100)) }
        val pdf = File(recoveryFolder, "report.pdf").apply { writeBytes(PDF + ByteArray(100)) }
        dao.insertHistory(History(photo.path, System.currentTimeMillis(), 1))
        // The PDF row is one second older than the photo row.
        dao.insertHistory(History(pdf.path, System.currentTimeMillis() - 1000, 5))

        val recent = main.requireViewById<ViewGroup>(R.id.recent_list)
        // Rows appear only after Home observes the new history rows, so the lookup first waits for
        // a child whose name view matches.
        fun row(name: String): View {
            val match = { v: View -> v.requireViewById<TextView>(R.id.name).text == name }
            waitFor { recent.children.any(match) }
            return recent.children.first(match)
        }

        row(photo.name).performClick()
        val viewer = screens.reach<PhotoViewActivity>()
        // The viewer receives the file path itself, not a URI.
        assertEquals(photo.path, viewer.intent.getStringExtra("photo_url"))
        assertEquals(photo.name, viewer.requireViewById<TextView>(R.id.headerTitle).text.toString())
        viewer.requireViewById<View>(R.id.btnBack).performClick()
        // Back must return to Home before the second row is tapped.
        screens.reach<MainActivity>()

        row(pdf.name).performClick()
        // Lets the click's intent be dispatched before the recorded external intents are read.
        screens.follow(quietMillis = 500)
        val view = screens.external.last()
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("content", view.data!!.scheme)
        assertEquals("com.calbedor.filerecovery.datarecovery.provider", view.data!!.authority)
        assertEquals("application/pdf", view.type)
        // Without the read grant, the receiving app could not open the provider URI.
        assertTrue(view.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        // The URI leads back to the file.
        AppStart.app.contentResolver.openInputStream(view.data!!)!!.use {
            assertTrue(it.readBytes().contentEquals(pdf.readBytes()))
        }
    }
}
