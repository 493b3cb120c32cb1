/*
 * Bottom sheet that edits a FilterCriteria with three chip groups: date, minimum size and file
 * types. show() passes the current criteria and a category in the arguments, and onViewCreated
 * reads them back to pre-check the chips. Apply rebuilds the criteria from the tags of the checked
 * chips, and Reset sends the defaults. Both hand the result to the host activity if it implements
 * OnFilterAppliedListener, then close the sheet. FilterCriteria travels through a Bundle and, once
 * chosen, becomes ScanQuery builder calls.
 */
package com.calbedor.filerecovery.datarecovery.ui.recover

import android.content.Context
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.calbedor.filerecovery.datarecovery.R
import com.calbedor.filerecovery.datarecovery.databinding.SheetAdvancedFilterBinding
import com.calbedor.filerecovery.datarecovery.scan.ScanQuery
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipDrawable
import com.google.android.material.chip.ChipGroup
import window.WindowHelper
import java.util.Locale
import java.util.concurrent.TimeUnit

class AdvancedFilterSheet : BottomSheetDialogFragment() {

    /**
     * Current filter criteria.
     *
     * @param days        "Modified in the last N days" — 0 = no date filter
     * @param minMb       minimum file size in megabytes — 0 = no size filter
     * @param extensions  selected extensions (empty = any)
     */
    data class FilterCriteria(
        val days: Int = 0,
        val minMb: Int = 0,
        val extensions: Set<String> = emptySet(),
    ) {
        /**
         * Only non-zero or non-empty fields add a constraint. For example, days=7 sets the lower
         * bound to now minus 604,800,000 ms.
         */
        fun applyTo(builder: ScanQuery.ScanQueryBuilder) {
            if (days > 0) {
                val from = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(days.toLong())
                builder.modifiedBetween(from, 0L)
            }
            // The Long factors keep the product from overflowing Int. For example, minMb=10
            // becomes 10,485,760 bytes.
            if (minMb > 0) builder.minSize(minMb * 1024L * 1024L)
            if (extensions.isNotEmpty()) builder.extensions(expandExtensions(extensions))
        }

        /**
         * These keys must match the ones fromBundle reads. The set is copied into an ArrayList
         * because that is the form of string list a Bundle stores.
         */
        fun toBundle(): Bundle = bundleOf(
            "days" to days,
            "min" to minMb,
            "ext" to ArrayList(extensions),
        )

        override fun toString(): String =
            "Filter(days=$days, minMb=$minMb, extensions=$extensions)"

        companion object {

            /**
             * A null bundle gives the defaults. A missing "days" or "min" key reads as 0, and a
             * missing "ext" list gives an empty set.
             */
            fun fromBundle(b: Bundle?): FilterCriteria {
                if (b == null) return FilterCriteria()
                return FilterCriteria(
                    days = b.getInt("days"),
                    minMb = b.getInt("min"),
                    extensions = b.getStringArrayList("ext")?.toSet() ?: emptySet(),
                )
            }

            /** A bit forgiving: "doc" also matches docx, "xls" matches xlsx etc. */
            private fun expandExtensions(selected: Set<String>): Set<String> {
                // Only exact lowercase keys are widened; other values pass through unchanged. For
                // example, {"doc", "png"} becomes {"doc", "docx", "png"}. Because the result is a
                // HashSet, duplicates collapse and order is not kept.
                val out = HashSet<String>()
                for (ext in selected) {
                    when (ext) {
                        "doc" -> out += setOf("doc", "docx")
                        "xls" -> out += setOf("xls", "xlsx", "csv")
                        "ppt" -> out += setOf("ppt", "pptx")
                        "jpg" -> out += setOf("jpg", "jpeg")
                        "heic" -> out += setOf("heic", "heif")
                        "tif" -> out += setOf("tif", "tiff")
                        else -> out += ext
                    }
                }
                return out
            }
        }
    }

    /**
     * The host activity implements this to receive the criteria. deliver() finds it by casting the
     * activity.
     */
    fun interface OnFilterAppliedListener {
        fun onFilterApplied(criteria: FilterCriteria)
    }

    private var _b: SheetAdvancedFilterBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Outside that window, the !! throws.
     */
    private val b get() = _b!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _b = SheetAdvancedFilterBinding.inflate(inflater, container, false)
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Throws if the sheet was created without arguments, as show() always sets them. The
        // literal keys here match ARG_FILTER and ARG_CATEGORY.
        val args = requireArguments()
        val initial = FilterCriteria.fromBundle(args.getBundle("filter"))
        val category = args.getInt("category")

        // ── Date ───────────────────────────────────────────────────────────
        fill(
            b.dateChips,
            listOf(
                0 to R.string.filter_any_time,
                7 to R.string.filter_days_7,
                30 to R.string.filter_days_30,
                365 to R.string.filter_days_365
            ).map { it.first.toString() to getString(it.second) },
            selected = setOf(initial.days.toString()),
            singleSelection = true
        )

