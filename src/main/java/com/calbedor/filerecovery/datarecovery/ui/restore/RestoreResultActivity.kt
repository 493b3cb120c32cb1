/*
 * Shows the outcome of a recovery run and lets the user act on the recovered files. The launching
 * Intent carries only a payload id, and onCreate loads the path lists from PayloadStore on the IO
 * dispatcher. Only after that load does configureResults build the adapter and wire the buttons.
 * Saving to the gallery writes a fresh payload and updates payloadId and savedToGallery, which
 * onSaveInstanceState keeps so a recreated screen reloads the updated list.
 */
package com.calbedor.filerecovery.datarecovery.ui.restore

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.DocumentsContract
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.calbedor.filerecovery.datarecovery.R
import com.calbedor.filerecovery.datarecovery.databinding.ActivityRestoreResultBinding
import com.calbedor.filerecovery.datarecovery.scan.MediaFileClassifier
import com.calbedor.filerecovery.datarecovery.ui.BaseActivity
import com.calbedor.filerecovery.datarecovery.ui.MainActivity
import com.calbedor.filerecovery.datarecovery.ui.common.AdSlotLoader
import com.calbedor.filerecovery.datarecovery.ui.common.AdNavigator
import com.calbedor.filerecovery.datarecovery.ui.common.FileEntry
import com.calbedor.filerecovery.datarecovery.ui.common.FileListAdapter
import com.calbedor.filerecovery.datarecovery.ui.common.GridSpacing
import com.calbedor.filerecovery.datarecovery.ui.common.FileThumbnails
import com.calbedor.filerecovery.datarecovery.ui.share.ShareDestinationsSheet
import ads.AdEvent
import ads.AdPlacement
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import insets.EdgeToEdgeHelper

/** Result screen after a recovery: a summary, a preview grid of the recovered
 *  files and actions to save them to the gallery, open their folder, share
 *  them, go home or review the failures.
 *
 *  Only the payload id and the gallery flag are kept in the saved state; the
 *  path lists live in [PayloadStore]. */
class RestoreResultActivity : BaseActivity(), FileListAdapter.OnItemClickListener {

  private lateinit var binding: ActivityRestoreResultBinding

  /**
   * Replaced by the loaded lists in onCreate, and recovered is replaced again after a gallery save
   * with the new file locations.
   */
  private var recovered: ArrayList<String> = arrayListOf()
  private var failed: ArrayList<String> = arrayListOf()
  private var payloadId: String? = null
  /**
   * Read from the Intent, with 1 as the default. Used as the fallback category when a file's
   * extension is not recognised, and to choose the word in the share label.
   */
  private var category: Int = 1
  private var savedToGallery = false

  private lateinit var adapter: FileListAdapter

  override fun handlesInsets(): Boolean = true

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ActivityRestoreResultBinding.inflate(layoutInflater)
    setContentView(binding.root)
    EdgeToEdgeHelper.applyBottomInset(binding.bottomBar)

    // A saved id takes priority over the Intent's, because saveToGallery may have replaced it with
    // a newer payload.
    payloadId = savedInstanceState?.getString(EXTRA_PAYLOAD) ?: intent.getStringExtra(EXTRA_PAYLOAD)
    category = intent.getIntExtra(EXTRA_CATEGORY, 1)
    savedToGallery = savedInstanceState?.getBoolean(KEY_GALLERY) ?: false

