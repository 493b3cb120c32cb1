package com.calbedor.filerecovery.datarecovery.scan

/**
 * How much a scan covers, shallowest first (the order is compared): no scan, a MediaStore pass, or
 * the MediaStore pass plus the storage walk in [ScanMode.FULL].
 */
enum class ScanDepth { NONE, QUICK, FULL }
