/*
 * Exposes product details, prices and purchase launching for in-app products and subscriptions,
 * reading everything from the NewBillingClientLifecycle supplied by BSDKInstance. Product details
 * live in that lifecycle's per-product LiveData maps. The getters here look up a product id and
 * take its current value, falling back to an empty string, 0 or null when the id is blank, unknown
 * or not yet loaded. Subscription prices and purchases go through pickOffer to choose one offer
 * per product. Purchases build BillingFlowParams and hand them to the lifecycle. When details are
 * missing, a connection is started instead.
 */
package com.galtano.bqsdk.billing

import android.app.Activity
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.galtano.bqsdk.BSDKInstance

/**
 * Process-wide singleton built through getInstance with double-checked locking. The lifecycle is
 * fetched once when the instance is built, so BSDKInstance must be able to supply it by then.
 */
class NewBillingRepository private constructor() {

    private val TAG = "NewBillingRepository"

    private val billingClientLifecycle: NewBillingClientLifecycle =
        BSDKInstance.getInstance().getNewBillingClientLifecycle()

    /**
     * The same LiveData object the lifecycle owns, so purchase results posted there are seen
     * through getBillingPurchaseResultResponse.
     */
    private val billingPurchaseResultResponse: MutableLiveData<Boolean> =
        billingClientLifecycle.billingPurchaseResultResponse

    companion object {
        @Volatile private var INSTANCE: NewBillingRepository? = null

        @JvmStatic
        fun getInstance(): NewBillingRepository =
            INSTANCE ?: synchronized(this) {
                INSTANCE ?: NewBillingRepository().also { INSTANCE = it }
            }
    }

    fun getBillingPurchaseResultResponse(): MutableLiveData<Boolean> = billingPurchaseResultResponse

    /* ---------------- In-app ---------------- */

    fun getInAppProductDetailsLiveData(productId: String?): LiveData<ProductDetails?> {
        // Blank or unknown ids get a fresh LiveData holding null that nothing else references, so
        // its observers never see details that arrive later. Only a known id returns the
        // lifecycle's live object.
        if (productId.isNullOrBlank()) return MutableLiveData<ProductDetails?>(null)
        val liveData = billingClientLifecycle.inAppProductDetailsMap[productId]
            ?: return MutableLiveData<ProductDetails?>(null)
        return liveData
    }

    fun getInAppProductDetailsPrice(productId: String?): String {
        val pd = getInAppPd(productId) ?: return ""
        return pd.getOneTimePurchaseOfferDetails()?.formattedPrice ?: ""
    }

    fun getInAppProductDetailsPriceMicros(productId: String?): Long {
        val pd = getInAppPd(productId) ?: return 0L
        val d = pd.getOneTimePurchaseOfferDetails() ?: return 0L
        // Micros are millionths of the currency unit, so a price of 1.99 reads as 1,990,000.
        return d.priceAmountMicros
    }

    fun getInAppProductDetailsCurrencyCode(productId: String?): String {
        val pd = getInAppPd(productId) ?: return ""
        val d = pd.getOneTimePurchaseOfferDetails() ?: return ""
        return d.priceCurrencyCode ?: ""
    }

    /* ---------------- Subscription ---------------- */

    fun getSubscriptionProductDetailsLiveData(productId: String?): LiveData<ProductDetails?> {
        // Same fallback as the in-app getter: a detached LiveData holding null.
        if (productId.isNullOrBlank()) return MutableLiveData<ProductDetails?>(null)
        val liveData = billingClientLifecycle.subscriptionProductDetailsMap[productId]
            ?: return MutableLiveData<ProductDetails?>(null)
        return liveData
    }

    fun getSubscriptionProductDetailsOfferPrice(productId: String?): String {
        val pd = getSubscriptionPd(productId) ?: return ""
        val offer = pickOffer(pd) ?: return ""
        // Takes the first pricing phase, so when an offer starts with a free or discounted phase,
        // this returns that phase's price rather than the recurring one.
        val phase = offer.pricingPhases.pricingPhaseList.firstOrNull() ?: return ""
        return phase.formattedPrice
    }

    fun getSubscriptionProductDetailsOfferPriceMicros(productId: String?): Long {
        val pd = getSubscriptionPd(productId) ?: return 0L
        val offer = pickOffer(pd) ?: return 0L
        return offer.pricingPhases.pricingPhaseList.firstOrNull()?.priceAmountMicros ?: 0L
    }

    fun getSubscriptionProductDetailsOriginalPrice(productId: String?): String {
        if (productId.isNullOrBlank()) return ""

        val pd: ProductDetails = getSubscriptionPd(productId) ?: return ""
        val offer = pickOffer(pd) ?: return ""
        val phases = offer.pricingPhases.pricingPhaseList

        // Example: phases [0 micros, trial] and [4,990,000 micros, recurrenceMode 1] return the
        // 4.99 phase. If no phase has recurrenceMode 1, the first nonzero phase wins. An offer
        // with only free phases gives an empty string.
        if (phases.isEmpty()) return ""

        // ✅ 1순위: 무료(0원) 제외 + 무한 반복(recurrenceMode=1)
        val infinitePaid = phases.firstOrNull { p ->
            p.priceAmountMicros > 0L && p.recurrenceMode == 1
        }
        if (infinitePaid != null) return infinitePaid.formattedPrice

        // ✅ 2순위: 무료(0원) 제외하고 유료 phase들 중 첫 번째
        val firstPaid = phases.firstOrNull { p ->
            p.priceAmountMicros > 0L
        }
        if (firstPaid != null) return firstPaid.formattedPrice

        return ""
    }

