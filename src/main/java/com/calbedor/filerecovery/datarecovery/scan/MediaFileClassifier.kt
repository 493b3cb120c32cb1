package com.calbedor.filerecovery.datarecovery.scan

import android.webkit.MimeTypeMap
import java.io.File

/**
 * Maps a file name, extension or MIME type to a category id — 1 image,
 * 2 video, 3 audio, 5 document, 6 archive, 0 other large file — or null for
 * files that are not kept.
 */
object MediaFileClassifier {

    val imageExtensions = setOf(
        "jpg", "jpeg", "png", "gif", "webp", "heic", "heif", "bmp", "tif", "tiff", "dng", "avif",
    )
    val videoExtensions = setOf(
        "mp4", "m4v", "mov", "3gp", "3g2", "mkv", "webm", "avi", "wmv", "flv", "mpg", "mpeg", "mts", "m2ts",
    )
    val audioExtensions = setOf(
        "mp3", "wav", "m4a", "aac", "amr", "ogg", "oga", "opus", "flac", "wma", "mid", "midi", "m4b", "ape", "3ga",
    )

    val documentExtensions = setOf(
        "pdf", "doc", "docx", "xls", "xlsx", "ppt", "pptx", "txt", "rtf", "csv", "odt", "ods", "odp", "epub",
    )

    val archiveExtensions = setOf(
        "zip", "zipx", "rar", "7z", "tar", "gz", "tgz", "bz2", "xz", "iso",
    )

    /**
     * These aliases refer to the same set instances as the originals.
     */
    val documentExtensionsAlias = documentExtensions
    val archiveExtensionsAlias = archiveExtensions

    val ignoredExtensions = setOf(
        "json", "xml", "log", "db", "db-wal", "db-shm", "db-journal", "so", "dex", "odex", "vdex", "oat",
        "js", "css", "html", "htm", "ini", "cfg", "conf", "properties", "lock", "nomedia", "md5", "sha1",
        "crc", "idx", "bak", "pb",
    )

    /**
     * Extensions that say nothing about the content; files with one of these
     * (or an all-digit extension) may get a header sniff in [classifyFile].
     */
    val junkExtensions = setOf(
        "", "tmp", "cnt", "thumb", "dat", "bin", "remove", "cache", "0", "1", "2", "3",
    )

    /** Category id for a known extension, or null. */
    fun categoryOf(ext: String): Int? = when (ext) {
        in imageExtensions -> 1
        in videoExtensions -> 2
        in audioExtensions -> 3
        in documentExtensions -> 5
        in archiveExtensions -> 6
        else -> null
    }

    /**
     * Category for a file known by name and MIME type. A [mode] of 1, 2 or 3
     * decides the category outright; otherwise extension, then MIME type, then
     * size are used.
     */
    fun classifyByMime(
        name: String,
        mime: String?,
        mode: Int,
        size: Long,
    ): Int? {
        // Here a mode of 2 gives audio (3) and a mode of 3 gives video (2), before the name or
        // MIME type is looked at.
        when (mode) {
            1 -> return 1
            2 -> return 3
            3 -> return 2
        }
        val ext = extensionOf(name)
        categoryOf(ext)?.let { return it }
        if (ext == "ts" && mime == "video/mp2t") return 2
        if (mime != null) {
            when {
                mime.startsWith("image/") -> return 1
                mime.startsWith("video/") -> return 2
                mime.startsWith("audio/") -> return 3
                mime == "application/pdf" -> return 5
            }
        }
        // Ignored extensions are checked only after the MIME type, so an ignored extension with an
        // image, video or audio MIME type is still kept.
        if (ext in ignoredExtensions) return null
        // Large files of unknown type are still kept as other files.
        if (size >= MISSING_SIZE_LIMIT) return 0
        return null
    }

    /**
     * Category for a file on disk, by extension first. When the extension is
     * missing, junk or all digits, [sniff] is set, the size is from 2 KB to
     * 512 MB and [mode] is not 0, the file header is sniffed with
     * [FileSignature]. Large files of unknown type are kept as other files.
     */
    fun classifyFile(file: File, size: Long, mode: Int, sniff: Boolean): Int? {
        val ext = extensionOf(file.name)
        // Unlike classifyByMime, ignored extensions are rejected here before anything else.
        if (ext in ignoredExtensions) return null
        categoryOf(ext)?.let { extType ->
            // Images below 2 KB are skipped.
            if (extType == 1 && size < 2048) return null
            return extType
        }
        // An all-digit extension such as the one in "part.001" counts as junk.
        val extensionUnknownOrJunk = ext in junkExtensions || ext.all { it.isDigit() }
        // The upper bound is 512 × 1024 × 1024 = 536,870,912 bytes.
        if (sniff && size >= 2048 && size <= 512 * 1024 * 1024L &&
            extensionUnknownOrJunk && mode != 0
        ) {
            // When detection gives null, the file falls through to the size rule.
            FileSignature.detectFileType(file)?.let { return it }
        }
        if (size >= MISSING_SIZE_LIMIT) return 0
        return null
    }

    /** A file at least this big is kept as category 0 even when its type is unknown. */
    private const val MISSING_SIZE_LIMIT = 10L shl 20

    /** Lower-cased text after the last dot, or "" when there is none. */
    fun extensionOf(name: String): String {
        val dot = name.lastIndexOf('.')
        // A name whose only dot is the first character, such as ".nomedia", or whose last
        // character is a dot, yields "".
        return if (dot <= 0 || dot == name.length - 1) "" else name.substring(dot + 1).lowercase()
    }

    /**
     * MIME type for [ext] from the system table; when it has no entry, a
     * wildcard type for a [mode] of 1 (image), 2 (video) or 3 (audio).
     */
    fun mimeTypeFor(ext: String, mode: Int): String? =
        MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext)
            ?: when (mode) {
                1 -> "image/*"
                2 -> "video/*"
                3 -> "audio/*"
                else -> null
            }
}
