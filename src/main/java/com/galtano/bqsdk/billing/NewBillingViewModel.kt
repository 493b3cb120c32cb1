/*
 * Gives UI code access to billing by forwarding its calls to the instance from
 * NewBillingRepository.getInstance(). Price, currency and product-detail lookups take a possibly
 * null product id and return whatever the repository computes for it. Purchase and subscription
 * calls take an Activity, which the repository receives along with the product id. The purchase
 * result is a Boolean in a MutableLiveData that is fetched once from the repository and shared
 * with it.
 */
package com.galtano.bqsdk.billing

import com.android.billingclient.api.ProductDetails

import android.app.Activity

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class NewBillingViewModel : ViewModel() {

    private val billingRepository = NewBillingRepository.getInstance()
    /**
     * This reference is fetched once when the view model is built. The getter and setter below
     * both work on this same object, so a value set here reaches observers of the object the
     * repository handed out.
     */
    private val billingPurchaseResultResponse: MutableLiveData<Boolean> = billingRepository.getBillingPurchaseResultResponse()

    fun connectIfNeeded() {
        billingRepository.connectIfNeeded()
    }

    fun getBillingPurchaseResultResponse(): MutableLiveData<Boolean> = billingPurchaseResultResponse

    fun getInAppCurrencyCode(inapp_product_id: String?): String =
        billingRepository.getInAppProductDetailsCurrencyCode(inapp_product_id)

    fun getInAppProductDetailsLiveData(inapp_product_id: String?): LiveData<ProductDetails?> =
        billingRepository.getInAppProductDetailsLiveData(inapp_product_id)

    fun getInAppPrice(inapp_product_id: String?): String =
        billingRepository.getInAppProductDetailsPrice(inapp_product_id)

    fun getInAppPriceMicros(inapp_product_id: String?): Long =
        billingRepository.getInAppProductDetailsPriceMicros(inapp_product_id)

    fun getSubscriptionProductDetailsLiveData(subscription_product_id: String?): LiveData<ProductDetails?> =
        billingRepository.getSubscriptionProductDetailsLiveData(subscription_product_id)

    fun getSubscriptionOfferPrice(subscription_product_id: String?): String =
        billingRepository.getSubscriptionProductDetailsOfferPrice(subscription_product_id)

    fun getSubscriptionOfferPriceMicros(subscription_product_id: String?): Long =
        billingRepository.getSubscriptionProductDetailsOfferPriceMicros(subscription_product_id)

    fun getSubscriptionOriginalPrice(subscription_product_id: String?): String =
        billingRepository.getSubscriptionProductDetailsOriginalPrice(subscription_product_id)

    fun getSubscriptionOriginalPriceCurrencyCode(subscription_product_id: String?): String =
        billingRepository.getSubscriptionProductDetailsOriginalPriceCurrencyCode(subscription_product_id)

    fun getSubscriptionOriginalPriceMicros(subscription_product_id: String?): Long =
        billingRepository.getSubscriptionProductDetailsOriginalPriceMicros(subscription_product_id)

    fun buyInAppProduct(activity: Activity, pid: String?) {
        billingRepository.buyInAppProduct(activity, pid)
    }

    /**
     * Assigns through LiveData.setValue, which has to be called on the main thread.
     */
    fun setBillingPurchaseResultResponse(status: Boolean) {
        billingPurchaseResultResponse.value = status
    }

    fun subscribe(activity: Activity, subscription_product_id: String?) {
        billingRepository.subscribe(activity, subscription_product_id)
    }

    /**
     * Unlike subscribe, this passes the caller's offerToken on to the repository along with the
     * product id.
     */
    fun subscribeBilling(activity: Activity, subscription_product_id: String?, offerToken: String?) {
        billingRepository.subscribeBilling(activity, subscription_product_id, offerToken)
    }
}
