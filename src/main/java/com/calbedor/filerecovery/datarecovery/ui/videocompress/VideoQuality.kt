package com.calbedor.filerecovery.datarecovery.ui.videocompress

/**
 * Compression presets: [maxShortSide] caps the short edge of the output in pixels and
 * [bitsPerPixel] sets the video bitrate per pixel and frame.
 */
enum class VideoQuality(val maxShortSide: Int, val bitsPerPixel: Double) {
    HIGH(1080, 0.10),
    BALANCED(720, 0.07),
}
