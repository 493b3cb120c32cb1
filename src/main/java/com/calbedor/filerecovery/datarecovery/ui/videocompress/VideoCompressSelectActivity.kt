/*
 * Shows scanned videos that can be compressed, lets the user check some and passes them to the
 * quality screen. Query results arrive through a LiveData observer and go through onRows, which
 * filters them, reuses earlier probe results, prunes the selection and then starts background
 * probing for rows without a duration. Probing runs one batch at a time in lifecycleScope and
 * merges its results into probed and videos before repainting. Each repaint rebuilds the rows, the
 * header summary and the empty state from videos, selected and the latest scan state.
 */
package com.calbedor.filerecovery.datarecovery.ui.videocompress

import ads.AdPlacement
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.calbedor.filerecovery.datarecovery.R
import com.calbedor.filerecovery.datarecovery.databinding.ActivityVideoCompressSelectBinding
import com.calbedor.filerecovery.datarecovery.databinding.ItemVideoCompressSelectHeaderBinding
import com.calbedor.filerecovery.datarecovery.scan.ScanQuery
import com.calbedor.filerecovery.datarecovery.scan.ScanRepository
import com.calbedor.filerecovery.datarecovery.scan.ScanState
import com.calbedor.filerecovery.datarecovery.scan.StoragePermissions
import com.calbedor.filerecovery.datarecovery.scan.data.ScannedFile
import com.calbedor.filerecovery.datarecovery.ui.BaseActivity
import com.calbedor.filerecovery.datarecovery.ui.common.AdSlotLoader
import com.calbedor.filerecovery.datarecovery.ui.common.ClickDebouncer
import com.calbedor.filerecovery.datarecovery.ui.common.FileThumbnails
import com.calbedor.filerecovery.datarecovery.ui.common.FormatUtils
import com.calbedor.filerecovery.datarecovery.ui.permission.StorageAccessActivity
import insets.applyBottomInset
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VideoCompressSelectActivity : BaseActivity() {

    companion object {
        private const val KEY_SELECTED = "selected"
        /** 排除小于 1MB 的视频。 */
        private const val MIN_SIZE = 1L shl 20
        /** 每批探测数量。 */
        private const val PROBE_BATCH = 24

        /** 视频类型、不小于 MIN_SIZE、按大小降序。 */
        private val QUERY = ScanQuery.builder()
            .category(2).minSize(MIN_SIZE)
            .sortBy(ScanQuery.SortOrder.SIZE_DESC)
            .build()

        @JvmStatic
        fun intent(context: Context) =
            Intent(context, VideoCompressSelectActivity::class.java)
    }

    /**
     * Created on first use, which happens in onCreate when the observers are registered.
     */
    private val repo: ScanRepository by lazy { ScanRepository.getOrCreate(this) }
    private lateinit var binding: ActivityVideoCompressSelectBinding
    private lateinit var header: ItemVideoCompressSelectHeaderBinding
    private lateinit var adapter: VideoRowAdapter
    /** 首次收到扫描结果后为 true。 */
    private var loaded = false
    /**
     * Holds the batch in flight; probeMissing checks isActive on it so only one batch runs at a
     * time.
     */
    private var probeJob: Job? = null
    /**
     * Latest scan state; null until the repository's state first emits, which renderEmpty treats
     * as not scanning.
     */
    private var scan: ScanState? = null
    /**
     * Filtered rows in the query's size-descending order, with probed entries swapped in; next,
     * row and the summary all read this list.
     */
    private var videos: List<SourceVideo> = emptyList()
    /**
     * Paths of checked videos; the linked set keeps insertion order, which is the order saved to
     * the instance state.
     */
    private val selected = linkedSetOf<String>()
    /** 后台探测得到的视频：path → 探测结果。 */
    private val probed = HashMap<String, SourceVideo>()

    /** 把已选视频交给压缩质量页。 */
    private fun next() {
        // Returns early when ClickDebouncer reports a rapid click, so a burst of taps starts the
        // quality screen once.
        if (ClickDebouncer.isRapidClick()) return
        // Filtering videos rather than mapping selected keeps display order and passes the probed
        // SourceVideo where one exists.
        val list = videos.filter { it.path in selected }
        // The button is disabled at zero, but this still guards against an empty hand-off.
        if (list.isEmpty()) return
        startActivity(VideoCompressQualityActivity.intent(this, list))
    }

    /**
     * Toggle whether [path] is in the current compress selection and repaint.
     */
    private fun toggle(path: String) {
        // remove returns false when path was absent, and then it is added; tapping the same row
        // twice adds it and then removes it.
        if (!selected.remove(path)) selected += path
        render()
    }

    /**
     * Open [path] for preview.
     */
    private fun preview(path: String) {
        FileThumbnails.openFile(this, File(path), 2)
    }

    /**
     * 过滤出可压缩的视频，优先使用已探测的结果，并丢弃已不在列表中的选择。
     */
    private fun onRows(rows: List<ScannedFile>) {
        // Set before render so renderEmpty may show an empty state from now on.
        loaded = true
        // Each refresh rebuilds the list, but a path already probed keeps its probed SourceVideo
        // instead of the fresh scan row, so it is not probed again.
        videos = rows
            .filter { it.origin != 3 && it.origin != 2 }
            .filter { it.ext in VideoCompressor.supportedExtensions }
            .map { probed[it.path] ?: SourceVideo.fromScanFile(it) }
        // Drops checked paths that are gone from the new rows, so the count and next never see
        // them.
        selected.retainAll(videos.mapTo(HashSet()) { it.path })
        render()
        // Runs after every refresh so newly scanned rows without a duration get probed.
        probeMissing()
    }

    /**
     * 后台补探缺时长的视频：每批最多 [PROBE_BATCH] 条，在 IO 线程调
     * [VideoCompressor.probe]，回主线程合并结果并 [render]，再继续下一批。
     */
    private fun probeMissing() {
        // A running batch calls probeMissing again when it finishes, so a second call can just
        // return.
        if (probeJob?.isActive == true) return
        // Paths already in probed are skipped even if their probe still gave no duration, which
        // lets the loop end; with 50 such rows the batches are 24, 24 and 2.
        val pending = videos.filter { it.durationMs <= 0 && it.path !in probed }
            .chunked(PROBE_BATCH).firstOrNull() ?: return
        probeJob = lifecycleScope.launch {
            val done = withContext(Dispatchers.IO) {
                // Probing runs on the IO dispatcher; the merge below runs back on the main thread,
                // so probed and videos are only changed there.
                pending.map { v -> VideoCompressor.probe(v) }
            }
            done.forEach { probed[it.path] = it }
            // Maps over the current list, which onRows may have rebuilt while the batch ran.
            videos = videos.map { probed[it.path] ?: it }
            render()
            // 本批已完成：释放自身 job，才能接着探测下一批。
            probeJob = null
            probeMissing()
        }
    }

    private fun render() {
        // Every row is rebuilt from videos and selected on each call.
        adapter.submitList(videos.map { row(it) })
        renderSummary()
        renderEmpty()
    }

    /** 无视频时显示空态：扫描中、缺存储权限（带授权按钮）或确实没有视频。 */
    private fun renderEmpty() {
        // Before the first query result loaded is false, so the list stays visible instead of
        // showing an empty state.
        val empty = loaded && videos.isEmpty()
        val scanning = scan?.isScanning == true
        binding.empty.root.visibility = if (empty) View.VISIBLE else View.GONE
        binding.list.visibility = if (empty) View.GONE else View.VISIBLE
        binding.bottomBar.visibility = if (empty) View.GONE else View.VISIBLE
        if (!empty) return
        // Scanning is checked first, so the grant button appears only once scanning has stopped
        // and access is still missing.
        val hasAccess = StoragePermissions.hasAccessForMediaType(this, 2)
        binding.empty.emptyProgress.visibility = if (scanning) View.VISIBLE else View.GONE
        binding.empty.emptyAction.visibility = if (!scanning && !hasAccess) View.VISIBLE else View.GONE
        if (scanning) {
            binding.empty.emptyTitle.setText(R.string.fr_vc_empty_scanning_title)
            binding.empty.emptyBody.setText(R.string.fr_vc_empty_scanning_body)
            binding.empty.emptyIcon.setImageResource(R.drawable.ic_fr_scan_search)
            return
        }
        if (!hasAccess) {
            binding.empty.emptyTitle.setText(R.string.fr_vc_empty_no_access_title)
            binding.empty.emptyBody.setText(R.string.fr_vc_empty_no_access_body)
            binding.empty.emptyIcon.setImageResource(R.drawable.ic_fr_lock)
            binding.empty.emptyAction.setText(R.string.fr_vc_empty_action)
            binding.empty.emptyAction.setOnClickListener {
                startActivity(StorageAccessActivity.createIntent(this, 2))
            }
            return
        }
        binding.empty.emptyTitle.setText(R.string.fr_vc_empty_title)
        binding.empty.emptyBody.setText(R.string.fr_vc_empty_no_videos_body)
        binding.empty.emptyIcon.setImageResource(R.drawable.ic_fr_scan_search)
    }

    private fun renderSummary() {
        val chosen = videos.filter { it.path in selected }
        val count = chosen.size
        // Sum of the source sizes of the checked videos, shown in the title.
        val totalKnown = chosen.sumOf { it.size }
        // Estimated output size of the selection at the balanced quality.
        val totalReducible = chosen
            .sumOf { VideoCompressor.estimateOutputBytes(it, VideoQuality.BALANCED) }

        header.summaryTitle.text = getString(
            R.string.fr_vc_summary_title,
            count,
            FormatUtils.formatSizeMb(totalKnown)
        )
        header.summaryBody.text = if (count == 0) {
            getString(R.string.fr_vc_summary_body)
        } else {
            getString(R.string.fr_vc_summary_body_n, FormatUtils.formatSizeMb(totalReducible))
        }
        // Tapping the count selects everything while nothing is selected.
        header.selectedCount.visibility = if (videos.isEmpty()) View.GONE else View.VISIBLE
        header.selectedCount.text = when {
            count == 0 -> getString(R.string.fr_vc_select_all)
            else -> getString(R.string.fr_vc_selected_n, count)
        }
        // Clickable only at zero, matching the listener in onCreate that checks everything.
        header.selectedCount.isClickable = count == 0

        binding.btnContinue.isEnabled = count > 0
        binding.btnContinue.text = if (count > 0) getString(R.string.fr_vc_continue_n, count)
            else getString(R.string.fr_vc_continue)
    }

    private fun row(v: SourceVideo): VideoRow {
        // A result of zero or less counts as not probed: no badge, the unknown note and the muted
        // colour.
        val encoded = VideoCompressor.estimateOutputBytes(v, VideoQuality.BALANCED)
        val hasProbe = encoded > 0
        return VideoRow(
            v.path,
            v.path,
            v.name,
            VideoInfoFormatter.formatSpec(
                v.size,
                v.width,
                v.height,
            ),
            if (hasProbe) {
                getString(R.string.fr_vc_badge_est, FormatUtils.formatSizeMb(encoded))
            } else {
                null
            },
            if (hasProbe) {
                getString(R.string.fr_vc_note_saves, FormatUtils.formatSizeMb(encoded))
            } else {
                getString(R.string.fr_vc_note_unknown)
            },
            if (hasProbe) R.color.fr_mint else R.color.fr_muted,
            false,
            v.path in selected,
        )
    }

    override fun handlesInsets(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVideoCompressSelectBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.bottomBar.applyBottomInset()
        AdSlotLoader.showBanner(this, binding.banner.root, AdPlacement.CHOOSE_NEW)

        // Restored before the query observer fires, so the first onRows prunes these paths against
        // the fresh list.
        savedInstanceState?.getStringArrayList(KEY_SELECTED)?.let { selected += it }

        // Static `header` card is prepended to the list via HeaderAdapter;
        // VideoRowAdapter rows follow it in the same scrolling container.
        binding.list.layoutManager = LinearLayoutManager(this)
        header = ItemVideoCompressSelectHeaderBinding.inflate(
            layoutInflater, binding.list, false
        )
        adapter = VideoRowAdapter(
            { row -> toggle(row.key) },
            { row -> preview(row.key) },
        )
        // With no item animator, list updates are shown without item animations.
        binding.list.itemAnimator = null
        // The header is the first item, ahead of the video rows.
        binding.list.adapter = ConcatAdapter(HeaderAdapter(header.root), adapter)

        header.selectedCount.setOnClickListener {
            // 未选任何视频时，点击即全选。
            if (!selected.isEmpty() || videos.isEmpty()) return@setOnClickListener
            selected += videos.map { it.path }
            render()
        }
        binding.btnContinue.setOnClickListener { next() }

        // Each emission runs the whole filter, prune, render and probe path in onRows.
        repo.observeQuery(QUERY).observe(this) { onRows(it) }

        // Scan state decides which empty state is shown.
        repo.state.observe(this) {
            scan = it
            // Only the empty state depends on scan, so the rows are not rebuilt here.
            renderEmpty()
        }

        // Paints once before any data arrives, so the header and the disabled continue button show
        // at once.
        render()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved in the set's insertion order and read back in onCreate.
        outState.putStringArrayList(KEY_SELECTED, ArrayList(selected))
    }
}
