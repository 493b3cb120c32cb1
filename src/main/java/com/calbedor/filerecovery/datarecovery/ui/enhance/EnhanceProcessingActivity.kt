/*
 * Shows progress for an image enhancement job that EnhanceViewModel hands to WorkManager, then
 * routes to the result or closes. The view model exposes a workId and an error flag as LiveData.
 * Once an id arrives, that job's WorkInfo is observed and each update goes to render(). Success
 * reads the worker's output URL and opens EnhanceResultActivity. Failure, cancellation or a
 * view-model error shows a toast and finishes. The "step" progress value drives a three-row
 * checklist and the progress bar.
 */
package com.calbedor.filerecovery.datarecovery.ui.enhance

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.calbedor.filerecovery.datarecovery.R
import com.calbedor.filerecovery.datarecovery.databinding.ActivityToolProcessingBinding
import com.calbedor.filerecovery.datarecovery.ui.BaseActivity
import com.calbedor.filerecovery.datarecovery.ui.common.AdSlotLoader
import com.calbedor.filerecovery.datarecovery.ui.common.FileThumbnails
import ads.AdPlacement
import insets.applyInsets
import java.io.File

class EnhanceProcessingActivity : BaseActivity() {
    private lateinit var binding: ActivityToolProcessingBinding
    private val vm: EnhanceViewModel by viewModels()

    override fun handlesInsets() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityToolProcessingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.root.applyInsets()
        AdSlotLoader.showNative(this, binding.processAd.root, binding.processAd.adViewContainer, AdPlacement.PROCESS)

        // The native ad request above is already made before this check, so it runs even when the
        // path is missing and the screen closes.
        val path = intent.getStringExtra(EXTRA_PATH) ?: return finish()
        binding.topBar.setTitle(R.string.title_enhance)
        binding.eyebrow.setText(R.string.eyebrow_enhance_processing)
        binding.eyebrow.setTextColor(ContextCompat.getColor(this, R.color.reno_mint))
        binding.pill.isVisible = true
        binding.pill.setText(R.string.label_enhance_pill)
        binding.title.setText(R.string.header_enhance_processing)
        binding.body.setText(R.string.body_enhance_processing)
        binding.progress.setIndicatorColor(ContextCompat.getColor(this, R.color.reno_mint))
        FileThumbnails.bindThumbnail(binding.image, File(path), 1)

        // The callback is enabled from the start, so it replaces the default back behaviour. It
        // asks the view model to cancel the job before closing.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() { vm.cancel(this@EnhanceProcessingActivity); finish() }
        })
        // The job is started before the observers attach. LiveData delivers its current value on
        // observe, so an id set during start is still received.
        vm.start(path)
        vm.workId.observe(this) { id ->
            id ?: return@observe
            // Each non-null id adds a WorkInfo observer bound to this activity's lifecycle.
            WorkManager.getInstance(this).getWorkInfoByIdLiveData(id).observe(this) { render(it, path) }
        }
        // Comparing with true ignores both null and false.
        vm.error.observe(this) { if (it == true) fail() }
        // Initial state: step 1 is in progress in mint, steps 2 and 3 are faint, and the bar is at
        // 12.
        renderSteps(0)
    }

    private fun render(info: WorkInfo?, path: String) {
        info ?: return
        // States other than the three terminal ones render the worker's "step" progress value,
        // which defaults to 0 when absent.
        when (info.state) {
            WorkInfo.State.SUCCEEDED -> {
                renderSteps(3)
                // The bar is moved to 100 first. If the worker returned no URL under this key, the
                // job is treated as failed.
                val url = info.outputData.getString("output_worker_url") ?: return fail()
                startActivity(EnhanceResultActivity.intent(this, path, url))
                finish()
            }
            WorkInfo.State.FAILED, WorkInfo.State.CANCELLED -> fail()
            else -> renderSteps(info.progress.getInt("step", 0))
        }
    }

    private fun fail() {
        // After a back press the activity is already finishing, so the CANCELLED update that
        // follows does not also show the failure toast.
        if (isFinishing) return
        Toast.makeText(this, R.string.msg_enhance_failed, Toast.LENGTH_LONG).show()
        finish()
    }

    /**
     * Rows use comparisons, and the bar uses a clamped index. For example, step 1 marks row 1
     * done, row 2 current and row 3 waiting, with the bar at 45. Step 3 or higher marks every row
     * done at 100. A negative step renders like 0.
     */
    private fun renderSteps(step: Int) {
        val done = ContextCompat.getColor(this, R.color.reno_primary_dark)
        val current = ContextCompat.getColor(this, R.color.reno_mint)
        val todo = ContextCompat.getColor(this, R.color.reno_text_faint)
        binding.step1.text = getString(if (step >= 1) R.string.tool_step_done else R.string.tool_step_doing, getString(R.string.tool_step_units))
        binding.step1.setTextColor(if (step >= 1) done else current)
        binding.step2.text = getString(if (step >= 2) R.string.tool_step_done else R.string.tool_step_doing, getString(R.string.tool_step_index))
        // Row 2 takes the "current" colour only at step exactly 1. At step 0 it stays faint, while
        // its text still reads as in progress.
        binding.step2.setTextColor(if (step >= 2) done else if (step == 1) current else todo)
        binding.step3.text = getString(if (step >= 3) R.string.tool_step_done else R.string.tool_step_waiting, getString(R.string.tool_step_apply))
        binding.step3.setTextColor(if (step >= 3) done else todo)
        // Progress percentage shown for each step
        binding.progress.setProgressCompat(intArrayOf(12, 45, 85, 100)[step.coerceIn(0, 3)], true)
    }

    companion object {
        /**
         * Private, so intent() is the only way to build a launch intent for this screen.
         */
        private const val EXTRA_PATH = "path"

        @JvmStatic
        fun intent(context: Context, path: String): Intent {
            return Intent(context, EnhanceProcessingActivity::class.java).putExtra(EXTRA_PATH, path)
        }
    }
}
