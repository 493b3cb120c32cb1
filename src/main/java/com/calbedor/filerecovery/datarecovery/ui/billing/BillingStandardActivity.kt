/*
 * Shows a paywall offering a weekly free-trial subscription. onCreate reads the screen style from
 * MemberShipResponse and sets up the close button, then fills the price text and starts the button
 * animation, then wires the click handlers. The close button may stay disabled behind a
 * CloseCountdownTimer, which is kept in mCountDownTimer so onDestroy can cancel it. Price text is
 * first filled from the cached MemberShipResponse price and is overwritten once the billing view
 * model's LiveData delivers product details.
 */
package com.calbedor.filerecovery.datarecovery.ui.billing

import android.os.Bundle
import android.os.CountDownTimer
import android.text.Html
import android.view.View
import android.widget.RelativeLayout
import com.galtano.bqsdk.R
import com.galtano.bqsdk.membership.MemberShipResponse
import com.calbedor.filerecovery.datarecovery.databinding.ActivityBillingStandardBinding
import util.UiHelper
import analytics.ButtonEvent

class BillingStandardActivity : BillingBaseActivity() {
	private lateinit var binding: ActivityBillingStandardBinding
	/**
	 * Holds the running close countdown so it can be cancelled when restarted or when the activity
	 * is destroyed.
	 */
	private var mCountDownTimer: CountDownTimer? = null
	var weeklyFreeTrialProductId = ""
	public override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		binding = ActivityBillingStandardBinding.inflate(layoutInflater)
		setContentView(binding.root)
		val Premium = MemberShipResponse.getInstance().getPremiumScreenData("billing_standard_screen")
		// Falls back to "1" when there is no screen data or style, and "1" matches only the last
		// branch of initButtonClose, so the close icon shows at once.
		var screenStyle = "1"
		if (Premium != null && Premium.screenStyle != null) screenStyle =
			Premium.screenStyle
		initButtonClose(screenStyle)
		initView()
		events()
	}

	override fun onDestroy() {
		super.onDestroy()
		// The timer writes to binding views, so cancelling stops onTick and onFinish from touching
		// the views of a destroyed activity.
		mCountDownTimer?.cancel()
	}

	// "2.x" styles move the close button to the start side; ".1"/".2" variants delay it behind a countdown
	private fun initButtonClose(favorite: String) {
		if (favorite.contains("2.")) {
			val layoutParams = binding.btnClose.layoutParams
			val layoutParamsRemoveRule = layoutParams as RelativeLayout.LayoutParams
			layoutParamsRemoveRule.removeRule(RelativeLayout.ALIGN_PARENT_END)
			layoutParamsRemoveRule.addRule(RelativeLayout.ALIGN_PARENT_START)
			layoutParamsRemoveRule.setMargins(
				resources.getDimension(R.dimen.dp15).toInt(),
				0,
				0,
				0
			)
			if (favorite.contains("2.1")) {
				startTimerClose(binding)
			} else if (favorite.contains("2.2")) {
				// Unlike the .1 variant, the countdown layout is hidden, so the button is simply
				// disabled until the timer finishes.
				binding.closeLayout.visibility = View.INVISIBLE
				startTimerClose(binding)
			} else {
				binding.closeLayout.visibility = View.INVISIBLE
				binding.ivClose.visibility = View.VISIBLE
				binding.btnClose.isEnabled = true
			}
		} else {
			if (favorite.contains("1.1")) {
				startTimerClose(binding)
			} else if (favorite.contains("1.2")) {
				binding.closeLayout.visibility = View.INVISIBLE
				startTimerClose(binding)
			} else {
				binding.closeLayout.visibility = View.INVISIBLE
				binding.ivClose.visibility = View.VISIBLE
				binding.btnClose.isEnabled = true
			}
		}
	}

	private fun initView() {
		val productid1 = MemberShipResponse.getInstance()
			.getPackageID("billing_standard_screen_weekly_free_trial")
		// The same id is used for the cached price lookup, the LiveData query and the purchase in
		// events.
		weeklyFreeTrialProductId = productid1 ?: "fr_weekly_free_trial"
		val premiumPackageResponse =
			MemberShipResponse.getInstance().getPriceProductId(weeklyFreeTrialProductId)
		if (premiumPackageResponse != null) {
			val price = premiumPackageResponse.skuPrice
			if (price != null) {
				// The string resource holds a "####" placeholder that is replaced with the cached
				// price before the HTML is parsed.
				binding.tvButtonFreeTrialDesc.text =
					Html.fromHtml(
						getString(R.string.then_only_1_wk_after_3_day_free_trial)
							.replace("####", price), Html.FROM_HTML_MODE_COMPACT
					)
				binding.tvPolicyDesc.text =
					Html.fromHtml(
						getString(R.string.only_1_wk_will_be_charged_after_3_day_free_trial_auto_renew)
							.replace("####", price), Html.FROM_HTML_MODE_COMPACT
					)
			} else {
				// Without a cached price, both texts are hidden instead of showing the raw
				// placeholder. The observer below can reveal them later.
				binding.tvButtonFreeTrialDesc.visibility = View.INVISIBLE
				binding.tvPolicyDesc.visibility = View.INVISIBLE
			}
		} else {
			binding.tvButtonFreeTrialDesc.visibility = View.INVISIBLE
			binding.tvPolicyDesc.visibility = View.INVISIBLE
		}
		// Bound to this activity's lifecycle. Each non-null result makes both texts visible again
		// and rewrites them with getSubscriptionOriginalPrice for the returned product.
		billingViewModel.getSubscriptionProductDetailsLiveData(weeklyFreeTrialProductId)
			.observe(this) { subscriptionProductResult ->
				if (subscriptionProductResult != null) {
					binding.tvButtonFreeTrialDesc.visibility = View.VISIBLE
					binding.tvPolicyDesc.visibility = View.VISIBLE
					val price1 = resources.getString(R.string.then_only_1_wk_after_3_day_free_trial)
					if (price1.isNotEmpty()) {
						val desc = price1.replace(
							"####", billingViewModel.getSubscriptionOriginalPrice(
								subscriptionProductResult.productId
							)
						)
						binding.tvButtonFreeTrialDesc.text = Html.fromHtml(desc, Html.FROM_HTML_MODE_COMPACT)
					}
					val price2 = resources.getString(R.string.only_1_wk_will_be_charged_after_3_day_free_trial_auto_renew)
					if (price2.isNotEmpty()) {
						val desc = price2.replace(
							"####", billingViewModel.getSubscriptionOriginalPrice(
								subscriptionProductResult.productId
							)
						)
						binding.tvPolicyDesc.text = Html.fromHtml(desc, Html.FROM_HTML_MODE_COMPACT)
					}
				}
			}
		UiHelper.startMoveAnimation(binding.imgAnimationButton)
	}

	private fun events() {
		binding.btnClose.setOnClickListener { closeScreen() }
		binding.btnFreeTrial.setOnClickListener {
			pushEventButton(ButtonEvent.WEEKLY_FREE_TRIAL)
			// weeklyFreeTrialProductId is read at click time, so it holds the id resolved in
			// initView.
			billingViewModel.subscribe(this@BillingStandardActivity, weeklyFreeTrialProductId)
		}
	}

	private fun startTimerClose(binding: ActivityBillingStandardBinding) {
		binding.btnClose.isEnabled = false
		// Cancels any earlier timer so two timers never update the same views.
		mCountDownTimer?.cancel()
		mCountDownTimer = CloseCountdownTimer(binding).start()
	}
}
