package com.calbedor.filerecovery.datarecovery.ui.videocompress

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Outline
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.Toast
import androidx.activity.viewModels
import androidx.annotation.OptIn
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import com.calbedor.filerecovery.datarecovery.R
import com.calbedor.filerecovery.datarecovery.databinding.ActivityVideoCompressCompareBinding
import com.calbedor.filerecovery.datarecovery.ui.BaseActivity
import com.calbedor.filerecovery.datarecovery.ui.common.AdSlotLoader
import com.calbedor.filerecovery.datarecovery.ui.common.ClickDebouncer
import com.calbedor.filerecovery.datarecovery.ui.common.FormatUtils
import com.calbedor.filerecovery.datarecovery.ui.common.ReplaceOriginalsController
import com.calbedor.filerecovery.datarecovery.ui.share.ShareDestinationsSheet
import ads.AdPlacement
import insets.applyBottomInset
import java.io.File
import java.util.Locale

/**
 * «Original vs compressed» — a tap-to-play preview of the real A/B videos, with save,
 * keep-original and replace-original actions.
 */
@OptIn(UnstableApi::class)
class VideoCompareActivity : BaseActivity() {

    private lateinit var binding: ActivityVideoCompressCompareBinding
    private var player: ExoPlayer? = null
    private val handler = Handler(Looper.getMainLooper())

    private val saveVm: VideoSaveViewModel by viewModels()
    private val replacer = ReplaceOriginalsController(this)

    private val ticker = object : Runnable {
        override fun run() {
            renderTime()
            // The ticker re-posts itself every TICK_MS while the screen is started. onStop removes
            // it.
            handler.postDelayed(this, TICK_MS)
        }
    }

    private lateinit var item: VideoCompressItem

    /** Which side the player shows. Survives rotation. */
    private var showCompressed = false

    /** Position + play intent captured on stop, restored on start (swipe-away / rotation). */
    private var resumePositionMs = 0L
    private var resumePlaying = false

    /** Whether the original has been replaced; then compressed is the only side left. */
    private var replaced = false

    /** The freed figure from the most recent replace, for the hand-back result. */
    private var freed = 0L

    override fun handlesInsets() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVideoCompressCompareBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.bottomBar.applyBottomInset()
        // Native ad slot of the result screen.
        AdSlotLoader.showNative(
            this,
            binding.resultAd.root,
            binding.resultAd.adViewContainer,
            AdPlacement.RESULT_NEW,
        )

        val restored = VideoCompressItem.fromBundle(intent.getBundleExtra(EXTRA_ITEM))
        // The compressed file must exist on disk. Otherwise the screen finishes before item is
        // set, and the item.isInitialized checks in onStart and onSaveInstanceState cover that
        // path.
        if (restored == null || !restored.isValid || !java.io.File(restored.outputPath!!).isFile) {
            // Missing or invalid item: there is nothing to compare.
            Toast.makeText(this, R.string.video_compress_compare_load_failed, Toast.LENGTH_SHORT).show()
            finish()
            return
        }
        item = restored

        savedInstanceState?.let {
            showCompressed = it.getBoolean(KEY_COMPRESSED, false)
            resumePositionMs = it.getLong(KEY_POSITION, 0L)
            resumePlaying = it.getBoolean(KEY_PLAYING, false)
        }
        // A save completed before this screen (re)opened — or a save that survived rotation.
        (savedInstanceState?.getString(KEY_SAVED) ?: intent.getStringExtra(EXTRA_SAVED))?.let {
            saveVm.seed(mapOf(item.source.path to it))
        }
        // Post-replace state. Once the file holds compressed bytes the screen has nothing to compare
        // *with* from the original side, so it settles on compressed and drops the tabs.
        replaced = savedInstanceState?.getBoolean(KEY_REPLACED, false) ?: false
        freed = savedInstanceState?.getLong(KEY_FREED, 0L) ?: 0L
        // After a replace only the compressed file exists, so the restored side is forced to
        // compressed whatever was saved.
        if (replaced) showCompressed = true

