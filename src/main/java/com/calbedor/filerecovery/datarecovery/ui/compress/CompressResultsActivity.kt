/*
 * Shows the outputs of a compression batch in a photo grid and lets the user either replace the
 * source media or save copies. onCreate reads the outputs from the launching Intent, restores
 * earlier results, builds the grid with a native ad slot at position 0, and wires the buttons.
 * savedFiles, freed and replacedCount hold the outcome of a finished action and survive recreation
 * through the saved-state Bundle. A non-null savedFiles switches both buttons to their post-action
 * roles. renderBottom recomputes button labels and enabled states from the current selection and
 * the two busy flags.
 */
package com.calbedor.filerecovery.datarecovery.ui.compress

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import ads.AdPlacement
import ads.AdEvent
import com.calbedor.filerecovery.datarecovery.R
import com.calbedor.filerecovery.datarecovery.databinding.ActivityCompressResultsBinding
import com.calbedor.filerecovery.datarecovery.databinding.ViewNativeSlotBinding
import com.calbedor.filerecovery.datarecovery.ui.BaseActivity
import com.calbedor.filerecovery.datarecovery.ui.MainActivity
import com.calbedor.filerecovery.datarecovery.ui.common.AdSlotLoader
import com.calbedor.filerecovery.datarecovery.ui.common.FileEntry
import com.calbedor.filerecovery.datarecovery.ui.common.FileListAdapter
import com.calbedor.filerecovery.datarecovery.ui.common.FormatUtils
import com.calbedor.filerecovery.datarecovery.ui.common.GridSpacing
import com.calbedor.filerecovery.datarecovery.ui.common.MediaSaver
import com.calbedor.filerecovery.datarecovery.ui.common.ReplaceOriginalsController
import com.calbedor.filerecovery.datarecovery.ui.share.ShareDestinationsSheet
import com.calbedor.filerecovery.datarecovery.ui.videocompress.HeaderAdapter
import insets.applyBottomInset
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Results for a batch of compressed files. Each output is a row with the saving chip ("-2.4 MB");
 * all rows start selected. Two actions:
 *
 *  - **Replace originals** (primary) swaps the outputs in for the source media via
 *    [ReplaceOriginalsController].
 *  - **Save Copies** (secondary) writes the outputs to a "Compressed" folder, originals untouched.
 *
 * Once either action has produced files, the primary button becomes **Share** and opens the share
 * picker, and the secondary one becomes **Done**. The header summarises the total saved.
 */
class CompressResultsActivity : BaseActivity(), FileListAdapter.SelectionListener {

    /**
     * Bundle keys for the action outcome that onSaveInstanceState writes and onCreate restores.
     */
    companion object {
        private const val KEY_SAVED = "saved"
        private const val KEY_FREED = "freed"
        private const val KEY_REPLACED = "replaced"

        /**
         * Packs the outputs into the Intent with CompressResultIntent.putResults; onCreate reads
         * them back with parseResults.
         */
        @JvmStatic
        fun intent(context: Context, outputs: List<CompressEngine.CompressItem>): Intent =
            CompressResultIntent.putResults(
                Intent(context, CompressResultsActivity::class.java),
                outputs,
            )
    }

    private lateinit var binding: ActivityCompressResultsBinding
    private lateinit var adapter: FileListAdapter
    /**
     * Created with the activity itself; it is hooked up through observe in onCreate before any
     * replace can start.
     */
    private val replacer = ReplaceOriginalsController(this)

    private var outputs: List<CompressEngine.CompressItem> = emptyList()
    /** Non-null after either terminal action; the resulting files (replaced originals or saved copies). */
    private var savedFiles: List<File>? = null
    /** Bytes freed by the last replace; null while not yet replaced this screen-life. */
    private var freed: Long? = null
    /**
     * Number of originals actually replaced by the last replace, shown in the header detail; it
     * stays 0 when every item was kept both ways.
     */
    private var replacedCount: Int = 0
    /**
     * True only while the saveCopies IO job runs.
     */
    private var copying = false

    /**
     * Combines both jobs; it gates both action buttons and the back handler.
     */
    private fun busy() = copying || replacer.isBusy

    override fun handlesInsets() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCompressResultsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.bottomBar.applyBottomInset()

        // An empty result list closes the screen before the adapter is created, so renderBottom's
        // initialization guard matters.
        outputs = CompressResultIntent.parseResults(intent)
        if (outputs.isEmpty()) {
            finish()
            return
        }

        savedInstanceState?.let {
            savedFiles = it.getStringArrayList(KEY_SAVED)?.map(::File)
            // The key is checked first because getLong would return 0 for a missing key, which
            // would switch the header into replaced mode.
            if (it.containsKey(KEY_FREED)) freed = it.getLong(KEY_FREED)
            replacedCount = it.getInt(KEY_REPLACED)
        }

