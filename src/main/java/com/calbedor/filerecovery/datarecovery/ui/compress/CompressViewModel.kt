package com.calbedor.filerecovery.datarecovery.ui.compress

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Runs the whole compression batch off the UI thread and posts the results once,
 * after a minimum duration of about 1.2 s.
 */
class CompressViewModel(app: Application) : AndroidViewModel(app) {

    /** `(current, total)`; written by the worker loop. */
    val progress = MutableLiveData(0 to 1)

    /** Posted exactly once, after the minimum duration elapses. */
    val result = MutableLiveData<List<CompressEngine.CompressItem>?>(null)

    @Volatile
    var cancelled = false

    /**
     * The ViewModel survives recreation, so a second start() from a new activity instance is
     * ignored.
     */
    private var started = false

    fun start(paths: List<String>, preset: CompressEngine.CompressPreset) {
        if (started) return // never re-run the batch
        started = true
        val began = System.currentTimeMillis()
        viewModelScope.launch(Dispatchers.IO) {
            val out = ArrayList<CompressEngine.CompressItem>()
            // cancelled is checked once per file, so the file in progress still finishes.
            paths.forEachIndexed { i, p ->
                if (cancelled) return@launch
                // Posts the index of the file about to be processed, so the last value is (size -
                // 1, size).
                progress.postValue(i to paths.size)
                // Files for which compress returns null are left out, so the result can be shorter
                // than paths.
                CompressEngine.compress(getApplication(), p, preset)?.let { out.add(it) }
            }
            // Keep the processing screen up for at least 1.2 s.
            val elapsed = System.currentTimeMillis() - began
            if (elapsed < 1200L) Thread.sleep(1200 - elapsed)
            result.postValue(out)
        }
    }
}
