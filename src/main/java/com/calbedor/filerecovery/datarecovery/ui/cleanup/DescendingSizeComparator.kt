package com.calbedor.filerecovery.datarecovery.ui.cleanup

import com.calbedor.filerecovery.datarecovery.scan.data.ScannedFile

// Sorts scanned files by size, largest first.
internal class DescendingSizeComparator : Comparator<ScannedFile> {
    /**
     * The arguments are swapped in compareValues, which reverses the natural order.
     */
    override fun compare(a: ScannedFile, b: ScannedFile) = compareValues(b.size, a.size)
}
