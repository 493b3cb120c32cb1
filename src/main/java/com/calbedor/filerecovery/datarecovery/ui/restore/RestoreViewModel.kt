package com.calbedor.filerecovery.datarecovery.ui.restore

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Runs file restoration off the main thread and publishes its progress. */
class RestoreViewModel(app: Application) : AndroidViewModel(app) {

    data class State(
        val total: Int = 0,
        val done: Int = 0,
        val currentName: String = "",
        val currentPath: String? = null,
        val currentFraction: Float = 0f,
        val result: RecoveryEngine.RecoveryResult? = null
    )

    val state = MutableLiveData(State())

    private var started = false
    private var finishDelivered = false
    private var lastPost = 0L

    /** Ensures the UI handles completion only once. */
    fun consumeFinish(): Boolean {
        if (finishDelivered) return false
        finishDelivered = true
        return true
    }

    /** Gives completion back when the screen could not hand it on, so the next render can. */
    fun releaseFinish() {
        finishDelivered = false
    }

    /**
     * Starts the recovery once. [paths] are the source files, [mode] is passed
     * through to the recovery engine.
     */
    fun start(paths: List<String>, mode: Int) {
        // The view model outlives rotation, so a repeated call must not launch a second recovery.
        if (started) return
        started = true
        state.value = State(total = paths.size)
        val startMs = System.currentTimeMillis()
        // Cancellation is not supported here.
        val isCancelled: () -> Boolean = { false }
        viewModelScope.launch(Dispatchers.IO) {
            var done = 0
            var latest = State(total = paths.size)
            val result = RecoveryEngine.recoverFiles(
                getApplication(),
                paths,
                mode,
                object : RecoveryEngine.RecoveryListener {
                    override fun onStart(index: Int, total: Int, name: String, path: String) {
                        // This builds a fresh State, so the fraction resets to 0 and the result
                        // stays null for each new file.
                        latest = State(total = total, done = done, currentName = name, currentPath = path)
                        state.postValue(latest)
                    }

                    override fun onDone(index: Int, success: Boolean) {
                        // This counts every finished file, whether it succeeded or failed.
                        done++
                        latest = latest.copy(done = done, currentFraction = 0f)
                        state.postValue(latest)
                    }

                    // Posts at most once per 60ms, except for the final fraction.
                    override fun onProgress(index: Int, fraction: Float) {
                        val now = System.currentTimeMillis()
                        // A fraction of 1f always gets through, so each file's bar can reach full.
                        // Posts at 0ms and 30ms would drop the second unless it is 1f.
                        if (now - lastPost < 60L && fraction < 1f) return
                        lastPost = now
                        latest = latest.copy(done = done, currentFraction = fraction)
                        state.postValue(latest)
                    }
                },
                isCancelled
            )
            // Keep the progress visible for at least MIN_SHOW_MS, then publish the result.
            val elapsed = System.currentTimeMillis() - startMs
            if (elapsed < MIN_SHOW_MS) {
                // With MIN_SHOW_MS of 1200, a run that took 500ms sleeps 700ms more. This blocks
                // an IO worker, not the main thread.
                Thread.sleep(MIN_SHOW_MS - elapsed)
            }
            // done is set to paths.size so the count reads complete when the result arrives.
            state.postValue(latest.copy(done = paths.size, currentFraction = 0f, result = result))
        }
    }

    companion object {
        /** Minimum time the recovery progress UI stays visible. */
        private const val MIN_SHOW_MS = 1200L
    }
}
