package com.calbedor.filerecovery.datarecovery.scan

import android.Manifest
import android.content.Context
import android.os.Build
import android.os.Environment

/** The storage access mode the scan runs in, derived from the runtime grants. */
object StoragePermissions {

    /**
     * FULL with all-files access (API 30+), or below API 30 with READ_EXTERNAL_STORAGE, which there
     * reads the whole storage; LIMITED when some media kind is readable; NONE otherwise.
     */
    @JvmStatic
    fun getStorageAccess(context: Context): ScanMode = when {
        Build.VERSION.SDK_INT < Build.VERSION_CODES.R ->
            if (MediaPermissions.isGranted(context, Manifest.permission.READ_EXTERNAL_STORAGE)) ScanMode.FULL
            else ScanMode.NONE
        Environment.isExternalStorageManager() -> ScanMode.FULL
        MediaPermissions.canReadImages(context) || MediaPermissions.canReadVideo(context) ||
            MediaPermissions.canReadAudio(context) -> ScanMode.LIMITED
        else -> ScanMode.NONE
    }

    /**
     * Whether files of category [type] (1 photo, 2 video, 3 audio, 5 document, 6 archive) are
     * covered: every category with FULL, only the readable media kinds with LIMITED.
     */
    @JvmStatic
    fun hasAccessForMediaType(context: Context, type: Int): Boolean = when (getStorageAccess(context)) {
        ScanMode.FULL -> true
        ScanMode.NONE -> false
        ScanMode.LIMITED -> when (type) {
            1 -> MediaPermissions.canReadImages(context)
            2 -> MediaPermissions.canReadVideo(context)
            3 -> MediaPermissions.canReadAudio(context)
            else -> false
        }
    }

    /** The access mode and every storage grant as one string; it changes whenever a grant does. */
    @JvmStatic
    fun fingerprint(context: Context): String =
        getStorageAccess(context).name + ":" + GRANTS.joinToString("") {
            if (MediaPermissions.isGranted(context, it)) "1" else "0"
        }

    private val GRANTS = listOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.READ_MEDIA_IMAGES,
        Manifest.permission.READ_MEDIA_VIDEO,
        Manifest.permission.READ_MEDIA_AUDIO,
        Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED,
    )
}
