/*
 * Shows a subscription purchase screen with yearly, monthly and weekly buttons. Each tap bumps the
 * SDK purchase click counter, stores the chosen product id in App.freeTrialKey and asks
 * billingViewModel to start that subscription. Each price label is built by replacing "####" in a
 * string resource with a price and rendering the result as HTML. A cached price from
 * MemberShipResponse is shown first, then a lifecycle-bound LiveData observer overwrites it when
 * product details arrive.
 */
package com.calbedor.filerecovery.datarecovery.ui.billing

import android.os.Bundle
import android.text.Html
import android.util.Log
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.lifecycle.Observer

import com.galtano.bqsdk.membership.MemberShipResponse
import com.calbedor.filerecovery.datarecovery.App
import com.calbedor.filerecovery.datarecovery.R
import com.calbedor.filerecovery.datarecovery.databinding.ActivityBillingStandardBuyNowBinding

import util.UiHelper

class BillingStandardBuyNowActivity : BillingBaseActivity() {
    private val TAG = "FileRecovery:PurchaseSplash"
    private var yearlyProductId = ""
    private var monthlyProductId = ""
    private var weeklyProductId = ""
    private lateinit var binding: ActivityBillingStandardBuyNowBinding
    private val screenTitle = "sub_splash_page"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be assigned before initView and btnClick run, because reading a
        // lateinit property before assignment throws UninitializedPropertyAccessException.
        binding = ActivityBillingStandardBuyNowBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        btnClick()
    }

    private fun btnClick() {
        binding.imgClose.setOnClickListener {
            closeScreen()
        }
        binding.btnFreeTrial.setOnClickListener {
            val sdkHelper = App.getSdkHelper()
            // The counter is read and then written back plus one, so a stored 3 becomes 4 on each
            // tap.
            sdkHelper.setPurchaseClickCount(sdkHelper.getPurchaseClickCount() + 1)
            // freeTrialKey is written before subscribe is called, so anything reading it during
            // the purchase flow sees the product chosen by this tap.
            App.freeTrialKey = yearlyProductId
            billingViewModel.subscribe(this@BillingStandardBuyNowActivity, yearlyProductId)
        }
        binding.btnWeekly.setOnClickListener {
            val sdkHelper = App.getSdkHelper()
            sdkHelper.setPurchaseClickCount(sdkHelper.getPurchaseClickCount() + 1)
            App.freeTrialKey = weeklyProductId
            billingViewModel.subscribe(this@BillingStandardBuyNowActivity, weeklyProductId)
        }
        binding.btnMonthly.setOnClickListener {
            val sdkHelper = App.getSdkHelper()
            sdkHelper.setPurchaseClickCount(sdkHelper.getPurchaseClickCount() + 1)
            App.freeTrialKey = monthlyProductId
            billingViewModel.subscribe(this@BillingStandardBuyNowActivity, monthlyProductId)
        }
    }

    private fun initView() {
        UiHelper.startMoveAnimation(binding.imgAnimationButton)

        yearlyProductId = ""
        monthlyProductId = ""
        weeklyProductId = ""

        // For each label, the default price is applied before the observer is registered, so a
        // cached price can appear at once and is later replaced by live product details.
        applyDefaultPrice(yearlyProductId, R.string.button_yearly_desc, binding.tvButtonYearlyDesc)
        observePriceAndUpdate(
            yearlyProductId,
            R.string.button_yearly_desc,
            binding.tvButtonYearlyDesc,
            false
        )

        applyDefaultPrice(
            monthlyProductId,
            R.string.button_monthly_desc,
            binding.tvButtonMonthlyDesc
        )
        observePriceAndUpdate(
            monthlyProductId,
            R.string.button_monthly_desc,
            binding.tvButtonMonthlyDesc,
            false
        )

        applyDefaultPrice(weeklyProductId, R.string.button_weekly_desc, binding.tvButtonWeeklyDesc)
        observePriceAndUpdate(
            weeklyProductId,
            R.string.button_weekly_desc,
            binding.tvButtonWeeklyDesc,
            false
        )
    }

    private fun observePriceAndUpdate(
        productId: String?,
        @StringRes stringResId: Int,
        textView: TextView,
        isInapp: Boolean = false,
    ) {
        // A null or blank id registers no observer, and the label keeps whatever text it already
        // had.
        if (!productId.isNullOrBlank()) {
            // isInapp selects which LiveData and price getter are used: in-app products read
            // getInAppPrice, while subscriptions read getSubscriptionOriginalPrice.
            if (isInapp) {
                billingViewModel.getInAppProductDetailsLiveData(productId)
                    .observe(this, Observer { productDetails ->
                        productDetails ?: return@Observer
                        val price = billingViewModel.getInAppPrice(productId)
                        if (price.isEmpty()) return@Observer
                        val template = getString(stringResId)
                        if (template.isEmpty()) return@Observer
                        // Every "####" is replaced. For example, the template "<b>####</b>/year"
                        // with price "$9.99" becomes "<b>$9.99</b>/year".
                        setHtml(textView, template.replace("####", price))
                    })
            } else {
                billingViewModel.getSubscriptionProductDetailsLiveData(productId)
                    .observe(this, Observer { details ->
                        details ?: return@Observer
                        val price = billingViewModel.getSubscriptionOriginalPrice(productId)
                        if (price.isEmpty()) return@Observer
                        val template = getString(stringResId)
                        if (template.isEmpty()) return@Observer
                        setHtml(textView, template.replace("####", price))
                    })
            }
        }
    }

    private fun applyDefaultPrice(
        productId: String?,
        @StringRes stringResId: Int,
        textView: TextView,
    ) {
        if (!productId.isNullOrBlank()) {
            val pkg =
                MemberShipResponse.getInstance().getPriceProductId(productId) ?: run {
                    Log.d(
                        "BillingStandard",
                        "applyDefaultPrice: pkg null for $productId"
                    )
                    return
                }
            // An empty template also returns early, so the label is never overwritten with an
            // empty string.
            val template = getString(stringResId).takeIf { it.isNotEmpty() } ?: return
            setHtml(textView, template.replace("####", pkg.skuPrice))
        }
    }

    private fun setHtml(textView: TextView, content: String) {
        // FROM_HTML_MODE_COMPACT separates block-level elements with single line breaks, and this
        // overload needs API level 24 or higher.
        textView.text = Html.fromHtml(content, Html.FROM_HTML_MODE_COMPACT)
    }
}
