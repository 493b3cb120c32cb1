package com.calbedor.filerecovery.datarecovery.ui.common

import android.app.Application
import android.content.Context
import android.media.MediaScannerConnection
import android.os.Build
import android.provider.MediaStore
import androidx.activity.result.IntentSenderRequest
import androidx.exifinterface.media.ExifInterface
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.calbedor.filerecovery.datarecovery.scan.ScanRepository
import com.calbedor.filerecovery.datarecovery.ui.cleanup.CleanupHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Drives the Replace / Replace-All flow.
 *
 * 1. [replace] stages every finished pair: [MediaSaver.saveBeside] writes the new
 *    file beside the original, after which the originals are deleted.
 * 2. One [CleanupHelper.createDeleteRequest] call is made for the whole op; when it
 *    yields a system consent request, the outcome comes back through [onSystemDelete].
 * 3. Staged copies are renamed to the chosen names only for originals that are known
 *    to be deleted.
 */
class ReplaceViewModel(app: Application) : AndroidViewModel(app) {

    class StagedItem(
        val item: ReplaceOriginalsController.ReplaceItem,
        val source: File,
        val saved: MediaSaver.SavedFile,
        val name: String,
        val sourceSize: Long,
        val savedSize: Long,
    )

    var pendingItems: List<ReplaceOriginalsController.ReplaceItem>? = null

    val busy = MutableLiveData(false)
    val result = MutableLiveData<ReplaceOriginalsController.ReplaceResult?>(null)
    /** Emit to launch the system delete consent dialog. */
    val deleteRequest = MutableLiveData<IntentSenderRequest?>(null)

    private var staged: List<StagedItem> = emptyList()
    private var entries: List<FileEntry> = emptyList()
    private var failed = 0

    fun replace(items: List<ReplaceOriginalsController.ReplaceItem>) {
        // Ignores a second call while an operation is still running.
        if (busy.value == true) return
        busy.value = true
        val ctx = getApplication<Application>()
        viewModelScope.launch {
            staged = withContext(Dispatchers.IO) { items.mapNotNull { stage(ctx, it) } }
            // Items that stage rejected (missing file or failed save) are counted here. For
            // example, 5 items with 3 staged gives failed = 2.
            failed = items.size - staged.size
            if (staged.isEmpty()) {
                // With nothing staged, no delete request is made and the summary lists only
                // failures.
                finish(emptySet(), emptySet()); return@launch
            }
            entries = staged.map {
                // Media type: 2 for video, 1 for photo.
                FileEntry(it.source.absolutePath, it.source.name,
                    if (it.item.video) 2 else 1,
                    it.sourceSize, it.source.lastModified())
            }
            val ids = withContext(Dispatchers.IO) { mediaIds(ctx, entries.map { it.path }) }
            when (val r = CleanupHelper.createDeleteRequest(ctx, entries, ids)) {
                is CleanupHelper.DeleteResult.IntentRequest -> {
                    // The consent dialog is launched by the UI, which reports back through onSystemDelete.
                    deleteRequest.value = r.request
                }
                is CleanupHelper.DeleteResult.NoRequest -> {
                    val deleted = withContext(Dispatchers.IO) { deleteOriginals(ctx, entries) }
                    finish(deleted, deleted)
                }
            }
        }
    }

    /** Called after the system delete dialog returns. */
    fun onSystemDelete(confirmed: Boolean) {
        // An empty staged list means no operation is waiting, so a repeated or late dialog result
        // does nothing.
        if (staged.isEmpty()) return
        val ctx = getApplication<Application>()
        val deleted = if (confirmed) CleanupHelper.removeEntries(ctx, entries).toSet() else emptySet()
        viewModelScope.launch {
            finish(deleted, emptySet())
        }
    }

    /** Rename staged copies of the confirmed deletes, build the summary, reset. */
    private suspend fun finish(existedDeleted: Set<String>, knownDeleted: Set<String>) {
        val ctx = getApplication<Application>()
        val out = withContext(Dispatchers.IO) {
            val replaced = ArrayList<ReplaceOriginalsController.ReplacementRecord>()
            val kept = ArrayList<ReplaceOriginalsController.ReplacementRecord>()
            val freshPaths = ArrayList<String>()
            for (p in staged) {
                val path = p.source.absolutePath
                // A pair counts as replaced when the delete step reported its path or the original
                // is already gone. Anything else is kept and reported with its staged path.
                val ok = existedDeleted.contains(path) || !p.source.exists()
                // Renaming needs the path in knownDeleted as well. onSystemDelete passes an empty
                // set there, so after the consent dialog every copy keeps its staged name.
                val finalFile = if (ok && knownDeleted.contains(path)) {
                    MediaSaver.rename(ctx, p.saved, p.name)
                } else {
                    p.saved.file
                }
                freshPaths.add(finalFile.absolutePath)
                val record = ReplaceOriginalsController.ReplacementRecord(
                    path, finalFile.absolutePath, p.sourceSize, p.savedSize)
                if (ok) replaced.add(record) else kept.add(record)
            }
            // Final paths are scanned so renamed and kept copies appear in the app's listings.
            ScanRepository.getOrCreate(ctx).indexPaths(freshPaths)
            ReplaceOriginalsController.ReplaceResult(replaced, kept, failed)
        }
        // State is cleared before busy drops, so a new replace never sees the previous operation's
        // pairs.
        staged = emptyList()
        entries = emptyList()
        busy.value = false
        result.value = out
    }