        val corner = resources.getDimension(R.dimen.video_compress_compare_player_corner)
        binding.playerBox.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, view.width, view.height, corner)
            }
        }
        binding.playerBox.clipToOutline = true

        binding.touchLayer.setOnClickListener { togglePlay() }
        binding.playButton.setOnClickListener { togglePlay() }

        binding.tabBefore.setOnClickListener { select(compressed = false) }
        binding.tabAfter.setOnClickListener { select(compressed = true) }

        binding.sizeBefore.text = FormatUtils.formatSizeMb(item.source.size)
        binding.sizeAfter.text = FormatUtils.formatSizeMb(item.compressedSize)

        // Saving % + resolution on one line.
        binding.savingLine.text = listOf(
            getString(R.string.video_compress_preview_saving, FormatUtils.formatSizeMb(item.savedBytes)),
            VideoInfoFormatter.formatResolution(this, item.source.minSide, item.height),
        ).joinToString(" · ")

        binding.btnSave.setOnClickListener { onPrimary() }
        binding.btnKeep.setOnClickListener { onKeep() }
        replacer.observe({ renderSave() }, { onReplaced(it) })

        saveVm.saved.observe(this) { renderSave() }
        saveVm.saving.observe(this) { renderSave() }
        saveVm.events.observe(this) { event ->
            if (event == null) return@observe
            // The event is consumed before the toast, so it is handled once.
            saveVm.consumeEvent()
            // Any failure count above zero replaces the success message.
            val msg = if (event.failed > 0) getString(R.string.video_compress_preview_save_some_failed, event.failed)
            else getString(R.string.video_compress_preview_saved, VideoCompressResultActivity.SAVE_LOCATION)
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
        }

        renderTabs()
        renderTime()
    }

    // ---- player lifecycle --------------------------------------------------

    override fun onStart() {
        super.onStart()
        if (!::item.isInitialized) return
        // A fresh player per start; load() restores the position and play intent.
        val newPlayer = ExoPlayer.Builder(this).build().apply {
            addListener(playerListener)
        }
        binding.player.player = newPlayer
        player = newPlayer
        load(resumePositionMs, resumePlaying)
        handler.post(ticker)
    }

    override fun onStop() {
        handler.removeCallbacks(ticker)
        player?.let {
            resumePositionMs = it.currentPosition
            // A video that played to the end is restored paused rather than auto-playing at its
            // last frame.
            resumePlaying = it.playWhenReady && it.playbackState != Player.STATE_ENDED
            it.removeListener(playerListener)
            it.release()
        }
        player = null
        if (::binding.isInitialized) binding.player.player = null
        super.onStop()
    }

    override fun onDestroy() {
        // The handler is tied to the main looper, so every pending post is dropped to avoid
        // running on a destroyed screen.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val snapshot = player
        outState.putBoolean(KEY_COMPRESSED, showCompressed)
        // After onStop the player is null, so the values captured there are used instead.
        outState.putLong(KEY_POSITION, snapshot?.currentPosition ?: resumePositionMs)
        outState.putBoolean(KEY_PLAYING, snapshot?.let { it.playWhenReady && it.playbackState != Player.STATE_ENDED }
            ?: resumePlaying)
        // savedPath() reads item, which is unset when onCreate bailed out.
        if (::item.isInitialized) savedPath()?.let { outState.putString(KEY_SAVED, it) }
        outState.putBoolean(KEY_REPLACED, replaced)
        outState.putLong(KEY_FREED, freed)
    }

    private fun load(positionMs: Long, playWhenReady: Boolean) {
        val p = player ?: return
        // The start position is clamped to zero or more.
        p.setMediaItem(MediaItem.fromUri(Uri.fromFile(currentFile())), positionMs.coerceAtLeast(0L))
        p.playWhenReady = playWhenReady
        p.prepare()
        renderPlayState()
    }

    /**
     * outputPath was checked to be an existing file in onCreate before item was set.
     */
    private fun currentFile(): java.io.File = if (showCompressed) java.io.File(item.outputPath!!) else java.io.File(item.source.path)

    // ---- actions -----------------------------------------------------------

    /**
     * The explicit Play / Pause action. A finished video is rewound and played, an idle player is
     * prepared and played; otherwise playback is paused or resumed.
     */
    private fun togglePlay() {
        val p = player ?: return
        when {
            // A finished video rewinds to the start instead of doing nothing on play.
            p.playbackState == Player.STATE_ENDED -> {
                p.seekTo(0L)
                p.play()
            }
            // An idle player, for example after a playback error, must be prepared again before it
            // can play.
            p.playbackState == Player.STATE_IDLE -> {
                p.prepare()
                p.play()
            }
            p.playWhenReady -> p.pause()
            else -> p.play()
        }
    }

    private fun select(compressed: Boolean) {
        // Tapping the tab that is already selected does not reload the player.
        if (compressed == showCompressed) return
        // After a replace the original is gone from disk — there is nothing on this side to preview.
        if (replaced && !compressed) return

        // Capture position + play intent and load the other file into the same player.
        val p = player
        val position = p?.currentPosition ?: resumePositionMs
        // Without a player, the values captured in onStop carry over to the other file.
        val playing = p?.let { it.playWhenReady && it.playbackState != Player.STATE_ENDED } ?: resumePlaying

        showCompressed = compressed
        resumePositionMs = position
        resumePlaying = playing
        renderTabs()
        load(position, playing)
    }

    /** Keep both files — save the compressed copy next to the original. */
    private fun onKeep() {
        // Ignored while a save or replace is running, so one tap cannot start a second operation.
        if (ClickDebouncer.isRapidClick() || saveVm.saving.value == true || replacer.isBusy) return
        saveVm.save(listOf(item))
    }

    /**
     * Save button. Once saved it shares the saved file; otherwise it replaces the original when the
     * compression saved space, or saves the compressed copy.
     */
    private fun onPrimary() {
        if (ClickDebouncer.isRapidClick() || saveVm.saving.value == true || replacer.isBusy) return
        // Once a saved path exists, the primary button only shares it. It never saves or replaces
        // again.
        savedPath()?.let { path ->
            ShareDestinationsSheet.show(supportFragmentManager, listOf(File(path)), getString(R.string.video_compress_preview_share_subtitle, 1))
            return
        }
        // Replacing the original is offered only when compression actually shrank the file.
        // Otherwise a plain save is done.
        if (item.savedBytes > 0L) {
            replacer.confirmAndReplace(
                listOf(ReplaceOriginalsController.ReplaceItem(item.source.path, item.outputPath!!, video = true)),
            )
        } else {
            saveVm.save(listOf(item))
        }
    }

    /** Adopt the outcome of an original-file replace. */
    private fun onReplaced(result: ReplaceOriginalsController.ReplaceResult) {
        // A replaced entry is preferred. keptBoth means the copy was registered but the original
        // was left in place.
        val entry = result.replaced.firstOrNull() ?: result.keptBoth.firstOrNull()
        if (entry == null) {
            // Nothing landed.
            Toast.makeText(this, R.string.video_compress_preview_replace_failed, Toast.LENGTH_SHORT).show()
            renderSave()
            return
        }

        if (result.replaced.isNotEmpty()) {
            replaced = true
            freed = result.replacedBytes
            // There is no original left to compare against — settle on the only file that exists.
            select(compressed = true)
            renderTabs()
            Toast.makeText(
                this,
                getString(R.string.video_compress_preview_replaced, FormatUtils.formatSizeMb(freed)),
                Toast.LENGTH_SHORT,
            ).show()
        } else {
            Toast.makeText(this, R.string.video_compress_preview_replace_kept_both, Toast.LENGTH_SHORT).show()
        }

        // Record the surviving file against the original path.
        saveVm.markSaved(item.source.path, entry.savedPath)
    }

    // ---- rendering ---------------------------------------------------------

    private fun renderPlayState() {
        val ended = player?.playbackState == Player.STATE_ENDED
        // Idle and ended both count as not playing, so the play button reappears after an error or
        // at the end.
        val playing = player?.let { it.playWhenReady && !ended && it.playbackState != Player.STATE_IDLE } ?: false
        // Hide the play button while playing; show it again when paused, idle or ended.
        binding.playButton.visibility = if (playing) View.GONE else View.VISIBLE
    }

    private fun renderTabs() {
        val selectedText = getColor(R.color.mb_semantic_background_void)
        val idleText = getColor(R.color.mb_semantic_text_hint)
        binding.tabBefore.setBackgroundResource(if (!showCompressed) R.drawable.bg_video_compress_compare_tab_selected else 0)
        binding.tabAfter.setBackgroundResource(if (showCompressed) R.drawable.bg_video_compress_compare_tab_selected else 0)
        binding.tabBefore.setTextColor(if (!showCompressed) selectedText else idleText)
        binding.tabAfter.setTextColor(if (showCompressed) selectedText else idleText)
        binding.tabBefore.isSelected = !showCompressed
        binding.tabAfter.isSelected = showCompressed

        // After a replace the before tab is dimmed and disabled, since there is no original left
        // to play.
        val settled = replaced
        binding.tabBefore.isEnabled = !settled
        binding.tabBefore.alpha = if (settled) 0.4f else 1f
    }

    /**
     * Re-read the clock from the live player every tick, falling back to the item's duration while
     * the player does not know it yet.
     */
    private fun renderTime() {
        val p = player
        val position = p?.currentPosition ?: resumePositionMs
        // A duration that is unset or not positive falls back to the item's duration. This happens
        // before the media is prepared.
        val duration = p?.duration?.takeIf { it != C.TIME_UNSET && it > 0 } ?: item.source.durationMs
        binding.time.text = getString(R.string.video_compress_compare_time, clock(position), clock(duration))
    }

    private fun renderSave() {
        val saving = saveVm.saving.value == true
        val busy = saving || replacer.isBusy
        val saved = savedPath()
        binding.btnSave.isEnabled = !busy
        binding.btnSave.text = when {
            // The replacing label takes priority, so the busy branch below only covers a save in
            // progress.
            replacer.isBusy -> getString(R.string.video_compress_live_preview_replacing)
            busy -> getString(R.string.video_compress_preview_saving_progress)
            saved != null -> getString(R.string.video_compress_preview_share)
            item.savedBytes > 0L -> getString(R.string.video_compress_compare_replace, FormatUtils.formatSizeMb(item.savedBytes))
            else -> getString(R.string.video_compress_preview_save)
        }
        // Keep is offered only before anything is saved and when bytes were saved. Otherwise the
        // primary button already does a plain save.
        val canKeep = saved == null && item.savedBytes > 0L
        binding.btnKeep.visibility = if (canKeep) View.VISIBLE else View.GONE
        binding.btnKeep.isEnabled = !busy
        // The result is re-set on every render once saved, so it always carries the latest
        // replaced and freed values.
        if (saved != null) {
            // Hand the saved result back to the caller.
            setResult(
                Activity.RESULT_OK,
                Intent()
                    .putExtra(EXTRA_RESULT_SOURCE, item.source.path)
                    .putExtra(EXTRA_RESULT_SAVED, saved)
                    .putExtra(EXTRA_RESULT_REPLACED, replaced)
                    .putExtra(EXTRA_RESULT_FREED, freed),
            )
        }
    }

    /** The saved path for the loaded source — null until it has been saved. */
    private fun savedPath(): String? = saveVm.saved.value?.get(item.source.path)

    private fun clock(ms: Long): String {
        // The milliseconds are rounded to the nearest second. For example, 59,600 ms becomes 60 s
        // and shows "01:00", and 3,723,400 ms becomes 3723 s and shows "1:02:03".
        val totalSeconds = (ms.coerceAtLeast(0L) + 500L) / 1000L
        val hours = totalSeconds / 3600
        val minutes = (totalSeconds / 60) % 60
        val seconds = totalSeconds % 60
        // Locale.US keeps the digits ASCII whatever the device locale is.
        return if (hours > 0) String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
        else String.format(Locale.US, "%02d:%02d", minutes, seconds)
    }

    private val playerListener = object : Player.Listener {
        override fun onPlaybackStateChanged(state: Int) = renderPlayState()
        override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) = renderPlayState()
        // After an error the player drops to idle, and togglePlay's idle branch prepares it again
        // on the next tap.
        override fun onPlayerError(error: PlaybackException) {
            Toast.makeText(this@VideoCompareActivity, R.string.video_compress_compare_playback_failed, Toast.LENGTH_SHORT).show()
            renderPlayState()
        }
    }

    companion object {
        private const val EXTRA_ITEM = "item"
        private const val EXTRA_SAVED = "saved"
        private const val KEY_COMPRESSED = "compressed"
        private const val KEY_POSITION = "position"
        private const val KEY_PLAYING = "playing"
        private const val KEY_SAVED = "saved_path"
        private const val KEY_REPLACED = "replaced"
        private const val KEY_FREED = "freed"

        /** Keys of the result [Intent] handed back to the caller. */
        const val EXTRA_RESULT_SOURCE = "result_source"
        const val EXTRA_RESULT_SAVED = "result_saved"

        /** Whether the replace actually wrote the file (true) or only registered the copy (false). */
        const val EXTRA_RESULT_REPLACED = "result_replaced"
        const val EXTRA_RESULT_FREED = "result_freed"

        @JvmStatic
        fun intent(context: Context, video: VideoCompressItem, savedPath: String?): Intent =
            Intent(context, VideoCompareActivity::class.java)
                .putExtra(EXTRA_ITEM, video.toBundle())
                .putExtra(EXTRA_SAVED, savedPath)

        /**
         * At 250 ms per tick, the clock trails the player by at most a quarter second.
         */
        private const val TICK_MS = 250L
    }
}
