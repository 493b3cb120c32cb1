/*
 * Shows one image file full-screen: onCreate reads the path from the EXTRA_PHOTO_URL extra, titles
 * the header with that file's name, hides the info button, action row and banner area, and has
 * Glide load the file into the image view, while share hands that same file to the share sheet.
 */
package com.calbedor.filerecovery.datarecovery.ui.photoview

import android.os.Bundle
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.calbedor.filerecovery.datarecovery.databinding.ActivityPhotoViewBinding
import com.calbedor.filerecovery.datarecovery.ui.BaseActivity
import com.calbedor.filerecovery.datarecovery.ui.share.ShareDestinationsSheet
import java.io.File

/** The in-app viewer: shows the image file named by the "photo_url" extra, with back and share. */
class PhotoViewActivity : BaseActivity() {

    private lateinit var binding: ActivityPhotoViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPhotoViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // orEmpty turns a missing extra into an empty path, since File takes no null string.
        val file = File(intent.getStringExtra(EXTRA_PHOTO_URL).orEmpty())
        binding.headerTitle.text = file.name
        // Of the layout's controls, this viewer keeps only back and share visible.
        binding.btnInfo.isVisible = false
        binding.layoutActions.isVisible = false
        binding.adContainerBannerGroup.isVisible = false
        binding.btnBack.setOnClickListener { finish() }
        binding.btnShare.setOnClickListener {
            ShareDestinationsSheet.show(supportFragmentManager, listOf(file), null)
        }
        Glide.with(this).load(file).into(binding.imageViewPhoto)
    }

    companion object {
        const val EXTRA_PHOTO_URL = "photo_url"
    }
}
