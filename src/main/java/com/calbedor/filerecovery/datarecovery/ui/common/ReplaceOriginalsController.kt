package com.calbedor.filerecovery.datarecovery.ui.common

import android.app.Activity
import android.content.Context
import android.os.Build
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.calbedor.filerecovery.datarecovery.R
import com.calbedor.filerecovery.datarecovery.scan.ScanMode
import com.calbedor.filerecovery.datarecovery.scan.StoragePermissions
import java.io.File

/**
 * Owns the "replace the originals" flow for one [androidx.fragment.app.FragmentActivity]:
 * the confirm bottom sheet, the system delete prompt, and the actual swap through [ReplaceViewModel].
 *
 * Usage:
 * 1. [confirmAndReplace] with the items you want swapped (the sheet shows the size before/after).
 * 2. Observe [isBusy] to block repeat taps / show progress.
 * 3. Get the [ReplaceResult] back through [observe].
 *
 * The controller uses a [ReplaceViewModel] keyed to the activity; the pending item list is held in
 * the ViewModel too.
 */
class ReplaceOriginalsController(private val activity: FragmentActivity) {

    /**
     * Lazy so the activity's ViewModelStore is first touched on use; the ViewModel survives
     * rotation along with its pending items.
     */
    private val viewModel: ReplaceViewModel by lazy { ViewModelProvider(activity)[ReplaceViewModel::class.java] }

    /**
     * registerForActivityResult must run before the activity reaches STARTED, so build this
     * controller during activity creation, not in response to a click.
     */
    private val deleteRequestLauncher = activity.registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult()
    ) { result ->
        viewModel.onSystemDelete(result.resultCode == Activity.RESULT_OK)
    }

    /** True while a replace is underway. */
    val isBusy: Boolean get() = viewModel.busy.value == true

    /**
     * Subscribe [onBusy] to the busy flag and [onResult] to the outcome, both bound to the activity's
     * lifecycle, and listen for the confirm sheet's answer.
     */
    fun observe(
        onBusy: (Boolean) -> Unit,
        onResult: (ReplaceResult) -> Unit
    ) {
        viewModel.busy.observe(activity) { onBusy(it == true) }
        viewModel.result.observe(activity) { result ->
            if (result != null) {
                viewModel.result.value = null   // consume so a rotation doesn't replay it
                onResult(result)
            }
        }
        viewModel.deleteRequest.observe(activity) { request ->
            if (request != null) {
                // Cleared before launching so that re-observing after a rotation does not open the
                // system delete prompt a second time.
                viewModel.deleteRequest.value = null
                deleteRequestLauncher.launch(request)
            }
        }
        // Registering again under the same key replaces the earlier listener, and it only fires
        // while the activity is at least STARTED.
        activity.supportFragmentManager.setFragmentResultListener(
            CONFIRM_REQUEST_KEY, activity
        ) { _, bundle ->
            val items = viewModel.pendingItems
            // Cleared before the confirmed check, so a declined sheet also drops the list, and a
            // repeated answer finds null and does nothing.
            viewModel.pendingItems = null
            if (bundle.getBoolean("confirmed") && items != null) {
                viewModel.replace(items)
            }
        }
    }

    /**
     * Show the confirm sheet and replace once confirmed; without full access the items are replaced
     * directly. No-op if [items] is empty or a replace is already running.
     */
    fun confirmAndReplace(items: List<ReplaceItem>) {
        if (items.isEmpty() || isBusy) return
        if (!hasFullAccess(activity)) {
            // Without full access, skip the confirm sheet and replace directly.
            viewModel.replace(items)
            return
        }
        viewModel.pendingItems = items
        // File.length() returns 0 for a missing or unreadable file, so such items add nothing to
        // either total.
        val originalBytes = items.sumOf { File(it.sourcePath).length() }
        val savedBytes = items.sumOf { File(it.outputPath).length() }
        ConfirmSheet.showConfirm(
            activity.supportFragmentManager,
            CONFIRM_REQUEST_KEY,
            activity.getString(R.string.replace_originals_confirm_title),
            activity.getString(
                R.string.replace_originals_confirm_message,
                items.size,
                FormatUtils.formatFileSize(originalBytes),
                FormatUtils.formatFileSize(savedBytes)
            ),
            null,
            activity.getString(
                R.string.replace_originals_confirm_positive,
                FormatUtils.formatFileSize((originalBytes - savedBytes).coerceAtLeast(0))
            )
        )
    }

    /** One job to swap: its original's [sourcePath] and the [outputPath] of its saved copy. */
    data class ReplaceItem(val sourcePath: String, val outputPath: String, val video: Boolean)

    /**
     * Outcome of a replace: [replaced] and [keptBoth] records, and the [failed] count.
     */
    data class ReplaceResult(
        val replaced: List<ReplacementRecord>,
        val keptBoth: List<ReplacementRecord>,
        val failed: Int
    ) {
        /**
         * Only [replaced] counts, and each item is clamped at zero before summing.
         */
        val replacedBytes: Long get() = replaced.sumOf { it.savedBytes }
    }

    /** One replaced file with its [sourcePath], [savedPath] and the sizes of source and output. */
    data class ReplacementRecord(
        val sourcePath: String,
        val savedPath: String,
        val sourceSize: Long,
        val outputSize: Long
    ) {
        /**
         * Clamped so a larger output never counts as negative savings, e.g. 5_000_000 → 2_000_000
         * gives 3_000_000, and 2_000_000 → 5_000_000 gives 0.
         */
        val savedBytes: Long get() = (sourceSize - outputSize).coerceAtLeast(0)
    }

    companion object {
        private const val CONFIRM_REQUEST_KEY = "replace_originals_confirm"

        /** True below Android 11, or when the app has full storage access. */
        fun hasFullAccess(context: Context): Boolean =
            Build.VERSION.SDK_INT < Build.VERSION_CODES.R ||
                StoragePermissions.getStorageAccess(context) == ScanMode.FULL
    }
}
