/*
 * Copies recovered files into a BQFileRecovery folder under public Download, or under
 * Pictures/Movies for gallery files, using direct file I/O below API 29 and MediaStore inserts
 * from API 29 on. recoverFiles walks the source list and reports each file's start, progress and
 * result to an optional listener. It copies through copyToDownloads, or through uniqueFileName
 * plus copyFile, then records each destination path in the history table. All copies stream bytes
 * through copyStream. MediaStore copies are inserted as pending, filled, then published, and
 * resolveFilePath maps the content URI back to a file path. restoreGalleryFiles moves photos and
 * videos, removes the originals and repoints their history rows.
 */
package com.calbedor.filerecovery.datarecovery.ui.restore

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.webkit.MimeTypeMap
import com.calbedor.filerecovery.datarecovery.data.entity.History
import com.calbedor.filerecovery.datarecovery.data.room.AppDatabase
import com.calbedor.filerecovery.datarecovery.scan.MediaFileClassifier
import com.calbedor.filerecovery.datarecovery.scan.ScanPathRules
import com.calbedor.filerecovery.datarecovery.scan.ScanRepository
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.Locale

/**
 * Восстановление файлов:
 * • API < 29 : файл напрямую в Environment.getExternalStoragePublicDirectory(Download)
 * • API 29+  : MediaStore.Downloads.EXTERNAL_CONTENT_URI → публичный Download
 *
 * Общая логика: копируем байты в выбранное место, возвращаем абсолютный путь.
 */
object RecoveryEngine {

    /** Callback прогресса восстановления. */
    interface RecoveryListener {
        /**
         * Called before the existence check, so a missing source still gets onStart followed by
         * onDone(false); sources skipped while cancelled get no callbacks at all.
         */
        fun onStart(index: Int, total: Int, fileName: String, srcPath: String)
        /**
         * progress is a fraction in 0..1, sent at most once per 80 ms during the copy and always
         * once more as 1 at the end.
         */
        fun onProgress(index: Int, progress: Float)
        /**
         * Every index that received onStart receives exactly one onDone.
         */
        fun onDone(index: Int, success: Boolean)
    }

    /**
     * Результат восстановления:
     *  - recovered: абсолютные пути новых файлов
     *  - failed: исходные пути, которые не удалось восстановить
     */
    data class RecoveryResult(val recovered: ArrayList<String>, val failed: ArrayList<String>) {
        override fun toString() = "Result(recovered=$recovered, failed=$failed)"
    }

    /** Восстановить список файлов в Download/BQFileRecovery и записать их в историю. */
    @JvmStatic
    fun recoverFiles(
        context: Context,
        sources: List<String>,
        fileTypeFallback: Int,
        listener: RecoveryListener?,
        isCancelled: () -> Boolean,
    ): RecoveryResult {
        val appContext = context.applicationContext
        val recovered = ArrayList<String>()
        val failed = ArrayList<String>()
        // This folder is only created and used below API 29; on 29+ the folder comes from
        // RELATIVE_PATH in copyToDownloads.
        val targetDir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "BQFileRecovery")
        if (Build.VERSION.SDK_INT < 29) targetDir.mkdirs()
        val history = AppDatabase.getInstance(appContext).historyDao()
        val sourcesToRescan = ArrayList<String>()

