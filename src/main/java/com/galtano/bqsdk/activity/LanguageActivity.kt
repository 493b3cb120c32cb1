/*
 * Base screen for choosing the app language. It shows the supported languages edge to edge and
 * hands BQLanguageScreen a flow holding the current choice, together with a default appearance.
 * The save button only finishes the activity and never reads selectedLanguage itself.
 */
package com.galtano.bqsdk.activity

import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.galtano.bqsdk.databinding.ActivityLanguageBinding
import com.galtano.bqsdk.intro.BQIntroAppearance
import com.galtano.bqsdk.intro.BQLanguageScreen
import com.galtano.bqsdk.manager.AppLanguageManager
import com.galtano.bqsdk.manager.LanguageId
import kotlinx.coroutines.flow.MutableStateFlow

abstract class LanguageActivity : AppCompatActivity() {

    private lateinit var binding: ActivityLanguageBinding
    /**
     * Starts from the stored app language, or from English when none is stored.
     */
    private val selectedLanguage =
        MutableStateFlow(AppLanguageManager.appLanguage ?: LanguageId.ENGLISH)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityLanguageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Pads the root by the system bar insets so content drawn edge to edge stays clear of the
        // bars. Returning the insets unchanged lets child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val s = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(s.left, s.top, s.right, s.bottom)
            insets
        }
        BQLanguageScreen.configure(
            binding = binding,
            languages = AppLanguageManager.getSupportedLanguages(),
            selectedLanguage = selectedLanguage,
            appearance = BQIntroAppearance()
        )
        binding.btnSave.setOnClickListener { finish() }
    }
}
