/*
 * Shows the quality picker for a batch of source videos read from the launching intent, with their
 * combined size, a thumbnail of the first one and an estimated saving for each of two quality
 * options. The chosen quality lives in a field; each option click updates it and calls render to
 * redraw the selection. The field is restored from the saved bundle by enum name. The start button
 * is debounced and goes through a premium gate before the processing screen opens with the sources
 * and the chosen quality. Sources must be loaded before setupOption runs, because the savings
 * estimates read them.
 */
package com.calbedor.filerecovery.datarecovery.ui.videocompress

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import com.calbedor.filerecovery.datarecovery.R
import com.calbedor.filerecovery.datarecovery.databinding.ActivityVideoCompressQualityBinding
import com.calbedor.filerecovery.datarecovery.databinding.ItemVideoCompressQualityBinding
import com.calbedor.filerecovery.datarecovery.ui.BaseActivity
import com.calbedor.filerecovery.datarecovery.ui.common.BillingHelper
import com.calbedor.filerecovery.datarecovery.ui.common.ClickDebouncer
import com.calbedor.filerecovery.datarecovery.ui.common.FileThumbnails
import com.calbedor.filerecovery.datarecovery.ui.common.FormatUtils
import premium.FeatureType
import insets.EdgeToEdgeHelper
import java.io.File

class VideoCompressQualityActivity : BaseActivity() {

    companion object {
        private const val EXTRA_SOURCES = "sources"
        private const val KEY_QUALITY = "quality"

        @JvmStatic
        fun intent(context: Context, sources: List<SourceVideo>): Intent =
            SourceVideo.putListExtra(Intent(context, VideoCompressQualityActivity::class.java), EXTRA_SOURCES, sources)
    }

    override fun handlesInsets() = true

    private lateinit var binding: ActivityVideoCompressQualityBinding
    /**
     * Default used when there is no saved state or the saved name matches no quality.
     */
    private var quality: VideoQuality = VideoQuality.HIGH
    private var sources: List<SourceVideo> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVideoCompressQualityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        EdgeToEdgeHelper.applyBottomInset(binding.bottomBar)

        sources = SourceVideo.getListExtra(intent, EXTRA_SOURCES)
        // An empty list ends the screen before any call to sources.first(), which would throw on
        // an empty list.
        if (sources.isEmpty()) {
            finish()
            return
        }
        // Restore the selected quality, falling back to HIGH.
        quality = savedInstanceState?.getString(KEY_QUALITY)
            ?.let { name -> VideoQuality.values().firstOrNull { it.name == name } }
            ?: VideoQuality.HIGH

        val totalSize = sources.sumOf { it.size }
        binding.subtitle.text =
            getString(R.string.videocompress_quality_subtitle, sources.size, FormatUtils.formatSizeMb(totalSize))
        binding.cardTitle.text = if (sources.size == 1) sources.first().name
        else getString(R.string.videocompress_multiple_videos_title, sources.size)
        binding.cardSize.text = FormatUtils.formatSizeMb(totalSize)
        // Only the first source gets a thumbnail, even when several videos are selected.
        FileThumbnails.bindThumbnail(binding.thumb, File(sources.first().path), 2)

        // Runs after sources is assigned, because each option sums its savings estimate over every
        // source.
        setupOption(
            binding.optionHigh, VideoQuality.HIGH, R.drawable.ic_hdr,
            R.color.color_videocompress_hdr, R.string.VideoCompress_High_Title,
            R.string.Video_Compress_High_Body,
        )
        setupOption(
            binding.optionBalanced, VideoQuality.BALANCED, R.drawable.ic_thumbs_up,
            R.color.color_videocompress_balanced, R.string.VideoCompress_Balanced_Title,
            R.string.Video_Compress_Balanced_Body,
        )
        // Draws the first selection state, which may be the restored one and not the HIGH default.
        render()

        binding.btnStart.setOnClickListener {
            if (ClickDebouncer.isRapidClick()) return@setOnClickListener
            // The processing screen starts only inside this callback, and the callback's argument
            // is passed through unchanged as the intent's last parameter.
            BillingHelper.runPremiumAction(this, FeatureType.VIDEO_COMPRESS) {
                startActivity(
                    VideoCompressProcessingActivity.intent(this, sources, quality, it)
                )
            }
        }
    }

    private fun setupOption(
        binding: ItemVideoCompressQualityBinding,
        quality: VideoQuality,
        iconRes: Int,
        tintRes: Int,
        titleRes: Int,
        bodyRes: Int,
    ) {
        binding.icon.setImageResource(iconRes)
        binding.iconBox.backgroundTintList = ColorStateList.valueOf(getColor(tintRes))
        binding.title.setText(titleRes)
        binding.body.setText(bodyRes)
        // Estimated bytes saved at this quality, summed across all sources;
        // only shown when the estimate is a positive gain.
        val savedBytes = sources.sumOf { VideoCompressor.estimateSavedBytes(it, quality) }
        // A summed estimate of zero or less, for example when no source would shrink, shows the
        // no-saving text and not a size.
        binding.saving.text = if (savedBytes > 0) {
            getString(
                R.string.videocompress_option_saving,
                FormatUtils.formatSizeMb(savedBytes),
            )
        } else {
            getString(R.string.videocompress_option_saving_none)
        }
        binding.root.setOnClickListener {
            // Assigns the activity field; the parameter of the same name is the quality this
            // option stands for.
            this.quality = quality
            render()
        }
    }

    private fun render() {
        // An option is drawn as selected only when its quality equals the current field, so any
        // other value leaves both options unselected.
        listOf(binding.optionHigh to VideoQuality.HIGH, binding.optionBalanced to VideoQuality.BALANCED)
            .forEach { (view, q) ->
                val on = q == quality
                view.root.setBackgroundResource(
                    if (on) R.drawable.bg_videocompress_option_selected
                    else R.drawable.bg_videocompress_option,
                )
                view.check.setImageResource(
                    if (on) R.drawable.bg_videocompress_check_selected
                    else R.drawable.bg_videocompress_check_idle,
                )
                view.root.isSelected = on
            }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stored as the enum name, which onCreate matches against VideoQuality.values().
        outState.putString(KEY_QUALITY, quality.name)
    }
}
