/*
 * Drives video compression from the Tools tab through selection, quality, processing and result. A
 * 20 MB file is placed in Movies, and its duration and size are registered with
 * ShadowMediaMetadataRetriever so the app's probe can read them. toQuality checks the selection
 * row and returns the quality screen. The first test compares each option's saving with
 * VideoCompressor.estimateSavedBytes and follows the failing transcode to the result list. The
 * second test drives VideoCompressViewModel directly to check that cancel stops a batch.
 */
package com.calbedor.filerecovery.datarecovery.tools

import android.media.MediaMetadataRetriever
import com.calbedor.filerecovery.datarecovery.AppStart
import com.calbedor.filerecovery.datarecovery.R
import com.calbedor.filerecovery.datarecovery.databinding.ActivityVideoCompressQualityBinding
import com.calbedor.filerecovery.datarecovery.databinding.ActivityVideoCompressResultBinding
import com.calbedor.filerecovery.datarecovery.databinding.ActivityVideoCompressSelectBinding
import com.calbedor.filerecovery.datarecovery.databinding.ItemVideoCompressResultHeaderBinding
import com.calbedor.filerecovery.datarecovery.databinding.ItemVideoCompressRowBinding
import com.calbedor.filerecovery.datarecovery.engines.waitFor
import com.calbedor.filerecovery.datarecovery.scan.ScanTestSupport
import com.calbedor.filerecovery.datarecovery.tools.ToolsTestSupport.content
import com.calbedor.filerecovery.datarecovery.tools.ToolsTestSupport.tapItem
import com.calbedor.filerecovery.datarecovery.tools.ToolsTestSupport.tapTo
import com.calbedor.filerecovery.datarecovery.ui.common.FormatUtils
import com.calbedor.filerecovery.datarecovery.ui.videocompress.SourceVideo
import com.calbedor.filerecovery.datarecovery.ui.videocompress.VideoCompressProcessingActivity
import com.calbedor.filerecovery.datarecovery.ui.videocompress.VideoCompressQualityActivity
import com.calbedor.filerecovery.datarecovery.ui.videocompress.VideoCompressResultActivity
import com.calbedor.filerecovery.datarecovery.ui.videocompress.VideoCompressViewModel
import com.calbedor.filerecovery.datarecovery.ui.videocompress.VideoCompressSelectActivity
import com.calbedor.filerecovery.datarecovery.ui.videocompress.VideoCompressor
import com.calbedor.filerecovery.datarecovery.ui.videocompress.VideoQuality
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import java.io.File
import java.io.RandomAccessFile
import java.time.Duration

/** Compress videos from the Tools tab: select, quality with estimates, processing, results. */
@RunWith(RobolectricTestRunner::class)
class VideoCompressScreensTest {
    /**
     * Assigned in the files callback of startAtTools; only the first test reads it after
     * toQuality.
     */
    private lateinit var clip: File

    /** A 10 s 1080p clip of 20 MB (16 Mbit/s) in Movies, selected; the quality screen. */
    private fun toQuality(): Pair<AppStart.Screens, VideoCompressQualityActivity> {
        val (screens, tools) = ToolsTestSupport.startAtTools { root ->
            clip = ScanTestSupport.writeFile(root, "Movies/clip.mp4", ScanTestSupport.MP4, 4096)
            // 20L shl 20 is 20 × 1,048,576 = 20,971,520 bytes. setLength extends the file to that
            // size without writing content. Over 10 s this is about 16 Mbit/s.
            RandomAccessFile(clip, "rw").use { it.setLength(20L shl 20) }
            // What the platform's retriever reads from the file (Robolectric has no demuxer).
            for ((key, value) in listOf(
                MediaMetadataRetriever.METADATA_KEY_DURATION to "10000",
                MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH to "1920",
                MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT to "1080",
            )) ShadowMediaMetadataRetriever.addMetadata(clip.path, key, value)
        }
        // The select screen is reached from the Tools tab's compress-video card.
        val select = screens.tapTo<VideoCompressSelectActivity>(tools.toolCompressVideo.card)
        val list = ActivityVideoCompressSelectBinding.bind(content(select)).list
        // Row 0 is the summary header; the row shows the size and, once probed, the resolution.
        val row = waitFor { list.findViewHolderForAdapterPosition(1)?.itemView?.takeIf { it.isLaidOut } }
        val meta = ItemVideoCompressRowBinding.bind(row).meta
        // The size is shown at once, but the resolution is appended only after the probe, so the
        // test waits for the "1080p" ending.
        waitFor { meta.text.takeIf { it.endsWith("1080p") } }
        // The expected text is the size from formatSizeMb, a middle dot, and 1080p.
        assertEquals("${FormatUtils.formatSizeMb(20L shl 20)} · 1080p", meta.text.toString())
        assertEquals("clip.mp4", ItemVideoCompressRowBinding.bind(row).name.text.toString())
        // Tapping row 1 selects the clip, which lets Continue start the quality screen.
        list.tapItem(1)
        // The activity type for tapTo is taken from the return type, VideoCompressQualityActivity.
        return screens to screens.tapTo(ActivityVideoCompressSelectBinding.bind(content(select)).btnContinue)
    }

