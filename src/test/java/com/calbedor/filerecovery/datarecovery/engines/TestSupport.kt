/*
 * Helpers shared by the engine tests: a polling loop that advances Robolectric's main looper until
 * a value appears, and a generator of repeatable JPEG fixtures.
 */
package com.calbedor.filerecovery.datarecovery.engines

import android.graphics.Bitmap
import android.os.Looper
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration
import kotlin.random.Random

/** Idles the main looper (advancing its clock) until [get] gives a value. */
fun <T> waitFor(timeoutMs: Long = 30_000, get: () -> T?): T {
    // The deadline uses the wall clock. Each round advances the looper clock by 50 ms, then sleeps
    // 20 ms so background threads can run.
    val end = System.currentTimeMillis() + timeoutMs
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        get()?.let { return it }
        Thread.sleep(20)
    }
    fail("timed out")
    // fail() never returns, but its declared type is Unit, so this throw gives the function a path
    // that ends without returning a T.
    throw AssertionError()
}

/** A detailed (noisy) photo saved as a quality-100 JPEG. */
fun writeJpeg(file: File, width: Int, height: Int): File {
    // The seed comes from the size, so the same dimensions always give the same bytes.
    val random = Random(width * 31 + height)
    val pixels = IntArray(width * height) { i ->
        val x = i % width
        val y = i / width
        // Opaque alpha, with red rising along x, green along y, and random blue. For example, at x
        // = 100 of width 200, red = 100 × 255 / 200 = 127.
        0xFF000000.toInt() or ((x * 255 / width) shl 16) or ((y * 255 / height) shl 8) or random.nextInt(256)
    }
    val bitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
    return file
}