        renderHeader()

        adapter = FileListAdapter(FileListAdapter.ViewType.PHOTO_GRID, this)
        val glm = GridLayoutManager(this, 2)
        // The slot below is inflated with the grid as parent, which needs its layout manager.
        binding.grid.layoutManager = glm
        // Native ad slot above the grid, full-width via the span-size lookup, as are the date
        // headers after it.
        val ad = ViewNativeSlotBinding.inflate(layoutInflater, binding.grid, false)
        // Gap between the ad card and the grid cells below.
        (ad.root.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin =
            resources.getDimensionPixelSize(R.dimen.grid_spacing)
        // Lookup for the file adapter's own positions. Grid position 0 is the ad, so each later
        // position shifts down by one; for example, grid position 3 asks the lookup about adapter
        // position 2.
        val headers = adapter.spanLookup(glm.spanCount)
        glm.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int =
                if (position == 0) glm.spanCount else headers.getSpanSize(position - 1)
        }
        binding.grid.addItemDecoration(GridSpacing(resources.getDimensionPixelSize(R.dimen.grid_spacing)))
        binding.grid.adapter =
            ConcatAdapter(HeaderAdapter(ad.root), adapter)
        AdSlotLoader.showNative(this, ad.root, ad.adViewContainer, AdPlacement.RESULT_NEW)

        // Each row is keyed by its output path, which selection and chosen() rely on, but shows
        // the source file's name and last-modified date.
        val entries = outputs.map { out ->
            val src = File(out.sourcePath)
            FileEntry(
                path = out.outputPath,
                name = src.name,
                category = 1,
                size = out.outputSize,
                date = src.lastModified(),
                badge = "-" + FormatUtils.formatSizeMb(out.savedBytes),
            )
        }
        val rows = FileListAdapter.withDateHeaders(entries)
        // selectAll runs in the commit callback, so it applies to rows already in the list.
        adapter.submitList(rows) { adapter.selectAll() }

        binding.btnSelectAll.setOnClickListener {
            // Toggles by comparing the selected count with the number of outputs, so selecting
            // everything by hand also flips this button to clear.
            if (adapter.selectedPaths().size == outputs.size) adapter.clearSelection()
            else adapter.selectAll()
        }
        binding.btnPrimary.setOnClickListener { onPrimary() }
        binding.btnSecondary.setOnClickListener { onSecondary() }

        // onBusy re-renders so the primary button shows the working label while replacing.
        replacer.observe(onBusy = { renderBottom() }, onResult = ::onReplaced)

        renderBottom()

