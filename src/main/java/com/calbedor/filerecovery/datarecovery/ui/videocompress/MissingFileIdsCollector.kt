package com.calbedor.filerecovery.datarecovery.ui.videocompress

import java.io.File

/**
 * Collects the source paths of every item whose output file is missing from disk.
 */
internal class MissingFileIdsCollector(private val items: List<VideoCompressItem>) {
    suspend fun collect(): Set<String> {
        return items
            .filter { item -> !File(item.outputPath!!).isFile }
            .mapTo(HashSet()) { item -> item.source.path }
    }
}
