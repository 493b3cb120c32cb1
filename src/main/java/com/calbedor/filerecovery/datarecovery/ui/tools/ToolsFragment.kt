/*
 * Builds the tools screen. It fills three tool cards and three cleanup cards with text,
 * backgrounds and art, then wires each card to open a photo picker, the video-compress screen or a
 * cleanup screen. Every tap goes through open(), which drops rapid repeat clicks and checks
 * storage access first; the target activity starts only when no access screen has to be shown
 * instead. A native ad slot is loaded at the end when the host is a BaseActivity. The binding is
 * nulled in onDestroyView, so views must only be touched while they exist.
 */
package com.calbedor.filerecovery.datarecovery.ui.tools

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import ads.AdPlacement
import com.calbedor.filerecovery.datarecovery.R
import com.calbedor.filerecovery.datarecovery.databinding.FragmentToolsBinding
import com.calbedor.filerecovery.datarecovery.databinding.ItemCleanupCardBinding
import com.calbedor.filerecovery.datarecovery.databinding.ItemToolCardBinding
import com.calbedor.filerecovery.datarecovery.scan.ScanMode
import com.calbedor.filerecovery.datarecovery.scan.StoragePermissions
import com.calbedor.filerecovery.datarecovery.ui.BaseActivity
import com.calbedor.filerecovery.datarecovery.ui.cleanup.CleanupActivity
import com.calbedor.filerecovery.datarecovery.ui.common.AdSlotLoader
import com.calbedor.filerecovery.datarecovery.ui.common.ClickDebouncer
import com.calbedor.filerecovery.datarecovery.ui.permission.StorageAccessActivity
import com.calbedor.filerecovery.datarecovery.ui.permission.StorageAccessActivity.StorageAccessMode
import com.calbedor.filerecovery.datarecovery.ui.picker.PhotoPickerActivity
import com.calbedor.filerecovery.datarecovery.ui.videocompress.VideoCompressSelectActivity

class ToolsFragment : Fragment() {

