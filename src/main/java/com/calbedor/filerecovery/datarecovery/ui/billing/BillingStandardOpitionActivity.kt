/*
 * A paywall screen that offers a yearly free trial, a weekly plan and a monthly plan. onCreate
 * reads a remote screen style from MemberShipResponse, which decides where the close button sits
 * and whether it waits on a countdown. initView then resolves the three package IDs and fills each
 * price text twice: first from the cached price in MemberShipResponse, then again whenever
 * billingViewModel emits product details. events sends each purchase button's package ID to
 * billingViewModel.subscribe. The countdown timer is the one piece of state shared between setup
 * and onDestroy.
 */
package com.calbedor.filerecovery.datarecovery.ui.billing

import analytics.ButtonEvent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Html
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import util.UiHelper
import com.galtano.bqsdk.R
import com.galtano.bqsdk.membership.MemberShipResponse
import com.calbedor.filerecovery.datarecovery.databinding.ActivityBillingStandardBinding

class BillingStandardOpitionActivity : BillingBaseActivity() {

    private lateinit var binding: ActivityBillingStandardBinding
    /**
     * Kept so that a new countdown cancels the old one and onDestroy can stop it.
     */
    private var mCountDownTimer: CountDownTimer? = null
    /**
     * These three IDs stay empty until initView runs. The click listeners read them when a button
     * is tapped, not when the listener is set.
     */
    private var yearlyFreeTrial: String = ""
    private var weekly: String = ""
    private var monthly: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBillingStandardBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val controlScreen = MemberShipResponse.getInstance().getPremiumScreenData(
            "billing_standard_screen_option"
        )

        // If the screen data or its style is null, the style falls back to "1". That value matches
        // none of the "2.", "1.1" or "1.2" prefixes, so it takes the final else branch: the close
        // button is enabled at once.
        val controlScreenId = controlScreen?.screenStyle ?: "1"

