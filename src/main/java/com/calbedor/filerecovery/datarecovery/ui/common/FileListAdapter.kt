/*
 * Lists ListItem values: headers and entries that the companion helpers build, for example one
 * header per run of entries from the same day. DiffUtil matches headers by key and entries by
 * path. One set of selected paths is read when a row is bound and changed by toggle, selectAll and
 * clearSelection. Each of these calls reports a copy of the set to the listener. When a new list
 * is committed, paths that are no longer listed are dropped from the selection.
 */
package com.calbedor.filerecovery.datarecovery.ui.common

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.calbedor.filerecovery.datarecovery.R
import com.calbedor.filerecovery.datarecovery.databinding.ItemPhotoGridBinding
import com.calbedor.filerecovery.datarecovery.databinding.ItemSectionHeaderBinding
import com.calbedor.filerecovery.datarecovery.databinding.ItemVideoRowBinding
import java.text.DateFormat
import java.util.Date

/**
 * The file list of the category, search, history and result screens: date headers and entries as
 * a photo grid or as rows. A tap opens an entry, a long press goes to the listener, and the check
 * mark selects it; the selection is kept by path.
 */
class FileListAdapter(
    private val viewType: ViewType,
    private val listener: OnItemClickListener,
) : ListAdapter<ListItem, RecyclerView.ViewHolder>(DIFF) {

    /**
     * Fixed for the adapter's lifetime. PHOTO_GRID lays entries out as grid cells, and the other
     * two as rows; VIDEO_ROWS also shows the duration.
     */
    enum class ViewType { PHOTO_GRID, VIDEO_ROWS, FILE_ROWS }

    /**
     * By default a long press returns false, so it is not consumed, and selection changes are
     * ignored.
     */
    interface OnItemClickListener {
        fun onItemClick(entry: FileEntry)
        fun onItemLongClick(entry: FileEntry): Boolean = false
        fun onSelectionChanged(selected: Set<String>) {}
    }

    /** A listener that also follows long presses and the selection. */
    interface SelectionListener : OnItemClickListener

    /**
     * Kept in selection order. selectedEntries still returns list order, because it filters
     * allEntries.
     */
    private val selected = LinkedHashSet<String>()
    private var showChecks = true
    private var selectionEnabled = true

    /** Whether every entry shows its check mark; selected entries always show theirs. */
    fun setShowChecks(show: Boolean) {
        // An unchanged value skips rebinding every item.
        if (showChecks == show) return
        showChecks = show
        notifyItemRangeChanged(0, itemCount)
    }

    /** Without selection the entries show no check mark and only open. */
    fun setSelectionEnabled(enabled: Boolean) {
        // Disabling the selection clears it, so no selection stays hidden, and the listener hears
        // of the change.
        selectionEnabled = enabled
        if (!enabled) clearSelection()
        notifyItemRangeChanged(0, itemCount)
    }

    fun allEntries(): List<FileEntry> = currentList.mapNotNull { (it as? ListItem.Entry)?.entry }

    /**
     * Returns a copy, so the caller cannot change the adapter's set, and later changes do not show
     * up in the copy.
     */
    fun selectedPaths(): Set<String> = LinkedHashSet(selected)

    /**
     * Selected paths that are not in the current list are left out.
     */
    fun selectedEntries(): List<FileEntry> = allEntries().filter { it.path in selected }

    fun toggle(entry: FileEntry) {
        if (!selectionEnabled) return
        // remove returns false when the path was absent, so it gets added instead: the call flips
        // its state.
        if (!selected.remove(entry.path)) selected += entry.path
        // Only that entry's item is rebound. When the path is not listed, the selection still
        // changes and the listener is still told.
        val index = currentList.indexOfFirst { it is ListItem.Entry && it.entry.path == entry.path }
        if (index >= 0) notifyItemChanged(index)
        listener.onSelectionChanged(selectedPaths())
    }

    fun selectAll() {
        if (!selectionEnabled) return
        // Adds every listed path to the current selection and removes nothing.
        selected += allEntries().map { it.path }
        notifyItemRangeChanged(0, itemCount)
        listener.onSelectionChanged(selectedPaths())
    }

    /**
     * Unlike toggle and selectAll, this does not check selectionEnabled, which lets
     * setSelectionEnabled(false) use it.
     */
    fun clearSelection() {
        selected.clear()
        notifyItemRangeChanged(0, itemCount)
        listener.onSelectionChanged(selectedPaths())
    }

    /** Headers take the whole row of a grid of [spanCount] columns. */
    fun spanLookup(spanCount: Int) = object : GridLayoutManager.SpanSizeLookup() {
        // Example: with spanCount 3, a header takes 3 columns and each entry takes 1.
        override fun getSpanSize(position: Int): Int =
            if (getItem(position) is ListItem.Header) spanCount else 1
    }

    override fun onCurrentListChanged(previousList: List<ListItem>, currentList: List<ListItem>) {
        // Entries that left the list leave the selection too.
        val listed = allEntries().map { it.path }.toSet()
        // retainAll returns true only when something was removed, so the listener is called only
        // then. Example: with {a, b} selected and a new list holding only a, the listener gets
        // {a}.
        if (selected.retainAll(listed)) listener.onSelectionChanged(selectedPaths())
    }

    /**
     * A header uses the header type whatever the adapter's ViewType is.
     */
    override fun getItemViewType(position: Int): Int = when {
        getItem(position) is ListItem.Header -> TYPE_HEADER
        viewType == ViewType.PHOTO_GRID -> TYPE_GRID
        else -> TYPE_ROW
    }

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (type) {
            TYPE_HEADER -> HeaderHolder(ItemSectionHeaderBinding.inflate(inflater, parent, false))
            TYPE_GRID -> GridHolder(ItemPhotoGridBinding.inflate(inflater, parent, false))
            else -> RowHolder(ItemVideoRowBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is ListItem.Header -> (holder as HeaderHolder).bind(item)
            is ListItem.Entry -> when (holder) {
                is GridHolder -> holder.bind(item.entry)
                is RowHolder -> holder.bind(item.entry)
            }
        }
    }

    /**
     * The click listeners are set again on each bind because holders are reused. Each listener
     * then acts on the entry bound last.
     */
    private fun bindEntry(root: View, check: ImageView, entry: FileEntry) {
        val isSelected = entry.path in selected
        root.isActivated = isSelected
        // Example: with showChecks false, an unselected entry hides its check mark, while a
        // selected one shows it.
        check.isVisible = selectionEnabled && (showChecks || isSelected)
        check.setImageResource(if (isSelected) R.drawable.ic_fr_check else R.drawable.ic_fr_uncheck_circle)
        check.setOnClickListener { toggle(entry) }
        root.setOnClickListener { listener.onItemClick(entry) }
        root.setOnLongClickListener { listener.onItemLongClick(entry) }
    }

    private class HeaderHolder(val b: ItemSectionHeaderBinding) : RecyclerView.ViewHolder(b.root) {
        fun bind(header: ListItem.Header) {
            b.title.text = header.label
            // The header's action view is always hidden here.
            b.action.isVisible = false
        }
    }

    private inner class GridHolder(val b: ItemPhotoGridBinding) : RecyclerView.ViewHolder(b.root) {
        fun bind(entry: FileEntry) {
            FileThumbnails.bindThumbnail(b.thumb, entry.file, entry.category)
            // A null badge hides the view and clears its text.
            b.badge.isVisible = entry.badge != null
            b.badge.text = entry.badge
            bindEntry(b.root, b.check, entry)
        }
    }

    private inner class RowHolder(val b: ItemVideoRowBinding) : RecyclerView.ViewHolder(b.root) {
        fun bind(entry: FileEntry) {
            val context = b.root.context
            FileThumbnails.bindThumbnail(b.thumb, entry.file, entry.category)
            b.name.text = entry.name
            // Parts that are null are left out, so there is no empty " · " segment.
            b.meta.text = listOfNotNull(
                FormatUtils.formatFileSize(entry.size),
                FormatUtils.formatResolution(entry.width, entry.height),
                entry.badge,
            ).joinToString(" · ")
            b.date.text = FormatUtils.formatDateTime(context, entry.date)
            b.duration.text = FormatUtils.formatDuration(entry.durationMs)
            // The duration shows only in VIDEO_ROWS and only for a positive length.
            b.duration.isVisible = viewType == ViewType.VIDEO_ROWS && entry.durationMs > 0
            bindEntry(b.root, b.check, entry)
        }
    }

    companion object {
        private const val TYPE_HEADER = 0
        private const val TYPE_GRID = 1
        private const val TYPE_ROW = 2

        private val DIFF = object : DiffUtil.ItemCallback<ListItem>() {
            // A header and an entry never count as the same item. Whether contents changed is left
            // to ListItem's equals.
            override fun areItemsTheSame(a: ListItem, b: ListItem): Boolean = when {
                a is ListItem.Header && b is ListItem.Header -> a.key == b.key
                a is ListItem.Entry && b is ListItem.Entry -> a.entry.path == b.entry.path
                else -> false
            }

            override fun areContentsTheSame(a: ListItem, b: ListItem): Boolean = a == b
        }

        /** The entries as they are, without headers. */
        @JvmStatic
        fun toRows(entries: List<FileEntry>): List<ListItem> = entries.map { ListItem.Entry(it) }

        /**
         * Gives the same result as toRows.
         */
        @JvmStatic
        fun fromEntries(entries: List<FileEntry>): List<ListItem> = toRows(entries)

        /** The entries (newest first) under a header per day: Today, Yesterday, then the date. */
        @JvmStatic
        fun withDateHeaders(context: Context, entries: List<FileEntry>): List<ListItem> =
            withDateHeaders(entries) { FormatUtils.formatDateLabel(context, it) }

        /** The same with the plain date as every header. */
        @JvmStatic
        fun withDateHeaders(entries: List<FileEntry>): List<ListItem> =
            withDateHeaders(entries) { DateFormat.getDateInstance(DateFormat.MEDIUM).format(Date(it)) }

        /**
         * Gives the same result as the context-taking withDateHeaders, so the headers read Today,
         * Yesterday or the date.
         */
        @JvmStatic
        fun buildItems(context: Context, entries: List<FileEntry>): List<ListItem> = withDateHeaders(context, entries)

        /**
         * A header is added whenever an entry's start of day differs from that of the entry before
         * it. The day starts at Long.MIN_VALUE, so the first entry always gets one. The entries
         * must be sorted by date; a day that comes back later gets a second header. Example: Mon
         * 10:00, Mon 08:00, Sun 22:00 gives [Mon, e1, e2, Sun, e3]. Each header's key is the day's
         * start, and its label comes from the first entry of that day.
         */
        private fun withDateHeaders(entries: List<FileEntry>, label: (Long) -> String): List<ListItem> {
            val items = ArrayList<ListItem>(entries.size + 8)
            var day = Long.MIN_VALUE
            for (entry in entries) {
                val start = FormatUtils.startOfDay(entry.date)
                if (start != day) {
                    day = start
                    items += ListItem.Header(start, label(entry.date))
                }
                items += ListItem.Entry(entry)
            }
            return items
        }
    }
}
