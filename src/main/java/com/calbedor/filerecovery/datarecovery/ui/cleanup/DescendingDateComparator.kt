package com.calbedor.filerecovery.datarecovery.ui.cleanup

import com.calbedor.filerecovery.datarecovery.scan.data.ScannedFile

// Sorts scanned files by modification date, newest first.
internal class DescendingDateComparator : Comparator<ScannedFile> {
    /**
     * Passing b before a reverses the order, so the newest dates come first.
     */
    override fun compare(a: ScannedFile, b: ScannedFile) = compareValues(b.dateModified, a.dateModified)
}
