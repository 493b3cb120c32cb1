package com.calbedor.filerecovery.datarecovery.ui.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.os.StatFs
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.calbedor.filerecovery.datarecovery.App
import com.calbedor.filerecovery.datarecovery.R
import com.calbedor.filerecovery.datarecovery.data.entity.History
import com.calbedor.filerecovery.datarecovery.data.room.AppDatabase
import com.calbedor.filerecovery.datarecovery.databinding.FragmentHomeBinding
import com.calbedor.filerecovery.datarecovery.databinding.ItemHomeCategoryBinding
import com.calbedor.filerecovery.datarecovery.databinding.ItemRecentRecoveredBinding
import com.calbedor.filerecovery.datarecovery.scan.ScanMode
import com.calbedor.filerecovery.datarecovery.scan.ScanRepository
import com.calbedor.filerecovery.datarecovery.scan.ScanState
import com.calbedor.filerecovery.datarecovery.scan.StoragePermissions
import com.calbedor.filerecovery.datarecovery.scan.data.CategoryCount
import com.calbedor.filerecovery.datarecovery.ui.BaseActivity
import com.calbedor.filerecovery.datarecovery.ui.MainActivity
import com.calbedor.filerecovery.datarecovery.ui.SearchActivity
import com.calbedor.filerecovery.datarecovery.ui.common.AdSlotLoader
import com.calbedor.filerecovery.datarecovery.ui.common.BillingHelper
import com.calbedor.filerecovery.datarecovery.ui.common.ClickDebouncer
import com.calbedor.filerecovery.datarecovery.ui.common.FileThumbnails
import com.calbedor.filerecovery.datarecovery.ui.common.FormatUtils
import com.calbedor.filerecovery.datarecovery.ui.permission.StorageAccessActivity
import com.calbedor.filerecovery.datarecovery.ui.recover.RecoverableFilesActivity
import ads.AdPlacement
import premium.FeatureType
import java.io.File

class HomeFragment : Fragment() {

    private var homeBinding: FragmentHomeBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; the render helpers check homeBinding
     * first so a call outside that window returns instead of throwing here.
     */
    private val binding get() = homeBinding!!

    private var adRequested = false

    private lateinit var repo: ScanRepository
    private var state: ScanState? = null
    /** Category counts keyed by media type, used to render the cards. */
    private var counts: Map<Int, CategoryCount> = emptyMap()
    private var storageTotal = 0L
    private var storageUsed = 0L

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        homeBinding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        repo = ScanRepository.getOrCreate(requireContext())

        setupCategory(binding.itemVideo, R.string.category_videos, R.drawable.bg_card_home_video, R.drawable.home_icon_video, 2)
        setupCategory(binding.itemAudio, R.string.category_audio, R.drawable.bg_card_home_audio, R.drawable.home_icon_audio, 3)
        setupCategory(binding.itemDocument, R.string.category_documents, R.drawable.bg_card_home_documents, R.drawable.home_icon_document, 5)
        setupCategory(binding.itemZip, R.string.category_archives, R.drawable.bg_card_home_other, R.drawable.home_icon_archive, 6)

        // Hero = Photos. Tap card or CTA button to open the Photos recoverable list.
        binding.heroPhoto.setOnClickListener { openCategory(1) }
        binding.btnHeroPhoto.setOnClickListener { openCategory(1) }

        binding.btnScan.setOnClickListener { onScanButton() }
        binding.scanStatus.setOnClickListener {
            // Ignored while a scan runs; otherwise, in Selected mode, the banner
            // opens the storage-access screen so the user can upgrade access.
            if (state?.isScanning == true) return@setOnClickListener
            if (repo.currentMode() == ScanMode.LIMITED) {
                startActivity(StorageAccessActivity.createIntent(requireContext(), StorageAccessActivity.StorageAccessMode.UPGRADE))
            }
        }
        binding.refresh.setColorSchemeResources(R.color.primary)
        binding.refresh.setOnRefreshListener {
            // The pull spinner is cleared at once; scan progress shows in the status banner
            // instead.
            binding.refresh.isRefreshing = false
            onScanButton()
        }

