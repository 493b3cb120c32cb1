/*
 * Forwards duplicate-finder progress to the activity's empty view and ignores completion.
 */
package com.calbedor.filerecovery.datarecovery.ui.cleanup

import com.calbedor.filerecovery.datarecovery.scan.DuplicateFileFinder
import com.calbedor.filerecovery.datarecovery.scan.data.ScannedFile

// Progress listener handed to the duplicate finder; shows progress while analysing.
internal class ShowEmptyCallback(private val activity: CleanupActivity) : DuplicateFileFinder.ProgressListener {
    override fun onComplete(groups: List<List<ScannedFile>>) {}
    override fun onProgress(done: Int, total: Int) {
        // runOnUiThread lets progress come from any thread. The analysing check runs when the
        // posted block runs, so updates after analysis ends are dropped.
        activity.runOnUiThread {
            if (activity.analysing) {
                activity.showEmpty(true, done, total)
            }
        }
    }
}
