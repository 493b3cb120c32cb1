package com.calbedor.filerecovery.datarecovery.ui.cleanup

import com.calbedor.filerecovery.datarecovery.ui.common.FileEntry

// Body of the coroutine that deletes the chosen entries.
internal fun deleteFiles(activity: CleanupActivity, list: List<FileEntry>) = CleanupHelper.deleteEntries(activity, list)
