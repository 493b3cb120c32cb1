/*
 * Exercises HistoryFragment's category chips, rename, move and delete against real files on
 * Robolectric's external storage and the Room history table. openHistory starts the app, writes
 * three files with one History row each and opens the tab. select scrolls to a row and
 * long-presses it, action clicks a toolbar id, and the dialog that opens is fetched through
 * ShadowDialog. File work and list loading post back to the main looper, so each check runs inside
 * waitFor, which pumps that looper until the condition holds. The lateinit fields are set only by
 * openHistory, so every test calls it first.
 */
package com.calbedor.filerecovery.datarecovery.history

import android.os.AsyncTask
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.calbedor.filerecovery.datarecovery.AppStart
import com.calbedor.filerecovery.datarecovery.R
import com.calbedor.filerecovery.datarecovery.data.entity.History
import com.calbedor.filerecovery.datarecovery.data.room.AppDatabase
import com.calbedor.filerecovery.datarecovery.scan.ScanTestSupport
import com.calbedor.filerecovery.datarecovery.ui.common.ConfirmSheet
import com.calbedor.filerecovery.datarecovery.ui.common.FileListAdapter
import com.calbedor.filerecovery.datarecovery.ui.common.ListItem
import com.calbedor.filerecovery.datarecovery.ui.MainActivity
import com.calbedor.filerecovery.datarecovery.ui.history.HistoryFragment
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPausedAsyncTask
import org.robolectric.shadows.ShadowToast
import ui.dialog.ConfirmDialog
import ui.dialog.FolderPickerDialog
import ui.dialog.MoveFileDialog
import ui.dialog.RenameDialog
import java.io.File
import java.time.Duration

