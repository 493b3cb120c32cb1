/*
 * Turns GMA Next paid events and load or show errors into Firebase log calls. Each call adds the
 * screen that AdsManager reports as active at that moment. The methods are static for Java callers
 * and keep no state.
 */
package com.galtano.bqsdk.admob

import com.galtano.bqsdk.admob.v2.AdsManager
import com.galtano.bqsdk.firebase.FirebaseUtils
import com.google.android.libraries.ads.mobile.sdk.common.Ad
import com.google.android.libraries.ads.mobile.sdk.common.AdValue
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError

/**
 * Reports GMA Next ad revenue and ad failures to Firebase.
 */
object GmaNextTracking {
    @JvmStatic
    fun logPaid(adType: String, adUnitId: String, ad: Ad, value: AdValue) {
        // responseInfo and its extras are nullable. When either is null, the adapter class name
        // and both mediation test fields are sent as null.
        val responseInfo = ad.responseInfo
        val adapterExtras = responseInfo?.responseExtras
        // Revenue is sent in micros as the SDK reports it, without conversion.
        FirebaseUtils.getInstance().logAdRevenueAdmobMediation(
            adType,
            value.valueMicros,
            adUnitId,
            responseInfo?.adapterClassName,
            AdsManager.getInstance().getScreenActive(),
            adapterExtras?.getString("mediation_ab_test_name"),
            adapterExtras?.getString("mediation_ab_test_variant"),
        )
    }

    @JvmStatic
    fun logLoadFailed(adUnitId: String, format: String, error: LoadAdError) {
        // Load and show failures share one Firebase event and differ only in the status string.
        // The error code is sent as the text of its numeric value.
        FirebaseUtils.getInstance().logAdLoads(
            adUnitId,
            format,
            "fail_to_load",
            error.message,
            error.code.value.toString(),
            AdsManager.getInstance().getScreenActive(),
        )
    }

    @JvmStatic
    fun logShowFailed(adUnitId: String, format: String, error: FullScreenContentError) {
        FirebaseUtils.getInstance().logAdLoads(
            adUnitId,
            format,
            "fail_to_show",
            error.message,
            error.code.value.toString(),
            AdsManager.getInstance().getScreenActive(),
        )
    }
}