        // Each source reached while isCancelled returns true goes straight to failed, so the
        // result still accounts for every input path.
        for (i in sources.indices) {
            if (isCancelled()) {
                failed.add(sources[i])
                continue
            }
            val srcPath = sources[i]
            val srcFile = File(srcPath)
            val name = srcFile.name
            // The name without the trash prefix is used both for the listener and as the target
            // file name.
            val restoredName = ScanPathRules.stripTrashedPrefix(name)
            listener?.onStart(i, sources.size, restoredName, srcPath)

            // A vanished source counts as failed and is queued, so its path is removed from
            // ScanRepository after the loop.
            if (!srcFile.exists()) {
                sourcesToRescan.add(srcPath)
                failed.add(srcPath)
                listener?.onDone(i, false)
                continue
            }

            // Any exception from either branch is logged and becomes a null destination, so one
            // bad file does not stop the loop; copyToDownloads also returns null without throwing
            // when the MediaStore insert yields no URI.
            val dest: File? = try {
                if (Build.VERSION.SDK_INT >= 29) {
                    copyToDownloads(appContext, srcFile, restoredName) { p -> listener?.onProgress(i, p) }
                } else {
                    // Avoids overwriting an earlier recovery with the same name, e.g. photo.jpg
                    // becomes photo_1.jpg when photo.jpg already exists.
                    val outFile = File(targetDir, uniqueFileName(targetDir, restoredName))
                    copyFile(appContext, srcFile, outFile) { p -> listener?.onProgress(i, p) }
                }
            } catch (e: Exception) {
                Log.e("RecoveryEngine", "recover $srcPath", e); null
            }

            if (dest != null) {
                recovered.add(dest.absolutePath)
                // A positive fallback always wins; otherwise the category comes from the
                // destination extension, and 5 is used when the classifier returns null.
                val type = if (fileTypeFallback > 0) fileTypeFallback else
                    MediaFileClassifier.categoryOf(dest.extension.lowercase(Locale.ROOT)) ?: 5
                // Recovering to an existing path refreshes that history row's date instead of
                // inserting a duplicate.
                val existing = history.getHistoryByPath(dest.absolutePath)
                if (existing == null) {
                    history.insertHistory(
                        History(dest.absolutePath, System.currentTimeMillis(), type),
                    )
                } else {
                    existing.setDate(System.currentTimeMillis())
                    history.updateHistory(existing)
                }
            } else {
                failed.add(srcPath)
            }
            listener?.onDone(i, dest != null)
        }

