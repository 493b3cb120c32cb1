package com.calbedor.filerecovery.datarecovery.scan

import android.content.Context
import com.calbedor.filerecovery.datarecovery.scan.data.FileHash
import com.calbedor.filerecovery.datarecovery.scan.data.ScanCacheDatabase
import com.calbedor.filerecovery.datarecovery.scan.data.ScannedFile
import java.io.File
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.nio.channels.FileChannel
import java.security.MessageDigest
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Finds groups of identical files among the cached scan rows of one category.
 * Files are first grouped by size plus an MD5 over sampled parts of the file;
 * groups of larger files are then confirmed with a full SHA-256. Computed
 * hashes are stored in the scan cache database for later runs.
 */
class DuplicateFileFinder(context: Context) {

    private val cacheDatabase = ScanCacheDatabase.get(context)
    private val cancelled = AtomicBoolean(false)

    fun cancel() {
        cancelled.set(true)
    }

    interface ProgressListener {
        fun onProgress(done: Int, total: Int)
        fun onComplete(groups: List<List<ScannedFile>>)
    }

    /**
     * Returns the duplicate groups among rows of [category], the groups with the
     * most redundant bytes first and each group ordered by modification time.
     * Returns an empty list when cancelled.
     */
    fun findDuplicates(category: Int, listener: ProgressListener?): List<List<ScannedFile>> {
        val dao = cacheDatabase.files()
        // Only rows whose file still exists can belong to a duplicate group.
        val candidates = dao.getItemsByType(category).filter { File(it.path).isFile }
        // Cached hashes, looked up in batches of paths.
        val cachedHashesByPath = HashMap<String, FileHash>()
        candidates.map { it.path }.chunked(PATH_LOOKUP_BATCH_SIZE).forEach { batch ->
            for (row in cacheDatabase.hashes().findByPaths(batch)) cachedHashesByPath[row.path] = row
        }
        val newHashes = ArrayList<FileHash>()
        val groupsByKey = HashMap<String, MutableList<ScannedFile>>()

        candidates.forEachIndexed { index, file ->
            if (cancelled.get()) return emptyList()
            // A cached hash is reused only when both the size and the modification time still
            // match; otherwise it is recomputed.
            val key = cachedHashesByPath[file.path]
                ?.takeIf { it.size == file.size && it.dateModified == file.dateModified }
                ?.quickHash
                ?: computeSampledHash(file.path, file.size)?.also {
                    newHashes.add(FileHash(file.path, file.size, file.dateModified, it, null))
                }
            // Files that could not be read get no key and are left out of every group.
            if (key != null) {
                groupsByKey.getOrPut("${file.size}:$key") { ArrayList() }.add(file)
            }
            // Progress is reported on every tenth file, starting with the first.
            if (index % 10 == 0) listener?.onProgress(index, candidates.size)
        }

        val duplicateGroups = ArrayList<List<ScannedFile>>()
        for (group in groupsByKey.values) {
            if (group.size < 2) continue
            // All files in a group share one size because the size is part of the key.
            if (group.first().size <= QUICK_HASH_WHOLE_FILE_LIMIT) {
                // Whole file was already thoroughly covered by the sample — no
                // full hash needed for groups at or under that size.
                duplicateGroups.add(group)
                continue
            }
            val fullHashGroups = HashMap<String, MutableList<ScannedFile>>()
            for (file in group) {
                if (cancelled.get()) return emptyList()
                val fullKey = cachedHashesByPath[file.path]
                    ?.takeIf { it.size == file.size && it.dateModified == file.dateModified }
                    ?.fullHash
                    ?: computeFullHash(file.path)?.also { newHashes.removeAll { fh -> fh.path == file.path };
                        newHashes.add(
                            FileHash(
                                file.path,
                                file.size,
                                file.dateModified,
                                computeSampledHash(file.path, file.size).orEmpty(),
                                it,
                            )
                        )
                    }
                if (fullKey != null) fullHashGroups.getOrPut(fullKey) { ArrayList() }.add(file)
            }
            // Files whose full hash failed are dropped, and groups left with a single file are
            // discarded.
            fullHashGroups.values.forEach { if (it.size > 1) duplicateGroups.add(it) }
        }

        // Hashes are saved only when a run completes.
        if (newHashes.isNotEmpty()) cacheDatabase.hashes().upsertAll(newHashes)

        listener?.onProgress(candidates.size, candidates.size)
        val result = duplicateGroups
            .map { group -> group.sortedWith(ModifiedTimeComparator()) }
            .sortedWith(GroupSizeComparator())
        listener?.onComplete(result)
        return result
    }

