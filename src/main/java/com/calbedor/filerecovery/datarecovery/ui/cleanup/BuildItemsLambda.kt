/*
 * Turns the cleanup activity's state into list content. In duplicate mode each group becomes a
 * header followed by one entry per file. In other modes the activity's rows are sorted and passed
 * to FileListAdapter.fromEntries.
 */
package com.calbedor.filerecovery.datarecovery.ui.cleanup

import com.calbedor.filerecovery.datarecovery.R
import com.calbedor.filerecovery.datarecovery.scan.data.ScannedFile
import com.calbedor.filerecovery.datarecovery.ui.cleanup.CleanupActivity.CleanupMode
import com.calbedor.filerecovery.datarecovery.ui.common.FileEntry
import com.calbedor.filerecovery.datarecovery.ui.common.FileListAdapter
import com.calbedor.filerecovery.datarecovery.ui.common.FormatUtils
import com.calbedor.filerecovery.datarecovery.ui.common.ListItem

// Builds the list items for the current mode.
internal fun buildItems(activity: CleanupActivity) = when (activity.mode) {
    CleanupMode.DUPLICATES -> buildList {
        activity.groups.forEachIndexed { i, group ->
            // Group header: group number, file count and the size of one file.
            val header = ListItem.Header(i.toLong(), activity.getString(R.string.cleanup_group_title, i + 1, group.size, FormatUtils.formatFileSize(group[0].size)))
            addAll(listOf(header) + group.map { ListItem.Entry(FileEntry.fromScan(it)) })
        }
    }
    else -> {
        // Chip 1 sorts largest first; any other chip value sorts newest first.
        val sort: Comparator<ScannedFile> = if (activity.chip == 1) DescendingSizeComparator() else DescendingDateComparator()
        FileListAdapter.fromEntries(activity.rows.sortedWith(sort).map { FileEntry.fromScan(it) })
    }
}