    private var _b: FragmentToolsBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val b get() = _b!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _b = FragmentToolsBinding.inflate(inflater, container, false)
        return b.root
    }

    override fun onDestroyView() {
        _b = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // tool() sets only the title, body and background, so the per-card extras (badge, art,
        // action label and its colour) are applied right after each call.
        tool(b.toolEnhance, R.string.ai_enhance_title, R.string.ai_enhance_desc,
            R.drawable.tool_enhance_bg)
        b.toolEnhance.art.setImageResource(R.drawable.ic_tool_enhance)
        b.toolEnhance.badge.isVisible = true

        tool(b.toolCompress, R.string.tool_compress, R.string.tool_compress_desc,
            R.drawable.tool_compress_bg)
        b.toolCompress.art.setImageResource(R.drawable.ic_tool_compress)
        b.toolCompress.action.isVisible = true
        b.toolCompress.action.setTextColor(ContextCompat.getColor(requireContext(), R.color.mint))

        tool(b.toolCompressVideo, R.string.tool_compress_video, R.string.tool_compress_video_desc,
            R.drawable.tool_compress_video_bg)
        // Only the video card shows the icon box instead of setting art.
        b.toolCompressVideo.iconBox.isVisible = true
        b.toolCompressVideo.action.isVisible = true
        b.toolCompressVideo.action.setTextColor(
            ContextCompat.getColor(requireContext(), R.color.brand_red_light))

        cleanup(b.cleanScreenshots, R.string.clean_screenshots, R.string.clean_screenshots_desc,
            R.drawable.tool_screenshots_bg, R.drawable.tool_screenshots_art)
        cleanup(b.cleanDuplicates, R.string.clean_duplicates, R.string.clean_duplicates_desc,
            R.drawable.tool_duplicates_bg, R.drawable.tool_duplicates_art)
        cleanup(b.cleanLarge, R.string.clean_large, R.string.clean_large_desc,
            R.drawable.tool_large_bg, R.drawable.tool_large_art)

        // The hero banner and the enhance card open the same picker mode.
        b.aiHero.setOnClickListener {
            open(1) { ctx ->
                PhotoPickerActivity.createIntent(ctx, PhotoPickerActivity.PhotoPickerMode.ENHANCE)
            }
        }
        b.toolEnhance.card.setOnClickListener {
            open(1) { ctx ->
                PhotoPickerActivity.createIntent(ctx, PhotoPickerActivity.PhotoPickerMode.ENHANCE)
            }
        }
        b.toolCompress.card.setOnClickListener {
            open(1) { ctx ->
                PhotoPickerActivity.createIntent(ctx, PhotoPickerActivity.PhotoPickerMode.COMPRESS)
            }
        }
        b.toolCompressVideo.card.setOnClickListener {
            // The video tool passes 2 where the photo-based tools pass 1; open() hands the value
            // unchanged to requestIfMissing.
            open(2) { ctx ->
                Intent(ctx, VideoCompressSelectActivity::class.java)
            }
        }

        b.cleanScreenshots.card.setOnClickListener {
            open(1) { ctx ->
                CleanupActivity.createIntent(ctx, CleanupActivity.CleanupMode.SCREENSHOTS)
            }
        }
        b.cleanDuplicates.card.setOnClickListener {
            open(1) { ctx ->
                CleanupActivity.createIntent(ctx, CleanupActivity.CleanupMode.DUPLICATES)
            }
        }
        b.cleanLarge.card.setOnClickListener {
            // Passing -1 takes the negative branch in open(): any storage access other than
            // ScanMode.NONE is enough to open the large-files cleanup.
            open(-1) { ctx ->
                CleanupActivity.createIntent(ctx, CleanupActivity.CleanupMode.LARGE_FILES)
            }
        }

        (activity as? BaseActivity)?.let {
            // The as? cast above skips the ad entirely when the host activity is not a
            // BaseActivity.
            AdSlotLoader.showNative(it, b.toolsAd.root, b.toolsAd.adViewContainer, AdPlacement.TOOLS, false)
        }
    }

    /**
     * A negative [mediaType] only needs some storage access; otherwise the tool opens unless
     * [StorageAccessActivity] had to request access for that media type first.
     */
    private fun open(mediaType: Int, intent: (Context) -> Intent) {
        // Returns early on a rapid second tap so that one gesture cannot start two activities.
        if (ClickDebouncer.isRapidClick()) return
        val ctx = requireActivity()
        // Example: open(-1) with access NONE starts StorageAccessActivity in FEATURE mode and
        // returns. open(1) asks requestIfMissing(ctx, 1) instead.
        if (mediaType < 0) {
            if (StoragePermissions.getStorageAccess(ctx) == ScanMode.NONE) {
                startActivity(StorageAccessActivity.createIntent(ctx, StorageAccessMode.FEATURE))
                return
            }
        } else if (StorageAccessActivity.requestIfMissing(ctx, mediaType)) {
            return
        }
        // The target intent is built from the activity context only after every check has passed.
        startActivity(intent(ctx))
    }

    /**
     * Shared setup for ItemToolCardBinding cards; the caller sets any art, badge or action
     * afterwards.
     */
    private fun tool(binding: ItemToolCardBinding, title: Int, body: Int, background: Int) {
        binding.title.setText(title)
        binding.body.setText(body)
        binding.card.setBackgroundResource(background)
    }

    /**
     * Like tool(), but it also sets the art image, which each cleanup card takes as a parameter.
     */
    private fun cleanup(
        binding: ItemCleanupCardBinding,
        title: Int,
        body: Int,
        background: Int,
        art: Int
    ) {
        binding.title.setText(title)
        binding.body.setText(body)
        binding.card.setBackgroundResource(background)
        binding.art.setImageResource(art)
    }
}
