package com.calbedor.filerecovery.datarecovery.ui.videocompress

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Holds one compression batch ([CompressJob]) across screen recreation and publishes its
 * progress as [State].
 */
class VideoCompressViewModel(app: Application) : AndroidViewModel(app) {

    enum class StepStatus {
        WAITING, RUNNING, DONE, NO_GAIN, FAILED;

        val isDone: Boolean get() = this == DONE || this == NO_GAIN || this == FAILED
    }

    /**
     * [steps] per source, [step] the current index, [progress] 0..1 of that step, [results] set
     * once the whole batch has finished.
     */
    data class State(
        val steps: List<StepStatus>,
        val step: Int,
        val progress: Float,
        val results: List<VideoCompressItem>?,
    )

    val state = MutableLiveData<State>()

    private var job: Job? = null
    private var finishConsumed = false

    val isFinished: Boolean get() = state.value?.results != null

    /** Starts the batch once; later calls (a recreated screen) keep the running one. */
    fun start(sources: List<SourceVideo>, quality: VideoQuality) {
        if (job != null) return
        val steps = MutableList(sources.size) { StepStatus.WAITING }
        state.value = State(steps.toList(), 0, 0f, null)
        job = viewModelScope.launch {
            CompressJob(getApplication(), sources, this@VideoCompressViewModel, steps, quality).run()
        }
    }

    /** Stops the batch; the video in progress is abandoned and its partial output deleted. */
    fun cancel() {
        job?.cancel()
    }

    /** True exactly once after the batch has finished, for the one navigation to its results. */
    fun consumeFinish(): Boolean {
        if (!isFinished || finishConsumed) return false
        finishConsumed = true
        return true
    }
}
