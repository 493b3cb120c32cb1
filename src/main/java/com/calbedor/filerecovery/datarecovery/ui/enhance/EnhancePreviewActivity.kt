/*
 * Shows the image at the path passed in the intent, with its file name and a line of metadata, and
 * lets the user either go back or continue to enhancement. The pixel size is read on the IO
 * dispatcher inside lifecycleScope, and the text is then set back on the main thread. The primary
 * button goes through BillingHelper.runPremiumAction with FeatureType.IMAGE_UPSCALE. Only inside
 * that callback is EnhanceProcessingActivity started, with the same path.
 */
package com.calbedor.filerecovery.datarecovery.ui.enhance

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.calbedor.filerecovery.datarecovery.databinding.ActivityEnhancePreviewBinding
import com.calbedor.filerecovery.datarecovery.ui.BaseActivity
import com.calbedor.filerecovery.datarecovery.ui.common.BillingHelper
import com.calbedor.filerecovery.datarecovery.ui.common.FileThumbnails
import com.calbedor.filerecovery.datarecovery.ui.common.FormatUtils
import com.calbedor.filerecovery.datarecovery.ui.common.ImageDecoder
import premium.FeatureType
import insets.applyBottomInset
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

class EnhancePreviewActivity : BaseActivity() {
    private lateinit var binding: ActivityEnhancePreviewBinding
    private lateinit var path: String
    override fun handlesInsets() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEnhancePreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.bottomBar.applyBottomInset()

        // Without the extra, the activity finishes and onCreate returns here, so nothing below
        // runs and path is never assigned.
        path = intent.getStringExtra(EXTRA_PATH) ?: return finish()
        val file = File(path)
        FileThumbnails.bindThumbnail(binding.image, file, 1)
        binding.fileName.text = file.name
        lifecycleScope.launch {
            val size = withContext(Dispatchers.IO) { ImageDecoder.readSize(path) }
            // listOfNotNull drops the dimensions when readSize returns null, so the line then
            // shows only the formatted file size. Otherwise it shows "width × height" followed by
            // the size, joined by a spaced dot.
            binding.fileMeta.text = listOfNotNull(
                size?.let { "${it.width} × ${it.height}" },
                FormatUtils.formatFileSize(file.length()),
            ).joinToString("  ·  ")
        }
        // "Change" just finishes this screen, going back to wherever the user picked the image.
        binding.btnChange.setOnClickListener { finish() }
        binding.btnPrimary.setOnClickListener {
            BillingHelper.runPremiumAction(this, FeatureType.IMAGE_UPSCALE, true) {
                startActivity(EnhanceProcessingActivity.intent(this, path))
            }
        }
    }

    companion object {
        /**
         * Public so that callers and intent() share the same key.
         */
        const val EXTRA_PATH = "path"

        @JvmStatic
        fun intent(context: Context, path: String): Intent {
            return Intent(context, EnhancePreviewActivity::class.java).putExtra(EXTRA_PATH, path)
        }
    }
}
