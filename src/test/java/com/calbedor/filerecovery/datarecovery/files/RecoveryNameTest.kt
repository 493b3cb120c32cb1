/*
 * Checks RecoveryEngine.uniqueFileName against a temporary folder. A free name comes back
 * unchanged, and a taken name gets the first free numbered suffix, placed before the extension.
 */
package com.calbedor.filerecovery.datarecovery.files

import com.calbedor.filerecovery.datarecovery.ui.restore.RecoveryEngine
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import java.io.File

/** The names of direct copies into Download/BQFileRecovery (below API 29): an existing name is never overwritten. */
class RecoveryNameTest {

    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun belowApi29CopiesTakeTheFirstFreeSuffix() {
        val dir = folder.root
        // The folder is empty, so the name is kept.
        assertEquals("IMG_0001.jpg", RecoveryEngine.uniqueFileName(dir, "IMG_0001.jpg"))
        File(dir, "IMG_0001.jpg").writeText("a")
        assertEquals("IMG_0001_1.jpg", RecoveryEngine.uniqueFileName(dir, "IMG_0001.jpg"))
        File(dir, "IMG_0001_1.jpg").writeText("b")
        // _1 is taken too, so the count moves to _2.
        assertEquals("IMG_0001_2.jpg", RecoveryEngine.uniqueFileName(dir, "IMG_0001.jpg"))
        File(dir, "backup.tar.gz").writeText("c")
        // The suffix goes before ".tar.gz": "backup" + "_1" + ".tar.gz".
        assertEquals("backup_1.tar.gz", RecoveryEngine.uniqueFileName(dir, "backup.tar.gz"))
    }
}
