/*
 * Caches loaded Google Mobile Ads banners by size-and-format key, preloads them, mounts them into
 * container views, and refreshes or releases them as screens come and go. Public calls build a
 * Spec whose key selects the cache entry. request loads a BannerAd and posts the result to the
 * main looper, store wraps it in a CachedBanner and replaces the previous entry, and show mounts
 * it in an AdView slot inside the container. backgroundLoads blocks duplicate loads per key, and
 * pendingRequests lets only the newest request fill a container. CachedBanner.host ties each ad to
 * the view showing it, so releaseIfUnused destroys an ad only when nothing on an open screen still
 * uses it.
 */
package com.galtano.bqsdk.admob;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.galtano.bqsdk.admob.v2.AdsManager;
import com.google.android.gms.ads.AdView;
import com.google.android.libraries.ads.mobile.sdk.banner.AdSize;
import com.google.android.libraries.ads.mobile.sdk.banner.BannerAd;
import com.google.android.libraries.ads.mobile.sdk.banner.BannerAdEventCallback;
import com.google.android.libraries.ads.mobile.sdk.banner.BannerAdRefreshCallback;
import com.google.android.libraries.ads.mobile.sdk.banner.BannerAdRequest;
import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback;
import com.google.android.libraries.ads.mobile.sdk.common.AdValue;
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.function.Consumer;

public class BannerAdManager {

    /**
     * Pairs a loaded ad with its cache key. host is the SDK view the ad is registered in, or null
     * when unmounted. impressionAtMs stays 0 until the first impression, and destroyed stops the
     * ad being destroyed twice.
     */
    public static final class CachedBanner {
        final BannerAd ad;
        final String key;
        final String adUnitId;
        com.google.android.libraries.ads.mobile.sdk.banner.AdView host;
        /**
         * Starts the expiry clock at construction; an SDK refresh resets it in store.
         */
        long loadedAtMs = SystemClock.elapsedRealtime();
        long impressionAtMs;
        boolean destroyed;

        public CachedBanner(BannerAd ad, Spec spec) {
            this.ad = ad;
            this.key = spec.key;
            this.adUnitId = spec.adUnitId;
        }
    }

    /**
     * Only the fields that change the served size or format go into key, so requests that differ
     * in other ways share one cache entry.
     */
    public final static class Spec {
        final String adUnitId;
        final boolean collapsible;
        final boolean inline;
        final int height;
        final boolean collapsibleTop;
        final boolean largeAdaptive;
        final int widthPx;
        final String key;

        public Spec(Context context, String adUnitId, boolean collapsible, boolean inline, int height, boolean collapsibleTop, boolean largeAdaptive, int widthPx) {
            this.adUnitId = adUnitId;
            this.collapsible = collapsible;
            this.inline = inline;
            this.height = height;
            this.collapsibleTop = collapsibleTop;
            this.largeAdaptive = largeAdaptive;
            this.widthPx = widthPx;
            // Width enters as truncated dp, height only for inline banners, and top placement only
            // for collapsible ones, so anchored requests with different heights share a key.
            // Example: widthPx 0 on a 1080 px screen at density 2.75 gives 392 dp, and unit X
            // anchored, collapsible at top, gets key X|392:true:false:0:true:false.
            key = adUnitId + "|" + bannerWidthDp(context.getResources().getDisplayMetrics(), widthPx)
                    + ":" + collapsible
                    + ":" + inline + ":" + (inline ? height : 0)
                    + ":" + (collapsible && collapsibleTop)
                    + ":" + largeAdaptive;
        }
    }

    /**
     * After 55 minutes since load or the last SDK refresh, an ad is skipped by preloads and
     * showCachedBanner and is reloaded when reused.
     */
    private static final long BANNER_EXPIRY_MS = 55 * 60 * 1000L;
    private static final long DEFAULT_RELOAD_SECONDS = 60L;
    /**
     * Floor for a caller's reload interval; DEFAULT_RELOAD_SECONDS applies when the caller passes
     * zero or less.
     */
    private static final long MIN_RELOAD_SECONDS = 30L;
    private static final String TAG = "GmaNextBanner";

    private static volatile BannerAdManager INSTANCE;

