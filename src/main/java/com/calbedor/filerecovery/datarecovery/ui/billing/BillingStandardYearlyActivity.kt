/*
 * Shows the standard subscription screen for the yearly free-trial product and starts its
 * purchase. onCreate inflates the view binding first, because every later step reads it. It then
 * reads the screen style from the membership response to place and gate the close button, fills
 * the price texts once product details arrive, and wires the buttons. The product id is stored in
 * a field so the free-trial button subscribes to the same product whose price is shown, and a
 * countdown timer is kept in a field so it can be replaced or cancelled.
 */
package com.calbedor.filerecovery.datarecovery.ui.billing

import android.os.Bundle
import android.os.CountDownTimer
import android.text.Html
import android.view.View
import android.widget.RelativeLayout
import androidx.lifecycle.Observer
import util.UiHelper
import com.galtano.bqsdk.R
import com.galtano.bqsdk.membership.MemberShipResponse
import com.calbedor.filerecovery.datarecovery.databinding.ActivityBillingStandardBinding
import analytics.ButtonEvent

class BillingStandardYearlyActivity : BillingBaseActivity() {
    private lateinit var binding: ActivityBillingStandardBinding
    private var mCountDownTimer: CountDownTimer? = null
    private var yearlyFreeTrailProductId: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBillingStandardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Falls back to style "1" when the response has no entry for this screen or no style; "1"
        // matches neither countdown case, so the close icon shows at once.
        val dataKey = MemberShipResponse.getInstance().getPremiumScreenData("billing_standard_screen")?.screenStyle ?: "1"
        initButtonClose(dataKey)
        initView()
        events()

    }

    private fun initView() {
        // A missing package id falls back to "fr_free_trial"; the field must be set before the
        // free-trial click listener can fire, which onCreate's call order ensures.
        yearlyFreeTrailProductId=MemberShipResponse.getInstance().getPackageID("billing_standard_screen_option_yt_ft")?:"fr_free_trial"
        val data= billingViewModel.getSubscriptionProductDetailsLiveData(yearlyFreeTrailProductId)
        data.observe(this, Observer {
            // Null details mean no product data yet, so both texts keep their layout defaults
            // until a non-null value is posted.
            if (it==null){
                return@Observer
            }
            // "####" in the texts is replaced by the subscription price
            val freeTrailSubDesc=resources.getString(R.string.free_trial_sub_desc)
            // An empty string resource skips the update; the price is looked up by the delivered
            // product's own id.
            if(freeTrailSubDesc.isNotEmpty()){
                val freeTrailDesc=freeTrailSubDesc.replace("####",billingViewModel.getSubscriptionOriginalPrice(it.productId),false)
                binding.tvButtonFreeTrialDesc.text=Html.fromHtml(freeTrailDesc,Html.FROM_HTML_MODE_COMPACT)
            }
            val freeTrailPolicyDescKey=resources.getString(R.string.policy_main_desc)
            if(freeTrailPolicyDescKey.isNotEmpty()){
                val freeTrailPolicyDesc=freeTrailPolicyDescKey.replace("####",billingViewModel.getSubscriptionOriginalPrice(it.productId),false)
                binding.tvPolicyDesc.text=Html.fromHtml(freeTrailPolicyDesc,Html.FROM_HTML_MODE_COMPACT)
            }
        })
        UiHelper.startMoveAnimation(binding.imgAnimationButton)
    }

    private fun events() {
        binding.btnClose.setOnClickListener { closeScreen() }
        binding.btnFreeTrial.setOnClickListener {
            pushEventButton(ButtonEvent.WEEKLY_FREE_TRIAL)
            billingViewModel.subscribe(
                this,
                yearlyFreeTrailProductId
            )
        }

    }

    // Styles "2.x" move the close button to the start side; ".1" and ".2" enable it only after a countdown,
    // ".2" also hiding the close layout, any other variant shows the close icon right away.
    private fun initButtonClose(screenStyle: String) {
        // Example: "2.2" contains "2.", so the button moves to the start with a 15dp left margin,
        // the close layout hides and the countdown starts; "1.1" takes the other branch and only
        // starts the countdown.
        if (screenStyle.contains("2.")) {
            val layoutParams = binding.btnClose.layoutParams as (RelativeLayout.LayoutParams)
            layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_END)
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_START)
            val margin = resources.getDimension(R.dimen.dp15)
            layoutParams.setMargins(margin.toInt(), 0, 0, 0)
            if (screenStyle.contains("2.1")) {
                startTimerClose(binding)
            } else if (screenStyle.contains("2.2")) {
                binding.closeLayout.visibility = View.INVISIBLE
                startTimerClose(binding)
            } else {
                binding.closeLayout.visibility = View.INVISIBLE
                binding.ivClose.visibility = View.VISIBLE
                binding.btnClose.isEnabled = true
            }
        } else {
            if (screenStyle.contains("1.1")) {
                startTimerClose(binding)
            } else if (screenStyle.contains("1.2")) {
                binding.closeLayout.visibility = View.INVISIBLE
                startTimerClose(binding)
            } else {
                binding.closeLayout.visibility = View.INVISIBLE
                binding.ivClose.visibility = View.VISIBLE
                binding.btnClose.isEnabled = true
            }
        }
    }

    private fun startTimerClose(binding: ActivityBillingStandardBinding) {
        binding.btnClose.isEnabled = false
        // Cancelling the earlier timer first keeps a single countdown running, so no old one is
        // left unreferenced.
        mCountDownTimer?.cancel()
        mCountDownTimer = CloseCountdownTimer(binding).start()

    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops a pending countdown so it cannot fire against this destroyed activity's views.
        mCountDownTimer?.cancel()

    }
}
