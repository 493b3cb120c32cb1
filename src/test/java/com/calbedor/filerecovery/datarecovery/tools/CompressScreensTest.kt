/*
 * Drives photo compression end to end under Robolectric. Two photos are written to emulated
 * storage, the app is launched to the Tools tab, both photos are picked, BALANCED is chosen and
 * processing is followed to the results screen. compressTwo does this shared path, checks the
 * setup screen's saving estimate along the way, and leaves the photo files in originals for the
 * tests to compare against. One test saves copies into Pictures/Compressed and checks the sizes
 * line. The other replaces the originals through a confirmation sheet and checks that no copies
 * are left.
 */
package com.calbedor.filerecovery.datarecovery.tools

import com.calbedor.filerecovery.datarecovery.AppStart
import com.calbedor.filerecovery.datarecovery.R
import com.calbedor.filerecovery.datarecovery.databinding.ActivityCompressResultsBinding
import com.calbedor.filerecovery.datarecovery.databinding.ActivityCompressSetupBinding
import com.calbedor.filerecovery.datarecovery.databinding.ActivityPhotoPickerBinding
import com.calbedor.filerecovery.datarecovery.databinding.SheetConfirmBinding
import com.calbedor.filerecovery.datarecovery.engines.waitFor
import com.calbedor.filerecovery.datarecovery.engines.writeJpeg
import com.calbedor.filerecovery.datarecovery.tools.ToolsTestSupport.content
import com.calbedor.filerecovery.datarecovery.tools.ToolsTestSupport.tapItem
import com.calbedor.filerecovery.datarecovery.tools.ToolsTestSupport.tapTo
import com.calbedor.filerecovery.datarecovery.ui.common.FormatUtils
import com.calbedor.filerecovery.datarecovery.ui.compress.CompressEngine
import com.calbedor.filerecovery.datarecovery.ui.compress.CompressResultIntent
import com.calbedor.filerecovery.datarecovery.ui.compress.CompressResultsActivity
import com.calbedor.filerecovery.datarecovery.ui.compress.CompressSetupActivity
import com.calbedor.filerecovery.datarecovery.ui.picker.PhotoPickerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** Compress photos from the Tools tab: picker, setup at the lower quality, processing, results. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CompressScreensTest {
    /**
     * Assigned inside the files callback of startAtTools, so it can only be read after compressTwo
     * has run; the order a, b is the order of the names checked later.
     */
    private lateinit var originals: List<File>

    /** Two 1600x1200 photos picked and compressed at BALANCED; the results screen. */
    private fun compressTwo(): Pair<CompressResultsActivity, ActivityCompressResultsBinding> {
        val (screens, tools) = ToolsTestSupport.startAtTools { root ->
            val camera = File(root, "DCIM/Camera").apply { mkdirs() }
            // Both photos have the same dimensions, and each has a distinct base name ("a", "b"),
            // so a compressed copy can be matched back to its original by name prefix.
            originals = listOf(writeJpeg(File(camera, "a.jpg"), 1600, 1200), writeJpeg(File(camera, "b.jpg"), 1600, 1200))
        }
        // tapTo first idles the main looper for one simulated second, so the click debouncer does
        // not drop this tap as a repeat, then follows screens until a PhotoPickerActivity is on
        // top.
        val picker = screens.tapTo<PhotoPickerActivity>(tools.toolCompress.card)
        val pick = ActivityPhotoPickerBinding.bind(content(picker))
        // Row 0 is the date header.
        pick.grid.tapItem(1)
        // Positions 1 and 2 select both photos under the single date header; the header takes
        // position 0 only.
        pick.grid.tapItem(2)
        val setup = screens.tapTo<CompressSetupActivity>(pick.btnContinue)
        val options = ActivityCompressSetupBinding.bind(content(setup))
        // This must be the same preset that the expected saving below is computed with, or the
        // estimate text will not match.
        options.optionBalanced.option.performClick()
        // The estimate is the bytes the chosen quality saves (both photos are sampled).
        val saving = originals.sumOf { it.length() - CompressEngine.estimateSize(it.path, CompressEngine.CompressPreset.BALANCED) }
        // The estimate view becomes visible only once its value is ready, so the text is compared
        // only after waitFor sees it shown.
        waitFor { options.estimate.takeIf { it.isShown } }
        // The saving is summed over both files. For example, two originals of X bytes each, each
        // estimated at Y bytes, give a saving of 2(X − Y), formatted by formatFileSize.
        assertEquals(setup.getString(R.string.quality_est_total, FormatUtils.formatFileSize(saving)), options.estimate.text.toString())
        // btnPrimary starts compression; reach keeps following the app through processing for up
        // to 30 s until the results screen is on top.
        val results = screens.tapTo<CompressResultsActivity>(options.btnPrimary)
        return results to ActivityCompressResultsBinding.bind(content(results))
    }

    @Test
    fun copiesGoToPicturesCompressedAndTheSizesAreShown() {
        val (results, view) = compressTwo()
        // The originals are not written in this test, so this sum equals the "before" total that
        // the results screen reports.
        val before = originals.sumOf { it.length() }

        // btnSecondary keeps the originals and writes copies instead.
        view.btnSecondary.performClick()
        // listFiles returns null until the folder exists, which keeps waitFor polling; it also
        // waits until exactly two files are there.
        val saved = waitFor { ToolsTestSupport.picturesDir("Compressed").listFiles()?.takeIf { it.size == 2 } }
        // Robolectric's MediaStore stand-in adds a suffix to every name.
        assertEquals(listOf("a_compressed", "b_compressed"), saved.map { it.name.take(12) }.sorted())
        // Each copy is matched to its original by the original's base name and must be strictly
        // smaller than it.
        for (copy in saved) assertTrue(copy.length() < originals.first { copy.name.startsWith(it.nameWithoutExtension) }.length())
        val after = saved.sumOf { it.length() }
        // The detail line takes the file count (2), the originals' total and the copies' total,
        // both formatted by formatFileSize.
        assertEquals(
            results.getString(
                R.string.compress_saved_detail, 2,
                FormatUtils.formatFileSize(before), FormatUtils.formatFileSize(after),
            ),
            view.tvSavedDetail.text.toString(),
        )
    }

    @Test
    fun replaceWithAllFilesAccessOverwritesTheOriginals() {
        val (results, view) = compressTwo()
        // Lengths are kept per file, in pick order, so each original can be checked against its
        // own earlier size once it has been overwritten.
        val before = originals.map { it.length() }

        // On the results screen, btnPrimary opens the replace confirmation sheet rather than
        // saving copies.
        view.btnPrimary.performClick()
        // The sheet names the originals' size, the copies' size and, on its button, the difference.
        val copies = CompressResultIntent.parseResults(results.intent).sumOf { File(it.outputPath).length() }
        // The fragment's view is null until the sheet has created it, so the lookup is polled.
        val sheet = waitFor { results.supportFragmentManager.findFragmentByTag("replace_originals_confirm")?.view }
        val texts = SheetConfirmBinding.bind(sheet)
        assertEquals(
            results.getString(R.string.replace_originals_confirm_message, 2,
                FormatUtils.formatFileSize(before.sum()), FormatUtils.formatFileSize(copies)),
            texts.body.text.toString(),
        )
        // For example, originals totalling 2 MB and copies totalling 0.5 MB put 1.5 MB on the
        // button.
        assertEquals(results.getString(R.string.replace_originals_confirm_positive, FormatUtils.formatFileSize(before.sum() - copies)),
            texts.btnConfirm.text.toString())
        // confirmSheet taps the sheet's confirm button and then lets the app settle.
        ToolsTestSupport.confirmSheet(results, "replace_originals_confirm")
        // Each original must end up non-empty and smaller than before, which means it was
        // overwritten in place. A zero-length file falls outside 1 until before[it] and keeps the
        // wait going.
        waitFor { originals.takeIf { files -> files.indices.all { files[it].length() in 1 until before[it] } } }
        // The camera folder still holds only the two original names, so the replace added no file
        // beside them.
        assertEquals(listOf("a.jpg", "b.jpg"), originals[0].parentFile!!.list()!!.sorted())
        // isNullOrEmpty also passes when the Compressed folder was never created.
        assertTrue(ToolsTestSupport.picturesDir("Compressed").list().isNullOrEmpty())
        AppStart.idle()
    }
}
