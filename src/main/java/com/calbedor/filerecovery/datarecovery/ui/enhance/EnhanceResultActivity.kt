/*
 * Shows an enhanced image next to its source for comparison, and lets the user save the enhanced
 * file to the pictures collection and share it. Both file paths arrive as intent extras built by
 * the companion's intent(). onCreate reads them, then decodes both images off the main thread into
 * the slider and the size labels. The saved field is the shared state: save() sets it, and
 * renderSaved() turns it into the primary button's state. The share button prefers it over the
 * enhanced path, and it survives recreation through the instance-state bundle.
 */
package com.calbedor.filerecovery.datarecovery.ui.enhance

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import ads.AdPlacement
import ads.AdEvent
import com.calbedor.filerecovery.datarecovery.R
import com.calbedor.filerecovery.datarecovery.databinding.ActivityToolCompareBinding
import com.calbedor.filerecovery.datarecovery.ui.BaseActivity
import com.calbedor.filerecovery.datarecovery.ui.common.AdSlotLoader
import com.calbedor.filerecovery.datarecovery.ui.common.ImageDecoder
import com.calbedor.filerecovery.datarecovery.ui.common.MediaSaver
import com.calbedor.filerecovery.datarecovery.ui.share.ShareDestinationsSheet
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import insets.applyBottomInset

class EnhanceResultActivity : BaseActivity() {

    private lateinit var original: String
    private lateinit var enhanced: String
    private lateinit var binding: ActivityToolCompareBinding
    /** Set after the enhanced file has been saved. */
    private var saved: File? = null

    /**
     * Returns true because this screen applies insets itself, giving the bottom bar its bottom
     * inset in onCreate.
     */
    override fun handlesInsets(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityToolCompareBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.bottomBar.applyBottomInset()

        AdSlotLoader.showNative(
            this,
            binding.resultAd.root,
            binding.resultAd.adViewContainer,
            AdPlacement.RESULT_NEW,
        )

        // Both extras are required. If either is missing, the activity finishes before any wiring
        // past the ad slot, leaving the lateinit paths unset.
        val originalPath = intent.getStringExtra(EXTRA_ORIGINAL) ?: run { finish(); return }
        original = originalPath
        val enhancedPath = intent.getStringExtra(EXTRA_ENHANCED) ?: run { finish(); return }
        enhanced = enhancedPath
        // Restoring the saved path keeps the button disabled and labelled as saved after a
        // configuration change.
        saved = savedInstanceState?.getString(KEY_SAVED)?.let(::File)

        binding.topBar.setTitle(R.string.enhance_result_title)
        binding.detailEyebrow.setText(R.string.upscale_detail)
        binding.detailNote.setText(R.string.upscale_saved_hint)
        binding.btnSecondary.setText(R.string.share)
        renderSaved()

        binding.btnPrimary.setOnClickListener { save() }
        binding.btnSecondary.setOnClickListener {
            // Shares the saved copy when one exists, otherwise the enhanced file at its incoming
            // path.
            ShareDestinationsSheet.show(supportFragmentManager, listOf(saved ?: File(enhanced)), null)
        }

        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = handInternFis(AdEvent.UpscaleToBack.key)
        })

        lifecycleScope.launch {
            // Both bitmaps and both dimensions are read on the IO dispatcher; the view updates
            // after withContext run back on the main thread.
            val (before, after, sizes) = withContext(Dispatchers.IO) {
                val beforeBmp = ImageDecoder.decodeSampled(original, 1400)
                val afterBmp = ImageDecoder.decodeSampled(enhanced, 1400)
                val beforeSize = ImageDecoder.readSize(original)
                val afterSize = ImageDecoder.readSize(enhanced)
                Triple(beforeBmp, afterBmp, beforeSize to afterSize)
            }
            binding.loading.visibility = View.GONE
            binding.slider.setImages(before, after)
            // A size of 1200 by 900 renders as "1200 × 900"; a null size shows a dash.
            binding.valueBefore.text = sizes.first?.let { "${it.width} \u00d7 ${it.height}" } ?: "—"
            binding.valueAfter.text = sizes.second?.let { "${it.width} \u00d7 ${it.height}" } ?: "—"
        }
    }

    /**
     * Reflects the save state on the primary action: enabled until the file
     * is saved, then disabled.
     */
    private fun renderSaved() {
        // After a failed save, saved is null again, so the button is re-enabled for a retry.
        binding.btnPrimary.isEnabled = saved == null
        binding.btnPrimary.setText(if (saved == null) R.string.tool_save else R.string.saved)
    }

    private fun save() {
        // Disabled at once so repeated taps can't start a second save while the copy runs.
        binding.btnPrimary.isEnabled = false
        lifecycleScope.launch {
            val out = withContext(Dispatchers.IO) {
                MediaSaver.saveToPictures(
                    this@EnhanceResultActivity,
                    File(enhanced),
                    "Enhanced_${System.currentTimeMillis()}.jpg",
                )
            }
            // A null result from saveToPictures counts as failure. It is still stored, which
            // clears any earlier saved file.
            saved = out
            if (out == null) {
                android.widget.Toast.makeText(this@EnhanceResultActivity, R.string.save_failed, android.widget.Toast.LENGTH_LONG).show()
            } else {
                android.widget.Toast.makeText(this@EnhanceResultActivity, R.string.saved, android.widget.Toast.LENGTH_SHORT).show()
            }
            renderSaved()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Written only when a save succeeded, so a missing key restores as not saved.
        saved?.let { outState.putString(KEY_SAVED, it.absolutePath) }
    }

    companion object {
        private const val EXTRA_ORIGINAL = "original"
        private const val EXTRA_ENHANCED = "enhanced"
        private const val KEY_SAVED = "saved"

        /**
         * Builds the launch intent; both paths must be present or onCreate finishes immediately.
         */
        @JvmStatic
        fun intent(context: Context, original: String, enhanced: String): Intent =
            Intent(context, EnhanceResultActivity::class.java)
                .putExtra(EXTRA_ORIGINAL, original)
                .putExtra(EXTRA_ENHANCED, enhanced)
    }
}
