/*
 * Shows a subscription offer screen whose texts come from an OfferPricing. The pricing is first
 * built from cached SKU prices and later rebuilt from Play product details for a trial product and
 * a regular comparison product. initOffer resolves both product IDs from MemberShipResponse and
 * observes their product-details LiveData, and each emission re-renders through show(). The
 * start-trial click subscribes with the resolved product ID and whatever offer token the Play
 * pricing supplied. Carousel scrolling and the CTA shine run only between onResume and onPause.
 */
package com.calbedor.filerecovery.datarecovery.ui.billing

import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.addCallback
import androidx.activity.enableEdgeToEdge
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.galtano.bqsdk.membership.MemberShipResponse
import com.galtano.bqsdk.setting.LegalDocumentActivity
import com.calbedor.filerecovery.datarecovery.R
import com.calbedor.filerecovery.datarecovery.databinding.ActivitySubOffer7daysBinding
import insets.EdgeToEdgeHelper
import com.android.billingclient.api.ProductDetails
import analytics.ButtonEvent
import java.util.Locale
import kotlin.math.roundToInt

/**
 * Subscription offer screen: offer pricing, a premium carousel and the
 * start-trial CTA with restore/terms/privacy links.
 */
class SubOffer7DaysActivity : BillingBaseActivity() {

    companion object {
        const val SCREEN_ID = "billing_sub_offer_7days_screen"
        /**
         * Resolves to "billing_sub_offer_7days_screen_weekly_free_trial", the key used to look up
         * the trial product ID.
         */
        private const val SKU_KEY = "${SCREEN_ID}_weekly_free_trial"
        private const val DEFAULT_PRODUCT_ID = "fr_weekly_ft_7"
    }

    private lateinit var binding: ActivitySubOffer7daysBinding
    private lateinit var closeButton: CloseButtonController
    private lateinit var ctaShine: CtaShineAnimator
    private lateinit var carousel: PremiumCarousel

    /**
     * These defaults hold until initOffer replaces them with the IDs from MemberShipResponse,
     * which falls back to the same values.
     */
    private var productId: String = DEFAULT_PRODUCT_ID
    private var regularProductId: String = "fr_weekly_ft_3"