    /**
     * One current ad per Spec key; a newer load for the key replaces the entry and passes the old
     * one to releaseIfUnused.
     */
    private final Map<String, CachedBanner> cache = new HashMap<>();
    /**
     * Keys with a preload or refresh in flight; a second one for the same key is dropped until the
     * first succeeds or fails.
     */
    private final Set<String> backgroundLoads = new HashSet<>();
    /**
     * Latest request token per container; weak keys let a discarded container be collected without
     * its entry being cleared.
     */
    private final Map<ViewGroup, Object> pendingRequests = new WeakHashMap<>();
    /**
     * Load and ad-event callbacks are re-posted here, so the cache and view changes they cause run
     * on the main looper.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Double-checked lazy creation; the volatile field makes the constructed instance visible to
     * other threads.
     */
    public static BannerAdManager getInstance() {
        if (INSTANCE == null) synchronized (BannerAdManager.class) {
            if (INSTANCE == null) INSTANCE = new BannerAdManager();
        }
        return INSTANCE;
    }

    /**
     * Preloads with largeAdaptive off and bottom collapsible placement.
     */
    public void loadAds(Activity activity, String adUnitId, boolean isCollapsibleAd, boolean isInline, int inlineAdaptiveHeight) {
        loadAds(activity, adUnitId, isCollapsibleAd, isInline, inlineAdaptiveHeight, false);
    }

    /**
     * Shows with largeAdaptive off and reloadSeconds 0, which means the default interval.
     */
    public void loadAndShowAd(Activity activity, String adUnitId, ViewGroup adContainer, boolean isCollapsibleAd, boolean isInline, int inlineAdaptiveHeight, int inlineRequestWidthSubtractPx, boolean isCollapsibleShowTop) {
        loadAndShowAd(activity, adUnitId, adContainer, isCollapsibleAd, isInline, inlineAdaptiveHeight, inlineRequestWidthSubtractPx, isCollapsibleShowTop, false);
    }

    /**
     * Mounts the first unexpired cached ad for the unit in HashMap order, whatever its size. It
     * drops the container's pending token so an in-flight load cannot replace that ad.
     */
    public boolean showCachedBanner(ViewGroup adContainer, String adUnitId) {
        Activity activity = hostActivity(adContainer);
        if (activity == null || adUnitId == null) return false;
        for (CachedBanner banner : new ArrayList<>(cache.values())) {
            if (!banner.adUnitId.equals(adUnitId) || isExpired(banner)) continue;
            if (show(activity, adContainer, banner)) {
                pendingRequests.remove(adContainer);
                return true;
            }
        }
        return false;
    }

    public void loadAds(Activity activity, String adUnitId, boolean isCollapsibleAd, boolean isInline, int inlineAdaptiveHeight, boolean isInlineAdaptiveBannerAd) {
        loadAds(activity, adUnitId, isCollapsibleAd, isInline, inlineAdaptiveHeight, isInlineAdaptiveBannerAd, false);
    }

    public void loadAndShowAd(Activity activity, String adUnitId, ViewGroup adContainer, boolean isCollapsibleAd, boolean isInline, int inlineAdaptiveHeight, int inlineRequestWidthSubtractPx, boolean isCollapsibleShowTop, boolean isInlineAdaptiveBannerAd) {
        loadAndShowAd(activity, adUnitId, adContainer, isCollapsibleAd, isInline, inlineAdaptiveHeight, inlineRequestWidthSubtractPx, isCollapsibleShowTop, isInlineAdaptiveBannerAd, 0L);
    }

