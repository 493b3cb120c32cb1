package com.calbedor.filerecovery.datarecovery.scan

/**
 * One snapshot of the scan: idle or running, the access mode and depth, the phase and percent of a
 * running scan, the folder being walked ([detail]) and when the last scan completed.
 */
data class ScanProgress(
    val state: ProgressState,
    val mode: ScanMode,
    val depth: ScanDepth,
    val phase: ProgressPhase,
    val percent: Int,
    val detail: String?,
    val lastCompletedAt: Long,
) {
    enum class ProgressState { IDLE, RUNNING }

    enum class ProgressPhase { MEDIASTORE, WALK }

    val isRunning: Boolean get() = state == ProgressState.RUNNING

    companion object {
        /** No scan running in [mode]; the last one completed at [lastCompletedAt] (0 = never). */
        fun of(mode: ScanMode, lastCompletedAt: Long) =
            ScanProgress(ProgressState.IDLE, mode, ScanDepth.NONE, ProgressPhase.MEDIASTORE, 0, null, lastCompletedAt)
    }
}