    /** Play offer token for the trial product, taken from the Play pricing. */
    private var offerToken: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySubOffer7daysBinding.inflate(layoutInflater)
        setContentView(binding.root)
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.dark(Color.TRANSPARENT),
            navigationBarStyle = SystemBarStyle.dark(Color.TRANSPARENT)
        )

        // Insets are applied after setContentView and enableEdgeToEdge, so the header and scroll
        // content get padding for the transparent system bars.
        applySystemInsets()
        closeButton = CloseButtonController(binding.btnClose, binding.ivClose, binding.tvCloseCountdown)
        ctaShine = CtaShineAnimator(binding.btnStartTrial)

        val screenStyle = MemberShipResponse.getInstance()
            .getPremiumScreenData(SCREEN_ID)
            ?.screenStyle
        // The close-button style comes from remote screen data; when no screen data exists, a null
        // style is passed to ScreenStyleMapper.
        closeButton.applyStyle(ScreenStyleMapper.fromStyle(screenStyle))
        carousel = PremiumCarousel(binding.slidePager, dp(12))

        binding.tvRegularPrice.paintFlags =
            binding.tvRegularPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

        // Runs before events(), so productId and regularProductId are resolved before the
        // start-trial listener reads them.
        initOffer()
        events()
    }

    override fun onResume() {
        super.onResume()
        carousel.startAutoScroll()
        ctaShine.start()
    }

    override fun onPause() {
        carousel.stopAutoScroll()
        ctaShine.stop()
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        closeButton.cancelTimer()
        carousel.stopAutoScroll()
    }

    private fun applySystemInsets() {
        EdgeToEdgeHelper.applyTopInset(binding.header)
        EdgeToEdgeHelper.applyBottomInset(binding.scrollContent)
    }

    private fun initOffer() {
        val membership = MemberShipResponse.getInstance()
        productId = membership.getPackageID(SKU_KEY) ?: DEFAULT_PRODUCT_ID
        regularProductId = membership.getPackageID("billing_premium_screen_weekly_free_trial") ?: "fr_weekly_ft_3"

        // Render from the cached SKU prices first; Play's localized pricing
        // replaces them once the product details arrive.
        val cachedWeekly = membership.getPriceProductId(productId)?.skuPrice
        val cachedRegular = membership.getPriceProductId(regularProductId)?.skuPrice
        show(OfferPricing.createOfferPricing(cachedWeekly, cachedRegular))

        // One observer serves both LiveData streams. It ignores the emitted value and reads both
        // current values in showPlayPricing, so the screen re-renders whichever product's details
        // arrive, and re-renders again when the other one arrives.
        val observer = Observer<ProductDetails?> { showPlayPricing() }
        billingViewModel.getSubscriptionProductDetailsLiveData(productId)
            .observe(this, observer)
        billingViewModel.getSubscriptionProductDetailsLiveData(regularProductId)
            .observe(this, observer)
    }

    private fun show(info: OfferPricing) {
        val discount = info.trialDays
        val hasDiscount = discount > 0
        val off = info.discountPercent

        // With trialDays 7 and discountPercent 50 the discount-and-off text is used; with 7 and 0
        // only the discount text; with 0 and 40 only the off text; with 0 and 0 the eyebrow is
        // null and hidden.
        val eyebrow = when {
            hasDiscount && off > 0 -> getString(R.string.sub_offer_7days_eyebrow_discount_off, discount, off)
            hasDiscount -> getString(R.string.sub_offer_7days_eyebrow_discount, discount)
            off > 0 -> getString(R.string.sub_offer_7days_eyebrow_off, off)
            else -> null
        }
        binding.tvEyebrow.text = eyebrow
        binding.tvEyebrow.isVisible = eyebrow != null
        binding.tvOfferTitle.text = if (hasDiscount) {
            getString(R.string.sub_offer_7days_offer_title, discount)
        } else {
            getString(R.string.sub_7days_promo_coupon_label)
        }
        binding.tvDiscount.isVisible = off > 0
        // The text is set even when the view is hidden, so it is already in place if a later
        // render shows it.
        binding.tvDiscount.text = getString(R.string.sub_offer_7days_discount, off)

        binding.rowToday.isVisible = hasDiscount
        binding.offerDivider.isVisible = hasDiscount
        binding.tvTodayPrice.text = info.todayPrice
        binding.tvAfterLabel.text = if (hasDiscount) {
            getString(R.string.sub_offer_7days_after_two_weeks, discount)
        } else {
            getString(R.string.sub_7days_promo_weekly_label)
        }
        binding.tvWeeklyPrice.text = info.weeklyPrice?.let {
            getString(R.string.sub_offer_7days_per_week, it)
        } ?: getString(R.string.sub_offer_7days_weekly_fallback)

        // The struck-through regular price shows only when there is a discount percentage; with
        // off at 0 it is hidden and its content description becomes null.
        val regular = info.regularPrice?.takeIf { off > 0 }
        binding.tvRegularPrice.isVisible = regular != null
        binding.tvRegularPrice.text = regular
        binding.tvRegularPrice.contentDescription =
            regular?.let { getString(R.string.sub_offer_7days_regular_price_label, it) }

        binding.btnStartTrial.text = if (hasDiscount) {
            getString(R.string.sub_offer_7days_cta_discount, discount)
        } else {
            getString(R.string.sub_7days_promo_start_trial)
        }
        binding.tvDisclaimer.setText(
            if (hasDiscount) R.string.sub_offer_7days_disclaimer_discount
            else R.string.sub_offer_7days_disclaimer
        )
    }

    private fun showPlayPricing() {
        val play = billingViewModel
            .getSubscriptionProductDetailsLiveData(productId)
            .value ?: return
        val fullPrice = billingViewModel
            .getSubscriptionProductDetailsLiveData(regularProductId)
            .value
        val info = OfferPricing.fromProductDetails(play, fullPrice, uiLocale()) ?: return
        // The offer token is set only here, so a click before Play pricing arrives subscribes with
        // a null token.
        offerToken = info.offerToken
        show(info)
    }

    private fun uiLocale(): Locale {
        // Uses the first configured locale and falls back to the JVM default locale.
        return resources.configuration.locales[0] ?: Locale.getDefault()
    }

    /**
     * For example, 12 dp at density 2.625 gives 31.5, which rounds to 32 px.
     */
    private fun dp(dp: Int) =
        (dp * resources.displayMetrics.density).roundToInt()

    private fun events() {
        binding.btnClose.setOnClickListener { closeScreen() }
        binding.btnRestore.setOnClickListener { startRestore(binding.btnRestore) }
        binding.btnStartTrial.setOnClickListener {
            pushEventButton(ButtonEvent.WEEKLY_FREE_TRIAL)
            billingViewModel.subscribeBilling(this, productId, offerToken)
        }
        binding.btnTerms.setOnClickListener {
            LegalDocumentActivity.open(
                this,
                getString(R.string.app_terms),
                getString(R.string.url_terms_v2),
            )
        }
        binding.btnPrivacy.setOnClickListener {
            LegalDocumentActivity.open(
                this,
                getString(R.string.app_privacy),
                getString(R.string.url_priv_v2),
            )
        }

        // A back press closes the screen the same way as the close button.
        onBackPressedDispatcher.addCallback(this) {
            closeScreen()
        }
    }
}
