package com.calbedor.filerecovery.datarecovery.ui.compress

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.calbedor.filerecovery.datarecovery.R
import com.calbedor.filerecovery.datarecovery.databinding.ActivityToolCompareBinding
import com.calbedor.filerecovery.datarecovery.ui.BaseActivity
import com.calbedor.filerecovery.datarecovery.ui.MainActivity
import com.calbedor.filerecovery.datarecovery.ui.common.AdSlotLoader
import com.calbedor.filerecovery.datarecovery.ui.common.AdNavigator
import com.calbedor.filerecovery.datarecovery.ui.common.FormatUtils
import com.calbedor.filerecovery.datarecovery.ui.common.ImageDecoder
import com.calbedor.filerecovery.datarecovery.ui.common.MediaSaver
import com.calbedor.filerecovery.datarecovery.ui.common.ReplaceOriginalsController
import com.calbedor.filerecovery.datarecovery.ui.compress.CompressEngine.CompressItem
import com.calbedor.filerecovery.datarecovery.ui.compress.CompressEngine.CompressPreset
import com.calbedor.filerecovery.datarecovery.ui.share.ShareDestinationsSheet
import ads.AdEvent
import ads.AdPlacement
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import insets.EdgeToEdgeHelper
import java.io.File

/**
 * Compress result: a "% saved" pill and a before/after slider, with a two-button bottom bar.
 * [btnPrimary] shares the saved file once there is one, else frees the saved space by replacing the
 * original with the compressed file, else saves a compressed copy; [btnSecondary] goes home once a file
 * has been saved, else saves a compressed copy when there is space to free, else closes the screen.
 */
class CompressCompareActivity : BaseActivity() {

    override fun handlesInsets(): Boolean = true

    private lateinit var binding: ActivityToolCompareBinding
    private val replacer = ReplaceOriginalsController(this)
    private lateinit var output: CompressItem

    /** The compressed file once it has been saved, by export or by replacement. */
    private var saved: File? = null

    /** Bytes freed by replacing the original, once that succeeds. */
    private var freed: Long? = null

    /** True while a compressed copy is being exported. */
    private var copying = false

    private val busy: Boolean get() = copying || replacer.isBusy
    /**
     * Space can be freed only when the compressed file is strictly smaller than the original.
     */
    private val canFree: Boolean get() = output.savedBytes > 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityToolCompareBinding.inflate(layoutInflater)
        setContentView(binding.root)
        EdgeToEdgeHelper.applyBottomInset(binding.bottomBar)
        AdSlotLoader.showNative(this, binding.resultAd.root, binding.resultAd.adViewContainer, AdPlacement.RESULT_NEW)

