/*
 * Turns raw byte counts, durations, timestamps, counts and filter codes into display strings,
 * using the default locale for numbers and the context's resources and date formats for text. All
 * timestamp labels rely on daysSince, which compares local midnights from startOfDay, so "today"
 * and "yesterday" follow calendar days rather than elapsed 24-hour spans. Sizes use binary units
 * of 1024.
 */
package com.calbedor.filerecovery.datarecovery.ui.common

import android.content.Context
import android.text.format.DateFormat
import com.calbedor.filerecovery.datarecovery.R
import java.text.NumberFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

object FormatUtils {

    @JvmStatic
    fun formatFileSize(bytes: Long): String {
        val nf = NumberFormat.getNumberInstance(Locale.getDefault())
        val abs = kotlin.math.abs(bytes)
        // Units are picked from the absolute value, but the sign is kept in the output. For
        // example, 1,572,864 bytes is at least 1,048,576, so it formats as "1.5 MB".
        return when {
            abs >= 1073741824L -> {
                nf.maximumFractionDigits = 1
                "${nf.format(bytes / 1073741824.0)} GB"
            }

            abs >= 1048576L -> {
                nf.maximumFractionDigits = 1
                "${nf.format(bytes / 1048576.0)} MB"
            }

            abs >= 1024L -> {
                nf.maximumFractionDigits = 0
                "${nf.format(bytes / 1024.0)} KB"
            }

            else -> {
                "$bytes B"
            }
        }
    }

    @JvmStatic
    fun formatDuration(durationMs: Long): String {
        // A zero or negative duration yields an empty string.
        if (durationMs <= 0L) return ""
        val totalSeconds = TimeUnit.MILLISECONDS.toSeconds(durationMs)
        val hours = totalSeconds / 3600L
        val minutes = (totalSeconds / 60L) % 60L
        val seconds = totalSeconds % 60L
        // The hour field appears only from one hour on. For example, 3,725,000 ms is 3725 s, which
        // gives "1:02:05", while 65,000 ms gives "01:05". Locale.US keeps the digits ASCII.
        return if (totalSeconds >= 3600L) {
            String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
        } else {
            String.format(Locale.US, "%02d:%02d", minutes, seconds)
        }
    }

    @JvmStatic
    fun getFilterLabel(context: Context, filter: Int): String {
        // Codes 1, 2, 3, 5 and 6 have their own labels, while 4 and any other value fall back to
        // the "all" label.
        val resId = when (filter) {
            1 -> R.string.filter_photos
            2 -> R.string.filter_videos
            3 -> R.string.filter_audio
            5 -> R.string.filter_documents
            6 -> R.string.filter_files
            else -> R.string.filter_all
        }
        return context.getString(resId)
    }

    @JvmStatic
    fun formatDaysAgo(context: Context, timestampMs: Long): String {
        val days = daysSince(timestampMs)
        return when (days) {
            // Day 0 uses the hours-ago string with no argument, and from 2 days on the count is
            // passed as a format argument.
            0 -> context.getString(R.string.time_hours_ago)
            1 -> context.getString(R.string.time_yesterday)
            else -> context.getString(R.string.time_days_ago, days)
        }
    }

    @JvmStatic
    fun formatDateTime(context: Context, timestampMs: Long): String {
        val timeStr = DateFormat.getTimeFormat(context).format(Date(timestampMs))
        val days = daysSince(timestampMs)
        return when (days) {
            0 -> "${context.getString(R.string.time_today)} $timeStr"
            1 -> "${context.getString(R.string.time_yesterday)} $timeStr"
            else -> DateFormat.getMediumDateFormat(context).format(Date(timestampMs))
        }
    }

    @JvmStatic
    fun formatDateLabel(context: Context, timestampMs: Long): String {
        val days = daysSince(timestampMs)
        return when (days) {
            0 -> context.getString(R.string.time_today)
            1 -> context.getString(R.string.time_yesterday)
            else -> DateFormat.getMediumDateFormat(context).format(Date(timestampMs))
        }
    }

    @JvmStatic
    fun formatCount(count: Int): String = NumberFormat.getIntegerInstance(Locale.getDefault()).format(count)

    @JvmStatic
    fun formatStorageUsage(usedBytes: Long, totalBytes: Long): String {
        val nf = NumberFormat.getNumberInstance(Locale.getDefault())
        nf.maximumFractionDigits = 1
        val totalNf = NumberFormat.getIntegerInstance(Locale.getDefault())
        // The used amount keeps one decimal, while the total is rounded to whole GB. For example,
        // 5,368,709,120 used of 68,719,476,736 gives "5 / 64 GB".
        return "${nf.format(usedBytes / 1073741824.0)} / ${totalNf.format(Math.round(totalBytes / 1073741824.0))} GB"
    }

    @JvmStatic
    fun formatSizeMb(bytes: Long): String {
        val nf = NumberFormat.getNumberInstance(Locale.getDefault())
        // Below 10 MB one decimal is kept and above it none. For example, 2,621,440 bytes gives
        // "2.5 MB", and sizes under 1 MB still show in MB, such as "0.5 MB".
        nf.maximumFractionDigits = if (kotlin.math.abs(bytes) < 10485760L) 1 else 0
        return when {
            kotlin.math.abs(bytes) >= 1073741824L -> {
                nf.maximumFractionDigits = 1
                "${nf.format(bytes / 1073741824.0)} GB"
            }

            else -> "${nf.format(bytes / 1048576.0)} MB"
        }
    }

    @JvmStatic
    fun formatResolution(width: Int, height: Int): String? {
        // The shorter side names the resolution, so 1920×1080 gives "1080p". A zero or negative
        // side gives null.
        val shortSide = minOf(width, height)
        if (shortSide <= 0) return null
        return "${shortSide}p"
    }

    @JvmStatic
    fun daysSince(timestampMs: Long): Int {
        val todayStart = startOfDay(System.currentTimeMillis())
        val entryStart = startOfDay(timestampMs)
        // Rounding absorbs 23- or 25-hour days around daylight-saving changes, and future
        // timestamps give a negative count that is clamped to 0.
        val days = Math.round((todayStart - entryStart).toDouble() / TimeUnit.DAYS.toMillis(1))
        return days.toInt().coerceAtLeast(0)
    }

    @JvmStatic
    fun startOfDay(timestampMs: Long): Long {
        // This uses the default time zone, so day boundaries follow the device's local time.
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timestampMs
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.timeInMillis
    }
}
