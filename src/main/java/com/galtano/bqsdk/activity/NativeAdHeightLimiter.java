/*
 * Keeps a native ad container from growing beyond half the screen height by installing a pre-draw
 * listener that shrinks its contents step by step and hides the container when nothing more can be
 * done. attach replaces any listener installed earlier for the same slot, and these listeners are
 * tracked in a static map with weak keys. On each pre-draw pass the listener works out the height
 * limit; if the slot is too tall it makes one change and returns false, which cancels that frame
 * so the next pass measures again. Changes are tried in this order: collapse a full-height shimmer
 * placeholder, shrink the media view, cut the body to one line, then hide the slot.
 */
package com.galtano.bqsdk.activity;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galtano.bqsdk.R;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

final class NativeAdHeightLimiter {
    /**
     * Weak keys let a discarded slot's entry disappear. Each value is the listener last attached
     * to that slot.
     */
    private static final WeakHashMap<ViewGroup, ViewTreeObserver.OnPreDrawListener> listeners = new WeakHashMap<>();

    private NativeAdHeightLimiter() {
    }

    public static void attach(Activity activity, ViewGroup adSlot) {
        ViewTreeObserver observer = adSlot.getViewTreeObserver();
        // Removing the previous listener first stops two limiters from acting on one slot. If the
        // observer is no longer alive, the old listener is only dropped from the map.
        ViewTreeObserver.OnPreDrawListener existing = listeners.remove(adSlot);
        if (existing != null && observer.isAlive()) {
            observer.removeOnPreDrawListener(existing);
        }

        // The display height at attach time is an upper bound that the root view height can only
        // lower. Example: a display of 2000 and a root of 1800 give 1800, a limit of 900, and 860
        // after margins of 20 and 20.
        int fallbackScreenHeight = activity.getResources().getDisplayMetrics().heightPixels;
        // A weak reference keeps the listener, which the observer holds, from keeping the slot
        // alive.
        WeakReference<ViewGroup> slot = new WeakReference<>(adSlot);
        // The one-element array lets the lambda change the counter. It counts consecutive passes
        // over the limit and resets to zero once the slot fits.
        final int[] preDrawPasses = {0};
        ViewTreeObserver.OnPreDrawListener listener = () -> {
            ViewGroup currentSlot = slot.get();
            int rootHeight = currentSlot == null ? 0 : currentSlot.getRootView().getHeight();
            int screenHeight = Math.min(fallbackScreenHeight, rootHeight > 0 ? rootHeight : fallbackScreenHeight);
            int maxHeight = screenHeight / 2;
            if (currentSlot != null && currentSlot.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) currentSlot.getLayoutParams();
                maxHeight -= marginParams.topMargin + marginParams.bottomMargin;
            }
            maxHeight = Math.max(0, maxHeight);

            // A hidden or collected slot lets drawing go ahead unchanged.
            if (currentSlot == null || currentSlot.getVisibility() != View.VISIBLE) {
                return true;
            }

            if (currentSlot.getHeight() <= maxHeight) {
                preDrawPasses[0] = 0;
                return true;
            }

            preDrawPasses[0]++;
            // After six over-limit passes in a row, the seventh hides the slot, which limits how
            // many frames get cancelled.
            if (preDrawPasses[0] > 6) {
                Log.w("NativeAdHeightLimiter", "Native ad could not be measured within half the screen; hiding slot");
                currentSlot.setVisibility(View.GONE);
                return false;
            }

            View shimmerLayout = currentSlot.findViewWithTag("SHIMMER_TAG");
            // A shimmer set to match_parent would fill its parent whatever the content, so it is
            // switched to wrap_content before anything else is tried.
            if (shimmerLayout != null && shimmerLayout.getLayoutParams().height == ViewGroup.LayoutParams.MATCH_PARENT) {
                ViewGroup.LayoutParams shimmerParams = shimmerLayout.getLayoutParams();
                shimmerParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                shimmerLayout.setLayoutParams(shimmerParams);

                View shimmerContent = shimmerLayout.findViewById(R.id.ad_unit_content);
                if (shimmerContent != null) {
                    ViewGroup.LayoutParams contentParams = shimmerContent.getLayoutParams();
                    contentParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    shimmerContent.setLayoutParams(contentParams);
                }
                return false;
            }

            int overflow = currentSlot.getHeight() - maxHeight;
            View mediaView = currentSlot.findViewById(R.id.ad_media);
            if (mediaView != null && mediaView.getVisibility() == View.VISIBLE && mediaView.getHeight() > 0) {
                ViewGroup.LayoutParams mediaParams = mediaView.getLayoutParams();
                // The media shrinks by the overflow plus one pixel. Example: a slot of 1000, a
                // limit of 860 and media of 400 give 400 - 140 - 1 = 259.
                int targetMediaHeight = mediaView.getHeight() - overflow - 1;
                // If the media cannot absorb all of the overflow, the body is cut to one line
                // first and the slot is hidden only after that.
                if (targetMediaHeight <= 0) {
                    TextView adBody = currentSlot.findViewById(R.id.ad_body);
                    if (adBody != null && adBody.getVisibility() == View.VISIBLE && adBody.getMaxLines() > 1) {
                        adBody.setMaxLines(1);
                        return false;
                    }
                    currentSlot.setVisibility(View.GONE);
                    return false;
                }
                if (targetMediaHeight < mediaView.getHeight()) {
                    mediaParams.height = targetMediaHeight;
                    // Clearing the ratio stops ConstraintLayout from working out the height from
                    // the width, which would override the fixed height.
                    if (mediaParams instanceof ConstraintLayout.LayoutParams) {
                        ((ConstraintLayout.LayoutParams) mediaParams).dimensionRatio = null;
                    }
                    mediaView.setLayoutParams(mediaParams);

                    if (mediaView.getParent() instanceof ViewGroup) {
                        ViewGroup mediaSlot = (ViewGroup) mediaView.getParent();
                        ViewGroup.LayoutParams slotParams = mediaSlot.getLayoutParams();
                        // The parent is resized only when its height is a fixed positive value
                        // taller than the new media height. Negative values such as wrap_content
                        // and match_parent are left alone.
                        if (slotParams.height > 0 && mediaSlot.getHeight() > targetMediaHeight) {
                            slotParams.height = targetMediaHeight;
                            mediaSlot.setLayoutParams(slotParams);
                            return false;
                        }
                    }
                    return false;
                }
            }

            // This is reached when there is no visible, measured media view.
            TextView adBody = currentSlot.findViewById(R.id.ad_body);
            if (adBody != null && adBody.getVisibility() == View.VISIBLE && adBody.getMaxLines() > 1) {
                adBody.setMaxLines(1);
                return false;
            }

            Log.w("NativeAdHeightLimiter", "Native ad exceeds half the screen after resizing; hiding slot");
            currentSlot.setVisibility(View.GONE);
            return false;
        };
        listeners.put(adSlot, listener);
        observer.addOnPreDrawListener(listener);
    }
}
