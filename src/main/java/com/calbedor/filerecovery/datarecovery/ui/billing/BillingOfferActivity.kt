/*
 * Shows a subscription offer screen with a close button that unlocks after a short delay, a
 * discount countdown and a free-trial subscribe button. onCreate inflates the binding before
 * initView, because both timers and the product observer write into it. initView keeps a future
 * end time in the SDK helper, starts both timers and fills the price text once product details
 * arrive. clickButton wires the close and subscribe buttons, and onDestroy cancels both timers.
 */
package com.calbedor.filerecovery.datarecovery.ui.billing

import android.os.Bundle
import android.os.CountDownTimer
import android.text.Html
import android.view.View
import com.calbedor.filerecovery.datarecovery.App
import com.calbedor.filerecovery.datarecovery.R
import com.calbedor.filerecovery.datarecovery.databinding.ActivityBillingOfferBinding
import com.android.billingclient.api.ProductDetails
import util.UiHelper
import utils.TimeFormatter
import java.util.Calendar
import java.util.Date

class BillingOfferActivity : BillingBaseActivity() {
    /**
     * Both timers update this activity's views, so they are cancelled in onDestroy.
     */
    private var mCountDownTimerClose: CountDownTimer? = null
    private var mCountDownTimerDiscount: CountDownTimer? = null
    /**
     * Product id used for both the details lookup and subscribe. onCreate assigns it before
     * initView reads it.
     */
    private var yearlyProductId = ""
    private val screenTitle = "sub_notification_page"

    private lateinit var binding: ActivityBillingOfferBinding

    private fun clickButton() {
        // closeScreen comes from the SDK base class. The button stays disabled until the close
        // timer finishes.
        binding.btnClose.setOnClickListener { closeScreen() }
        binding.btnFreeTrial.setOnClickListener { billingViewModel.subscribe(this, yearlyProductId) }
    }

    private fun initView() {
        // An end time at or before now is moved to the same clock time tomorrow. For example, at
        // 10:00 it becomes 10:00 the next day, so the countdown starts near 24:00:00. An end time
        // still in the future is kept, so the countdown carries on across visits.
        if (App.getSdkHelper().freeTrialEndTime - Date().time <= 0) {
            val curDate = Calendar.getInstance()
            curDate.time = Date()
            curDate.add(Calendar.DATE, 1)
            App.getSdkHelper().setFreeTrialEndTime(curDate.timeInMillis)
        }
        startTimerClose()
        setCountDownDiscount()
        UiHelper.startMoveAnimation(binding.ivMove)
        // The activity is the LiveData owner, so updates stop when it is destroyed. Null details
        // leave the description as it is.
        billingViewModel.getSubscriptionProductDetailsLiveData(yearlyProductId)
            .observe(this) { subscriptionProductResultModel: ProductDetails? ->
                if (subscriptionProductResultModel == null) {
                    return@observe
                }
                val staticMsg = resources.getString(R.string.billing_button_recurrent_text_2_7days)
                if (staticMsg.isNotEmpty()) {
                    // Puts the original price in place of the "####" placeholder, then renders the
                    // text as HTML so the markup in the string takes effect.
                    val noteStr = staticMsg.replace(
                        "####",
                        billingViewModel.getSubscriptionOriginalPrice(subscriptionProductResultModel.productId)
                    )
                    binding.tvButtonFreeTrialDesc.text = Html.fromHtml(noteStr, Html.FROM_HTML_MODE_COMPACT)
                }
            }
    }

    private fun setCountDownDiscount() {
        // Remaining milliseconds. initView has just pushed an expired end time forward, so this is
        // positive.
        val timeLeft = App.getSdkHelper().freeTrialEndTime - Date().time
        mCountDownTimerDiscount = DiscountCountDownTimer(timeLeft, this)
        mCountDownTimerDiscount!!.start()
    }

    private fun startTimerClose() {
        // Cancels any earlier close timer so two timers never write to the same label.
        if (mCountDownTimerClose != null) {
            mCountDownTimerClose!!.cancel()
        }
        binding!!.btnClose!!.isEnabled = false
        // Ticks each second for 3000 ms. onTick shows l/1000+1, so 2999 shows 3 and 1999 shows 2.
        // onFinish swaps the digit for the close icon and enables the button.
        mCountDownTimerClose = object : CountDownTimer(3000, 1000) {
            override fun onTick(l: Long) {
                binding!!.tvClose!!.text = (l / 1000 + 1).toString()
            }

            override fun onFinish() {
                binding!!.closeLayout!!.visibility = View.INVISIBLE
                binding!!.ivClose!!.visibility = View.VISIBLE
                binding!!.btnClose!!.isEnabled = true
            }
        }.start()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBillingOfferBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        yearlyProductId = ""
        initView()
        clickButton()
    }

    public override fun onDestroy() {
        super.onDestroy()
        // Stops the timer callbacks from writing to views after the activity is destroyed.
        if (mCountDownTimerClose != null) {
            mCountDownTimerClose!!.cancel()
        }
        if (mCountDownTimerDiscount != null) {
            mCountDownTimerDiscount!!.cancel()
        }
    }

    /**
     * Holds the activity explicitly. Each second it shows the remaining milliseconds formatted by
     * TimeFormatter.formatCountdown, and it shows zeros when time runs out.
     */
    private class DiscountCountDownTimer(
        millisInFuture: Long,
        private val activity: BillingOfferActivity
    ) : CountDownTimer(millisInFuture, 1000) {
        override fun onTick(l: Long) {
            activity.binding.tvCountDownDiscount.text = TimeFormatter.formatCountdown(l)
        }

        override fun onFinish() {
            activity.binding.tvCountDownDiscount.text = "00:00:00"
        }
    }
}