/**
 * The History tab from the app's start: three recovered files (photo, video, audio) in the
 * recovery folder and in the histories table, as a recovery leaves them. Text is laid out with real
 * fonts, so a dialog button too short for its label shows.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HistoryJobTest {

    /**
     * A getter, so each use goes through AppDatabase.getInstance after singletons have been reset.
     */
    private val dao get() = AppDatabase.getInstance(AppStart.app).historyDao()
    private lateinit var folder: File
    private lateinit var fragment: HistoryFragment
    private lateinit var main: MainActivity

    @After
    fun tearDown() {
        // Clears the shared singletons, including the database instance, before the next test.
        ScanTestSupport.resetSingletons()
        // The test's screens go with it: the process leaves the foreground, so the App of the next
        // test does not start in it before that test has its storage.
        (ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry).currentState = Lifecycle.State.CREATED
    }

    @Test
    fun chipsFilterByCategoryAndRowsOfGoneFilesArePurged() {
        lateinit var gone: File
        // before runs after the three files and their rows exist but before the tab is clicked, so
        // the first load of the list already sees the stale row.
        openHistory(before = {
            gone = File(folder, "old.pdf")
            gone.writeText("old")
            dao.insertHistory(History(gone.path, 1L, 5))
            // Removed outside the app before the tab opens.
            gone.delete()
        })

        // Only the three files that exist are listed, and the row of the deleted file is removed
        // from the table as well.
        waitFor { names() == setOf("photo.jpg", "clip.mp4", "song.mp3") }
        assertNull(dao.getHistoryByPath(gone.path))

        chip("Video").performClick()
        waitFor { names() == setOf("clip.mp4") }
        chip("Audio").performClick()
        waitFor { names() == setOf("song.mp3") }
        // None of the three files is a document, and the deleted pdf's row is already gone, so the
        // Document chip gives an empty list.
        chip("Document").performClick()
        waitFor { names().isEmpty() }
        chip("All").performClick()
        waitFor { names().size == 3 }
    }

    @Test
    fun renameChangesTheNameOnDiskAndInTheListAndAClashAsksFirst() {
        openHistory()
        val photo = File(folder, "photo.jpg")
        // The content is read before the rename so it can be compared afterwards; a rename must
        // move the bytes, not rewrite them.
        val bytes = photo.readBytes()

        select("photo.jpg")
        action(R.id.actionRename)
        val rename = ShadowDialog.getLatestDialog() as RenameDialog
        // The name is entered without an extension, and the file keeps .jpg, giving holiday.jpg.
        rename.binding.edName.setText("holiday")
        rename.binding.btnYes.performClick()
        val holiday = File(folder, "holiday.jpg")
        waitFor { "holiday.jpg" in names() }
        assertFalse(photo.exists())
        assertTrue(holiday.readBytes().contentEquals(bytes))
        // The row follows the file to its new path and keeps type 1, and the old path has no row
        // left.
        assertEquals(1, dao.getHistoryByPath(holiday.path).type)
        assertNull(dao.getHistoryByPath(photo.path))

        // Another file of the folder already has the name: nothing happens until it is confirmed.
        val beach = File(folder, "beach.jpg").apply { writeText("other") }
        select("holiday.jpg")
        action(R.id.actionRename)
        val second = ShadowDialog.getLatestDialog() as RenameDialog
        second.binding.edName.setText("beach")
        second.binding.btnYes.performClick()
        // Renaming onto an existing name opens a ConfirmDialog, and neither file changes until yes
        // is clicked.
        val confirm = ShadowDialog.getLatestDialog() as ConfirmDialog
        // Idling runs layout, so the buttons have real heights for assertShowsWhole.
        idle()
        assertShowsWhole(confirm.binding.btnNo)
        assertShowsWhole(confirm.binding.btnYes)
        assertTrue(holiday.exists())
        assertEquals("other", beach.readText())
        confirm.binding.btnYes.performClick()
        waitFor { "beach.jpg" in names() }
        assertFalse(holiday.exists())
        // After confirming, beach.jpg holds the photo's bytes, and its own "other" content is
        // overwritten.
        assertTrue(beach.readBytes().contentEquals(bytes))
        assertEquals(1, dao.getHistoryByPath(beach.path).type)
    }

    @Test
    fun movePutsTheFileInThePickedFolderAndUpdatesItsPath() {
        openHistory()
        val clip = File(folder, "clip.mp4")

        moveClipToMoved()
        val moved = File(storage(), "Download/Moved/clip.mp4")
        // Waits on the adapter's entries, since the move finishes in the background.
        waitFor { entries().any { it.path == moved.path } }
        assertFalse(clip.exists())
        assertTrue(moved.exists())
        // The moved clip keeps type 2 under its new path.
        assertEquals(2, dao.getHistoryByPath(moved.path).type)
        assertNull(dao.getHistoryByPath(clip.path))
    }

    @Test
    fun aMoveThatEndsAfterTheScreenTurnedIsReported() {
        openHistory()
        // The move's background step waits until the screen has been recreated.
        val held = ArrayList<Runnable>()
        ShadowPausedAsyncTask.overrideExecutor { held += it }
        moveClipToMoved()
        // The activity is recreated while the move is still held, so the move finishes for a
        // screen that no longer exists.
        main.recreate()
        idle()
        // The held steps now run on the real thread pool, after the recreated screen is in place.
        held.forEach { AsyncTask.THREAD_POOL_EXECUTOR.execute(it) }

        // The "Moved" toast still appears, even though the screen that started the move is gone.
        waitFor { ShadowToast.getTextOfLatestToast() == "Moved" }
        assertTrue(File(storage(), "Download/Moved/clip.mp4").exists())
    }

    @Test
    fun deleteRemovesTheFileAndItsRow() {
        openHistory()
        val song = File(folder, "song.mp3")

        select("song.mp3")
        action(R.id.actionDelete)
        idle()
        // Delete asks through a ConfirmSheet child fragment tagged history_delete, and its title
        // counts the one selected file.
        val sheet = fragment.childFragmentManager.findFragmentByTag("history_delete") as ConfirmSheet
        assertEquals("Delete 1 file?", sheet.requireView().requireViewById<TextView>(R.id.title).text.toString())
        sheet.requireView().requireViewById<View>(R.id.btnConfirm).performClick()

        waitFor { names() == setOf("photo.jpg", "clip.mp4") }
        assertFalse(song.exists())
        assertNull(dao.getHistoryByPath(song.path))
    }

    /** The button's label is laid out as high as it needs at its width, so it is not cut off. */
    private fun assertShowsWhole(button: ViewGroup) {
        // The button's label is expected as its first child.
        val label = button.getChildAt(0)
        val laid = label.height
        // Re-measures at the laid-out width with no height limit, so measuredHeight is the height
        // the text actually needs; for example, a label laid out 40 px high that needs 60 px
        // fails.
        label.measure(
            View.MeasureSpec.makeMeasureSpec(label.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        // laid > 0 also fails a label that was never laid out.
        assertTrue("laid out $laid high, needs ${label.measuredHeight}", laid > 0 && laid >= label.measuredHeight)
    }

    /**
     * The Robolectric external storage root, under which both the recovery folder and the move
     * target are created.
     */
    private fun storage(): File = Environment.getExternalStorageDirectory()

    /** Moves clip.mp4 to Download/Moved, picked in the folder picker, and taps Move. */
    private fun moveClipToMoved() {
        // The target is created first so the folder picker has a Moved folder to list.
        val target = File(storage(), "Download/Moved").apply { mkdirs() }
        select("clip.mp4")
        action(R.id.actionMove)
        val move = ShadowDialog.getLatestDialog() as MoveFileDialog

        // The picker lists the folders of the storage: Download opens, Moved in it is picked.
        move.binding.btnSelectFolder.performClick()
        val picker = ShadowDialog.getLatestDialog() as FolderPickerDialog
        // Clicking a row's itemFile opens that folder, while btnSelectFile on a row picks it as
        // the target.
        folderRow(picker, "Download").requireViewById<View>(R.id.itemFile).performClick()
        folderRow(picker, "Moved").requireViewById<View>(R.id.btnSelectFile).performClick()
        picker.binding.btnYes.performClick()
        // The move dialog shows the full path of the picked folder.
        assertEquals(target.path, move.binding.tvFolder.text.toString())
        idle()
        // Checked after idle, once the Move button has been laid out.
        assertShowsWhole(move.binding.btnYes)

        move.binding.btnYes.performClick()
    }

    private fun folderRow(picker: FolderPickerDialog, name: String): View =
        waitForView(picker.binding.rvFile) { it.findViewById<TextView>(R.id.tvName)?.text == name }

    /** Starts the app, puts three recovered files in place and opens the History tab. */
    private fun openHistory(before: () -> Unit = {}) {
        main = AppStart.main()
        // Where a recovery puts its copies.
        folder = File(storage(), "Download/BQFileRecovery").apply { mkdirs() }
        // date-- makes each row 1 ms older than the one before, so photo.jpg is the newest.
        var date = System.currentTimeMillis()
        for ((name, type) in listOf("photo.jpg" to 1, "clip.mp4" to 2, "song.mp3" to 3)) {
            val file = File(folder, name)
            // Each file gets 4096 bytes that start from its own type, so no two have the same
            // content; for example, byte 0 is 1, 2 and 3 for photo, clip and song.
            file.writeBytes(ByteArray(4096) { (it * 7 + type).toByte() })
            dao.insertHistory(History(file.path, date--, type))
        }
        before()
        main.requireViewById<View>(R.id.tabHistory).performClick()
        idle()
        // single() fails if the tab produced no HistoryFragment or more than one.
        fragment = main.supportFragmentManager.fragments.filterIsInstance<HistoryFragment>().single()
    }

    private fun list(): RecyclerView = fragment.requireView().requireViewById(R.id.list)

    /**
     * allEntries covers every row in the adapter, including rows that are off screen, unlike the
     * RecyclerView's children.
     */
    private fun entries() = (list().adapter as FileListAdapter).allEntries()

    private fun names() = entries().map { it.name }.toSet()

    private fun chip(label: String): Chip =
        fragment.requireView().requireViewById<ChipGroup>(R.id.chips).children
            .map { it as Chip }.single { it.text == label }

    /** Scrolled to, a long press on the row starts selection with it. */
    private fun select(name: String) {
        waitFor { name in names() }
        val adapter = list().adapter as FileListAdapter
        // Scrolls the matching entry into view so its row gets bound before the long press.
        list().scrollToPosition(adapter.currentList.indexOfFirst { it is ListItem.Entry && it.entry.name == name })
        waitForView(list()) { it.findViewById<TextView>(R.id.name)?.text == name }.performLongClick()
    }

    private fun action(id: Int) {
        fragment.requireView().requireViewById<View>(id).performClick()
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper and its frames (background work posts there) until [done] holds. */
    private fun waitFor(done: () -> Boolean) {
        // Gives up with "timed out" after 30 s, instead of hanging the test run.
        val end = System.currentTimeMillis() + 30_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            // Advances the main looper's clock by 20 ms per pass, then sleeps briefly so
            // background threads can post their results.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(5)
        }
    }

    private fun waitForView(list: RecyclerView, match: (View) -> Boolean): View {
        waitFor { list.children.any(match) }
        // first(match) is safe here because the waitFor above has already seen a matching child.
        return list.children.first(match)
    }
}
