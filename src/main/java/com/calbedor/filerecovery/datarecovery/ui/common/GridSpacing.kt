package com.calbedor.filerecovery.datarecovery.ui.common

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Gutter between grid cells. Full-span items (spanSize > 1) get no offset.
 *
 * Cells in the first span get half of [spacePx] on their right, all other
 * cells half of [spacePx] on their left; every cell gets [spacePx] below.
 */
class GridSpacing(private val spacePx: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(out: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val lp = view.layoutParams as? GridLayoutManager.LayoutParams ?: return
        // Full-span items such as headers keep a zero offset on every side.
        if (lp.spanSize > 1) return
        val h = spacePx / 2
        // In a two-column grid with spacePx = 16, each side gives 8, making a 16 px gutter. An odd
        // value such as 15 gives 7 + 7 = 14.
        out.left = if (lp.spanIndex == 0) 0 else h
        out.right = if (lp.spanIndex == 0) h else 0
        out.bottom = spacePx
    }
}
