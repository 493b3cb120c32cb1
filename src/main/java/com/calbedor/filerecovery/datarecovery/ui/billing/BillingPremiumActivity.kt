/*
 * Shows a premium subscription paywall with an auto-scrolling slide carousel, three indicator
 * dots, a price line, and buttons for the trial purchase, restore, close, terms and privacy.
 * onCreate builds the close-button controller, the call-to-action shine and the carousel before
 * onResume starts the carousel's auto-scroll and the shine, and onPause stops them again. The
 * product id starts at a built-in default and is replaced by the remote package id in initPrice.
 * The trial button subscribes to that id. The price text is first taken from cached membership
 * data and later refreshed from the billing view model's product details.
 */
package com.calbedor.filerecovery.datarecovery.ui.billing

import android.graphics.Color
import android.os.Bundle
import android.transition.TransitionManager
import android.view.View
import android.view.ViewGroup

import androidx.activity.SystemBarStyle
import androidx.activity.addCallback
import androidx.activity.enableEdgeToEdge
import androidx.core.view.updateLayoutParams

import com.galtano.bqsdk.membership.MemberShipResponse
import com.galtano.bqsdk.setting.LegalDocumentActivity
import com.calbedor.filerecovery.datarecovery.R
import com.calbedor.filerecovery.datarecovery.databinding.ActivityBillingPremiumBinding

import analytics.ButtonEvent

import insets.applyBottomInset
import insets.applyTopInset

import kotlin.math.roundToInt

class BillingPremiumActivity : BillingBaseActivity() {

    private lateinit var binding: ActivityBillingPremiumBinding
    /**
     * Holds DEFAULT_PRODUCT_ID until initPrice runs, and the trial click reads its current value.
     */
    private var productId = DEFAULT_PRODUCT_ID
    private lateinit var closeButton: CloseButtonController
    private lateinit var carousel: PremiumCarousel
    private lateinit var ctaShine: CtaShineAnimator
    /**
     * Order matches the carousel's page indices 0, 1 and 2, since updateDots compares list
     * position with the selected index.
     */
    private lateinit var dots: List<View>

    override fun onCreate(savedInstanceState: Bundle?) {


        super.onCreate(savedInstanceState)
        binding = ActivityBillingPremiumBinding.inflate(layoutInflater)
        setContentView(binding.root)
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.dark(Color.TRANSPARENT),
            navigationBarStyle = SystemBarStyle.dark(Color.TRANSPARENT)
        )
        binding.header.applyTopInset()
        binding.scrollContent.applyBottomInset()

        closeButton = CloseButtonController(binding.btnClose, binding.ivClose, binding.tvCloseCountdown)
        ctaShine = CtaShineAnimator(binding.btnStartTrial)
        val premiumScreen = MemberShipResponse.getInstance().getPremiumScreenData("billing_premium_screen")
        // A null screen style from the remote data is passed through to ScreenStyleMapper as is.
        closeButton.applyStyle(ScreenStyleMapper.fromStyle(premiumScreen?.screenStyle))

        // carousel and ctaShine are lateinit and are first used in onResume and onPause, so they
        // must be set here.
        initSlides()
        initPrice()
        events()
    }

    override fun onPause() {
        carousel.stopAutoScroll()
        ctaShine.stop()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        carousel.startAutoScroll()
        ctaShine.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stopping auto-scroll again here is harmless if onPause already stopped it.
        closeButton.cancelTimer()
        carousel.stopAutoScroll()
    }

    private fun events() {
        binding.btnClose.setOnClickListener {
            closeScreen()
        }
        binding.btnRestore.setOnClickListener {
            startRestore(binding.btnRestore)
        }
        binding.btnStartTrial.setOnClickListener {
            pushEventButton(ButtonEvent.WEEKLY_FREE_TRIAL)
            billingViewModel.subscribe(this, productId)
        }
        binding.btnTerms.setOnClickListener {
            LegalDocumentActivity.open(
                this@BillingPremiumActivity,
                getString(R.string.term_title),
                getString(R.string.term_content)
            )
        }
        binding.btnPrivacy.setOnClickListener {
            LegalDocumentActivity.open(
                this@BillingPremiumActivity,
                getString(R.string.privacy_title),
                getString(R.string.privacy_content)
            )
        }

        // Back presses take the same closeScreen path as the close button.
        onBackPressedDispatcher.addCallback(this) {
            closeScreen()
        }
    }

    private fun initSlides() {
        dots = listOf(binding.dot0, binding.dot1, binding.dot2)
        carousel = PremiumCarousel(
            pager = binding.slidePager,
            pageMarginPx = dp(12)
        ) { selectedIndex ->
            updateDots(selectedIndex, true)
        }
        // The first draw is not animated because the dots are only being put in their starting
        // state.
        updateDots(carousel.currentPosition, false)
    }

    private fun initPrice() {
        // A null package id from the membership data keeps the built-in default product.
        productId =
            MemberShipResponse.getInstance().getPackageID(SKU_KEY) ?: DEFAULT_PRODUCT_ID
        showPrice(MemberShipResponse.getInstance().getPriceProductId(productId)?.skuPrice)

        // Null product details are ignored, so the cached price stays on screen.
        billingViewModel.getSubscriptionProductDetailsLiveData(productId).observe(this) {
            if (it != null) {
                showPrice(billingViewModel.getSubscriptionOriginalPrice(it.productId))
            }
        }
    }

    private fun showPrice(price: String?) {
        val displayPrice = price?.trim()
        // Keep the default text for missing or zero prices
        if (displayPrice.isNullOrEmpty() || displayPrice.toDoubleOrNull() == 0.0) {
            return
        }

        binding.tvPlanPrice.text = getString(R.string.premium_trial_price_after, displayPrice)
    }

    private fun updateDots(selectedIndex: Int, animated: Boolean) {
        if (animated) {
            // Starting a delayed transition before the width changes makes the dots animate to
            // their new sizes.
            TransitionManager.beginDelayedTransition(binding.dots)
        }
        dots.forEachIndexed { index, dot ->
            val selected = index == selectedIndex
            dot.updateLayoutParams<ViewGroup.LayoutParams> {
                // The selected dot is wider; at density 2.0 that is 30 px against 12 px for the
                // others.
                width = dp(if (selected) 15 else 6)
            }
            dot.setBackgroundResource(
                if (selected) R.drawable.bg_premium_dot_active
                else R.drawable.bg_premium_dot_inactive
            )
        }
    }

    private fun dp(value: Int): Int {
        // Rounds to the nearest pixel, so 12 dp at density 2.75 gives 33 px.
        return (value * resources.displayMetrics.density).roundToInt()
    }

    companion object {
        const val SKU_KEY = "billing_premium_screen_weekly_free_trial"
        const val DEFAULT_PRODUCT_ID = "fr_weekly_ft_3"
    }
}
