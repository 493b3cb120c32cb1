package com.calbedor.filerecovery.datarecovery.ui.cleanup

import com.calbedor.filerecovery.datarecovery.scan.DuplicateFileFinder

// Body of the coroutine that runs the duplicate search.
internal fun startScan(finder: DuplicateFileFinder, activity: CleanupActivity) = finder.findDuplicates(1, ShowEmptyCallback(activity))
