/*
 * Shows the outcome of one compression batch and lets the user save the compressed copies. The
 * items arrive as a list of Bundles, from the saved state after recreation or from the launch
 * intent, and are turned back into VideoCompressItem. Every change (a tick, the saved map, the
 * saving flag, the missing set found in onStart) goes through render(), which rebuilds all rows
 * and the Save button from items plus the view model's state. Saving runs in VideoSaveViewModel,
 * and so does a save made from the compare screen, which is reported back through the activity
 * result.
 */
package com.calbedor.filerecovery.datarecovery.ui.videocompress

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.IntentCompat
import androidx.core.os.BundleCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import ads.AdPlacement
import com.calbedor.filerecovery.datarecovery.R
import com.calbedor.filerecovery.datarecovery.databinding.ActivityVideoCompressResultBinding
import com.calbedor.filerecovery.datarecovery.databinding.ItemVideoCompressResultHeaderBinding
import com.calbedor.filerecovery.datarecovery.ui.BaseActivity
import com.calbedor.filerecovery.datarecovery.ui.MainActivity
import com.calbedor.filerecovery.datarecovery.ui.common.AdSlotLoader
import com.calbedor.filerecovery.datarecovery.ui.common.ClickDebouncer
import com.calbedor.filerecovery.datarecovery.ui.common.FormatUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Results of a video compression batch: the total saved, one row per video (compressed ones
 * ticked for saving), Save copies the ticked outputs to [SAVE_LOCATION], a row's thumbnail opens
 * [VideoCompareActivity] (before/after players, replace or save that one).
 */
class VideoCompressResultActivity : BaseActivity() {

    private lateinit var binding: ActivityVideoCompressResultBinding
    private lateinit var header: ItemVideoCompressResultHeaderBinding
    private lateinit var adapter: VideoRowAdapter
    private val saveVm: VideoSaveViewModel by viewModels()
    /**
     * The batch in the order shown; toggle flips an item's isChecked in place, and render reads it
     * back from here.
     */
    private var items: List<VideoCompressItem> = emptyList()
    /** Source paths of compressed videos whose output has gone from the cache. */
    private var missing: Set<String> = emptySet()

    /**
     * Records a save made on the compare screen so its row shows as saved; a result without data,
     * not OK, or missing either path is ignored.
     */
    private val compare = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val data = result.data ?: return@registerForActivityResult
        if (result.resultCode != Activity.RESULT_OK) return@registerForActivityResult
        val source = data.getStringExtra(VideoCompareActivity.EXTRA_RESULT_SOURCE) ?: return@registerForActivityResult
        val saved = data.getStringExtra(VideoCompareActivity.EXTRA_RESULT_SAVED) ?: return@registerForActivityResult
        saveVm.markSaved(source, saved)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVideoCompressResultBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Saved state comes first, so a recreated screen gets the list written by
        // onSaveInstanceState rather than the launch extras.
        val bundles = savedInstanceState?.let { BundleCompat.getParcelableArrayList(it, KEY_ITEMS, Bundle::class.java) }
            ?: IntentCompat.getParcelableArrayListExtra(intent, EXTRA_RESULTS, Bundle::class.java)
        items = bundles.orEmpty().mapNotNull { VideoCompressItem.fromBundle(it) }
        // With nothing to show (no extras, or no Bundle that parses), the screen closes before any
        // view is wired up.
        if (items.isEmpty()) {
            finish()
            return
        }

        binding.list.layoutManager = LinearLayoutManager(this)
        header = ItemVideoCompressResultHeaderBinding.inflate(layoutInflater, binding.list, false)
        AdSlotLoader.showNative(this, header.resultAd.root, header.resultAd.adViewContainer, AdPlacement.RESULT_NEW)
        binding.savedNotice.text = getString(R.string.vc_result_location, SAVE_LOCATION)
        // Rows are identified by source path; both callbacks look the item up again by that key.
        adapter = VideoRowAdapter({ row -> toggle(row.key) }, { row -> open(row.key) })
        // submitList runs on every render, so row change animations are turned off.
        binding.list.itemAnimator = null
        // The header (totals and ad) sits above the video rows in one scrolling list.
        binding.list.adapter = ConcatAdapter(HeaderAdapter(header.root), adapter)

