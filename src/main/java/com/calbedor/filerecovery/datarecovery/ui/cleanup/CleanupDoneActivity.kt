/*
 * Shows the summary after a cleanup. A caller builds the launch intent with the companion's
 * intent(), passing the mode, the file count and the freed bytes. onCreate reads these back to
 * fill the title, the freed-space line and the card, then loads a native ad. The done button
 * returns to MainActivity.
 */
package com.calbedor.filerecovery.datarecovery.ui.cleanup

import android.content.Context
import android.content.Intent
import android.os.Bundle
import ads.AdPlacement
import com.calbedor.filerecovery.datarecovery.R
import com.calbedor.filerecovery.datarecovery.databinding.ActivityCleanupDoneBinding
import com.calbedor.filerecovery.datarecovery.ui.BaseActivity
import com.calbedor.filerecovery.datarecovery.ui.MainActivity
import com.calbedor.filerecovery.datarecovery.ui.cleanup.CleanupActivity.CleanupMode
import com.calbedor.filerecovery.datarecovery.ui.common.AdSlotLoader
import com.calbedor.filerecovery.datarecovery.ui.common.FormatUtils
import insets.applyInsets

class CleanupDoneActivity : BaseActivity() {
    override fun handlesInsets() = true
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityCleanupDoneBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.bottomBar.applyInsets()

        // A missing or non-CleanupMode extra falls back to SCREENSHOTS, and count and freed
        // default to 0.
        val mode = intent.getSerializableExtra(EXTRA_MODE) as? CleanupMode ?: CleanupMode.SCREENSHOTS
        val count = intent.getIntExtra(EXTRA_COUNT, 0)
        val freed = intent.getLongExtra(EXTRA_FREED, 0L)

        // Large-files mode has its own title string; the other modes share one.
        binding.tvTitle.text = if (mode == CleanupMode.LARGE_FILES) getString(R.string.cleanup_done_title_large, count)
        else getString(R.string.cleanup_done_title, count)
        binding.tvFreed.text = getString(R.string.cleanup_done_freed, FormatUtils.formatFileSize(freed))
        binding.tvCardTitle.setText(
            when (mode) {
                CleanupMode.SCREENSHOTS -> R.string.screens_title
                CleanupMode.LARGE_FILES -> R.string.large_title
                CleanupMode.DUPLICATES -> R.string.dup_title
            }
        )
        binding.tvCardBody.text = getString(R.string.cleanup_done_body, count)
        binding.btnDone.setOnClickListener {
            // finish() removes this screen, so going back from MainActivity doesn't return to the
            // summary.
            startActivity(MainActivity.intent(this, 1))
            finish()
        }
        AdSlotLoader.showNative(this, binding.resultAd.root, binding.resultAd.adViewContainer, AdPlacement.RESULT_NEW)
    }

    companion object {
        private const val EXTRA_MODE = "mode"
        private const val EXTRA_COUNT = "count"
        private const val EXTRA_FREED = "freed"

        /**
         * The extra keys are private, so code outside this class needs this builder to produce
         * extras that onCreate can read.
         */
        @JvmStatic
        fun intent(context: Context, mode: CleanupMode, count: Int, freed: Long): Intent =
            Intent(context, CleanupDoneActivity::class.java)
                .putExtra(EXTRA_MODE, mode)
                .putExtra(EXTRA_COUNT, count)
                .putExtra(EXTRA_FREED, freed)
    }
}
