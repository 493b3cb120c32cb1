/*
 * Builds and launches intents that send local files to other apps through a FileProvider.
 * shareFiles calls createShareIntent, which turns the existing files into content URIs, picks
 * single or multiple send, sets a MIME type from resolveMimeType and grants read access.
 * shareFiles then starts either the named package directly or a system chooser. It shows a toast
 * when no intent could be built or no activity handles it. findInstalledDestinations narrows the
 * fixed DESTINATIONS list to packages that have a launch intent on this device.
 */
package com.calbedor.filerecovery.datarecovery.ui.share

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.MimeTypeMap
import android.widget.Toast
import androidx.annotation.ColorInt
import androidx.core.content.FileProvider
import com.calbedor.filerecovery.datarecovery.R
import java.io.File

object ShareIntents {

    /**
     * One share target: the package to route to, plus the label, tint and single glyph the sheet
     * draws for it.
     */
    data class Destination(
        val packageName: String,
        val label: String,
        @ColorInt val color: Int,
        val glyph: String
    )

    @JvmField
    val DESTINATIONS = listOf(
        Destination("com.facebook.katana", "Facebook", 0xFF1877F2.toInt(), "f"),
        Destination("com.instagram.android", "Instagram", 0xFFC13584.toInt(), "\u25ce"),
        Destination("com.facebook.orca", "Messenger", 0xFF0A7CFF.toInt(), "\u2709"),
        Destination("com.google.android.gm", "Gmail", 0xFFEA4335.toInt(), "M"),
        Destination("com.zing.zalo", "Zalo", 0xFF0068FF.toInt(), "Z"),
        Destination("org.telegram.messenger", "Telegram", 0xFF27A7E7.toInt(), "\u27A4"),
        Destination("com.whatsapp", "WhatsApp", 0xFF25D366.toInt(), "\u2706")
    )

    @JvmStatic
    fun createShareIntent(context: Context, files: List<File>, packageName: String?): Intent? {
        val uris = ArrayList<Uri>()
        for (file in files) {
            // Missing files are skipped silently; if no file yields a URI the method returns null
            // and shareFiles shows the failure toast.
            if (!file.exists()) continue
            try {
                uris.add(
                    FileProvider.getUriForFile(
                        context,
                        "com.calbedor.filerecovery.datarecovery.provider",
                        file
                    )
                )
            } catch (e: IllegalArgumentException) {
                // Path not covered by the FileProvider paths; skip it.
            }
        }
        if (uris.isEmpty()) return null
        /**
         * The type is computed from the whole input list, including files skipped above.
         */
        val mimeType = resolveMimeType(files)
        /**
         * One URI uses ACTION_SEND with a single stream extra; two or more use
         * ACTION_SEND_MULTIPLE with a list.
         */
        val intent = if (uris.size == 1) {
            Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, uris[0])
        } else {
            Intent(Intent.ACTION_SEND_MULTIPLE).putParcelableArrayListExtra(
                Intent.EXTRA_STREAM, uris
            )
        }
        intent.type = mimeType
        /**
         * Copying every URI into ClipData lets the read grant below cover all of them for the
         * receiving app, not only the first.
         */
        intent.clipData = ClipData.newRawUri(null, uris[0]).also { clip ->
            uris.drop(1).forEach { clip.addItem(ClipData.Item(it)) }
        }
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        if (packageName != null) intent.setPackage(packageName)
        return intent
    }

    @JvmStatic
    fun findInstalledDestinations(context: Context): List<Destination> =
        DESTINATIONS.filter { dest ->
            context.packageManager.getLaunchIntentForPackage(dest.packageName) != null
        }

    /** Launches a share intent; a null package opens the system chooser. */
    @JvmStatic
    fun shareFiles(context: Context, files: List<File>, packageName: String?) {
        val intent = createShareIntent(context, files, packageName)
        if (intent == null) {
            Toast.makeText(context, R.string.share_failed, Toast.LENGTH_SHORT).show()
            return
        }
        try {
            if (packageName == null) {
                context.startActivity(
                    Intent.createChooser(intent, context.getString(R.string.share_all))
                )
            } else {
                context.startActivity(intent)
            }
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(context, R.string.share_failed, Toast.LENGTH_SHORT).show()
        }
    }

    fun resolveMimeType(files: List<File>): String {
        val mimes = files.map {
            MimeTypeMap.getSingleton()
                .getMimeTypeFromExtension(it.extension.lowercase())
                ?: "*/*"
        }.toSet()
        if (mimes.size == 1) return mimes.first()
        val primaries = mimes.map { it.substringBefore('/') }.toSet()
        return if (primaries.size == 1) "${primaries.first()}/*" else "*/*"
    }
}
