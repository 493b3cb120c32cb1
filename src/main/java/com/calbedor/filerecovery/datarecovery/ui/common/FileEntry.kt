package com.calbedor.filerecovery.datarecovery.ui.common

import com.calbedor.filerecovery.datarecovery.data.entity.History
import com.calbedor.filerecovery.datarecovery.scan.data.ScannedFile
import java.io.File

/**
 * Shared entry shape for the photo/video/file grids, built either from a
 * scanned device file or from a recovery [History] record.
 */
data class FileEntry(
    val path: String,
    val name: String,
    val category: Int,
    val size: Long,
    val date: Long,
    val width: Int = 0,
    val height: Int = 0,
    val durationMs: Long = 0,
    val origin: Int = 0,
    val badge: String? = null
) {
    /**
     * A new File is built on each access; existence is not rechecked.
     */
    val file: File get() = File(path)

    companion object {
        /** Scanned device file → [FileEntry], keeping the scan's origin. */
        fun fromScan(f: ScannedFile) = FileEntry(
            path = f.path, name = f.name, category = f.category, size = f.size,
            date = f.dateModified, width = f.width, height = f.height,
            durationMs = f.durationMs, origin = f.origin
        )

        /** Recovered (history) entry → [FileEntry]. Returns null when the
         *  file is missing from disk. */
        fun fromHistory(h: History): FileEntry? {
            // Existence is checked once, when the entry is built. Name and size come from disk,
            // not from the History record.
            val f = File(h.path)
            if (!f.exists()) return null
            // History entries keep the defaults: zero width, height, duration and origin, and no
            // badge.
            return FileEntry(
                path = h.path, name = f.name, category = h.type, size = f.length(),
                date = h.date
            )
        }
    }
}
