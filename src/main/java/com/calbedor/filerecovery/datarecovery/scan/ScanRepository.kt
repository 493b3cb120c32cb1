package com.calbedor.filerecovery.datarecovery.scan

import android.app.Application
import android.content.Context
import android.database.ContentObserver
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.sqlite.db.SimpleSQLiteQuery
import com.calbedor.filerecovery.datarecovery.scan.ScanPolicy.PolicyAction
import com.calbedor.filerecovery.datarecovery.scan.ScanProgress.ProgressPhase
import com.calbedor.filerecovery.datarecovery.scan.ScanProgress.ProgressState
import com.calbedor.filerecovery.datarecovery.scan.data.ScanCacheDatabase
import com.calbedor.filerecovery.datarecovery.scan.data.ScannedFileDao
import com.calbedor.filerecovery.datarecovery.scan.data.ScannedFile
import java.io.File
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class ScanRepository private constructor(context: Context) {

    private val appContext: Context = context.applicationContext
    private val database: ScanCacheDatabase = ScanCacheDatabase.get(appContext)
    private val dao: ScannedFileDao = database.files()

    private val prefs = appContext.getSharedPreferences("fr_scan_meta", Context.MODE_PRIVATE)
    private val progress = MutableLiveData(
        ScanProgress.of(StoragePermissions.getStorageAccess(appContext), prefs.getLong("last_done", 0L))
    )

    /** Launches scans; completion is handled on the main thread. */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    private var scanJob: Job? = null
    private var lastProgressMillis = 0L

    /** Paths deleted by the user while a scan runs; handed to the scan engine and cleared when
     *  the scan finishes. */
    private val pendingPaths: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /** A Quick signal arrived while a scan was running; run one more quick pass at the end so
     *  the change is picked up. */
    private var quickPending = false

    private var observing = false
    private var activeMode = ScanDepth.NONE

    /** Single background thread for DAO maintenance, keeping cache writes ordered. */
    private val ioExecutor = Executors.newSingleThreadExecutor { r -> Thread(r, "scan-cache-io") }

    fun getProgress(): LiveData<ScanProgress> = progress

    /** The progress as the screens show it. */
    val state: LiveData<ScanState> = progress.map { ScanState(it.isRunning, it.percent, it.detail) }
    fun hasCompletedScan(): Boolean = prefs.getLong("last_done", 0L) > 0L

    private val mainHandler = Handler(Looper.getMainLooper())

    /** MediaStore change observer; registered only while the app is in the foreground. */
    private val mediaObserver = object : ContentObserver(mainHandler) {
        private val refresh = Runnable { onMediaChanged() }
        override fun onChange(selfChange: Boolean) {
            // Coalesce a burst of observer notifications into a single refresh attempt.
            mainHandler.removeCallbacks(refresh)
            // Notifications within 3 s of each other restart the delay, so one refresh follows the
            // last of them.
            mainHandler.postDelayed(refresh, 3000L)
        }
    }

    /** Observes every row matching [query]. */
    fun observeQuery(query: ScanQuery) = dao.observeQuery(query.toRawQuery())

    /** Indexes specific paths (e.g. just recovered files) so they show up immediately; anything
     *  that is not a regular, classifiable file is skipped. */
    fun indexPaths(paths: Collection<String>) {
        if (paths.isEmpty()) return
        // The caller's collection is copied because the executor reads it later.
        val snapshot = ArrayList(paths)
        ioExecutor.execute {
            val files = snapshot.mapNotNull { toScannedFile(File(it)) }
            if (files.isNotEmpty()) dao.insertItems(files)
        }
    }

    /** Removes these paths from the persisted index right away (a user delete), so their rows
     *  disappear from the view through the observed query. While a scan is running they are
     *  also held in [pendingPaths] for the scan engine. */
    fun deletePaths(paths: Collection<String>) {
        if (paths.isEmpty()) return
        // Paths are handed to the running engine only while a job is active; otherwise the DAO
        // delete alone suffices.
        if (scanJob?.isActive == true) pendingPaths.addAll(paths)
        val snapshot = ArrayList(paths)
        // Chunk the DELETE so one statement can't carry thousands of bound parameters.
        ioExecutor.execute {
            // For example, 1200 paths are deleted in batches of 500, 500 and 200.
            snapshot.chunked(500).forEach { dao.deleteByPaths(it) }
        }
    }

    // ==== Automatic policy: lifecycle + system MediaStore callback ====

    fun onHomeVisible() = evaluateScan(ScanTrigger.HOME_VISIBLE)

    fun onPermissionDecision() = evaluateScan(ScanTrigger.PERMISSION_DECISION)

    private fun onMediaChanged() {
        // Before the first completed scan there is no index to refresh.
        if (!hasCompletedScan()) return
        if (scanJob?.isActive == true) {
            // Repeated signals during a scan collapse into one quick pass at finishScan.
            quickPending = true
            return
        }
        evaluateScan(ScanTrigger.MEDIA_CHANGED)
    }

    /** Rate-limited UI progress update. Always lets the final tick through. */
    private fun reportProgress(depth: ScanDepth, mode: ScanMode, phase: ProgressPhase, percent: Int, detail: String?) {
        val now = System.currentTimeMillis()
        // Updates within 250 ms of the last one are dropped unless they reach 100%. For example,
        // ticks at 0, 100 and 300 ms post only the ones at 0 and 300.
        if (now - lastProgressMillis < 250L && percent < 100) return
        lastProgressMillis = now
        progress.postValue(
            ScanProgress(
                state = ProgressState.RUNNING,
                mode = mode,
                depth = depth,
                phase = phase,
                percent = percent.coerceIn(0, 100),
                detail = detail,
                lastCompletedAt = prefs.getLong("last_done", 0L),
            )
        )
    }

    /** Re-checks permission + freshness and starts/extends the scan only if needed. */
    fun onManualScan() = evaluateScan(ScanTrigger.MANUAL)

    // ==== Automatic scan policy ====

    /** The single decision point — see [ScanPolicy]. */
    private fun evaluateScan(trigger: ScanTrigger) {
        val mode = StoragePermissions.getStorageAccess(appContext)
        val fingerprint = StoragePermissions.fingerprint(appContext)
        val now = System.currentTimeMillis()
        val volumes = getVolumeNames()

        val policy = ScanPolicy.evaluate(
            ScanPolicy.PolicyInput(
                trigger = trigger,
                mode = mode,
                currentFingerprint = fingerprint,
                storedFingerprint = prefs.getString("fingerprint", null),
                everCompleted = hasCompletedScan(),
                interruptedScan = prefs.getBoolean("in_progress", false) && scanJob?.isActive != true,
                lastFullScanAt = prefs.getLong("last_full", 0L),
                lastQuickScanAt = prefs.getLong("last_quick", 0L),
                now = now,
                mediaStoreChanged = volumes?.let { it != prefs.getString("ms_generation", null) },
                staleThresholdMs = 86400000L,
            )
        )
        Log.d(TAG, "evaluate $trigger mode=$mode fp=$fingerprint -> $policy")

        // Remember the current grant so the next evaluation can detect a change.
        prefs.edit().putString("fingerprint", fingerprint).apply()

        when (policy.action) {
            // Cache maintenance goes through ioExecutor so it stays ordered with indexPaths and
            // deletePaths writes.
            PolicyAction.ALL -> ioExecutor.execute { clearScanCache() }
            PolicyAction.WALK_AND_FILES -> ioExecutor.execute { runWalkAndFiles() }
            PolicyAction.NONE -> Unit
        }

        // Removing last_done makes hasCompletedScan() false. Media changes are then ignored and
        // onStart will not register the observer until a scan completes again.
        if (mode == ScanMode.NONE) {
            scanJob?.cancel()
            prefs.edit().remove("last_done").putBoolean("in_progress", false).apply()
            progress.value = ScanProgress.of(ScanMode.NONE, 0L)
            return
        }

        // A scan that already covers this depth or deeper makes this evaluation a no-op.
        if (scanJob?.isActive == true && policy.depth <= activeMode) return

        when {
            policy.depth != ScanDepth.NONE -> startScan(policy.depth, mode)
            // Up to date: surface the last completed time (no-op if a scan is already running).
            progress.value?.isRunning != true -> progress.value =
                ScanProgress.of(mode, prefs.getLong("last_done", 0L))
        }
    }

    /** Drops the whole scan cache (own database only, never the user's files). */
    private fun clearScanCache() {
        dao.clear()
        database.hashes().deleteOrphans()
    }

    /** Storage <-> All files boundary: invalidates rows whose classification depends on the
     *  access mode. */
    private fun runWalkAndFiles() {
        dao.deleteBySource(2)
        dao.deleteByCategories(listOf(5, 6, 0))
    }

    /** Starts a scan covering [depth], cancelling a shallower running one. */
    private fun startScan(depth: ScanDepth, mode: ScanMode) {
        val activeJob = scanJob
        if (activeJob?.isActive == true) {
            // pendingMode only ever grows, so several queued requests collapse into the deepest
            // one.
            if (depth <= activeMode) {
                // Not deeper than the running scan: remember it for a follow-up pass.
                if (depth > pendingMode) pendingMode = depth
                return
            }
            activeJob.cancel() // a deeper scan covers everything the running one does
        }
        activeMode = depth
        pendingMode = ScanDepth.NONE
        quickPending = false
        // This is set before launch so that a process death during the scan is detected on the
        // next evaluation.
        prefs.edit().putBoolean("in_progress", true).apply()
        progress.value =
            ScanProgress(ProgressState.RUNNING, mode, depth, ProgressPhase.MEDIASTORE, 0, null,
                prefs.getLong("last_done", 0L))
        val engine = ScanEngine(appContext, database, pendingPaths) { phase, percent, detail ->
            reportProgress(depth, mode, phase, percent, detail)
        }
        scanJob = scope.launch {
            var completed = false
            try {
                completed = engine.scan(depth, mode)
            } catch (e: CancellationException) {
                throw e // must rethrow so structured concurrency sees the cancellation
            } catch (e: Exception) {
                Log.e(TAG, "Scan failed", e)
            } finally {
                // This runs on success, failure and cancellation alike. completed stays false
                // unless engine.scan returned true.
                finishScan(depth, mode, completed)
            }
        }
    }

    /** Deferred depth upgrades discovered by evaluations that ran during the scan. */
    private var pendingMode = ScanDepth.NONE

    /** Marks the finished depth's timestamps, then chains the next pass if triggers
     *  arrived while it ran. Runs on the main thread. */
    private fun finishScan(depth: ScanDepth, mode: ScanMode, completed: Boolean) {
        // A cancelled shallower scan still reaches this finally block after a deeper scan has
        // replaced scanJob and activeMode. Returning here keeps that older pass from clearing the
        // deeper scan's pendingPaths and activeMode, or from resetting its progress.
        if (scanJob?.isActive == true && activeMode != depth) return // superseded by a deeper scan
        val now = System.currentTimeMillis()
        prefs.edit().apply {
            // Only a completed pass writes here. After a failure or cancel, in_progress stays
            // true, so a later evaluation with no active job reports interruptedScan.
            if (completed) {
                putBoolean("in_progress", false)
                putLong("last_done", now)
                // Top-down source model: a finished deeper depth covers every shallower one.
                putLong("last_quick", now)
                // last_full is recorded only for a FULL depth run in FULL mode.
                if (depth == ScanDepth.FULL && mode == ScanMode.FULL) putLong("last_full", now)
                // This is the baseline compared against getVolumeNames() in evaluateScan.
                getVolumeNames()?.let { putString("ms_generation", it) }
            }
        }.apply()
        // Register the media observer live — onStart won't re-fire while the app stays open.
        if (completed && ProcessLifecycleOwner.get().lifecycle.currentState
                .isAtLeast(Lifecycle.State.STARTED)
        ) setObserving(true)
        // The engine holds this same set, so it is emptied only once no scan is using it.
        pendingPaths.clear()
        activeMode = ScanDepth.NONE
        progress.value = ScanProgress.of(mode, prefs.getLong("last_done", 0L))

        // A deferred depth upgrade takes priority over a queued quick pass. quickPending is reset
        // by the startScan that follows.
        val next = pendingMode.takeIf { it != ScanDepth.NONE }
            ?: if (quickPending) ScanDepth.QUICK else ScanDepth.NONE
        pendingMode = ScanDepth.NONE
        if (next != ScanDepth.NONE && StoragePermissions.getStorageAccess(appContext) != ScanMode.NONE) {
            startScan(next, StoragePermissions.getStorageAccess(appContext))
        }
    }

    // ==== Search ====

    fun searchFiles(keyword: String): LiveData<List<ScannedFile>> {
        // The backslash is escaped first so the escapes added for % and _ are not doubled. For
        // example, "50%_a" becomes "50\%\_a" before being wrapped in %…%.
        val escaped = keyword.trim().replace("\\", "\\\\").replace("%", "\\%").replace("_", "\\_")
        return dao.observeQuery(
            SimpleSQLiteQuery(
                "SELECT * FROM scanned_files WHERE category != 0 AND name LIKE ? ESCAPE '\\' ORDER BY date_modified DESC LIMIT 500",
                arrayOf("%$escaped%"),
            )
        )
    }

    private fun toScannedFile(file: File): ScannedFile? {
        if (!file.isFile) return null
        val path = file.absolutePath
        if (ScanPathRules.isInAppFolder(path)) return null
        val size = file.length()
        val location = ScanPathRules.classifyLocation(path, file.name)
        val type = MediaFileClassifier.classifyFile(file, size, location, true) ?: return null
        val displayName = ScanPathRules.stripTrashedPrefix(file.name)
        val ext = MediaFileClassifier.extensionOf(displayName)
        // With no parent the folder is "", and its name for the screenshot check is also "".
        val folder = file.parent ?: ""
        return ScannedFile(
            path = path,
            name = displayName,
            parent = folder,
            category = type,
            ext = ext,
            mime = MediaFileClassifier.mimeTypeFor(ext, type),
            size = size,
            dateModified = file.lastModified(),
            mediaId = null,
            width = 0,
            height = 0,
            durationMs = 0L,
            origin = location,
            isScreenshot = type == 1 && location == 0 &&
                ScanPathRules.isScreenshot(File(folder).name, displayName),
            source = if (StoragePermissions.getStorageAccess(appContext) == ScanMode.FULL) 2 else 1,
        )
    }

    fun currentMode(): ScanMode = StoragePermissions.getStorageAccess(appContext)

    /* ---- Internals ---- */

    private fun setObserving(active: Boolean) {
        // Repeated calls with the same state are ignored, so the observer is never registered
        // twice.
        if (active == observing) return
        observing = active
        try {
            if (active) {
                appContext.contentResolver.registerContentObserver(
                    MediaStore.Files.getContentUri("external"), true, mediaObserver
                )
            } else {
                appContext.contentResolver.unregisterContentObserver(mediaObserver)
            }
        } catch (e: Exception) {
            Log.w(TAG, "Media observer", e) // never break app usage over a broken observer
        }
    }


    /** MediaStore generations across all external volumes (API 30+), sorted and joined for comparison. */
    private fun getVolumeNames(): String? {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) return null
        return try {
            // The names are sorted so a different volume enumeration order does not register as a
            // change. Each entry is name:version:generation, joined with ";".
            MediaStore.getExternalVolumeNames(appContext).sorted().joinToString(";") {
                "$it:${MediaStore.getVersion(appContext, it)}:${MediaStore.getGeneration(appContext, it)}"
            }
        } catch (e: Exception) {
            null
        }
    }

    fun observeAllFiles() = dao.observeAll()

    companion object {
        private const val TAG = "ScanRepository"

        @Volatile
        private var instance: ScanRepository? = null

        @JvmStatic
        fun getOrCreate(context: Context): ScanRepository =
            instance ?: synchronized(this) {
                instance ?: ScanRepository(context).also { instance = it }
            }

        /** Registers the MediaStore observer while the process is in the foreground (after a
         *  first completed scan) and unregisters it in the background. */
        @JvmStatic
        fun install(app: Application) {
            ProcessLifecycleOwner.get().lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onStart(owner: LifecycleOwner) {
                    val repo = getOrCreate(app)
                    if (repo.hasCompletedScan()) repo.setObserving(true)
                }

                override fun onStop(owner: LifecycleOwner) {
                    // This uses instance rather than getOrCreate so going to the background never
                    // builds the repository just to unregister.
                    instance?.setObserving(false)
                }
            })
        }
    }
}
