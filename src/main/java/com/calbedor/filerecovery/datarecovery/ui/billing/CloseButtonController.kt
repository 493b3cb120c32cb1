/*
 * Gates a close button behind an optional countdown. A style choice either enables the button at
 * once or disables it and runs a timer that ticks once per second; the timer's finish reveals the
 * icon and re-enables the button. Only one timer is held: starting a countdown cancels any earlier
 * one, and cancelTimer stops a pending one so its finish no longer shows the button.
 */
package com.calbedor.filerecovery.datarecovery.ui.billing

import android.os.CountDownTimer
import android.view.View
import android.widget.TextView

class CloseButtonController(
    private val button: View,
    private val icon: View,
    private val countdown: TextView
) {
    private var countDownTimer: CountDownTimer? = null

    fun startCountdown(durationMs: Long, showIconAfter: Boolean) {
        // Disable button during countdown
        button.isEnabled = false
        // With showIconAfter false, both the button and the number stay invisible, so the DELAYED
        // style shows nothing for 3 s rather than a count.
        button.visibility = if (showIconAfter) View.VISIBLE else View.INVISIBLE
        icon.visibility = View.INVISIBLE
        countdown.visibility = if (showIconAfter) View.VISIBLE else View.INVISIBLE
        // Whole seconds, truncated: 5000 ms shows "5".
        countdown.text = (durationMs / 1000).toString()

        // Cancel existing timer if any
        cancelTimer()

        // Start new timer
        countDownTimer = object : CountDownTimer(durationMs, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Adding one rounds partial seconds up: 4200 ms left shows "5", 200 ms left shows
                // "1".
                val seconds = (millisUntilFinished / 1000) + 1
                countdown.text = seconds.toString()
            }

            override fun onFinish() {
                // Show icon after countdown
                showButton()
            }
        }.start()
    }

    fun showButton() {
        countdown.visibility = View.INVISIBLE
        icon.visibility = View.VISIBLE
        button.visibility = View.VISIBLE
        button.isEnabled = true
    }

    fun cancelTimer() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    /**
     * DELAYED waits 3 s hidden, COUNTDOWN waits 5 s with a visible count, IMMEDIATE enables the
     * button now.
     */
    fun applyStyle(style: ScreenStyleMapper) {
        when (style) {
            ScreenStyleMapper.DELAYED -> {
                startCountdown(3000, false)
            }

            ScreenStyleMapper.COUNTDOWN -> {
                startCountdown(5000, true)
            }

            ScreenStyleMapper.IMMEDIATE -> {
                showButton()
            }
        }
    }
}
