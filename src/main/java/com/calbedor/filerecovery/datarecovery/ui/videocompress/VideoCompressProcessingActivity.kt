/*
 * Displays progress for a batch video compression job that the view model runs. onCreate reads the
 * sources and quality from the intent, adds one step row per source, starts the view model and
 * observes its state. Each state emission goes through render, which updates the header, the
 * overall progress bar, the thumbnail and every row. Once results appear, render opens the result
 * screen through AdNavigator. A back press opens a confirm sheet, and its fragment result cancels
 * the job and closes the screen.
 */
package com.calbedor.filerecovery.datarecovery.ui.videocompress

import ads.AdEvent
import ads.AdPlacement
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.content.res.ResourcesCompat
import com.calbedor.filerecovery.datarecovery.R
import com.calbedor.filerecovery.datarecovery.databinding.ActivityVideoCompressProcessingBinding
import com.calbedor.filerecovery.datarecovery.databinding.ItemVideoCompressStepBinding
import com.calbedor.filerecovery.datarecovery.ui.BaseActivity
import com.calbedor.filerecovery.datarecovery.ui.common.AdSlotLoader
import com.calbedor.filerecovery.datarecovery.ui.common.AdNavigator
import com.calbedor.filerecovery.datarecovery.ui.common.ConfirmSheet
import com.calbedor.filerecovery.datarecovery.ui.common.FileThumbnails
import com.calbedor.filerecovery.datarecovery.ui.videocompress.VideoCompressViewModel.StepStatus
import insets.applyInsets
import java.io.File

/**
 * Shows the per-video step rundown while a batch of videos compresses.
 * System back stops the job after a confirm.
 */
class VideoCompressProcessingActivity : BaseActivity() {

    /**
     * Returns true because this screen places its own insets, through b.scroll.applyInsets() in
     * onCreate.
     */
    override fun handlesInsets(): Boolean = true

    companion object {
        private const val EXTRA_SOURCES = "sources"
        private const val EXTRA_QUALITY = "quality"
        /**
         * The same request key is passed to ConfirmSheet.show and to setFragmentResultListener, so
         * the two must stay equal for the stop confirmation to arrive.
         */
        private const val REQ_STOP = "video_compress_stop"
        private const val GLYPH_DONE = "✓"
        private const val GLYPH_PENDING = "○"
        private const val GLYPH_FAILED = "✕"

        /**
         * Sources go in through SourceVideo.putListExtra and come back out through getListExtra
         * under the same key. Quality is stored as its enum name, and the literal
         * "show_interstitial" key is read again in render.
         */
        @JvmStatic
        fun intent(
            context: Context,
            sources: List<SourceVideo>,
            quality: VideoQuality,
            showInterstitial: Boolean,
        ): Intent =
            SourceVideo.putListExtra(Intent(context, VideoCompressProcessingActivity::class.java), EXTRA_SOURCES, sources)
                .putExtra(EXTRA_QUALITY, quality.name)
                .putExtra("show_interstitial", showInterstitial)
    }

    private lateinit var b: ActivityVideoCompressProcessingBinding
    private val vm: VideoCompressViewModel by viewModels()
    private var sources: List<SourceVideo> = emptyList()
    /**
     * Holds one row binding per source, so index i lines up with sources[i] and state.steps[i].
     */
    private val stepViews = mutableListOf<ItemVideoCompressStepBinding>()
    /**
     * Stores the path whose thumbnail was last bound, so render only rebinds when the current
     * video changes and not on every progress tick.
     */
    private var lastThumbPath: String? = null

    private var bold: Typeface? = null
    private var regular: Typeface? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        b = ActivityVideoCompressProcessingBinding.inflate(layoutInflater)
        setContentView(b.root)
        b.scroll.applyInsets()
        AdSlotLoader.showNative(this, b.processAd.root, b.processAd.adViewContainer, AdPlacement.PROCESS)

        sources = SourceVideo.getListExtra(intent, EXTRA_SOURCES)
        // A missing extra or an unknown enum name falls back to VideoQuality.HIGH.
        val quality = intent.getStringExtra(EXTRA_QUALITY)?.let { name ->
            VideoQuality.values().firstOrNull { it.name == name }
        } ?: VideoQuality.HIGH
        // An empty list must return here because render divides by total and calls coerceIn(0,
        // total - 1), which throws when total is 0.
        if (sources.isEmpty()) { finish(); return }

