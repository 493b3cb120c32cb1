package com.calbedor.filerecovery.datarecovery.scan

/**
 * Decides, for one evaluation, what to drop from the scan cache and how deep to scan. It only
 * reads its input.
 */
object ScanPolicy {

    /** Cache maintenance before scanning: nothing, the rows that depend on the access mode, or all. */
    enum class PolicyAction { NONE, WALK_AND_FILES, ALL }

    data class PolicyInput(
        val trigger: ScanTrigger,
        val mode: ScanMode,
        val currentFingerprint: String,
        val storedFingerprint: String?,
        val everCompleted: Boolean,
        /** A scan was started and never completed (process death, failure or cancel). */
        val interruptedScan: Boolean,
        val lastFullScanAt: Long,
        val lastQuickScanAt: Long,
        val now: Long,
        /** Whether the MediaStore generations differ from the last completed scan; null if unknown. */
        val mediaStoreChanged: Boolean?,
        val staleThresholdMs: Long,
    )

    data class Decision(val action: PolicyAction, val depth: ScanDepth)

    fun evaluate(input: PolicyInput): Decision {
        // A grant changed since the last evaluation (none is stored before the first one).
        val grantChanged = input.storedFingerprint != null && input.storedFingerprint != input.currentFingerprint
        val action = when {
            !grantChanged -> PolicyAction.NONE
            // Access revoked: nothing found under it may be shown any more.
            input.mode == ScanMode.NONE -> PolicyAction.ALL
            else -> PolicyAction.WALK_AND_FILES
        }
        val depth = when {
            input.mode == ScanMode.NONE -> ScanDepth.NONE
            grantChanged || !input.everCompleted || input.interruptedScan -> ScanDepth.FULL
            input.trigger == ScanTrigger.MANUAL -> ScanDepth.FULL
            // The walk only runs in FULL mode, so only there can it be stale.
            input.mode == ScanMode.FULL && input.now - input.lastFullScanAt > input.staleThresholdMs -> ScanDepth.FULL
            input.trigger == ScanTrigger.MEDIA_CHANGED ->
                if (input.mediaStoreChanged == false) ScanDepth.NONE else ScanDepth.QUICK
            input.mediaStoreChanged == true || input.now - input.lastQuickScanAt > input.staleThresholdMs -> ScanDepth.QUICK
            else -> ScanDepth.NONE
        }
        return Decision(action, depth)
    }
}
