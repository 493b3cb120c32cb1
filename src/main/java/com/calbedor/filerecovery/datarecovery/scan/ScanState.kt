package com.calbedor.filerecovery.datarecovery.scan

/** What the screens show of the scan: whether one runs, its percent and the folder being walked. */
data class ScanState(
    val isScanning: Boolean,
    val progress: Int,
    val currentFolder: String?,
)
