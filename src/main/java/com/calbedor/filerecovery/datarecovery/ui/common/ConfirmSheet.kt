package com.calbedor.filerecovery.datarecovery.ui.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.calbedor.filerecovery.datarecovery.databinding.SheetConfirmBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import window.WindowHelper

/**
 * Generic confirm bottom-sheet.
 *
 * Launch via [ConfirmSheet.show].  The result is delivered back through the
 * parent FragmentManager's fragment result, keyed by the [requestKey] you supply.
 *
 * Usage:
 *   ConfirmSheet.show(
 *       fm, KEY, title, body, notice, confirm
 *   )
 *   parentFragmentManager.setFragmentResultListener(KEY, this) { _, bundle ->
 *       if (bundle.getBoolean(ConfirmSheet.KEY_CONFIRMED)) { ... }
 *   }
 *
 * To distinguish two different dialogs that share the same [KEY], pass a
 * [tag] argument to [show] / [showConfirmWithTag].  The tag is returned
 * back in the result bundle under [ConfirmSheet.KEY_TAG] so the listener
 * can branch on it:
 *   ConfirmSheet.show(
 *       fm, KEY, title, body, notice, confirm, tag = "promptDelete"
 *   )
 *   parentFragmentManager.setFragmentResultListener(KEY, this) { _, b ->
 *       when (b.getString(ConfirmSheet.KEY_TAG)) {
 *           "promptDelete" -> { ... }
 *           "askDeleteForever" -> { ... }
 *       }
 *   }
 */
class ConfirmSheet : BottomSheetDialogFragment() {

    private var binding: SheetConfirmBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; accessing it outside that window throws
     * because binding is null.
     */
    private val b get() = binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SheetConfirmBinding.inflate(inflater, container, false)
        return b.root
    }

    /**
     * The binding is cleared before super so no view references outlive the destroyed view while
     * the fragment itself stays alive.
     */
    override fun onDestroyView() { binding = null; super.onDestroyView() }

    /**
     * Runs on every start, after the dialog has been created, so the window setup is reapplied
     * each time the sheet becomes visible.
     */
    override fun onStart() { super.onStart(); WindowHelper.configure(dialog) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val args = requireArguments()
        b.title.text = args.getString(ARG_TITLE)
        b.body.text = args.getString(ARG_BODY)
        val notice = args.getString(ARG_NOTICE)
        // A null or empty notice collapses the row (GONE, not INVISIBLE), so it takes no space.
        b.notice.visibility = if (notice.isNullOrEmpty()) View.GONE else View.VISIBLE
        b.notice.text = notice
        b.btnConfirm.text = args.getString(ARG_CONFIRM)

        // Only confirm publishes a result. Cancel, back or an outside tap dismiss without one, so
        // a listener never receives KEY_CONFIRMED = false.
        b.btnConfirm.setOnClickListener {
            // The result is published under the same requestKey the caller listens on.
            val key = args.getString(ARG_KEY)!!
            parentFragmentManager.setFragmentResult(
                key,
                bundleOf(KEY_CONFIRMED to true, KEY_TAG to args.getString(ARG_TAG))
            )
            // The result is set before dismissing, so it is already queued for the parent's
            // listener.
            dismiss()
        }
        b.btnCancel.setOnClickListener { dismiss() }
    }

    companion object {
        const val KEY_CONFIRMED = "confirmed"

        /** Key used in the result bundle to identify which [show] call produced the result.
         *  Present in every result bundle; the listener uses it to distinguish two
         *  dialogs that share the same requestKey. */
        const val KEY_TAG = "tag"

        private const val ARG_KEY = "key"
        /**
         * Shares the string "tag" with KEY_TAG but lives in the arguments bundle, not the result
         * bundle, so the two never collide.
         */
        private const val ARG_TAG = "tag"
        private const val ARG_TITLE = "title"
        private const val ARG_BODY = "body"
        private const val ARG_NOTICE = "notice"
        private const val ARG_CONFIRM = "confirm"

        /**
         * @param fm        caller's FragmentManager (usually parentFragmentManager)
         * @param requestKey key used to listen for the confirm result
         * @param title     sheet title
         * @param body      body text
         * @param notice    notice text (hidden when null or empty)
         * @param confirm   confirm-button label
         */
        @JvmStatic
        fun show(
            fm: FragmentManager,
            requestKey: String,
            title: String,
            body: String,
            notice: String?,
            confirm: String
        ) = showConfirm(fm, requestKey, title, body, notice, confirm)

        /**
         * Show the confirm sheet with a [tag] that is forwarded back in the result
         * bundle.  Use when two different dialogs share the same [requestKey] and the
         * listener needs to know which one dismissed with confirm.
         */
        @JvmStatic
        fun show(
            fm: FragmentManager,
            requestKey: String,
            title: String,
            body: String,
            notice: String?,
            confirm: String,
            tag: String?
        ) = showConfirmWithTag(fm, requestKey, title, body, notice, confirm, tag)

        /**
         * Same as showConfirmWithTag with a null tag; the listener then reads null for KEY_TAG.
         */
        fun showConfirm(
            fm: FragmentManager,
            requestKey: String,
            title: String,
            body: String,
            notice: String?,
            confirm: String
        ) = showConfirmWithTag(fm, requestKey, title, body, notice, confirm, null)

        fun showConfirmWithTag(
            fm: FragmentManager,
            requestKey: String,
            title: String,
            body: String,
            notice: String?,
            confirm: String,
            tag: String?
        ) {
            // After state is saved, show() would throw on commit. Here the call is silently
            // dropped instead: no sheet appears and no result ever arrives.
            if (fm.isStateSaved) return
            // requestKey also becomes the fragment tag, so findFragmentByTag(requestKey) returns
            // the open sheet.
            ConfirmSheet().apply {
                arguments = bundleOf(
                    ARG_KEY to requestKey,
                    ARG_TITLE to title,
                    ARG_BODY to body,
                    ARG_NOTICE to notice,
                    ARG_CONFIRM to confirm,
                    ARG_TAG to tag
                )
            }.show(fm, requestKey)
        }
    }
}
