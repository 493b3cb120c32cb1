package com.calbedor.filerecovery.datarecovery.ui.billing

import android.os.CountDownTimer
import android.view.View
import com.calbedor.filerecovery.datarecovery.databinding.ActivityBillingStandardBinding

class CloseCountdownTimer(private val binding: ActivityBillingStandardBinding) :
    CountDownTimer(5000, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        // Adds 1 so the label counts 5 down to 1 instead of 4 down to 0. For example, 4999 ms left
        // shows 5.
        binding.tvClose.text = "${(millisUntilFinished / 1000) + 1}"
    }

    override fun onFinish() {
        binding.closeLayout.visibility = View.INVISIBLE
        binding.ivClose.visibility = View.VISIBLE
        binding.btnClose.isEnabled = true
    }
}
