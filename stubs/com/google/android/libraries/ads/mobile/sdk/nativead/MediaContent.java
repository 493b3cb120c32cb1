/*
 * Stand-in for the next-generation Google Mobile Ads SDK (not served here): the media of a native
 * ad. Ads of this stand-in carry no video.
 */
package com.google.android.libraries.ads.mobile.sdk.nativead;

import com.google.android.libraries.ads.mobile.sdk.common.VideoController;

public final class MediaContent {
    private final VideoController videoController = new VideoController();

    public boolean getHasVideoContent() {
        return false;
    }

    public VideoController getVideoController() {
        return videoController;
    }
}
