package com.calbedor.filerecovery.datarecovery.ui.billing

import android.annotation.SuppressLint
import android.os.CountDownTimer
import android.view.View
import com.calbedor.filerecovery.datarecovery.databinding.ActivityBillingStandardBinding

/**
 * Five seconds in total, with one tick per second.
 */
internal class CloseCountdownTimer(private val binding: ActivityBillingStandardBinding) : CountDownTimer(5000, 1000) {

    @SuppressLint("SetTextI18n")
    override fun onTick(millisUntilFinished: Long) {
        // Integer division rounds down, so one is added. For example, 4995 ms left shows "5" and
        // 999 ms shows "1".
        binding.tvClose.text = "${(millisUntilFinished / 1000) + 1}"
    }

    override fun onFinish() {
        binding.closeLayout.visibility = View.INVISIBLE
        binding.ivClose.visibility = View.VISIBLE
        binding.btnClose.isEnabled = true
    }
}
