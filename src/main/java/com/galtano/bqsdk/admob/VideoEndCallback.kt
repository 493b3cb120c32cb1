/*
 * Loops a native ad's video: 200 ms after it ends, playback restarts only while the ad still has
 * at least one host view in adHosts.
 */
package com.galtano.bqsdk.admob

import com.google.android.libraries.ads.mobile.sdk.common.VideoController
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd

internal class VideoEndCallback(
    private val ad: NativeAd,
    private val controller: VideoController
) : VideoController.VideoLifecycleCallbacks {
    override fun onVideoEnd() {
        NativeAdManager.main.postDelayed({
            val hosts = NativeAdManager.adHosts[ad]
            if (!hosts.isNullOrEmpty()) {
                controller.play()
            }
        }, 200L)
    }
}
