package com.calbedor.filerecovery.datarecovery.ui.language

import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import ads.AdPlacement
import com.calbedor.filerecovery.datarecovery.ui.BaseActivity
import com.calbedor.filerecovery.datarecovery.ui.MainActivity
import com.calbedor.filerecovery.datarecovery.databinding.ActivityLanguageBinding as LanguageHeaderBinding
import com.calbedor.filerecovery.datarecovery.ui.common.AdSlotLoader
import com.calbedor.filerecovery.datarecovery.ui.onboarding.GuidelineActivity
import com.galtano.bqsdk.databinding.ActivityLanguageBinding
import com.galtano.bqsdk.interfaces.OnActionSplash
import com.galtano.bqsdk.intro.BQIntroAppearance
import com.galtano.bqsdk.intro.BQLanguageScreen
import com.galtano.bqsdk.manager.AppLanguageManager
import com.galtano.bqsdk.manager.LanguageId
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The app's language picker, built on the SDK's language screen: the supported languages with the
 * current one marked. Save applies the chosen language to the app and keeps it. Opened by the
 * splash on a first run ([EXTRA_FROM_SPLASH]), saving carries the splash flow on (onboarding, a
 * paywall or the main screen, as the remote flow says) and back leaves the app as on the splash;
 * opened from Settings, saving or back returns there.
 */
class AppLanguageActivity : BaseActivity() {

    private lateinit var binding: ActivityLanguageBinding
    private val selectedLanguage = MutableStateFlow(AppLanguageManager.appLanguage ?: LanguageId.ENGLISH)
    private val fromSplash get() = intent.getBooleanExtra(EXTRA_FROM_SPLASH, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLanguageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        BQLanguageScreen.configure(
            binding = binding,
            languages = AppLanguageManager.getSupportedLanguages(),
            selectedLanguage = selectedLanguage,
            appearance = BQIntroAppearance(),
        )
        binding.btnSave.setOnClickListener { save() }
        // The header's Done tick saves as Save does; its back arrow goes back as the system back does.
        val header = LanguageHeaderBinding.bind(binding.root)
        header.btnTick.setOnClickListener { save() }
        header.btnBack.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        if (fromSplash) {
            onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    finishAffinity()
                }
            })
        }
        AdSlotLoader.showNative(this, binding.nativeAdsView, binding.adViewContainer, AdPlacement.LANGUAGE)
    }

    private fun save() {
        AppLanguageManager.setLanguage(selectedLanguage.value)
        if (!fromSplash) {
            finish()
            return
        }
        handCheckSplashFollowLanguage(object : OnActionSplash {
            override fun onNextScreen() = open(MainActivity::class.java)

            override fun showLanguageChoose() {}

            override fun showOnboarding() = open(GuidelineActivity::class.java)

            override fun onBilling() {}
        })
    }

    /** The next screen of the splash flow replaces the splash and the picker, as the splash's own routes do. */
    private fun open(screen: Class<*>) {
        startActivity(Intent(this, screen).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
    }

    companion object {
        const val EXTRA_FROM_SPLASH = "bq_language_splash"
    }
}
