package com.calbedor.filerecovery.datarecovery.ui.recover

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.switchMap
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.calbedor.filerecovery.datarecovery.R
import com.calbedor.filerecovery.datarecovery.databinding.ActivityRecoverableFilesBinding
import com.calbedor.filerecovery.datarecovery.scan.ScanProgress
import com.calbedor.filerecovery.datarecovery.scan.ScanQuery
import com.calbedor.filerecovery.datarecovery.scan.ScanRepository
import com.calbedor.filerecovery.datarecovery.scan.StoragePermissions
import com.calbedor.filerecovery.datarecovery.scan.data.ScannedFile
import com.calbedor.filerecovery.datarecovery.ui.BaseActivity
import com.calbedor.filerecovery.datarecovery.ui.common.AdSlotLoader
import com.calbedor.filerecovery.datarecovery.ui.common.ChipGroupBinder
import com.calbedor.filerecovery.datarecovery.ui.common.FileEntry
import com.calbedor.filerecovery.datarecovery.ui.common.FileListAdapter
import com.calbedor.filerecovery.datarecovery.ui.common.FileThumbnails
import com.calbedor.filerecovery.datarecovery.ui.common.FormatUtils
import com.calbedor.filerecovery.datarecovery.ui.common.GridSpacing
import com.calbedor.filerecovery.datarecovery.ui.common.BillingHelper
import com.calbedor.filerecovery.datarecovery.ui.permission.StorageAccessActivity
import com.calbedor.filerecovery.datarecovery.ui.restore.RestoreProgressActivity
import ads.AdPlacement
import premium.FeatureType
import insets.EdgeToEdgeHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * Recoverable files for one [category]. Same layout, chips, filter, rescan and
 * select-for-recovery for every type; only the content differs:
 *
 *  - [FileListAdapter.ViewType.PHOTO_GRID] for photos,
 *  - [FileListAdapter.ViewType.VIDEO_ROWS] for videos,
 *  - [FileListAdapter.ViewType.FILE_ROWS] for every other type.
 *
 * Reads [ScanRepository] only. Create it with [intent]; it reads its own "category" extra.
 *
 * The *Recent* chip surfaces files modified in the last 7 days; pull-to-refresh re-runs a scan.
 */