    private fun computeSampledHash(path: String, size: Long): String? {
        return try {
            RandomAccessFile(path, "r").use { raf ->
                val digest = MessageDigest.getInstance("MD5")
                // The size is hashed before any content, and the grouping key also includes the
                // size.
                digest.update(size.toString().toByteArray())
                val channel = raf.channel
                // 196608 is 3 × 65536, so at or below it the three samples would cover no more
                // than the whole file.
                if (size <= QUICK_HASH_WHOLE_FILE_LIMIT) {
                    updateDigest(channel, digest, 0, size)
                } else {
                    updateDigest(channel, digest, 0, SAMPLE_BYTES)
                    // The middle sample is centred on size / 2; for 1,000,000 bytes it starts at
                    // 500,000 − 32,768 = 467,232. Above the limit the three windows never overlap.
                    updateDigest(
                        channel,
                        digest,
                        size / 2 - SAMPLE_BYTES / 2,
                        SAMPLE_BYTES,
                    )
                    updateDigest(channel, digest, size - SAMPLE_BYTES, SAMPLE_BYTES)
                }
                digest.digest().toHex()
            }
        } catch (_: Exception) {
            null
        }
    }

    private fun computeFullHash(path: String): String? {
        return try {
            RandomAccessFile(path, "r").use { raf ->
                val digest = MessageDigest.getInstance("SHA-256")
                // This uses the current file length, not the size stored in the scan row.
                updateDigest(raf.channel, digest, 0, raf.length())
                digest.digest().toHex()
            }
        } catch (_: Exception) {
            null
        }
    }

    private fun updateDigest(channel: FileChannel, digest: MessageDigest, offset: Long, length: Long) {
        val buffer = ByteBuffer.allocate(65536)
        var remaining = length
        var position = offset
        while (remaining > 0) {
            buffer.clear()
            buffer.limit(minOf(buffer.capacity().toLong(), remaining).toInt())
            val read = channel.read(buffer, position)
            // A short or vanished read ends the loop, and the digest covers only the bytes read,
            // with no error.
            if (read <= 0) break
            buffer.flip()
            digest.update(buffer)
            position += read
            remaining -= read
        }
    }

    private fun ByteArray.toHex(): String = joinToString("") { "%02x".format(it) }

    private class ModifiedTimeComparator : Comparator<ScannedFile> {
        override fun compare(a: ScannedFile, b: ScannedFile): Int =
            a.dateModified.compareTo(b.dateModified)
    }

    // Groups with the most bytes in redundant copies come first.
    private class GroupSizeComparator : Comparator<List<ScannedFile>> {
        override fun compare(a: List<ScannedFile>, b: List<ScannedFile>): Int {
            // The redundant bytes are size × (copies − 1); for example, 3 copies of 10 MB give 20
            // MB.
            val aWaste = a.first().size * (a.size - 1)
            val bWaste = b.first().size * (b.size - 1)
            // Comparing b to a sorts in descending order.
            return bWaste.compareTo(aWaste)
        }
    }

    companion object {
        private const val PATH_LOOKUP_BATCH_SIZE = 500

        // Files up to this size are hashed whole by the sampled hash.
        private const val QUICK_HASH_WHOLE_FILE_LIMIT = 196608L

        private const val SAMPLE_BYTES = 65536L
    }
}
