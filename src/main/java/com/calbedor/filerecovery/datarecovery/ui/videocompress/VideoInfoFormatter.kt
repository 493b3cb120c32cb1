package com.calbedor.filerecovery.datarecovery.ui.videocompress

import android.content.Context
import com.calbedor.filerecovery.datarecovery.R
import com.calbedor.filerecovery.datarecovery.ui.common.FormatUtils

/**
 * Formatting helpers for video size and resolution labels.
 */
object VideoInfoFormatter {

    /** Size and resolution joined with " · ". */
    fun formatSpec(bytes: Long, width: Int, height: Int): String =
        listOfNotNull(FormatUtils.formatSizeMb(bytes), FormatUtils.formatResolution(width, height)).joinToString(" · ")

    /** Source and target resolution, or a single value when there's nothing to compare. */
    fun formatResolution(ctx: Context, srcMin: Int, tgtMin: Int): String? {
        // Non-positive values mean unknown. With src 1080 and tgt 720 the result is "1080p" and
        // "720p" joined by the arrow string. A tgt of 0 or 1080 gives "1080p", and src 0 gives
        // "720p".
        if (srcMin <= 0 && tgtMin <= 0) return null
        if (srcMin <= 0) return "${tgtMin}p"
        return if (tgtMin > 0 && tgtMin != srcMin) ctx.getString(R.string.vc_res_arrow, "${srcMin}p", "${tgtMin}p") else "${srcMin}p"
    }

    /** Size range; the first size drops its unit when both share the same one. */
    fun formatSizeRange(ctx: Context, fromBytes: Long, toBytes: Long): String {
        val from = FormatUtils.formatSizeMb(fromBytes)
        val to = FormatUtils.formatSizeMb(toBytes)
        // The unit is whatever follows the first space. "12.3 MB" and "8.1 MB" share a unit, so
        // the first becomes "12.3". Text without a space has an empty unit and stays whole.
        val a = from.substringAfter(' ', "")
        val b = to.substringAfter(' ', "")
        val sameUnit = a.isNotEmpty() && a == b
        return ctx.getString(R.string.vc_res_arrow, if (sameUnit) from.substringBefore(' ') else from, to)
    }
}
