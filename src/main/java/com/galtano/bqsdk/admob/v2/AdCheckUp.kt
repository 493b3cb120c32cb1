/*
 * Tracks whether the active network has internet capability and publishes the result as LiveData
 * on the main thread. On construction it emits the current state and registers a callback for
 * internet-capable networks. On each availability, loss or capability change, the callback
 * re-reads the active network instead of using the callback's own network, then emits the result.
 * When the active network is connected after an availability or capability change, it also calls
 * FcmTokenReporter.retryPending.
 */
package com.galtano.bqsdk.admob.v2

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.galtano.bqsdk.notification.FcmTokenReporter

class AdCheckUp(private val context: Context) {

    private val _networkAvailableLiveData = MutableLiveData<Boolean>()
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Posting to the main looper lets connectivity callbacks update the LiveData through value,
     * which must be set on the main thread. Updates are applied in the order they were posted.
     */
    private fun emitNetworkAvailable(available: Boolean) {
        mainHandler.post {
            _networkAvailableLiveData.value = available
        }
    }

    init {
        // Emitting before registering gives observers an initial value even if no network callback
        // ever fires.
        val initial = isNetworkAvailable()
        Log.d("AdCheckUp", "CONSENT_DEBUG initialNetworkAvailable=$initial")
        emitNetworkAvailable(initial)
        registerNetworkCallback()
    }

    private fun registerNetworkCallback() {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // The request matches only networks that declare internet capability. Events for those
        // networks can still emit false when a different network is the active one.
        val networkRequest = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()

        connectivityManager.registerNetworkCallback(
            networkRequest,
            object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) {
                    val active = isNetworkAvailable()
                    Log.d("AdCheckUp", "CONSENT_DEBUG onAvailable network=$network isNetworkAvailable=$active")
                    emitNetworkAvailable(active)
                    if (active) {
                        FcmTokenReporter.retryPending(context)
                    }
                }

                override fun onLost(network: Network) {
                    // Losing one network may leave another one active, so the state is re-read
                    // rather than simply set to false.
                    val active = isNetworkAvailable()
                    Log.d("AdCheckUp", "CONSENT_DEBUG onLost network=$network isNetworkAvailable=$active")
                    emitNetworkAvailable(isNetworkAvailable())
                }

                override fun onCapabilitiesChanged(
                    network: Network,
                    networkCapabilities: NetworkCapabilities
                ) {
                    // hasInternet describes the changed network and is only logged; the emitted
                    // value comes from the active network.
                    val hasInternet = networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                    val active = isNetworkAvailable()
                    Log.d(
                        "AdCheckUp",
                        "CONSENT_DEBUG onCapabilitiesChanged network=$network hasInternet=$hasInternet activeNetworkAvailable=$active"
                    )
                    emitNetworkAvailable(active)
                    if (active) {
                        FcmTokenReporter.retryPending(context)
                    }
                }
            }
        )
    }

    val networkAvailableLiveData: LiveData<Boolean>
        get() = _networkAvailableLiveData

    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // No active network, or no capabilities for it, yields false. True requires only the
        // internet capability, not a validated connection.
        val network = connectivityManager.activeNetwork ?: return false
        val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false

        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    companion object {
        private const val TAG = "AdCheckUp"
    }
}