    /** MediaStore `_id` per origin path (null = no row or the query failed). */
    private fun mediaIds(ctx: Context, paths: List<String>): Map<String, Long?> {
        val uri = MediaStore.Files.getContentUri("external")
        // Insertion order follows the entries.
        val out = LinkedHashMap<String, Long?>()
        for (path in paths) {
            // A failed query becomes null for that path instead of stopping the whole lookup.
            val id = runCatching {
                ctx.contentResolver.query(uri, arrayOf(MediaStore.Files.FileColumns._ID),
                    "${MediaStore.Files.FileColumns.DATA}=?", arrayOf(path), null)
                    ?.use { c -> if (c.moveToFirst()) c.getLong(0) else null }
            }.getOrNull()
            out[path] = id
        }
        return out
    }

    /** Deletes the original files directly and returns the paths that are gone. */
    private fun deleteOriginals(ctx: Context, entries: List<FileEntry>): Set<String> {
        val paths = entries.map { it.path }
        val deleted = HashSet<String>()
        for (p in paths) {
            val f = File(p)
            // A missing original counts as deleted, so an earlier removal is not reported as a
            // failure.
            if (!f.exists() || f.delete()) deleted.add(p)
        }
        // Below Android R, each deleted path is scanned so MediaStore can drop its row. The latch
        // counts one callback per path and waits at most 5 seconds, then continues either way.
        if (deleted.isNotEmpty() && Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            val latch = java.util.concurrent.CountDownLatch(deleted.size)
            MediaScannerConnection.scanFile(ctx, deleted.toTypedArray(), null) { _, _ ->
                latch.countDown()
            }
            latch.await(5, java.util.concurrent.TimeUnit.SECONDS)
        }
        ScanRepository.getOrCreate(ctx).deletePaths(deleted)
        return deleted
    }

    /** Saves one finished output beside its original; null when a file is missing or the save fails. */
    private fun stage(ctx: Context, item: ReplaceOriginalsController.ReplaceItem): StagedItem? {
        val source = File(item.sourcePath)
        val output = File(item.outputPath)
        // Both files must exist as regular files, otherwise the item is skipped and counted as
        // failed.
        if (!source.isFile || !output.isFile) return null
        // Carries date, camera and GPS tags over; orientation is reset to normal.
        if (!item.video) copyExif(source, output)
        // The original's stem keeps the file's name and the output's extension keeps its format.
        // For example, IMG_1.heic with out.jpg gives IMG_1.jpg, and an empty stem gives photo.jpg.
        val stem = source.nameWithoutExtension
            .ifEmpty { if (item.video) "video" else "photo" }
        val name = "$stem.${output.extension}"
        val saved = MediaSaver.saveBeside(ctx, output, name, source, item.video, FALLBACK_SUB)
            ?: return null
        return StagedItem(item, source, saved, name, source.length(), output.length())
    }

    private fun copyExif(source: File, target: File) {
        // EXIF errors are swallowed so a tag problem never fails staging.
        runCatching {
            val src = ExifInterface(source.absolutePath)
            val dst = ExifInterface(target.absolutePath)
            for (tag in EXIF_TAGS) src.getAttribute(tag)?.let { dst.setAttribute(tag, it) }
            dst.setAttribute(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL.toString())
            dst.saveAttributes()
        }
    }

    private companion object {
        const val FALLBACK_SUB = "Compressed"

        private val EXIF_TAGS = listOf(
            ExifInterface.TAG_DATETIME, ExifInterface.TAG_DATETIME_ORIGINAL,
            ExifInterface.TAG_DATETIME_DIGITIZED, ExifInterface.TAG_OFFSET_TIME,
            ExifInterface.TAG_OFFSET_TIME_ORIGINAL, ExifInterface.TAG_OFFSET_TIME_DIGITIZED,
            ExifInterface.TAG_SUBSEC_TIME, ExifInterface.TAG_SUBSEC_TIME_ORIGINAL,
            ExifInterface.TAG_SUBSEC_TIME_DIGITIZED,
            ExifInterface.TAG_MAKE, ExifInterface.TAG_MODEL,
            ExifInterface.TAG_GPS_LATITUDE, ExifInterface.TAG_GPS_LATITUDE_REF,
            ExifInterface.TAG_GPS_LONGITUDE, ExifInterface.TAG_GPS_LONGITUDE_REF,
            ExifInterface.TAG_GPS_ALTITUDE, ExifInterface.TAG_GPS_ALTITUDE_REF,
            ExifInterface.TAG_GPS_TIMESTAMP, ExifInterface.TAG_GPS_DATESTAMP,
        )
    }
}
