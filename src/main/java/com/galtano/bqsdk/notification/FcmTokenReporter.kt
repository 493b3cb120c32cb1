/*
 * Reports the device's Firebase Cloud Messaging token to a backend through a Retrofit POST, and
 * remembers the outcome in the private "bq_sdk" preferences. refreshCurrentToken first resends any
 * token left pending, then fetches the current token and hands it to report. report skips tokens
 * already reported, records the token as pending, starts at most one request per token, and clears
 * the pending entry only on a successful response. The in-flight set and the preference keys are
 * shared across threads, so every change to them happens under this object's monitor.
 */
package com.galtano.bqsdk.notification

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import com.galtano.bqsdk.share.SharePreferenceManager
import com.galtano.bqsdk.utils.AppInfoUtil
import com.google.firebase.messaging.FirebaseMessaging
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.POST

object FcmTokenReporter {
    private const val TAG = "FcmTokenReporter"
    private const val PENDING = "pending_bigq_fcm_token"
    private const val REPORTED = "reported_bigq_fcm_token"

    // Tokens whose report request is still running
    private val inFlight = mutableSetOf<String>()

    /**
     * Built lazily on first use, so no Retrofit instance exists until a token is reported.
     */
    private val api: TokenApi by lazy {
        Retrofit.Builder()
            .baseUrl("https://sdk-api.example/")
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(TokenApi::class.java)
    }

    @JvmStatic
    fun refreshCurrentToken(context: Context) {
        val appContext = context.applicationContext
        retryPending(appContext)

        FirebaseMessaging.getInstance().token
            .addOnSuccessListener { token -> report(appContext, token) }
            .addOnFailureListener { error ->
                Log.w(TAG, "Unable to retrieve current FCM token", error)
            }
    }

    @JvmStatic
    @Synchronized
    fun report(context: Context, token: String?) {
        // A null or blank token returns at once, so retryPending with nothing stored does nothing.
        val value = token?.takeIf { it.isNotBlank() } ?: return
        val appContext = context.applicationContext
        val preferences = appContext.getSharedPreferences("bq_sdk", Context.MODE_PRIVATE)
        // If this token matches the last successful report, no request is sent.
        if (preferences.getString(REPORTED, null) == value) return

        // The token is saved as pending before the request, so a failure or process death leaves
        // it for retryPending to resend.
        preferences.edit().putString(PENDING, value).apply()
        // add returns false when the same token is already being sent, which prevents duplicate
        // concurrent requests.
        if (!inFlight.add(value)) return

        val storage = SharePreferenceManager.getInstance(appContext)
        // Falls back to the device id and stores it as the user id, so later reports send the same
        // id.
        val userId = storage.userId?.takeIf { it.isNotBlank() }
            ?: AppInfoUtil.getDeviceId(appContext).also { storage.userId = it }

        api.report(TokenRequest(appContext.packageName, userId, value)).enqueue(object : Callback<Void?> {
            override fun onResponse(call: Call<Void?>, response: Response<Void?>) {
                // Locks the same monitor that @Synchronized uses on report, so the callback cannot
                // interleave with a report call.
                synchronized(FcmTokenReporter) {
                    inFlight.remove(value)
                    if (response.isSuccessful) {
                        preferences.edit().putString(REPORTED, value).also {
                            // Pending is cleared only if it still holds this token; if A is in
                            // flight and B arrives, A's success records REPORTED=A and leaves
                            // PENDING=B.
                            if (preferences.getString(PENDING, null) == value) it.remove(PENDING)
                        }.apply()
                    } else {
                        Log.w(TAG, "Nimbus token report failed: HTTP ${response.code()}")
                    }
                }
            }

            override fun onFailure(call: Call<Void?>, error: Throwable) {
                // Pending is left in place on failure, so the next retryPending resends the token.
                synchronized(FcmTokenReporter) { inFlight.remove(value) }
                Log.w(TAG, "Nimbus token report failed", error)
            }
        })
    }

    @JvmStatic
    fun retryPending(context: Context) {
        val appContext = context.applicationContext
        val pending = appContext
            .getSharedPreferences("bq_sdk", Context.MODE_PRIVATE)
            .getString(PENDING, null)
        report(appContext, pending)
    }

    data class TokenRequest(
        val packageName: String,
        val userId: String,
        val token: String,
        val platform: String = "android",
        val group: String = "all_topic"
    )

    interface TokenApi {
        @POST("api/mobile/fcm-token")
        fun report(@Body body: TokenRequest): Call<Void?>
    }
}
