/*
 * Checks the classification rules a scan relies on by calling each helper directly with hand-built
 * input instead of walking a device. Location classes and screenshot names come from path strings
 * alone, and content types come from header bytes padded to a fixed buffer. Categories combine
 * size, extension, location class and header sniffing on real files in a temporary folder. The
 * policy turns a snapshot of scan state into an action and a depth. Access modes are read back
 * after changing Robolectric's grants and the all-files app-op, and those steps build on each
 * other in order.
 */
package com.calbedor.filerecovery.datarecovery.scan

import android.Manifest
import com.calbedor.filerecovery.datarecovery.scan.ScanPolicy.PolicyAction
import com.calbedor.filerecovery.datarecovery.scan.ScanTestSupport.JPEG
import com.calbedor.filerecovery.datarecovery.scan.ScanTestSupport.MP4
import com.calbedor.filerecovery.datarecovery.scan.ScanTestSupport.PDF
import com.calbedor.filerecovery.datarecovery.scan.ScanTestSupport.PNG
import com.calbedor.filerecovery.datarecovery.scan.ScanTestSupport.ZIP
import com.calbedor.filerecovery.datarecovery.scan.ScanTestSupport.app
import com.calbedor.filerecovery.datarecovery.scan.ScanTestSupport.writeFile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules a scan classifies by: location, screenshot, content signature, category, policy, access mode. */
@RunWith(RobolectricTestRunner::class)
class ScanRulesTest {

    /**
     * JUnit creates this folder before each test and deletes it after, so files written by
     * categoriesOfFilesOnDisk never reach another test.
     */
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun locationClassesAndScreenshots() {
        // The primary emulated storage root; only the path segments after it decide the class.
        val r = "/storage/emulated/0"
        // The bare name is passed beside the full path. A trashed-prefix name, a LOST.DIR folder
        // and a plain .Trash folder all give the same class 3.
        assertEquals(3, ScanPathRules.classifyLocation("$r/DCIM/.trashed-1712345678-IMG_1.jpg", ".trashed-1712345678-IMG_1.jpg"))
        assertEquals(3, ScanPathRules.classifyLocation("$r/LOST.DIR/00012", "00012"))
        assertEquals(3, ScanPathRules.classifyLocation("$r/.Trash/a.jpg", "a.jpg"))
        // Trash wins over a thumbnail folder, Android/media over a hidden segment.
        assertEquals(3, ScanPathRules.classifyLocation("$r/DCIM/.thumbnails/.trashed-1-a.jpg", ".trashed-1-a.jpg"))
        // A thumbnail folder with no trash marker falls back to class 2.
        assertEquals(2, ScanPathRules.classifyLocation("$r/DCIM/.thumbnails/1699.jpg", "1699.jpg"))
        // The hidden .cache segment alone would give class 1, as the next case shows, but the
        // Android/media prefix gives 4.
        assertEquals(4, ScanPathRules.classifyLocation("$r/Android/media/com.app/.cache/a.jpg", "a.jpg"))
        assertEquals(1, ScanPathRules.classifyLocation("$r/.secret/report.pdf", "report.pdf"))
        // A camera folder with no special segment is class 0, the normal class that classifyFile
        // does not sniff.
        assertEquals(0, ScanPathRules.classifyLocation("$r/DCIM/Camera/IMG_2.jpg", "IMG_2.jpg"))

        // The cut goes through the dash that ends the field after ".trashed-", whether that field
        // is numeric or not. A later dash, as in photo-1, stays in the name.
        assertEquals("IMG_1.jpg", ScanPathRules.stripTrashedPrefix(".trashed-1712345678-IMG_1.jpg"))
        assertEquals("photo-1.jpg", ScanPathRules.stripTrashedPrefix(".trashed-abc-photo-1.jpg"))

        // A Screenshots folder is enough, whatever the file name.
        assertTrue(ScanPathRules.isScreenshot("Screenshots", "IMG_1.png"))
        // In any other folder the name decides: a Screenshot prefix or "Scr-" counts, but a name
        // that only starts with "scr", like scrap, does not.
        assertTrue(ScanPathRules.isScreenshot("Camera", "Screenshot_20240101.png"))
        assertTrue(ScanPathRules.isScreenshot("Camera", "Scr-1.jpg"))
        assertFalse(ScanPathRules.isScreenshot("Camera", "scrap.jpg"))
    }

