/*
 * Each mode observes a ScanRepository query. The screenshot and large-file modes keep the returned
 * rows, while the duplicate mode starts a DuplicateFileFinder search on every change. render turns
 * the candidates into FileListAdapter items, and the adapter reports selection changes back
 * through SelectionListener to the bottom bar. Deleting goes from confirmDelete, which may pass
 * through the ConfirmSheet result, to delete. CleanupHelper's answer then leads either through the
 * system request (deleteRequest) or a direct delete on the IO dispatcher, and both end in
 * finishDelete. The deleting flag and the pending entries are the state these steps share.
 */
package com.calbedor.filerecovery.datarecovery.ui.cleanup

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.calbedor.filerecovery.datarecovery.R
import com.calbedor.filerecovery.datarecovery.databinding.ActivityCleanupBinding
import com.calbedor.filerecovery.datarecovery.scan.DuplicateFileFinder
import com.calbedor.filerecovery.datarecovery.scan.ScanMode
import com.calbedor.filerecovery.datarecovery.scan.ScanQuery
import com.calbedor.filerecovery.datarecovery.scan.ScanRepository
import com.calbedor.filerecovery.datarecovery.scan.StoragePermissions
import com.calbedor.filerecovery.datarecovery.scan.data.ScannedFile
import com.calbedor.filerecovery.datarecovery.ui.BaseActivity
import com.calbedor.filerecovery.datarecovery.ui.common.ChipGroupBinder
import com.calbedor.filerecovery.datarecovery.ui.common.ConfirmSheet
import com.calbedor.filerecovery.datarecovery.ui.common.FileEntry
import com.calbedor.filerecovery.datarecovery.ui.common.FileListAdapter
import com.calbedor.filerecovery.datarecovery.ui.common.FileThumbnails
import com.calbedor.filerecovery.datarecovery.ui.common.FormatUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Clean-up of one kind of files from the scan cache ([CleanupMode]): screenshots (the scan's path
 * rule), duplicate photos (groups found by [DuplicateFileFinder], every copy but the oldest
 * selected) or large files (at least [LARGE_MIN_SIZE], biggest first). The selected files are
 * deleted directly with all-files access, otherwise through the system's delete request; then
 * [CleanupDoneActivity] shows how many went and the space freed.
 */
class CleanupActivity : BaseActivity(), FileListAdapter.SelectionListener {

    /**
     * The mode travels as a Serializable extra set by createIntent.
     */
    enum class CleanupMode { SCREENSHOTS, DUPLICATES, LARGE_FILES }

    /**
     * Set once in onCreate from the intent; the activity finishes when the extra is missing or of
     * another type.
     */
    lateinit var mode: CleanupMode
        private set

    /** Candidate rows of the screenshot and large-file modes. */
    var rows: List<ScannedFile> = emptyList()
        private set

    /** Duplicate groups, each ordered oldest first. */
    var groups: List<List<ScannedFile>> = emptyList()
        private set

    /** Sort chip: 0 newest first, 1 biggest first. */
    var chip = 0
        private set

    /** True while the duplicate search runs. */
    var analysing = false
        private set

    private lateinit var binding: ActivityCleanupBinding
    private lateinit var adapter: FileListAdapter
    private var searchJob: Job? = null
    private var finder: DuplicateFileFinder? = null
    private var deleting = false
    /** Entries waiting for the system's delete request. */
    private var pending: List<FileEntry> = emptyList()

