package com.calbedor.filerecovery.datarecovery.scan.data

/**
 * One scanned file row with its category, type, size, dates, media metadata
 * and origin.
 */
data class ScannedFile(
    val path: String,
    val name: String,
    val parent: String,
    val category: Int,
    val ext: String,
    val mime: String?,
    val size: Long,
    val dateModified: Long,
    val mediaId: Long?,
    val width: Int,
    val height: Int,
    val durationMs: Long,
    val origin: Int,
    val isScreenshot: Boolean,
    val source: Int,
)