    /**
     * Preloads into the cache without showing, at full screen width because widthPx is 0; a
     * container later matches this entry only if its own width gives the same dp value. The key
     * leaves backgroundLoads whether the load succeeds or fails.
     */
    public void loadAds(Activity activity, String adUnitId, boolean isCollapsibleAd, boolean isInline, int inlineAdaptiveHeight, boolean isInlineAdaptiveBannerAd, boolean isCollapsibleShowTop) {
        if (adUnitId == null || adUnitId.isEmpty() || !AdsManager.Companion.getInstance().canRequestConfiguredAds()) return;

        GmaNextRuntime.INSTANCE.whenReady(activity, () -> {
            Spec spec = new Spec(activity, adUnitId, isCollapsibleAd, isInline, inlineAdaptiveHeight, isCollapsibleShowTop, isInlineAdaptiveBannerAd, 0);
            CachedBanner cached = cache.get(spec.key);
            if (cached != null && !isExpired(cached)) return Unit.INSTANCE;
            if (!backgroundLoads.add(spec.key)) return Unit.INSTANCE;
            request(activity, spec, ad -> {
                backgroundLoads.remove(spec.key);
                store(spec, ad);
            }, () -> backgroundLoads.remove(spec.key));
            return Unit.INSTANCE;
        });
    }

    /**
     * reloadSeconds is how long after an impression a reused ad gets reloaded; 0 or less means
     * DEFAULT_RELOAD_SECONDS.
     */
    public void loadAndShowAd(Activity activity, String adUnitId, ViewGroup adContainer, boolean isCollapsibleAd, boolean isInline, int inlineAdaptiveHeight, int inlineRequestWidthSubtractPx, boolean isCollapsibleShowTop, boolean isInlineAdaptiveBannerAd, long reloadSeconds) {
        loadAndShowAdInternal(activity, adUnitId, adContainer, isCollapsibleAd, isInline, inlineAdaptiveHeight, inlineRequestWidthSubtractPx, isCollapsibleShowTop, isInlineAdaptiveBannerAd, reloadSeconds, false);
    }

    /**
     * Matches only the entry whose key equals what this container would request now; before layout
     * the container width falls back to screen width.
     */
    public boolean showCachedBanner(ViewGroup adContainer, String adUnitId, boolean isCollapsibleAd, boolean isInline, int inlineAdaptiveHeight, int inlineRequestWidthSubtractPx, boolean isCollapsibleShowTop, boolean isInlineAdaptiveBannerAd) {
        Activity activity = hostActivity(adContainer);
        if (activity == null || adUnitId == null) return false;
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        int containerWidthPx = containerWidth(adContainer);
        Spec spec = new Spec(activity, adUnitId, isCollapsibleAd, isInline, inlineAdaptiveHeight, isCollapsibleShowTop, isInlineAdaptiveBannerAd, requestedWidthPx(metrics, containerWidthPx, isInline ? inlineRequestWidthSubtractPx : 0));
        CachedBanner cached = cache.get(spec.key);
        if (cached == null || isExpired(cached)) return false;
        if (show(activity, adContainer, cached)) {
            pendingRequests.remove(adContainer);
            return true;
        }
        return false;
    }

    /**
     * Makes adSlot the container's only child. It detaches the slot from any former parent,
     * releases ads in other slots the container held, then shows the container.
     */
    private void attachLoaded(ViewGroup adContainer, AdView adSlot) {
        if (adSlot.getParent() instanceof ViewGroup) {
            ((ViewGroup) adSlot.getParent()).removeView(adSlot);
        }
        for (int i = 0; i < adContainer.getChildCount(); i++) {
            // Skips adSlot itself so the ad being mounted is not unregistered.
            if (!(adContainer.getChildAt(i) instanceof AdView) || adContainer.getChildAt(i) == adSlot) continue;
            releaseSlot((AdView) adContainer.getChildAt(i));
        }
        adContainer.removeAllViews();
        adContainer.setVisibility(View.VISIBLE);
        adContainer.addView(adSlot);
    }

    /**
     * Converts pixels to whole dp, using screen width when widthPx is 0 or less, and never returns
     * below 1; e.g. 1080 px at density 3 gives 360.
     */
    private static int bannerWidthDp(DisplayMetrics metrics, int widthPx) {
        int width = widthPx > 0 ? widthPx : metrics.widthPixels;
        return Math.max(1, (int) (width / metrics.density));
    }

    /**
     * Leaves a container whose first child is a banner slot untouched, so a banner already shown
     * stays visible when a newer load fails.
     */
    private static void clearPlaceholder(ViewGroup adContainer) {
        if (adContainer.getChildCount() > 0 && adContainer.getChildAt(0) instanceof AdView) return;
        adContainer.removeAllViews();
        adContainer.setVisibility(View.GONE);
    }

