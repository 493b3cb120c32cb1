/*
 * Shows video rows in a RecyclerView, identifying items by their key and comparing contents with
 * data-class equality. When a row differs from its old version only in its checked state, the diff
 * callback sends a payload, and the partial bind then redraws just the check icon and card
 * background. Click listeners are attached once per holder and look up the holder's current row
 * when tapped. The two Roboto typefaces are loaded on first use and then kept in adapter fields.
 */
package com.calbedor.filerecovery.datarecovery.ui.videocompress

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.calbedor.filerecovery.datarecovery.R
import com.calbedor.filerecovery.datarecovery.databinding.ItemVideoCompressRowBinding
import com.calbedor.filerecovery.datarecovery.ui.common.FileThumbnails
import java.io.File

/**
 * List adapter for video rows.
 */
class VideoRowAdapter(
    private val onClick: (VideoRow) -> Unit,
    private val onThumbClick: ((VideoRow) -> Unit)? = null,
) : ListAdapter<VideoRow, VideoRowAdapter.VH>(DIFF) {

    /** Lazily-loaded Roboto faces for the note text. */
    private var regular: Typeface? = null
    private var bold: Typeface? = null

    /**
     * Holds the generated binding so the bind methods reach views without lookups.
     */
    class VH(val b: ItemVideoCompressRowBinding) : RecyclerView.ViewHolder(b.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val binding = ItemVideoCompressRowBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        val vh = VH(binding)
        /**
         * Listeners are set once here, not in onBindViewHolder, so they resolve the row at tap
         * time and a recycled or moved holder reports the item it currently shows.
         */
        binding.root.setOnClickListener {
            // A null row means the holder has no valid position, and the tap is ignored.
            val s = rowAt(vh) ?: return@setOnClickListener
            onClick(s)
        }
        // Thumbnail taps go to onThumbClick when set, otherwise to onClick.
        binding.thumbBox.setOnClickListener {
            val s = rowAt(vh) ?: return@setOnClickListener
            (onThumbClick ?: onClick).invoke(s)
        }
        return vh
    }

    /**
     * If the payloads include PAYLOAD_CHECK, only bindCheck runs and the name, meta, note and
     * thumbnail are left as they are; otherwise the call falls through to the full bind.
     */
    override fun onBindViewHolder(holder: VH, position: Int, payloads: MutableList<Any>) {
        if (payloads.contains(PAYLOAD_CHECK)) bindCheck(holder, getItem(position))
        else super.onBindViewHolder(holder, position, payloads)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val s = getItem(position)
        val b = holder.b
        val ctx = b.root.context

        b.name.text = s.name
        b.meta.text = s.meta

        // Badge shown only when present.
        b.badge.isVisible = s.badge != null
        b.badge.text = s.badge

        // Secondary note line, shown only when present.
        b.note.isVisible = s.note != null
        b.note.text = s.note
        // noteColor is a colour resource id, resolved against the row's context on every bind.
        b.note.setTextColor(ctx.getColor(s.noteColor))
        b.note.typeface = if (s.noteBold) boldFont(ctx) else regularFont(ctx)

        // Every full bind sets the thumbnail again, which is why check-only changes skip this
        // path.
        FileThumbnails.bindThumbnail(b.thumb, File(s.thumbPath), 2)
        bindCheck(holder, s)
    }

    /**
     * A null checked hides the icon; only true selects the checked icon and the selected card
     * background, so both null and false use pill_card.
     */
    private fun bindCheck(vh: VH, s: VideoRow) {
        val b = vh.b
        b.check.isVisible = s.checked != null
        b.check.setImageResource(
            if (s.checked == true) R.drawable.ic_check_circle else R.drawable.ic_circle_unchecked
        )
        b.root.setBackgroundResource(
            if (s.checked == true) R.drawable.pill_card_selected else R.drawable.pill_card
        )
    }

    private fun boldFont(ctx: Context): Typeface? {
        // The font comes from the first context passed in and is cached; if getFont returns null,
        // the field stays null and the next call tries again.
        if (bold == null) bold = ResourcesCompat.getFont(ctx, R.font.roboto_bold)
        return bold
    }

    private fun regularFont(ctx: Context): Typeface? {
        if (regular == null) regular = ResourcesCompat.getFont(ctx, R.font.roboto_regular)
        return regular
    }

    private fun rowAt(vh: VH): VideoRow? {
        val p = vh.bindingAdapterPosition
        // The itemCount check also rejects a position past the end of a list that has shrunk.
        return if (p != RecyclerView.NO_POSITION && p < itemCount) getItem(p) else null
    }

    companion object {
        private const val PAYLOAD_CHECK = "check"
        private val DIFF = object : DiffUtil.ItemCallback<VideoRow>() {
            override fun areItemsTheSame(a: VideoRow, b: VideoRow) = a.key == b.key
            override fun areContentsTheSame(a: VideoRow, b: VideoRow) = a == b
            // For example, if old and new differ only in checked, copying old with the new checked
            // value gives a row equal to new, so PAYLOAD_CHECK is returned; any other field
            // difference returns null and causes a full rebind.
            override fun getChangePayload(a: VideoRow, b: VideoRow): Any? =
                if (a.copy(checked = b.checked) == b) PAYLOAD_CHECK else null
        }
    }
}
