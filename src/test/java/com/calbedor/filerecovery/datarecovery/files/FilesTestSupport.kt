package com.calbedor.filerecovery.datarecovery.files

import android.app.Activity
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.calbedor.filerecovery.datarecovery.AppStart
import com.calbedor.filerecovery.datarecovery.R
import com.calbedor.filerecovery.datarecovery.scan.ScanRepository
import com.calbedor.filerecovery.datarecovery.ui.MainActivity
import com.calbedor.filerecovery.datarecovery.ui.common.FileEntry
import com.calbedor.filerecovery.datarecovery.ui.common.FileListAdapter
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration
import java.util.concurrent.TimeUnit

/** Test-only helpers of the files area: files on the emulated storage, an app start after them, screen lookups. */
object FilesTestSupport {

    val storage: File get() = Environment.getExternalStorageDirectory()

    val recoveryFolder: File
        get() = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "BQFileRecovery")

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

    /** Follows the screens the app starts until one of type [T] is on top. */
    inline fun <reified T : Activity> AppStart.Screens.reach(): T =
        follow(until = { it is T }).let { it as? T ?: error("reached ${it.javaClass.name}") }

    fun adapter(activity: Activity): FileListAdapter =
        activity.requireViewById<RecyclerView>(R.id.list).adapter as FileListAdapter

    fun names(activity: Activity): List<String> = adapter(activity).allEntries().map(FileEntry::name)

    fun chip(root: View, group: Int, label: String): Chip =
        root.requireViewById<ChipGroup>(group).children.map { it as Chip }.single { it.text == label }

    /** The laid-out row of the list that shows [name]. */
    fun row(list: RecyclerView, name: String): View {
        val match = { v: View -> (v as? ViewGroup)?.findViewById<android.widget.TextView>(R.id.name)?.text == name }
        waitFor { list.children.any(match) }
        return list.children.first(match)
    }
}
