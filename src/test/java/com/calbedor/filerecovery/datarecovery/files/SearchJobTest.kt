/*
 * Places four photos and a PDF before app start, opens search from Home's top bar, types queries
 * and checks the names the list shows, then long-presses a result, recovers it and checks the
 * single copy. The queries show that "%" and "_" are matched as plain characters, not as
 * wildcards. "100%" finds only the name that contains it. "_" finds only the two names that
 * contain an underscore, and not IMG1000.jpg or "sale 100%.jpg".
 */
package com.calbedor.filerecovery.datarecovery.files

import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.calbedor.filerecovery.datarecovery.R
import com.calbedor.filerecovery.datarecovery.files.FilesTestSupport.names
import com.calbedor.filerecovery.datarecovery.files.FilesTestSupport.place
import com.calbedor.filerecovery.datarecovery.files.FilesTestSupport.reach
import com.calbedor.filerecovery.datarecovery.files.FilesTestSupport.recoveryFolder
import com.calbedor.filerecovery.datarecovery.files.FilesTestSupport.row
import com.calbedor.filerecovery.datarecovery.files.FilesTestSupport.tap
import com.calbedor.filerecovery.datarecovery.files.FilesTestSupport.waitFor
import com.calbedor.filerecovery.datarecovery.scan.ScanTestSupport
import com.calbedor.filerecovery.datarecovery.scan.ScanTestSupport.JPEG
import com.calbedor.filerecovery.datarecovery.scan.ScanTestSupport.PDF
import com.calbedor.filerecovery.datarecovery.ui.MainActivity
import com.calbedor.filerecovery.datarecovery.ui.SearchActivity
import com.calbedor.filerecovery.datarecovery.ui.restore.RestoreResultActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Search the scanned files by name from Home's top bar, and recover one of the results. */
@RunWith(RobolectricTestRunner::class)
class SearchJobTest {

    @After
    fun tearDown() = ScanTestSupport.resetSingletons()

    @Test
    fun typedNamesMatchLiterallyAndARecoveredResultIsWritten() {
        // Assigned inside the placement lambda, which startAfter runs before the app launches.
        lateinit var holiday: java.io.File
        val screens = FilesTestSupport.startAfter {
            holiday = place("DCIM/Camera/holiday.jpg", JPEG, 4096)
            place("DCIM/Camera/holiday_2.jpg", JPEG, 5000, ageDays = 1)
            place("DCIM/Camera/sale 100%.jpg", JPEG, 3000, ageDays = 2)
            place("DCIM/Camera/IMG1000.jpg", JPEG, 3000, ageDays = 3)
            place(".docs/report_2024.pdf", PDF, 3000, ageDays = 4)
        }
        val main = screens.current as MainActivity
        // Search opens from the top bar's secondary button.
        tap(main.requireViewById<View>(R.id.top_bar).requireViewById(R.id.topBarSecondary))
        val search = screens.reach<SearchActivity>()

        // Sets the query and advances the main looper by 300 ms so work delayed after the text
        // change can run, then waits until the list shows exactly the expected names in order.
        fun type(text: String, expected: List<String>) {
            search.requireViewById<EditText>(R.id.input).setText(text)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
            waitFor { names(search) == expected }
        }
        // Both holiday names match, and the newer file (0 days old) is listed first.
        type("holiday", listOf("holiday.jpg", "holiday_2.jpg"))
        type("100%", listOf("sale 100%.jpg"))
        // As a wildcard, "_" would match every name. Here it matches only the two underscored
        // names.
        type("_", listOf("holiday_2.jpg", "report_2024.pdf"))

        // Returns to the holiday results so the row to recover is listed.
        type("holiday", listOf("holiday.jpg", "holiday_2.jpg"))
        // row scrolls the entry into view before the long press selects it.
        row(search.requireViewById<RecyclerView>(R.id.list), "holiday.jpg").performLongClick()
        search.requireViewById<View>(R.id.btn_recover).performClick()
        screens.reach<RestoreResultActivity>()
        val copies = recoveryFolder.listFiles()!!
        // Exactly one copy exists, and it has the selected source's bytes.
        assertEquals(1, copies.size)
        assertTrue(copies[0].readBytes().contentEquals(holiday.readBytes()))
    }
}