class RecoverableFilesActivity : BaseActivity(),
    FileListAdapter.OnItemClickListener, AdvancedFilterSheet.OnFilterAppliedListener {

    private lateinit var binding: ActivityRecoverableFilesBinding

    private val repo by lazy { ScanRepository.getOrCreate(this) }

    /** Scan state for this category, driving the progress banner, summary and empty state. */
    private var scan: ScanProgress? = null

    var category: Int = 1
        private set

    private lateinit var adapter: FileListAdapter
    private var chip: Int = CHIP_ALL

    /** Filters beyond the chip row, captured by [AdvancedFilterSheet]. */
    private var advanced = AdvancedFilterSheet.FilterCriteria()

    /** The current query; the result set re-emits whenever it changes. */
    private val query = MutableLiveData<ScanQuery>()

    /** The current filtered rows. */
    private var rows: List<ScannedFile> = emptyList()

    /** The in-flight row-mapping pass; cancelled when a fresher row set arrives. */
    private var mapJob: Job? = null

    override fun handlesInsets(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRecoverableFilesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Edge-to-edge: lift the bottom bar above the gesture/nav bar.
        EdgeToEdgeHelper.applyBottomInset(binding.bottomBar)
        AdSlotLoader.showBanner(this, binding.banner.root, AdPlacement.CHOOSE_NEW)

        // A missing extra defaults to 1, which takes the photo grid path.
        category = intent.getIntExtra(EXTRA_CATEGORY, 1)
        // Restored chip and filter must be in place before ChipGroupBinder.setupChips and the first
        // updateQuery read them.
        savedInstanceState?.let {
            chip = it.getInt(KEY_CHIP, CHIP_ALL)
            advanced = AdvancedFilterSheet.FilterCriteria.fromBundle(it.getBundle(KEY_FILTER))
        }

        // Per-type title.
        binding.topBar.setTitle(titleFor(category))

        // Photos get the grid; videos and every other type get rows.
        val viewStyle = when (category) {
            1 -> FileListAdapter.ViewType.PHOTO_GRID
            2 -> FileListAdapter.ViewType.VIDEO_ROWS
            else -> FileListAdapter.ViewType.FILE_ROWS
        }
        adapter = FileListAdapter(viewStyle, this)
        if (viewStyle == FileListAdapter.ViewType.PHOTO_GRID) {
            val gridLayoutManager = GridLayoutManager(this, 2).apply {
                // The span count given here must equal the layout manager's span count of 2.
                spanSizeLookup = adapter.spanLookup(2)
            }
            binding.list.layoutManager = gridLayoutManager
            binding.list.addItemDecoration(
                GridSpacing(resources.getDimensionPixelSize(R.dimen.grid_spacing))
            )
        } else {
            binding.list.layoutManager = LinearLayoutManager(this)
        }
        binding.list.adapter = adapter
        // No item animations.
        binding.list.itemAnimator = null

        // The ids 0, 1 and 2 must match CHIP_ALL, CHIP_RECENT and CHIP_LARGE, which updateQuery
        // and submit compare against.
        ChipGroupBinder.setupChips(
            binding.chips,
            listOf(
                0 to getString(R.string.chip_all),
                1 to getString(R.string.chip_recent),
                2 to getString(R.string.chip_large)
            ),
            chip
        ) { id ->
            chip = id
            updateQuery()
        }
        binding.btnFilter.setOnClickListener {
            AdvancedFilterSheet.show(supportFragmentManager, category, advanced)
        }
        binding.refresh.setColorSchemeResources(R.color.primary)
        // Pull-to-refresh re-runs a scan; the progress banner reflects it.
        binding.refresh.setOnRefreshListener {
            // The spinner is dismissed at once because the scan banner shows progress instead.
            binding.refresh.isRefreshing = false
            repo.onManualScan()
        }

        binding.btnSelectAll.setOnClickListener {
            val selectedCount = adapter.selectedPaths().size
            val allCount = adapter.allEntries().size
            // With nothing listed, 0 == 0 alone would take the clear branch; the itemCount check
            // sends that case to selectAll.
            val allVisibleAlreadySelected = selectedCount == allCount && adapter.itemCount > 0
            if (allVisibleAlreadySelected) {
                adapter.clearSelection()
            } else {
                adapter.selectAll()
            }
        }
        binding.btnRecover.setOnClickListener { recover() }

        // Result set — re-emits on every query change (chip or advanced filter).
        query.switchMap { repo.observeQuery(it) }.observe(this) { results ->
            rows = results
            submit()
        }

        // Live scan state for the banner, summary and empty state.
        repo.getProgress().observe(this) { p ->
            scan = p
            renderScan()
        }

        // The first query value starts the switchMap; until it is set, the result observer never
        // fires.
        updateQuery()
        // This sets the initial labels and disables Recover before the user selects anything.
        onSelectionChanged(emptySet())
    }

    override fun onItemClick(entry: FileEntry) = FileThumbnails.openFile(this, entry.file, entry.category)

    override fun onSelectionChanged(selected: Set<String>) {
        val n = selected.size
        binding.tvSelected.text = getString(R.string.selected_count, n)
        val all = adapter.allEntries()
        // The n > 0 check keeps an empty list from showing "Deselect all".
        val allSelected = n > 0 && n == all.size
        binding.btnSelectAll.setText(
            if (allSelected) R.string.action_deselect_all else R.string.action_select_all
        )
        binding.btnRecover.isEnabled = n > 0
        // Label carries the live count.
        binding.btnRecover.text = if (n > 0) getString(recoverLabel(), n) else getString(R.string.recover_files)
    }

    override fun onFilterApplied(criteria: AdvancedFilterSheet.FilterCriteria) {
        advanced = criteria
        updateQuery()
    }

    /** Rebuilds the query from the category, active chip and advanced filters, and submits it. */
    private fun updateQuery() {
        val builder = ScanQuery.builder().category(category)
        when (chip) {
            // "Recent" = modified within the last 7 days.
            CHIP_RECENT -> builder.modifiedBetween(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(7), 0)
            CHIP_LARGE -> builder.sortBy(ScanQuery.SortOrder.SIZE_DESC)
        }
        advanced.applyTo(builder)
        query.setValue(builder.build())
    }

    /** Maps [rows] to list entries off the main thread, then submits them and refreshes summary and empty state. */
    private fun submit() {
        // A newer row set supersedes any mapping still running, so a stale pass can never
        // overwrite a fresher list.
        mapJob?.cancel()
        // These are read once here so the background pass works on a consistent view even if rows
        // or the chip change while it runs.
        val records = rows
        val bySize = chip == CHIP_LARGE
        mapJob = lifecycleScope.launch {
            val entries = withContext(Dispatchers.Default) {
                val mapped = records.map { FileEntry.fromScan(it) }
                // The Large chip orders rows by size, so date headers would split the list
                // arbitrarily; those rows are shown without headers.
                if (bySize) {
                    FileListAdapter.toRows(mapped)
                } else {
                    FileListAdapter.withDateHeaders(this@RecoverableFilesActivity, mapped)
                }
            }
            // This runs back on the main thread and is skipped if the job was cancelled, so only
            // the newest result reaches the adapter.
            adapter.submitList(entries)
            renderSummary()
            renderEmpty()
        }
    }

    /** Scan-progress banner, then summary and empty state, all from the shared scan state. */
    private fun renderScan() {
        val p = scan
        val running = p?.isRunning == true
        binding.scanBanner.visibility = if (running) View.VISIBLE else View.GONE
        if (running) {
            binding.tvScanBanner.text =
                getString(R.string.scanning_found, FormatUtils.formatCount(rows.size), typeWord())
            // A negative percent means progress is unknown, so the bar switches to indeterminate.
            if (p!!.percent < 0) {
                binding.scanProgress.isIndeterminate = true
            } else {
                binding.scanProgress.isIndeterminate = false
                binding.scanProgress.setProgressCompat(p.percent, true)
            }
        }
        // Summary and empty state also depend on whether a scan is running, so they are redrawn on
        // every progress change.
        renderSummary()
        renderEmpty()
    }

    /** Top summary line; while scanning it also refreshes the banner count. */
    private fun renderSummary() {
        val running = scan?.isRunning == true
        binding.tvSummary.text = if (running) {
            getString(R.string.scanning_hint, typeWord())
        } else {
            getString(R.string.recoverable_files_summary, FormatUtils.formatCount(rows.size), typeWord())
        }
        // submit calls only renderSummary, so the banner count is refreshed here as new rows
        // arrive during a scan.
        if (running) binding.tvScanBanner.text =
            getString(R.string.scanning_found, FormatUtils.formatCount(rows.size), typeWord())
    }

    /**
     * Empty state. While a scan is running → progress view; if permission is missing →
     * the permission nudge; otherwise → the "nothing found" message. The list and bottom
     * action bar stay hidden in every empty case.
     */
    private fun renderEmpty() {
        val empty = rows.isEmpty()
        val running = scan?.isRunning == true
        // Access is checked on each render rather than cached, so a grant is picked up the next
        // time rows or progress change.
        val hasAccess = StoragePermissions.hasAccessForMediaType(this, category)

        binding.empty.root.visibility = if (empty) View.VISIBLE else View.GONE
        binding.refresh.visibility = if (empty) View.GONE else View.VISIBLE
        binding.bottomBar.visibility = if (empty) View.GONE else View.VISIBLE
        // Once there are rows, the empty view is hidden and its contents are left untouched.
        if (!empty) return

        // The primary "grant access" action only makes sense when we have no access and aren't scanning.
        binding.empty.emptyProgress.visibility = if (running) View.VISIBLE else View.GONE
        binding.empty.emptyAction.visibility = if (running || hasAccess) View.GONE else View.VISIBLE

        // A running scan takes precedence over missing access, so the grant prompt never appears
        // mid-scan.
        when {
            running -> {
                binding.empty.emptyTitle.text = getString(R.string.deep_scan_running, typeWord())
                binding.empty.emptyBody.text = getString(R.string.deep_scan_running_body)
                binding.empty.emptyIcon.setImageResource(R.drawable.ic_search)
            }
            !hasAccess -> {
                binding.empty.emptyTitle.text = getString(R.string.grant_access_title)
                binding.empty.emptyBody.text = getString(R.string.grant_access_body)
                binding.empty.emptyIcon.setImageResource(R.drawable.ic_shield)
                binding.empty.emptyAction.setText(R.string.grant_access_cta)
                binding.empty.emptyAction.setOnClickListener {
                    StorageAccessActivity.requestIfMissing(this, category)
                }
            }
            else -> {
                binding.empty.emptyTitle.text = getString(R.string.empty_no_deleted_title, typeWord())
                binding.empty.emptyBody.text = getString(R.string.empty_no_deleted_body)
                binding.empty.emptyIcon.setImageResource(R.drawable.ic_search)
            }
        }
    }

    /** Per-type label for the recover button; takes the selected count. */
    @StringRes
    private fun recoverLabel(): Int = when (category) {
        1 -> R.string.recover_photos_count
        2 -> R.string.recover_videos_count
        else -> R.string.recover_files_count
    }

    /** Per-type word used in the summary, banner and empty-state copy. */
    private fun typeWord(): String = getString(
        when (category) {
            1 -> R.string.type_photos
            2 -> R.string.type_videos
            3 -> R.string.type_audio
            5 -> R.string.type_documents
            else -> R.string.type_files
        }
    )

    /**
     * Passes the premium gate, then builds the restore intent for the selected files on a
     * background thread and opens the restore screen. Shows a toast if building it fails.
     */
    private fun recover() {
        // The selection is taken at tap time; the gate callback below uses this list even if the
        // selection changes before it runs.
        val sel = adapter.selectedEntries()
        if (sel.isEmpty()) return
        BillingHelper.runPremiumAction(this, iapFor(category), true) { premium ->
            lifecycleScope.launch {
                val intent = try {
                    // Building the restore intent touches storage, so it runs on the IO
                    // dispatcher.
                    withContext(Dispatchers.IO) {
                        RestoreProgressActivity.intent(
                            this@RecoverableFilesActivity, sel.map { it.path }, category, premium
                        )
                    }
                } catch (e: IOException) {
                    // On failure, the selection is kept so the user can retry after freeing space.
                    Toast.makeText(this@RecoverableFilesActivity, R.string.error_not_enough_storage, Toast.LENGTH_LONG).show()
                    return@launch
                }
                startActivity(intent)
                // The selection is cleared only after the restore screen has been started.
                adapter.clearSelection()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The chip and filter saved here are read back in onCreate.
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_CHIP, chip)
        outState.putBundle(KEY_FILTER, advanced.toBundle())
    }

    companion object {
        private const val EXTRA_CATEGORY = "category"
        private const val KEY_CHIP = "chip"
        private const val KEY_FILTER = "filter"
        private const val CHIP_ALL = 0
        private const val CHIP_RECENT = 1
        private const val CHIP_LARGE = 2

        /** Builds the launch intent for recoverable files of [category]. */
        @JvmStatic
        fun intent(context: Context, category: Int): Intent =
            Intent(context, RecoverableFilesActivity::class.java).putExtra(EXTRA_CATEGORY, category)

        /**
         * Categories 1, 2, 3 and 5 get their own title; every other value falls back to the
         * generic title. typeWord, recoverLabel, iapFor and the view-style choice in onCreate key
         * on the same numbers and should stay in sync.
         */
        @StringRes
        @JvmStatic
        fun titleFor(category: Int): Int = when (category) {
            1 -> R.string.recoverable_photos
            2 -> R.string.recoverable_videos
            3 -> R.string.recoverable_audio
            5 -> R.string.category_documents
            else -> R.string.recoverable_files
        }

        /** The paywalled feature a tap on "Recover" represents for [category]. */
        @JvmStatic
        fun iapFor(category: Int): FeatureType = when (category) {
            1 -> FeatureType.RECOVERY_PHOTO
            2 -> FeatureType.RECOVERY_VIDEO
            3 -> FeatureType.RECOVERY_AUDIO
            5 -> FeatureType.RECOVERY_DOCUMENT
            else -> FeatureType.RECOVERY_ZIP
        }
    }
}
