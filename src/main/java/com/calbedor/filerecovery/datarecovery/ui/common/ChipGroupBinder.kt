/*
 * Rebuilds a ChipGroup as a single-choice row from (value, label) pairs, storing each value in the
 * chip's tag and checking the chip whose value equals selectedValue. Later selection changes go
 * through the group's checked-state listener into dispatchSelection, which finds the checked chip
 * by view id, reads its tag back as an Int and hands it to the caller's OnChipSelectedListener.
 */
package com.calbedor.filerecovery.datarecovery.ui.common

import android.view.ContextThemeWrapper
import android.view.View
import com.calbedor.filerecovery.datarecovery.R
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipDrawable
import com.google.android.material.chip.ChipGroup

object ChipGroupBinder {

    @JvmStatic
    fun setupChips(
        group: ChipGroup,
        options: List<Pair<Int, String>>,
        selectedValue: Int,
        listener: OnChipSelectedListener,
    ) {
        // Clearing first lets the method be called again without duplicating chips.
        group.removeAllViews()
        group.isSingleSelection = true
        // With selection required, the checked chip cannot be unchecked, so a checked id is
        // normally present.
        group.isSelectionRequired = true
        val context = ContextThemeWrapper(group.context, R.style.ThemeOverlay_FileRecovery_Chip_Filter)
        options.forEach { pair ->
            val value = pair.first
            val label = pair.second
            val chip = Chip(context, null, 0).apply {
                setChipDrawable(
                    ChipDrawable.createFromAttributes(
                        context, null, 0, R.style.Widget_FileRecovery_Chip_Filter,
                    ),
                )
                setTextAppearance(R.style.TextAppearance_FileRecovery_LabelLarge)
                setTextColor(context.getColorStateList(R.color.fr_chip_filter_text_color))
                text = label
                tag = value
                // ChipGroup tracks checked chips by view id, and dispatchSelection looks the chip
                // up by that id.
                id = View.generateViewId()
                isCheckable = true
                isCheckedIconVisible = false
                isClickable = true
                isFocusable = true
                minHeight = 0
            }
            group.addView(chip)
            // This chip is checked before the new listener is attached below, so this listener is
            // not told about the preselection.
            if (value == selectedValue) chip.isChecked = true
        }
        group.setOnCheckedStateChangeListener { chipGroup, checkedIds ->
            dispatchSelection(listener, chipGroup, checkedIds)
        }
    }

    // Reports the tag of the first checked chip, if any.
    @JvmStatic
    fun dispatchSelection(
        listener: OnChipSelectedListener,
        group: ChipGroup,
        checkedIds: List<Int>,
    ) {
        val checkedId = checkedIds.firstOrNull() ?: return
        val chip = group.findViewById<Chip>(checkedId) ?: return
        // The cast holds for chips built by setupChips, which always store an Int tag.
        listener.onSelected(chip.tag as Int)
    }

    fun interface OnChipSelectedListener {
        fun onSelected(filter: Int)
    }
}