        // ── Size ────────────────────────────────────────────────────────────
        fill(
            b.sizeChips,
            listOf(
                0 to R.string.filter_any,
                1 to R.string.filter_size_1,
                10 to R.string.filter_size_10,
                100 to R.string.filter_size_100
            ).map { it.first.toString() to getString(it.second) },
            selected = setOf(initial.minMb.toString()),
            singleSelection = true
        )

        // ── Types ────────────────────────────────────────────────────────────
        val typeExts = extensionsFor(category)
        // Type chips allow several selections and show uppercase labels. A selected extension that
        // has no chip in this category cannot be checked, so the next Apply drops it.
        fill(
            b.typeChips,
            typeExts.map { it to it.uppercase(Locale.ROOT) },
            selected = initial.extensions,
            singleSelection = false
        )

        b.btnReset.setOnClickListener {
            deliver(FilterCriteria())
        }
        b.btnApply.setOnClickListener {
            // A single-selection group has at most one checked chip. If none is checked, the value
            // falls back to 0, meaning no filter. The tag strings come from numbers, so toInt()
            // parses them back.
            val days = checked(b.dateChips).firstOrNull()?.toInt() ?: 0
            val minMb = checked(b.sizeChips).firstOrNull()?.toInt() ?: 0
            val exts = checked(b.typeChips).toSet()
            deliver(FilterCriteria(days, minMb, exts))
        }
    }

    /** Fills the group with one checkable chip per option; the option's value is stored as the chip's tag. */
    private fun fill(
        group: ChipGroup,
        options: List<Pair<String, String>>,
        selected: Set<String>,
        singleSelection: Boolean,
    ) {
        // Single-selection groups also require a selection, so the user cannot uncheck the active
        // date or size option and leave the group empty.
        group.isSingleSelection = singleSelection
        group.isSelectionRequired = singleSelection
        // The themed context lets the chip drawable and colors resolve the app theme's attributes.
        val ctx: Context = ContextThemeWrapper(requireContext(), R.style.Theme_FileStudio)
        for ((value, label) in options) {
            val chip = Chip(ctx).apply {
                setChipDrawable(
                    ChipDrawable.createFromAttributes(
                        /* context */ ctx,
                        /* attrs */ null,
                        /* defStyleAttr */ 0,
                        /* defStyleRes */ R.style.Widget_FileStudio_Chip
                    )
                )
                setTextColor(ctx.getColorStateList(R.color.text_primary))
                text = label
                tag = value
                // A unique id is needed because checkedChipIds reports ids, and checked() looks
                // each chip up by its id.
                id = android.view.View.generateViewId()
                isCheckable = true
                isCheckedIconVisible = false
            }
            group.addView(chip)
            // The checked state is set once the chip is inside the group, so the group's
            // checked-id tracking records it.
            chip.isChecked = value in selected
        }
    }

    /**
     * Maps each checked id back to its chip's tag, which holds the option value. Chips with no
     * String tag are skipped.
     */
    private fun checked(group: ChipGroup): List<String> =
        group.checkedChipIds.mapNotNull { id -> group.findViewById<Chip?>(id)?.tag as? String }

    // Category 1 = images, 2 = videos, 3 = audio, 5 = documents, anything else = archives
    private fun extensionsFor(category: Int): List<String> = when (category) {
        1 -> listOf("jpg", "png", "heic", "webp", "gif", "bmp", "tif")
        2 -> listOf("mp4", "mov", "3gp", "mkv", "webm", "avi")
        3 -> listOf("mp3", "m4a", "aac", "wav", "ogg", "flac", "amr")
        5 -> listOf("pdf", "doc", "xls", "ppt", "txt", "rtf")
        else -> listOf("zip", "rar", "7z", "tar", "gz")
    }

    /**
     * If the activity does not implement the listener, the criteria are discarded, but the sheet
     * still closes.
     */
    private fun deliver(criteria: FilterCriteria) {
        (activity as? OnFilterAppliedListener)?.onFilterApplied(criteria)
        dismiss()
    }

    override fun onStart() {
        super.onStart()
        // Runs in onStart, by which point the dialog has been created.
        WindowHelper.configure(dialog)
    }

    override fun onDestroyView() {
        // Clearing the binding stops the sheet from holding views after they are destroyed.
        _b = null; super.onDestroyView()
    }

    companion object {
        private const val ARG_FILTER = "filter"
        private const val ARG_CATEGORY = "category"

        @JvmStatic
        fun show(
            fm: FragmentManager,
            category: Int,
            current: FilterCriteria
        ) {
            // Showing the sheet after the state is saved would commit a fragment transaction that
            // throws an IllegalStateException, so the call is skipped.
            if (fm.isStateSaved) return
            AdvancedFilterSheet().apply {
                arguments = bundleOf(
                    ARG_FILTER to current.toBundle(),
                    ARG_CATEGORY to category,
                )
            }.show(fm, "advanced_filter")
        }
    }
}
