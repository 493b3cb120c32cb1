/*
 * Shows the setup screen for compressing one or more files whose paths come in the launch intent,
 * lets the user choose between the HIGH and BALANCED presets, and starts
 * CompressProcessingActivity through the premium gate. The expected saving per preset is computed
 * on an IO thread from a sample of the files and stored in estimates. render() redraws both option
 * cards and the total line from preset and estimates, so it runs at start, after each option tap
 * and again when the estimates arrive. The chosen preset survives recreation through the saved
 * instance state.
 */
package com.calbedor.filerecovery.datarecovery.ui.compress

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.calbedor.filerecovery.datarecovery.R
import com.calbedor.filerecovery.datarecovery.databinding.ActivityCompressSetupBinding
import com.calbedor.filerecovery.datarecovery.databinding.ItemQualityOptionBinding
import com.calbedor.filerecovery.datarecovery.ui.BaseActivity
import com.calbedor.filerecovery.datarecovery.ui.common.BillingHelper
import com.calbedor.filerecovery.datarecovery.ui.common.FileThumbnails
import com.calbedor.filerecovery.datarecovery.ui.common.FormatUtils
import premium.FeatureType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import insets.EdgeToEdgeHelper
import java.io.File

/** Setup screen: shows the selected source and two quality options, each with an estimate. */
class CompressSetupActivity : BaseActivity() {

    private lateinit var binding: ActivityCompressSetupBinding
    private lateinit var paths: ArrayList<String>

    // Indexed by preset ordinal.
    private var preset = CompressEngine.CompressPreset.HIGH
    /**
     * Holds bytes saved per preset, not output sizes; it stays all zeros until the background
     * estimate replaces the whole array, and render shows zero as a placeholder.
     */
    private var estimates: LongArray = LongArray(2)

    /**
     * Returns true because this screen applies the bottom inset to its bottom bar itself in
     * onCreate.
     */
    override fun handlesInsets() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCompressSetupBinding.inflate(layoutInflater)
        setContentView(binding.root)
        EdgeToEdgeHelper.applyBottomInset(binding.bottomBar)

        // A missing or empty path list closes the screen before any data is bound; the code below
        // reads paths[0].
        val paths = intent.getStringArrayListExtra(EXTRA_PATHS) ?: run {
            finish(); return
        }
        this.paths = paths
        if (paths.isEmpty()) {
            finish(); return
        }
        // Restore the selected preset across recreation; otherwise it falls back to HIGH.
        preset = savedInstanceState?.getString(KEY_PRESET)
            ?.let { CompressEngine.CompressPreset.valueOf(it) }
            ?: CompressEngine.CompressPreset.HIGH
        // Sum of the whole selection; File.length() returns 0 for a path that does not exist, so
        // such a path adds nothing.
        val inputBytes = paths.sumOf { File(it).length() }
        val first = File(paths[0])

        FileThumbnails.bindThumbnail(binding.image, first, 1)

        if (paths.size == 1) {
            // One photo has no title line: its name is in the meta line.
            binding.cardTitle.visibility = View.GONE
            binding.fileMeta.text = "${first.name}  ·  ${FormatUtils.formatFileSize(inputBytes)}"
            binding.btnPrimary.setText(R.string.compress_start)
        } else {
            binding.cardTitle.text = getString(R.string.compress_selected_title, paths.size)
            binding.fileMeta.text =
                getString(R.string.quality_selected_meta, FormatUtils.formatFileSize(inputBytes), paths.size)
            binding.btnPrimary.text = getString(R.string.rec_setup_cta_photos, paths.size)
        }
        binding.btnChange.setOnClickListener { finish() }

        setupOption(binding.optionHigh, R.drawable.ic_act_compress, R.string.compress_hi_quality,
            CompressEngine.CompressPreset.HIGH)
        setupOption(binding.optionBalanced, R.drawable.ic_filter_image, R.string.balanced_quality,
            CompressEngine.CompressPreset.BALANCED)
        render()

