/*
 * Keeps the scan's photo rows in rows, re-rendering whenever the query result arrives, and updates
 * only the empty state when the scan state changes. render picks the source: All photos goes
 * straight to renderGrid, while Albums first counts folders off the main thread, keeps or resets
 * the chosen folder, builds the chips and then calls renderGrid. renderGrid filters rows, submits
 * them to the adapter, and refreshes the selection card and empty state. Taps reach the adapter
 * through onItemClick, its callback re-renders the selection, and next routes the chosen paths by
 * mode.
 */
package com.calbedor.filerecovery.datarecovery.ui.picker

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import ads.AdPlacement
import com.calbedor.filerecovery.datarecovery.R
import com.calbedor.filerecovery.datarecovery.databinding.ActivityPhotoPickerBinding
import com.calbedor.filerecovery.datarecovery.scan.ScanQuery
import com.calbedor.filerecovery.datarecovery.scan.ScanRepository
import com.calbedor.filerecovery.datarecovery.scan.ScanState
import com.calbedor.filerecovery.datarecovery.scan.StoragePermissions
import com.calbedor.filerecovery.datarecovery.scan.data.ScannedFile
import com.calbedor.filerecovery.datarecovery.ui.BaseActivity
import com.calbedor.filerecovery.datarecovery.ui.common.AdSlotLoader
import com.calbedor.filerecovery.datarecovery.ui.common.ChipGroupBinder
import com.calbedor.filerecovery.datarecovery.ui.common.ClickDebouncer
import com.calbedor.filerecovery.datarecovery.ui.common.FileEntry
import com.calbedor.filerecovery.datarecovery.ui.common.FileListAdapter
import com.calbedor.filerecovery.datarecovery.ui.common.FileThumbnails
import com.calbedor.filerecovery.datarecovery.ui.common.FormatUtils
import com.calbedor.filerecovery.datarecovery.ui.compress.CompressSetupActivity
import com.calbedor.filerecovery.datarecovery.ui.enhance.EnhancePreviewActivity
import com.calbedor.filerecovery.datarecovery.ui.permission.StorageAccessActivity
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Picks photos from the scan cache for a photo tool: one photo for [PhotoPickerMode.ENHANCE]
 * (then [EnhancePreviewActivity]), several for [PhotoPickerMode.COMPRESS] (then
 * [CompressSetupActivity]). All photos are listed newest first under date headers; Albums lists
 * the folders, most photos first, as chips and shows one folder at a time.
 */
class PhotoPickerActivity : BaseActivity(), FileListAdapter.SelectionListener {

    enum class PhotoPickerMode { ENHANCE, COMPRESS }

    /** The device photos, newest first. */
    var rows: List<ScannedFile> = emptyList()
        /**
         * Readable from outside, but written only by the query observer in onCreate.
         */
        private set

    private lateinit var binding: ActivityPhotoPickerBinding
    private lateinit var adapter: FileListAdapter
    private lateinit var mode: PhotoPickerMode
    /**
     * The latest scan state; null until the first emission, which renderEmpty reads as not
     * scanning.
     */
    private var scan: ScanState? = null
    /**
     * Stays false until the first query result, so the empty state is not shown before any data
     * has arrived.
     */
    private var loaded = false
    /** The folder shown in Albums; null shows all photos. */
    private var album: String? = null
    /**
     * True while the Albums tab is shown, false for All photos.
     */
    private var albums = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPhotoPickerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Without a valid mode extra the screen finishes, and return skips the rest of the setup.
        mode = intent.getSerializableExtra(EXTRA_MODE) as? PhotoPickerMode ?: run { finish(); return }
        AdSlotLoader.showBanner(this, binding.banner.root, AdPlacement.CHOOSE_NEW)

        val single = mode == PhotoPickerMode.ENHANCE
        binding.topBar.setTitle(if (single) R.string.picker_title_one else R.string.picker_title_many)
        binding.tvSubtitle.setText(if (single) R.string.picker_subtitle_enhance else R.string.picker_subtitle_compress)

        adapter = FileListAdapter(FileListAdapter.ViewType.PHOTO_GRID, this)
        // The adapter's span lookup is sized against the same 3 columns as the grid.
        binding.grid.layoutManager = GridLayoutManager(this, 3).apply { spanSizeLookup = adapter.spanLookup(3) }
        binding.grid.adapter = adapter

        binding.btnAllPhotos.setOnClickListener { showAlbums(false) }
        binding.btnAlbums.setOnClickListener { showAlbums(true) }
        binding.btnContinue.setOnClickListener { next() }

