/*
 * Compresses one video at a time into the app cache. compressVideo makes an output file, runs
 * transcode on the IO dispatcher and decides from the output size whether the result is
 * COMPRESSED, NO_GAIN or FAILED. transcode runs a single loop that moves samples from the
 * extractor into the decoder, scales each decoded YUV frame into an encoder input image, and sends
 * encoder output to the muxer. It then copies the audio into the same muxer. Progress goes from
 * transcode to the caller through a MutableStateFlow. The companion holds the bitrate rule, which
 * is used both by transcoding and by the size estimates, together with metadata probing and cache
 * cleanup.
 */
package com.calbedor.filerecovery.datarecovery.ui.videocompress

import android.app.Application
import android.media.Image
import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMetadataRetriever
import android.media.MediaMuxer
import android.util.Log
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.nio.ByteBuffer
import kotlin.coroutines.coroutineContext
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Transcodes videos to H.264 MP4 with the platform codecs: the video track is decoded, scaled
 * down to the quality's short side and re-encoded at the quality's bitrate; the audio track is
 * copied as it is. Outputs go to the app cache until the user saves them.
 */
class VideoCompressor(private val application: Application) {

    /**
     * Compresses [source]; [onProgress] gets 0..1 on the caller's dispatcher. Never throws but
     * for cancellation: a failure gives a [VideoCompressItem.Status.FAILED] item.
     */
    suspend fun compressVideo(
        source: SourceVideo,
        quality: VideoQuality,
        onProgress: (Float) -> Unit,
    ): VideoCompressItem = coroutineScope {
        // A StateFlow keeps only the latest value, so a slow onProgress skips intermediate values
        // instead of holding up the IO work.
        val progress = MutableStateFlow(0f)
        // The collector runs in this scope, so onProgress is called on the caller's dispatcher.
        val reporter = launch { progress.collect { onProgress(it) } }
        // The name is the first 40 characters of the source name plus the current millis, for
        // example clip_1700000000000.mp4.
        val out = File(outputDir(application), "${File(source.path).nameWithoutExtension.take(40)}_${System.currentTimeMillis()}.mp4")
        try {
            val height = withContext(Dispatchers.IO) { transcode(source, quality, out, progress) }
            val size = out.length()
            // An empty output, or one not smaller than the source, is deleted: a 50 MB source that
            // gives a 52 MB output becomes NO_GAIN with the source size and 0 saved.
            if (size <= 0L || size >= source.size) {
                out.delete()
                VideoCompressItem(source, null, source.size, 0L, height, VideoCompressItem.Status.NO_GAIN)
            } else {
                // For example, a 50 MB source compressed to 20 MB gives 30 MB saved.
                VideoCompressItem(source, out.absolutePath, size, source.size - size, height, VideoCompressItem.Status.COMPRESSED)
            }
        } catch (e: CancellationException) {
            // The partial file is removed, and the cancellation is rethrown so the batch stops.
            out.delete()
            throw e
        } catch (e: Exception) {
            Log.w(TAG, "compress ${source.path} failed", e)
            out.delete()
            // A failed item carries no output, zero sizes and height 0.
            VideoCompressItem(source, null, 0L, 0L, 0, VideoCompressItem.Status.FAILED)
        } finally {
            // The collector never finishes by itself, and coroutineScope waits for its children,
            // so without this cancel compressVideo would never return.
            reporter.cancel()
        }
    }