        // Top-bar: the secondary icon opens search, the action icon opens premium.
        binding.topBar.setOnSecondaryClickListener {
            if (!ClickDebouncer.isRapidClick()) {
                startActivity(Intent(requireContext(), SearchActivity::class.java))
            }
        }
        binding.topBar.setOnActionClickListener {
            openPremium()
        }
        binding.topBar.actionView.contentDescription = getString(R.string.nav_go_premium)

        binding.btnSeeAllRecent.setOnClickListener {
            (activity as? MainActivity)?.selectTab(2)
        }

        // Every state or file-list emission redraws the whole screen.
        repo.state.observe(viewLifecycleOwner) { state = it; render() }
        repo.observeAllFiles().observe(viewLifecycleOwner) { list ->
            counts = list.associateBy { it.type }
            render()
        }
        AppDatabase.getInstance(requireContext()).historyDao().observeRecent(3)
            .observe(viewLifecycleOwner) { renderRecent(it) }

        // Storage is read on creation, resume and reshow, since free space can change while the
        // screen is away.
        renderStorage()
    }

    override fun onResume() {
        super.onResume()
        // The premium action icon is shown only to non-VIP users.
        binding.topBar.setActionIconVisible(!App.isVipMember())
        renderStorage()
        // Access mode is read fresh on every render, so resuming picks up permission changes made
        // elsewhere.
        render()
        // VIP users never get an ad; others load it once per view.
        if (App.isVipMember()) {
            binding.homeAd.root.visibility = View.GONE
        } else if (!adRequested) {
            // Set before loading so later resumes of the same view never request a second ad.
            adRequested = true
            (activity as? BaseActivity)?.let {
                AdSlotLoader.showNative(it, binding.homeAd.root, binding.homeAd.adViewContainer, AdPlacement.HOME)
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Showing or hiding a fragment does not call onResume, so storage and counts are refreshed
        // here when it becomes visible.
        if (!hidden) {
            renderStorage()
            render()
        }
    }

    override fun onDestroyView() {
        // Reset with the view so a recreated view requests its ad once more on the next resume.
        adRequested = false
        homeBinding = null
        super.onDestroyView()
    }

    private fun render() {
        if (homeBinding == null) return
        val ctx = requireContext()
        val mode = StoragePermissions.getStorageAccess(ctx)
        val isScanning = state?.isScanning == true
        // A scan counts as done once the repository records completion or once any per-type result
        // has arrived, so partial results also switch the UI to its after-scan texts.
        val hasScanned = repo.hasCompletedScan() || counts.isNotEmpty()

        // Keys match the types passed to setupCategory and openCategory: 1 is the Photos hero and
        // 2 the Videos card.
        val photoCount = counts[1]?.count() ?: 0
        val videoCount = counts[2]?.count() ?: 0
        // Counts row only shows after a scan (or while one is running).
        binding.countsRow.isVisible = hasScanned || isScanning
        binding.tvPhotoCount.text = getString(R.string.home_photo_count_label, FormatUtils.formatCount(photoCount))
        binding.tvVideoCount.text = getString(R.string.home_video_count_label, FormatUtils.formatCount(videoCount))

        // Banner is visible while a scan is running, or in Selected mode once
        // the user has scanned. It hides in all other states.
        val visibleForLimitedSelected = mode == ScanMode.LIMITED && hasScanned
        val showStatus = isScanning || visibleForLimitedSelected
        binding.scanStatus.isVisible = showStatus

        // Scan button doubles as "Rescan" after the first scan. Hide it while
        // the banner is visible so we don't double up.
        binding.btnScan.isVisible = !isScanning && !binding.scanStatus.isVisible
        binding.btnScan.setText(if (hasScanned) R.string.rescan_button_label else R.string.start_scan)

        if (binding.scanStatus.isVisible) {
            // Selected mode gets its own background and tint.
            val bg = if (mode == ScanMode.LIMITED) R.drawable.bg_status_banner_selected else R.drawable.bg_status_banner
            binding.scanStatus.setBackgroundResource(bg)
            val tint = ContextCompat.getColor(ctx, if (mode == ScanMode.LIMITED) R.color.categoryRecent else R.color.accent)
            binding.tvScanStatus.setTextColor(tint)
            binding.tvScanStatus.setText(
                when {
                    isScanning && mode == ScanMode.LIMITED -> R.string.scan_status_selected_scanning
                    isScanning -> R.string.scan_status_scanning
                    else -> R.string.scan_status_selected_subtitle
                }
            )

            binding.scanProgress.isVisible = isScanning
            if (isScanning) {
                // A negative progress means the total isn't known yet, so the
                // bar runs indeterminate.
                val p = state!!.progress
                binding.scanProgress.setIndicatorColor(tint)
                if (p < 0) {
                    binding.scanProgress.isIndeterminate = true
                } else {
                    binding.scanProgress.isIndeterminate = false
                    binding.scanProgress.setProgressCompat(p, /* animated = */ true)
                }
            }

            // The current-folder row is only shown while scanning.
            val folder = state?.currentFolder
            binding.tvScanFolder.isVisible = isScanning
            binding.tvScanFolder.text = getString(
                R.string.scan_status_current_folder,
                folder?.replace("/", " / ") ?: getString(R.string.scan_status_current_folder_idle)
            )
        }
        binding.btnHeroPhoto.setText(
            when {
                !hasScanned && !isScanning -> R.string.empty_state_cta_start
                isScanning -> R.string.empty_state_cta_scanning
                else -> R.string.btn_open_photos
            }
        )

        // Hero note: what the user is getting right now. During scanning we
        // surface that the scan is in progress + preview count; after a scan
        // the text depends on the access mode. Without storage access or before
        // any scan the plain empty-state note is shown.
        binding.tvHeroNote.text = when {
            // Branch order matters: with no storage access the plain note wins even while a scan
            // is running.
            mode == ScanMode.NONE || (!hasScanned && !isScanning) -> getString(R.string.empty_state_note)
            isScanning -> getString(
                R.string.empty_state_note_scanning_with_count,
                FormatUtils.formatCount(photoCount)
            )
            mode == ScanMode.LIMITED -> getString(
                R.string.empty_state_note_selected,
                FormatUtils.formatCount(photoCount)
            )
            else -> getString(
                R.string.empty_state_note_all,
                FormatUtils.formatCount(photoCount)
            )
        }

        // Once the user has scanned OR is actively scanning, the card subtitles
        // switch to "N found" so results show up as they come in.
        renderCategory(binding.itemVideo, 2, isScanning, hasScanned)
        renderCategory(binding.itemAudio, 3, isScanning, hasScanned)
        renderCategory(binding.itemDocument, 5, isScanning, hasScanned)
        renderCategory(binding.itemZip, 6, isScanning, hasScanned)
        renderStorageSegments()
    }

    private fun renderCategory(b: ItemHomeCategoryBinding, type: Int, isScanning: Boolean, hasScanned: Boolean) {
        val ctx = requireContext()
        val n = counts[type]?.count() ?: 0
        b.subtitle.text = when {
            // A type outside the granted selection reads "not included" ahead of every count; with
            // no access at all this branch is skipped and the empty-state text applies.
            !StoragePermissions.hasAccessForMediaType(ctx, type) && StoragePermissions.getStorageAccess(ctx) != ScanMode.NONE ->
                getString(R.string.not_included_in_selected)
            !hasScanned && !isScanning -> getString(R.string.empty_state_cta_start)
            isScanning && type == 2 -> {
                // Videos use their own "found while scanning" text.
                getString(R.string.category_videos_found_scanning, FormatUtils.formatCount(n))
            }
            isScanning -> {
                val base = getString(R.string.category_found_scanning, FormatUtils.formatCount(n))
                base
            }
            else -> getString(R.string.category_found, FormatUtils.formatCount(n))
        }
    }

    /**
     * Recent recovered files with mini-thumbs. Entries whose file is gone are
     * skipped; the section hides when nothing remains.
     */
    private fun renderRecent(list: List<History>) {
        // Returns when the view is gone; rows are inflated into this captured binding's list.
        val rootBinding = homeBinding ?: return
        // Drop entries whose `History.path` file no longer exists on disk.
        val items = list.filter { File(it.path).exists() }
        binding.recentSection.isVisible = items.isNotEmpty()
        // Each emission rebuilds the rows, so old rows are cleared rather than appended to.
        binding.recentList.removeAllViews()
        for (h in items) {
            val row = ItemRecentRecoveredBinding.inflate(layoutInflater, rootBinding.recentList, false)
            val f = File(h.path)
            row.name.text = f.name
            row.meta.text = "${FormatUtils.getFilterLabel(requireContext(), h.type)} · ${FormatUtils.formatDaysAgo(requireContext(), h.date)}"
            FileThumbnails.bindThumbnail(row.thumb, f, h.type)
            row.root.setOnClickListener { FileThumbnails.openFile(requireActivity(), f, h.type) }
            binding.recentList.addView(row.root)
        }
    }

    /** Reads total and used bytes of the external storage root. */
    private fun renderStorage() {
        if (homeBinding == null) return
        try {
            val stat = StatFs(Environment.getExternalStorageDirectory().path)
            storageTotal = stat.totalBytes
            // availableBytes is what apps may use, so space reserved by the system counts as used
            // here.
            storageUsed = stat.totalBytes - stat.availableBytes
        } catch (_: Exception) {
            // A zero total blanks the text and skips the segment bar; storageUsed keeps its old
            // value but is not read while the total is zero.
            storageTotal = 0L
        }
        binding.tvStorage.text = if (storageTotal > 0) FormatUtils.formatStorageUsage(storageUsed, storageTotal) else ""
        renderStorageSegments()
    }

    /**
     * Update the stacked segment bar: the share of total storage held by
     * recoverable photos and videos (in bytes). The remaining used space
     * renders as a neutral "other" band.
     */
    private fun renderStorageSegments() {
        // Skipped while the total is unknown or zero, which also avoids dividing by zero below.
        if (homeBinding == null || storageTotal <= 0) return
        val photoBytes = counts[1]?.bytes() ?: 0L
        val videoBytes = counts[2]?.bytes() ?: 0L
        val total = storageTotal.toFloat()
        val photoFrac = photoBytes / total
        val videoFrac = videoBytes / total
        // Clamped at zero because photo and video bytes can exceed the measured used space.
        // Example: total 64 GB, used 40, photos 4, videos 6 gives fractions 0.0625, 0.09375 and
        // 30/64 = 0.46875.
        val otherFrac = ((storageUsed - photoBytes - videoBytes).coerceAtLeast(0).toFloat()) / total
        binding.storageBar.setSegments(photoFrac, videoFrac, otherFrac)
    }

    /**
     * The card tap opens the list for the same type number used for its counts.
     */
    private fun setupCategory(b: ItemHomeCategoryBinding, titleRes: Int, bgRes: Int, artRes: Int, type: Int) {
        b.title.setText(titleRes)
        b.card.setBackgroundResource(bgRes)
        b.art.setImageResource(artRes)
        b.card.setOnClickListener { openCategory(type) }
    }

    private fun openCategory(type: Int) {
        if (ClickDebouncer.isRapidClick()) return
        val ctx = requireActivity()
        // A true result ends the tap here; the list opens only when access needs no further step.
        if (StorageAccessActivity.requestIfMissing(ctx, type)) return
        startActivity(RecoverableFilesActivity.intent(ctx, type))
    }

    /** Top-bar CTA: opens Billing directly. */
    private fun openPremium() {
        (activity as? BaseActivity)?.let {
            BillingHelper.showBilling(it, FeatureType.PREMIUM_BUTTON)
        }
    }

    private fun onScanButton() {
        val ctx = requireContext()
        // Without any storage access the button leads to the access screen instead of starting a
        // scan.
        if (StoragePermissions.getStorageAccess(ctx) == ScanMode.NONE) {
            startActivity(StorageAccessActivity.createIntent(ctx, StorageAccessActivity.StorageAccessMode.FEATURE))
        } else {
            repo.onManualScan()
        }
    }
}