        // Keeps the display on while the job runs.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        bold = ResourcesCompat.getFont(this, R.font.roboto_bold)
        regular = ResourcesCompat.getFont(this, R.font.roboto_regular)
        // Each row is inflated with attachToRoot false and then added by hand, so its binding can
        // also be kept in stepViews.
        repeat(sources.size) {
            ItemVideoCompressStepBinding.inflate(layoutInflater, b.steps, false).also {
                b.steps.addView(it.root); stepViews.add(it)
            }
        }

        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // After the job finishes, the callback stays enabled, so back is consumed and does
                // nothing.
                if (vm.isFinished) return
                ConfirmSheet.show(
                    supportFragmentManager, REQ_STOP,
                    getString(R.string.compress_stop_title),
                    getString(R.string.compress_stop_msg),
                    null,
                    getString(R.string.compress_stop_confirm),
                )
            }
        })
        // isFinished is checked again here because the job can finish while the sheet is still
        // open.
        supportFragmentManager.setFragmentResultListener(REQ_STOP, this) { _, r ->
            if (r.getBoolean("confirmed") && !vm.isFinished) {
                vm.cancel(); finish()
            }
        }

        vm.start(sources, quality)
        vm.state.observe(this) { render(it) }
    }

    private fun bindStep(
        itemBinding: ItemVideoCompressStepBinding,
        status: StepStatus,
        name: String,
    ) {
        // NO_GAIN uses the done glyph and green like DONE and differs only in its label text.
        val (glyph, text, colorRes) = when (status) {
            StepStatus.DONE -> Triple(GLYPH_DONE, getString(R.string.compress_step_compress_done_fmt, name), R.color.brand_green)
            StepStatus.NO_GAIN -> Triple(GLYPH_DONE, getString(R.string.compress_step_compress_no_gain_fmt, name), R.color.brand_green)
            StepStatus.RUNNING -> Triple(GLYPH_PENDING, getString(R.string.compress_step_compress_running_fmt, name), R.color.brand_primary)
            StepStatus.FAILED -> Triple(GLYPH_FAILED, getString(R.string.compress_step_compress_failed_fmt, name), R.color.brand_red)
            StepStatus.WAITING -> Triple(GLYPH_PENDING, getString(R.string.compress_step_compress_waiting_fmt, name), R.color.text_secondary)
        }
        val color = getColor(colorRes)
        itemBinding.glyph.text = glyph
        itemBinding.glyph.setTextColor(color)
        itemBinding.label.text = text
        itemBinding.label.setTextColor(color)
        // Waiting rows use the regular font, and every other status uses bold.
        itemBinding.label.typeface = if (status == StepStatus.WAITING) regular else bold
    }

    private fun render(state: VideoCompressViewModel.State) {
        val total = sources.size
        // Clamping keeps sources[current] in range even if step runs past the last index.
        val current = state.step.coerceIn(0, total - 1)
        val done = state.steps.count { it.isDone }
        val running = state.steps.getOrNull(current) == StepStatus.RUNNING
        // Overall progress: finished steps plus the fraction of the running one.
        val percent = ((done + if (running) state.progress else 0f) * 100 / total)
            .toInt().coerceIn(0, 100)

        b.title.text = getString(R.string.compress_processing_header_fmt, current + 1, total)
        b.name.text = sources[current].name
        b.progress.setProgressCompat(percent, true)
        sources[current].path.let { path ->
            if (path != lastThumbPath) { lastThumbPath = path; FileThumbnails.bindThumbnail(b.thumb, File(path), 2) }
        }

        // This needs state.steps to be no longer than sources, since it indexes both stepViews and
        // sources by i.
        state.steps.forEachIndexed { i, status ->
            bindStep(stepViews[i], status, sources[i].name)
        }

        state.results?.let { results ->
            if (vm.consumeFinish()) {
                val next = VideoCompressResultActivity.intent(this, results)
                    .putExtra("show_interstitial", intent.getBooleanExtra("show_interstitial", false))
                // The interstitial is shown only when the caller asked for one and at least one
                // result has a gain.
                val interstitial = results.any { it.hasGain } &&
                    intent.getBooleanExtra("show_interstitial", false)
                AdNavigator.navigate(this, AdEvent.VideoCompressToResult, next, interstitial)
            }
        }
    }
}