    /** Writes the compressed copy to [out]; returns its short side in pixels. */
    private suspend fun transcode(source: SourceVideo, quality: VideoQuality, out: File, progress: MutableStateFlow<Float>): Int {
        val extractor = MediaExtractor()
        var decoder: MediaCodec? = null
        var encoder: MediaCodec? = null
        var muxer: MediaMuxer? = null
        try {
            extractor.setDataSource(source.path)
            val videoTrack = findTrack(extractor, "video/") ?: throw IllegalArgumentException("no video track")
            val audioTrack = findTrack(extractor, "audio/")
            val inFormat = extractor.getTrackFormat(videoTrack)
            val width = inFormat.getInteger(MediaFormat.KEY_WIDTH)
            val height = inFormat.getInteger(MediaFormat.KEY_HEIGHT)
            // The track duration in microseconds is preferred; otherwise the probed milliseconds
            // are converted. A value of 0 turns off progress updates.
            val durationUs = if (inFormat.containsKey(MediaFormat.KEY_DURATION)) inFormat.getLong(MediaFormat.KEY_DURATION) else source.durationMs * 1000
            // The rotation is not applied to the pixels; it is passed on to the muxer as the
            // orientation hint.
            val rotation = if (inFormat.containsKey(MediaFormat.KEY_ROTATION)) inFormat.getInteger(MediaFormat.KEY_ROTATION) else 0

            val shortSide = min(width, height)
            // For example, 1920x1080 with a 720 cap gives a scale of 0.667 and 1280x720. A 640x360
            // source keeps a scale of 1, because the scale is never above 1.
            val scale = min(1.0, quality.maxShortSide.toDouble() / shortSide)
            val outWidth = even(width * scale)
            val outHeight = even(height * scale)
            val outFormat = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, outWidth, outHeight).apply {
                // Flexible YUV on both codecs lets frames move as Image objects
                // (getOutputImage/getInputImage) without a Surface.
                setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible)
                setInteger(MediaFormat.KEY_BIT_RATE, videoBitrate(outWidth, outHeight, quality, source).toInt())
                setInteger(MediaFormat.KEY_FRAME_RATE, FRAME_RATE)
                setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 2)
            }
            encoder = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_VIDEO_AVC).apply {
                configure(outFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE)
                start()
            }
            inFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible)
            // Configured with no Surface, so decoded frames stay in buffers that scaleInto can
            // read.
            decoder = MediaCodec.createDecoderByType(inFormat.getString(MediaFormat.KEY_MIME)!!).apply {
                configure(inFormat, null, null, 0)
                start()
            }
            muxer = MediaMuxer(out.path, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4).apply {
                setOrientationHint(rotation)
            }
            // Only the video track is read here; the audio is read later by a second extractor in
            // copyAudio.
            extractor.selectTrack(videoTrack)

            val decInfo = MediaCodec.BufferInfo()
            val encInfo = MediaCodec.BufferInfo()
            var inputDone = false
            var decoderDone = false
            var encoderDone = false
            // Holds a decoded frame's index until the encoder has a free input buffer, so no frame
            // is lost while the encoder is busy. Negative dequeue codes leave it below 0, and the
            // next pass tries again.
            var pending = -1
            var muxVideo = -1
            var muxAudio = -1
            while (!encoderDone) {
                // Cancellation is checked on each pass, and the finally block below releases the
                // codecs.
                coroutineContext.ensureActive()
                if (!inputDone) {
                    val i = decoder.dequeueInputBuffer(TIMEOUT_US)
                    if (i >= 0) {
                        val size = extractor.readSampleData(decoder.getInputBuffer(i)!!, 0)
                        // A negative size means the track has ended: an empty end-of-stream buffer
                        // is queued, and the decoder passes it on.
                        if (size < 0) {
                            decoder.queueInputBuffer(i, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM)
                            inputDone = true
                        } else {
                            decoder.queueInputBuffer(i, 0, size, extractor.sampleTime, 0)
                            extractor.advance()
                        }
                    }
                }
                if (pending < 0 && !decoderDone) {
                    pending = decoder.dequeueOutputBuffer(decInfo, TIMEOUT_US)
                }
                if (pending >= 0) {
                    val e = encoder.dequeueInputBuffer(TIMEOUT_US)
                    if (e >= 0) {
                        val eos = decInfo.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0
                        val flags = if (eos) MediaCodec.BUFFER_FLAG_END_OF_STREAM else 0
                        // Only a buffer that holds data gives an image; an empty buffer, such as
                        // the end-of-stream one, is passed on as an empty input with the same
                        // flags.
                        val frame = if (decInfo.size > 0) decoder.getOutputImage(pending) else null
                        if (frame != null) {
                            frame.use { scaleInto(it, encoder.getInputImage(e)!!) }
                            // Size of a 4:2:0 frame: for 1280x720 that is 1,382,400 bytes.
                            encoder.queueInputBuffer(e, 0, outWidth * outHeight * 3 / 2, decInfo.presentationTimeUs, flags)
                        } else {
                            encoder.queueInputBuffer(e, 0, 0, decInfo.presentationTimeUs, flags)
                        }
                        decoder.releaseOutputBuffer(pending, false)
                        pending = -1
                        if (eos) decoderDone = true
                        // For example, a frame at 15 s of a 60 s video gives 0.25.
                        if (durationUs > 0) progress.value = (decInfo.presentationTimeUs.toFloat() / durationUs).coerceIn(0f, 1f)
                    }
                }
                val o = encoder.dequeueOutputBuffer(encInfo, TIMEOUT_US)
                if (o == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    // The muxer must have every track added before start, so the audio track is
                    // added here too, when the encoder reports its final format.
                    muxVideo = muxer.addTrack(encoder.outputFormat)
                    if (audioTrack != null) muxAudio = muxer.addTrack(extractor.getTrackFormat(audioTrack))
                    muxer.start()
                } else if (o >= 0) {
                    val config = encInfo.flags and MediaCodec.BUFFER_FLAG_CODEC_CONFIG != 0
                    // Codec config buffers are not written as samples, because the muxer takes
                    // that data from the track format added above.
                    if (encInfo.size > 0 && !config) {
                        check(muxVideo >= 0) { "encoder gave no format" }
                        muxer.writeSampleData(muxVideo, encoder.getOutputBuffer(o)!!, encInfo)
                    }
                    encoder.releaseOutputBuffer(o, false)
                    if (encInfo.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0) encoderDone = true
                }
            }
            // Audio is written after all the video, using the track index reserved at muxer start.
            if (audioTrack != null) copyAudio(source.path, audioTrack, muxer, muxAudio)
            muxer.stop()
            progress.value = 1f
            return min(outWidth, outHeight)
        } finally {
            // Each stop and release is wrapped separately, so a failure in one, for example
            // stopping a codec that never started, does not skip the rest.
            runCatching { decoder?.stop() }
            runCatching { decoder?.release() }
            runCatching { encoder?.stop() }
            runCatching { encoder?.release() }
            runCatching { muxer?.release() }
            extractor.release()
        }
    }

    /** Copies the samples of [track] unchanged into the muxer. */
    private suspend fun copyAudio(path: String, track: Int, muxer: MediaMuxer, muxTrack: Int) {
        val extractor = MediaExtractor()
        try {
            extractor.setDataSource(path)
            extractor.selectTrack(track)
            val format = extractor.getTrackFormat(track)
            // If the format gives no maximum sample size, a 1 MiB buffer is used.
            val capacity = if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE) else 1 shl 20
            val buffer = ByteBuffer.allocate(capacity)
            val info = MediaCodec.BufferInfo()
            while (true) {
                coroutineContext.ensureActive()
                val size = extractor.readSampleData(buffer, 0)
                if (size < 0) break
                // The extractor's sync flag becomes the muxer's key frame flag; the samples and
                // their timestamps are passed on unchanged.
                val key = extractor.sampleFlags and MediaExtractor.SAMPLE_FLAG_SYNC != 0
                info.set(0, size, extractor.sampleTime, if (key) MediaCodec.BUFFER_FLAG_KEY_FRAME else 0)
                muxer.writeSampleData(muxTrack, buffer, info)
                extractor.advance()
            }
        } finally {
            extractor.release()
        }
    }

    /** Nearest-neighbour scaling of a YUV 4:2:0 frame, plane by plane, over its crop area. */
    private fun scaleInto(src: Image, dst: Image) {
        val crop = src.cropRect
        for (p in 0 until 3) {
            // Chroma planes are half size in both directions, so their coordinates and sizes are
            // halved.
            val div = if (p == 0) 1 else 2
            val sp = src.planes[p]
            val dp = dst.planes[p]
            val sBuf = sp.buffer
            val dBuf = dp.buffer
            val sx0 = crop.left / div
            val sy0 = crop.top / div
            // Rounded up, so an odd crop of 1919 px gives 960 chroma samples.
            val sw = (crop.width() + div - 1) / div
            val sh = (crop.height() + div - 1) / div
            val dw = (dst.width + div - 1) / div
            val dh = (dst.height + div - 1) / div
            // Long enough to reach the last sample of the crop in one source row, not the whole
            // row stride.
            val srcRow = ByteArray((sx0 + sw - 1) * sp.pixelStride + 1)
            val dstRow = ByteArray((dw - 1) * dp.pixelStride + 1)
            var lastSy = -1
            for (y in 0 until dh) {
                // Maps each output row to a source row: 1080 source rows into 720 output rows send
                // output row 2 to source row 3.
                val sy = sy0 + y * sh / dh
                // A source row is read again only when the mapping moves to a new row.
                if (sy != lastSy) {
                    sBuf.position(sy * sp.rowStride)
                    // The last row of a plane can end before a full row's worth of bytes, so the
                    // read stops at what remains.
                    sBuf.get(srcRow, 0, min(srcRow.size, sBuf.remaining()))
                    lastSy = sy
                }
                for (x in 0 until dw) {
                    dstRow[x * dp.pixelStride] = srcRow[(sx0 + x * sw / dw) * sp.pixelStride]
                }
                if (dp.pixelStride == 1) {
                    dBuf.position(y * dp.rowStride)
                    dBuf.put(dstRow, 0, dw)
                } else {
                    // Interleaved chroma: write only this plane's samples.
                    val base = y * dp.rowStride
                    // Absolute puts leave the buffer position alone and skip over the other
                    // plane's interleaved bytes.
                    for (x in 0 until dw) dBuf.put(base + x * dp.pixelStride, dstRow[x * dp.pixelStride])
                }
            }
        }
    }

    private fun findTrack(extractor: MediaExtractor, prefix: String): Int? =
        (0 until extractor.trackCount).firstOrNull {
            extractor.getTrackFormat(it).getString(MediaFormat.KEY_MIME)?.startsWith(prefix) == true
        }

    /**
     * Rounds, then drops to an even number with a minimum of 2: 853.3 becomes 852.
     */
    private fun even(v: Double): Int = (v.roundToInt() / 2 * 2).coerceAtLeast(2)

    companion object {
        private const val TAG = "VideoCompressor"
        // Each dequeue call waits at most 10 ms, so the loop keeps turning and checking for
        // cancellation.
        private const val TIMEOUT_US = 10_000L
        // Used both for the encoder's frame rate and in the bitrate formula.
        private const val FRAME_RATE = 30
        // Used only by the estimate; real audio is copied without re-encoding.
        private const val AUDIO_BITRATE = 128_000L
        private const val OUTPUT_DIR = "video_compress"

        /** Extensions of the containers the platform extractor reads. */
        val supportedExtensions: Set<String> = setOf("mp4", "m4v", "3gp", "mov", "mkv", "webm")

        // Creates the directory on every call, so callers can write into it or list it.
        private fun outputDir(app: Application): File = File(app.cacheDir, OUTPUT_DIR).apply { mkdirs() }

        /** Deletes the outputs of earlier batches. */
        fun clearOldOutputs(app: Application) {
            // Deletes every file in the output directory. listFiles gives null when the directory
            // can't be read, and then nothing is deleted.
            outputDir(app).listFiles()?.forEach { it.delete() }
        }

        /**
         * Video bitrate of the output: the quality's bits per pixel at 30 fps, but never more
         * than the source's own average bitrate.
         */
        private fun videoBitrate(width: Int, height: Int, quality: VideoQuality, source: SourceVideo): Long {
            // For example, 1280x720 at 30 fps and 0.07 bits per pixel gives 1,935,360 bps.
            val target = (width.toLong() * height * FRAME_RATE * quality.bitsPerPixel).toLong()
            // Without a duration, no source bitrate can be worked out, so the target is used
            // unclamped.
            if (source.durationMs <= 0) return target
            // Average source bitrate in bits per second: 100 MB over 60 s gives 13,333,333 bps, so
            // the target above wins.
            val sourceBitrate = source.size * 8 * 1000 / source.durationMs
            // The 100 kbps floor applies even when the source's own bitrate is lower.
            return min(target, sourceBitrate).coerceAtLeast(100_000L)
        }

        /** Expected output size from the source's bitrate and the quality; 0 while unprobed. */
        fun estimateOutputBytes(source: SourceVideo, quality: VideoQuality): Long {
            // Returns 0 until probe has filled in the duration and dimensions.
            if (source.durationMs <= 0 || source.minSide <= 0) return 0L
            val scale = min(1.0, quality.maxShortSide.toDouble() / source.minSide)
            val width = (source.width * scale).roundToInt()
            val height = (source.height * scale).roundToInt()
            val bitrate = videoBitrate(width, height, quality, source) + AUDIO_BITRATE
            // For example, (1,935,360 + 128,000) bps for 60 s gives 15,475,200 bytes, never more
            // than the source size.
            return (bitrate * source.durationMs / 8000).coerceAtMost(source.size)
        }

        fun estimateSavedBytes(source: SourceVideo, quality: VideoQuality): Long {
            val out = estimateOutputBytes(source, quality)
            // Returns 0 when nothing is estimated, or when the estimate was capped at the source
            // size.
            return if (out > 0) (source.size - out).coerceAtLeast(0L) else 0L
        }

        /** [source] with duration and upright size read from the file; unchanged if unreadable. */
        fun probe(source: SourceVideo): SourceVideo {
            val retriever = MediaMetadataRetriever()
            return try {
                retriever.setDataSource(source.path)
                // Missing or non-numeric metadata reads as 0, and the checks below treat 0 as
                // unknown.
                fun int(key: Int) = retriever.extractMetadata(key)?.toLongOrNull() ?: 0L
                val duration = int(MediaMetadataRetriever.METADATA_KEY_DURATION)
                val w = int(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH).toInt()
                val h = int(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT).toInt()
                val rotation = int(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION).toInt()
                // For a 90 or 270 degree rotation, width and height are swapped so they describe
                // the upright picture.
                val turned = rotation == 90 || rotation == 270
                source.copy(
                    durationMs = if (duration > 0) duration else source.durationMs,
                    width = if (w > 0) (if (turned) h else w) else source.width,
                    height = if (h > 0) (if (turned) w else h) else source.height,
                    size = File(source.path).length().takeIf { it > 0 } ?: source.size,
                )
            } catch (e: Exception) {
                // An unreadable file leaves the source unchanged, with no estimate (duration or
                // side 0 gives 0 from estimateOutputBytes).
                source
            } finally {
                runCatching { retriever.release() }
            }
        }
    }
}
