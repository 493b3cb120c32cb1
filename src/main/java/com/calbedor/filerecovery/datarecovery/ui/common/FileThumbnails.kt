package com.calbedor.filerecovery.datarecovery.ui.common

import android.app.Activity
import android.content.Intent
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.calbedor.filerecovery.datarecovery.ui.photoview.PhotoViewActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.calbedor.filerecovery.datarecovery.R
import java.io.File
import files.FileOpener

object FileThumbnails {

    /**
     * Photos (1) and videos (2) load a Glide thumbnail; every other category
     * shows its tinted icon on the category background.
     */
    @JvmStatic
    fun bindThumbnail(view: ImageView, file: File, type: Int) {
        when (type) {
            // Only categories 1 and 2 load image content; all others get a static icon.
            1, 2 -> {
                view.scaleType = ImageView.ScaleType.CENTER_CROP
                // A recycled view may still carry the 14 dp icon padding from an earlier binding,
                // so the padding is reset here.
                view.setPadding(0, 0, 0, 0)
                Glide.with(view)
                    .load(file)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .placeholder(R.drawable.bg_fr_thumb_placeholder)
                    .error(R.drawable.bg_fr_thumb_placeholder)
                    .into(view)
                // Clears any icon tint left from an earlier binding, which would otherwise colour
                // the thumbnail.
                view.clearColorFilter()
            }
            else -> {
                // Cancels a pending Glide load on a recycled view so a late image can't replace
                // the icon.
                Glide.with(view).clear(view)
                view.scaleType = ImageView.ScaleType.CENTER_INSIDE
                // 14 dp in pixels, for example 42 px at density 3.0.
                val pad = (14 * view.resources.displayMetrics.density).toInt()
                view.setPadding(pad, pad, pad, pad)
                view.setImageResource(getIconRes(type))
                view.setColorFilter(ContextCompat.getColor(view.context, getTintRes(type)))
                view.setBackgroundResource(getBackgroundRes(type))
            }
        }
    }

    /** Drawable resource of the icon for a file category. */
    @JvmStatic
    fun getIconRes(type: Int): Int = when (type) {
        // Category 4 and any unknown category share the fallback icon.
        1 -> R.drawable.ic_fr_photo
        2 -> R.drawable.ic_fr_play
        3 -> R.drawable.ic_fr_audio
        5 -> R.drawable.ic_fr_document
        6 -> R.drawable.ic_fr_zip
        else -> R.drawable.ic_fr_file
    }

    /** Drawable resource of the background for a file category. */
    @JvmStatic
    fun getBackgroundRes(type: Int): Int = when (type) {
        // Category 1 uses the fallback background, the same drawable the photo/video branch uses
        // as its placeholder.
        2 -> R.drawable.bg_fr_item_video
        3 -> R.drawable.bg_fr_item_audio
        5 -> R.drawable.bg_fr_item_document
        6 -> R.drawable.bg_fr_item_zip
        else -> R.drawable.bg_fr_thumb_placeholder
    }

    /** Color resource of the icon tint for a file category. */
    @JvmStatic
    fun getTintRes(type: Int): Int = when (type) {
        2 -> R.color.fr_video
        3 -> R.color.fr_audio
        5 -> R.color.fr_document
        6 -> R.color.fr_zip
        else -> R.color.fr_file
    }

    /**
     * Opens a file with the appropriate app: photos in the in-app viewer,
     * other files through [FileOpener].
     */
    @JvmStatic
    fun openFile(activity: Activity, file: File, type: Int) {
        // Only category 1 opens the in-app viewer; videos and everything else go to FileOpener.
        if (type == 1) {
            activity.startActivity(
                Intent(activity, PhotoViewActivity::class.java)
                    .putExtra("photo_url", file.absolutePath)
            )
        } else {
            FileOpener.open(activity, file)
        }
    }
}
