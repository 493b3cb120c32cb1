package com.calbedor.filerecovery.datarecovery.ui.videocompress

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/** Single-item adapter that shows a fixed header view. */
class HeaderAdapter(private val view: View) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Always exactly one row, so the header appears once and is never recycled into another
     * position.
     */
    override fun getItemCount(): Int = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The header view may still be attached to an earlier parent.
        (view.parent as? ViewGroup)?.removeView(view)
        return object : RecyclerView.ViewHolder(view) {}
    }

    /**
     * The view is fixed, so there is nothing to bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit
}
