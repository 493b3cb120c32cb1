package com.galtano.bqsdk.manager

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import com.galtano.bqsdk.R

/**
 * The app's language: the languages the SDK offers, the one chosen, and applying it. The choice is
 * stored in the SDK's preferences and applied as the app's locale through AppCompatDelegate's
 * per-app locales, again at every start (init). EMPTY, or no choice, follows the system language.
 */
object AppLanguageManager {
    private const val PREFS = "bq_sdk_language"
    private const val KEY_LANGUAGE = "app_language_code"

    private var prefs: SharedPreferences? = null

    /** The chosen language, or null while none has been chosen. */
    var appLanguage: LanguageId? = null
        private set

    fun init(application: Application) {
        prefs = application.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        val code = prefs?.getString(KEY_LANGUAGE, null)
        appLanguage = LanguageId.values().firstOrNull { it != LanguageId.EMPTY && it.code == code }
        appLanguage?.let { applyLocale(it) }
    }

    /** Stores the choice and applies it to the app; EMPTY or null goes back to the system language. */
    fun setLanguage(language: LanguageId?) {
        appLanguage = language?.takeIf { it != LanguageId.EMPTY }
        prefs?.edit()?.apply {
            val chosen = appLanguage
            if (chosen == null) remove(KEY_LANGUAGE) else putString(KEY_LANGUAGE, chosen.code)
        }?.apply()
        applyLocale(appLanguage)
    }

    private fun applyLocale(language: LanguageId?) {
        AppCompatDelegate.setApplicationLocales(
            if (language == null) LocaleListCompat.getEmptyLocaleList()
            else LocaleListCompat.forLanguageTags(language.code)
        )
    }

    fun getSupportedLanguages(): List<LanguageModel> = listOf(
        LanguageModel(LanguageId.ENGLISH, "English", R.drawable.flag_us),
        LanguageModel(LanguageId.VIETNAMESE, "Tiếng Việt", R.drawable.flag_vn),
        LanguageModel(LanguageId.JAPANESE, "日本語", R.drawable.flag_japan),
        LanguageModel(LanguageId.KOREAN, "한국어", R.drawable.flag_korea),
        LanguageModel(LanguageId.CHINESE, "中文", R.drawable.flag_china),
        LanguageModel(LanguageId.HINDI, "हिन्दी", R.drawable.flag_india),
        LanguageModel(LanguageId.INDONESIAN, "Bahasa Indonesia", R.drawable.flag_indonesia),
        LanguageModel(LanguageId.FRENCH, "Français", R.drawable.flag_france),
        LanguageModel(LanguageId.GERMANY, "Deutsch", R.drawable.flag_germane),
        LanguageModel(LanguageId.ITALIAN, "Italiano", R.drawable.flag_italian),
        LanguageModel(LanguageId.SPANISH, "Español", R.drawable.flag_spanish),
        LanguageModel(LanguageId.PORTUGUESE, "Português", R.drawable.flag_bo_dao_nha),
        LanguageModel(LanguageId.RUSSIAN, "Русский", R.drawable.flag_russia),
        LanguageModel(LanguageId.TURKISH, "Türkçe", R.drawable.flag_tho_nhi_ky),
        LanguageModel(LanguageId.FINNISH, "Suomi", R.drawable.flag_phan_lan),
        LanguageModel(LanguageId.NORWEGIAN, "Norsk", R.drawable.flag_nauy),
        LanguageModel(LanguageId.ARABIC, "العربية", R.drawable.flag_saudi_arabia),
    )
}