        // Stale paths are removed in one call after the loop rather than once per file.
        if (sourcesToRescan.isNotEmpty()) {
            ScanRepository.getOrCreate(appContext).deletePaths(sourcesToRescan)
        }
        return RecoveryResult(recovered, failed)
    }

    /** Байтовая копия с оповещением о прогрессе. Кидает исключение при проблемах. */
    @Throws(IOException::class)
    fun copyStream(input: InputStream, output: OutputStream, totalBytes: Long, onProgress: (Float) -> Unit) {
        // Copies in 256 KiB chunks.
        val chunk = 256 * 1024
        val buffer = ByteArray(chunk)
        var copied = 0L
        var lastTick = 0L
        while (true) {
            val read = input.read(buffer)
            if (read < 0) break
            output.write(buffer, 0, read)
            copied += read
            val now = System.currentTimeMillis()
            // lastTick starts at 0, so the first chunk always reports. Example: a 1 MiB file after
            // one chunk reports 262144/1048576 = 0.25. When totalBytes is 0 or unknown, there are
            // no intermediate reports. coerceIn caps the value at 1 if the source grows during the
            // copy.
            if (now - lastTick > 80 && totalBytes > 0) {
                onProgress((copied.toFloat() / totalBytes).coerceIn(0f, 1f))
                lastTick = now
            }
        }
        // Always sent, even for an empty file, so listeners reach completion.
        onProgress(1f)
    }

    /** Копирование File-в-File с оповещением о прогрессе. */
    @Throws(IOException::class)
    fun copyFile(context: Context, src: File, dest: File, onProgress: (Float) -> Unit): File {
        try {
            FileInputStream(src).use { input ->
                FileOutputStream(dest).use { out ->
                    copyStream(input, out, src.length(), onProgress)
                }
            }
        } catch (e: Exception) {
            // Removes the partly written target before rethrowing, so a failed copy leaves no
            // truncated file behind.
            dest.delete()
            throw e
        }
        // Asks the media scanner to index the new file; reached only after a complete copy.
        context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(dest)))
        return dest
    }

    /** Копия File в public Download через MediaStore (Android 10+). */
    @Throws(IOException::class)
    fun copyToDownloads(context: Context, src: File, name: String, onProgress: (Float) -> Unit): File? {
        // Below API 29 this returns null, which callers treat as failure.
        if (Build.VERSION.SDK_INT < 29) return null
        val resolver = context.contentResolver
        val values = ContentValues().apply {
            put(MediaStore.Downloads.DISPLAY_NAME, name)
            put(MediaStore.Downloads.MIME_TYPE, getMimeType(name))
            put(MediaStore.Downloads.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS + "/BQFileRecovery")
            // The pending flag keeps the entry hidden from other apps until the bytes are written;
            // it is cleared only after a successful copy.
            put(MediaStore.Downloads.IS_PENDING, 1)
        }
        // A null insert result returns null without throwing.
        val uri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values) ?: return null
        try {
            // A null output stream is turned into an IOException, so the catch block removes the
            // inserted row.
            resolver.openOutputStream(uri)?.use { out ->
                FileInputStream(src).use { input ->
                    copyStream(input, out, src.length(), onProgress)
                }
            } ?: throw IOException("no output stream")
            values.clear(); values.put(MediaStore.Downloads.IS_PENDING, 0)
            resolver.update(uri, values, null, null)
            // When the _data lookup fails, the path is rebuilt from the requested name, which
            // assumes MediaStore stored it unchanged.
            return resolveFilePath(context, uri) ?: File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "BQFileRecovery/$name")
        } catch (e: Exception) {
            // runCatching keeps a failed delete from replacing the original exception, which is
            // rethrown.
            runCatching { resolver.delete(uri, null, null) }
            throw e
        }
    }

    /** Вставить файл в MediaStore под Pictures/BQFileRecovery или Movies/BQFileRecovery. */
    @Throws(IOException::class)
    fun copyToMediaStore(context: Context, src: File, mediaType: Int, relativePath: String): File? {
        if (Build.VERSION.SDK_INT < 29) return null
        val resolver = context.contentResolver
        // mediaType 1 selects the Images collection and any other value selects Video;
        // restoreGalleryFiles passes only 1 or 2.
        val collection = if (mediaType == 1)
            MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
        else
            MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, src.name)
            put(MediaStore.MediaColumns.MIME_TYPE, getMimeType(src.name))
            put(MediaStore.MediaColumns.RELATIVE_PATH, "$relativePath/BQFileRecovery")
            put(MediaStore.MediaColumns.IS_PENDING, 1)
        }
        val uri = resolver.insert(collection, values) ?: return null
        try {
            resolver.openOutputStream(uri)?.use { out ->
                FileInputStream(src).use { input -> copyStream(input, out, src.length()) { } }
            } ?: throw IOException("no output stream")
            values.clear(); values.put(MediaStore.MediaColumns.IS_PENDING, 0)
            resolver.update(uri, values, null, null)
            // Same fallback as in copyToDownloads, rooted at the given public directory.
            return resolveFilePath(context, uri) ?: File(Environment.getExternalStoragePublicDirectory(relativePath), "BQFileRecovery/${src.name}")
        } catch (e: Exception) {
            runCatching { resolver.delete(uri, null, null) }
            throw e
        }
    }

    /** Получаем реальный путь к файлу по колонке _data. */
    fun resolveFilePath(context: Context, uri: Uri): File? = try {
        // Returns null when there is no cursor, no row or a null value, or when the query throws.
        context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use { c ->
            if (c.moveToFirst()) {
                c.getString(0)?.let { File(it) }
            } else null
        }
    } catch (_: Exception) { null }

    /** Имя файла не перезаписываем старое — если уже есть, суффикс `_1`, `_2`. */
    fun uniqueFileName(dir: File, desiredName: String): String {
        if (!File(dir, desiredName).exists()) return desiredName
        // Splits at the first dot. Example: "a.tar.gz" gives base "a" and ext ".tar.gz", so the
        // result is "a_1.tar.gz". A leading dot (dot == 0) puts the suffix at the end: ".nomedia"
        // becomes ".nomedia_1".
        val dot = desiredName.indexOf('.')
        val base = if (dot > 0) desiredName.substring(0, dot) else desiredName
        val ext = if (dot > 0) desiredName.substring(dot) else ""
        var i = 1
        // Probes upward from 1, so the lowest free number is chosen.
        while (File(dir, "${base}_$i$ext").exists()) i++
        return "${base}_$i$ext"
    }

    /** MimeType по расширению имени файла. */
    @JvmStatic
    fun getMimeType(name: String) = MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substringAfterLast('.', "").lowercase(Locale.ROOT)) ?: "application/octet-stream"

    /**
     * Перенос одного или нескольких галерейных файлов в Pictures/BQFileRecovery или Movies/BQFileRecovery.
     * Тип (фото/видео) определяется по расширению файла.
     * Возвращает соответствие старого пути новому.
     */
    @JvmStatic
    fun restoreGalleryFiles(context: Context, paths: List<String>): Map<String, String> {
        val appContext = context.applicationContext
        val moved = LinkedHashMap<String, String>()
        val history = AppDatabase.getInstance(appContext).historyDao()
        for (path in paths) {
            // Missing files are skipped silently and do not appear in the returned map.
            val file = File(path); if (!file.exists()) continue
            val ext = file.extension.lowercase(Locale.ROOT)
            // Only categories 1 (Pictures) and 2 (Movies) are handled; every other extension is
            // skipped.
            val category = MediaFileClassifier.categoryOf(ext) ?: continue
            if (category != 1 && category != 2) continue
            val relPath = if (category == 1) Environment.DIRECTORY_PICTURES else Environment.DIRECTORY_MOVIES
            var dest: File? = null
            try {
                if (Build.VERSION.SDK_INT >= 29) {
                    dest = copyToMediaStore(appContext, file, category, relPath)
                } else {
                    val dir = File(Environment.getExternalStoragePublicDirectory(relPath), "BQFileRecovery")
                    dir.mkdirs()
                    val name = uniqueFileName(dir, file.name)
                    val out = File(dir, name)
                    // Tries a rename first. If it fails, the code copies and then deletes the
                    // source; if copyFile throws, dest stays null and the source is kept.
                    if (!file.renameTo(out)) {
                        dest = copyFile(appContext, file, out) { }
                        file.delete()
                    } else dest = out
                }
            } catch (e: Exception) { Log.e("RecoveryEngine", "gallery $path", e) }
            if (dest != null) {
                // On API 29+ the MediaStore copy leaves the original in place, so it is deleted
                // here; after a successful rename the file no longer exists.
                if (file.exists()) deleteRecovered(appContext, file)
                moved[path] = dest.absolutePath
                // History rows are keyed by path, so the row for the old path is moved to the new
                // one.
                history.getHistoryByPath(path)?.let { it.setPath(dest.absolutePath); history.updateHistory(it) }
            }
        }
        if (moved.isNotEmpty()) {
            // Scans both the old and the new paths, so the media index can drop the originals and
            // pick up the copies.
            MediaScannerConnection.scanFile(appContext, (moved.keys + moved.values).toTypedArray(), null, null)
        }
        return moved
    }

    /** Удалить оригинал после успешного восстановления. */
    fun deleteRecovered(context: Context, file: File) {
        // On 29+ this first removes any Downloads MediaStore row whose _data equals the absolute
        // path, ignoring errors; the file itself is then deleted if it is still present.
        if (Build.VERSION.SDK_INT >= 29) runCatching { context.contentResolver.delete(MediaStore.Downloads.EXTERNAL_CONTENT_URI, "${MediaStore.MediaColumns.DATA}=?", arrayOf(file.absolutePath)) }
        if (file.exists()) file.delete()
    }
}
