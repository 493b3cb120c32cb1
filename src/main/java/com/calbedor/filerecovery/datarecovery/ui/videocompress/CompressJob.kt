package com.calbedor.filerecovery.datarecovery.ui.videocompress

import android.app.Application
import android.os.SystemClock
import com.calbedor.filerecovery.datarecovery.ui.videocompress.VideoCompressViewModel.StepStatus
import com.calbedor.filerecovery.datarecovery.ui.videocompress.VideoCompressViewModel.State
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * A batch that finishes in 400 ms waits another 800 ms before its results are published.
 */
private const val MIN_PROCESSING_DURATION_MS = 1200L

/**
 * Runs an entire compression batch: for every source it marks the source
 * RUNNING, publishes a fresh [State] so observers see the current step
 * advance, runs the (suspending) compression, then records the terminal
 * status and publishes again.
 */
internal class CompressJob(
    private val application: Application,
    private val sources: List<SourceVideo>,
    private val model: VideoCompressViewModel,
    private val states: MutableList<StepStatus>,
    private val quality: VideoQuality,
) {
    /**
     * states must have at least sources.size entries, or the indexed writes throw.
     */
    suspend fun run() {
        val startedAtMs = SystemClock.elapsedRealtime()
        // Housekeeping before work, on the IO dispatcher.
        withContext(Dispatchers.IO) {
            // Cleanup completes before the first source is compressed.
            CleanupJob(application).run()
        }

        val helper = VideoCompressor(application)
        val items = ArrayList<VideoCompressItem>(sources.size)

        // Walk the list by index so `states[i]` advances RUNNING ->
        // DONE / NO_GAIN / FAILED in step with the UI.
        sources.forEachIndexed { i, source ->
            states[i] = StepStatus.RUNNING
            // Each State gets a snapshot copy, so later writes to states do not change a state
            // already published.
            model.state.value = State(states.toList(), i, 0f, null)

            val item = helper.compressVideo(source, quality) { progress ->
                // Only publish progress while this step is still the current
                // one and no results have been published.
                val current = model.state.value ?: return@compressVideo
                // A late callback would otherwise overwrite a newer step's progress, or the final
                // results, with stale values.
                if (current.step != i || current.results != null) return@compressVideo
                model.state.value = current.copy(progress = progress)
            }
            items += item

            // The when is exhaustive, so a new Status value must get a StepStatus here.
            states[i] = when (item.status) {
                VideoCompressItem.Status.COMPRESSED -> StepStatus.DONE
                VideoCompressItem.Status.NO_GAIN -> StepStatus.NO_GAIN
                VideoCompressItem.Status.FAILED -> StepStatus.FAILED
            }
            model.state.value = State(states.toList(), i, 1f, null)
        }

        // Respect the minimum display duration before revealing the results
        // screen so short batches still read as a deliberate step.
        val elapsedMs = SystemClock.elapsedRealtime() - startedAtMs
        if (elapsedMs < MIN_PROCESSING_DURATION_MS) {
            delay(MIN_PROCESSING_DURATION_MS - elapsedMs)
        }

        // Publish the results of the whole batch.
        model.state.value = State(states.toList(), sources.lastIndex, 1f, items)
    }
}
