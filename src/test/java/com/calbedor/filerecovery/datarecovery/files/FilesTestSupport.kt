package com.calbedor.filerecovery.datarecovery.files

import android.app.Activity
import android.os.Environment
import android.os.Looper
import android.view.View
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.calbedor.filerecovery.datarecovery.AppStart
import com.calbedor.filerecovery.datarecovery.R
import com.calbedor.filerecovery.datarecovery.scan.ScanRepository
import com.calbedor.filerecovery.datarecovery.ui.MainActivity
import com.calbedor.filerecovery.datarecovery.ui.common.ClickDebouncer
import com.calbedor.filerecovery.datarecovery.ui.common.FileEntry
import com.calbedor.filerecovery.datarecovery.ui.common.FileListAdapter
import com.calbedor.filerecovery.datarecovery.ui.common.ListItem
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration
import java.util.concurrent.TimeUnit

/** Test-only helpers of the files area: files on the emulated storage, an app start after them, screen lookups. */
object FilesTestSupport {

    val storage: File get() = Environment.getExternalStorageDirectory()

    val recoveryFolder: File get() = File(storage, "Download/BQFileRecovery")

    /** A file of [size] bytes starting with [header], modified [ageDays] days ago. */
    fun place(relative: String, header: ByteArray, size: Int, ageDays: Int = 0): File {
        val file = File(storage, relative)
        file.parentFile!!.mkdirs()
        file.writeBytes(header + ByteArray(size - header.size) { (it * 31 + size).toByte() })
        file.setLastModified(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(ageDays.toLong()))
        return file
    }

    /**
     * Starts the app with [storage] access after [files] put its files in place, and waits on
     * MainActivity until the home scan it starts has finished.
     */
    fun startAfter(
        storage: AppStart.Storage = AppStart.Storage.ALL_FILES,
        remoteConfig: Map<String, String> = emptyMap(),
        files: () -> Unit,
    ): AppStart.Screens {
        AppStart.prepare(storage, remoteConfig = remoteConfig)
        files()
        val screens = AppStart.Screens()
        screens.launch()
        screens.follow(until = { it is MainActivity })
        val repo = ScanRepository.getOrCreate(AppStart.app)
        waitFor { repo.hasCompletedScan() && repo.getProgress().value?.isRunning == false }
        return screens
    }

    /** Runs the main looper and its frames (background work posts there) until [done] holds. */
    fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(5)
        }
    }

    /** Waits until [actual] gives [expected]; a timeout fails with the last value. */
    fun <T> waitForValue(expected: T, actual: () -> T) {
        val end = System.currentTimeMillis() + 30_000
        while (actual() != expected && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(5)
        }
        assertEquals(expected, actual())
    }

    /**
     * Follows the screens the app starts until one of type [T] is on top, also while background
     * work takes real time (the restore screen stays at least 1.2 s).
     */
    inline fun <reified T : Activity> AppStart.Screens.reach(): T {
        val end = System.currentTimeMillis() + 30_000
        while (true) {
            val top = follow(until = { it is T }, quietMillis = 1_000)
            if (top is T) return top
            check(System.currentTimeMillis() < end) { "reached ${top.javaClass.name}" }
            Thread.sleep(20)
        }
    }

    fun adapter(activity: Activity): FileListAdapter =
        activity.requireViewById<RecyclerView>(R.id.list).adapter as FileListAdapter

    fun names(activity: Activity): List<String> = adapter(activity).allEntries().map(FileEntry::name)

    fun chip(root: View, group: Int, label: String): Chip =
        root.requireViewById<ChipGroup>(group).children.map { it as Chip }.single { it.text == label }

    /** The row of the list that shows the entry named [name], scrolled into view. */
    fun row(list: RecyclerView, name: String): View {
        val adapter = list.adapter as FileListAdapter
        val position = adapter.currentList.indexOfFirst { it is ListItem.Entry && it.entry.name == name }
        check(position >= 0) { "$name is not listed" }
        list.scrollToPosition(position)
        waitFor { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * A tap after the click debounce window of the previous one (ClickDebouncer, 700 ms). The
     * debouncer keeps its last click in a static field, which in a new process starts at 0; each
     * test's clock starts afresh, so the field is set back as a new process has it.
     */
    fun tap(view: View) {
        ClickDebouncer.lastClickTime = 0L
        view.performClick()
    }
}
