/*
 * Records which compressed videos have been saved, as a map from source path to saved file path
 * kept in LiveData. save picks the checked items not yet in that map and copies each output
 * through MediaSaver on the IO dispatcher. It then merges the results, clears the saving flag and
 * posts a SaveEvent with the counts. seed adds initial entries only once, and consumeEvent returns
 * the pending event and clears it.
 */
package com.calbedor.filerecovery.datarecovery.ui.videocompress

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.calbedor.filerecovery.datarecovery.ui.common.MediaSaver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Save/save-all logic for compressed videos.
 */
class VideoSaveViewModel(app: Application) : AndroidViewModel(app) {

    /** One-shot completion event with the saved and failed counts. */
    data class SaveEvent(val saved: Int, val failed: Int)

    /**
     * Each change assigns a new map rather than editing the current one, so observers are
     * notified.
     */
    val saved = MutableLiveData<Map<String, String>>(emptyMap())
    val saving = MutableLiveData(false)
    val events = MutableLiveData<SaveEvent?>(null)
    /**
     * After the first seed call, later calls are ignored even if they carry entries.
     */
    private var seeded = false

    fun isSaved(video: VideoCompressItem): Boolean = saved.value.orEmpty().containsKey(video.source.path)

    fun markSaved(sourcePath: String, savedPath: String) {
        saved.value = saved.value.orEmpty() + (sourcePath to savedPath)
    }

    /** Consume one pending result event, if any. */
    fun consumeEvent(): SaveEvent? {
        val current = events.value ?: return null
        events.value = null
        return current
    }

    /** Save checked compressed outputs not already saved. */
    fun save(videos: List<VideoCompressItem>) {
        // saving is set on the calling thread before launch, so a second call made before the
        // first finishes returns here.
        if (saving.value == true) return
        val already = saved.value.orEmpty()
        val toSave = videos.filter { it.isChecked && !already.containsKey(it.source.path) }
        if (toSave.isEmpty()) return
        saving.value = true
        val app = getApplication<android.app.Application>()
        viewModelScope.launch {
            val results = withContext(Dispatchers.IO) {
                toSave.mapNotNull { v ->
                    val out = v.outputPath ?: return@mapNotNull null
                    val saved = MediaSaver.saveToMovies(app, File(out), v.outputName, subDir = "Compressed")
                    saved?.let { v.source.path to it.absolutePath }
                }
            }
            // This runs back on viewModelScope's main dispatcher, so assigning value directly is
            // allowed.
            saved.value = saved.value.orEmpty() + results
            saving.value = false
            // For example, with three items to save and two saved paths returned, the event is
            // SaveEvent(2, 1).
            events.value = SaveEvent(results.size, toSave.size - results.size)
        }
    }

    /** Seed saved results, once per ViewModel. */
    fun seed(initial: Map<String, String>) {
        if (seeded) return
        seeded = true
        // Keys from initial replace existing entries for the same source path.
        if (initial.isNotEmpty()) saved.value = saved.value.orEmpty() + initial
    }
}
