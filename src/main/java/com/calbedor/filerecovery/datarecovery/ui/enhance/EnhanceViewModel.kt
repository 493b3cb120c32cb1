/*
 * Prepares an image for upscaling: decodes the source at a bounded size, writes it as a JPEG into
 * the cache directory, and enqueues an UpscaleWorker with that file path and a scale value.
 * Progress is exposed through LiveData. error turns true if the source can't be decoded, and
 * workId carries the request id once the work is enqueued. cancel has an effect only after that id
 * has been posted.
 */
package com.calbedor.filerecovery.datarecovery.ui.enhance

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.work.Data
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.calbedor.filerecovery.datarecovery.api.ImageEnhancer
import com.calbedor.filerecovery.datarecovery.api.UpscaleWorker
import com.calbedor.filerecovery.datarecovery.ui.common.ImageDecoder
import java.io.File
import java.io.FileOutputStream
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class EnhanceViewModel(app: Application) : AndroidViewModel(app) {

    /** Id of the enqueued upscale work, once it has been enqueued. */
    val workId = MutableLiveData<UUID?>(null)
    /** Set when the source image can't be read at all. */
    val error = MutableLiveData(false)

    /**
     * Guards start so that a repeated call, such as from a recreated screen sharing this
     * ViewModel, enqueues no second job.
     */
    private var started = false

    /** Downscale the source and enqueue an upscale run. Runs once. */
    fun start(path: String) {
        if (started) return
        started = true
        viewModelScope.launch(Dispatchers.IO) {
            val src = ImageDecoder.decodeSampled(path, 1280)
            // postValue is used because this runs on the IO dispatcher, not the main thread.
            if (src == null) {
                error.postValue(true)
                return@launch
            }
            val tmp = File.createTempFile("upscale_input", ".jpg", getApplication<Application>().cacheDir)
            FileOutputStream(tmp).use { out ->
                src.compress(Bitmap.CompressFormat.JPEG, 92, out)
            }
            // The longer side is passed, so a 1280 by 960 source gives 1280.
            val scale = ImageEnhancer.chooseThreadCount(src.width.coerceAtLeast(src.height))
            // Recycled only after the compress and the size read, which both still need the
            // pixels.
            src.recycle()
            val wr = OneTimeWorkRequestBuilder<UpscaleWorker>()
                .setInputData(
                    Data.Builder()
                        .putString("upscale_input_file", tmp.path)
                        .putInt("upscale_scale", scale)
                        .build(),
                )
                .build()
            WorkManager.getInstance(getApplication<Application>()).enqueue(wr)
            workId.postValue(wr.id)
        }
    }

    fun cancel(context: Context) {
        // Before the id is posted, value is null and nothing is cancelled.
        workId.value?.let { WorkManager.getInstance(context).cancelWorkById(it) }
    }
}
