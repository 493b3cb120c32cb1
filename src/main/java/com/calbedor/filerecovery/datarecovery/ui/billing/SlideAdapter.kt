/*
 * Binds premium slides to pager pages, repeating the list so positions wrap around. Each slide
 * shows either as a before/after comparison slider or as a single image, together with a caption.
 * Decoded bitmaps are cached by drawable resource id and shared by all holders for the adapter's
 * lifetime, so each resource is decoded at most once.
 */
package com.calbedor.filerecovery.datarecovery.ui.billing

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.calbedor.filerecovery.datarecovery.R
import com.calbedor.filerecovery.datarecovery.databinding.ItemPremiumSlideBinding

class SlideAdapter(private val slides: List<PremiumSlide>) : RecyclerView.Adapter<SlideAdapter.Holder>() {

    private val bitmapCache = mutableMapOf<Int, Bitmap>()

    class Holder(val binding: ItemPremiumSlideBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val binding = ItemPremiumSlideBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.root.clipToOutline = true
        binding.slider.apply {
            setVeilBefore(false)
            // Converts 19dp to pixels, for example 38px at density 2.
            setCornerRadius(resources.displayMetrics.density * 19f)
            setBeforeLabel(context.getString(R.string.label_before))
            setAfterLabel(context.getString(R.string.label_after))
            // The slider only displays; touches are swallowed
            setOnTouchListener { _, _ -> true }
        }
        return Holder(binding)
    }

    // Many times the slide count so the pager can scroll endlessly
    override fun getItemCount(): Int = slides.size * 1000

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // Example: with three slides, adapter position 1004 binds slide 2.
        val bindingPosition = position % slides.size
        val slide = slides[bindingPosition]
        val context = holder.itemView.context
        val afterBitmap = bitmapCache.getOrPut(slide.imageRes) {
            BitmapFactory.decodeResource(context.resources, slide.imageRes)
        }

        // A before-image id of 0 marks a slide with no comparison, since 0 is never a valid
        // resource id.
        val hasBefore = slide.beforeImageRes != 0
        holder.binding.image.isVisible = !hasBefore
        holder.binding.slider.isVisible = hasBefore
        if (hasBefore) {
            val beforeBitmap = bitmapCache.getOrPut(slide.beforeImageRes) {
                BitmapFactory.decodeResource(context.resources, slide.beforeImageRes)
            }
            // The unused view is cleared in each branch so a recycled holder does not keep the
            // previous slide's bitmaps.
            holder.binding.image.setImageBitmap(null)
            holder.binding.slider.setImages(beforeBitmap, afterBitmap)
        } else {
            holder.binding.slider.setImages(null, null)
            holder.binding.image.setImageBitmap(afterBitmap)
            // Only the first slide is cropped to fill the view; the others are fitted whole.
            holder.binding.image.scaleType = if (bindingPosition == 0) ImageView.ScaleType.CENTER_CROP else ImageView.ScaleType.FIT_CENTER
        }
        holder.binding.tvCaption.setText(slide.captionRes)
        // The caption also serves as the page's accessibility description.
        holder.binding.root.contentDescription = context.getString(slide.captionRes)
    }
}
