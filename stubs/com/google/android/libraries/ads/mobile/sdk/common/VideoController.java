/*
 * Stand-in for the next-generation Google Mobile Ads SDK (not served here): playback of a native
 * ad's video. Ads of this stand-in carry no video, so play() only reports the start.
 */
package com.google.android.libraries.ads.mobile.sdk.common;

public final class VideoController {
    public interface VideoLifecycleCallbacks {
        default void onVideoStart() {
        }

        default void onVideoEnd() {
        }
    }

    private VideoLifecycleCallbacks callbacks;

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    public void play() {
        if (callbacks != null) {
            callbacks.onVideoStart();
        }
    }
}
