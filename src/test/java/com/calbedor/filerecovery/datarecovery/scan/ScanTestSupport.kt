package com.calbedor.filerecovery.datarecovery.scan

import android.app.AppOpsManager
import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.calbedor.filerecovery.datarecovery.data.room.AppDatabase
import com.calbedor.filerecovery.datarecovery.scan.data.ScanCacheDatabase
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import java.io.File
import java.util.concurrent.Callable
import java.util.concurrent.Executors

/** Test-only setup shared by the scan tests: emulated storage, grants, waiting, singleton reset. */
object ScanTestSupport {

    val app: Application get() = RuntimeEnvironment.getApplication()

    /**
     * Makes one emulated external storage the primary one, as on a device, and returns its root,
     * empty: Robolectric keeps one external-files base for the whole JVM, with earlier tests' files.
     */
    fun emulatedStorage(): File {
        val root = ShadowEnvironment.addExternalDir("emulated/0")
        root.listFiles()?.forEach { it.deleteRecursively() }
        ShadowEnvironment.setExternalStorageDirectory(root.toPath())
        return root.canonicalFile
    }

    /** The "All files access" switch in the system settings. */
    fun setAllFilesAccess(allowed: Boolean) {
        val ops = app.getSystemService(AppOpsManager::class.java)!!
        shadowOf(ops).setMode(
            "android:manage_external_storage", app.applicationInfo.uid, app.packageName,
            if (allowed) AppOpsManager.MODE_ALLOWED else AppOpsManager.MODE_ERRORED,
        )
    }

    fun grant(vararg permissions: String) = shadowOf(app).grantPermissions(*permissions)

    fun writeFile(root: File, relative: String, header: ByteArray, size: Int): File {
        val file = File(root, relative)
        file.parentFile!!.mkdirs()
        file.writeBytes(header + ByteArray(size - header.size) { (it % 251).toByte() })
        return file.canonicalFile
    }

    /** Runs the main looper until [done] holds (background work posts its results there). */
    fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** Runs [block] on a worker thread, as the app does with the scan cache (Room refuses the main thread). */
    fun <T> offMain(block: () -> T): T {
        val executor = Executors.newSingleThreadExecutor()
        try {
            return executor.submit(Callable { block() }).get()
        } finally {
            executor.shutdown()
        }
    }

    fun <T> LiveData<T>.await(): T {
        var value: T? = null
        val observer = Observer<T> { value = it }
        observeForever(observer)
        waitUntil { value != null }
        removeObserver(observer)
        return value!!
    }

    /**
     * The app keeps its databases and the repository in process-wide singletons; each test gets new
     * ones. The old databases are left open: screens of an earlier start may still be running a
     * query on them, and closing a bundled SQLite connection under a running query crashes the JVM.
     */
    fun resetSingletons() {
        for ((owner, name) in listOf(ScanRepository::class.java to "instance", ScanCacheDatabase::class.java to "instance")) {
            owner.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
        AppDatabase.INSTANCE = null
    }

    val JPEG = byteArrayOf(0xFF.toByte(), 0xD8.toByte(), 0xFF.toByte(), 0xE0.toByte(), 0, 0x10) + "JFIF".toByteArray()
    val PNG = byteArrayOf(0x89.toByte(), 0x50, 0x4E, 0x47, 0x0D, 0x0A, 0x1A, 0x0A)
    val MP4 = byteArrayOf(0, 0, 0, 0x18) + "ftypisom".toByteArray() + byteArrayOf(0, 0, 2, 0)
    val PDF = "%PDF-1.7\n".toByteArray()
    val ZIP = byteArrayOf(0x50, 0x4B, 0x03, 0x04, 0x14, 0)
}
