/*
 * Runs a debounced text search over the scan repository and shows the hits, narrowed by a category
 * chip, in a file list where rows can be selected. The selected paths then go to the restore
 * screen through a premium check. Each keystroke restarts a 250 ms timer, and when it fires,
 * search swaps the observed LiveData. Every emission and every chip change goes through render,
 * which reapplies the filter. render also reads the live input text, so the empty-state wording
 * follows what is typed even before a search returns.
 */
package com.calbedor.filerecovery.datarecovery.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.calbedor.filerecovery.datarecovery.R
import com.calbedor.filerecovery.datarecovery.databinding.ActivitySearchFileBinding
import com.calbedor.filerecovery.datarecovery.scan.ScanRepository
import com.calbedor.filerecovery.datarecovery.scan.data.ScannedFile
import com.calbedor.filerecovery.datarecovery.ui.common.BillingHelper
import com.calbedor.filerecovery.datarecovery.ui.common.ChipGroupBinder
import com.calbedor.filerecovery.datarecovery.ui.common.FileEntry
import com.calbedor.filerecovery.datarecovery.ui.common.FileListAdapter
import com.calbedor.filerecovery.datarecovery.ui.common.FileThumbnails
import com.calbedor.filerecovery.datarecovery.ui.common.FormatUtils
import com.calbedor.filerecovery.datarecovery.ui.restore.RestoreProgressActivity
import insets.EdgeToEdgeHelper
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import premium.FeatureType

/**
 * File search: a debounced query over the scanned files, filtered by the
 * category chips. Tapping a row opens it, a long press selects it, and the
 * selection can be recovered from the bottom bar.
 */
class SearchActivity : BaseActivity(), FileListAdapter.SelectionListener {

    private lateinit var binding: ActivitySearchFileBinding
    private lateinit var adapter: FileListAdapter
    /**
     * Last unfiltered rows from the repository; the chip filter is applied only in render, so
     * switching chips needs no new query.
     */
    private var results: List<ScannedFile> = emptyList()
    /**
     * The LiveData currently observed, kept so the next search can detach it and an older query
     * can no longer overwrite results.
     */
    private var source: LiveData<List<ScannedFile>>? = null
    /**
     * Category id chosen from the chips, or ALL to show rows of every category.
     */
    private var filter = ALL
    /**
     * Pending delayed search; replaced on each text change so only the text left after a pause is
     * queried.
     */
    private var debounce: Job? = null

    override fun handlesInsets(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySearchFileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        EdgeToEdgeHelper.applyTopInset(binding.searchBar)
        EdgeToEdgeHelper.applyBottomInset(binding.bottomBar)

        // Check boxes stay hidden, so a row is selected only by a long press.
        adapter = FileListAdapter(FileListAdapter.ViewType.FILE_ROWS, this)
            .also { it.setShowChecks(false) }
        binding.list.layoutManager = LinearLayoutManager(this)
        binding.list.adapter = adapter

        binding.btnBack.setOnClickListener { finish() }
        // Chip ids match ScannedFile.category values, with ALL preselected; picking one re-renders
        // the current results.
        ChipGroupBinder.setupChips(
            binding.chips,
            listOf(
                ALL to getString(R.string.scan_tab_all),
                1 to getString(R.string.home_photo),
                2 to getString(R.string.home_video),
                3 to getString(R.string.home_audio),
                5 to getString(R.string.home_document),
                6 to getString(R.string.home_archive),
            ),
            ALL,
        ) { id ->
            filter = id
            render()
        }

        binding.input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Typing "abc" quickly cancels the jobs for "a" and "ab", so only "abc" is
                // searched, 250 ms after the last change.
                debounce?.cancel()
                debounce = lifecycleScope.launch {
                    delay(250)
                    search(s?.toString().orEmpty())
                }
            }
        })
        // The search key only hides the keyboard and returns true to consume the action, since
        // searching already runs from the text watcher.
        binding.input.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(binding.input.windowToken, 0)
                true
            } else false
        }
        binding.btnRecover.setOnClickListener { recover() }

        binding.input.requestFocus()
        // With no results and no text yet, this first render shows the idle empty state.
        render()
    }

    private fun search(q: String) {
        // Detached first, even for a blank query, so rows from a previous query cannot arrive
        // after the list is cleared.
        source?.removeObservers(this)
        // A blank query clears the list without calling the repository.
        if (q.isBlank()) {
            results = emptyList()
            render()
            return
        }
        source = ScanRepository.getOrCreate(this).searchFiles(q).also { source ->
            source.observe(this) { rows ->
                results = rows
                render()
            }
        }
    }

    private fun render() {
        val shown = results.filter { filter == ALL || it.category == filter }
        adapter.submitList(FileListAdapter.toRows(shown.map(FileEntry::fromScan)))
        // Taken from the current input, which may already differ from the query whose rows are
        // shown.
        val hasQuery = !binding.input.text.isNullOrBlank()
        binding.tvCount.isVisible = hasQuery
        binding.tvCount.text = getString(R.string.search_count, FormatUtils.formatCount(shown.size))
        // The empty view shows whenever the filtered list is empty; its progress and action parts
        // are always hidden on this screen.
        binding.empty.root.isVisible = shown.isEmpty()
        binding.empty.emptyProgress.isGone = true
        binding.empty.emptyAction.isGone = true
        binding.empty.emptyTitle.setText(
            if (hasQuery) R.string.search_empty_title else R.string.search_idle_title,
        )
        binding.empty.emptyBody.setText(
            if (hasQuery) R.string.search_empty_body else R.string.search_idle_body,
        )
    }

    override fun onItemClick(entry: FileEntry) {
        FileThumbnails.openFile(this, entry.file, entry.category)
    }

    override fun onItemLongClick(entry: FileEntry): Boolean {
        adapter.toggle(entry)
        return true
    }

    /**
     * The bottom bar is visible only while at least one row is selected.
     */
    override fun onSelectionChanged(selected: Set<String>) {
        binding.bottomBar.isVisible = selected.isNotEmpty()
        binding.btnRecover.text = getString(R.string.scan_recover_n, selected.size)
    }

    private fun recover() {
        val selected = adapter.selectedEntries()
        if (selected.isEmpty()) return
        val cats = selected.map { it.category }.toSet()
        // Non-null only when every selected row shares one category; for example, photos mixed
        // with videos give null.
        val category = cats.singleOrNull()
        // A null or unlisted category falls back to the photo feature, and ALL is passed on as the
        // category.
        val feature = when (category) {
            1 -> FeatureType.RECOVERY_PHOTO
            2 -> FeatureType.RECOVERY_VIDEO
            3 -> FeatureType.RECOVERY_AUDIO
            5 -> FeatureType.RECOVERY_DOCUMENT
            6 -> FeatureType.RECOVERY_ZIP
            else -> FeatureType.RECOVERY_PHOTO
        }
        // The block receives consume and forwards it to the restore screen with the selected
        // paths.
        BillingHelper.runPremiumAction(this, feature, silent = true) { consume ->
            startActivity(
                RestoreProgressActivity.intent(
                    this,
                    selected.map { it.path },
                    category ?: ALL,
                    consume,
                ),
            )
            // Cleared after launching, so coming back shows no stale selection.
            adapter.clearSelection()
        }
    }

    companion object {
        /**
         * Sentinel -1, which lies outside the category ids offered on the chips.
         */
        private const val ALL = -1
    }
}