        // Back is ignored while a job is running.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (busy()) return
                // Outside a job, back is routed through handInternFis with the CompressToBack
                // event key.
                handInternFis(AdEvent.CompressToBack.key)
            }
        })
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Paths are stored as absolute strings. freed is written only when set, so a screen that
        // has not replaced restores it as null.
        savedFiles?.let { outState.putStringArrayList(KEY_SAVED, ArrayList(it.map(File::getAbsolutePath))) }
        freed?.let { outState.putLong(KEY_FREED, it) }
        outState.putInt(KEY_REPLACED, replacedCount)
    }

    /**
     * Tapping a row does nothing beyond the adapter's own selection handling.
     */
    override fun onItemClick(entry: FileEntry) = Unit

    override fun onSelectionChanged(selected: Set<String>) = renderBottom()

    /**
     * Keeps the outputs' original order and returns only the selected ones.
     */
    private fun chosen(): List<CompressEngine.CompressItem> =
        outputs.filter { it.outputPath in adapter.selectedPaths() }

    // --- Actions ---

    private fun onPrimary() {
        if (busy()) return
        // After either action, the primary button shares the resulting files instead of acting
        // again.
        savedFiles?.let {
            ShareDestinationsSheet.show(supportFragmentManager, it, null)
            return
        }
        // Outputs that save nothing aren't swapped.
        val items = chosen().filter { it.savedBytes > 0 }.map {
            ReplaceOriginalsController.ReplaceItem(it.sourcePath, it.outputPath, video = false)
        }
        replacer.confirmAndReplace(items)
    }

    private fun onSecondary() {
        if (busy()) return
        if (savedFiles != null) {
            // Done opens MainActivity with 1 and closes this screen.
            startActivity(MainActivity.intent(this, 1))
            finish()
        } else {
            saveCopies()
        }
    }

    /** Record the result: the outputs were swapped in for the originals and the space freed. */
    private fun onReplaced(result: ReplaceOriginalsController.ReplaceResult) {
        // Both replaced and kept-both items count as results, using the saved path of each.
        val files = (result.replaced + result.keptBoth).map { File(it.savedPath) }
        // With nothing produced, savedFiles stays null, so the replace and copy buttons remain
        // available.
        if (files.isEmpty()) {
            Toast.makeText(this, R.string.compress_replace_none, Toast.LENGTH_SHORT).show()
            renderBottom()
            return
        }
        savedFiles = files
        // freed is set only when something was replaced. A kept-both-only result leaves the header
        // in its estimated-saving mode.
        if (result.replaced.isNotEmpty()) {
            freed = result.replacedBytes
            replacedCount = result.replaced.size
            Toast.makeText(
                this,
                getString(R.string.compress_replace_saved, FormatUtils.formatFileSize(result.replacedBytes)),
                Toast.LENGTH_SHORT,
            ).show()
        } else {
            Toast.makeText(this, R.string.compress_replace_copies, Toast.LENGTH_SHORT).show()
        }
        renderHeader()
        renderBottom()
    }

    /** Copy the selected outputs into a "Compressed" folder, originals untouched. */
    private fun saveCopies() {
        val items = chosen()
        // Returns on an empty selection, which the disabled button normally already prevents.
        if (items.isEmpty()) return
        copying = true
        renderBottom()
        // Runs in lifecycleScope, so the job ends with the activity; copying is then never reset
        // on that instance.
        lifecycleScope.launch {
            val saved = withContext(Dispatchers.IO) {
                // Items for which saveToPictures returns null are dropped, so the toast count can
                // be lower than the selection. For example, source IMG_1.jpg with output x.webp is
                // saved as IMG_1_compressed.webp.
                items.mapNotNull { out ->
                    val displayName =
                        "${File(out.sourcePath).nameWithoutExtension}_compressed." +
                                File(out.outputPath).extension
                    MediaSaver.saveToPictures(this@CompressResultsActivity, File(out.outputPath), displayName, "Compressed")
                }
            }
            copying = false
            // Set even when empty; renderBottom then disables Share but keeps Done enabled.
            savedFiles = saved
            Toast.makeText(
                this@CompressResultsActivity,
                getString(R.string.restore_saved, saved.size),
                Toast.LENGTH_SHORT,
            ).show()
            renderBottom()
        }
    }

    // --- Presentation ---

    private fun renderHeader() {
        // Replaced mode reports the bytes actually freed and the replaced count instead of the
        // estimate.
        freed?.let {
            binding.tvEyebrow.setText(R.string.compress_replace_saved_eyebrow)
            binding.tvSaved.text = FormatUtils.formatFileSize(it)
            binding.tvSavedDetail.text =
                getString(R.string.compress_replace_saved_detail, FormatUtils.formatFileSize(it), replacedCount)
            return
        }
        // Estimate mode sums over all outputs, not just the selected ones. For example, 10 MB of
        // sources and 7.6 MB of outputs show 2.4 MB.
        var totalSource = 0L
        var totalOutput = 0L
        outputs.forEach {
            totalSource += it.sourceSize
            totalOutput += it.outputSize
        }
        // Clamped so a batch whose outputs grew in total shows 0 rather than a negative value.
        val saved = (totalSource - totalOutput).coerceAtLeast(0)
        binding.tvSaved.text = FormatUtils.formatFileSize(saved)
        binding.tvSavedDetail.text =
            getString(R.string.compress_saved_detail, outputs.size, FormatUtils.formatFileSize(totalSource), FormatUtils.formatFileSize(totalOutput))
    }

    private fun renderBottom() {
        // Skips rendering until the grid adapter exists, because chosen() reads its selection.
        if (!::adapter.isInitialized) return

        val busy = busy()

        // Post-action state: the buttons no longer depend on the selection or the busy flags.
        savedFiles?.let {
            binding.btnPrimary.isEnabled = it.isNotEmpty()
            binding.btnPrimary.setText(R.string.common_share)
            binding.btnSecondary.isEnabled = true
            binding.btnSecondary.setText(R.string.common_done)
            return
        }

        val picked = chosen()
        // Only outputs that will actually reclaim space count toward the replace action.
        val freeable = picked.sumOf { it.savedBytes }
        binding.btnPrimary.isEnabled = !busy && picked.isNotEmpty() && freeable > 0
        binding.btnPrimary.text =
            if (replacer.isBusy) getString(R.string.compress_replace_working)
            else getString(R.string.compress_replace_n, FormatUtils.formatFileSize(freeable))
        binding.btnSecondary.isEnabled = !busy && picked.isNotEmpty()
        // The label follows only the copy job, while the enabled state also waits on a running
        // replace.
        binding.btnSecondary.setText(if (copying) R.string.compress_saving else R.string.compress_copies)
        binding.btnSelectAll.setText(
            if (picked.size == outputs.size) R.string.common_deselect_all else R.string.common_select_all,
        )
    }
}
