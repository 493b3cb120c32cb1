/*
 * Tests the enhance job end to end under Robolectric: EnhanceViewModel starts work for a photo,
 * WorkManager runs it on a synchronous test executor, and the test drives the main looper until
 * the work reaches a finished state. The upload target is a global base URL on ApiClient, so each
 * test sets it before starting the job. One test points it at a live EnhanceApiServer and checks
 * the decoded output image; the other points it at a port with no listener and expects the work to
 * fail.
 */
package com.calbedor.filerecovery.datarecovery.engines

import android.graphics.BitmapFactory
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import com.calbedor.filerecovery.datarecovery.ui.enhance.EnhanceViewModel
import network.ApiClient
import network.EnhanceApiServer
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.net.ServerSocket

/** AI enhance: the view model enqueues UpscaleWorker, which goes through the API stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EnhanceJobTest {
    private val app = RuntimeEnvironment.getApplication()
    private var server: EnhanceApiServer? = null

    /** What the manifest's WorkManagerInitializer does on a device (Robolectric starts no providers). */
    @Before
    fun initWorkManager() {
        // With SynchronousExecutor, WorkManager's internal tasks run on the thread that submits
        // them, so the work completes inside the looper-driven polling of waitFor.
        WorkManagerTestInitHelper.initializeTestWorkManager(
            app, Configuration.Builder().setExecutor(SynchronousExecutor()).build(),
        )
    }

    @After
    fun stopServer() {
        // Only the success test creates a server, so this is null after the failure test.
        server?.stop()
    }

    /**
     * Waits twice: first until the view model publishes its work id, then until that WorkInfo is
     * finished. takeIf returns null while the work is enqueued or running, which keeps waitFor
     * polling.
     */
    private fun enhance(photo: File): WorkInfo {
        val vm = EnhanceViewModel(app)
        vm.start(photo.path)
        val id = waitFor { vm.workId.value }
        return waitFor { WorkManager.getInstance(app).getWorkInfoById(id).get()?.takeIf { it.state.isFinished } }
    }

    @Test
    fun photoIsEnhancedByTheFactorSent() {
        // Port 0 lets the server take any free port, which the next line reads back from
        // server.port.
        server = EnhanceApiServer(0).apply { start() }
        ApiClient.setBaseUrl("http://localhost:${server!!.port}/")
        val photo = writeJpeg(File(app.filesDir, "photo.jpg"), 200, 150)

        val info = enhance(photo)

        assertEquals(WorkInfo.State.SUCCEEDED, info.state)
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        // The worker reports its output file path under this key, and the bounds-only decode reads
        // the size and MIME type without loading pixels.
        BitmapFactory.decodeFile(info.outputData.getString("output_worker_url"), bounds)
        // 200 px long side: the factor sent is 4.
        assertEquals(800, bounds.outWidth)
        assertEquals(600, bounds.outHeight)
        assertEquals("image/jpeg", bounds.outMimeType)
    }

    @Test
    fun serverDownFailsTheWork() {
        // The ServerSocket takes a free port and releases it when use closes it, leaving a port
        // with no listener for the request to hit.
        val closedPort = ServerSocket(0).use { it.localPort }
        ApiClient.setBaseUrl("http://localhost:$closedPort/")
        val photo = writeJpeg(File(app.filesDir, "photo.jpg"), 200, 150)

        assertEquals(WorkInfo.State.FAILED, enhance(photo).state)
    }
}
