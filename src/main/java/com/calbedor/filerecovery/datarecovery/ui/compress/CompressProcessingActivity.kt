/*
 * Shows progress while a set of files is compressed with a chosen preset, then opens the screen
 * for the output. onCreate reads the paths and preset that the companion's intent() stored, starts
 * the view model, and observes its progress and result. Progress pairs drive the title, bar and
 * step labels, and the result list picks the next screen. Back sets the view model's cancelled
 * flag and finishes, and the done flag lets onResult navigate once.
 */
package com.calbedor.filerecovery.datarecovery.ui.compress

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.calbedor.filerecovery.datarecovery.R
import com.calbedor.filerecovery.datarecovery.databinding.ActivityToolProcessingBinding
import com.calbedor.filerecovery.datarecovery.ui.BaseActivity
import com.calbedor.filerecovery.datarecovery.ui.common.AdSlotLoader
import com.calbedor.filerecovery.datarecovery.ui.common.AdNavigator
import com.calbedor.filerecovery.datarecovery.ui.common.FileThumbnails
import com.calbedor.filerecovery.datarecovery.ui.compress.CompressEngine.CompressItem
import com.calbedor.filerecovery.datarecovery.ui.compress.CompressEngine.CompressPreset
import ads.AdEvent
import ads.AdPlacement
import insets.EdgeToEdgeHelper
import java.io.File

class CompressProcessingActivity : BaseActivity() {

    private val vm: CompressViewModel by viewModels()
    private lateinit var binding: ActivityToolProcessingBinding

    // Guards against handling the result more than once.
    private var done = false

    override fun handlesInsets(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityToolProcessingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        EdgeToEdgeHelper.applyInsets(binding.root)
        AdSlotLoader.showNative(this, binding.processAd.root, binding.processAd.adViewContainer, AdPlacement.PROCESS)

        // Without a paths extra the activity finishes, and return keeps the rest of onCreate from
        // running.
        val paths = intent.getStringArrayListExtra(EXTRA_PATHS) ?: run { finish(); return }
        // A missing preset falls back to HIGH; a string naming no constant makes valueOf throw.
        val preset = CompressPreset.valueOf(intent.getStringExtra(EXTRA_PRESET) ?: "HIGH")

        binding.topBar.setTitle(R.string.screen_tool_compress_title)
        binding.eyebrow.setText(R.string.label_compression)
        binding.centerIcon.setImageResource(R.drawable.ic_clean_compress)
        binding.body.setText(R.string.desc_compress_processing)
        binding.step3.setText(R.string.label_compress_summary)

        // Only the first path gets a thumbnail; first() throws if the list is empty.
        FileThumbnails.bindThumbnail(binding.image, File(paths.first()), 1)

        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() { vm.cancelled = true; finish() }
        })

        vm.start(paths, preset)
        vm.progress.observe(this) { p -> bindProgress(p) }
        // A null result is skipped, so only a delivered list reaches onResult.
        vm.result.observe(this) { outs -> outs?.let { onResult(preset, it) } }
    }

    /**
     * idx is the zero-based item in progress and total the item count; the shown number is idx +
     * 1, capped at total.
     */
    private fun bindProgress(p: Pair<Int, Int>) {
        val (idx, total) = p
        binding.title.text = if (total <= 1) getString(R.string.label_compressing) else
            getString(R.string.label_compressing_progress, (idx + 1).coerceAtMost(total), total)
        // The bar sits halfway through the current item: idx 1 of total 4 gives 1.5 / 4 * 100 =
        // 37, and the floor of 5 keeps early progress visible.
        binding.progress.setProgressCompat(((idx + 0.5f) / total * 100).toInt().coerceIn(5, 100), true)
        val doing = ContextCompat.getColor(this, R.color.app_progress_track_active)
        val todo = ContextCompat.getColor(this, R.color.app_progress_track)
        binding.step1.text = getString(R.string.label_percent, getString(R.string.label_preparing))
        binding.step1.setTextColor(doing)
        binding.step2.text = getString(R.string.label_step_pending, getString(R.string.label_compress_step))
        binding.step2.setTextColor(todo)
    }

    private fun onResult(preset: CompressPreset, outs: List<CompressItem>) {
        // The result observer can fire again, for example after recreation, so later lists are
        // ignored.
        if (done) return
        done = true
        if (outs.isEmpty()) {
            Toast.makeText(this, R.string.err_compress_failed, Toast.LENGTH_LONG).show()
            finish()
            return
        }
        // A single output opens the comparison screen with the preset; several outputs open the
        // results list.
        val next = if (outs.size == 1) {
            CompressCompareActivity.intent(this, outs.first(), preset)
        } else {
            CompressResultsActivity.intent(this, outs)
        }
        // The interstitial flag is copied onto the next intent and also passed to AdNavigator for
        // this transition.
        next.putExtra("show_interstitial", intent.getBooleanExtra("show_interstitial", false))
        AdNavigator.navigate(
            this, AdEvent.CompressToResult, next,
            intent.getBooleanExtra("show_interstitial", false)
        )
    }

    companion object {
        private const val EXTRA_PATHS = "paths"
        private const val EXTRA_PRESET = "preset"

        /**
         * The preset is stored by name so that valueOf in onCreate can read it back; the paths are
         * copied into an ArrayList for the extra.
         */
        @JvmStatic
        fun intent(context: Context, paths: List<String>, preset: CompressPreset, showInterstitial: Boolean): Intent =
            Intent(context, CompressProcessingActivity::class.java)
                .putStringArrayListExtra(EXTRA_PATHS, ArrayList(paths))
                .putExtra(EXTRA_PRESET, preset.name)
                .putExtra("show_interstitial", showInterstitial)
    }
}
