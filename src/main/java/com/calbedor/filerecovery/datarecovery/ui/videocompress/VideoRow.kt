package com.calbedor.filerecovery.datarecovery.ui.videocompress

import androidx.annotation.ColorRes

/**
 * One row of the video list ([VideoRowAdapter]): [badge] and [note] are hidden when null, and
 * [checked] null hides the selection circle.
 */
data class VideoRow(
    val key: String,
    val thumbPath: String,
    val name: String,
    val meta: String,
    val badge: String?,
    val note: String?,
    @ColorRes val noteColor: Int,
    val noteBold: Boolean,
    val checked: Boolean?,
)
