package com.calbedor.filerecovery.datarecovery.scan

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CancellationSignal
import android.os.Environment
import android.os.Process
import android.os.storage.StorageManager
import android.provider.MediaStore
import android.util.Log
import androidx.core.content.ContextCompat
import com.calbedor.filerecovery.datarecovery.scan.data.ScanCacheDatabase
import com.calbedor.filerecovery.datarecovery.scan.data.ScannedFile
import com.calbedor.filerecovery.datarecovery.scan.data.SnapshotRow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.io.File
import java.nio.file.Files
import java.nio.file.LinkOption
import java.nio.file.attribute.BasicFileAttributes
import java.util.ArrayDeque
import java.util.Collections
import java.util.LinkedHashSet
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicInteger

/**
 * The Recovery scan pipeline:
 *
 *  1. MediaStore pass — enumerates indexed files, including trashed items on
 *     API 30+.
 *  2. Targeted storage walk (full depth in full mode only) — hot folders,
 *     Android/media app folders and top-level dirs, walked by two workers
 *     under a wall-clock deadline, skipping files MediaStore already reported.
 *
 * Found files stream to [ScanRowBatcher]. Cancellation is checked between units
 * of I/O.
 */
internal class ScanEngine(
    private val context: Context,
    private val db: ScanCacheDatabase,
    private val tombstones: Set<String>,
    private val onProgress: (ScanProgress.ProgressPhase, Int, String?) -> Unit,
) {

    private val dao = db.files()

    /** One unit of walk work: a directory and the storage root it belongs to. */
    internal data class WalkUnit(
        val dir: File,
        val root: File,
        // A hot folder or a top-level dot-folder.
        val hot: Boolean,
    )

    /**
     * On API 30+ queries through the Bundle overload so trashed items can be
     * included; below that, the plain overload is used and the trash flag is
     * ignored.
     */
    @SuppressLint("InlinedApi") // QUERY_ARG_MATCH_TRASHED/MATCH_INCLUDE are only read on API 30+
    private fun ContentResolver.queryCompat(
        uri: Uri,
        columns: Array<String>,
        signal: CancellationSignal,
        includeTrashed: Boolean,
        selection: String?,
        selectionArgs: Array<String>?,
        orderBy: String?,
    ): Cursor? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        @Suppress("InlinedApi")
        val args = Bundle().apply {
            putString(ContentResolver.QUERY_ARG_SQL_SELECTION, selection)
            putStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS, selectionArgs)
            putString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER, orderBy)
            if (includeTrashed) {
                putInt(MediaStore.QUERY_ARG_MATCH_TRASHED, MediaStore.MATCH_INCLUDE)
            }
        }
        query(uri, columns, args, signal)
    } else {
        @Suppress("DEPRECATION")
        query(uri, columns, selection, selectionArgs, orderBy, signal)
    }

    /**
     * Streams indexed files from MediaStore into [writer], adding every
     * matched path to [found]. Unchanged rows from [snapshot] are skipped.
     *
     * Returns true when every target URI could be queried — stale pruning is
     * only safe then; a revoked permission or failed query must not wipe a
     * healthy cache.
     */
    @Suppress("DEPRECATION")
    private suspend fun queryMediaStore(
        mode: ScanMode,
        snapshot: Map<String, SnapshotRow>,
        found: MutableSet<String>,
        writer: ScanRowBatcher,
        onUnit: (done: Int, total: Int) -> Unit,
    ): Boolean {
        val resolver = context.contentResolver
        // (uri, forcedType) — forcedType is 0 for the Files URI, else the media
        // type the URI holds (1 image, 2 audio, 3 video).
        val targets = buildList<Pair<Uri, Int>> {
            // FULL mode queries the Files URI of every external volume, so SD cards are included.
            // LIMITED mode queries only the media URIs whose read permission is granted.
            if (mode == ScanMode.FULL) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    for (volume in MediaStore.getExternalVolumeNames(context)) {
                        add(MediaStore.Files.getContentUri(volume) to 0)
                    }
                } else {
                    add(MediaStore.Files.getContentUri("external") to 0)
                }
            } else {
                if (MediaPermissions.canReadImages(context)) {
                    add(MediaStore.Images.Media.getContentUri("external") to 1)
                }
                if (MediaPermissions.canReadVideo(context)) {
                    add(MediaStore.Video.Media.getContentUri("external") to 3)
                }
                if (MediaPermissions.canReadAudio(context)) {
                    add(MediaStore.Audio.Media.getContentUri("external") to 2)
                }
            }
        }
        var allCompleted = true
        for ((index, target) in targets.withIndex()) {
            val (baseUri, forcedType) = target
            val cursor = queryWithFallback(resolver, baseUri, forcedType == 0, forcedType)
            // A target that could not be queried marks the pass incomplete, so the location-1
            // prune is skipped.
            if (cursor == null) {
                allCompleted = false
                continue
            }
            cursor.use { c ->
                val total = c.count
                val idCol = c.getColumnIndex(MediaStore.Files.FileColumns._ID)
                val dataCol = c.getColumnIndex(MediaStore.Files.FileColumns.DATA)
                val sizeCol = c.getColumnIndex(MediaStore.Files.FileColumns.SIZE)
                val modifiedCol = c.getColumnIndex(MediaStore.Files.FileColumns.DATE_MODIFIED)
                val addedCol = c.getColumnIndex(MediaStore.Files.FileColumns.DATE_ADDED)
                val mimeCol = c.getColumnIndex(MediaStore.Files.FileColumns.MIME_TYPE)
                val mediaTypeCol = c.getColumnIndex(MediaStore.Files.FileColumns.MEDIA_TYPE)
                val widthCol = c.getColumnIndex(MediaStore.MediaColumns.WIDTH)
                val heightCol = c.getColumnIndex(MediaStore.MediaColumns.HEIGHT)
                val durationCol = c.getColumnIndex(MediaStore.MediaColumns.DURATION)
                var seen = 0
                while (c.moveToNext()) {
                    seen++
                    if (seen % 200 == 0) {
                        currentCoroutineContext().ensureActive()
                        onUnit(
                            index * 1000 + seen * 1000 / maxOf(total, 1),
                            targets.size * 1000,
                        )
                    }
                    @Suppress("DEPRECATION") // MediaColumns.DATA is the generic fallback path
                    val path = c.getString(dataCol) ?: continue
                    if (ScanPathRules.isInAppFolder(path)) continue
                    val size = if (sizeCol >= 0) c.getLong(sizeCol) else 0L
                    // Empty files are skipped even though the selection already asks for _size >
                    // 0.
                    if (size <= 0) continue
                    val name = path.substringAfterLast('/')
                    val mime = if (mimeCol >= 0) c.getString(mimeCol) else null
                    val mediaType = if (forcedType != 0) {
                        forcedType
                    } else if (mediaTypeCol >= 0) {
                        c.getInt(mediaTypeCol)
                    } else {
                        0
                    }
                    // Files the classifier rejects are neither written nor counted as found.
                    val type = MediaFileClassifier.classifyByMime(name, mime, mediaType, size) ?: continue
                    // Unclassified files (type 0) only count on a FULL-mode pass.
                    if (type == 0 && mode != ScanMode.FULL) continue
                    // Recorded before the unchanged check below, so rows skipped as fresh still
                    // count as found and are not pruned as stale.
                    found += path
                    // Prefer MediaStore's own modified time; fall back to
                    // DATE_ADDED when it is missing or more than a day ahead.
                    var modified = if (modifiedCol >= 0) c.getLong(modifiedCol) * 1000 else 0L
                    // DATE_MODIFIED and DATE_ADDED are in seconds, so both are scaled to
                    // milliseconds. A value more than 86,400,000 ms (one day) past now counts as
                    // bogus.
                    if (modified <= 0 || modified > System.currentTimeMillis() + 86_400_000L) {
                        modified = if (addedCol >= 0) 1000 * c.getLong(addedCol) else 0L
                    }
                    // Freshness by stored fields — no fs stat on this path.
                    val prev = snapshot[path]
                    if (prev != null && prev.size == size && prev.dateModified == modified &&
                        prev.source == 1 && prev.category == type
                    ) {
                        continue
                    }
                    val parent = path.substringBeforeLast('/', "")
                    var location = ScanPathRules.classifyLocation(path, name)
                    // API 30+: trashed files carry a ".trashed-" name prefix.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R &&
                        name.startsWith(".trashed-")
                    ) {
                        // A trashed file overrides whatever location classifyLocation gave.
                        location = 3
                    }
                    // The stored name drops the trash prefix, but the path keeps it, so the path
                    // still matches the file on disk.
                    val cleanName = ScanPathRules.stripTrashedPrefix(name)
                    val ext = MediaFileClassifier.extensionOf(cleanName)
                    val id = if (idCol >= 0) c.getLong(idCol) else null
                    val width = if (widthCol >= 0) c.getInt(widthCol) else 0
                    val height = if (heightCol >= 0) c.getInt(heightCol) else 0
                    val durationMs = if (durationCol >= 0) c.getLong(durationCol) else 0L
                    // Only images at location 0 can be flagged as screenshots.
                    val screenshot = type == 1 &&
                        location == 0 &&
                        ScanPathRules.isScreenshot(parent.substringAfterLast('/'), cleanName)
                    writer.add(
                        ScannedFile(
                            path = path,
                            name = cleanName,
                            parent = parent,
                            category = type,
                            ext = ext,
                            mime = mime,
                            size = size,
                            dateModified = modified,
                            mediaId = id,
                            width = width,
                            height = height,
                            durationMs = durationMs,
                            origin = location,
                            isScreenshot = screenshot,
                            source = 1,
                        ),
                    )
                }
            }
        }
        // Reports completion even when some targets failed. Success is carried by the return
        // value.
        onUnit(1, 1)
        return allCompleted
    }

    /** Deletes previous rows found by [source] whose paths the current pass did not see. */
    private fun deleteStaleRows(
        snapshot: Map<String, SnapshotRow>,
        source: Int,
        found: Set<String>,
        alsoFound: Set<String> = emptySet(),
    ) {
        val stale = snapshot.values
            .filter { it.source == source && it.path !in found && it.path !in alsoFound }
            .map { it.path }
        // Chunks of 500 keep each delete's IN-list under SQLite's bound-parameter limit.
        for (chunk in stale.chunked(500)) dao.deleteByPaths(chunk)
    }

    /**
     * Runs the MediaStore query with fallbacks: first including trashed items,
     * then without the trash flag, then without the duration column.
     */
    @Suppress("DEPRECATION")
    private suspend fun queryWithFallback(
        resolver: ContentResolver,
        uri: Uri,
        isFilesUri: Boolean,
        forcedType: Int,
    ): Cursor? {
        val columns = mutableListOf(
            MediaStore.Files.FileColumns._ID,
            MediaStore.Files.FileColumns.DATA,
            MediaStore.Files.FileColumns.SIZE,
            MediaStore.Files.FileColumns.DATE_MODIFIED,
            MediaStore.Files.FileColumns.DATE_ADDED,
            MediaStore.Files.FileColumns.MIME_TYPE,
        )
        if (isFilesUri) {
            columns += MediaStore.Files.FileColumns.MEDIA_TYPE
        }
        // WIDTH and HEIGHT are requested only where the URI holds images or video, or for the
        // Files URI.
        if (forcedType == 1 || forcedType == 3 || isFilesUri) {
            columns += MediaStore.MediaColumns.WIDTH
            columns += MediaStore.MediaColumns.HEIGHT
        }
        // DURATION is requested only for audio, video or the Files URI. The last fallback attempt
        // drops it.
        if (forcedType == 2 || forcedType == 3 || isFilesUri) {
            columns += MediaStore.MediaColumns.DURATION
        }
        val selection: String
        val args: Array<String>
        if (isFilesUri) {
            // The Files URI admits a row when it is typed as media, is large
            // enough, or its path has a known image/video extension.
            val pathExts = MediaFileClassifier.imageExtensions + MediaFileClassifier.videoExtensions
            selection = "_size > 0 AND (${MediaStore.Files.FileColumns.MEDIA_TYPE} IN (" +
                "${MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE}," +
                "${MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO}," +
                "${MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO})" +
                " OR ${MediaStore.Files.FileColumns.SIZE} >= ?" +
                " OR " + pathExts.joinToString(" OR ") { "${MediaStore.Files.FileColumns.DATA} LIKE ?" } + ")"
            // The first argument binds SIZE >= ? to 10,485,760 bytes (10 × 1024 × 1024). The rest
            // are one "%.ext" pattern per LIKE placeholder, in the same order as pathExts.
            args = arrayOf("10485760") + pathExts.map { "%.$it" }
        } else {
            args = emptyArray()
            selection = "_size > 0"
        }
        val sort = "${MediaStore.Files.FileColumns.DATE_MODIFIED} DESC"
        // Cancelling the coroutine must also cancel the ContentProvider query.
        val signal = CancellationSignal()
        // Only an abnormal completion (cancel or failure) cancels the provider query. Normal
        // completion leaves the signal alone.
        currentCoroutineContext()[Job]?.invokeOnCompletion { cause ->
            if (cause != null) signal.cancel()
        }
        // Attempts run in order: with trash, then without the trash flag, then without DURATION.
        // The first query that does not throw is returned, even if it is null.
        val attempts = listOf(
            columns.toTypedArray() to true,
            columns.toTypedArray() to false,
            columns.filter { it != MediaStore.MediaColumns.DURATION }.toTypedArray() to false,
        )
        for ((attemptColumns, includeTrashed) in attempts) {
            try {
                return resolver.queryCompat(uri, attemptColumns, signal, includeTrashed, selection, args, sort)
            } catch (e: SecurityException) {
                Log.w("ScanEngine", "MediaStore query denied for $uri", e)
                return null // permission revoked mid-scan: MediaStore is unavailable
            } catch (e: Exception) {
                Log.w(
                    "ScanEngine",
                    "MediaStore query failed for $uri (trash=$includeTrashed, cols=${attemptColumns.size})",
                    e,
                )
            }
        }
        return null
    }

    /**
     * Run the scan pipeline. The storage walk only runs for [ScanDepth.FULL]
     * in [ScanMode.FULL].
     *
     * @return true when every portion that ran completed — stale pruning is
     * only safe then (see [queryMediaStore]).
     */
    suspend fun scan(depth: ScanDepth, mode: ScanMode): Boolean = withContext(Dispatchers.IO) {
        // The snapshot is read once before any writes. All freshness checks and prunes compare
        // against the pre-scan cache.
        val snapshot = dao.snapshot().associateBy { it.path }
        val writer = ScanRowBatcher(dao, tombstones)
        val fullCoverage = depth == ScanDepth.FULL && mode == ScanMode.FULL

        val mediaStoreCompleted: Boolean
        val mediaStorePaths: MutableSet<String>
        run {
            // Phase: mediastore
            onProgress(ScanProgress.ProgressPhase.MEDIASTORE, 0, null)
            mediaStorePaths = HashSet()
            // For example, done 1500 of 3000 gives 50%, which is shown as 15 when a walk follows,
            // since MediaStore then covers 0–30%.
            mediaStoreCompleted = queryMediaStore(mode, snapshot, mediaStorePaths, writer) { done, total ->
                val pct = if (total <= 0) 0 else (done * 100L / total).toInt()
                // MediaStore is 0–30% of runs that also walk storage
                val scaled = if (fullCoverage) pct * 30 / 100 else pct
                onProgress(ScanProgress.ProgressPhase.MEDIASTORE, scaled, null)
            }
            // Pending rows are flushed before the cancellation check. A cancelled scan keeps what
            // it wrote, but it never reaches the prune.
            writer.flush()
            currentCoroutineContext().ensureActive()
            if (mediaStoreCompleted) {
                deleteStaleRows(snapshot, 1, mediaStorePaths)
            }
        }
        // A SUMMARY-depth pass in FULL mode also returns here and leaves walk rows untouched.
        if (!fullCoverage) {
            // LIMITED never walks: drop rows left by an earlier walk.
            if (mode == ScanMode.LIMITED) {
                dao.deleteBySource(2)
            }
            return@withContext mediaStoreCompleted
        }
        // Phase: walk
        val walkVisited = Collections.newSetFromMap(ConcurrentHashMap<String, Boolean>())
        val walkCompleted = walkStorage(mediaStorePaths, snapshot, walkVisited, writer)
        writer.flush()
        currentCoroutineContext().ensureActive()
        // Only a completed walk may prune walk rows.
        if (walkCompleted) {
            // Walk rows are kept when their path is now a MediaStore path. The walk skips such
            // paths, so they never reach walkVisited.
            deleteStaleRows(snapshot, 2, walkVisited, mediaStorePaths)
        }
        mediaStoreCompleted && walkCompleted
    }

    private fun getStorageRoots(): List<File> {
        // Roots are canonicalized and deduplicated, so one volume reached through different paths
        // is walked once.
        val roots = LinkedHashSet<File>()
        val external = Environment.getExternalStorageDirectory()
        if (external != null) roots += canonicalize(external)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Every mounted volume, SD cards included.
            val sm = context.getSystemService(StorageManager::class.java)
            for (volume in sm?.storageVolumes.orEmpty()) {
                if (volume.state != Environment.MEDIA_MOUNTED) continue
                val sdDir = volume.directory
                if (sdDir != null) roots += canonicalize(sdDir)
            }
        } else {
            @Suppress("DEPRECATION")
            // API 26-29: derive storage roots from app-specific dirs
            val dirs = ContextCompat.getExternalFilesDirs(context, null)
            for (d in dirs) {
                if (d == null) continue
                // Cuts the app-specific path back to its volume.
                // "/storage/emulated/0/Android/data/<pkg>/files" yields "/storage/emulated/0". idx
                // > 0 drops paths without that segment.
                val idx = d.absolutePath.indexOf("/Android/data/")
                if (idx > 0) roots += canonicalize(File(d.absolutePath.substring(0, idx)))
            }
        }
        // Unreadable roots are dropped. If none remain, walkStorage reports the walk incomplete
        // and walk rows are not pruned.
        return roots.filter { it.canRead() }
    }

    // ─── Targeted walk ───────────────────────────────────────────────────

    private suspend fun walkStorage(
        mediaStorePaths: Set<String>,
        snapshot: Map<String, SnapshotRow>,
        walkVisited: MutableSet<String>,
        writer: ScanRowBatcher,
    ): Boolean {
        val roots = getStorageRoots()
        if (roots.isEmpty()) return false
        val units = mutableListOf<WalkUnit>()
        val hotRoots = HashSet<String>()
        for (root in roots) {
            // Hot folders and every app folder under Android/media are units
            // of their own.
            for (name in HOT_DIRS) {
                val dir = File(root, name)
                if (dir.isDirectory) {
                    units += WalkUnit(dir, root, hot = true)
                    // These paths are excluded from the top-level loop and never entered from a
                    // parent walk. That way each hot folder is walked exactly once, as its own
                    // unit.
                    hotRoots += dir.absolutePath
                }
            }
            val androidMedia = File(root, "Android/media")
            androidMedia.listFiles()?.forEach { app ->
                if (app.isDirectory) {
                    units += WalkUnit(app, root, hot = true)
                    hotRoots += app.absolutePath
                }
            }
        }
        // Then the remaining top-level dirs (dot-folders ride along as `hot`
        // units), a root unit for loose root files, and the Android dir.
        for (root in roots) {
            val children = root.listFiles() ?: continue
            // Sorting by lowercased name makes the unit order the same on every run.
            for (child in children.sortedBy { it.name.lowercase() }) {
                if (!child.isDirectory) continue
                // Android/media app folders are already hot units, and Android/data and
                // Android/obb are excluded. This unit therefore covers the rest of Android.
                if (child.name == "Android") continue // enqueued below as its own unit
                if (child.absolutePath in hotRoots) continue
                units += WalkUnit(child, root, hot = child.name.startsWith("."))
            }
            // dir == root marks this as a root unit. walkDirectory pushes no subdirectories for
            // it, so it only lists loose files.
            units += WalkUnit(root, root, hot = false)
            val android = File(root, "Android")
            if (android.isDirectory) {
                units += WalkUnit(android, root, hot = false)
            }
        }

        // Units are queued hot ones first, then top-level dirs, root and Android. When the
        // deadline cuts the walk short, the hot folders have already been reviewed.
        val queue = ConcurrentLinkedQueue(units)
        val total = units.size
        val reviewed = AtomicInteger(0)
        // The budget is shared by both workers. Once it reaches zero, files are classified without
        // content probing.
        val autoBudget = AtomicInteger(20_000)
        // The 300,000 ms (5 minute) deadline is only checked between units. A unit already being
        // walked runs to its end.
        val deadlineMs = System.currentTimeMillis() + 300_000L
        var completed = true // guarded by mutex in the worker coroutines
        val mutex = Mutex()
        // The scope takes the caller's Job, so both workers are children of the scan. Cancelling
        // the scan cancels them, and join waits for them.
        val scope = CoroutineScope(currentCoroutineContext())
        val workers = (1..2).map {
            scope.launch(Dispatchers.IO) {
                // Keep scanning I/O from competing with playback/gestures.
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND)
                while (isActive) {
                    val unit = queue.poll() ?: break
                    // The unit just polled is dropped unreviewed, so reviewed can no longer reach
                    // total.
                    if (System.currentTimeMillis() > deadlineMs) {
                        // Deadline hit: remaining units stay unreviewed.
                        mutex.withLock { completed = false }
                        break
                    }
                    onProgress(
                        ScanProgress.ProgressPhase.WALK,
                        30 + reviewed.get() * 70 / total,
                        unit.dir.absolutePath
                            .removePrefix(unit.root.absolutePath)
                            .trim('/')
                            .ifEmpty { null },
                    )
                    walkDirectory(
                        unit, hotRoots,
                        mediaStorePaths, snapshot, walkVisited, writer, autoBudget,
                    )
                    reviewed.incrementAndGet()
                }
            }
        }
        for (worker in workers) worker.join()
        onProgress(ScanProgress.ProgressPhase.WALK, 100, null)
        // A completed walk must account for every unit.
        return completed && reviewed.get() == total
    }

    /** Walks one unit's tree; the root unit only lists its loose files. */
    private suspend fun walkDirectory(
        unit: WalkUnit,
        hotRoots: Set<String>,
        mediaStorePaths: Set<String>,
        snapshot: Map<String, SnapshotRow>,
        walkVisited: MutableSet<String>,
        writer: ScanRowBatcher,
        autoBudget: AtomicInteger,
    ) {
        // File equality compares paths, and unit.root is the same File object used to build root
        // units.
        val isRoot = unit.dir == unit.root
        // Local work stack of (dir, depth); the depth is capped.
        val stack = ArrayDeque<Pair<File, Int>>()
        stack.addLast(unit.dir to 0)
        while (stack.isNotEmpty()) {
            // Cancellation is checked once per directory, before it is listed.
            currentCoroutineContext().ensureActive()
            val (dir, depth) = stack.removeLast()
            val names = dir.list() ?: continue
            val dirPath = dir.absolutePath
            // .nomedia only affects this directory's direct children. Each subdirectory is checked
            // when it is listed.
            val noMedia = names.contains(".nomedia")
            for (name in names) {
                // Built as a string so it can be matched against MediaStore DATA paths. This only
                // matches because the roots were canonicalized.
                val childPath = "$dirPath/$name"
                // Already reported by MediaStore.
                if (childPath in mediaStorePaths) continue

                val child = File(childPath)
                val attrs = try {
                    // NOFOLLOW_LINKS, together with the symlink skip below and the depth cap of
                    // 24, keeps the walk from looping or leaving the storage root.
                    Files.readAttributes(child.toPath(), BasicFileAttributes::class.java, LinkOption.NOFOLLOW_LINKS)
                } catch (_: Exception) {
                    // One unreadable entry is skipped without abandoning the rest of the
                    // directory.
                    continue // unreadable entry: skip it, not the walk unit
                }
                if (attrs.isSymbolicLink) continue
                if (attrs.isDirectory) {
                    // Hot roots are walked as their own units; excluded trees
                    // are never entered.
                    if (!isRoot && depth < 24 &&
                        childPath !in hotRoots && !isExcludedPath(childPath)
                    ) stack.addLast(child to depth + 1)
                    continue
                }
                val size = attrs.size()
                if (size <= 0) continue
                if (ScanPathRules.isInAppFolder(childPath)) continue

                var location = ScanPathRules.classifyLocation(childPath, name)
                // Location 0 files in a .nomedia folder are stored as location 1.
                if (location == 0 && noMedia) location = 1
                // Content probing is capped by a budget shared by all workers;
                // only files without a known extension use it up.
                val probe = autoBudget.get() > 0
                val type = MediaFileClassifier.classifyFile(child, size, location, probe) ?: continue
                // Only files that classified successfully and have no known extension use up the
                // budget. Files skipped by classification cost nothing.
                if (probe && MediaFileClassifier.categoryOf(MediaFileClassifier.extensionOf(name)) == null) {
                    autoBudget.decrementAndGet()
                }

                // Added before the unchanged check so that fresh files still count as visited and
                // survive the stale-row prune.
                walkVisited += childPath
                val modified = attrs.lastModifiedTime().toMillis()

                val prev = snapshot[childPath]
                if (prev != null && prev.size == size && prev.dateModified == modified &&
                    prev.source == 2 && prev.category == type
                ) continue // unchanged

                val cleanName = ScanPathRules.stripTrashedPrefix(name)
                val ext = MediaFileClassifier.extensionOf(cleanName)
                val mime = MediaFileClassifier.mimeTypeFor(ext, type)
                writer.add(
                    ScannedFile(
                        path = childPath,
                        name = cleanName,
                        parent = dirPath,
                        category = type,
                        ext = ext,
                        mime = mime,
                        size = size,
                        dateModified = modified,
                        mediaId = null,
                        width = 0,
                        height = 0,
                        durationMs = 0L,
                        origin = location,
                        isScreenshot = false,
                        source = 2,
                    ),
                )
            }
        }
    }

    private fun canonicalize(dir: File): File =
        try {
            dir.canonicalFile
        } catch (_: Exception) {
            dir
        }

    /** True for Android/data, Android/obb, .git and app folders, whose subtrees the walk skips. */
    private fun isExcludedPath(path: String): Boolean {
        // Locale.ROOT keeps the match from depending on the device locale. The trailing slash lets
        // the directory path be tested the way paths inside it are.
        val lower = path.lowercase(Locale.ROOT)
        return lower.contains("/android/data") || lower.contains("/android/obb") ||
            lower.contains("/.git") ||
            ScanPathRules.isInAppFolder(path + "/")
    }

    companion object {
        // Folders under each storage root that are walked as their own hot units.
        private val HOT_DIRS = listOf(
            "DCIM/.thumbnails",
            "Pictures/.thumbnails",
            "Movies/.thumbnails",
            "Android/.Trash",
            ".Trash",
            "LOST.DIR",
            "Telegram",
            "WhatsApp",
            "Zalo",
            "Viber",
            "Pictures/Messenger",
            "DCIM/Facebook",
            "Pictures/.trashed",
            "DCIM/.trashed",
        )
    }
}