    @Test
    fun signaturesFromRealHeaders() {
        // Pads each header with zeros to a 32-byte buffer and passes the count of real bytes as
        // the valid length.
        fun type(header: ByteArray) = FileSignature.detectTypeFromHeader(header.copyOf(32), header.size)
        // Value 1 is shared by the JPEG, PNG, GIF, WebP and HEIC headers, 2 by the video ones, 3
        // by the audio ones, 5 by PDF and 6 by the archives.
        assertEquals(1, type(JPEG))
        assertEquals(1, type(PNG))
        assertEquals(1, type("GIF89a".toByteArray()))
        // RIFF containers are told apart by the form type after the four size bytes: WEBP gives 1
        // and WAVE gives 3.
        assertEquals(1, type("RIFF".toByteArray() + byteArrayOf(0, 0, 0, 0) + "WEBPVP8 ".toByteArray()))
        assertEquals(3, type("RIFF".toByteArray() + byteArrayOf(0, 0, 0, 0) + "WAVEfmt ".toByteArray()))
        assertEquals(2, type(MP4))
        // For ftyp boxes the brand after "ftyp" decides (isom in MP4 gives 2, heic gives 1, "M4A "
        // gives 3). The leading four bytes are the box size.
        assertEquals(1, type(byteArrayOf(0, 0, 0, 0x18) + "ftypheic".toByteArray()))
        assertEquals(3, type(byteArrayOf(0, 0, 0, 0x20) + "ftypM4A ".toByteArray()))
        assertEquals(2, type(byteArrayOf(0x1A, 0x45, 0xDF.toByte(), 0xA3.toByte())))
        assertEquals(3, type("ID3".toByteArray() + byteArrayOf(4, 0)))
        assertEquals(5, type(PDF))
        assertEquals(6, type(ZIP))
        assertEquals(6, type("Rar!".toByteArray() + byteArrayOf(0x1A, 7)))
        assertEquals(6, type(byteArrayOf(0x37, 0x7A, 0xBC.toByte(), 0xAF.toByte(), 0x27, 0x1C)))
        // Text with no known magic gives null, not a fallback category.
        assertNull(type("hello world".toByteArray()))
        // An ftyp box cut before its brand is no match.
        assertNull(type(MP4.copyOf(10)))
    }

    @Test
    fun categoriesOfFilesOnDisk() {
        // writeFile fills each file with filler bytes after the header up to the given size. The
        // same size is passed to classifyFile separately.
        val root = tmp.root
        // classifyFile takes the file, its size, the location class from classifyLocation and a
        // sniffing switch; a 4096-byte JPEG in a normal folder is 1.
        assertEquals(1, MediaFileClassifier.classifyFile(writeFile(root, "a.jpg", JPEG, 4096), 4096, 0, true))
        // Images below 2 KB are no photos.
        assertNull(MediaFileClassifier.classifyFile(writeFile(root, "b.jpg", JPEG, 1000), 1000, 0, true))
        // The PDF and ZIP files keep the categories their headers gave in
        // signaturesFromRealHeaders.
        assertEquals(5, MediaFileClassifier.classifyFile(writeFile(root, "c.pdf", PDF, 3000), 3000, 0, true))
        assertEquals(6, MediaFileClassifier.classifyFile(writeFile(root, "d.zip", ZIP, 3000), 3000, 0, true))
        // A .json file gives null even in class 3 with sniffing on.
        assertNull(MediaFileClassifier.classifyFile(writeFile(root, "e.json", "{}".toByteArray(), 3000), 3000, 3, true))
        // A file without a telling extension is sniffed only outside normal folders.
        val noExt = writeFile(root, "00012345", MP4, 4096)
        // For the same extensionless file with an MP4 header, class 3 with sniffing gives 2. A
        // normal folder gives null, and so does sniffing switched off, even in class 3.
        assertEquals(2, MediaFileClassifier.classifyFile(noExt, 4096, 3, true))
        assertNull(MediaFileClassifier.classifyFile(noExt, 4096, 0, true))
        assertNull(MediaFileClassifier.classifyFile(noExt, 4096, 3, false))
        // A .tmp extension tells nothing, but in thumbnail class 2 the PNG header is sniffed and
        // gives 1.
        assertEquals(1, MediaFileClassifier.classifyFile(writeFile(root, "f.tmp", PNG, 4096), 4096, 2, true))

        // MediaStore media types: 1 image, 2 audio, 3 video.
        assertEquals(1, MediaFileClassifier.classifyByMime("x", null, 1, 10))
        // MediaStore audio maps to 3 and video to 2, following the header categories rather than
        // MediaStore's numbering.
        assertEquals(3, MediaFileClassifier.classifyByMime("x", null, 2, 10))
        assertEquals(2, MediaFileClassifier.classifyByMime("x", null, 3, 10))
        // With media type 0 the MIME type decides, even against the extension: video/mp2t gives 2,
        // and image/png on a .log name gives 1.
        assertEquals(2, MediaFileClassifier.classifyByMime("clip.ts", "video/mp2t", 0, 10))
        assertEquals(1, MediaFileClassifier.classifyByMime("x.log", "image/png", 0, 10))
        // With neither media type nor MIME type, a 20 MB file (20 shl 20 bytes) is dropped when
        // named .log but kept as 0 when named .bin.
        assertNull(MediaFileClassifier.classifyByMime("x.log", null, 0, 20L shl 20))
        assertEquals(0, MediaFileClassifier.classifyByMime("x.bin", null, 0, 20L shl 20))
    }