        // Only the first output is used; without one the screen closes and output stays unset.
        val parsed = CompressResultIntent.parseResults(intent).firstOrNull()
        if (parsed == null) {
            finish()
        } else {
            output = parsed
            // Restoring the saved file keeps the share and home buttons after recreation instead
            // of offering to save or free again.
            saved = savedInstanceState?.getString(KEY_SAVED)?.let { File(it) }
            // getLong would return 0 for a missing key, so the key is checked first; freed stays
            // null unless a replacement really happened before recreation.
            freed = savedInstanceState?.takeIf { it.containsKey(KEY_FREED) }?.getLong(KEY_FREED)

            with(binding) {
                topBar.setTitle(R.string.tool_eyebrow_compress)
                detailEyebrow.setText(R.string.compress_detail_eyebrow)
                valueBefore.text = FormatUtils.formatFileSize(output.sourceSize)
                valueAfter.text = FormatUtils.formatFileSize(output.outputSize)
                // Long math before toInt; e.g. original 1000, saved 250 gives 25. Integer division
                // rounds down, so savings under 1% hide the pill, and a zero original size avoids
                // dividing by zero.
                val pct = if (output.sourceSize > 0) (output.savedBytes * 100 / output.sourceSize).toInt() else 0
                pill.isVisible = pct > 0
                pill.text = getString(R.string.compress_saved_pct, pct)
                btnPrimary.setOnClickListener { onPrimary() }
                btnSecondary.setOnClickListener { onSecondary() }
            }

            // The first listener re-renders on busy changes, so the primary label can show the
            // working text; the second receives the finished result.
            replacer.observe({ render() }, { onReplaced(it) })
            render()

            onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Back is ignored while an export or replacement runs, so the screen cannot
                    // close under it.
                    if (busy) return
                    val interstitial = intent.getBooleanExtra("show_interstitial", false)
                    AdNavigator.showAdThen(this@CompressCompareActivity, AdEvent.CompressToBack, interstitial) { finish() }
                }
            })

            lifecycleScope.launch {
                val pair = withContext(Dispatchers.IO) {
                    val before = ImageDecoder.decodeSampled(output.sourcePath, 1400)
                    val after = ImageDecoder.decodeSampled(output.outputPath, 1400)
                    before to after
                }
                binding.loading.isVisible = false
                // If the original cannot be decoded, the compressed image is shown on both sides
                // so the slider still has two images.
                binding.slider.setImages(pair.first ?: pair.second, pair.second)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        saved?.let { outState.putString(KEY_SAVED, it.absolutePath) }
        freed?.let { outState.putLong(KEY_FREED, it) }
    }

    /** Update the note, the button labels and whether the buttons are enabled. */
    private fun render() {
        val done = saved != null
        // Read once so both buttons and the labels agree within one render.
        val busy = busy
        binding.btnPrimary.isEnabled = !busy
        binding.btnSecondary.isEnabled = !busy
        binding.detailNote.text = when {
            // Freed bytes take precedence over the plain saved note, since a replacement also sets
            // saved.
            freed != null -> getString(R.string.tool_replace_deleted_bytes, FormatUtils.formatFileSize(freed!!))
            done -> getString(R.string.tool_toast_saved_split)
            canFree -> getString(R.string.compress_free_note)
            else -> getString(R.string.compress_detail_note)
        }
        binding.btnPrimary.text = when {
            replacer.isBusy -> getString(R.string.tool_replace_working)
            done -> getString(R.string.tool_toast_saved_share)
            canFree -> getString(R.string.tool_replace_free, FormatUtils.formatFileSize(output.savedBytes))
            else -> getString(R.string.tool_compress_save)
        }
        binding.btnSecondary.text = when {
            done -> getString(R.string.tool_split_done)
            canFree -> getString(R.string.tool_compress_save)
            else -> getString(R.string.common_done)
        }
    }

    /** The primary: share the saved file, else free the space, else save a copy. */
    private fun onPrimary() {
        if (busy) return
        val file = saved
        when {
            // Sharing takes priority once a file exists, so a second save or replacement is never
            // offered.
            file != null -> ShareDestinationsSheet.show(supportFragmentManager, listOf(file), null)
            canFree -> replacer.confirmAndReplace(
                listOf(ReplaceOriginalsController.ReplaceItem(output.sourcePath, output.outputPath, video = false)),
            )
            else -> saveCopy()
        }
    }

    /**
     * Handle the replacement result: keep the resulting file, report the freed bytes or the saved copy,
     * then show the ad if the original was replaced.
     */
    private fun onReplaced(result: ReplaceOriginalsController.ReplaceResult) {
        // A replaced file in primary comes before a copy in fallback; with neither, nothing was
        // saved and the state is left as it was.
        val saved = result.replaced.firstOrNull() ?: result.keptBoth.firstOrNull()
        if (saved == null) {
            Toast.makeText(this, R.string.tool_toast_save_failed, Toast.LENGTH_SHORT).show()
            render()
            return
        }
        this.saved = File(saved.savedPath)
        if (result.replaced.isNotEmpty()) {
            // The original was replaced — report what was actually freed.
            freed = result.replacedBytes
            Toast.makeText(
                this,
                getString(R.string.tool_toast_freed, FormatUtils.formatFileSize(result.replacedBytes)),
                Toast.LENGTH_SHORT,
            ).show()
        } else {
            // Nothing replaced: the compressed copy was saved as a new file instead.
            Toast.makeText(this, R.string.tool_toast_saved_split, Toast.LENGTH_SHORT).show()
        }
        render()
        // The ad follows render so the freed-space result is already on screen, and it shows only
        // when the original was replaced.
        if (result.replaced.isNotEmpty()) {
            val interstitial = intent.getBooleanExtra("show_interstitial", false)
            AdNavigator.showAdThen(this, AdEvent.DeleteCompress, interstitial) {}
        }
    }

    private fun onSecondary() {
        if (busy) return
        when {
            saved != null -> AdNavigator.navigate(
                this,
                AdEvent.ResultToHome,
                MainActivity.intent(this, 1),
                intent.getBooleanExtra("show_interstitial", false),
            )
            canFree -> saveCopy()
            else -> finish()
        }
    }

    /** Export the compressed file as a standalone copy, leaving the original untouched. */
    private fun saveCopy() {
        // Set and rendered before the coroutine starts so both buttons are disabled at once and a
        // second tap is ignored by the busy checks.
        copying = true
        render()
        lifecycleScope.launch {
            val out = withContext(Dispatchers.IO) {
                // "<name>_compressed.<ext>": the original's name with the compressed file's extension.
                val outName = "${File(output.sourcePath).nameWithoutExtension}_compressed" +
                    ".${File(output.outputPath).extension}"
                MediaSaver.saveToPictures(
                    this@CompressCompareActivity,
                    File(output.outputPath),
                    outName,
                    "Compressed",
                )
            }
            copying = false
            // On failure out is null, so saved stays null and the buttons offer saving again. This
            // runs only when nothing was saved before, so no earlier file is lost.
            saved = out
            Toast.makeText(
                this@CompressCompareActivity,
                if (out != null) R.string.tool_save_copy_done else R.string.tool_save_copy_failed,
                Toast.LENGTH_SHORT,
            ).show()
            render()
        }
    }

    companion object {
        private const val KEY_SAVED = "saved"
        private const val KEY_FREED = "freed"

        /** Build the intent for a single compress [output]. */
        @JvmStatic
        fun intent(
            context: Context,
            output: CompressItem,
            @Suppress("UNUSED_PARAMETER") preset: CompressPreset,
        ): Intent =
            CompressResultIntent.putResults(Intent(context, CompressCompareActivity::class.java), listOf(output))
    }
}
