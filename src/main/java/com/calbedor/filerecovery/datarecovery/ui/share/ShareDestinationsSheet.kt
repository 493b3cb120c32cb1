/*
 * Shows a bottom sheet that lets the user choose where to send a set of files. show() packs the
 * file paths and an optional subtitle into the fragment arguments. onViewCreated turns the paths
 * back into File objects and adds one tappable row for each destination that ShareIntents reports
 * as installed, plus a fallback button. Each tap hands the same file list to
 * ShareIntents.shareFiles and then dismisses the sheet. The view binding exists only between
 * onCreateView and onDestroyView.
 */
package com.calbedor.filerecovery.datarecovery.ui.share

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import com.calbedor.filerecovery.datarecovery.databinding.ItemShareAppBinding
import com.calbedor.filerecovery.datarecovery.databinding.SheetShareBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import window.WindowHelper
import java.io.File

class ShareDestinationsSheet : BottomSheetDialogFragment() {

    private var _b: SheetShareBinding? = null
    /**
     * Reading this outside the view's lifetime throws, because _b is null before onCreateView and
     * after onDestroyView.
     */
    private val b get() = _b!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _b = SheetShareBinding.inflate(inflater, container, false)
        return b.root
    }

    override fun onDestroyView() {
        _b = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        WindowHelper.configure(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val files = requireArguments().getStringArrayList(ARG_PATHS)
            .orEmpty()
            .map { File(it) }
        b.subtitle.text = requireArguments().getString(ARG_SUBTITLE)
        // The subtitle is hidden when the argument is null or empty, so show(fm, files, null)
        // leaves no blank line.
        b.subtitle.isVisible = b.subtitle.text?.isNotEmpty() == true

        val installed = ShareIntents.findInstalledDestinations(requireContext())
        // With no installed destination the row container is hidden and only the system-chooser
        // button remains.
        b.apps.isVisible = installed.isNotEmpty()
        installed.forEach { dest ->
            val item = ItemShareAppBinding.inflate(layoutInflater, b.apps, false)
            item.icon.text = dest.glyph
            item.icon.backgroundTintList = ColorStateList.valueOf(dest.color)
            item.label.text = dest.label
            item.root.setOnClickListener {
                ShareIntents.shareFiles(requireContext(), files, dest.packageName)
                dismiss()
            }
            b.apps.addView(item.root)
        }
        b.otherApps.setOnClickListener {
            // A null package makes shareFiles open the system chooser instead of targeting one
            // app.
            ShareIntents.shareFiles(requireContext(), files, null)
            dismiss()
        }
    }

    companion object {
        private const val ARG_PATHS = "paths"
        private const val ARG_SUBTITLE = "subtitle"

        @JvmStatic
        fun show(fm: FragmentManager, files: List<File>, subtitle: String?) {
            // Showing a dialog after state is saved would throw, so the call is silently dropped
            // in that case.
            if (fm.isStateSaved) return
            ShareDestinationsSheet().apply {
                arguments = Bundle().apply {
                    putStringArrayList(ARG_PATHS, ArrayList(files.map { it.absolutePath }))
                    putString(ARG_SUBTITLE, subtitle)
                }
            }.show(fm, "share")
        }
    }
}
