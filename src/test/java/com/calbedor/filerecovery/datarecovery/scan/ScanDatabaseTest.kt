/*
 * Writes rows through the history DAO and the scan-cache DAOs and reads them back through their
 * queries and observers, checking order, upsert, per-category totals, ScanQuery filters, LIKE
 * escaping and the delete calls. row builds a ScannedFile from a path alone, taking the name,
 * parent folder and extension from it. Scan-cache calls run inside offMain, while the history DAO
 * is called directly. duplicatesByContent writes real files to a TemporaryFolder, records them as
 * category 1 rows and runs DuplicateFileFinder over them. Shared singletons are reset after each
 * test.
 */
package com.calbedor.filerecovery.datarecovery.scan

import com.calbedor.filerecovery.datarecovery.data.entity.History
import com.calbedor.filerecovery.datarecovery.data.room.AppDatabase
import com.calbedor.filerecovery.datarecovery.scan.ScanTestSupport.JPEG
import com.calbedor.filerecovery.datarecovery.scan.ScanTestSupport.app
import com.calbedor.filerecovery.datarecovery.scan.ScanTestSupport.await
import com.calbedor.filerecovery.datarecovery.scan.ScanTestSupport.offMain
import com.calbedor.filerecovery.datarecovery.scan.ScanTestSupport.writeFile
import com.calbedor.filerecovery.datarecovery.scan.data.FileHash
import com.calbedor.filerecovery.datarecovery.scan.data.ScanCacheDatabase
import com.calbedor.filerecovery.datarecovery.scan.data.ScannedFile
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Round trips through the given Room code (the *_Impl files) and the duplicate finder on top of it. */
@RunWith(RobolectricTestRunner::class)
class ScanDatabaseTest {

    @get:Rule
    val tmp = TemporaryFolder()

    @After
    fun tearDown() = ScanTestSupport.resetSingletons()

    /**
     * For example, "/s/DCIM/a.jpg" gives the name a.jpg, the parent /s/DCIM and the extension jpg;
     * a path with no dot gives the extension "".
     */
    private fun row(path: String, category: Int, size: Long, date: Long, origin: Int = 0, source: Int = 1) =
        ScannedFile(path, path.substringAfterLast('/'), path.substringBeforeLast('/'), category,
            path.substringAfterLast('.', ""), null, size, date, null, 0, 0, 0L, origin, false, source)

    @Test
    fun historyRoundTrip() {
        val dao = AppDatabase.getInstance(app).historyDao()
        dao.insertHistory(History("/d/a.jpg", 100, 1))
        dao.insertHistory(History("/d/b.mp4", 300, 2))
        dao.insertHistory(History("/d/c.jpg", 200, 1))
        // getHistories(1) returns the type-1 rows newest first: c (200) before a (100).
        // observeRecent(2) returns the two newest of all rows: b (300), then c (200).
        assertEquals(listOf("/d/c.jpg", "/d/a.jpg"), dao.getHistories(1).map { it.path })
        assertEquals(listOf("/d/b.mp4", "/d/c.jpg"), dao.observeRecent(2).await().map { it.path })

        val a = dao.getHistoryByPath("/d/a.jpg")!!
        a.setDate(400)
        dao.updateHistory(a)
        // With its date raised to 400, a moves to the front, and its unchanged id shows the update
        // edited the existing row.
        assertEquals(listOf("/d/a.jpg", "/d/b.mp4", "/d/c.jpg"), dao.observeAll().await().map { it.path })
        assertEquals(a.id, dao.getHistoryByPath("/d/a.jpg")!!.id)

        dao.deleteHistoriesByIds(listOf(a.id, dao.getHistoryByPath("/d/b.mp4")!!.id))
        // Deleting a path that has no row neither throws nor affects other rows.
        dao.deleteHistoryByPath("/d/missing")
        // After a and b are deleted, only c is left among types 1 and 2.
        assertEquals(listOf("/d/c.jpg"), dao.observeTypes(listOf(1, 2)).await().map { it.path })
    }