    /**
     * Width inside padding; it is 0 or negative before layout, and requestedWidthPx then uses
     * screen width.
     */
    private static int containerWidth(ViewGroup adContainer) {
        return adContainer.getWidth() - adContainer.getPaddingLeft() - adContainer.getPaddingRight();
    }

    /**
     * Walks the ContextWrapper chain so views built with wrapped contexts still resolve their
     * Activity; returns null for non-Activity contexts.
     */
    private static Activity hostActivity(View view) {
        Context context = view.getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Uses elapsedRealtime, so wall-clock changes do not affect expiry, while time asleep still
     * counts.
     */
    private boolean isExpired(CachedBanner banner) {
        return SystemClock.elapsedRealtime() - banner.loadedAtMs >= BANNER_EXPIRY_MS;
    }

    /**
     * Decides whether an ad is still visible and must not be moved or destroyed.
     */
    private static boolean isOnOpenScreen(View view) {
        Activity activity = hostActivity(view);
        return view.isAttachedToWindow() && activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /**
     * afterLayout marks the single retry posted when the container had no width yet.
     */
    private void loadAndShowAdInternal(Activity activity, String adUnitId, ViewGroup adContainer, boolean isCollapsibleAd, boolean isInline, int inlineAdaptiveHeight, int inlineRequestWidthSubtractPx, boolean isCollapsibleShowTop, boolean isInlineAdaptiveBannerAd, long reloadSeconds, boolean afterLayout) {
        if (adContainer == null || adUnitId == null || adUnitId.isEmpty()) return;
        AdsManager ads = AdsManager.Companion.getInstance();
        if (!ads.canShowLoadedAds()) {
            clearPlaceholder(adContainer);
            return;
        }
        // When new requests are barred, an unexpired cached ad of any size for the unit is reused
        // instead.
        if (!ads.canRequestConfiguredAds()) {
            if (!showCachedBanner(adContainer, adUnitId)) clearPlaceholder(adContainer);
            return;
        }
        GmaNextRuntime.INSTANCE.whenReady(activity, () -> {
            if (activity.isFinishing() || activity.isDestroyed()) return Unit.INSTANCE;
            // Posts one retry after the next layout pass; the retry goes ahead even if the width
            // is still 0, using screen width.
            if (adContainer.getWidth() <= 0 && !afterLayout) {
                adContainer.post(() -> loadAndShowAdInternal(activity, adUnitId, adContainer, isCollapsibleAd, isInline, inlineAdaptiveHeight, inlineRequestWidthSubtractPx, isCollapsibleShowTop, isInlineAdaptiveBannerAd, reloadSeconds, true));
                return Unit.INSTANCE;
            }
            DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
            int containerWidthPx = containerWidth(adContainer);
            Spec spec = new Spec(activity, adUnitId, isCollapsibleAd, isInline, inlineAdaptiveHeight, isCollapsibleShowTop, isInlineAdaptiveBannerAd, requestedWidthPx(metrics, containerWidthPx, isInline ? inlineRequestWidthSubtractPx : 0));
            CachedBanner cached = cache.get(spec.key);
            // A cached ad is mounted even if expired; needsReload then starts a refresh that swaps
            // the new ad into the same view.
            if (cached != null && show(activity, adContainer, cached)) {
                pendingRequests.remove(adContainer);
                if (needsReload(cached, reloadSeconds)) refresh(activity, spec, cached);
                else Log.d(TAG, "Reuse cached banner " + adUnitId);
                return Unit.INSTANCE;
            }
            // Only the latest request for a container may fill it
            Object token = new Object();
            pendingRequests.put(adContainer, token);
            request(activity, spec, ad -> {
                // The loaded ad is cached even when this request was superseded or the screen
                // closed, so a later call can reuse it.
                CachedBanner loaded = store(spec, ad);
                if (pendingRequests.get(adContainer) != token || activity.isFinishing() || activity.isDestroyed()) return;
                pendingRequests.remove(adContainer);
                show(activity, adContainer, loaded);
            }, () -> {
                // A failure for a superseded request leaves the container to the newer request.
                if (pendingRequests.get(adContainer) != token) return;
                pendingRequests.remove(adContainer);
                clearPlaceholder(adContainer);
            });
            return Unit.INSTANCE;
        }, e -> {
            clearPlaceholder(adContainer);
            return Unit.INSTANCE;
        });
    }

    /**
     * A banner never seen is reloaded only after expiry. Example: reloadSeconds 10 is raised to 30
     * s and 0 falls back to 60 s, so with 0 an ad first seen 70 s ago is reloaded.
     */
    private boolean needsReload(CachedBanner banner, long reloadSeconds) {
        if (isExpired(banner)) return true;
        long interval = reloadSeconds > 0L ? Math.max(MIN_RELOAD_SECONDS, reloadSeconds) : DEFAULT_RELOAD_SECONDS;
        return banner.impressionAtMs > 0L
                && SystemClock.elapsedRealtime() - banner.impressionAtMs >= interval * 1000L;
    }

    /**
     * Skipped without network or when a load for the key is already in flight. On success the new
     * ad takes old's cache entry; if old is still visible in its view on an open screen, it also
     * takes that view, so the banner changes without remounting.
     */
    private void refresh(Activity activity, Spec spec, CachedBanner old) {
        if (!AdsManager.Companion.getInstance().isNetworkAvailable() || !backgroundLoads.add(spec.key)) return;
        Log.d(TAG, "Refresh cached banner " + spec.adUnitId);
        request(activity, spec, ad -> {
            backgroundLoads.remove(spec.key);
            com.google.android.libraries.ads.mobile.sdk.banner.AdView host = old.host;
            Activity hostActivity = host == null ? null : hostActivity(host);
            boolean swap = hostActivity != null
                    && host.getBannerAd() == old.ad
                    && isOnOpenScreen(host);
            // Clearing old.host before store lets store's releaseIfUnused destroy the old ad
            // instead of keeping it as still on screen.
            if (swap) {
                host.unregisterBannerAd();
                old.host = null;
            }
            CachedBanner refreshed = store(spec, ad);
            if (swap) {
                host.registerBannerAd(ad, hostActivity);
                refreshed.host = host;
            }
            // Handles old when store replaced a different entry or no swap happened; if old is
            // already destroyed this returns early.
            releaseIfUnused(old);
        }, () -> {
            backgroundLoads.remove(spec.key);
            Log.w(TAG, "Refresh failed, keeping cached banner " + spec.adUnitId);
        });
    }

    /**
     * An ad still in the cache is only unregistered so it can be mounted again; the view of an
     * uncached ad is destroyed.
     */
    private void release(com.google.android.libraries.ads.mobile.sdk.banner.AdView adInSlot) {
        BannerAd ad = adInSlot.getBannerAd();
        if (ad == null) return;
        for (CachedBanner cached : cache.values()) {
            if (cached.ad != ad) continue;
            adInSlot.unregisterBannerAd();
            if (cached.host == adInSlot) cached.host = null;
            return;
        }
        adInSlot.destroy();
    }

    /**
     * Destroys a banner that is no longer its key's cache entry, unless its view still shows it on
     * an open screen; such a banner stays alive outside the cache.
     */
    private void releaseIfUnused(CachedBanner banner) {
        if (banner.destroyed || cache.get(banner.key) == banner) return;
        com.google.android.libraries.ads.mobile.sdk.banner.AdView host = banner.host;
        if (host != null && host.getBannerAd() == banner.ad) {
            if (isOnOpenScreen(host)) return;
            host.unregisterBannerAd();
        }
        banner.host = null;
        banner.destroyed = true;
        banner.ad.destroy();
    }

    /**
     * Releases each SDK banner view inside a slot that is being replaced.
     */
    private void releaseSlot(AdView adSlot) {
        for (int i = 0; i < adSlot.getChildCount(); i++) {
            if (adSlot.getChildAt(i) instanceof com.google.android.libraries.ads.mobile.sdk.banner.AdView) {
                release((com.google.android.libraries.ads.mobile.sdk.banner.AdView) adSlot.getChildAt(i));
            }
        }
    }

    private void releaseWhenGone(AdView adSlot, com.google.android.libraries.ads.mobile.sdk.banner.AdView adInSlot) {
        adSlot.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override public void onViewAttachedToWindow(View attachedView) {}
            @Override
            public void onViewDetachedFromWindow(View detachedView) {
                // Checks on a later main-loop turn, so a slot that was only moved between parents,
                // as attachLoaded does, has been reattached and is kept.
                mainHandler.post(() -> {
                    Activity activity = hostActivity(detachedView);
                    if (detachedView.getParent() != null && activity != null && !activity.isFinishing() && !activity.isDestroyed()) return;
                    release(adInSlot);
                });
            }
        });
    }

