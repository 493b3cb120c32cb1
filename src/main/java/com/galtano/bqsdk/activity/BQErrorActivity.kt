/*
 * Shows a crash screen for the CustomActivityOnCrash library. It reads the crash config and the
 * full error details from the launching intent, and finishes at once if there is no config.
 * Otherwise it wires two buttons: one either restarts or closes the app, as the config allows, and
 * the other opens FeedbackActivity.
 */
package com.galtano.bqsdk.activity

import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import cat.ereza.customactivityoncrash.CustomActivityOnCrash
import com.galtano.bqsdk.databinding.BgsdkActivityErrorBinding
import com.galtano.bqsdk.feedback.FeedbackActivity

class BQErrorActivity : AppCompatActivity() {

    private lateinit var binding: BgsdkActivityErrorBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BgsdkActivityErrorBinding.inflate(layoutInflater)
        // The layout may extend past the screen insets, and the navigation bar is hidden. A swipe
        // brings the bars back only for a moment.
        window.apply {
            addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
            WindowInsetsControllerCompat(this, decorView).apply {
                hide(WindowInsetsCompat.Type.navigationBars())
                systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        }
        setContentView(binding.root)

        val crashInfo = CustomActivityOnCrash.getConfigFromIntent(intent)
        val crashBugText = CustomActivityOnCrash.getAllErrorDetailsFromIntent(this, intent)

        // Both restart and close need this config, so without one the screen has nothing to act on
        // and just closes.
        if (crashInfo == null) {
            finish()
            return
        }

        // Restarting is wired only when both checks pass; every other case closes the app.
        if (crashInfo.isShowRestartButton && crashInfo.restartActivityClass != null) {

            binding.restartAppButton.setOnClickListener {
                CustomActivityOnCrash.restartApplication(this, crashInfo)
            }

        } else {

            binding.restartAppButton.setOnClickListener {
                CustomActivityOnCrash.closeApplication(this, crashInfo)
            }

        }

        binding.sendFeedbackButton.setOnClickListener {

            val intent = android.content.Intent(this, FeedbackActivity::class.java)

            // When the details are null or empty, the extra is left off entirely rather than sent
            // blank.
            if (!crashBugText.isNullOrEmpty()) intent.putExtra("bqqsk_crash_bug", crashBugText)

            startActivity(intent)
        }
    }

}