    // 정가 통화코드
    fun getSubscriptionProductDetailsOriginalPriceCurrencyCode(productId: String?): String {
        val pd = getSubscriptionPd(productId) ?: return ""
        val offer = pickOffer(pd) ?: return ""
        // Reads the last pricing phase of the chosen offer, not the phase chosen by
        // getSubscriptionProductDetailsOriginalPrice, and returns its currency even if that phase
        // is free.
        val phase = offer.pricingPhases.pricingPhaseList.lastOrNull() ?: return ""
        return phase.priceCurrencyCode
    }

    // 정가 micros
    fun getSubscriptionProductDetailsOriginalPriceMicros(productId: String?): Long {
        val pd = getSubscriptionPd(productId) ?: return 0L
        val offer = pickOffer(pd) ?: return 0L
        // 0 when there is no offer or the offer has no phases.
        return offer.pricingPhases.pricingPhaseList.lastOrNull()?.priceAmountMicros ?: 0L
    }

    /* ---------------- Buy / Subscribe ---------------- */

    fun buyInAppProduct(activity: Activity, productId: String?) {
        val pd = getInAppPd(productId)
        if (pd == null) {
            Log.e(TAG, "buyInAppProduct: ProductDetails not loaded for pid='$productId'")
            // Only already-loaded details are used. When they are missing, a connection is started
            // and this purchase is dropped, so the caller must retry once details arrive.
            connectIfNeeded()
            return
        }

        val productParams = BillingFlowParams.ProductDetailsParams.newBuilder()
            .setProductDetails(pd)
            .build()

        val params = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(listOf(productParams))
            .build()

        // The lifecycle decides whether the flow actually launches. Nothing is returned to tell
        // the caller.
        billingClientLifecycle.launchBillingFlowIfReady(activity, params)
    }

    fun subscribe(activity: Activity, productId: String?) {
        subscribeBilling(activity, productId, null)
    }

    fun subscribeBilling(activity: Activity, productId: String?, offerIdToken: String?) {
        val pd = getSubscriptionPd(productId)
        if (pd == null) {
            Log.e(TAG, "subscribeBilling: ProductDetails not loaded for pid='$productId'")
            connectIfNeeded()
            return
        }

        // An explicit offer token wins. Otherwise the token of the offer chosen by pickOffer is
        // used.
        val token = offerIdToken ?: run {
            val offer = pickOffer(pd)
            offer?.offerToken
        }

        // Subscriptions need an offer token, so a missing or blank one aborts without starting a
        // connection.
        if (token == null || token.isBlank()) {
            Log.e(TAG, "subscribeBilling: offerToken is null/blank for pid='$productId'")
            return
        }

        val productParams = BillingFlowParams.ProductDetailsParams.newBuilder()
            .setProductDetails(pd)
            .setOfferToken(token)
            .build()

        val params = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(listOf(productParams))
            .build()

        billingClientLifecycle.launchBillingFlowIfReady(activity, params)
    }

    fun connectIfNeeded() {
        billingClientLifecycle.startConnectionIfNeeded()
    }

    /* ---------------- Helpers ---------------- */

    private fun getInAppPd(productId: String?): ProductDetails? {
        // Returns only the current value, so a product whose query has not finished reads as null.
        if (productId.isNullOrBlank()) return null
        val liveData: MutableLiveData<ProductDetails?>? =
            billingClientLifecycle.inAppProductDetailsMap[productId]
        return liveData?.value
    }

    private fun getSubscriptionPd(productId: String?): ProductDetails? {
        if (productId.isNullOrBlank()) return null
        val liveData: MutableLiveData<ProductDetails?>? =
            billingClientLifecycle.subscriptionProductDetailsMap[productId]
        return liveData?.value
    }

    /**
     * ✅ 프로젝트 계약:
     * - 기본 오퍼(offerTags == 빈 리스트)를 우선 선택
     * - 없으면 첫 번째 오퍼
     * - 없으면 null
     */
    private fun pickOffer(pd: ProductDetails): ProductDetails.SubscriptionOfferDetails? {
        // Null details, as for in-app products, give null. Example: offers tagged ["trial"] and []
        // pick the second. Offers tagged ["a"] and ["b"] pick the first. An empty list gives null.
        val offers = pd.subscriptionOfferDetails ?: return null
        var defaultOffer: ProductDetails.SubscriptionOfferDetails? = null
        for (ofd in offers) {
            if (ofd.offerTags.isEmpty()) {
                defaultOffer = ofd
                break
            }
        }
        return defaultOffer ?: offers.firstOrNull()
    }
}
