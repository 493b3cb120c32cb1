package com.calbedor.filerecovery.datarecovery.ui.cleanup

import android.content.ContentUris
import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.activity.result.IntentSenderRequest
import com.calbedor.filerecovery.datarecovery.scan.ScanMode
import com.calbedor.filerecovery.datarecovery.scan.ScanRepository
import com.calbedor.filerecovery.datarecovery.scan.StoragePermissions
import com.calbedor.filerecovery.datarecovery.ui.common.FileEntry
import java.io.File

object CleanupHelper {

    /** Outcome of [createDeleteRequest]. */
    sealed class DeleteResult {
        /** No system delete request to show. */
        object NoRequest : DeleteResult()

        /** A system delete confirmation that must be shown. */
        class IntentRequest(val request: IntentSenderRequest) : DeleteResult()
    }

    /**
     * Deletes the entries' files on disk. Paths whose file is already gone count
     * as removed. The removed paths are passed to the media scanner and to the
     * scan repository. Returns the paths removed.
     */
    @JvmStatic
    fun deleteEntries(context: Context, entries: List<FileEntry>): List<String> {
        val removed = entries.map { it.path }.filter { path ->
            val file = File(path)
            // A file that is already missing counts as removed. A failed delete leaves its path
            // out of the result.
            !file.exists() || file.delete()
        }
        // When nothing was removed, both the media scan and the rescan are skipped.
        if (removed.isNotEmpty()) {
            // No MIME types or completion callback are given, so the scanner only refreshes the
            // paths.
            MediaScannerConnection.scanFile(context.applicationContext, removed.toTypedArray(), null, null)
            ScanRepository.getOrCreate(context).deletePaths(removed)
        }
        return removed
    }

    /**
     * Passes the entries' paths to the scan repository without touching the
     * files, and returns those paths.
     */
    @JvmStatic
    fun removeEntries(context: Context, entries: List<FileEntry>): List<String> {
        // Every path is reported, whether or not its file still exists, and no file is deleted.
        val removed = entries.map { it.path }
        ScanRepository.getOrCreate(context).deletePaths(removed)
        return removed
    }

    /**
     * Builds a MediaStore delete request for the chosen entries. Each entry's
     * [FileEntry.path] is looked up in [mediaIds] for its MediaStore id;
     * entries without an id are skipped. Returns [DeleteResult.NoRequest] below
     * API 30, when the storage access is [ScanMode.FULL], or when there's
     * nothing to delete.
     */
    @JvmStatic
    fun createDeleteRequest(
        context: Context,
        entries: List<FileEntry>,
        mediaIds: Map<String, Long?>,
    ): DeleteResult {
        // MediaStore.createDeleteRequest exists only from API 30, and with FULL access no request
        // is built.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R ||
            StoragePermissions.getStorageAccess(context) == ScanMode.FULL) {
            return DeleteResult.NoRequest
        }
        val uris = ArrayList<Uri>()
        for (entry in entries) {
            val mediaId = mediaIds[entry.path] ?: continue
            uris.add(mediaUriFor(entry.category, mediaId))
        }
        // A request is built only when at least one MediaStore id was found.
        if (uris.isEmpty()) return DeleteResult.NoRequest
        // Nothing is deleted until the returned sender is launched and the user confirms.
        val pending = MediaStore.createDeleteRequest(context.contentResolver, uris)
        return DeleteResult.IntentRequest(
            IntentSenderRequest.Builder(pending.intentSender).build(),
        )
    }

    /** Resolves a media-table id back to its content:// URI by scan type. */
    fun mediaUriFor(type: Int, mediaId: Long): Uri {
        // Types 1 to 3 select the images, video and audio tables, and any other type uses the
        // files table.
        val base = when (type) {
            1 -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            2 -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            3 -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
            else -> MediaStore.Files.getContentUri("external")
        }
        // For example, type 2 with id 42 gives the video content URI with 42 appended.
        return ContentUris.withAppendedId(base, mediaId)
    }
}
