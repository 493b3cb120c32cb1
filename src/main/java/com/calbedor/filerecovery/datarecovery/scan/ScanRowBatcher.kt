package com.calbedor.filerecovery.datarecovery.scan

import com.calbedor.filerecovery.datarecovery.scan.data.ScannedFile
import com.calbedor.filerecovery.datarecovery.scan.data.ScannedFileDao

/**
 * Buffers [ScannedFile] rows and writes them to the scan cache in batches.
 *
 * The first flush happens after 50 rows, later ones after 400; a flush also
 * happens when more than 500 ms have passed since the previous one. Rows whose
 * path is in [tombstones] are dropped instead of written.
 */
internal class ScanRowBatcher(
    private val dao: ScannedFileDao,
    private val tombstones: Set<String>,
) {
    private val pending = ArrayList<ScannedFile>()
    private var lastFlushMillis: Long = System.currentTimeMillis()
    private var flushCount = 0

    @Synchronized
    fun add(row: ScannedFile) {
        pending.add(row)
        // The smaller first batch applies only until the first flush that had rows, including a
        // flush whose rows were all tombstoned.
        val targetSize = if (flushCount == 0) 50 else 400
        // The time check runs only when a row is added, so an older batch waits for the next add()
        // or flush().
        if (pending.size >= targetSize ||
            System.currentTimeMillis() - lastFlushMillis > 500
        ) {
            flushPending()
        }
    }

    @Synchronized
    fun flush() {
        flushPending()
    }

    /** Writes the buffered rows; callers are expected to hold this object's lock. */
    fun flushPending() {
        // An empty buffer leaves lastFlushMillis and flushCount unchanged.
        if (pending.isEmpty()) return
        val snapshot = pending
        // Copy directly when there is nothing to filter out.
        val toInsert = if (tombstones.isEmpty()) ArrayList(snapshot)
        else snapshot.filterTo(ArrayList()) { it.path !in tombstones }
        // snapshot is the same list as pending, so this empties the buffer; toInsert is already a
        // separate list by now.
        snapshot.clear()
        if (toInsert.isNotEmpty()) dao.insertItems(toInsert)
        lastFlushMillis = System.currentTimeMillis()
        flushCount++
    }
}
