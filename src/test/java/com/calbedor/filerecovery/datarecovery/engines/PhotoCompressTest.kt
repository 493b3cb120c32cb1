/*
 * Runs a CompressViewModel batch over two generated JPEGs and a text file named .jpg, waits for
 * its result list, and checks each item against the file it names. Each item's sourcePath,
 * outputPath, outputSize and savedBytes must agree with the disk, and the decoded bounds of the
 * outputs show the BALANCED size cap. The last step copies one output through
 * MediaSaver.saveToPictures into a subfolder of external Pictures and compares the bytes.
 */
package com.calbedor.filerecovery.datarecovery.engines

import android.graphics.BitmapFactory
import android.os.Environment
import com.calbedor.filerecovery.datarecovery.ui.common.MediaSaver
import com.calbedor.filerecovery.datarecovery.ui.compress.CompressEngine.CompressPreset
import com.calbedor.filerecovery.datarecovery.ui.compress.CompressViewModel
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** Compress photos: the view model's batch through CompressEngine, then "Save copies". */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhotoCompressTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun compressesToSmallerJpegsAndSavesCopiesToPicturesCompressed() {
        // Above the cap, so it is scaled: the long side goes from 2400 to 1920, and the short side
        // from 1800 to 1800 × 1920 / 2400 = 1440.
        val large = writeJpeg(File(app.filesDir, "large.jpg"), 2400, 1800)
        // Its long side of 1600 is below 1920, so the size is kept.
        val photo = writeJpeg(File(app.filesDir, "photo.jpg"), 1600, 1200)
        // Has a .jpg name but no image data, so decoding fails and the batch drops it.
        val broken = File(app.filesDir, "broken.jpg").apply { writeText("not a photo") }

        val vm = CompressViewModel(app)
        vm.start(listOf(large.path, photo.path, broken.path), CompressPreset.BALANCED)
        val items = waitFor { vm.result.value }

        // The undecodable file is left out.
        assertEquals(listOf(large.path, photo.path), items.map { it.sourcePath })
        for (item in items) {
            assertTrue(item.savedBytes > 0)
            // outputSize must be the real length of the written file.
            assertEquals(File(item.outputPath).length(), item.outputSize)
        }
        val sizes = items.map { item ->
            BitmapFactory.Options().apply { inJustDecodeBounds = true }
                .also { BitmapFactory.decodeFile(item.outputPath, it) }
                .let { "${it.outWidth}x${it.outHeight} ${it.outMimeType}" }
        }
        // BALANCED caps the long side at 1920 px.
        assertEquals(listOf("1920x1440 image/jpeg", "1600x1200 image/jpeg"), sizes)

        // Robolectric's MediaStore stand-in adds a suffix to every name.
        val saved = MediaSaver.saveToPictures(app, File(items[1].outputPath), "photo_compressed.jpg", "Compressed")!!
        // The last argument names the subfolder under Pictures.
        assertEquals(File(Environment.getExternalStorageDirectory(), "Pictures/Compressed"), saved.parentFile)
        assertTrue(saved.name.startsWith("photo_compressed") && saved.name.endsWith(".jpg"))
        // The saved copy must be byte-for-byte the compressed output.
        assertArrayEquals(File(items[1].outputPath).readBytes(), saved.readBytes())
    }
}
