package com.galtano.bqsdk.intro

import com.galtano.bqsdk.adapter.LanguageItemAdapter
import com.galtano.bqsdk.databinding.ActivityLanguageBinding
import com.galtano.bqsdk.manager.LanguageId
import com.galtano.bqsdk.manager.LanguageModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * All-in-one wiring for the language screen: pass in the host's
 * [ActivityLanguageBinding], the language list and the currently selected item
 * and it creates the adapter, paints the screen with [BQLanguageScreenStyler]
 * and hands back the adapter.
 */
object BQLanguageScreen {

    /**
     * Binds [languages] to the screen, styles it per [appearance] and returns
     * the adapter.
     *
     * @param selectedLanguage initially highlighted language.
     */
    @JvmStatic
    fun configure(
        binding: ActivityLanguageBinding,
        languages: List<LanguageModel>,
        selectedLanguage: MutableStateFlow<LanguageId>,
        appearance: BQIntroAppearance = BQIntroAppearance(),
    ): LanguageItemAdapter {
        val adapter = LanguageItemAdapter(languages, selectedLanguage)
        // The adapter must be attached before styling, because the styler only forwards the
        // appearance to an adapter already set on the list.
        binding.rcvLanguages.adapter = adapter
        BQLanguageScreenStyler.apply(binding, appearance)
        return adapter
    }
}
