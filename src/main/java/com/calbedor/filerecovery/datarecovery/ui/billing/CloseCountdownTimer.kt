/*
 * Counts down five seconds in one-second ticks, showing the remaining seconds in tvClose. When it
 * finishes, it hides the countdown layout and shows and enables the close button.
 */
package com.calbedor.filerecovery.datarecovery.ui.billing

import android.annotation.SuppressLint
import android.os.CountDownTimer
import android.view.View
import com.calbedor.filerecovery.datarecovery.databinding.ActivityBillingStandardBinding

internal class CloseCountdownTimer(private val binding: ActivityBillingStandardBinding) : CountDownTimer(5000, 1000) {
	@SuppressLint("SetTextI18n")
	override fun onTick(millisUntilFinished: Long) {
		// Rounds up, so 4999 ms shows 5 and 999 ms shows 1.
		val timeLefts = millisUntilFinished / 1000 + 1
		binding.tvClose.text = timeLefts.toString() + ""
	}

	override fun onFinish() {
		binding.closeLayout.visibility = View.INVISIBLE
		binding.ivClose.visibility = View.VISIBLE
		binding.btnClose.isEnabled = true
	}
}
