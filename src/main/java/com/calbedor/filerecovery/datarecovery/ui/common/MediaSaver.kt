package com.calbedor.filerecovery.datarecovery.ui.common

import android.content.ContentValues
import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import java.io.File
import java.io.IOException

/**
 * Copies finished files into shared storage: through MediaStore with RELATIVE_PATH on API 29+,
 * as plain files (then scanned) below it or with all-files access.
 */
object MediaSaver {

    /** A saved copy: its path, and its MediaStore row when it was saved through MediaStore. */
    class SavedFile(val file: File, val uri: Uri?)

    /** Saves a copy under Pictures[/subDir]; the saved file, or null on failure. */
    @JvmStatic
    @JvmOverloads
    fun saveToPictures(context: Context, source: File, displayName: String, subDir: String? = null): File? =
        save(context, source, displayName, join(Environment.DIRECTORY_PICTURES, subDir), false)?.file

    /** Saves a copy under Movies[/subDir]; the saved file, or null on failure. */
    @JvmStatic
    @JvmOverloads
    fun saveToMovies(context: Context, source: File, displayName: String, subDir: String? = null): File? =
        save(context, source, displayName, join(Environment.DIRECTORY_MOVIES, subDir), true)?.file

    /**
     * Saves [output] in the folder of [original] as [name], or under a free variant of it while
     * that name is taken. Where that folder can't take it, Pictures or Movies/[fallbackSub].
     */
    @JvmStatic
    fun saveBeside(
        context: Context,
        output: File,
        name: String,
        original: File,
        isVideo: Boolean,
        fallbackSub: String,
    ): SavedFile? {
        val fallback = join(if (isVideo) Environment.DIRECTORY_MOVIES else Environment.DIRECTORY_PICTURES, fallbackSub)
        val dir = original.parentFile
        if (dir != null && canWriteDirectly()) {
            copyInto(context, output, dir, name)?.let { return it }
        }
        val relative = dir?.let { relativePath(it) }
        if (relative != null) {
            // MediaStore refuses folders that don't suit the media type.
            try {
                save(context, output, name, relative, isVideo)?.let { return it }
            } catch (_: IllegalArgumentException) {
            }
        }
        return save(context, output, name, fallback, isVideo)
    }

    /** Renames a saved copy to [name]; the resulting file (the old one if the rename fails). */
    @JvmStatic
    fun rename(context: Context, saved: SavedFile, name: String): File {
        if (saved.file.name == name) return saved.file
        val uri = saved.uri
        if (uri != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val values = ContentValues().apply { put(MediaStore.MediaColumns.DISPLAY_NAME, name) }
            val updated = runCatching { context.contentResolver.update(uri, values, null, null) }.getOrDefault(0)
            return if (updated > 0) locate(context, uri, saved.file) else saved.file
        }
        val target = File(saved.file.parentFile, name)
        if (target.exists() || !saved.file.renameTo(target)) return saved.file
        MediaScannerConnection.scanFile(context, arrayOf(saved.file.absolutePath, target.absolutePath), null, null)
        return target
    }

    private fun save(context: Context, source: File, name: String, relative: String, video: Boolean): SavedFile? {
        if (!source.isFile) return null
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            @Suppress("DEPRECATION")
            return copyInto(context, source, File(Environment.getExternalStorageDirectory(), relative), name)
        }
        val resolver = context.contentResolver
        val collection = if (video) {
            MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
        } else {
            MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
        }
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, name)
            put(MediaStore.MediaColumns.MIME_TYPE, mimeType(name, video))
            put(MediaStore.MediaColumns.RELATIVE_PATH, "$relative/")
            put(MediaStore.MediaColumns.IS_PENDING, 1)
        }
        val uri = resolver.insert(collection, values) ?: return null
        return try {
            val out = resolver.openOutputStream(uri) ?: throw IOException("no stream for $uri")
            out.use { o -> source.inputStream().use { it.copyTo(o) } }
            resolver.update(uri, ContentValues().apply { put(MediaStore.MediaColumns.IS_PENDING, 0) }, null, null)
            @Suppress("DEPRECATION")
            val expected = File(File(Environment.getExternalStorageDirectory(), relative), name)
            SavedFile(locate(context, uri, expected), uri)
        } catch (e: Exception) {
            runCatching { resolver.delete(uri, null, null) }
            null
        }
    }

    /** The file behind a MediaStore row, read from its columns; [fallback] when they are empty. */
    private fun locate(context: Context, uri: Uri, fallback: File): File {
        val columns = arrayOf(
            MediaStore.MediaColumns.DATA,
            MediaStore.MediaColumns.RELATIVE_PATH,
            MediaStore.MediaColumns.DISPLAY_NAME,
        )
        return runCatching {
            context.contentResolver.query(uri, columns, null, null, null)?.use { c ->
                if (!c.moveToFirst()) return@use null
                c.getString(0)?.let { return@use File(it) }
                val relative = c.getString(1) ?: return@use null
                val name = c.getString(2) ?: return@use null
                @Suppress("DEPRECATION")
                File(File(Environment.getExternalStorageDirectory(), relative), name)
            }
        }.getOrNull() ?: fallback
    }

    /** Plain copy into [dir] under [name] or its first free variant "stem (n).ext", then a scan. */
    private fun copyInto(context: Context, source: File, dir: File, name: String): SavedFile? {
        if (!dir.isDirectory && !dir.mkdirs()) return null
        val target = freeName(dir, name)
        return try {
            source.copyTo(target)
            MediaScannerConnection.scanFile(context, arrayOf(target.absolutePath), null, null)
            SavedFile(target, null)
        } catch (e: IOException) {
            target.delete()
            null
        }
    }

    private fun freeName(dir: File, name: String): File {
        var f = File(dir, name)
        val stem = name.substringBeforeLast('.')
        val ext = name.substringAfterLast('.', "")
        var n = 1
        while (f.exists()) {
            f = File(dir, if (ext.isEmpty()) "$stem ($n)" else "$stem ($n).$ext")
            n++
        }
        return f
    }

    /** Direct file writes into shared folders: below API 29, or with all-files access. */
    private fun canWriteDirectly(): Boolean = when {
        Build.VERSION.SDK_INT < Build.VERSION_CODES.Q -> true
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> Environment.isExternalStorageManager()
        else -> false
    }

    /** [dir] relative to the primary shared storage, or null when it lies elsewhere. */
    private fun relativePath(dir: File): String? {
        @Suppress("DEPRECATION")
        val root = Environment.getExternalStorageDirectory().absolutePath.trimEnd('/')
        val path = dir.absolutePath
        if (!path.startsWith("$root/")) return null
        return path.substring(root.length + 1).trimEnd('/').ifEmpty { null }
    }

    private fun join(base: String, sub: String?): String =
        if (sub.isNullOrEmpty()) base else "$base/$sub"

    private fun mimeType(name: String, video: Boolean): String =
        MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substringAfterLast('.', "").lowercase())
            ?: if (video) "video/mp4" else "image/jpeg"
}