        val repo = ScanRepository.getOrCreate(this)
        repo.observeQuery(QUERY).observe(this) { list ->
            loaded = true
            // Trash and thumbnail-cache rows are not the user's photos.
            rows = list.filter { it.origin != 2 && it.origin != 3 }
            render()
        }
        // Scan progress only changes which empty state shows, so the grid is not rebuilt here.
        repo.state.observe(this) {
            scan = it
            renderEmpty()
        }
        // The first render runs with loaded false, so the grid stays visible and no empty state
        // shows until data arrives.
        render()
    }

    /**
     * Switching tabs clears the folder, so render picks the first one again when Albums opens.
     */
    private fun showAlbums(show: Boolean) {
        albums = show
        album = null
        render()
    }

    private fun render() {
        binding.tvSource.setText(if (albums) R.string.picker_albums else R.string.picker_all_photos)
        binding.modeChips.isVisible = albums
        if (albums) {
            lifecycleScope.launch {
                // Counting runs on the Default dispatcher; each pair is a folder path and its
                // photo count.
                val counts = withContext(Dispatchers.Default) { GroupCountsCoroutine.groupCounts(this@PhotoPickerActivity) }
                // A folder that is still listed stays chosen; otherwise the first one is used, or
                // null when there are none, which renderGrid shows as an empty list.
                if (album == null || counts.none { it.first == album }) album = counts.firstOrNull()?.first
                // Each chip's id is its index in counts and its label is the folder's last name
                // with the count, e.g. "Camera (12)"; the selected index is -1 when album is null.
                ChipGroupBinder.setupChips(
                    binding.modeChips,
                    counts.mapIndexed { i, (folder, count) -> i to "${File(folder).name} ($count)" },
                    counts.indexOfFirst { it.first == album },
                ) { index ->
                    album = counts[index].first
                    renderGrid()
                }
                renderGrid()
            }
        } else {
            renderGrid()
        }
    }

    private fun renderGrid() {
        val folder = album
        // Three cases: Albums with a folder shows that folder's rows, Albums with no folder shows
        // nothing, and All photos shows every row.
        val shown = if (albums && folder != null) rows.filter { it.parent == folder } else if (albums) emptyList() else rows
        binding.tvSection.text = if (albums && folder != null) File(folder).name else getString(R.string.chip_recent)
        val entries = shown.map { FileEntry.fromScan(it) }
        // Albums shows a flat list, while All photos is grouped under date headers.
        adapter.submitList(if (albums) FileListAdapter.fromEntries(entries) else FileListAdapter.withDateHeaders(entries))
        renderSelection()
        renderEmpty()
    }

    /** The empty state: scanning, no storage access (with the way to grant it) or no photos. */
    private fun renderEmpty() {
        // Emptiness is judged on all rows, not on the shown list, so an empty folder shows an
        // empty grid rather than the empty state.
        val empty = loaded && rows.isEmpty()
        binding.empty.root.isVisible = empty
        binding.grid.isVisible = !empty
        if (!empty) return
        val scanning = scan?.isScanning == true
        val hasAccess = StoragePermissions.hasAccessForMediaType(this, 1)
        binding.empty.emptyProgress.isVisible = scanning
        binding.empty.emptyAction.isVisible = !scanning && !hasAccess
        // Scanning is checked first, so a scan in progress hides the no-access prompt even when
        // access is missing.
        when {
            scanning -> {
                binding.empty.emptyTitle.setText(R.string.fr_vc_empty_scanning_title)
                binding.empty.emptyBody.setText(R.string.picker_empty_scanning)
            }
            !hasAccess -> {
                binding.empty.emptyTitle.setText(R.string.picker_empty_no_access_title)
                binding.empty.emptyBody.setText(R.string.picker_empty_no_access_body)
                binding.empty.emptyAction.setText(R.string.fr_vc_empty_action)
                // Each render sets this listener again, replacing the earlier one rather than
                // adding another.
                binding.empty.emptyAction.setOnClickListener {
                    StorageAccessActivity.requestIfMissing(this, 1)
                }
            }
            else -> {
                binding.empty.emptyTitle.setText(R.string.picker_empty_title)
                binding.empty.emptyBody.setText(R.string.picker_empty_body)
            }
        }
    }

    private fun renderSelection() {
        val selected = adapter.selectedEntries()
        binding.selectedCard.isVisible = selected.isNotEmpty()
        binding.btnContinue.isEnabled = selected.isNotEmpty()
        // With nothing selected, the card is hidden, continue is disabled and nothing more is
        // bound.
        val first = selected.firstOrNull() ?: return
        FileThumbnails.bindThumbnail(binding.selectedThumb, first.file, 1)
        val bytes = FormatUtils.formatFileSize(selected.sumOf { it.size })
        if (selected.size == 1) {
            binding.selectedName.text = first.name
            // listOfNotNull drops a null resolution, leaving the size alone instead of a dangling
            // separator.
            binding.selectedMeta.text = listOfNotNull(
                FormatUtils.formatResolution(first.width, first.height), bytes,
            ).joinToString("  ·  ")
        } else {
            binding.selectedName.text = getString(R.string.selected_count, selected.size)
            binding.selectedMeta.text = bytes
        }
    }

    /** A tap picks the photo: the only one in ENHANCE, one more (or one less) in COMPRESS. */
    override fun onItemClick(entry: FileEntry) {
        // In ENHANCE, tapping a new photo clears the old pick first so only one stays selected,
        // while tapping the picked one again just toggles it off.
        if (mode == PhotoPickerMode.ENHANCE && entry.path !in adapter.selectedPaths()) adapter.clearSelection()
        adapter.toggle(entry)
    }

    /**
     * The adapter reports every selection change here, which keeps the card and continue button in
     * step.
     */
    override fun onSelectionChanged(selected: Set<String>) = renderSelection()

    private fun next() {
        if (ClickDebouncer.isRapidClick()) return
        val paths = adapter.selectedEntries().map { it.path }
        // Guards a tap that arrives after the selection was cleared.
        if (paths.isEmpty()) return
        startActivity(
            when (mode) {
                // ENHANCE allows one selection, so the first path is the only one.
                PhotoPickerMode.ENHANCE -> EnhancePreviewActivity.intent(this, paths.first())
                PhotoPickerMode.COMPRESS -> CompressSetupActivity.intent(this, paths)
            },
        )
    }

    companion object {
        private const val EXTRA_MODE = "mode"
        private val QUERY = ScanQuery.builder().category(1).sortBy(ScanQuery.SortOrder.DATE_DESC).build()

        @JvmStatic
        fun createIntent(context: Context, mode: PhotoPickerMode): Intent =
            Intent(context, PhotoPickerActivity::class.java).putExtra(EXTRA_MODE, mode)
    }
}
