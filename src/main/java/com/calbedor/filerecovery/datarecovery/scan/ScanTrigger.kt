package com.calbedor.filerecovery.datarecovery.scan

/** What asked [ScanRepository] to evaluate a scan. */
enum class ScanTrigger { HOME_VISIBLE, PERMISSION_DECISION, MEDIA_CHANGED, MANUAL }
