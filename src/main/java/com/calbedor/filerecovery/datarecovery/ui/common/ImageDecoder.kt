package com.calbedor.filerecovery.datarecovery.ui.common

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import androidx.exifinterface.media.ExifInterface
import kotlin.math.max

/**
 * EXIF-aware bounded bitmap decoder built on BitmapFactory and ExifInterface.
 */
object ImageDecoder {

    /**
     * Bounded decode, capped at [targetSize] on the longest side, rotated
     * upright when EXIF says so.
     *
     * Reads the bitmap bounds first (inJustDecodeBounds), picks the largest
     * power-of-two inSampleSize that keeps the longest side >= [targetSize],
     * then applies the remaining down-scale and the EXIF rotation as a Matrix.
     * Returns null when the file can't be decoded.
     */
    @JvmStatic
    fun decodeSampled(path: String, targetSize: Int): Bitmap? {
        // 1. bounds only — cheap, no pixel allocation.
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, bounds)
        // In bounds-only mode decodeFile returns null even on success. A failure shows up as a
        // non-positive outWidth or outHeight instead.
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return null

        // 2. power-of-two inSampleSize keeping the longest side >= targetSize.
        val longest = max(bounds.outWidth, bounds.outHeight)
        var sample = 1
        // targetSize must be positive for this loop to end. Example: longest 3000, target 1000
        // gives sample 2 (1500 px), since 4 would give 750.
        while (longest / (sample * 2) >= targetSize) sample *= 2

        // 3. actual bitmap decode at the reduced sample size.
        val decodeOpts = BitmapFactory.Options().apply { inSampleSize = sample }
        val subsampled = BitmapFactory.decodeFile(path, decodeOpts) ?: return null

        // 4. residual down-scale to targetSize, then bake EXIF rotation into a
        //    Matrix so the returned bitmap is upright.
        val matrix = Matrix()
        // Following the example, 1000 / 1500 ≈ 0.667. A source already smaller than targetSize
        // gives a value above 1, which is never applied, so images are never upscaled.
        val scaleDown = targetSize.toFloat() / max(subsampled.width, subsampled.height)
        if (scaleDown < 1f) matrix.postScale(scaleDown, scaleDown)
        val rotation = readRotation(path)
        if (rotation != 0) matrix.postRotate(rotation.toFloat())
        // With no scale and no rotation, the subsampled bitmap is returned as is, without a copy.
        if (matrix.isIdentity) return subsampled

        val rotated = Bitmap.createBitmap(
            subsampled, 0, 0, subsampled.width, subsampled.height, matrix, true
        )
        // The reference check keeps the returned bitmap from being recycled when createBitmap
        // hands back its input.
        if (rotated != subsampled) subsampled.recycle()
        return rotated
    }

    /** EXIF rotation in degrees (0 if absent or unreadable). */
    @JvmStatic
    fun readRotation(path: String): Int {
        val orientation = try {
            ExifInterface(path).getAttributeInt(
                ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL
            )
        } catch (_: Exception) { return 0 }
        // Mirrored and transposed orientations map to 0; only pure rotations are corrected, and
        // flips are left as stored.
        return when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90
            ExifInterface.ORIENTATION_ROTATE_180 -> 180
            ExifInterface.ORIENTATION_ROTATE_270 -> 270
            else -> 0
        }
    }

    data class Size(val width: Int, val height: Int)

    /**
     * The *displayed* (upright) dimensions of an image — bounds only, no
     * decode. Width/height are swapped when EXIF says the file is physically
     * rotated 90/270, so the value always reads naturally. Returns null when
     * the bounds can't be read.
     */
    @JvmStatic
    fun readSize(path: String): Size? {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, bounds)
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return null

        /**
         * The swap happens only for 90 and 270; 180 keeps the stored width and height.
         */
        val r = readRotation(path)
        return if (r == 90 || r == 270) {
            Size(bounds.outHeight, bounds.outWidth)
        } else {
            Size(bounds.outWidth, bounds.outHeight)
        }
    }
}