        binding.btnSave.setOnClickListener {
            if (ClickDebouncer.isRapidClick()) return@setOnClickListener
            // Passes every available item, ticked or not; which of them get written is up to
            // VideoSaveViewModel.save.
            saveVm.save(items.filter { it.isValid && it.source.path !in missing })
        }
        binding.btnDone.setOnClickListener {
            startActivity(MainActivity.intent(this, MainActivity.TAB_TOOLS))
            finish()
        }
        // Both the saved map and the saving flag feed the rows and the Save button, so either
        // change triggers a full render.
        saveVm.saved.observe(this) { render() }
        saveVm.saving.observe(this) { render() }
        saveVm.events.observe(this) { event ->
            event ?: return@observe
            saveVm.consumeEvent()
            // A count of 2 failures shows the partial-failure message; zero shows the
            // saved-to-location message.
            val msg = if (event.failed > 0) getString(R.string.video_compress_preview_save_some_failed, event.failed)
            else getString(R.string.video_compress_preview_saved, SAVE_LOCATION)
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
        }
        renderHeader()
        render()
    }

    override fun onStart() {
        super.onStart()
        if (items.isEmpty()) return
        lifecycleScope.launch {
            // Runs on each start, so outputs deleted from the cache while the screen was in the
            // background are found; the file checks run on IO and the rows update afterwards.
            missing = withContext(Dispatchers.IO) { MissingFileIdsCollector(items.filter { it.isValid }).collect() }
            render()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only the items are kept; missing is worked out again in onStart.
        outState.putParcelableArrayList(KEY_ITEMS, ArrayList(items.map { it.toBundle() }))
    }

    /**
     * A row is actionable only if its item is valid and its compressed output still exists.
     */
    private fun available(item: VideoCompressItem) = item.isValid && item.source.path !in missing

    private fun toggle(path: String) {
        val item = items.firstOrNull { it.source.path == path } ?: return
        // Rows that can't be saved, or are saved already, keep their tick state.
        if (!available(item) || saveVm.isSaved(item)) return
        item.isChecked = !item.isChecked
        render()
    }

    private fun open(path: String) {
        if (ClickDebouncer.isRapidClick()) return
        val item = items.firstOrNull { it.source.path == path } ?: return
        if (!available(item)) return
        // Passes the saved location for this source, if there is one, to the compare screen.
        compare.launch(VideoCompareActivity.intent(this, item, saveVm.saved.value?.get(path)))
    }

    private fun renderHeader() {
        // Totals count only items with a gain, for example two videos of 50 MB and 30 MB
        // compressed to 20 MB and 10 MB give 50 MB saved.
        val done = items.filter { it.hasGain }
        header.savedTotal.text = FormatUtils.formatSizeMb(done.sumOf { it.savedBytes })
        header.savedDetail.text = getString(
            R.string.vc_result_detail, done.size,
            VideoInfoFormatter.formatSizeRange(this, done.sumOf { it.source.size }, done.sumOf { it.compressedSize }),
        )
        val failed = items.count { it.status == VideoCompressItem.Status.FAILED }
        // The failed line is hidden when no item has the FAILED status.
        header.failedCount.isVisible = failed > 0
        header.failedCount.text = getString(R.string.vc_result_failed, failed)
    }

    private fun render() {
        val saved = saveVm.saved.value.orEmpty()
        adapter.submitList(items.map { row(it, saved.containsKey(it.source.path)) })
        val saving = saveVm.saving.value == true
        // For example, three available ticked items, one of which is already saved, give a Save
        // button that reads 2; with none to save, or while saving, the button is disabled.
        val toSave = items.count { available(it) && it.isChecked && !saved.containsKey(it.source.path) }
        binding.btnSave.isEnabled = !saving && toSave > 0
        binding.btnSave.text = if (saving) getString(R.string.video_compress_preview_saving_progress)
        else getString(R.string.vc_result_save_n, toSave)
    }

    private fun row(item: VideoCompressItem, saved: Boolean): VideoRow {
        val source = item.source
        val ok = available(item)
        // The first match wins: saved, then available, then no gain; anything else, including a
        // compressed item whose output is missing, gets the failed note.
        val (note, color) = when {
            saved -> getString(R.string.video_compress_preview_saved, SAVE_LOCATION) to R.color.brand_green
            ok -> getString(R.string.fr_vc_note_saves, FormatUtils.formatSizeMb(item.savedBytes)) to R.color.brand_green
            item.status == VideoCompressItem.Status.NO_GAIN -> getString(R.string.vc_result_no_gain) to R.color.text_secondary
            else -> getString(R.string.vc_result_failed_row) to R.color.brand_red
        }
        return VideoRow(
            key = source.path,
            thumbPath = if (ok) item.outputPath!! else source.path,
            name = source.name,
            meta = listOfNotNull(
                if (ok) VideoInfoFormatter.formatSizeRange(this, source.size, item.compressedSize)
                else FormatUtils.formatSizeMb(source.size),
                VideoInfoFormatter.formatResolution(this, source.minSide, if (ok) item.height else 0),
            ).joinToString(" · "),
            badge = if (ok) "-" + FormatUtils.formatSizeMb(item.savedBytes) else null,
            note = note,
            noteColor = color,
            noteBold = saved,
            checked = if (ok) saved || item.isChecked else null,
        )
    }

    companion object {
        /** Where saved copies go (Movies/Compressed), as the screens name it. */
        const val SAVE_LOCATION = "Movies/Compressed"
        /**
         * The extra and the saved-state key both hold an ArrayList of item Bundles, in the same
         * format.
         */
        private const val EXTRA_RESULTS = "results"
        private const val KEY_ITEMS = "items"

        @JvmStatic
        fun intent(context: Context, results: List<VideoCompressItem>): Intent =
            Intent(context, VideoCompressResultActivity::class.java)
                .putParcelableArrayListExtra(EXTRA_RESULTS, ArrayList(results.map { it.toBundle() }))
    }
}
