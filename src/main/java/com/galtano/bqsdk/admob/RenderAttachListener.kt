/*
 * Ties a rendered native ad view to its ad. Attaching starts video playback when media is shown,
 * and detaching drops the view from the ad's hosts and asks for release unless the view is still
 * hosted.
 */
package com.galtano.bqsdk.admob

import android.view.View
import com.google.android.libraries.ads.mobile.sdk.nativead.MediaView
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd

internal class RenderAttachListener(
    private val shownMedia: MediaView?,
    private val ad: NativeAd
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(view: View) {
        if (shownMedia == null) return
        NativeAdManager.main.post { NativeAdManager.playVideo(ad) }
    }

    override fun onViewDetachedFromWindow(view: View) {
        NativeAdManager.main.post {
            val activity = NativeAdManager.hostActivity(view)
            // The view counts as still hosted only when it has a parent and the activity, if
            // found, is neither finishing nor destroyed. A null activity does not block removal.
            val stillInHost = view.parent != null && activity?.isFinishing != true && activity?.isDestroyed != true
            if (stillInHost) return@post
            NativeAdManager.adHosts[ad]?.remove(view)
            NativeAdManager.releaseIfUnused(ad)
        }
    }
}