    @Test
    fun scanPolicy() {
        // One day in milliseconds; now is day 10, so a time of 0 is ten days old.
        val day = 86_400_000L
        val now = 10 * day
        // The baseline has equal stored and current fingerprints, a completed scan, both scans one
        // second ago and a one-day stale threshold, and it decides NONE.
        val upToDate = ScanPolicy.PolicyInput(
            ScanTrigger.HOME_VISIBLE, ScanMode.FULL, "FULL:0", "FULL:0", everCompleted = true,
            interruptedScan = false, lastFullScanAt = now - 1000, lastQuickScanAt = now - 1000, now = now,
            mediaStoreChanged = false, staleThresholdMs = day,
        )
        assertEquals(ScanPolicy.Decision(PolicyAction.NONE, ScanDepth.NONE), ScanPolicy.evaluate(upToDate))
        // Each case below changes one field; a reported MediaStore change asks only for QUICK.
        assertEquals(ScanDepth.QUICK, ScanPolicy.evaluate(upToDate.copy(mediaStoreChanged = true)).depth)
        // The MEDIA_CHANGED trigger gives QUICK even when the change flag is null.
        assertEquals(ScanDepth.QUICK, ScanPolicy.evaluate(upToDate.copy(trigger = ScanTrigger.MEDIA_CHANGED, mediaStoreChanged = null)).depth)
        // A manual trigger gives FULL here although nothing is stale.
        assertEquals(ScanDepth.FULL, ScanPolicy.evaluate(upToDate.copy(trigger = ScanTrigger.MANUAL)).depth)
        // Two days since the full scan exceeds the one-day threshold, so FULL.
        assertEquals(ScanDepth.FULL, ScanPolicy.evaluate(upToDate.copy(lastFullScanAt = now - 2 * day)).depth)
        // An interrupted scan is redone in full.
        assertEquals(ScanDepth.FULL, ScanPolicy.evaluate(upToDate.copy(interruptedScan = true)).depth)
        // LIMITED never walks, so an old walk time is no reason to scan.
        assertEquals(ScanDepth.NONE, ScanPolicy.evaluate(upToDate.copy(mode = ScanMode.LIMITED, lastFullScanAt = 0)).depth)
        // A changed grant drops the rows that depend on the mode and rescans; a revoke drops all.
        assertEquals(
            ScanPolicy.Decision(PolicyAction.WALK_AND_FILES, ScanDepth.FULL),
            ScanPolicy.evaluate(upToDate.copy(mode = ScanMode.LIMITED, currentFingerprint = "LIMITED:1")),
        )
        // Mode NONE clears every stored row (ALL) and scans nothing.
        assertEquals(
            ScanPolicy.Decision(PolicyAction.ALL, ScanDepth.NONE),
            ScanPolicy.evaluate(upToDate.copy(mode = ScanMode.NONE, currentFingerprint = "NONE:0")),
        )
        // With no stored fingerprint and no completed scan, a full scan is due.
        assertEquals(ScanDepth.FULL, ScanPolicy.evaluate(upToDate.copy(storedFingerprint = null, everCompleted = false)).depth)
    }

    @Test
    fun accessModesFromGrants() {
        // Grants and app-ops set here stay for the rest of the test, so each step adds to the one
        // before.
        ScanTestSupport.emulatedStorage()
        // With all-files access off and no media permission yet, the mode is NONE with no image
        // access.
        ScanTestSupport.setAllFilesAccess(false)
        assertEquals(ScanMode.NONE, StoragePermissions.getStorageAccess(app))
        assertFalse(StoragePermissions.hasAccessForMediaType(app, 1))
        // Fingerprints are kept so grant states can be compared later.
        val none = StoragePermissions.fingerprint(app)

        // Selected photos and videos (API 34+): LIMITED, without audio or documents.
        ScanTestSupport.grant(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
        assertEquals(ScanMode.LIMITED, StoragePermissions.getStorageAccess(app))
        assertTrue(StoragePermissions.hasAccessForMediaType(app, 1))
        assertTrue(StoragePermissions.hasAccessForMediaType(app, 2))
        assertFalse(StoragePermissions.hasAccessForMediaType(app, 3))
        assertFalse(StoragePermissions.hasAccessForMediaType(app, 5))
        val selected = StoragePermissions.fingerprint(app)
        // Adding READ_MEDIA_IMAGES changes the fingerprint, so the fingerprint reflects individual
        // grants, not only the mode.
        ScanTestSupport.grant(Manifest.permission.READ_MEDIA_IMAGES)
        assertNotEquals(selected, StoragePermissions.fingerprint(app))

        // All-files access gives FULL over the media grants, and type 6 becomes reachable too.
        ScanTestSupport.setAllFilesAccess(true)
        assertEquals(ScanMode.FULL, StoragePermissions.getStorageAccess(app))
        assertTrue(StoragePermissions.hasAccessForMediaType(app, 6))
        // The first two fingerprints differ as well, so ScanPolicy, which compares stored and
        // current fingerprints, sees the step from no access to selected media.
        assertNotEquals(none, selected)
    }
}