    /**
     * Registered as a field initializer because registerForActivityResult must run before the
     * activity is started. pending is cleared before it is used, so a later result cannot reuse
     * old entries. A cancel, or a result with nothing pending, only re-enables the delete button.
     */
    private val deleteRequest = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult(),
    ) { result ->
        val entries = pending
        pending = emptyList()
        if (result.resultCode == Activity.RESULT_OK && entries.isNotEmpty()) {
            finishDelete(CleanupHelper.removeEntries(this, entries), entries)
        } else {
            deleting = false
            renderBottom()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCleanupBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // When the extra is missing, the activity finishes and returns before any observer or
        // listener is set up.
        mode = intent.getSerializableExtra(EXTRA_MODE) as? CleanupMode ?: run { finish(); return }
        // A saved chip wins after recreation. Otherwise the large-file mode starts at 1 (biggest
        // first) and the other modes start at 0.
        chip = savedInstanceState?.getInt(KEY_CHIP) ?: if (mode == CleanupMode.LARGE_FILES) 1 else 0

        binding.topBar.setTitle(
            when (mode) {
                CleanupMode.SCREENSHOTS -> R.string.clean_screenshots
                CleanupMode.DUPLICATES -> R.string.clean_duplicates
                CleanupMode.LARGE_FILES -> R.string.clean_large
            },
        )
        // Only the duplicate mode shows the notice, and it hides the sort chips instead.
        binding.notice.isVisible = mode == CleanupMode.DUPLICATES
        binding.tvNotice.setText(R.string.cleanup_notice_duplicates)
        binding.chips.isVisible = mode != CleanupMode.DUPLICATES
        // Choosing a chip stores it, so onSaveInstanceState keeps it, and then redraws the list.
        ChipGroupBinder.setupChips(
            binding.chips,
            listOf(0 to getString(R.string.chip_recent), 1 to getString(R.string.chip_large)),
            chip,
        ) { value ->
            chip = value
            render()
        }

        adapter = FileListAdapter(FileListAdapter.ViewType.FILE_ROWS, this)
        binding.list.layoutManager = LinearLayoutManager(this)
        binding.list.adapter = adapter
        // When every listed entry is selected this clears the selection, and otherwise it selects
        // all. With an empty list, 0 equals 0, so it clears.
        binding.btnSelectAll.setOnClickListener {
            if (adapter.selectedPaths().size == adapter.allEntries().size) adapter.clearSelection()
            else adapter.selectAll()
        }
        binding.btnDelete.setOnClickListener { confirmDelete() }
        // Only a result carrying KEY_CONFIRMED as true starts the deletion. Dismissing the sheet
        // leaves the selection as it was.
        supportFragmentManager.setFragmentResultListener(REQ_DELETE, this) { _, result ->
            if (result.getBoolean(ConfirmSheet.KEY_CONFIRMED)) delete()
        }

        // The screenshot mode keeps only the rows flagged isScreenshot. The large-file mode takes
        // the rows as given, because LARGE_QUERY already limits their size and sorts them.
        val repo = ScanRepository.getOrCreate(this)
        when (mode) {
            CleanupMode.SCREENSHOTS -> repo.observeQuery(PHOTO_QUERY).observe(this) { list ->
                rows = list.filter { it.isScreenshot }
                render()
            }
            CleanupMode.LARGE_FILES -> repo.observeQuery(LARGE_QUERY).observe(this) { list ->
                rows = list
                render()
            }
            // The search reads the cache itself; it runs again whenever the photo rows change.
            CleanupMode.DUPLICATES -> repo.observeQuery(PHOTO_QUERY).observe(this) { findDuplicates() }
        }
        // Until the first query result arrives, rows and groups are empty, so this shows the empty
        // state.
        render()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_CHIP, chip)
    }

    private fun findDuplicates() {
        // A search still running for older rows stops; the new one reads the current cache.
        searchJob?.cancel()
        // The job and the finder are both cancelled, so the older search stops at both levels.
        finder?.cancel()
        // Each search gets a fresh finder, so cancelling the previous one cannot stop this one.
        val current = DuplicateFileFinder(this).also { finder = it }
        analysing = true
        // Because analysing is already true, the empty state shows the progress view instead of
        // the empty message.
        showEmpty(true, 0, 0)
        // The search runs on the IO dispatcher, and the results are applied back on the main
        // thread. lifecycleScope cancels the search when the activity is destroyed.
        searchJob = lifecycleScope.launch {
            val found = withContext(Dispatchers.IO) { startScan(current, this@CleanupActivity) }
            analysing = false
            groups = found
            render()
        }
    }

    private fun render() {
        // Skipped while a search runs, so a chip change cannot show the old groups; the search's
        // completion calls render itself.
        if (analysing) return
        val items = buildItems(this)
        // Preselecting waits for the list to be committed, because toggle finds the entry's
        // position by path in the current list. Paths already selected are skipped, since toggle
        // would unselect them. Example: for the group [a (oldest), b, c], b and c get selected and
        // a is left unselected.
        adapter.submitList(items) {
            // Duplicates: every copy but the first (oldest) of each group starts selected.
            if (mode == CleanupMode.DUPLICATES) {
                val selected = adapter.selectedPaths()
                groups.forEach { group ->
                    group.drop(1).filter { it.path !in selected }.forEach { adapter.toggle(FileEntry.fromScan(it)) }
                }
            }
            renderBottom()
        }
        // The summary counts every candidate, not the selection. For example, three duplicate
        // groups of two files give 6 files and their total size.
        val files = if (mode == CleanupMode.DUPLICATES) groups.flatten() else rows
        binding.tvSummary.text = getString(
            R.string.cleanup_summary, files.size, FormatUtils.formatFileSize(files.sumOf { it.size }),
        )
        showEmpty(files.isEmpty(), 0, 0)
    }

    /** Shows the empty state instead of the list: the search's progress while analysing. */
    fun showEmpty(show: Boolean, done: Int, total: Int) {
        binding.empty.root.isVisible = show
        binding.list.isVisible = !show
        binding.bottomBar.isVisible = !show
        if (!show) return
        binding.empty.emptyProgress.isVisible = analysing
        binding.empty.emptyAction.isVisible = false
        if (analysing) {
            binding.empty.emptyTitle.setText(R.string.cleanup_analysing_title)
            binding.empty.emptyBody.text = getString(R.string.cleanup_analysing_body, done, total)
        } else {
            binding.empty.emptyTitle.setText(R.string.cleanup_empty_title)
            binding.empty.emptyBody.setText(R.string.cleanup_empty_body)
        }
    }

    /**
     * The delete button stays disabled while a deletion runs. The select-all label switches to
     * "deselect all" only when a non-empty selection covers every listed entry.
     */
    private fun renderBottom() {
        val selected = adapter.selectedEntries()
        binding.tvSelectedCount.text = getString(R.string.selected_count, selected.size)
        binding.tvSelectedSize.text = FormatUtils.formatFileSize(selected.sumOf { it.size })
        binding.btnDelete.isEnabled = selected.isNotEmpty() && !deleting
        binding.btnSelectAll.setText(
            if (selected.isNotEmpty() && selected.size == adapter.allEntries().size) R.string.common_deselect_all
            else R.string.common_select_all,
        )
    }

    override fun onItemClick(entry: FileEntry) = FileThumbnails.openFile(this, entry.file, entry.category)

    override fun onSelectionChanged(selected: Set<String>) = renderBottom()

    /** With all-files access the app deletes on its own, so it asks first; otherwise the system asks. */
    private fun confirmDelete() {
        val selected = adapter.selectedEntries()
        // Guards against a second deletion while one is running.
        if (selected.isEmpty() || deleting) return
        if (StoragePermissions.getStorageAccess(this) != ScanMode.FULL) {
            delete()
            return
        }
        ConfirmSheet.show(
            supportFragmentManager, REQ_DELETE,
            resources.getQuantityString(R.plurals.cleanup_confirm_title, selected.size, selected.size),
            getString(R.string.cleanup_confirm_body, FormatUtils.formatFileSize(selected.sumOf { it.size })),
            null,
            getString(R.string.common_delete),
        )
    }

    /**
     * deleting is set before the request is built, so the bottom bar disables the button during
     * the whole deletion.
     */
    private fun delete() {
        val entries = adapter.selectedEntries()
        if (entries.isEmpty() || deleting) return
        deleting = true
        renderBottom()
        // Only one of rows and groups is filled for a given mode, so joining them gives the media
        // id of every candidate path.
        val ids = (rows + groups.flatten()).associate { it.path to it.mediaId }
        // An IntentRequest keeps the entries in pending until deleteRequest's callback runs. A
        // NoRequest deletes the files on the IO dispatcher and then finishes the same way.
        when (val r = CleanupHelper.createDeleteRequest(this, entries, ids)) {
            is CleanupHelper.DeleteResult.IntentRequest -> {
                pending = entries
                deleteRequest.launch(r.request)
            }
            is CleanupHelper.DeleteResult.NoRequest -> lifecycleScope.launch {
                val removed = withContext(Dispatchers.IO) { deleteFiles(this@CleanupActivity, entries) }
                finishDelete(removed, entries)
            }
        }
    }

    /**
     * When nothing was removed, a toast appears and the screen stays with the button enabled
     * again. Otherwise freed sums only the entries that were removed. Example: selecting 4, 6 and
     * 2 MB files with the first two removed reports 2 files and 10 MB freed. The screen then
     * finishes, so going back skips it.
     */
    private fun finishDelete(removed: List<String>, entries: List<FileEntry>) {
        deleting = false
        if (removed.isEmpty()) {
            android.widget.Toast.makeText(this, R.string.cleanup_delete_failed, android.widget.Toast.LENGTH_SHORT).show()
            renderBottom()
            return
        }
        val freed = entries.filter { it.path in removed }.sumOf { it.size }
        startActivity(CleanupDoneActivity.intent(this, mode, removed.size, freed))
        finish()
    }

    companion object {
        private const val EXTRA_MODE = "mode"
        private const val KEY_CHIP = "chip"
        private const val REQ_DELETE = "cleanup_delete"

        /** Files from this size on count as large. */
        const val LARGE_MIN_SIZE = 10L shl 20

        /**
         * The screenshot mode and the duplicate mode both use this query.
         */
        private val PHOTO_QUERY = ScanQuery.builder().category(1).build()
        private val LARGE_QUERY = ScanQuery.builder()
            .minSize(LARGE_MIN_SIZE).sortBy(ScanQuery.SortOrder.SIZE_DESC).build()

        @JvmStatic
        fun createIntent(context: Context, mode: CleanupMode): Intent =
            Intent(context, CleanupActivity::class.java).putExtra(EXTRA_MODE, mode)
    }
}
