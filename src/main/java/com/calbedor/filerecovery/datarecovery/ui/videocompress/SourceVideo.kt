package com.calbedor.filerecovery.datarecovery.ui.videocompress

import android.content.Intent
import android.os.Bundle
import androidx.core.content.IntentCompat
import com.calbedor.filerecovery.datarecovery.scan.data.ScannedFile
import java.io.File
import kotlin.math.min

/**
 * A source video for the compress flow: path, display name, file size, duration and dimensions.
 */
data class SourceVideo(
    val path: String,
    val name: String,
    val size: Long,
    val durationMs: Long,
    /** Pixel width/height of the original. */
    val width: Int,
    val height: Int,
) {
    /** Shortest edge, never negative. */
    val minSide: Int get() = min(width, height).coerceAtLeast(0)

    /**
     * Serialises to a [Bundle] for intent extras.
     */
    fun toBundle(): Bundle = Bundle().apply {
        // These keys must match the ones fromBundle reads.
        putString(KEY_PATH, path); putString(KEY_NAME, name); putLong(KEY_SIZE, this@SourceVideo.size)
        putLong(KEY_DUR, durationMs); putInt(KEY_WIDTH, width); putInt(KEY_HEIGHT, height)
    }

    companion object {
        private const val KEY_PATH = "src_path"
        private const val KEY_NAME = "src_name"
        private const val KEY_SIZE = "src_size"
        private const val KEY_DUR = "src_duration"
        private const val KEY_WIDTH = "src_width"
        private const val KEY_HEIGHT = "src_height"

        fun fromBundle(b: Bundle?): SourceVideo? {
            // A null bundle or a missing path gives null, and getListExtra drops such entries.
            b ?: return null
            val path = b.getString(KEY_PATH) ?: return null
            return SourceVideo(
                path = path,
                name = b.getString(KEY_NAME) ?: File(path).name,
                size = b.getLong(KEY_SIZE),
                durationMs = b.getLong(KEY_DUR),
                width = b.getInt(KEY_WIDTH),
                height = b.getInt(KEY_HEIGHT),
            )
        }

        /** Builds a [SourceVideo] from a [ScannedFile]. */
        fun fromScanFile(f: ScannedFile) = SourceVideo(
            path = f.path, name = f.name, size = f.size, durationMs = f.durationMs,
            width = f.width, height = f.height,
        )

        /** Add a list of source videos to an intent extra using the bundle serialisation. */
        fun putListExtra(intent: Intent, key: String, list: List<SourceVideo>): Intent =
            intent.putParcelableArrayListExtra(key, ArrayList(list.map { it.toBundle() }))

        /**
         * A missing extra gives an empty list, never null.
         */
        fun getListExtra(intent: Intent, key: String): List<SourceVideo> =
            IntentCompat.getParcelableArrayListExtra(intent, key, Bundle::class.java)
                ?.mapNotNull { fromBundle(it) } ?: emptyList()
    }
}
