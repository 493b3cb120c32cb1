/*
 * Shows live progress of a file restore and then moves on to the result page. The paths come from
 * a PayloadStore entry whose key is in the Intent, with a plain path list as a fallback. They go
 * to RestoreViewModel.start, and every state it emits is drawn by render. When a state carries a
 * result and the view model grants the finish, render builds the result Intent and hands it to
 * AdNavigator. The companion intent() builds the launching Intent and saves the paths under a new
 * key.
 */
package com.calbedor.filerecovery.datarecovery.ui.restore

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.calbedor.filerecovery.datarecovery.R
import com.calbedor.filerecovery.datarecovery.databinding.ActivityRestoreProgressBinding
import com.calbedor.filerecovery.datarecovery.ui.BaseActivity
import com.calbedor.filerecovery.datarecovery.ui.common.AdSlotLoader
import com.calbedor.filerecovery.datarecovery.ui.common.AdNavigator
import com.calbedor.filerecovery.datarecovery.ui.common.FileThumbnails
import insets.EdgeToEdgeHelper
import ads.AdEvent
import ads.AdPlacement
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** 复原进度页：环形 + 当前文件缩略图 + banner。 */
class RestoreProgressActivity : BaseActivity() {

    override fun handlesInsets() = true

    private val vm: RestoreViewModel by viewModels()
    /**
     * Set only after AdNavigator.navigate returns; if it stays false, the finally block gives the
     * finish back to the view model.
     */
    private var launchedResult = false
    /**
     * Remembers the last thumbnail bound, so repeated emissions for the same file do not reload
     * it.
     */
    private var lastThumbPath: String? = null
    /** 文件类别，决定缩略图占位和结果页事件。 */
    var category = 1

    private lateinit var binding: ActivityRestoreProgressBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRestoreProgressBinding.inflate(layoutInflater)
        setContentView(binding.root)
        EdgeToEdgeHelper.applyInsets(binding.root)
        AdSlotLoader.showNative(
            this, binding.processAd.root, binding.processAd.adViewContainer,
            AdPlacement.PROCESS,
        )
        // A missing extra falls back to 1, which internFor maps to the photo result event.
        category = intent.getIntExtra(EXTRA_CATEGORY, 1)

        binding.topBar.showBack = false
        // An empty handler swallows back presses, and the top bar hides its back button, so the
        // user cannot leave mid-restore.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            // 复原进行中不响应返回键
            override fun handleOnBackPressed() {}
        })

        lifecycleScope.launch {
            // vm.start runs only after the paths load, so an empty list ends the screen with a
            // toast and never reaches the view model.
            val paths = withContext(Dispatchers.IO) { loadPaths() }
            if (paths.isEmpty()) {
                Toast.makeText(this@RestoreProgressActivity, R.string.error_file, Toast.LENGTH_LONG).show()
                finish()   // ← 无进度可显示，直接退回即可
                return@launch
            }
            vm.start(paths, category)
        }
        vm.state.observe(this) { render(it) }
    }

    private fun loadPaths(): List<String> {
        // The payload key is tried first; a missing key, missing payload or null paths falls
        // through to the "paths" list extra, then to an empty list.
        intent.getStringExtra(EXTRA_PAYLOAD)?.let { key ->
            PayloadStore.create(this).loadPayloadOrNull(key)?.paths?.let { return it }
        }
        intent.getStringArrayListExtra(EXTRA_PATHS)?.let { return it }
        return emptyList()
    }

    private fun render(p: RestoreViewModel.State) {
        // Total is at least 1, so zero files does not divide by zero; for example, total 4, done 1
        // and fraction 0.5 give 150/4 = 37.5, shown as 37.
        val total = p.total.coerceAtLeast(1)
        val percent = ((p.done + p.currentFraction) * 100f / total).toInt().coerceIn(0, 100)
        binding.ring.setProgressCompat(percent, true)
        binding.tvPercent.text = getString(R.string.restore_percent, percent)
        binding.tvCount.text = getString(R.string.restore_progress_count, p.done, p.total)
        binding.currentName.text = p.currentName
        binding.currentProgress.setProgressCompat((p.currentFraction * 100).toInt(), true)
        p.currentPath?.let {
            // A new thumbnail is bound only when the current path changes.
            if (it != lastThumbPath) {
                lastThumbPath = it
                FileThumbnails.bindThumbnail(binding.currentThumb, File(it), category)
            }
        }
        val finish = p.result
        // Navigation starts only when consumeFinish() returns true, so repeated result states do
        // not launch the result page twice.
        if (finish != null && vm.consumeFinish()) {
            lifecycleScope.launch {
                try {
                    val intentResult = withContext(Dispatchers.IO) {
                        RestoreResultActivity.intent(this@RestoreProgressActivity, finish.recovered, finish.failed, category)
                            .putExtra("show_interstitial", intent.getBooleanExtra(EXTRA_INTERSTITIAL, false))
                    }
                    // The interstitial is requested only when at least one file was recovered and
                    // the caller asked for it, while the result page always gets the raw flag.
                    AdNavigator.navigate(this@RestoreProgressActivity, internFor(category), intentResult, finish.recovered.isNotEmpty() && intent.getBooleanExtra(EXTRA_INTERSTITIAL, false))
                    launchedResult = true
                } catch (e: java.io.IOException) {
                    Toast.makeText(this@RestoreProgressActivity, R.string.error_file, Toast.LENGTH_LONG).show()
                    finish()
                } finally {
                    if (!launchedResult) vm.releaseFinish()
                }
            }
        }
    }

    /**
     * Category 4 and any unlisted value fall to the zip event.
     */
    private fun internFor(c: Int): AdEvent = when (c) {
        1 -> AdEvent.RecoveryPhotoToResult
        2 -> AdEvent.RecoveryVideoToResult
        3 -> AdEvent.RecoveryAudioToResult
        5 -> AdEvent.RecoveryDocumentToResult
        else -> AdEvent.RecoveryZipToResult
    }

    companion object {
        private const val EXTRA_PAYLOAD = "recovery_payload"
        private const val EXTRA_PATHS = "paths"
        private const val EXTRA_CATEGORY = "category"
        private const val EXTRA_INTERSTITIAL = "interstitial"

        @JvmStatic
        fun intent(context: Context, paths: List<String>, category: Int, showInterstitial: Boolean): Intent {
            // Only the key travels in the Intent, and intent() never sets the "paths" extra.
            val key = PayloadStore.create(context).savePayload(PayloadStore.Payload(paths))
            return Intent(context, RestoreProgressActivity::class.java)
                .putExtra(EXTRA_PAYLOAD, key)
                .putExtra(EXTRA_CATEGORY, category)
                .putExtra(EXTRA_INTERSTITIAL, showInterstitial)
        }
    }
}
