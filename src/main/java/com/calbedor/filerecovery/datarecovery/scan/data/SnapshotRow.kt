package com.calbedor.filerecovery.datarecovery.scan.data

/** Path-keyed snapshot of a file's size, modification date, source and category. */
data class SnapshotRow(
    val path: String,
    val size: Long,
    val dateModified: Long,
    val source: Int,
    val category: Int,
)
