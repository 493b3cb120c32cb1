/*
 * Binds a list of languages to card rows, each with a radio button whose checked state follows a
 * shared MutableStateFlow. A tap writes the row's id into the flow and then calls
 * onLanguageSelected. While the adapter is attached, a main-thread collector redraws only the old
 * and new rows when the flow changes, so writes from any source show up. Assigning appearance
 * rebinds every row with the resolved colours and corner style.
 */
package com.galtano.bqsdk.adapter

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galtano.bqsdk.R
import com.galtano.bqsdk.databinding.ViewLanguageItemBinding
import com.galtano.bqsdk.intro.BQIntroAppearance
import com.galtano.bqsdk.manager.LanguageId
import com.galtano.bqsdk.manager.LanguageModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class LanguageItemAdapter(val languages: List<LanguageModel>, private val selectedLanguage: MutableStateFlow<LanguageId>) :
    RecyclerView.Adapter<LanguageItemAdapter.ViewHolder>() {

    /**
     * Called with the tapped id, after the flow has already been updated.
     */
    var onLanguageSelected:((LanguageId)->Unit)? = null
    var appearance = BQIntroAppearance()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding = ViewLanguageItemBinding.bind(view)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.view_language_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val language = languages[position]
        holder.binding.ivFlag.setImageResource(language.resFlag)
        holder.binding.tvName.text = language.name

        // Colours are resolved against each row's own context on every bind.
        val resolved = appearance.resolve(holder.itemView.context)
        holder.binding.tvName.setTextColor(resolved.title)
        holder.binding.cardView.setCardBackgroundColor(resolved.surface)
        holder.binding.cardView.strokeColor = resolved.outline
        // The rounded style gives an 8dp corner in pixels, for example 16f at density 2.0. Every
        // other style has square corners.
        holder.binding.cardView.radius = when (appearance.style) {
            BQIntroAppearance.Style.ROUNDED -> holder.itemView.resources.displayMetrics.density * 8f
            else -> 0f
        }
        // The checked state takes the accent colour. The empty state set matches any state, so it
        // has to come last to act as the body-colour fallback.
        holder.binding.radioButton.buttonTintList = ColorStateList(
            arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf()),
            intArrayOf(resolved.accent, resolved.body)
        )

        holder.binding.radioButton.isChecked = (selectedLanguage.value == language.id)

        // The card and the radio button share one listener, so a tap on either selects the row.
        // The flow write also wakes the collector, which then refreshes the affected rows.
        val clickListener = View.OnClickListener {
            selectedLanguage.value = language.id
            onLanguageSelected?.invoke(language.id)
        }

        holder.binding.cardView.setOnClickListener(clickListener)
        holder.binding.radioButton.setOnClickListener(clickListener)
    }

    override fun getItemCount() = languages.size

    // Last selection whose rows have been refreshed
    var lastSelection: LanguageId = selectedLanguage.value
    /**
     * Kept so that a new attach cancels the previous collector and a detach stops it.
     */
    private var selectionJob: Job? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Start listening to the shared flow and update UI to match external changes
        selectionJob?.cancel()
        // A fresh scope is made on each attach, and this job is the only handle used to cancel it.
        selectionJob = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate).launch {
            selectedLanguage.collectLatest { newSelection ->
                if (newSelection != lastSelection) {
                    // For example, moving from the row at index 2 to the one at index 5 refreshes
                    // rows 2 and 5. An id not found in languages gives -1, and that index is
                    // skipped.
                    val oldIndex = languages.indexOfFirst { it.id == lastSelection }
                    val newIndex = languages.indexOfFirst { it.id == newSelection }

                    lastSelection = newSelection
                    if (oldIndex >= 0) notifyItemChanged(oldIndex)
                    if (newIndex >= 0 && newIndex != oldIndex) notifyItemChanged(newIndex)
                }
            }
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        selectionJob?.cancel()
        selectionJob = null
        super.onDetachedFromRecyclerView(recyclerView)
    }
}
