package com.calbedor.filerecovery.datarecovery.ui.videocompress

import android.os.Bundle
import java.io.File

/**
 * Result of compressing one [source]: the output (kept only when it is [Status.COMPRESSED]), its
 * size, the bytes saved and the output's short side in pixels ([height]).
 */
class VideoCompressItem(
    val source: SourceVideo,
    val outputPath: String?,
    val compressedSize: Long,
    val savedBytes: Long,
    val height: Int,
    val status: Status,
) {
    enum class Status { COMPRESSED, NO_GAIN, FAILED }

    /** Whether the row is ticked for saving. */
    var isChecked: Boolean = status == Status.COMPRESSED

    val isValid: Boolean get() = status == Status.COMPRESSED && outputPath != null

    val hasGain: Boolean get() = isValid && savedBytes > 0

    /** Display name of a saved copy: "<source name>_compressed.mp4". */
    val outputName: String get() = "${File(source.path).nameWithoutExtension}_compressed.mp4"

    fun toBundle(): Bundle = Bundle().apply {
        putBundle(KEY_SOURCE, source.toBundle())
        putString(KEY_OUTPUT, outputPath)
        putLong(KEY_SIZE, compressedSize)
        putLong(KEY_SAVED, savedBytes)
        putInt(KEY_HEIGHT, height)
        putString(KEY_STATUS, status.name)
        putBoolean(KEY_CHECKED, isChecked)
    }

    companion object {
        private const val KEY_SOURCE = "item_source"
        private const val KEY_OUTPUT = "item_output"
        private const val KEY_SIZE = "item_size"
        private const val KEY_SAVED = "item_saved"
        private const val KEY_HEIGHT = "item_height"
        private const val KEY_STATUS = "item_status"
        private const val KEY_CHECKED = "item_checked"

        fun fromBundle(b: Bundle?): VideoCompressItem? {
            b ?: return null
            val source = SourceVideo.fromBundle(b.getBundle(KEY_SOURCE)) ?: return null
            val status = Status.values().firstOrNull { it.name == b.getString(KEY_STATUS) } ?: return null
            return VideoCompressItem(
                source, b.getString(KEY_OUTPUT), b.getLong(KEY_SIZE), b.getLong(KEY_SAVED),
                b.getInt(KEY_HEIGHT), status,
            ).apply { isChecked = b.getBoolean(KEY_CHECKED, isChecked) }
        }
    }
}
