package com.calbedor.filerecovery.datarecovery.tools

import android.app.Activity
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.calbedor.filerecovery.datarecovery.AppStart
import com.calbedor.filerecovery.datarecovery.databinding.FragmentToolsBinding
import com.calbedor.filerecovery.datarecovery.databinding.SheetConfirmBinding
import com.calbedor.filerecovery.datarecovery.engines.waitFor
import com.calbedor.filerecovery.datarecovery.scan.ScanRepository
import com.calbedor.filerecovery.datarecovery.ui.MainActivity
import com.calbedor.filerecovery.datarecovery.ui.common.ClickDebouncer
import com.calbedor.filerecovery.datarecovery.ui.common.ConfirmSheet
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** The tools jobs from the app's start: files on the device, the Tools tab, taps on the screens. */
object ToolsTestSupport {

    /**
     * Prepares a Play Store install with [storage] access, puts files on the device with [files]
     * (given the storage root), starts the app to MainActivity, waits for its scan and opens the
     * Tools tab.
     */
    fun startAtTools(storage: AppStart.Storage = AppStart.Storage.ALL_FILES, files: (File) -> Unit): Pair<AppStart.Screens, FragmentToolsBinding> {
        AppStart.prepare(storage)
        // A new process: no earlier tap inside the click debounce window.
        ClickDebouncer.lastClickTime = 0L
        val root = Environment.getExternalStorageDirectory()
        // Robolectric keeps one emulated storage folder for the whole JVM: start from an empty device.
        root.listFiles()?.forEach { it.deleteRecursively() }
        files(root)
        val screens = AppStart.Screens()
        screens.launch()
        val main = screens.follow({ it is MainActivity }) as MainActivity
        val repo = ScanRepository.getOrCreate(main)
        AppStart.waitUntil { repo.hasCompletedScan() && repo.getProgress().value?.isRunning == false }
        main.selectTab(MainActivity.TAB_TOOLS)
        AppStart.idle()
        val tools = main.supportFragmentManager.findFragmentByTag("tab_tools")!!
        return screens to FragmentToolsBinding.bind(tools.requireView())
    }

    /** Taps [view] (after the click debounce window of an earlier tap, 700 ms) and follows the app until the top screen is a [T]. */
    inline fun <reified T : Activity> AppStart.Screens.tapTo(view: View): T {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        view.performClick()
        return reach { it is T } as T
    }

    /** Follows the app, while background work runs (up to 30 s), until [until] accepts the top screen. */
    fun AppStart.Screens.reach(until: (Activity) -> Boolean): Activity {
        val end = System.currentTimeMillis() + 30_000
        while (true) {
            val top = follow(until, quietMillis = 1_000)
            if (until(top)) return top
            check(System.currentTimeMillis() < end) { "reached ${top.javaClass.simpleName} after ${started.map { it.javaClass.simpleName }}" }
            Thread.sleep(20)
        }
    }

    /** The content view of [activity], for its view binding's bind(). */
    fun content(activity: Activity): View = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)

    /** Taps the row at [position] once the list shows it. */
    fun RecyclerView.tapItem(position: Int) {
        waitFor { findViewHolderForAdapterPosition(position) }.itemView.performClick()
    }

    /** Confirms the open ConfirmSheet shown under [requestKey]. */
    fun confirmSheet(activity: FragmentActivity, requestKey: String) {
        val sheet = waitFor { activity.supportFragmentManager.findFragmentByTag(requestKey) as? ConfirmSheet }
        SheetConfirmBinding.bind(sheet.requireView()).btnConfirm.performClick()
        AppStart.idle()
    }

    /** Pictures/[sub] on the device's storage. */
    fun picturesDir(sub: String): File = File(Environment.getExternalStorageDirectory(), "Pictures/$sub")
}