    /**
     * Builds the ad size from spec and loads it; onLoaded and onFailed are both posted to the main
     * looper.
     */
    private void request(Activity activity, Spec spec, Consumer<BannerAd> onLoaded, Runnable onFailed) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        int width = bannerWidthDp(metrics, spec.widthPx);
        // Inline banners are capped at half the screen height in dp. Example: 2400 px at density 3
        // gives 800 dp and a cap of 400, so spec.height 250 stays 250 while 0 or 600 becomes 400.
        int screenHeightDp = (int) (metrics.heightPixels / metrics.density);
        int height = screenHeightDp / 2;
        AdSize size = spec.inline
                ? AdSize.getInlineAdaptiveBannerAdSize(width, spec.height > 0 ? Math.min(spec.height, height) : height)
                : spec.largeAdaptive
                ? AdSize.getLargeAnchoredAdaptiveBannerAdSize(activity, width)
                : AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, width);
        // The unit ID sent comes from GmaNextRuntime; logs and tracking keep using spec.adUnitId.
        String adUnitId = GmaNextRuntime.INSTANCE.adUnitId(activity, spec.adUnitId, GmaNextRuntime.Format.BANNER);
        BannerAdRequest.Builder request = new BannerAdRequest.Builder(adUnitId, size);
        // The collapsible extra is sent only for anchored banners; inline requests ignore
        // collapsible.
        if (spec.collapsible && !spec.inline) {
            Bundle extras = new Bundle();
            extras.putString("collapsible", spec.collapsibleTop ? "top" : "bottom");
            request.setGoogleExtrasBundle(extras);
        }
        Log.d(TAG, "Request " + spec.adUnitId + " widthDp=" + width + " heightDp=" + size.getHeight()
                + " inline=" + spec.inline + " largeAdaptive=" + spec.largeAdaptive + " collapsible=" + spec.collapsible);
        BannerAd.load(request.build(), new AdLoadCallback<BannerAd>() {
            @Override
            public void onAdLoaded(BannerAd loadedAd) {
                Log.d(TAG, "Loaded " + spec.adUnitId + " size=" + loadedAd.getAdSize());
                mainHandler.post(() -> onLoaded.accept(loadedAd));
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                Log.e(TAG, "Load failed " + spec.adUnitId + ": " + error.getMessage());
                GmaNextTracking.logLoadFailed(spec.adUnitId, "banner", error);
                mainHandler.post(onFailed);
            }
        });
    }

    /**
     * Returns container width minus subtractPx, or screen width when the container has none; a
     * subtraction that would leave 0 or less is ignored. Example: 1080 minus 64 gives 1016, while
     * 1200 leaves 1080.
     */
    private static int requestedWidthPx(DisplayMetrics metrics, int containerWidthPx, int subtractPx) {
        int width = containerWidthPx > 0 ? containerWidthPx : metrics.widthPixels;
        if (subtractPx <= 0) return width;
        if (subtractPx >= width) {
            Log.w(TAG, "Inline width subtraction exceeds available width; using container width");
            return width;
        }
        return width - subtractPx;
    }

    /**
     * Returns false only when the ad is registered in a view outside this container that is still
     * on an open screen.
     */
    private boolean show(Activity activity, ViewGroup adContainer, CachedBanner banner) {
        com.google.android.libraries.ads.mobile.sdk.banner.AdView adInSlot = banner.host;
        if (adInSlot != null) {
            AdView host = adInSlot.getParent() instanceof AdView ? (AdView) adInSlot.getParent() : null;
            // Reuses the existing slot if it already sits in this container, or is detached but
            // belongs to the same Activity.
            if (host != null && (host.getParent() == adContainer || (host.getParent() == null && hostActivity(host) == activity))) {
                attachLoaded(adContainer, host);
                return true;
            }
            if (isOnOpenScreen(adInSlot)) return false;
            // The former view is off-screen, so the ad is taken from it and mounted in a fresh
            // slot.
            adInSlot.unregisterBannerAd();
            banner.host = null;
        }
        // The gms AdView is the wrapper that attachLoaded, clearPlaceholder and getCacheBanner
        // recognise as a slot.
        AdView adSlot = new AdView(activity);
        com.google.android.libraries.ads.mobile.sdk.banner.AdView host =
                new com.google.android.libraries.ads.mobile.sdk.banner.AdView(activity);
        adSlot.addView(host, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        adSlot.setAdUnitId(banner.adUnitId);
        // Set up before mounting, so the slot's later removal releases the ad.
        releaseWhenGone(adSlot, host);
        host.registerBannerAd(banner.ad, activity);
        banner.host = host;
        attachLoaded(adContainer, adSlot);
        return true;
    }

    /**
     * Installs listeners that update the timing fields on the main looper and report paid events,
     * then replaces any previous entry for the key, releasing that entry if unused.
     */
    private CachedBanner store(Spec spec, BannerAd ad) {
        CachedBanner cached = new CachedBanner(ad, spec);
        ad.setAdEventCallback(new BannerAdEventCallback() {
            @Override
            public void onAdImpression() {
                Log.d(TAG, "Impression " + spec.adUnitId);
                mainHandler.post(() -> cached.impressionAtMs = SystemClock.elapsedRealtime());
            }

            @Override
            public void onAdPaid(AdValue value) {
                GmaNextTracking.logPaid(spec.collapsible ? "collapsible" : "banner", spec.adUnitId, ad, value);
            }
        });
        ad.setBannerAdRefreshCallback(new BannerAdRefreshCallback() {
            @Override
            public void onAdRefreshed() {
                // An SDK refresh counts as both a new load and a new impression, restarting expiry
                // and the reload interval.
                mainHandler.post(() -> cached.loadedAtMs = cached.impressionAtMs = SystemClock.elapsedRealtime());
            }

            @Override
            public void onAdFailedToRefresh(LoadAdError error) {
                GmaNextTracking.logLoadFailed(spec.adUnitId, "banner", error);
            }
        });
        CachedBanner old = cache.put(spec.key, cached);
        if (old != null) releaseIfUnused(old);
        return cached;
    }

    /**
     * Removes the unit's entries before releasing them, so releaseIfUnused sees them as no longer
     * cached; ads still visible on an open screen survive.
     */
    public void destroy(String adUnitId) {
        Iterator<CachedBanner> iterator = cache.values().iterator();
        List<CachedBanner> removed = new ArrayList<>();
        while (iterator.hasNext()) {
            CachedBanner banner = iterator.next();
            if (!banner.adUnitId.equals(adUnitId)) continue;
            iterator.remove();
            removed.add(banner);
        }
        for (CachedBanner banner : removed) releaseIfUnused(banner);
    }

    /**
     * Empties the cache first for the same reason as destroy.
     */
    public void destroyAll() {
        List<CachedBanner> all = new ArrayList<>(cache.values());
        cache.clear();
        for (CachedBanner banner : all) releaseIfUnused(banner);
    }

    /**
     * Returns the slot of the first mounted entry for the unit in HashMap order, expired or not,
     * or null.
     */
    public AdView getCacheBanner(String adUnitId) {
        for (CachedBanner cached : cache.values()) {
            if (!cached.adUnitId.equals(adUnitId)) continue;
            if (cached.host != null && cached.host.getParent() instanceof AdView) {
                return (AdView) cached.host.getParent();
            }
        }

        return null;
    }

    /**
     * True for any entry of the unit, expired or not.
     */
    public boolean hasCachedBanner(String adUnitId) {
        for (CachedBanner cached : cache.values()) {
            if (cached.adUnitId.equals(adUnitId)) return true;
        }
        return false;
    }
}
