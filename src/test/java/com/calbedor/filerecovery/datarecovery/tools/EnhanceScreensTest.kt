/*
 * Runs AI enhance from the Tools tab: picker, preview, processing and result. It runs either
 * against a local EnhanceApiServer or against a port that nothing listens on. Before each test,
 * WorkManager is initialised with a synchronous executor, so work queued by the processing screen
 * runs inline; after each test, any started server is stopped. enhanceFromTools is the shared path
 * up to the Enhance tap. Each test points ApiClient at its address before calling it, because the
 * request is sent once processing starts.
 */
package com.calbedor.filerecovery.datarecovery.tools

import android.graphics.BitmapFactory
import androidx.work.Configuration
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import com.calbedor.filerecovery.datarecovery.AppStart
import com.calbedor.filerecovery.datarecovery.R
import com.calbedor.filerecovery.datarecovery.databinding.ActivityEnhancePreviewBinding
import com.calbedor.filerecovery.datarecovery.databinding.ActivityPhotoPickerBinding
import com.calbedor.filerecovery.datarecovery.databinding.ActivityToolCompareBinding
import com.calbedor.filerecovery.datarecovery.engines.waitFor
import com.calbedor.filerecovery.datarecovery.engines.writeJpeg
import com.calbedor.filerecovery.datarecovery.tools.ToolsTestSupport.content
import com.calbedor.filerecovery.datarecovery.tools.ToolsTestSupport.reach
import com.calbedor.filerecovery.datarecovery.tools.ToolsTestSupport.tapItem
import com.calbedor.filerecovery.datarecovery.tools.ToolsTestSupport.tapTo
import com.calbedor.filerecovery.datarecovery.ui.enhance.EnhancePreviewActivity
import com.calbedor.filerecovery.datarecovery.ui.enhance.EnhanceProcessingActivity
import com.calbedor.filerecovery.datarecovery.ui.enhance.EnhanceResultActivity
import com.calbedor.filerecovery.datarecovery.ui.picker.PhotoPickerActivity
import network.ApiClient
import network.EnhanceApiServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.ServerSocket

/** AI enhance from the Tools tab: picker, preview, processing (UpscaleWorker), result and save. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EnhanceScreensTest {
    /**
     * Only the success test starts a server, so this stays null in the failure test, and
     * stopServer skips it.
     */
    private var server: EnhanceApiServer? = null

    /** What the manifest's WorkManagerInitializer does on a device (Robolectric starts no providers). */
    @Before
    fun initWorkManager() {
        // A SynchronousExecutor runs each work request on the thread that enqueues it, so
        // upscaling completes without a background pool to wait for.
        WorkManagerTestInitHelper.initializeTestWorkManager(
            AppStart.app, Configuration.Builder().setExecutor(SynchronousExecutor()).build(),
        )
    }

    @After
    fun stopServer() {
        // Stops the server started in the success test; the safe call does nothing when none was
        // started.
        server?.stop()
    }

    /** From the app's start to the tap on Enhance for a 200x150 photo. */
    private fun enhanceFromTools(): AppStart.Screens {
        // One small 200x150 photo is the only file on the device, so it appears as the grid's
        // first photo after the header.
        val (screens, tools) = ToolsTestSupport.startAtTools { root ->
            writeJpeg(File(root, "DCIM/Camera/photo.jpg").apply { parentFile!!.mkdirs() }, 200, 150)
        }
        val picker = screens.tapTo<PhotoPickerActivity>(tools.toolEnhance.card)
        val pick = ActivityPhotoPickerBinding.bind(content(picker))
        // Row 0 is the date header.
        pick.grid.tapItem(1)
        // Continue is expected to be enabled only once a photo has been selected.
        assertTrue(pick.btnContinue.isEnabled)
        val preview = ActivityEnhancePreviewBinding.bind(content(screens.tapTo<EnhancePreviewActivity>(pick.btnContinue)))
        // The preview names the picked file, which confirms that the selection reached this
        // screen.
        assertEquals("photo.jpg", preview.fileName.text.toString())
        // This tap starts enhancing; the caller follows the app from here.
        preview.btnPrimary.performClick()
        return screens
    }

    @Test
    fun enhancedPhotoIsShownAndSavedToPictures() {
        // Port 0 lets the server take any free port, which is read back through server.port.
        server = EnhanceApiServer(0).apply { start() }
        // The base URL must be set before enhanceFromTools taps Enhance, because processing sends
        // its request right after that tap.
        ApiClient.setBaseUrl("http://localhost:${server!!.port}/")
        val screens = enhanceFromTools()

        // reach follows through the processing screen until the result screen is on top.
        val result = screens.reach { it is EnhanceResultActivity } as EnhanceResultActivity
        // started records every launched activity, which confirms that the processing screen came
        // in between.
        assertTrue(screens.started.any { it is EnhanceProcessingActivity })
        val compare = ActivityToolCompareBinding.bind(content(result))
        // The after-size is filled in once the enhanced image is loaded, so it is read only when
        // non-empty.
        waitFor { compare.valueAfter.text.takeIf { it.isNotEmpty() } }
        // The photo went up at 200 px on its long side, for which the factor sent is 4.
        assertEquals("200 × 150", compare.valueBefore.text.toString())
        // 200 × 4 = 800 and 150 × 4 = 600.
        assertEquals("800 × 600", compare.valueAfter.text.toString())

        // On the result screen, btnPrimary saves the enhanced image.
        compare.btnPrimary.performClick()
        // Saving is done when the button is disabled and shows the saved label.
        waitFor { compare.btnPrimary.takeIf { !it.isEnabled && it.text.toString() == result.getString(R.string.saved) } }
        // single fails unless exactly one file starting with Enhanced_ is in the Pictures root.
        val saved = ToolsTestSupport.picturesDir("").listFiles()!!.single { it.name.startsWith("Enhanced_") }
        assertTrue(saved.name.endsWith(".jpg"))
        // inJustDecodeBounds fills in the width, height and MIME type without decoding pixels.
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(saved.path, bounds)
        assertEquals(800 to 600, bounds.outWidth to bounds.outHeight)
        assertEquals("image/jpeg", bounds.outMimeType)
    }

    @Test
    fun serverDownEndsProcessingWithItsError() {
        // Binding port 0 picks a free port; use closes the socket, so connections to that port are
        // then refused.
        val closedPort = ServerSocket(0).use { it.localPort }
        ApiClient.setBaseUrl("http://localhost:$closedPort/")
        val screens = enhanceFromTools()

        // The processing screen shows its error and closes; no result follows.
        screens.reach { top -> top !is EnhanceProcessingActivity && screens.started.any { it is EnhanceProcessingActivity } }
        // single also asserts that the processing screen was started exactly once.
        val processing = screens.started.single { it is EnhanceProcessingActivity }
        // Depending on how far the looper has run, the activity may still be finishing or already
        // destroyed; either state shows that it closed.
        assertTrue(processing.isFinishing || processing.isDestroyed)
        // The failure is reported as a toast with the enhance-failed message.
        assertEquals(processing.getString(R.string.msg_enhance_failed), ShadowToast.getTextOfLatestToast())
        // After the failure, no result screen is opened.
        assertTrue(screens.started.none { it is EnhanceResultActivity })
    }
}