        // Tapping start goes through the premium check for IMAGE_COMPRESS, and the processing
        // screen opens only when the callback runs, using the preset selected at that moment and
        // the callback's argument.
        binding.btnPrimary.setOnClickListener {
            BillingHelper.runPremiumAction(this, FeatureType.IMAGE_COMPRESS, silent = true) {
                startActivity(
                    CompressProcessingActivity.intent(this, paths, preset, it)
                )
            }
        }

        // Starts after the first render, so the cards show placeholders until this finishes; the
        // work is tied to this activity's lifecycle.
        lifecycleScope.launch {
            estimates = withContext(Dispatchers.IO) {
                // Cap estimation work for big selections: only the first files are measured.
                val sample = paths.take(12)
                // coerceAtLeast(1) keeps the ratio below from dividing by zero when the sampled
                // files are empty or missing.
                val sampleTotal = sample.sumOf { File(it).length() }.coerceAtLeast(1)
                // values() follows ordinal order, so the array lines up with
                // estimates[value.ordinal]. Example: 12 sampled files totalling 24 MB that
                // estimate to 6 MB save 18 MB; with a 48 MB selection the ratio is 2, giving 36
                // MB.
                CompressEngine.CompressPreset.values().map { p ->
                    val sampleOut = sample.sumOf { CompressEngine.estimateSize(it, p) }
                    // Bytes saved on the sample, scaled up to the whole selection.
                    val saved = (sampleTotal - sampleOut).coerceAtLeast(0)
                    (saved * (inputBytes.toDouble() / sampleTotal)).toLong()
                }.toLongArray()
            }
            // Redraws on the main thread once the new array is in place.
            render()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores the enum name, which onCreate turns back into a preset with valueOf.
        outState.putString(KEY_PRESET, preset.name)
    }

    private fun setupOption(
        item: ItemQualityOptionBinding,
        @androidx.annotation.DrawableRes iconRes: Int,
        @androidx.annotation.StringRes titleRes: Int,
        value: CompressEngine.CompressPreset,
    ) {
        item.icon.setImageResource(iconRes)
        item.title.setText(titleRes)
        // A tap only changes the selection and redraws; the choice is written to the bundle in
        // onSaveInstanceState.
        item.option.setOnClickListener {
            preset = value
            render()
        }
    }

    /**
     * Depends only on preset and estimates, so it can run any number of times without side effects
     * beyond the views.
     */
    private fun render() {
        listOf(
            binding.optionHigh to CompressEngine.CompressPreset.HIGH,
            binding.optionBalanced to CompressEngine.CompressPreset.BALANCED,
        ).forEach { (item, value) ->
            val selected = value == preset
            item.option.setBackgroundResource(
                if (selected) R.drawable.bg_quality_option_selected else R.drawable.bg_quality_option,
            )
            item.check.setImageResource(
                if (selected) R.drawable.ic_check_circle else R.drawable.ic_circle_outline,
            )
            // A zero estimate, whether it is not computed yet or there is no saving, shows the
            // placeholder text instead of a size.
            val est = estimates[value.ordinal]
            item.body.text = if (est > 0) {
                getString(R.string.quality_est_size, FormatUtils.formatFileSize(est))
            } else {
                getString(R.string.rec_setup_est_placeholder)
            }
        }
        val total = estimates[preset.ordinal]
        // The total line shows the selected preset's saving and is hidden while that value is
        // zero, though its text is still set.
        if (total <= 0) {
            binding.estimate.visibility = View.GONE
        } else {
            binding.estimate.visibility = View.VISIBLE
        }
        binding.estimate.text = getString(
            R.string.quality_est_total, FormatUtils.formatFileSize(total),
        )
    }

    companion object {
        private const val EXTRA_PATHS = "paths"
        private const val KEY_PRESET = "preset"

        /**
         * Builds the launch intent; the paths are copied into an ArrayList because the string-list
         * extra requires that type.
         */
        @JvmStatic
        fun intent(context: Context, paths: List<String>): Intent =
            Intent(context, CompressSetupActivity::class.java)
                .putStringArrayListExtra(EXTRA_PATHS, ArrayList(paths))
    }
}