        initButtonClose(controlScreenId)
        initView()
        events()
    }

    private fun events() {
        binding.btnClose.setOnClickListener {
            closeScreen()
        }
        binding.btnFreeTrial.setOnClickListener {
            pushEventButton(ButtonEvent.YEARLY_FREE_TRIAL)
            billingViewModel.subscribe(this as BillingBaseActivity, yearlyFreeTrial)
        }
        // The shared layout hides the weekly and monthly plans, which only this screen offers.
        binding.btnWeekly.visibility = View.VISIBLE
        binding.btnMonthly.visibility = View.VISIBLE
        binding.btnWeekly.setOnClickListener {
            pushEventButton(ButtonEvent.WEEKLY)
            billingViewModel.subscribe(this as BillingBaseActivity, weekly)
        }
        binding.btnMonthly.setOnClickListener {
            pushEventButton(ButtonEvent.MONTHLY)
            billingViewModel.subscribe(this as BillingBaseActivity, monthly)
        }
    }


    /**
     * Disables the close button and replaces any running countdown. This method does not enable
     * the button again itself; only the CloseCountdownTimer it builds from the binding is given
     * the chance to.
     */
    private fun startTimerClose(binding: ActivityBillingStandardBinding) {
        binding.btnClose.isEnabled = false
        mCountDownTimer?.cancel()
        mCountDownTimer = CloseCountdownTimer(binding).start()
    }

    // Styles starting with "2." move the close button to the start side;
    // "x.1" and "x.2" enable it only after a countdown.
    private fun initButtonClose(controlScreen: String) {
        when {
            controlScreen.startsWith("2.") -> {
                val params = binding.btnClose.layoutParams as RelativeLayout.LayoutParams
                params.removeRule(RelativeLayout.ALIGN_PARENT_END)
                params.addRule(RelativeLayout.ALIGN_PARENT_START)
                params.setMargins(resources.getDimension(R.dimen.dp15).toInt(), 0, 0, 0)
                // For example, "2.1" starts the countdown with closeLayout visible, "2.2" hides
                // closeLayout but still counts down, and any other "2." style such as "2.3"
                // enables closing at once.
                when {
                    controlScreen.startsWith("2.1") -> {
                        startTimerClose(binding)
                    }

                    controlScreen.startsWith("2.2") -> {
                        binding.closeLayout.visibility = View.INVISIBLE
                        startTimerClose(binding)
                    }

                    else -> {
                        binding.closeLayout.visibility = View.INVISIBLE
                        binding.ivClose.visibility = View.VISIBLE
                        binding.btnClose.isEnabled = true
                    }
                }
            }


            // The "2." branch is tested first, so this branch only sees other styles; a prefix
            // test also means "1.10" lands here.
            controlScreen.startsWith("1.1") -> {
                startTimerClose(binding)
            }

            controlScreen.startsWith("1.2") -> {
                binding.closeLayout.visibility = View.INVISIBLE
                startTimerClose(binding)
            }

            else -> {
                binding.closeLayout.visibility = View.INVISIBLE
                binding.ivClose.visibility = View.VISIBLE
                binding.btnClose.isEnabled = true
            }
        }
    }

    private fun initView() {
        UiHelper.startMoveAnimation(binding.imgAnimationButton)

        // The fallback ID is used only when the lookup returns null. A blank string passes
        // through, and the price helpers then skip it.
        yearlyFreeTrial = MemberShipResponse.getInstance().getPackageID("billing_standard_screen_option_yt_ft")
            ?: "fr_free_trial"

        monthly = MemberShipResponse.getInstance().getPackageID("billing_standard_screen_option_monthly")
            ?: "fr_monthly"

        weekly = MemberShipResponse.getInstance().getPackageID("billing_standard_screen_option_weekly")
            ?: "fr_weekly"


        // The cached price is shown right away, and the observer overwrites it once live product
        // details arrive.
        applyDefaultPrice(yearlyFreeTrial, R.string.free_trial_desc, binding.tvButtonFreeTrialDesc)
        observePriceAndUpdate(yearlyFreeTrial, R.string.free_trial_desc, binding.tvButtonFreeTrialDesc)

        // The policy line under the buttons also quotes the yearly free-trial price.
        applyDefaultPrice(yearlyFreeTrial, R.string.ss_button_bottom_desc, binding.tvPolicyDesc)
        observePriceAndUpdate(yearlyFreeTrial, R.string.ss_button_bottom_desc, binding.tvPolicyDesc)


        applyDefaultPrice(monthly, R.string.subscription_screen_desc, binding.tvButtonMonthlyDesc)
        observePriceAndUpdate(monthly, R.string.subscription_screen_desc, binding.tvButtonMonthlyDesc)

        applyDefaultPrice(weekly, R.string.subscription_screen_desc_weekly, binding.tvButtonWeeklyDesc)
        observePriceAndUpdate(weekly, R.string.subscription_screen_desc_weekly, binding.tvButtonWeeklyDesc)


    }


    /**
     * Swaps the first and every other "####" in the string resource for the cached skuPrice and
     * renders the result as HTML. For example, "Then #### per year" with "$9.99" becomes "Then
     * $9.99 per year". A blank package, an unknown product or an empty resource returns early and
     * leaves the layout's text as it was.
     */
    private fun applyDefaultPrice(pkg: String?, idBase: Int, tv: TextView) {
        if (!pkg.isNullOrBlank()) {
            val product = MemberShipResponse.getInstance().getPriceProductId(pkg)
            if (product == null) {
                Log.d("BillingStandard", "applyDefaultPrice: pkg null for $pkg")
                return
            }

            val baseText = getString(idBase)
            if (baseText.isEmpty()) return

            val newText = baseText.replace("####", product.skuPrice)
            setHtml(tv, newText)
        }
    }

    private fun setHtml(tv: TextView, text: String) {
        tv.text =
            Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT)
    }

    /**
     * inapp defaults to false and no call here passes true, so every call observes subscription
     * details. The observer is tied to this activity's lifecycle. Each non-null emission reads the
     * price again, and an empty price leaves the previous text in place.
     */
    private fun observePriceAndUpdate(pkg: String?, idBase: Int, tv: TextView, inapp: Boolean = false) {
        if (!pkg.isNullOrBlank()) {
            if (inapp) {
                billingViewModel.getInAppProductDetailsLiveData(pkg).observe(this) {
                    if (it != null) {
                        val price = billingViewModel.getInAppPrice(pkg)
                        if (price.isEmpty()) return@observe
                        val baseText = getString(idBase)
                        if (baseText.isNotEmpty()) {
                            val newText = baseText.replace("####", price)
                            setHtml(tv, newText)
                        }
                    }
                }
            } else {
                billingViewModel.getSubscriptionProductDetailsLiveData(pkg).observe(this) {
                    if (it != null) {
                        val price = billingViewModel.getSubscriptionOriginalPrice(pkg)
                        if (price.isEmpty()) return@observe
                        val baseText = getString(idBase)
                        if (baseText.isNotEmpty()) {
                            val newText = baseText.replace("####", price)
                            setHtml(tv, newText)
                        }
                    }
                }
            }
        }
    }

    /**
     * Cancels the countdown so it cannot keep running once the screen is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        mCountDownTimer?.cancel()
    }

}
