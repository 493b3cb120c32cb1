/*
 * Drives the language picker through whole app starts and checks where the choice takes effect. On
 * a first run the splash leads to the picker. Confirming there saves the language in
 * AppLanguageManager and as the per-app system locale before onboarding opens in it. Opened from
 * Settings, the back arrow must leave the stored language untouched, and only Save stores the
 * choice.
 */
package com.calbedor.filerecovery.datarecovery.start

import android.app.LocaleManager
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.calbedor.filerecovery.datarecovery.AppStart
import com.calbedor.filerecovery.datarecovery.R
import com.calbedor.filerecovery.datarecovery.clickText
import com.calbedor.filerecovery.datarecovery.findText
import com.calbedor.filerecovery.datarecovery.ui.MainActivity
import com.calbedor.filerecovery.datarecovery.ui.SplashActivity
import com.calbedor.filerecovery.datarecovery.ui.language.AppLanguageActivity
import com.calbedor.filerecovery.datarecovery.ui.onboarding.GuidelineActivity
import com.galtano.bqsdk.manager.AppLanguageManager
import com.galtano.bqsdk.manager.LanguageId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J2: the language picker, in the first run's flow and from Settings. */
@RunWith(RobolectricTestRunner::class)
class LanguageTest {

    /**
     * Scrolls the list to the language's index in the supported list and idles so its row is bound
     * before clicking it by text. RecyclerView lays out only rows near the visible window, so a
     * far row would not be found otherwise.
     */
    private fun choose(picker: AppLanguageActivity, name: String) {
        val list = picker.findViewById<RecyclerView>(R.id.rcvLanguages)!!
        list.scrollToPosition(AppLanguageManager.getSupportedLanguages().indexOfFirst { it.name == name })
        AppStart.idle()
        list.clickText(name)
    }

    @Test
    fun aFirstRunSavesTheChosenLanguageOnDoneAndTheOnboardingFollowsInIt() {
        // Starts as a first run and follows screens until the picker appears.
        val screens = AppStart.start(firstRun = true, until = { it is AppLanguageActivity })
        val picker = screens.current as AppLanguageActivity
        assertEquals(listOf(SplashActivity::class.java, AppLanguageActivity::class.java), screens.started.map { it.javaClass })

        choose(picker, "Français")
        // On the first run the tick button confirms the choice.
        picker.findViewById<View>(R.id.btn_tick)!!.performClick()

        // The French strings on the guideline screen show the locale already applies to the next
        // activity.
        val onboarding = screens.follow(until = { it is GuidelineActivity }) as GuidelineActivity
        assertEquals(LanguageId.FRENCH, AppLanguageManager.appLanguage)
        // LocaleManager holds the platform's per-app locales, so "fr" here means the system locale
        // was set as well as the SDK field.
        assertEquals("fr", AppStart.app.getSystemService(LocaleManager::class.java)!!.applicationLocales.toLanguageTags())
        val root = onboarding.window.decorView
        assertNotNull(root.findText("Récupérez vos fichiers supprimés"))
        assertNotNull(root.findText("Suivant"))
    }

    @Test
    fun openedFromSettingsTheBackArrowKeepsTheLanguageAndSaveReturnsWithTheChosenOne() {
        val screens = AppStart.start()
        val main = screens.current as MainActivity
        // Settings is a tab inside MainActivity, so its Language row is found in main's view tree.
        main.findViewById<View>(R.id.tabSettings)!!.performClick()
        screens.follow(quietMillis = 500)
        // Opens the picker from the Language row; it is used twice, once for the back path and
        // once for the save path.
        fun openPicker(): AppLanguageActivity {
            main.window.decorView.clickText("Language")
            return screens.follow(until = { it is AppLanguageActivity }) as AppLanguageActivity
        }
        val picker = openPicker()
        assertTrue(picker.findViewById<View>(R.id.rcvLanguages)!!.isShown)

        choose(picker, "Français")
        // Back after choosing must discard the choice.
        picker.findViewById<View>(R.id.btn_back)!!.performClick()
        assertTrue(screens.follow(quietMillis = 2_000) is MainActivity)

        assertTrue(picker.isDestroyed)
        // appLanguage stays null, as on a run with nothing saved, and Home is still in English.
        assertNull(AppLanguageManager.appLanguage)
        assertNotNull(main.window.decorView.findText("Home"))

        val again = openPicker()
        choose(again, "Français")
        // Save returns to MainActivity, and only now is French stored.
        again.findViewById<View>(R.id.btnSave)!!.performClick()
        assertTrue(screens.follow(quietMillis = 2_000) is MainActivity)
        assertEquals(LanguageId.FRENCH, AppLanguageManager.appLanguage)
    }
}
