package com.calbedor.filerecovery.datarecovery.ui.permission

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import com.calbedor.filerecovery.datarecovery.R
import com.calbedor.filerecovery.datarecovery.databinding.ActivityStorageAccessBinding
import com.calbedor.filerecovery.datarecovery.scan.ScanMode
import com.calbedor.filerecovery.datarecovery.scan.ScanRepository
import com.calbedor.filerecovery.datarecovery.scan.StoragePermissions
import com.calbedor.filerecovery.datarecovery.ui.BaseActivity

/**
 * Asks for storage access: the media read permissions of the API level (with the user's photo
 * selection on API 34+), or all-files access on its system settings page (API 30+). Every
 * decision goes to [ScanRepository.onPermissionDecision]; closing leaves the app without access.
 */
class StorageAccessActivity : BaseActivity() {

    /** Where the screen was opened from when the app starts without access. */
    enum class EntryPoint { FIRST_ENTRY }

    /** FEATURE: a feature needs access; UPGRADE: from the allowed media to all files. */
    enum class StorageAccessMode { FEATURE, UPGRADE }

    private lateinit var binding: ActivityStorageAccessBinding

    private val mediaRequest = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        decided()
    }

    /** Back from the settings page: without the switch turned on, the choice stays open. */
    private val allFilesRequest = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (StoragePermissions.getStorageAccess(this) == ScanMode.FULL) decided()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStorageAccessBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val upgrade = intent.getStringExtra(EXTRA_MODE) == StorageAccessMode.UPGRADE.name
        binding.tvTitle.setText(if (upgrade) R.string.storage_access_upgrade_title else R.string.storage_access_title)
        binding.tvBody.setText(if (upgrade) R.string.storage_access_upgrade_body else R.string.storage_access_body)
        binding.btnAllow.setText(R.string.storage_access_all_files)
        binding.btnSecondary.setText(R.string.storage_access_media)
        // Below API 30 the storage read permission already reads every file, so there is one choice.
        binding.btnSecondary.isVisible = !upgrade && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
        binding.btnAllow.setOnClickListener { requestAllFiles() }
        binding.btnSecondary.setOnClickListener { mediaRequest.launch(mediaPermissions()) }
        binding.btnClose.setOnClickListener { decided() }
    }

    private fun requestAllFiles() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            mediaRequest.launch(mediaPermissions())
            return
        }
        val appPage = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, Uri.parse("package:$packageName"))
        try {
            allFilesRequest.launch(appPage)
        } catch (_: ActivityNotFoundException) {
            allFilesRequest.launch(Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION))
        }
    }

    /** Hands the access now held (none when declined) to the scan and closes. */
    private fun decided() {
        ScanRepository.getOrCreate(this).onPermissionDecision()
        finish()
    }

    companion object {
        private const val EXTRA_MODE = "mode"
        private const val PREFS = "storage_access"
        private const val KEY_INTRO_SHOWN = "intro_shown"

        /** The runtime permissions that give media access on this API level. */
        @JvmStatic
        fun mediaPermissions(): Array<String> = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> arrayOf(
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED,
            )
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> arrayOf(
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_AUDIO,
            )
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
            // Below API 29 recovered files are written straight into Download.
            else -> arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }

        @JvmStatic
        fun intent(context: Context, entry: EntryPoint): Intent =
            Intent(context, StorageAccessActivity::class.java).putExtra(EXTRA_MODE, entry.name)

        @JvmStatic
        fun createIntent(context: Context, mode: StorageAccessMode): Intent =
            Intent(context, StorageAccessActivity::class.java).putExtra(EXTRA_MODE, mode.name)

        /** The screen for files of [mediaType]: with the allowed media already held, the upgrade to all files. */
        @JvmStatic
        fun createIntent(context: Context, mediaType: Int): Intent = createIntent(
            context,
            if (StoragePermissions.getStorageAccess(context) == ScanMode.LIMITED) StorageAccessMode.UPGRADE
            else StorageAccessMode.FEATURE,
        )

        /** Opens the screen when files of [mediaType] are not covered; true when it opened. */
        @JvmStatic
        fun requestIfMissing(context: Context, mediaType: Int): Boolean {
            if (StoragePermissions.hasAccessForMediaType(context, mediaType)) return false
            context.startActivity(createIntent(context, mediaType))
            return true
        }

        @JvmStatic
        fun wasIntroShown(context: Context): Boolean =
            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_INTRO_SHOWN, false)

        @JvmStatic
        fun markIntroShown(context: Context) {
            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY_INTRO_SHOWN, true).apply()
        }
    }
}