    @Test
    fun scanCacheRoundTrip() {
        val db = ScanCacheDatabase.get(app)
        val files = db.files()
        offMain {
            files.insertItems(listOf(
                row("/s/DCIM/a.jpg", 1, 5000, 100),
                row("/s/DCIM/b.jpg", 1, 7000, 300),
                row("/s/Download/c.pdf", 5, 3000, 200, source = 2),
                row("/s/Download/d.zip", 6, 9000, 400, source = 2),
            ))
            // Same path again: the row is updated, not doubled.
            files.insertItems(listOf(row("/s/DCIM/a.jpg", 1, 6000, 500)))
        }
        // The repeated path updated its row, so there are still 4 rows.
        assertEquals(4, offMain { files.snapshot() }.size)
        val counts = files.observeAll().await().associateBy { it.type }
        assertEquals(2, counts[1]!!.count())
        // Category 1 totals 6000 + 7000 = 13000, so the updated size of a counts, not its first
        // 5000.
        assertEquals(13000L, counts[1]!!.bytes())

        val photos = ScanQuery.builder().category(1).build()
        // a now has date 500 and is listed before b, whose date is 300.
        assertEquals(listOf("/s/DCIM/a.jpg", "/s/DCIM/b.jpg"), files.observeQuery(photos.toRawQuery()).await().map { it.path })
        // minSize 6500 drops a (6000) and c (3000); with 0 as the upper bound, b (300) and d (400)
        // still pass the date filter; SIZE_DESC puts d (9000) before b (7000).
        val large = ScanQuery.builder().minSize(6500).modifiedBetween(250, 0).sortBy(ScanQuery.SortOrder.SIZE_DESC).build()
        assertEquals(listOf("/s/Download/d.zip", "/s/DCIM/b.jpg"), files.observeQuery(large.toRawQuery()).await().map { it.path })
        val pdfs = ScanQuery.builder().extensions(setOf("pdf")).build()
        assertEquals(listOf("/s/Download/c.pdf"), files.observeQuery(pdfs.toRawQuery()).await().map { it.path })

        offMain {
            db.hashes().upsertAll(listOf(FileHash("/s/DCIM/b.jpg", 7000, 300, "q1", null), FileHash("/gone", 1, 1, "q2", null)))
            // The second upsert replaces the hash row for the same path, filling in f1 where it
            // had null.
            db.hashes().upsertAll(listOf(FileHash("/s/DCIM/b.jpg", 7000, 300, "q1", "f1")))
            // deleteOrphans removes the /gone hash, the only one whose path has no file row, so
            // only b's row is found.
            db.hashes().deleteOrphans()
            assertEquals(listOf(FileHash("/s/DCIM/b.jpg", 7000, 300, "q1", "f1")), db.hashes().findByPaths(listOf("/s/DCIM/b.jpg", "/gone")))

            // source 2 removes c and d; the path delete then removes b, leaving only a.
            files.deleteBySource(2)
            files.deleteByPaths(listOf("/s/DCIM/b.jpg"))
            assertEquals(listOf("/s/DCIM/a.jpg"), files.snapshot().map { it.path })
            files.deleteByCategories(listOf(1))
            assertEquals(0, files.snapshot().size)
        }
    }

    @Test
    fun searchEscapesWildcards() {
        ScanTestSupport.emulatedStorage()
        val files = ScanCacheDatabase.get(app).files()
        offMain {
            files.insertItems(listOf(
                row("/s/50%_a.jpg", 1, 5000, 1),
                row("/s/50xya.jpg", 1, 5000, 2),
                row("/s/50%_a.bin", 0, 20_000_000, 3),
            ))
        }
        // The % and _ in the search term match only themselves, so 50xya.jpg is not found, and
        // neither is the .bin row of the same name.
        assertEquals(listOf("/s/50%_a.jpg"), ScanRepository.getOrCreate(app).searchFiles("50%_a").await().map { it.path })
    }

    @Test
    fun duplicatesByContent() {
        val root = tmp.root
        // Small files are hashed whole; large ones by samples, then confirmed by a full hash.
        val small1 = writeFile(root, "s1.jpg", JPEG, 4096)
        val small2 = writeFile(root, "s2.jpg", JPEG, 4096)
        // Same size as the two small copies but one more header byte, so its content differs.
        val smallOther = writeFile(root, "s3.jpg", JPEG + byteArrayOf(1), 4096)
        val big1 = writeFile(root, "b1.jpg", JPEG, 300_000)
        val big2 = writeFile(root, "b2.jpg", JPEG, 300_000)
        // Differs only between the sampled windows, so only the full hash tells it apart.
        val bigOther = writeFile(root, "b3.jpg", JPEG, 300_000).apply {
            // Changes one byte at offset 100_000; the test expects the sampled hash to miss it and
            // only the full hash to catch it.
            val bytes = readBytes(); bytes[100_000] = (bytes[100_000] + 1).toByte(); writeBytes(bytes)
        }
        // No other file is 5000 bytes long, so this one has nothing to compare with.
        val unique = writeFile(root, "u.jpg", JPEG, 5000)
        val all = listOf(small1, small2, smallOther, big1, big2, bigOther, unique)
        val groups = offMain {
            // All files go in as category 1, with dates taken from their list index.
            ScanCacheDatabase.get(app).files().insertItems(all.mapIndexed { i, f -> row(f.path, 1, f.length(), i.toLong()) })
            DuplicateFileFinder(app).findDuplicates(1, null)
        }
        // Two groups are expected, the big pair first, and the altered copies belong to neither.
        assertEquals(listOf(listOf(big1.path, big2.path), listOf(small1.path, small2.path)), groups.map { g -> g.map { it.path } })
        // Only rows sharing a size are hashed, and the hashes are kept for the next run.
        assertNull(offMain { ScanCacheDatabase.get(app).hashes().findByPaths(listOf(unique.path)) }.firstOrNull())
        // Six hashes are kept, one for each file that shares its size with another; the unique
        // file has none.
        assertEquals(6, offMain { ScanCacheDatabase.get(app).hashes().findByPaths(all.map { it.path }) }.size)
    }
}
