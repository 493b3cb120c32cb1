package com.calbedor.filerecovery.datarecovery.scan

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat

/**
 * Read grants per media kind, by API level: READ_MEDIA_IMAGES / _VIDEO / _AUDIO on API 33+ (photos
 * and videos also through the user's selection, READ_MEDIA_VISUAL_USER_SELECTED, on API 34+), and
 * READ_EXTERNAL_STORAGE below API 33.
 */
object MediaPermissions {

    fun canReadImages(context: Context): Boolean = canReadVisual(context, Manifest.permission.READ_MEDIA_IMAGES)

    fun canReadVideo(context: Context): Boolean = canReadVisual(context, Manifest.permission.READ_MEDIA_VIDEO)

    fun canReadAudio(context: Context): Boolean =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            isGranted(context, Manifest.permission.READ_MEDIA_AUDIO)
        } else {
            isGranted(context, Manifest.permission.READ_EXTERNAL_STORAGE)
        }

    private fun canReadVisual(context: Context, permission: String): Boolean = when {
        Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ->
            isGranted(context, Manifest.permission.READ_EXTERNAL_STORAGE)
        isGranted(context, permission) -> true
        // With only a selection granted, MediaStore returns just the selected items.
        else -> Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE &&
            isGranted(context, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
    }

    internal fun isGranted(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
}