    @Test
    fun qualityShowsTheEstimateAndCompressionRunsToItsResult() {
        val (screens, quality) = toQuality()
        val view = ActivityVideoCompressQualityBinding.bind(content(quality))
        // Mirrors the probed values: 20 MB, 10,000 ms, 1920x1080. The estimate computed here
        // therefore matches what the screen computed.
        val probed = SourceVideo(clip.path, "clip.mp4", 20L shl 20, 10_000L, 1920, 1080)
        // Only HIGH and BALANCED are checked; each option's saving text must show that preset's
        // estimate.
        for ((option, preset) in listOf(view.optionHigh to VideoQuality.HIGH, view.optionBalanced to VideoQuality.BALANCED)) {
            val saved = VideoCompressor.estimateSavedBytes(probed, preset)
            // A positive saving confirms that each checked preset targets less than the source's
            // 16 Mbit/s.
            assertTrue(saved > 0)
            assertEquals(quality.getString(R.string.videocompress_option_saving, FormatUtils.formatSizeMb(saved)), option.saving.text.toString())
        }
        // BALANCED is chosen by clicking its option root before starting.
        view.optionBalanced.root.performClick()
        // Robolectric has no codecs: the transcoder's real path ends in its error state.
        val result = screens.tapTo<VideoCompressResultActivity>(view.btnStart)
        assertTrue(screens.started.any { it is VideoCompressProcessingActivity })
        val list = ActivityVideoCompressResultBinding.bind(content(result)).list
        val header = ItemVideoCompressResultHeaderBinding.bind(waitFor { list.findViewHolderForAdapterPosition(0) }.itemView)
        // The header counts one failed video, the only one in the batch.
        assertEquals(result.getString(R.string.vc_result_failed, 1), header.failedCount.text.toString())
        // Row 1 is the clip's row, after the header at position 0.
        val row = ItemVideoCompressRowBinding.bind(waitFor { list.findViewHolderForAdapterPosition(1) }.itemView)
        assertEquals(result.getString(R.string.vc_result_failed_row), row.note.text.toString())
        // With the only video failed, the save button stays disabled.
        assertTrue(!ActivityVideoCompressResultBinding.bind(content(result)).btnSave.isEnabled)
    }

    /** Robolectric runs a failing batch to its end while the processing screen is created, so cancel is checked on its view model. */
    @Test
    fun cancelStopsTheBatch() {
        // 4096 zero bytes in the app's private folder, with no metadata registered.
        val file = File(AppStart.app.filesDir, "clip.mp4").apply { writeBytes(ByteArray(4096)) }
        // The view model is built directly, with no activity involved.
        val vm = VideoCompressViewModel(AppStart.app)
        vm.start(listOf(SourceVideo(file.path, file.name, file.length(), 10_000L, 1920, 1080)), VideoQuality.HIGH)
        // Cancel is called right after start, before the main looper runs anything queued by
        // start.
        vm.cancel()
        // Five simulated seconds let any queued work run, so a batch that ignored cancel would
        // have finished by now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))

        // No results list means that the cancelled batch did not publish an outcome.
        assertEquals(null, vm.state.value!!.results)
        // Both must be false: the batch is not finished and no finish is waiting to be consumed.
        // consumeFinish runs only if isFinished is false.
        assertFalse(vm.isFinished || vm.consumeFinish())
    }
}
