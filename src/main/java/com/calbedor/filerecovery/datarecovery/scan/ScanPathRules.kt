package com.calbedor.filerecovery.datarecovery.scan

/**
 * Path-based heuristics for classifying scan candidates.
 */
internal object ScanPathRules {

    val screenshotFolderNames: Set<String> = setOf(
        "screenshots", "screenshot", "screen shots", "screen_shots"
    )

    /**
     * Matches names starting with screenshot, screen_shot, screen-shot or scr followed by an
     * underscore, dash or space, in any case. "Scr-1.jpg" matches but "scrap.jpg" does not.
     */
    val screenshotPattern = Regex("^(screenshot|screen[_-]?shot|scr)[_\\- ]", RegexOption.IGNORE_CASE)

    /**
     * Matched case-insensitively anywhere in the path. The form without a trailing slash also
     * covers any path the first form matches.
     */
    val appFolderMarkers: List<String> = listOf("/BQFileRecovery/", "/BQFileRecovery")

    /** Strips the ".trashed-<prefix>-" marker and returns the remaining file name. */
    fun stripTrashedPrefix(name: String): String {
        if (!name.startsWith(".trashed-")) return name
        val afterPrefix = name.removePrefix(".trashed-")
        val dashIndex = afterPrefix.indexOf('-')
        // Only the first dash after the prefix is cut: ".trashed-abc-photo-1.jpg" becomes
        // "photo-1.jpg". With no dash, or a dash right after the prefix, everything after
        // ".trashed-" is kept.
        return if (dashIndex > 0) afterPrefix.substring(dashIndex + 1) else afterPrefix
    }

    fun isInAppFolder(path: String): Boolean = appFolderMarkers.any { path.contains(it, ignoreCase = true) }

    fun isScreenshot(parentName: String, name: String): Boolean =
        screenshotFolderNames.contains(parentName.lowercase()) || screenshotPattern.containsMatchIn(name)

    /**
     * Classifies where a candidate file was found: 3 for trash / deleted areas,
     * 2 for thumbnail caches, 4 for Android/media, 1 for paths inside a hidden
     * (dot-prefixed) segment and 0 otherwise.
     */
    fun classifyLocation(path: String, name: String): Int {
        val p = path.lowercase()
        // Order sets priority. A trashed file inside a thumbnail folder is still 3, and a path
        // under /android/media/ is 4 even if it also has a hidden segment.
        return when {
            name.startsWith(".trashed-") ||
                p.contains("/.trash") ||
                p.contains("/android/.trash") ||
                p.contains("/.recycle") ||
                p.contains("/.globaltrash") ||
                p.contains("/lost.dir/") -> 3

            p.contains("/.thumbnails/") ||
                p.contains("/.thumbs/") ||
                p.contains("/thumbnails/.") -> 2

            p.contains("/android/media/") -> 4

            // The length > 1 test skips "." but still counts "..". Empty segments from leading or
            // doubled slashes are ignored. Example: "/sdcard/.cache/a.jpg" gives 1.
            path.split('/').any { segment -> segment.length > 1 && segment.startsWith('.') } -> 1

            else -> 0
        }
    }
}
