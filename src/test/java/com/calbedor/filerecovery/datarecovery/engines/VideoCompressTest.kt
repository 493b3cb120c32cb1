/*
 * Covers video compression in two ways: a VideoCompressViewModel batch on a file that is not a
 * real video, and the size estimates of VideoCompressor. The batch test waits for the state's
 * results, then checks the item status, the list of step statuses, the one-shot finish flag and
 * the output cache folder. The estimate test checks how the estimate orders by quality, and its
 * behaviour when no duration is known and when the source is already small.
 */
package com.calbedor.filerecovery.datarecovery.engines

import com.calbedor.filerecovery.datarecovery.ui.videocompress.SourceVideo
import com.calbedor.filerecovery.datarecovery.ui.videocompress.VideoCompressItem
import com.calbedor.filerecovery.datarecovery.ui.videocompress.VideoCompressViewModel
import com.calbedor.filerecovery.datarecovery.ui.videocompress.VideoCompressViewModel.StepStatus
import com.calbedor.filerecovery.datarecovery.ui.videocompress.VideoCompressor
import com.calbedor.filerecovery.datarecovery.ui.videocompress.VideoQuality
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** Compress videos: the batch of the processing screen and the estimates of the quality screen. */
@RunWith(RobolectricTestRunner::class)
class VideoCompressTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun videoTheHostCannotTranscodeEndsAsFailedWithNoOutput() {
        // 64 KiB of counting bytes with no container structure, so transcoding cannot succeed.
        val file = File(app.filesDir, "clip.mp4").apply { writeBytes(ByteArray(64 * 1024) { it.toByte() }) }
        // Zero duration and zero width and height, as for a video that has not been probed.
        val source = SourceVideo(file.path, file.name, file.length(), 0L, 0, 0)
        // An earlier batch's output is cleared when a batch starts.
        val outputs = File(app.cacheDir, "video_compress").apply { mkdirs() }
        File(outputs, "old.mp4").writeText("old")

        val vm = VideoCompressViewModel(app)
        vm.start(listOf(source), VideoQuality.BALANCED)
        val results = waitFor { vm.state.value?.results }

        assertEquals(VideoCompressItem.Status.FAILED, results.single().status)
        assertEquals(null, results.single().outputPath)
        assertEquals(listOf(StepStatus.FAILED), vm.state.value!!.steps)
        // consumeFinish reports the finish only once, and later calls return false.
        assertTrue(vm.consumeFinish())
        assertFalse(vm.consumeFinish())
        // The old file is gone and no new output was written.
        assertEquals(0, outputs.listFiles()!!.size)
    }

    @Test
    fun estimateFollowsTheSourceBitrateAndTheQuality() {
        // 1080p, one minute, 20 Mbit/s.
        val hd = SourceVideo("/v/hd.mp4", "hd.mp4", 150_000_000L, 60_000L, 1920, 1080)
        val high = VideoCompressor.estimateOutputBytes(hd, VideoQuality.HIGH)
        val balanced = VideoCompressor.estimateOutputBytes(hd, VideoQuality.BALANCED)
        // BALANCED must estimate a positive size below HIGH, and HIGH must be below the source.
        assertTrue(balanced in 1 until high && high < hd.size)
        // Saved bytes are the source size minus the output estimate.
        assertEquals(hd.size - balanced, VideoCompressor.estimateSavedBytes(hd, VideoQuality.BALANCED))
        // Not probed yet: no estimate.
        assertEquals(0L, VideoCompressor.estimateOutputBytes(hd.copy(durationMs = 0), VideoQuality.HIGH))
        // Already below the quality's bitrate: hardly anything to gain.
        val lean = hd.copy(size = 4_000_000L)
        assertTrue(VideoCompressor.estimateSavedBytes(lean, VideoQuality.HIGH) < lean.size / 10)
    }
}
