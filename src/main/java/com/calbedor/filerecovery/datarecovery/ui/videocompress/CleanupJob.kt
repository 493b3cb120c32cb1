package com.calbedor.filerecovery.datarecovery.ui.videocompress

import android.app.Application

/**
 * Runs the housekeeping step of a compression batch: clears old outputs
 * through [VideoCompressor].
 */
internal class CleanupJob(private val application: Application) {
    /**
     * This suspends on whatever dispatcher the caller uses; CompressJob runs it on IO.
     */
    suspend fun run() {
        VideoCompressor.clearOldOutputs(application)
    }
}
