/*
 * Carries a batch of compression results through an Intent as four parallel extras, one per
 * CompressItem field, and rebuilds the items on the receiving side; position n in every extra
 * describes the same item, so all four must be written from one list in the same order.
 */
package com.calbedor.filerecovery.datarecovery.ui.compress

import android.content.Intent

internal object CompressResultIntent {
    private const val EXTRA_SRC = "src"
    private const val EXTRA_OUT = "out"
    private const val EXTRA_SRC_SIZE = "src_size"
    private const val EXTRA_OUT_SIZE = "out_size"

    fun putResults(i: Intent, items: List<CompressEngine.CompressItem>): Intent = i.apply {
        putStringArrayListExtra(EXTRA_SRC, ArrayList(items.map { it.sourcePath }))
        putStringArrayListExtra(EXTRA_OUT, ArrayList(items.map { it.outputPath }))
        putExtra(EXTRA_SRC_SIZE, items.map { it.sourceSize }.toLongArray())
        putExtra(EXTRA_OUT_SIZE, items.map { it.outputSize }.toLongArray())
    }

    fun parseResults(i: Intent): List<CompressEngine.CompressItem> {
        // If any extra is missing, the result is an empty list rather than a partial one; the size
        // of the src list sets how many items are rebuilt.
        val src = i.getStringArrayListExtra(EXTRA_SRC) ?: return emptyList()
        val out = i.getStringArrayListExtra(EXTRA_OUT) ?: return emptyList()
        val srcSize = i.getLongArrayExtra(EXTRA_SRC_SIZE) ?: return emptyList()
        val outSize = i.getLongArrayExtra(EXTRA_OUT_SIZE) ?: return emptyList()
        return src.indices.map { idx ->
            CompressEngine.CompressItem(src[idx], out[idx], srcSize[idx], outSize[idx])
        }
    }
}
