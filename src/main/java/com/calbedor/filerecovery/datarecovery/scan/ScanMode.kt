package com.calbedor.filerecovery.datarecovery.scan

/**
 * The storage access the app holds: none, the media the granted permissions cover (MediaStore
 * only), or all files (MediaStore plus a walk of the storage).
 */
enum class ScanMode { NONE, LIMITED, FULL }
