package com.calbedor.filerecovery.datarecovery.ui.compress

import android.content.Context
import android.graphics.Bitmap
import com.calbedor.filerecovery.datarecovery.ui.common.ImageDecoder
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Photo compression: decodes a photo upright, caps its longest side and re-encodes it as JPEG at
 * the preset's quality into the app cache.
 */
object CompressEngine {

    /** One compressed photo: the original, its compressed copy and both sizes in bytes. */
    data class CompressItem(
        val sourcePath: String,
        val outputPath: String,
        val sourceSize: Long,
        val outputSize: Long,
    ) {
        val savedBytes: Long get() = sourceSize - outputSize
    }

    /**
     * [maxSide] caps the longest side in pixels; [bytesPerPixel] is the typical JPEG size at
     * [quality], used for estimates only.
     */
    enum class CompressPreset(val quality: Int, val maxSide: Int, val bytesPerPixel: Double) {
        HIGH(80, 4096, 0.28),
        BALANCED(60, 1920, 0.16),
    }

    /** Compresses [path]; null when it can't be decoded or written. */
    @JvmStatic
    fun compress(context: Context, path: String, preset: CompressPreset): CompressItem? {
        val source = File(path)
        val bitmap = ImageDecoder.decodeSampled(path, preset.maxSide) ?: return null
        val dir = File(context.cacheDir, "compressed").apply { mkdirs() }
        // createTempFile needs a prefix of at least 3 characters ("a.jpg" gives "a__").
        val out = File.createTempFile("${source.nameWithoutExtension.take(40)}_".padEnd(3, '_'), ".jpg", dir)
        val ok = try {
            FileOutputStream(out).use { bitmap.compress(Bitmap.CompressFormat.JPEG, preset.quality, it) }
        } catch (e: Exception) {
            false
        } finally {
            bitmap.recycle()
        }
        if (!ok || out.length() == 0L) {
            out.delete()
            return null
        }
        return CompressItem(source.absolutePath, out.absolutePath, source.length(), out.length())
    }

    /**
     * Re-encodes [source] as JPEG at [quality] into [outputPath] at its full size, upright (the
     * older compress screen's worker); throws when it can't be decoded or written.
     */
    @JvmStatic
    fun compress(source: File, quality: Int, outputPath: String) {
        val bitmap = ImageDecoder.decodeSampled(source.path, Int.MAX_VALUE)
            ?: throw IOException("Cannot decode ${source.path}")
        try {
            val ok = FileOutputStream(outputPath).use { bitmap.compress(Bitmap.CompressFormat.JPEG, quality, it) }
            if (!ok) throw IOException("Cannot encode $outputPath")
        } finally {
            bitmap.recycle()
        }
    }

    /** Expected output size in bytes, from the photo's bounds; never more than the file itself. */
    @JvmStatic
    fun estimateSize(path: String, preset: CompressPreset): Long {
        val length = File(path).length()
        val size = ImageDecoder.readSize(path) ?: return length
        val longest = maxOf(size.width, size.height).toDouble()
        val scale = if (longest > preset.maxSide) preset.maxSide / longest else 1.0
        val pixels = size.width * scale * size.height * scale
        return (pixels * preset.bytesPerPixel).toLong().coerceAtMost(length)
    }
}
