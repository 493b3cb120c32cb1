/*
 * Shows the saved history records as a list of files, filtered by type chips, and lets the user
 * select rows to share, delete, move or rename the files behind them. The history DAO's LiveData
 * fills `all`, and each emission or chip change calls render. render builds file entries off the
 * main thread, purges records that yield no entry, and submits rows to the adapter. Selection
 * mode, entered by long-press or the top bar action, shows checkboxes, hides the activity tabs and
 * reveals the action bar, whose buttons follow the selected count. The binding is nulled in
 * onDestroyView, so async completions check it before touching views.
 */
package com.calbedor.filerecovery.datarecovery.ui.history

import android.media.MediaScannerConnection
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.calbedor.filerecovery.datarecovery.App
import com.calbedor.filerecovery.datarecovery.R
import com.calbedor.filerecovery.datarecovery.data.entity.History
import com.calbedor.filerecovery.datarecovery.data.room.AppDatabase
import com.calbedor.filerecovery.datarecovery.databinding.FragmentHistoryBinding
import com.calbedor.filerecovery.datarecovery.ui.BaseActivity
import com.calbedor.filerecovery.datarecovery.ui.MainActivity
import com.calbedor.filerecovery.datarecovery.ui.common.AdSlotLoader
import com.calbedor.filerecovery.datarecovery.ui.common.ChipGroupBinder
import com.calbedor.filerecovery.datarecovery.ui.common.ConfirmSheet
import com.calbedor.filerecovery.datarecovery.ui.common.FileEntry
import com.calbedor.filerecovery.datarecovery.ui.common.FileListAdapter
import com.calbedor.filerecovery.datarecovery.ui.common.FileThumbnails
import com.calbedor.filerecovery.datarecovery.ui.share.ShareDestinationsSheet
import com.calbedor.filerecovery.datarecovery.viewmodel.HomeViewModel
import ads.AdPlacement
import di.ServiceLocator
import ui.dialog.MoveFileDialog
import ui.dialog.RenameDialog
import tasks.MoveFilesTask
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HistoryFragment : Fragment(), FileListAdapter.SelectionListener {
    private var binding: FragmentHistoryBinding? = null
    /**
     * Throws once the view is destroyed, so code reached from coroutines or dialog callbacks
     * checks `binding` first.
     */
    private val viewBinding get() = binding!!
    private lateinit var adapter: FileListAdapter
    /**
     * Built on first use so that requireContext runs only after the fragment is attached.
     */
    private val homeViewModel: HomeViewModel by lazy {
        HomeViewModel(ServiceLocator.provide(requireContext()))
    }
    /**
     * Latest unfiltered list from the DAO, kept so a chip change can re-filter without a new
     * query.
     */
    private var all: List<History> = emptyList()
    /**
     * Either FILTER_ALL or one of the chip ids, which render compares directly with History.type.
     */
    private var filter = FILTER_ALL
    private var renderJob: Job? = null
    private var selecting = false
    /**
     * Makes the native ad load once per view; it is reset in onDestroyView so a recreated view
     * loads into its new container.
     */
    private var adRequested = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentHistoryBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onDestroyView() {
        adRequested = false
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Checkboxes stay hidden until selection mode turns them on.
        adapter = FileListAdapter(FileListAdapter.ViewType.FILE_ROWS, this)
            .apply { setShowChecks(false) }
        viewBinding.list.layoutManager = LinearLayoutManager(requireContext())
        viewBinding.list.adapter = adapter
        // Each chip id is the History.type value it keeps, e.g. picking the video chip sets filter
        // to 2 and render keeps only type 2.
        ChipGroupBinder.setupChips(
            viewBinding.chips,
            listOf(
                FILTER_ALL to getString(R.string.common_all),
                1 to getString(R.string.filter_photo),
                2 to getString(R.string.filter_video),
                3 to getString(R.string.filter_audio),
                5 to getString(R.string.filter_document),
                6 to getString(R.string.filter_encrypt)
            ),
            FILTER_ALL
        ) { selected ->
            filter = selected
            render()
        }
        viewBinding.topBar.setOnActionClickListener { setSelecting(!selecting) }
        viewBinding.actionShare.setOnClickListener {
            val files = adapter.selectedEntries().map { it.file }
            if (files.isNotEmpty()) {
                ShareDestinationsSheet.show(childFragmentManager, files, null)
            }
        }
        viewBinding.actionDelete.setOnClickListener { confirmDelete() }
        viewBinding.actionMove.setOnClickListener { move() }
        viewBinding.actionRename.setOnClickListener { rename() }
        // ConfirmSheet posts its answer under KEY_DELETE; the listener is tied to the view
        // lifecycle, and only a true "confirmed" starts the delete.
        childFragmentManager.setFragmentResultListener(KEY_DELETE, viewLifecycleOwner) { _, result ->
            if (result.getBoolean("confirmed")) {
                delete()
            }
        }

        // Each emission replaces `all` and re-renders with the current filter.
        AppDatabase.getInstance(requireContext()).historyDao().observeAll()
            .observe(viewLifecycleOwner) { list ->
                all = list
                render()
            }
    }

    override fun onItemClick(entry: FileEntry) {
        FileThumbnails.openFile(requireActivity(), entry.file, entry.category)
    }

    /**
     * Returning true consumes the long-press, so it toggles the row instead of also counting as a
     * click.
     */
    override fun onItemLongClick(entry: FileEntry): Boolean {
        if (!selecting) {
            setSelecting(true)
        }
        adapter.toggle(entry)
        return true
    }

    /**
     * The adapter can report changes after the view is gone or outside selection mode; both cases
     * are skipped.
     */
    override fun onSelectionChanged(selected: Set<String>) {
        if (binding != null && selecting) {
            updateActions()
        }
    }

    /**
     * Hiding the fragment ends selection mode, so the tabs come back and the selection is cleared.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden && selecting) {
            setSelecting(false)
        }
    }

    private fun render() {
        val endEpoch = all
            .filter { filter == FILTER_ALL || it.type == filter }
        // A newer pass replaces one still running, so an older filter's rows never land last.
        renderJob?.cancel()
        renderJob = viewLifecycleOwner.lifecycleScope.launch {
            // Conversion and purging run on the IO dispatcher; the pair returned keeps the purged
            // records so the empty state can take them into account.
            val rowsFromHistory = withContext(Dispatchers.IO) {
                val result = mutableListOf<FileEntry>()
                val emptyList = mutableListOf<History>()
                endEpoch.forEach { history ->
                    val entry = FileEntry.fromHistory(history)
                    if (entry != null) {
                        result += entry
                    } else {
                        emptyList += history
                    }
                }
                // Histories that no longer resolve to a file entry are purged from the database
                if (emptyList.isNotEmpty()) {
                    val historyDao = AppDatabase.getInstance(requireContext()).historyDao()
                    val ids = emptyList.map { it.id }
                    historyDao.deleteHistoriesByIds(ids)
                }
                result to emptyList
            }
            val rows = rowsFromHistory.first
            // The view may have been destroyed during the IO work, so nothing is touched then.
            if (binding == null) return@launch
            adapter.submitList(FileListAdapter.buildItems(requireContext(), rows))
            // The empty view shows only when a pass finds no rows and purged nothing; a pass that
            // removed stale records leaves it hidden.
            viewBinding.empty.visibility = if (rows.isEmpty() && rowsFromHistory.second.isEmpty()) View.VISIBLE else View.GONE
            // With no rows the top bar is hidden, so a filter that matches nothing also hides the
            // select action.
            viewBinding.topBar.root.visibility = if (rows.isEmpty()) View.GONE else View.VISIBLE
            renderAd(rows.isNotEmpty())
        }
    }

    /**
     * The ad area shows only when there are rows and App.isVipMember2() is false. adRequested is
     * set before the request, so later renders of the same view never request again. A host that
     * is not a BaseActivity gets no ad.
     */
    private fun renderAd(hasHistory: Boolean) {
        val binding = binding ?: return
        binding.historyAdArea.visibility =
            if (hasHistory && !App.isVipMember2()) View.VISIBLE else View.GONE
        if (binding.historyAdArea.visibility != View.VISIBLE || adRequested) return
        val activity = activity as? BaseActivity ?: return
        adRequested = true
        AdSlotLoader.showNative(
            activity,
            binding.historyAd.root,
            binding.historyAd.adViewContainer,
            AdPlacement.HISTORY,
            false
        )
    }

    /**
     * Entering redraws every row so checkboxes appear; leaving clears the selection. The activity
     * tabs are hidden for as long as selection mode lasts.
     */
    private fun setSelecting(enabled: Boolean) {
        selecting = enabled
        adapter.setShowChecks(enabled)
        if (!enabled) {
            adapter.clearSelection()
        } else {
            adapter.notifyItemRangeChanged(0, adapter.itemCount)
        }
        viewBinding.topBar.setActionText(getString(if (enabled) R.string.common_cancel else R.string.history_select))
        viewBinding.actions.visibility = if (enabled) View.VISIBLE else View.GONE
        (activity as? MainActivity)?.setTabsVisible(!enabled)
        updateActions()
    }

    /**
     * For example, two selected items enable share, move and delete, while rename is dimmed to 0.4
     * because it needs exactly one.
     */
    private fun updateActions() {
        val count = adapter.selectedPaths().size
        viewBinding.topBar.setTitle(
            if (selecting && count > 0) {
                getString(R.string.common_items, count)
            } else {
                getString(R.string.term_history)
            }
        )
        listOf(viewBinding.actionShare, viewBinding.actionMove, viewBinding.actionDelete)
            .forEach {
                it.isEnabled = count > 0
                it.alpha = if (count > 0) 1f else 0.4f
            }
        viewBinding.actionRename.isEnabled = count == 1
        viewBinding.actionRename.alpha = if (count == 1) 1f else 0.4f
    }

    /**
     * An empty selection opens nothing; otherwise the plural title receives the count both as
     * quantity and as format argument.
     */
    private fun confirmDelete() {
        val count = adapter.selectedPaths().size
        if (count == 0) {
            return
        }
        ConfirmSheet.showConfirm(
            childFragmentManager,
            KEY_DELETE,
            resources.getQuantityString(R.plurals.confirm_delete_title, count, count),
            getString(R.string.recycle_bin_delete_body),
            null,
            getString(R.string.common_delete)
        )
    }

    private fun delete() {
        // The paths are copied first so later selection changes cannot alter the batch being
        // deleted.
        val paths = adapter.selectedPaths().toList()
        val appContext = requireContext().applicationContext
        viewLifecycleOwner.lifecycleScope.launch {
            val deletedCount = withContext(Dispatchers.IO) {
                val deleted = paths.filter { path ->
                    val file = File(path)
                    // A path counts as deleted if the file is already gone or delete() succeeds;
                    // only those lose their history record. For example, with one missing, one
                    // removed and one failing, deletedCount is 2.
                    !file.exists() || file.delete()
                }.onEach { path ->
                    homeViewModel.deleteHistoryByPath(path)
                }
                if (deleted.isNotEmpty()) {
                    // Scanning the removed paths lets the media store drop its entries for them.
                    MediaScannerConnection.scanFile(appContext, deleted.toTypedArray(), null, null)
                }
                deleted.size
            }
            // The toast is shown even when the count is 0.
            Toast.makeText(appContext, getString(R.string.file_deleted, deletedCount), Toast.LENGTH_SHORT).show()
            if (binding != null) {
                setSelecting(false)
            }
        }
    }

    private fun move() {
        // An empty selection opens no dialog.
        val paths = ArrayList(adapter.selectedPaths())
        if (paths.isEmpty()) {
            return
        }
        // On confirmation the files move to App.getSdkHelper().savedPath; the completion callback
        // leaves selection mode only if the view still exists.
        MoveFileDialog(requireActivity()) {
            val appContext = requireContext().applicationContext
            MoveFilesTask(
                appContext,
                homeViewModel,
                paths,
                App.getSdkHelper().savedPath
            ) {
                Toast.makeText(appContext, R.string.moved, Toast.LENGTH_SHORT).show()
                if (binding != null) {
                    setSelecting(false)
                }
            }.execute()
        }.show()
    }

    private fun rename() {
        // Only the first selected path is used; the rename button is enabled only when exactly one
        // is selected.
        val selectedPath = adapter.selectedPaths().firstOrNull() ?: return
        RenameDialog(requireActivity(), selectedPath) { parent, oldName, newName ->
            val oldFile = File(parent, oldName)
            val newFile = File(parent, newName)
            // The return value of renameTo decides between success and the failure toast.
            if (oldFile.exists() && oldFile.renameTo(newFile)) {
                viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                    // The record is found by its old path and gets the new path and the current
                    // time. Both paths are scanned so the media store drops the old one and
                    // indexes the new one.
                    val updated = homeViewModel.getHistoryByPath(oldFile.path)
                    if (updated != null) {
                        updated.path = newFile.path
                        updated.date = System.currentTimeMillis()
                        homeViewModel.updateHistoryNoAsync(updated)
                    }
                    MediaScannerConnection.scanFile(
                        requireContext().applicationContext,
                        arrayOf(oldFile.path, newFile.path),
                        null,
                        null
                    )
                }
                // Selection mode ends at once, without waiting for the database update.
                setSelecting(false)
            } else {
                Toast.makeText(requireContext(), R.string.rename_fail, Toast.LENGTH_SHORT).show()
            }
        }.show()
    }

    companion object {
        /**
         * A value outside the chip type ids, matching every record in render.
         */
        private const val FILTER_ALL = -1
        private const val KEY_DELETE = "history_delete"
    }
}
