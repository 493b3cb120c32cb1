/*
 * Sends purchases and app info as JSON POST bodies through one lazily built Retrofit client held
 * by a process-wide singleton. Each submit enqueues its call and returns at once; the outcome
 * reaches LoggingCallback, which only logs, so callers get no result back.
 */
package com.galtano.bqsdk.network

import android.content.Context
import android.util.Log
import com.galtano.bqsdk.network.response.AppInfoAtrr
import com.galtano.bqsdk.network.response.OrderData
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Reports purchases and app info to the SDK backend, on the same host as FcmTokenReporter. A failed
 * report is only logged; nothing waits for it.
 */
class NetworkDataSetting private constructor() {

    /**
     * Built on the first submit, not in getInstance; Kotlin's default lazy is synchronized, so
     * concurrent first calls build one client. Retrofit requires the base URL to end in a slash
     * for the relative paths below to resolve.
     */
    private val api: SdkApi by lazy {
        Retrofit.Builder()
            .baseUrl("https://sdk-api.example/")
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(SdkApi::class.java)
    }

    fun submitOrderData(data: OrderData) {
        api.submitOrder(data).enqueue(LoggingCallback("order"))
    }

    fun submitAppInfo(info: AppInfoAtrr) {
        api.submitAppInfo(info).enqueue(LoggingCallback("app info"))
    }

    private class LoggingCallback(private val what: String) : Callback<Void?> {
        override fun onResponse(call: Call<Void?>, response: Response<Void?>) {
            // A non-2xx reply such as 500 logs "Submitting order failed: HTTP 500"; a 2xx reply
            // logs nothing.
            if (!response.isSuccessful) Log.w(TAG, "Submitting $what failed: HTTP ${response.code()}")
        }

        override fun onFailure(call: Call<Void?>, error: Throwable) {
            Log.w(TAG, "Submitting $what failed", error)
        }
    }

    interface SdkApi {
        @POST("api/mobile/order")
        fun submitOrder(@Body body: OrderData): Call<Void?>

        @POST("api/mobile/app-info")
        fun submitAppInfo(@Body body: AppInfoAtrr): Call<Void?>
    }

    companion object {
        private const val TAG = "NetworkDataSetting"

        @Volatile
        private var instance: NetworkDataSetting? = null

        @JvmStatic
        fun getInstance(context: Context): NetworkDataSetting = instance ?: synchronized(this) {
            instance ?: NetworkDataSetting().also { instance = it }
        }
    }
}