    lifecycleScope.launch {
      // The stored payload can hold many paths, so it is read off the main thread.
      val payload = withContext(Dispatchers.IO) {
        payloadId?.let { PayloadStore.create(this@RestoreResultActivity).loadPayloadOrNull(it) }
      }
      // An id whose payload cannot be loaded ends the screen. With no id at all, the lists come
      // from the plain Intent extras or stay empty.
      if (payloadId != null && payload == null) {
        Toast.makeText(this@RestoreResultActivity, R.string.fr_recover_error, Toast.LENGTH_LONG).show()
        finish(); return@launch
      }
      recovered = payload?.paths?.let(::ArrayList)
        ?: intent.getStringArrayListExtra(EXTRA_RECOVERED) ?: arrayListOf()
      failed = payload?.failed?.let(::ArrayList)
        ?: intent.getStringArrayListExtra(EXTRA_FAILED) ?: arrayListOf()
      // Runs only after the lists are set. The adapter and every click handler read them, and
      // adapter is lateinit until this call.
      configureResults()
    }
  }

  private fun configureResults() {
    binding.tvSummary.text = getString(R.string.fr_done_summary, recovered.size, failed.size)
    adapter = FileListAdapter(FileListAdapter.ViewType.PHOTO_GRID, this).also { it.setSelectionEnabled(false) }
    // The grid has two columns, so the four-item preview from loadGrid fills two rows.
    binding.grid.layoutManager = GridLayoutManager(this, 2)
    binding.grid.addItemDecoration(GridSpacing(resources.getDimensionPixelSize(R.dimen.grid_spacing_card)))
    binding.grid.adapter = adapter

    binding.btnSeeAll.setOnClickListener {
      // Tab 2 is the same tab that goHome uses when a save fails or no folder viewer opens.
      val intent = MainActivity.intent(this, 2)
      AdNavigator.navigate(this, AdEvent.ResultToHome, intent,
        this.intent.getBooleanExtra("show_interstitial", false))
    }
    binding.btnGallery.setOnClickListener { saveToGallery() }
    binding.btnOpenFolder.setOnClickListener {
      // After a gallery save the files are no longer where openFolder looks, so the button
      // switches to opening the gallery instead.
      if (savedToGallery) openGallery() else openFolder()
    }
    binding.btnShare.setOnClickListener {
      // Paths whose file has since disappeared are left out, so the count in the share label
      // matches what is actually shared.
      val files = recovered.map(::File).filter { it.exists() }
      ShareDestinationsSheet.show(supportFragmentManager, files, getString(R.string.fr_share_n_files, files.size, typeWord()))
    }
    binding.tvFailed.isVisible = failed.isNotEmpty()
    binding.tvFailed.text = getString(R.string.fr_done_failed, failed.size)
    binding.tvFailed.setOnClickListener { showFailures() }
    // Back is intercepted so AdNavigator can show an ad before the screen finishes, depending on
    // the same "show_interstitial" extra as the home button.
    onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
      override fun handleOnBackPressed() {
        val showInt = this@RestoreResultActivity.intent.getBooleanExtra("show_interstitial", false)
        AdNavigator.showAdThen(this@RestoreResultActivity, AdEvent.ResultToBack, showInt) { finish() }
      }
    })

    // renderGallery relies on savedToGallery, which was already restored from the saved state in
    // onCreate.
    renderGallery()
    loadGrid()
    AdSlotLoader.showNative(this, binding.resultAd.root, binding.resultAd.adViewContainer,
      AdPlacement.RESULT_NEW)
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    outState.putString(EXTRA_PAYLOAD, payloadId)
    outState.putBoolean(KEY_GALLERY, savedToGallery)
  }

  override fun onItemClick(entry: FileEntry) {
    FileThumbnails.openFile(this, entry.file, entry.category)
  }

  /** The results grid shows a small preview of the first four recovered files. */
  private fun loadGrid() {
    lifecycleScope.launch {
      // File checks and reads of length and modification time run off the main thread.
      val items = withContext(Dispatchers.IO) {
        // Only the first four paths are examined, and missing files are dropped rather than
        // replaced. If the second of four paths is gone, the grid shows three items.
        recovered.take(4).mapNotNull { path ->
          val file = File(path)
          if (!file.exists()) return@mapNotNull null
          val name = file.name
          val detectedCat = MediaFileClassifier.categoryOf(file.extension.lowercase())
          // An extension the classifier does not know falls back to the screen's category.
          val cat = detectedCat ?: category
          FileEntry(path, name, cat, file.length(), file.lastModified())
        }
      }
      adapter.submitList(FileListAdapter.toRows(items))
    }
  }

  private fun typeWord(): String = getString(
    when (category) {
      // Any category other than 1 or 2 uses the generic word "files".
      2 -> R.string.fr_word_videos
      1 -> R.string.fr_word_photos
      else -> R.string.fr_word_files
    }
  )

  /** How many recovered items are media (categories 1 and 2) that can be saved to the gallery. */
  private fun mediaCount(): Int = recovered.count { path ->
    MediaFileClassifier.categoryOf(
      File(path).extension.lowercase()
    )?.let { it == 1 || it == 2 } == true
  }

  private fun renderGallery() {
    // For example, if the classifier returns 1 for one path and null for the other, mediaCount is
    // 1 and the save button is shown until a save succeeds.
    val canSave = mediaCount() > 0
    binding.btnGallery.isVisible = canSave && !savedToGallery
    binding.tvGallerySaved.isVisible = savedToGallery
    binding.tvLocation.setText(if (savedToGallery) R.string.fr_saved_in_gallery else R.string.fr_saved_in_folder)
    binding.btnOpenFolder.setText(if (savedToGallery) R.string.fr_open_in_gallery else R.string.fr_open_recovered_folder)
  }

  /**
   * Copies the recovered media into the gallery, then stores the list with the
   * new locations as a fresh payload so the state survives recreation.
   */
  private fun saveToGallery() {
    // Disabled so a second tap cannot start another copy while this one runs.
    binding.btnGallery.isEnabled = false
    lifecycleScope.launch {
      val result = try {
        withContext(Dispatchers.IO) {
          val mapping = RecoveryEngine.restoreGalleryFiles(this@RestoreResultActivity, recovered)
          // Each path the engine returned a new location for is swapped for that location. Paths
          // missing from the mapping keep their old value.
          val updatedRecovered = ArrayList(recovered.map { path -> mapping[path] ?: path })
          // The updated lists go into a new payload, so the id written in onSaveInstanceState
          // points at the post-save paths.
          val newPayloadId = PayloadStore.create(this@RestoreResultActivity).savePayload(
            PayloadStore.Payload(updatedRecovered, failed),
          )
          Triple(mapping, updatedRecovered, newPayloadId)
        }
      } catch (e: IOException) {
        Toast.makeText(this@RestoreResultActivity, R.string.fr_recover_error, Toast.LENGTH_LONG).show()
        goHome(2); return@launch
      }
      val success = result.first
      recovered = result.second
      payloadId = result.third
      // An empty mapping leaves the screen in its "saved in folder" state even though the copy
      // finished.
      savedToGallery = success.isNotEmpty()
      binding.btnGallery.isEnabled = true
      binding.tvGallerySaved.text = getString(R.string.fr_done_gallery_saved, success.size)
      renderGallery()
      loadGrid()
    }
  }

  private fun openGallery() {
    try {
      startActivity(
        Intent.makeMainSelectorActivity(
          Intent.ACTION_MAIN,
          Intent.CATEGORY_APP_GALLERY,
        )
      )
    } catch (_: Exception) {
      // If no gallery app handles the selector, the first recovered file is opened directly with
      // the screen's category.
      recovered.firstOrNull()?.let { FileThumbnails.openFile(this, File(it), category) }
    }
  }

  /** Open the recovery output folder in Files, else Downloads, else the home
   *  screen. */
  private fun openFolder() {
    // A storage document URI for a folder under Download on primary external storage, where the
    // recovered files are placed.
    val folder = DocumentsContract.buildDocumentUri(
      "com.android.externalstorage.documents",
      "primary:Download/BQFileRecovery"
    )
    val candidates = listOf(
      Intent(Intent.ACTION_VIEW).setDataAndType(folder, DocumentsContract.Document.MIME_TYPE_DIR),
      Intent("android.intent.action.VIEW_DOWNLOADS"),
    )
    // Candidates are tried in order, and the first one that starts without throwing ends the
    // method.
    for (intent in candidates) {
      try {
        startActivity(intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)); return
      } catch (_: Exception) { /* next */ }
    }
    // Last resort: go back to the home screen.
    goHome(2)
  }

  private fun goHome(tab: Int) {
    startActivity(MainActivity.intent(this, tab))
    finish()
  }

  /**
   * Shows only file names, not full paths, followed by a retry hint.
   */
  private fun showFailures() {
    AlertDialog.Builder(this)
      .setTitle(getString(R.string.fr_done_failed_title, failed.size))
      .setMessage(failed.joinToString("\n") { File(it).name } + "\n\n" + getString(R.string.fr_done_try_again))
      .setPositiveButton(android.R.string.ok, null)
      .show()
  }

  companion object {
    private const val EXTRA_RECOVERED = "recovered"
    private const val EXTRA_FAILED = "failed"
    /**
     * Also used as the saved-state key for the payload id.
     */
    private const val EXTRA_PAYLOAD = "recovery_payload"
    private const val EXTRA_CATEGORY = "category"
    private const val KEY_GALLERY = "gallery"

    @JvmStatic
    fun intent(
      context: Context,
      recovered: List<String>,
      failed: List<String>,
      defaultCategory: Int,
    ): Intent {
      // The lists are written to PayloadStore on the caller's thread, and only the returned id and
      // the category travel in the Intent.
      return Intent(context, RestoreResultActivity::class.java)
        .putExtra(EXTRA_PAYLOAD, PayloadStore.create(context).savePayload(PayloadStore.Payload(recovered, failed)))
        .putExtra(EXTRA_CATEGORY, defaultCategory)
    }
  }
}
