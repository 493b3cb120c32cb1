/*
 * Hosts the ad and navigation plumbing shared by an app's activities. It places banner and native
 * ads into containers passed in by the subclass. On the splash screen it decides whether to show
 * an app-open or interstitial ad before moving on, and it puts interstitials in front of
 * navigation and premium buttons. The banner and native slot last shown are kept in fields, so
 * that when the network returns or consent is granted a delayed, rate-limited recovery can call
 * the same show methods again on empty slots. Native auto-refresh uses one shared Timer; each new
 * refresh, onStop and onDestroy cancel it. The splash path starts at startSplashShowAds, polls
 * splashIsShowAds once a second, and hands off once to handCheckSplashFollow.
 */
package com.galtano.bqsdk.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.galtano.bqsdk.BSDKInstance;
import com.galtano.bqsdk.R;
import com.galtano.bqsdk.admob.BannerAdManagerMulti;
import com.galtano.bqsdk.admob.NativeAdBadgeStyler;
import com.galtano.bqsdk.admob.NativeAdManager;
import com.galtano.bqsdk.admob.v2.AdCallback;
import com.galtano.bqsdk.admob.v2.AdsManager;
import com.galtano.bqsdk.admob.v2.FullScreenContentListener;
import com.galtano.bqsdk.constants.BConstants;
import com.galtano.bqsdk.databinding.BgsdkNativeMidShimmerBinding;
import com.galtano.bqsdk.databinding.BgsdkNativeShimmerLayoutBinding;
import com.galtano.bqsdk.databinding.BgsdkNativeSmallShimmerLayoutBinding;
import com.galtano.bqsdk.databinding.BgsdkNativeSmartFullMidBinding;
import com.galtano.bqsdk.databinding.BgsdkNativeSmartLargeBinding;
import com.galtano.bqsdk.databinding.BgsdkNativeSmartNomediaBinding;
import com.galtano.bqsdk.databinding.NativeAdFullScreenBinding;
import com.galtano.bqsdk.databinding.NativeAdLargeBinding;
import com.galtano.bqsdk.databinding.NativeAdLargeStyle2Binding;
import com.galtano.bqsdk.databinding.NativeAdMid3Binding;
import com.galtano.bqsdk.databinding.NativeAdSmallBinding;
import com.galtano.bqsdk.dialog.LoadingDialog;
import com.galtano.bqsdk.dialog.process.BigQProgressDialog;
import com.galtano.bqsdk.firebase.DataEvents;
import com.galtano.bqsdk.firebase.FirebaseUtils;
import com.galtano.bqsdk.interfaces.OnActionSplash;
import com.galtano.bqsdk.interfaces.OnInternAdsListener;
import com.galtano.bqsdk.membership.IAPBtnListener;
import com.galtano.bqsdk.membership.MemberShipBannerAdsResponse;
import com.galtano.bqsdk.membership.MemberShipIAPResponse;
import com.galtano.bqsdk.membership.MemberShipInternAdsResponse;
import com.galtano.bqsdk.membership.MemberShipNativeAdsResponse;
import com.galtano.bqsdk.membership.MemberShipResponse;
import com.galtano.bqsdk.membership.MemberShipRewardListener;
import com.galtano.bqsdk.membership.NativeStyle;
import com.galtano.bqsdk.membership.SplashFlowResponse;
import com.galtano.bqsdk.share.SharePreferenceManager;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.card.MaterialCardView;

import kotlin.Unit;

import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Abstract base activity: subclasses must supply consent start-up work (onConsentInit), reward and
 * billing screens, the intent for intern-ad navigation, and intern-ad config lookup. Everything
 * else here relies on the AdsManager singleton and on the MemberShipResponse remote config being
 * reachable from any activity.
 */
public abstract class BQBaseActivity extends AppCompatActivity {
    /**
     * Minimum wall-clock gap between two accepted runs of recoveryVisibleAds. A second trigger
     * within 3000 ms of the last accepted one is dropped, even if it has a different reason.
     */
    private static final long VISIBLE_ADS_RECOVERY_COOLDOWN_MS = 3000L;
    /**
     * Delay before a scheduled recovery runs. Each new schedule removes the pending runnable
     * first, so a burst of triggers collapses into one recovery 2500 ms after the last trigger.
     */
    private static final long NETWORK_STABLE_VISIBLE_RECOVERY_DELAY_MS = 2500L;
    /**
     * hideProgressDialog keeps processDialog on screen at least this long. For example, a hide 400
     * ms after show posts the dismiss for the remaining 1100 ms.
     */
    private static final long MIN_SHOW_TIME_MS = 1500L;
    /**
     * Timestamp taken in showProgressDialog. hideProgressDialog measures elapsed time from here,
     * so a hide with no prior show counts from 0 and dismisses at once.
     */
    private long processDialogShowTime = 0L;
    /**
     * Created lazily on the first showProgressDialog and reused after that; only its message
     * changes between calls.
     */
    public LoadingDialog processDialog;
    /**
     * Shown for one second by showIntern before an already-loaded interstitial is displayed, then
     * dismissed in the delayed show methods.
     */
    public BigQProgressDialog loadingDialog;
    /**
     * The "Please wait" circle dialog driven by showPleaseDialog and hidePleaseWaitDialog;
     * onDestroy dismisses it.
     */
    private BigQProgressDialog bigQProgressDialog;
    public static final String TAG = "BQBaseActivity";

    /**
     * Read once in onCreate from the "from_splash_screen" boolean extra; it is false when the
     * extra is absent.
     */
    public boolean isFromSplashScreen = false;
    /**
     * One Timer/TimerTask pair serves every native auto-refresh path. Starting a refresh cancels
     * the previous pair, so only the latest native slot keeps refreshing.
     */
    private Timer timer;
    private TimerTask timerTask;


    /**
     * One-shot gate for handCheckSplashFollow: the first ad callback, timeout or skip wins and
     * later ones return at once. startSplashShowAds clears it for a new splash run.
     */
    private final AtomicBoolean isSplashInitializeCalled = new AtomicBoolean(false);
    /**
     * Milliseconds already waited for a splash ad; splashIsShowAds adds 1000 for each scheduled
     * one-second retry.
     */
    private int countTime;
    /**
     * Splash wait limit in ms. The 10000 default applies only until splashIsShowAds reads the
     * config value, which replaces it, including any value set through setSplashMaxTime.
     */
    private int splashMaxTime = 10000;
    /**
     * Makes gatherConsent and onConsentInit run at most once per activity, even though
     * onConsentStartInit is retried and also called on network restore.
     */
    private final AtomicBoolean isConsentInitCalled = new AtomicBoolean(false);
    /**
     * Null until the first network value arrives, so that first "available" reading is not counted
     * as a restore; only a false-to-true change triggers recovery.
     */
    private Boolean isNetworkPreviouslyAvailable = null;
    /**
     * Time of the last recovery that passed the cooldown; 0 lets the first recovery through.
     */
    private long lastVisibleAdsRecoveryAtMs = 0L;
    /**
     * Main-looper handler, so the delayed recovery touches views on the UI thread.
     */
    private final Handler visibleAdsRecoveryHandler = new Handler(Looper.getMainLooper());
    /**
     * Kept so a newer schedule or a network loss can remove the recovery still waiting to run.
     */
    private Runnable pendingVisibleAdsRecoveryRunnable;

    // Suppress the app-open ad when returning from another app launched from here.
    private boolean externalLaunchPending = false;
    /**
     * Set in onStop while an external launch is pending. It tells onResume whether the launched
     * app actually hid this activity.
     */
    private boolean coveredByExternalApp = false;

    /**
     * Last banner request. It is saved before any eligibility check, so recovery can replay a
     * banner that was hidden because there was no network or consent.
     */
    private MemberShipBannerAdsResponse currentBannerConfig;
    private ViewGroup currentBannerContainer;
    /**
     * Null when the banner was shown with the same view as outer and inner container; recovery
     * then uses showBannerAds instead of the two-container form.
     */
    private ViewGroup currentBannerOuterContainer;
    private boolean currentBannerIsCollapsibleTop;

    /**
     * Last native slot and which show method filled it. recoveryVisibleAds uses
     * currentNativeUseAdChoiceV2 to choose which method to call again.
     */
    private ViewGroup currentNativeBinding;
    private ViewGroup currentNativeContainer;
    private MemberShipNativeAdsResponse currentNativeConfig;
    private boolean currentNativeUseAdChoiceV2;
    private boolean currentNativeIsSmart, currentNativeIsSmartHigh;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The dialogs are built here, ahead of any show call, because showIntern and onDestroy use
        // loadingDialog and bigQProgressDialog without a null check.
        super.onCreate(savedInstanceState);
        isFromSplashScreen = getIntent().getBooleanExtra("from_splash_screen", false);
        loadingDialog = new BigQProgressDialog(this);
        loadingDialog.addTitle("Loading ads...");
        loadingDialog.setStyle("STYLE_LOADING_BARS");
        loadingDialog.isCancelable(false);

        bigQProgressDialog = new BigQProgressDialog(this);
        bigQProgressDialog.addTitle("Please wait...");
        bigQProgressDialog.setStyle("STYLE_LOADING_CIRCLE");
        bigQProgressDialog.isCancelable(false);

        // Bound to this activity's lifecycle, so network changes reach
        // onNetworkAvailabilityChanged only while the activity is active and stop after destroy.
        AdsManager.Companion.getInstance().getAdCheckUp().getNetworkAvailableLiveData()
                .observe(this, isAvailable -> onNetworkAvailabilityChanged(isAvailable));

        // Recover visible ads once consent is granted, if ads could not be
        // requested when this activity was created.
        boolean canRequestAds = AdsManager.Companion.getInstance().getConsentManager().canRequestAds();
        // canRequestAds is captured now; the listener compares it with the later result and
        // recovers ads only if consent went from unavailable at creation to ready.
        AdsManager.Companion.getInstance().addConsentListener(consent -> onConsentReady(canRequestAds, consent));
    }

    // ---------------- BANNER ----------------
    public void showBannerAds(ViewGroup viewGroup, MemberShipBannerAdsResponse config, boolean isCollapsibleTop) {
        // Passing the same view twice makes showBannerAdsWithContainerV2 store no outer container,
        // so recovery later calls this method again.
        showBannerAdsWithContainerV2(viewGroup, viewGroup, config, isCollapsibleTop);
    }
    public void showBannerAdsWithContainer(ViewGroup outerContainer, ViewGroup innerContainer, MemberShipBannerAdsResponse config, boolean isCollapsibleTop) {
        showBannerAdsWithContainerV2(outerContainer, innerContainer, config, isCollapsibleTop);
    }
    public void showBannerAdsWithContainerPreload(ViewGroup outerContainer, ViewGroup innerContainer, MemberShipBannerAdsResponse config) {
        showBannerAdsWithContainerV2(outerContainer, innerContainer, config, false);
    }
    public void showBannerAdsWithContainerV2(ViewGroup outerContainer, ViewGroup innerContainer, MemberShipBannerAdsResponse config) {
        showBannerAdsWithContainerV2(outerContainer, innerContainer, config, false);
    }

    public void showBannerAdsWithContainerV2(ViewGroup outerContainer, ViewGroup innerContainer, MemberShipBannerAdsResponse config, boolean isCollapsibleTop) {
        // Returning here leaves the saved banner slot unchanged, so a call with nulls cannot wipe
        // out what recovery would restore.
        if (outerContainer == null || innerContainer == null || config == null) return;
        // The slot is saved before the config-ready and consent checks, so a banner blocked now
        // can still be restored by network or consent recovery.
        currentBannerConfig = config;
        currentBannerContainer = innerContainer;
        currentBannerOuterContainer = outerContainer == innerContainer ? null : outerContainer;
        currentBannerIsCollapsibleTop = isCollapsibleTop;

        // Returns without hiding anything while Firebase is not initialised; the containers keep
        // whatever visibility they already had.
        if (!checkAdConfigReady("showBannerAdsWithContainerV2")) return;

        SplashFlowResponse splashFlowResponse = MemberShipResponse.getInstance().getSplashFollow();
        if (config.isShow() && config.getAdUnitId() != null && !config.getAdUnitId().isEmpty()) {
            // No consent, a splash config with ads off, or VIP status in either preference store
            // clears and hides both containers.
            if (!AdsManager.Companion.getInstance().getConsentManager().canRequestAds() || (splashFlowResponse != null && !splashFlowResponse.isShowAd())
                    || BSDKInstance.getInstance().getPrefManager().isVipMember() || SharePreferenceManager.getInstance(this).isVipMember()) {
                innerContainer.removeAllViews();
                innerContainer.setVisibility(View.GONE);
                outerContainer.setVisibility(View.GONE);
                return;
            }

            // Style matching is case-insensitive; a null style becomes the empty string, which
            // matches no special style and gives a standard banner.
            String style = config.getStyle() == null ? "" : config.getStyle().toLowerCase(Locale.ROOT);
            boolean isInline = style.startsWith("inline");
            boolean isCollapsible = style.startsWith("collapsible");
            boolean preferAdaptiveHeight = "adaptive_large".equals(style) || "large_adaptive".equals(style);
            boolean collapsibleTop = isCollapsibleTop || style.contains("top");
            // Inline style numbers come from underscore parts: for "inline_250_300", index 1 gives
            // 250 (the height) and index 2 gives 300. Without parts the defaults are 320 and 0.
            int inlineHeightWidthDp = isInline ? bannerStyleNumber(style, 1, 320) : 0;
            int inlineFixedWidthDp = isInline ? bannerStyleNumber(style, 2, 0) : 0;
            // Half the screen height in dp, at least 1. For example, 1920 px at density 3.0 gives
            // 1920 / 3 / 2 = 320 dp.
            int maxInlineHeightDp = Math.max(1, (int) (getResources().getDisplayMetrics().heightPixels / getResources().getDisplayMetrics().density / 2f));
            // Clamps the inline height to [32, half screen]. With a 320 dp limit, 250 stays 250,
            // 500 becomes 320, and 10 becomes 32.
            if (isInline) inlineHeightWidthDp = Math.min(Math.max(32, inlineHeightWidthDp), Math.max(32, maxInlineHeightDp));
            // Each remote flag counts only when the string is exactly "true"; null, "TRUE" or
            // anything else leaves it off.
            boolean preferCacheFirst = "true".equals(FirebaseUtils.getInstance().getString("bq_banner_prefer_cache_first"));
            boolean preferCacheOnLoad = "true".equals(FirebaseUtils.getInstance().getString("bq_banner_prefer_cache_on_load"));
            boolean markShownWhenCache = "true".equals(FirebaseUtils.getInstance().getString("bq_banner_mark_as_shown_when_cache"));
            boolean useAnyUnShownFallback = "true".equals(FirebaseUtils.getInstance().getString("bq_banner_use_any_un_shown_fallback"));
            boolean networkAvailable = AdsManager.Companion.getInstance().isNetworkAvailable();
            // Offline, or when cache-first is enabled, try a preloaded banner before showing the shimmer.
            if ((!networkAvailable || preferCacheFirst) && BannerAdManagerMulti.INSTANCE.showBannerPreload(innerContainer, config.getAdUnitId(), true, useAnyUnShownFallback, markShownWhenCache, "BQBanner", isCollapsible, isInline, inlineHeightWidthDp, inlineFixedWidthDp, collapsibleTop, preferAdaptiveHeight)) {
                // A preloaded banner was placed, so the containers are shown and no shimmer or new
                // request is made.
                outerContainer.setVisibility(View.VISIBLE);
                innerContainer.setVisibility(View.VISIBLE);
                return;
            }
            // Offline and no preload could be used: the slot is cleared and hidden. The saved slot
            // lets network-restore recovery fill it later.
            if (!networkAvailable) {
                innerContainer.removeAllViews();
                innerContainer.setVisibility(View.GONE);
                outerContainer.setVisibility(View.GONE);
                return;
            }

            // Containers are made visible before the shimmer is added, so the placeholder takes
            // space while the real banner loads.
            outerContainer.setVisibility(View.VISIBLE);
            innerContainer.setVisibility(View.VISIBLE);
            innerContainer.removeAllViews();
            int shimmerHeightPx = BannerAdManagerMulti.INSTANCE.getShimmerHeightPx(this, innerContainer, preferAdaptiveHeight, isInline, inlineHeightWidthDp);
            // The large shimmer is used only for adaptive-large styles whose computed height is at
            // least 80 dp. For example, at density 2.75 that is 220 px.
            int largeBannerMinHeightPx = (int) (80f * getResources().getDisplayMetrics().density);
            // Inline styles use the inline shimmer. Adaptive-large styles tall enough use the
            // large one. All others use the standard banner shimmer.
            int shimmerLayoutRes = isInline
                    ? R.layout.bgsdk_banner_inline_shimmer_layout
                    : (preferAdaptiveHeight && shimmerHeightPx >= largeBannerMinHeightPx)
                    ? R.layout.bgsdk_banner_large_shimmer_layout
                    : R.layout.bgsdk_banner_shimmer_layout;
            ShimmerFrameLayout bannerShimmerContainer = (ShimmerFrameLayout) getLayoutInflater()
                    .inflate(shimmerLayoutRes, innerContainer, false);
            // Only a fixed-width inline banner gets a computed shimmer width; every other case
            // fills the container width.
            int shimmerWidthPx = isInline && inlineFixedWidthDp > 0 ? bannerShimmerWidthPx(innerContainer, inlineFixedWidthDp) : ViewGroup.LayoutParams.MATCH_PARENT;
            innerContainer.addView(bannerShimmerContainer, new ViewGroup.LayoutParams(shimmerWidthPx, shimmerHeightPx));
            bannerShimmerContainer.startShimmer();
            // Posted so it runs after the container has been laid out, when its real width and
            // padding are known, which the first sizing pass could not use.
            innerContainer.post(() -> adjustShimmerLayout(bannerShimmerContainer, innerContainer, isInline, inlineFixedWidthDp, preferAdaptiveHeight));
            // Hands every derived option, including the cache flags and autoRefresh, to
            // BannerAdManagerMulti, which loads into innerContainer where the shimmer sits.
            BannerAdManagerMulti.INSTANCE.loadAndShowAd(this, innerContainer, config.getAdUnitId(),isCollapsible, isInline, inlineHeightWidthDp, inlineFixedWidthDp,preferCacheOnLoad, preferCacheFirst, markShownWhenCache, "BQBanner", true, useAnyUnShownFallback, collapsibleTop, preferAdaptiveHeight, config.getAutoRefresh());
            return;
        }
        // Reached when the banner is switched off or has no ad unit id: the slot is cleared and
        // both containers are hidden.
        innerContainer.removeAllViews();
        innerContainer.setVisibility(View.GONE);
        outerContainer.setVisibility(View.GONE);
    }

    /**
     * Warms BannerAdManagerMulti's cache for a config ahead of showing it. VIP here is read only
     * from BSDKInstance's preference manager.
     */
    public void loadBannerPreload(MemberShipBannerAdsResponse config) {
        if (config == null || config.getAdUnitId() == null || BSDKInstance.getInstance().getPrefManager().isVipMember())
            return;

        // Không preload khi không có mạng - tránh request fail vô ích.
        if (!AdsManager.Companion.getInstance().isNetworkAvailable()) {
            Log.d(TAG, "🚫 [loadBannerPreload] No network -> skip preload.");
            return;
        }

        // The same style parsing as the show path, so a preloaded banner matches the size and type
        // the later show call will ask for.
        if (config.isShow() && AdsManager.Companion.getInstance().getConsentManager().canRequestAds()) {

            String style = config.getStyle() == null ? "" : config.getStyle().toLowerCase(Locale.ROOT);

            boolean isCollapsible = style.startsWith("collapsible");
            boolean isInline = style.startsWith("inline");
            boolean isAdaptive = "adaptive_large".equals(style) || "large_adaptive".equals(style);
            boolean isCollapsibleTop = style.contains("top");

            if (isInline) {
                // A fixed inline width depends on the destination container, so it is not preloaded.
                if (bannerStyleNumber(style, 2, 0) > 0) {
                    Log.d(TAG, "Skip inline preload: width depends on the destination container");
                    return;
                }
                int widthDp = bannerStyleNumber(style, 1, 320);

                // Giới hạn height theo nửa màn hình
                int maxHeightDp = Math.max(1, (int)(getResources().getDisplayMetrics().heightPixels
                        / getResources().getDisplayMetrics().density / 2f));

                // Same clamp as the show path, [32, half screen height in dp], so the preloaded
                // height matches what showBannerAdsWithContainerV2 asks for.
                int targetHeightDp = Math.min(Math.max(32, widthDp), Math.max(32, maxHeightDp));

                // loadAds với inline = true
                BannerAdManagerMulti.INSTANCE.loadAds(this, config.getAdUnitId(), isCollapsible, true, targetHeightDp, false, isCollapsibleTop);

                Log.d(TAG, "Load Banner Inline");

            } else {

                boolean isAdaptiveLarge = isAdaptive;

                // Non-inline preload passes height 0 and lets the adaptive-large flag pick the
                // size.
                BannerAdManagerMulti.INSTANCE.loadAds(this, config.getAdUnitId(), isCollapsible, false, 0, isAdaptiveLarge, isCollapsibleTop);
            }
        }
    }

    private void adjustShimmerLayout(ShimmerFrameLayout bannerShimmerContainer, ViewGroup groupReloadBottom, boolean isInline, int widthDp, boolean isAdaptive){
        // The banner may already have replaced the shimmer by the time this posted runnable runs;
        // then the shimmer has no parent here and nothing is resized.
        if (bannerShimmerContainer.getParent() != groupReloadBottom)
            return;

        // Fixed-width inline shimmers get their width recomputed from the now-measured container.
        // Other banners get their height recomputed. Inline without a fixed width is left as it
        // is.
        if (isInline && widthDp > 0) {
            bannerShimmerContainer.getLayoutParams().width = bannerShimmerWidthPx(groupReloadBottom, widthDp);
        } else if (!isInline) {
            bannerShimmerContainer.getLayoutParams().height = BannerAdManagerMulti.INSTANCE.getShimmerHeightPx(this, groupReloadBottom, isAdaptive, false, 0);
        }
        bannerShimmerContainer.requestLayout();
    }

    /**
     * Shimmer width for a fixed-width inline banner, derived from the container's inner width
     * (or the screen width while the container is not laid out yet).
     */
    private int bannerShimmerWidthPx(ViewGroup container, int widthDp) {
        // Inner width of the container; before layout getWidth is 0, so the screen width is used
        // as the limit instead.
        int containerPx = container.getWidth() - container.getPaddingLeft() - container.getPaddingRight();
        int limitPx = containerPx > 0 ? containerPx : getResources().getDisplayMetrics().widthPixels;
        return widthDp < limitPx ? limitPx - widthDp : limitPx;
    }

    /**
     * Returns one underscore-separated number from the style. Index 1 is floored at 1 and other
     * indexes at 0. For example, "inline_-5" at index 1 gives 1. A missing part returns the
     * default silently; a non-numeric part such as "inline_abc" logs a warning and returns the
     * default.
     */
    private int bannerStyleNumber(String style, int index, int defaultValue) {
        String[] parts = style.split("_");
        if (parts.length <= index) return defaultValue;

        try {
            return Math.max(index == 1 ? 1 : 0, Integer.parseInt(parts[index]));
        } catch (NumberFormatException ignored) {
            Log.w(TAG, "Invalid inline banner style: " + style);
            return defaultValue;
        }
    }

    // ---------------- NATIVE ----------------

    public void showNativeAd(ViewGroup currentNativeBinding, ViewGroup currentNativeContainer, MemberShipNativeAdsResponse currentNativeConfig){
        // The short form keeps the new slot as the one recovery restores.
        this.showNativeAd(currentNativeBinding, currentNativeContainer, currentNativeConfig,true);
    }
    /**
     * With isShowing false the ad is still shown, but the previously saved native slot is put back
     * afterwards, so recovery keeps targeting the earlier slot and not this one.
     */
    public void showNativeAd(ViewGroup currentNativeBinding, ViewGroup currentNativeContainer, MemberShipNativeAdsResponse currentNativeConfig, boolean isShowing){
        if (currentNativeBinding == null || currentNativeContainer == null || currentNativeConfig == null) return;
        final MemberShipNativeAdsResponse oldConfig = this.currentNativeConfig;
        final ViewGroup oldBinding = this.currentNativeBinding;
        final ViewGroup oldContainer = this.currentNativeContainer;
        final boolean oldUseV2 = this.currentNativeUseAdChoiceV2;
        final boolean oldIsSmart = this.currentNativeIsSmart;
        final boolean oldIsSmartHigh = this.currentNativeIsSmartHigh;
        // Attach the height limiter to the container before the native ad is populated.
        NativeAdHeightLimiter.attach(this, currentNativeContainer);
        showNativeAdsWithAdChoiceV2(currentNativeBinding, currentNativeContainer, currentNativeConfig);
        // When not kept, the previous native slot stays the one restored on recovery.
        if (!isShowing) {
            this.currentNativeConfig = oldConfig;
            this.currentNativeBinding = oldBinding;
            this.currentNativeContainer = oldContainer;
            this.currentNativeUseAdChoiceV2 = oldUseV2;
            this.currentNativeIsSmart = oldIsSmart;
            this.currentNativeIsSmartHigh = oldIsSmartHigh;
        }
    }

    /**
     * Resolve the native reload policy from Firebase Remote Config. Unknown / {@code AUTO}
     * → {@code TTL_REUSE_WITHIN}.
     */
    private NativeAdManager.NativeReloadPolicy resolveNativePolicy() {
        // Null reads as "AUTO". The value is trimmed and compared ignoring case, so "
        // cooldown_reload_after " selects COOLDOWN_RELOAD_AFTER; anything else, "AUTO" included,
        // selects TTL_REUSE_WITHIN.
        String v = FirebaseUtils.getInstance().getString("bq_native_policy");
        if (v == null) v = "AUTO";
        v = v.trim();
        if ("TTL_REUSE_WITHIN".equalsIgnoreCase(v)) {
            return NativeAdManager.NativeReloadPolicy.TTL_REUSE_WITHIN;
        } else if ("COOLDOWN_RELOAD_AFTER".equalsIgnoreCase(v)) {
            return NativeAdManager.NativeReloadPolicy.COOLDOWN_RELOAD_AFTER;
        } else {
            return NativeAdManager.NativeReloadPolicy.TTL_REUSE_WITHIN;
        }
    }

    @Deprecated
    public void showNativeAdsWithAdChoiceV2(ViewGroup currentNativeBinding, ViewGroup currentNativeContainer, MemberShipNativeAdsResponse config) {
        Log.d(BQBaseActivity.TAG, "DEBUG_NATIVE: showNativeAdsWithAdChoiceV2 entry. Container: " + currentNativeContainer.getId() + ", Binding: " + currentNativeBinding.getId());
        // Returns before the slot is saved, so a call made before Firebase is ready is not
        // recovered later.
        if (!checkAdConfigReady("showNativeAdsWithAdChoiceV2")) return;

        // Saved before the consent and visibility checks, so a native request blocked by consent
        // or network can be replayed by recoveryVisibleAds.
        this.currentNativeConfig = config;
        this.currentNativeContainer = currentNativeContainer;
        this.currentNativeBinding = currentNativeBinding;
        this.currentNativeUseAdChoiceV2 = true;
        // "smart" and "smart_2" both count as smart; only "smart_2" also sets the high variant
        // passed on as the last load argument.
        this.currentNativeIsSmart = "smart".equals(config.getStyle()) || "smart_2".equals(config.getStyle());
        this.currentNativeIsSmartHigh = "smart_2".equals(config.getStyle());


        // Unlike the visibility checks below, no consent leaves the containers untouched; the
        // consent-ready recovery fills them later.
        if (!AdsManager.Companion.getInstance().getConsentManager().canRequestAds()) {
            Log.d(TAG, "Banner Ad loaded false no consent");
            return;
        }
        SplashFlowResponse splashFlowResponse = MemberShipResponse.getInstance().getSplashFollow();
        if (splashFlowResponse != null && !splashFlowResponse.isShowAd()) {
            Log.d(TAG, "Is show Ad == false");
            return;
        }

        // Switching a slot off also stops any auto-refresh timer, which could otherwise keep
        // reloading into the hidden view.
        if (!config.isShow()) {
            cancelNativeTimer();
            currentNativeBinding.setVisibility(View.GONE);
            currentNativeContainer.setVisibility(View.GONE);
            return;
        }

        if (SharePreferenceManager.getInstance(this).isVipMember()) {
            cancelNativeTimer();
            currentNativeBinding.setVisibility(View.GONE);
            currentNativeContainer.setVisibility(View.GONE);
            return;
        }

        AdsManager adsManager = AdsManager.Companion.getInstance();
        boolean isNetworkAvailable = adsManager.isNetworkAvailable();
        // A cached ad for this unit lets the slot show while offline; only offline with no cache
        // hides it.
        boolean hasCachedAd = adsManager.isNativeAvailable(config.getAdUnitId());

        if (!isNetworkAvailable && !hasCachedAd) {
            Log.d(TAG, "🚫 [NativeV2] Offline and No Cache -> Hide container.");
            currentNativeBinding.removeAllViews();
            currentNativeBinding.setVisibility(View.GONE);
            currentNativeContainer.setVisibility(View.GONE);
            return;
        }

        NativeStyle type = MemberShipResponse.getInstance().getNativeType(config.getStyle());
        // A new ad view template is inflated on every call, matching the style mapped by
        // getNativeAds.
        NativeAdView nativeAdView = getNativeAds(type);
        // mid dọn cor
        squareMidContainerCorners(currentNativeContainer, nativeAdView, type);


        currentNativeBinding.setVisibility(View.VISIBLE);
        currentNativeContainer.setVisibility(View.VISIBLE);

        String adUnitId = config.getAdUnitId();
        // A negative timeReload from config is clamped to 0 before it is passed to
        // NativeAdManager.
        long timeReload = Math.max(0, config.getTimeReload());
        boolean isSmart = currentNativeIsSmart;
        boolean isSmartHigh = currentNativeIsSmartHigh;
        boolean shouldShow = config.isShow();
        long autoRefreshSeconds = config.getAutoRefresh();

        // The AdChoices position is computed for the timer path; the direct load below asks for it
        // again with the refresh flag off.
        int adChoicesPos = resolveAdChoices(config.getStyle(), config.getAutoRefresh() > 0);

        NativeAdManager.NativeReloadPolicy policy = resolveNativePolicy();
        String typeStr = String.valueOf(type);
        String styleStr = config.getStyle();
        long rawAutoRefresh = config.getAutoRefresh();

        Log.d(TAG, "NativeV2 type=" + typeStr + " style=" + styleStr
                + " autoRefresh=" + rawAutoRefresh + " timeReload=" + timeReload
                + " adUnitId=" + adUnitId + " smart=" + isSmart + " policy=" + policy.name());

        // Auto-refresh runs only while online. The first load fires 500 ms after scheduling, then
        // repeats every autoRefresh seconds; for example, 30 gives a 30000 ms period.
        if (autoRefreshSeconds > 0 && shouldShow && isNetworkAvailable) {
            long reloadInterval = autoRefreshSeconds <= 0 ? 60L : autoRefreshSeconds;
            cancelNativeTimer();
            this.timer = new Timer();
            // The task captures the values current at scheduling, so later config changes need a
            // new call to take effect.
            this.timerTask = new TimerTask() {
                @SuppressWarnings("deprecation")
                private void loadNativeAdInTask(String adId, NativeStyle style, NativeAdView view, ViewGroup adBinding, long tReload, int choicePos, boolean isSmartNative, ViewGroup flAdPlace, NativeAdManager.NativeReloadPolicy currentPolicy, boolean hiRes) {
                    NativeAdManager.loadAndShowAdAdsChoiceV2(getApplicationContext(), adId, style, view, adBinding, tReload, choicePos, isSmartNative, flAdPlace, currentPolicy, hiRes);
                }
                @Override
                public void run() {
                    // TimerTask.run is on the Timer's background thread, so the load is moved to
                    // the UI thread before it touches views.
                    runOnUiThread(() -> loadNativeAdInTask(adUnitId, type, nativeAdView, currentNativeBinding, timeReload, adChoicesPos, isSmart, currentNativeContainer, policy, isSmartHigh));
                }
            };
            timer.schedule(timerTask, 500, reloadInterval * 1000);

            return;
        }

        // Without auto-refresh there is a single load, using the activity as the context.
        NativeAdManager.loadAndShowAdAdsChoiceV2(this, adUnitId, type, nativeAdView, currentNativeBinding, timeReload, resolveAdChoices(config.getStyle(), false), isSmart, currentNativeContainer, policy, isSmartHigh);
    }

    @Deprecated
    public void showNativeAdsWithAdChoice(ViewGroup currentNativeBinding, ViewGroup currentNativeContainer, MemberShipNativeAdsResponse config) {
        // Older variant: it shows a cached ad only if it meets a minimum display time, and adds a
        // shimmer while a new ad is fetched.
        if (!checkAdConfigReady("showNativeAdsWithAdChoice")) return;

        this.currentNativeConfig = config;
        this.currentNativeContainer = currentNativeContainer;
        this.currentNativeBinding = currentNativeBinding;
        this.currentNativeUseAdChoiceV2 = false;
        this.currentNativeIsSmart = "smart".equals(config.getStyle()) || "smart_2".equals(config.getStyle());
        this.currentNativeIsSmartHigh = "smart_2".equals(config.getStyle());

        if (!AdsManager.Companion.getInstance().getConsentManager().canRequestAds()) {
            Log.d(TAG, "Native Ad loaded false no consent");
            return;
        }
        SplashFlowResponse splashFlowResponse = MemberShipResponse.getInstance().getSplashFollow();
        if (splashFlowResponse != null && !splashFlowResponse.isShowAd()) {
            Log.d(TAG, "Is show Ad == false");
            return;
        }

        if (!config.isShow()) {
            cancelNativeTimer();
            currentNativeBinding.setVisibility(View.GONE);
            currentNativeContainer.setVisibility(View.GONE);
            return;
        }

        if (SharePreferenceManager.getInstance(this).isVipMember()) {
            cancelNativeTimer();
            currentNativeBinding.setVisibility(View.GONE);
            currentNativeContainer.setVisibility(View.GONE);
            return;
        }

        NativeStyle type = MemberShipResponse.getInstance().getNativeType(config.getStyle());
        NativeAdView nativeAdView = getNativeAds(type);
        squareMidContainerCorners(currentNativeContainer, nativeAdView, type);

        currentNativeBinding.setVisibility(View.VISIBLE);
        currentNativeContainer.setVisibility(View.VISIBLE);

        String adUnitId = config.getAdUnitId();
        long timeReload = Math.max(0, config.getTimeReload());
        // At least 5 seconds. A timeReload of 0 checks the cache against 5 s, and 12 checks it
        // against 12 s.
        long minShowTime = Math.max(5L, timeReload);
        boolean canShowCachedAd = NativeAdManager.INSTANCE.canShowAdWithMinTime(adUnitId, minShowTime);
        boolean isNetworkAvailable = AdsManager.Companion.getInstance().isNetworkAvailable();

        // Shimmer is inflated only when no cached ad qualifies, so a usable cached ad is not
        // covered by a placeholder.
        if (!canShowCachedAd) {
            if (!isNetworkAvailable) {
                Log.d(TAG, "🚫 [showNativeAdsWithAdChoice] No network & No cache -> Hide container.");
                currentNativeBinding.removeAllViews();
                currentNativeBinding.setVisibility(View.GONE);
                currentNativeContainer.setVisibility(View.GONE);
                return;
            }
            inflateShimmer(currentNativeBinding, type);
        }

        boolean isSmart = "smart".equals(config.getStyle()) || "smart_2".equals(config.getStyle());
        boolean isSmartHigh = "smart_2".equals(config.getStyle());
        int adChoicesPos = resolveAdChoices(config.getStyle(), config.getAutoRefresh() > 0);

        Log.d(TAG, "Native type=" + type + " style=" + config.getStyle()
                + " autoRefresh=" + config.getAutoRefresh() + " timeReload=" + timeReload
                + " adUnitId=" + adUnitId + " smart=" + isSmart);

        // Same 500 ms first delay and autoRefresh-second period as the V2 path, but without the
        // outer container and reload policy arguments.
        if (config.getAutoRefresh() > 0 && config.isShow() && isNetworkAvailable) {
            long reloadInterval = config.getAutoRefresh() <= 0 ? 60L : config.getAutoRefresh();
            cancelNativeTimer();
            this.timer = new Timer();
            this.timerTask = new TimerTask() {
                @SuppressWarnings("deprecation")
                private void loadNativeAdInTask(String adId, NativeStyle style, NativeAdView view, ViewGroup adBinding, long tReload, int choicePos, boolean isSmartNative, boolean hiRes) {
                    NativeAdManager.loadAndShowAdAdsChoice(getApplicationContext(), adId, style, view, adBinding, tReload, choicePos, isSmartNative, hiRes);
                }
                @Override
                public void run() {
                    runOnUiThread(() -> loadNativeAdInTask(adUnitId, type, nativeAdView, currentNativeBinding, timeReload, adChoicesPos, isSmart, isSmartHigh));
                }
            };
            timer.schedule(timerTask, 500, reloadInterval * 1000);
            return;
        }

        NativeAdManager.loadAndShowAdAdsChoice(this, adUnitId, type, nativeAdView, currentNativeBinding, timeReload, resolveAdChoices(config.getStyle(), false), isSmart, isSmartHigh);
    }

    @Deprecated
    public void showNativeAdsWithAdChoiceV2(ViewGroup currentNativeBinding, MemberShipNativeAdsResponse config){
        // Single-view form: the binding is used as both slot and container, so it is both made
        // visible and passed as the placement.
        showNativeAdsWithAdChoiceV2(currentNativeBinding, currentNativeBinding, config);
    }

    @Deprecated
    public void showNativeAds(ViewGroup currentNativeBinding, MemberShipNativeAdsResponse config) {
        if (!checkAdConfigReady("showNativeAds")) return;

        if (!AdsManager.Companion.getInstance().getConsentManager().canRequestAds()) {
            Log.d(TAG, "Banner Ad loaded false no consent");
            return;
        }
        SplashFlowResponse splashFlowResponse = MemberShipResponse.getInstance().getSplashFollow();
        if (splashFlowResponse != null && !splashFlowResponse.isShowAd()) {
            Log.d(TAG, "Is show Ad == false");
            return;
        }
        NativeStyle type = MemberShipResponse.getInstance().getNativeType(config.getStyle());
        NativeAdView nativeAdView = getNativeAds(type);
        squareMidContainerCorners(currentNativeBinding, nativeAdView, type);

        // Returns after inflating the template but before touching the binding's visibility.
        if (!config.isShow() || SharePreferenceManager.getInstance(this).isVipMember()) {
            return;
        }

        // canShowAd, with no minimum time, decides both whether a shimmer is needed and whether an
        // offline show can go ahead.
        boolean isNativeAvailable = NativeAdManager.INSTANCE.canShowAd(config.getAdUnitId());
        boolean isNetworkAvailable = AdsManager.Companion.getInstance().isNetworkAvailable();

        if (!isNativeAvailable && !isNetworkAvailable) {
            Log.d(TAG, "🚫 [showNativeAds] No network & No cache -> Hide container.");
            currentNativeBinding.removeAllViews();
            currentNativeBinding.setVisibility(View.GONE);
            return;
        }

        currentNativeBinding.setVisibility(View.VISIBLE);
        // A small shimmer is used for every style here, unlike inflateShimmer, which picks by
        // style.
        if (!isNativeAvailable) {
            BgsdkNativeSmallShimmerLayoutBinding binding = BgsdkNativeSmallShimmerLayoutBinding.inflate(this.getLayoutInflater());
            currentNativeBinding.removeAllViews();
            currentNativeBinding.addView(binding.getRoot());
        }

        Log.d(TAG, String.valueOf(type));

        if (config.getAutoRefresh() > 0 && isNetworkAvailable) {
            Log.d(TAG, "Reload Native Reload " + config.getAutoRefresh() + " - " + "Native Key" + config.getAdUnitId());
            Log.d(TAG, "Member Ship Activity " + config.toString());
            cancelNativeTimer();
            this.timer = new Timer();

            this.timerTask = new TimerTask() {
                @SuppressWarnings("deprecation")
                private void loadNativeAdInTask(NativeStyle nativeType, MemberShipNativeAdsResponse memberShipNativeAdsResponse, NativeAdView adView, ViewGroup flAdPlaceholder) {
                    NativeAdManager.loadAndShowAd(getApplicationContext(), nativeType, memberShipNativeAdsResponse.getAdUnitId(), adView,flAdPlaceholder, memberShipNativeAdsResponse.getTimeReload());
                }

                @Override
                public void run() {
                    runOnUiThread(() -> loadNativeAdInTask(type, config, nativeAdView, currentNativeBinding));
                }
            };

            long reloadTimeNative = config.getAutoRefresh() <= 0 ? 60 : config.getAutoRefresh();
            cancelNativeTimer();
            this.timer = new Timer();
            this.timerTask = new TimerTask() {
                @SuppressWarnings("deprecation")
                private void loadNativeAdInTask(NativeStyle nativeType, MemberShipNativeAdsResponse memberShipNativeAdsResponse, NativeAdView adView,ViewGroup flAdPlaceholder) {
                    NativeAdManager.loadAndShowAd(getApplicationContext(), nativeType, memberShipNativeAdsResponse.getAdUnitId(), adView,flAdPlaceholder, memberShipNativeAdsResponse.getTimeReload());
                }

                @Override
                public void run() {
                    runOnUiThread(() -> loadNativeAdInTask(type, config, nativeAdView, currentNativeBinding));
                }
            };
            // This path starts its first load immediately (delay 0), then repeats every
            // autoRefresh seconds on the shared Timer.
            timer.schedule(timerTask, 0, reloadTimeNative * 1000);
            return;
        }
        // Reached only without auto-refresh or while offline; the early return above already
        // ensured a cache or network.
        if (isNetworkAvailable || isNativeAvailable) {
            NativeAdManager.loadAndShowAd(this, type, config.getAdUnitId(), nativeAdView,currentNativeBinding, config.getTimeReload());
        }
    }

    @Deprecated
    public void showNativeAds(ViewGroup currentNativeBinding, ViewGroup currentNativeContainer, MemberShipNativeAdsResponse config) {
        if (!AdsManager.Companion.getInstance().getConsentManager().canRequestAds()) {
            Log.d(TAG, "Banner Ad loaded false no consent");
            return;
        }
        SplashFlowResponse splashFlowResponse = MemberShipResponse.getInstance().getSplashFollow();
        if (splashFlowResponse != null && !splashFlowResponse.isShowAd()) {
            Log.d(TAG, "Is show Ad == false");
            return;
        }
        NativeStyle type = MemberShipResponse.getInstance().getNativeType(config.getStyle());
        NativeAdView nativeAdView = getNativeAds(type);
        // mid dọn cor
        squareMidContainerCorners(currentNativeContainer, nativeAdView, type);

        if (SharePreferenceManager.getInstance(this).isVipMember()) {
            return;
        }

        boolean isNativeAvailable = NativeAdManager.INSTANCE.canShowAd(config.getAdUnitId());
        boolean isNetworkAvailable = AdsManager.Companion.getInstance().isNetworkAvailable();

        if (!isNativeAvailable && !isNetworkAvailable) {
            Log.d(TAG, "🚫 [showNativeAds] No network & No cache -> Hide container.");
            currentNativeBinding.removeAllViews();
            currentNativeBinding.setVisibility(View.GONE);
            currentNativeContainer.setVisibility(View.GONE);
            return;
        }

        currentNativeBinding.setVisibility(View.VISIBLE);
        currentNativeContainer.setVisibility(View.VISIBLE);
        if (!isNativeAvailable) {
            BgsdkNativeSmallShimmerLayoutBinding binding = BgsdkNativeSmallShimmerLayoutBinding.inflate(this.getLayoutInflater());
            currentNativeBinding.removeAllViews();
            currentNativeBinding.addView(binding.getRoot());
        }

        Log.d(TAG, String.valueOf(type));

        if (config.getAutoRefresh() > 0 && isNetworkAvailable) {
            Log.d(TAG, "Reload Native Reload " + config.getAutoRefresh() + " - " + "Native Key" + config.getAdUnitId());
            Log.d(TAG, "Member Ship Activity " + config.toString());
            // With auto-refresh set but the config switched off, nothing is loaded and the
            // visibility set above is kept.
            if (config.isShow()) {
                cancelNativeTimer();
                this.timer = new Timer();

                this.timerTask = new TimerTask() {
                    @SuppressWarnings("deprecation")
                    private void loadNativeAdInTask(NativeStyle nativeType, MemberShipNativeAdsResponse memberShipNativeAdsResponse, NativeAdView adView, ViewGroup flAdPlaceholder) {
                        NativeAdManager.loadAndShowAd(getApplicationContext(), nativeType, memberShipNativeAdsResponse.getAdUnitId(), adView,flAdPlaceholder, memberShipNativeAdsResponse.getTimeReload());
                    }

                    @Override
                    public void run() {
                        runOnUiThread(() -> loadNativeAdInTask(type, config, nativeAdView, currentNativeBinding));
                    }
                };

                long reloadTimeNative = config.getAutoRefresh() <= 0 ? 60 : config.getAutoRefresh();
                cancelNativeTimer();
                this.timer = new Timer();
                this.timerTask = new TimerTask() {
                    @SuppressWarnings("deprecation")
                    private void loadNativeAdInTask(NativeStyle nativeType, MemberShipNativeAdsResponse memberShipNativeAdsResponse, NativeAdView adView,ViewGroup flAdPlaceholder) {
                        NativeAdManager.loadAndShowAd(getApplicationContext(), nativeType, memberShipNativeAdsResponse.getAdUnitId(), adView,flAdPlaceholder, memberShipNativeAdsResponse.getTimeReload());
                    }

                    @Override
                    public void run() {
                        runOnUiThread(() -> loadNativeAdInTask(type, config, nativeAdView, currentNativeBinding));
                    }
                };
                timer.schedule(timerTask, 0, reloadTimeNative * 1000);
            }
        } else if (isNetworkAvailable || isNativeAvailable) {
            // Visibility is set again before the single load, matching the state set just above.
            currentNativeBinding.setVisibility(View.VISIBLE);
            currentNativeContainer.setVisibility(View.VISIBLE);
            NativeAdManager.loadAndShowAd(this, type, config.getAdUnitId(), nativeAdView,currentNativeBinding, config.getTimeReload());
        }
    }

    private void showNativeFallbackBanner(ViewGroup flAdBottomPlaceholder) {
    }

    /**
     * Each shimmer root gets the "SHIMMER_TAG" tag so other code can find the placeholder. Small
     * styles use the small shimmer, MID to MID4 the mid shimmer, and any other style the full
     * shimmer.
     */
    private void inflateShimmer(ViewGroup adPlaceholder, NativeStyle style) {
        adPlaceholder.removeAllViews();
        if (style.equals(NativeStyle.SMALL) || style.equals(NativeStyle.SMALL2) || style.equals(NativeStyle.SMALL3)) {
            BgsdkNativeSmallShimmerLayoutBinding binding = BgsdkNativeSmallShimmerLayoutBinding.inflate(getLayoutInflater());
            binding.getRoot().setTag("SHIMMER_TAG");
            adPlaceholder.addView(binding.getRoot());
        } else if (style.equals(NativeStyle.MID2) || style.equals(NativeStyle.MID3) || style.equals(NativeStyle.MID4)
                || style.equals(NativeStyle.MID)) {
            BgsdkNativeMidShimmerBinding binding = BgsdkNativeMidShimmerBinding.inflate(getLayoutInflater());
            binding.getRoot().setTag("SHIMMER_TAG");
            adPlaceholder.addView(binding.getRoot());
        } else {
            BgsdkNativeShimmerLayoutBinding binding = BgsdkNativeShimmerLayoutBinding.inflate(getLayoutInflater());
            binding.getRoot().setTag("SHIMMER_TAG");
            adPlaceholder.addView(binding.getRoot());
        }
    }

    /** Mid styles inside a card container get square corners. */
    private void squareMidContainerCorners(ViewGroup container, NativeAdView nativeAdView, NativeStyle style) {
        // Only MID and MID2 inside a MaterialCardView are changed. The outer card and the
        // template's inner ad_mid_card both get radius 0, so no rounded inner edge shows inside
        // the container.
        if ((style == NativeStyle.MID || style == NativeStyle.MID2) && container instanceof MaterialCardView) {
            ((MaterialCardView) container).setRadius(0f);
            MaterialCardView midCard = nativeAdView.findViewById(R.id.ad_mid_card);
            if (midCard != null) {
                midCard.setRadius(0f);
            }
        }
    }

    // ---------------- SPLASH ----------------

    // region Splash

    private void showSplashAd(boolean isOpenAd, OnActionSplash onActionSplash) {
        // The label only tags log lines. The chosen format decides which AdsManager show call is
        // made.
        final String label = isOpenAd ? "splash open_ad" : "splash interstitial";
        // Hook for subclasses right before the splash ad is shown.
        onSplashAdWillShow();
        // Dismiss, load failure and show failure each continue to handCheckSplashFollow. Its
        // one-shot gate means a second callback after the first does nothing.
        AdCallback cb = new AdCallback() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                Log.d(TAG, label + ": dismissed");
                handCheckSplashFollow(onActionSplash);
            }

            @Override
            public void onAdFailedToLoad(String msg) {
                Log.e(TAG, label + ": onAdFailedToLoad " + msg);
                handCheckSplashFollow(onActionSplash);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(String msg) {
                Log.e(TAG, label + ": failed to show " + msg);
                handCheckSplashFollow(onActionSplash);
            }

            @Override
            public void onAdShowedFullScreenContent() {
                Log.d(TAG, label + ": showed");
            }

            @Override
            public void onUserEarnedReward() {
            }
        };

        // Both formats share the same callback, so fallback from one format to the other continues
        // the same way.
        if (isOpenAd) {
            AdsManager.Companion.getInstance().showAppOpenAd(this, cb);
        } else {
            AdsManager.Companion.getInstance().showInterstitialAd(this, cb);
        }
    }

    public void startSplashShowAds(OnActionSplash onActionSplash) {
        // Resets the timeout counter and the hand-off gate so a second splash run gets a full wait
        // and can navigate again.
        countTime = 0;
        isSplashInitializeCalled.set(false);
        Log.d(TAG, "startSplashShowAds: reset countTime & splash gate");
        splashIsShowAds(onActionSplash);
    }

    public void splashIsShowAds(OnActionSplash onActionSplash) {
        // Wait only for the Firebase artifact owned by BQ SDK.
        if (!BSDKInstance.getInstance().isFirebaseSdkInit()) {
            // Offline before Remote Config is ready: the splash does not wait for a fetch that
            // cannot happen. A cached splash config drives the normal flow; otherwise it goes
            // straight to the next screen.
            if (!AdsManager.Companion.getInstance().isNetworkAvailable()) {
                Log.d(TAG, "splashIsShowAds: offline before Remote Config -> continue with cached/default flow");
                if (MemberShipResponse.getInstance().getSplashFollow() != null) {
                    handCheckSplashFollow(onActionSplash);
                } else {
                    onActionSplash.onNextScreen();
                }
                return;
            }
            Log.d(TAG, "splashIsShowAds: Remote Config NOT ready -> waiting...");
            // Online but not ready: poll again in one second. The counter is not advanced here, so
            // this wait does not count toward splashMaxTime.
            scheduleSplashRetry(onActionSplash);
            return;
        }

        // Firebase Remote Config MUST be ready
        SplashFlowResponse splashFlowResponse =
                MemberShipResponse.getInstance().getSplashFollow();

        // Nếu user VIP -> không bao giờ show quảng cáo
        if (BSDKInstance.getInstance().getPrefManager().isVipMember()) {
            Log.d(TAG, "splashIsShowAds: VIP -> next");
            onActionSplash.onNextScreen();
            return;
        }

        if (splashFlowResponse == null) {
            Log.d(TAG, "splashIsShowAds: splashFlowResponse null -> next");
            onActionSplash.onNextScreen();
            return;
        }

        // The configured limit replaces the default on every poll, so countTime is compared
        // against the config's value.
        splashMaxTime = splashFlowResponse.getSplashTimeMax();
        Log.d(TAG, "splashIsShowAds: splashMaxTime=" + splashMaxTime
                + " isShowAd=" + splashFlowResponse.isShowAd()
                + " adType=" + splashFlowResponse.getAdType());

        // Ads turned off still go through handCheckSplashFollow, so language, onboarding and
        // subscription steps still apply.
        if (!splashFlowResponse.isShowAd()) {
            Log.d(TAG, "splashIsShowAds: isShowAd=false -> next");
            handCheckSplashFollow(onActionSplash);
            return;
        }

        AdsManager mgr = AdsManager.Companion.getInstance();
        if (!mgr.isNetworkAvailable()) {
            Log.d(TAG, "splashIsShowAds: offline -> continue without waiting for ads");
            handCheckSplashFollow(onActionSplash);
            return;
        }

        // Waiting for consent does not advance countTime either; only the wait for an ad fill
        // below counts toward the timeout.
        if (!mgr.isConsentDone()) {
            Log.d(TAG, "splashIsShowAds: waiting consent...");
            scheduleSplashRetry(onActionSplash);
            return;
        }

        boolean canRequest = mgr.getConsentManager().canRequestAds();
        Log.d(TAG, "splashIsShowAds: consent done. canRequestAds=" + canRequest
                + " openPreloadDone=" + mgr.getOpenAdsPreload()
                + " internPreloadDone=" + mgr.getInternAdsPreload());

        if (!canRequest) {
            Log.d(TAG, "splashIsShowAds: cannot request ads -> next");
            handCheckSplashFollow(onActionSplash);
            return;
        }

        // Any adType other than "app_open_ad" is treated as interstitial.
        boolean isOpenAd = "app_open_ad".equals(splashFlowResponse.getAdType());
        // ad_type chooses the primary format; isShowAppOpenAd gates falling back to an
        // app-open ad when interstitial is the primary format.
        boolean allowFallback = splashFlowResponse.isShowAppOpenAd();

        boolean isPrimaryAvailable = isOpenAd
                ? mgr.isOpenAdAvailable()
                : mgr.isInterstitialAvailable();
        Log.d(TAG, "splashIsShowAds: " + (isOpenAd ? "open_ad" : "interstitial")
                + " available=" + isPrimaryAvailable);

        // A ready primary ad is shown right away; navigation then continues from its callbacks.
        if (isPrimaryAvailable) {
            showSplashAd(isOpenAd, onActionSplash);
            return;
        }

        // countTime grows by 1000 per unfilled poll. With splashMaxTime 10000 the eleventh such
        // poll, at countTime 10000, is the timeout.
        boolean isTimeOut = countTime >= splashMaxTime;
        boolean primaryError = isOpenAd
                ? mgr.isOpenAdLoadFailed()
                : mgr.isInterstitialLoadFailed();
        // The fallback rule is asymmetric: an open-ad primary falls back to an available
        // interstitial with no extra flag, while an interstitial primary falls back to an open ad
        // only if isShowAppOpenAd is true and one is available.
        boolean fallbackAllowed = isOpenAd
                ? mgr.isInterstitialAvailable()
                : (allowFallback && mgr.isOpenAdAvailable());

        // For example, interstitial primary, load failed, fallback allowed and an open ad ready:
        // the open ad is shown without waiting for the timeout.
        if (fallbackAllowed && (primaryError || isTimeOut)) {
            Log.d(TAG, "splashIsShowAds: " + (isOpenAd ? "open_ad" : "interstitial")
                    + (primaryError ? " no fill" : " wait timeout") + " -> fallback to "
                    + (isOpenAd ? "interstitial" : "open_ad"));
            showSplashAd(!isOpenAd, onActionSplash);
            return;
        }

        // With interstitial primary and fallback disabled, the secondary counts as failed, so an
        // interstitial load failure alone ends the wait.
        boolean isSecondaryError = isOpenAd
                ? mgr.isInterstitialLoadFailed()
                : (!allowFallback || mgr.isOpenAdLoadFailed());
        if (primaryError && isSecondaryError) {
            Log.d(TAG, "splashIsShowAds: no fill for both formats -> next");
            handCheckSplashFollow(onActionSplash);
            return;
        }

        // Otherwise keep waiting one more second; once the counter reaches the limit, continue
        // without an ad.
        if (!isTimeOut) {
            Log.d(TAG, "splashIsShowAds: no ad yet -> wait more, countTime=" + countTime);
            countTime += 1000;
            scheduleSplashRetry(onActionSplash);
        } else {
            Log.d(TAG, "splashIsShowAds: wait timeout -> next");
            handCheckSplashFollow(onActionSplash);
        }
    }

    /**
     * Runs at most once per splash run. First run with language enabled shows the language picker.
     * Without it, onboarding is shown, optionally after a subscription screen. Returning users, or
     * first runs without onboarding, go to the subscription check.
     */
    public void handCheckSplashFollow(OnActionSplash onActionSplash) {
        SplashFlowResponse splashFlowResponse = MemberShipResponse.getInstance().getSplashFollow();

        // Guard: run the next-screen flow only ONCE
        if (isSplashInitializeCalled.getAndSet(true)) return;

        // The gate is taken before this null check, so a missing config still uses up the single
        // hand-off.
        if (splashFlowResponse == null) {
            onActionSplash.onNextScreen();
            return;
        }

        Log.d(TAG, splashFlowResponse.toString());
        // Only the first app run sees language or onboarding steps; later runs go straight to the
        // subscription check.
        if (SharePreferenceManager.getInstance(BQBaseActivity.this).isFirstRunApp()) {
            if (splashFlowResponse.isShowLanguage()) {
                onActionSplash.showLanguageChoose();
                Log.d(TAG, "2" + MemberShipResponse.getInstance().getSplashFollow().toString());
            } else {
                if (splashFlowResponse.isShowOnboarding()) {
                    Log.d(TAG, "Case Show Onboarding");
                    if (splashFlowResponse.isShowSubscriptionBeforeOnboarding()) {
                        Log.d(TAG, "isShowSubscriptionBeforeOnboarding");
                        showSubscriptionSplash(onActionSplash, "onboarding");
                    } else {
                        onActionSplash.showOnboarding();
                    }
                } else {
                    showSubscriptionSplash(onActionSplash, "splash");
                }
            }
        } else {
            showSubscriptionSplash(onActionSplash, "splash");
        }
    }

    /**
     * The same decision as handCheckSplashFollow minus the language step. It has no one-shot gate,
     * so each call navigates again.
     */
    public void handCheckSplashFollowLanguage(OnActionSplash onActionSplash) {
        SplashFlowResponse splashFlowResponse = MemberShipResponse.getInstance().getSplashFollow();

        if (splashFlowResponse == null) {
            onActionSplash.onNextScreen();
            return;
        }
        Log.d(TAG, splashFlowResponse.toString());
        if (SharePreferenceManager.getInstance(BQBaseActivity.this).isFirstRunApp()) {
            if (splashFlowResponse.isShowOnboarding()) {
                Log.d(TAG, "Case Show Onboarding");
                if (splashFlowResponse.isShowSubscriptionBeforeOnboarding()) {
                    Log.d(TAG, "isShowSubscriptionBeforeOnboarding");
                    showSubscriptionSplash(onActionSplash, "onboarding");
                } else {
                    onActionSplash.showOnboarding();
                }
            } else {
                showSubscriptionSplash(onActionSplash, "splash");
            }
        } else {
            showSubscriptionSplash(onActionSplash, "splash");
        }
    }

    /**
     * The subscription screen appears only if the config enables it. Otherwise, or with no config,
     * the splash moves to the next screen. The origin tells showBilling which step it came from.
     */
    private void showSubscriptionSplash(OnActionSplash onActionSplash, String origin) {
        SplashFlowResponse splashFlowResponse = MemberShipResponse.getInstance().getSplashFollow();
        if (splashFlowResponse != null) {
            if (splashFlowResponse.isShowSub()) {
                showBilling(splashFlowResponse.getBillingScreen(), origin);
            } else {
                onActionSplash.onNextScreen();
            }
        } else {
            onActionSplash.onNextScreen();
        }
    }

    /** Run a splashIsShowAds retry unless the host activity is gone. */
    private void scheduleSplashRetry(OnActionSplash onActionSplash) {
        // A finishing host stops the polling loop here, so no retry runs splashIsShowAds on a dead
        // activity.
        if (!canScheduleSplashRetry()) return;
        new Handler(Looper.getMainLooper()).postDelayed(() -> splashIsShowAds(onActionSplash), 1000);
    }

    /** A finishing/destroyed host must not keep driving the splash gate. */
    private boolean canScheduleSplashRetry() {
        if (isFinishing() || isDestroyed()) {
            Log.d(TAG, "Splash retry skipped: activity finishing/destroyed");
            return false;
        }
        return true;
    }

    // endregion


    // ---------------- CONSENT ----------------

    public abstract void onConsentInit(AdsManager adsManager) ;

    /**
     * Empty by default; subclasses override it to act just before a splash or backup interstitial
     * is requested.
     */
    public void onSplashAdWillShow() {
    }

    /**
     * Retries every second until BQ SDK's Firebase is initialised, then starts consent gathering
     * once. Each retry first checks that the activity is still alive.
     */
    public void onConsentStartInit() {
        if (isFinishing() || isDestroyed()) {
            return;
        }

        Handler handler = new Handler(Looper.getMainLooper());

        // chỉ cần Firebase SDK đã init
        if (!BSDKInstance.getInstance().isFirebaseSdkInit()) {
            Log.d(TAG, "onConsentStartInit: Firebase not ready -> retry");
            handler.postDelayed(this::onConsentStartInit, 1000);
            return;
        }

        // chỉ cho init UMP 1 lần
        if (isConsentInitCalled.getAndSet(true)) {
            // Skips without calling onConsentInit again; the subclass hook runs exactly once with
            // the first accepted call.
            Log.d(TAG, "onConsentStartInit: already called -> skip");
            return;
        }

        AdsManager adsManager = AdsManager.Companion.getInstance();

        Log.d(TAG, "onConsentStartInit: call gatherConsent()");
        // gatherConsent is started before the subclass hook, so onConsentInit runs with consent
        // gathering already under way.
        adsManager.gatherConsent(this);

        onConsentInit(adsManager);
    }

    private Unit onConsentReady(boolean canRequestAdsBefore, Boolean ready) {
        // Returns Unit because the listener is a Kotlin function type. Recovery runs only when
        // consent becomes ready for an activity that could not request ads at creation.
        if (ready && !canRequestAdsBefore) {
            runOnUiThread(this::recoverVisibleAdsOnConsentReady);
        }
        return Unit.INSTANCE;
    }

    private void recoverVisibleAdsOnConsentReady() {
        Log.d(TAG, "CONSENT_DEBUG BQBaseActivity consent ready -> recovery visible ads");
        scheduleVisibleAdsRecovery("consent-ready");
    }

    // ---------------- INTERNET ----------------

    private void onNetworkAvailabilityChanged(Boolean isAvailable) {
        if (isAvailable != null && isAvailable) {

            // These two values are read only for the debug log; the recovery itself rechecks them
            // when it runs.
            boolean hasSavedVisibleAds = hasRecoverableVisibleAds();
            boolean canRequestAds = AdsManager.Companion.getInstance().getConsentManager().canRequestAds();
            Log.d(TAG, "CONSENT_DEBUG activity network available. previous="
                    + isNetworkPreviouslyAvailable
                    + " hasSavedVisibleAds=" + hasSavedVisibleAds
                    + " canRequestAds=" + canRequestAds);

            // Only a change from known offline to online counts as a restore; repeated "available"
            // signals are ignored.
            if (isNetworkPreviouslyAvailable != null && !isNetworkPreviouslyAvailable) {
                Log.d(TAG, "🌐 Network restored. Running activity ad recovery...");
                // Consent gathering may have been skipped while offline, so a restore retries it
                // before ads are recovered.
                if (!AdsManager.Companion.getInstance().isConsentDone()) {
                    onConsentStartInit();
                }
                // Network vừa regain nên các banner/native đang có thường offline/fallback.
                // Chạy sau một khoảng chờ cố định khoảng 2,5s rồi mới update ads
                scheduleVisibleAdsRecovery("network-restored");
            }
            isNetworkPreviouslyAvailable = true;
        } else if (isAvailable != null && !isAvailable) {
            // Going offline cancels a pending recovery, which would otherwise run a request with
            // no network.
            if (pendingVisibleAdsRecoveryRunnable != null) {
                visibleAdsRecoveryHandler.removeCallbacks(pendingVisibleAdsRecoveryRunnable);
                pendingVisibleAdsRecoveryRunnable = null;
            }
            isNetworkPreviouslyAvailable = false;
        }
    }

    /**
     * A banner needs a config and container; a native needs config, container and binding. Either
     * is enough to make recovery worthwhile.
     */
    private boolean hasRecoverableVisibleAds() {
        return (currentBannerConfig != null && currentBannerContainer != null)
                || (currentNativeConfig != null && currentNativeContainer != null && currentNativeBinding != null);
    }

    /**
     * Schedule visible ad recovery after network is stable.
     */
    private void scheduleVisibleAdsRecovery(String reason) {
        if (pendingVisibleAdsRecoveryRunnable != null) {
            visibleAdsRecoveryHandler.removeCallbacks(pendingVisibleAdsRecoveryRunnable);
        }

        // The reason string is only logged; it has no effect on what recovery does.
        pendingVisibleAdsRecoveryRunnable = () -> runVisibleAdsRecovery(reason);
        Log.d(TAG, "CONSENT_DEBUG schedule delayed visible recovery reason=" + reason
                + " delayMs=" + NETWORK_STABLE_VISIBLE_RECOVERY_DELAY_MS);
        visibleAdsRecoveryHandler.postDelayed(pendingVisibleAdsRecoveryRunnable, NETWORK_STABLE_VISIBLE_RECOVERY_DELAY_MS);
    }

    private void runVisibleAdsRecovery(String reason) {
        // Cleared first so later schedules or network loss do not try to remove a runnable that
        // has already run.
        pendingVisibleAdsRecoveryRunnable = null;
        boolean networkAvailable = AdsManager.Companion.getInstance().isNetworkAvailable();
        boolean canRequestAds = AdsManager.Companion.getInstance().getConsentManager().canRequestAds();
        boolean hasSavedVisibleAds = hasRecoverableVisibleAds();
        Log.d(TAG, "CONSENT_DEBUG delayed visible recovery reason=" + reason
                + " network=" + networkAvailable
                + " canRequestAds=" + canRequestAds
                + " hasSavedVisibleAds=" + hasSavedVisibleAds);
        // All three conditions are checked again at run time, since the state may have changed
        // during the 2500 ms delay.
        if (networkAvailable && canRequestAds && hasSavedVisibleAds) {
            recoveryVisibleAds();
        }
    }

    /**
     * Restore các banner/native ads đã lưu.
     * Nguyên tắc: không đụng slot đang có ad.
     */
    private void recoveryVisibleAds() {
        Log.d(TAG, "CONSENT_DEBUG recoveryVisibleAds called. hasBanner=" + (currentBannerConfig != null)
                + " bannerContainer=" + (currentBannerContainer != null)
                + " hasNative=" + (currentNativeConfig != null)
                + " nativeContainer=" + (currentNativeContainer != null)
                + " nativeBinding=" + (currentNativeBinding != null)
                + " canRequestAds=" + AdsManager.Companion.getInstance().getConsentManager().canRequestAds());
        // The delayed runnable can fire after the activity ends, so views are not touched once it
        // is finishing.
        if (isFinishing() || isDestroyed()) {
            Log.d(TAG, "recoveryVisibleAds skipped: activity finishing/destroyed");
            return;
        }
        if (!AdsManager.Companion.getInstance().getConsentManager().canRequestAds()) {
            Log.d(TAG, "recoveryVisibleAds skipped: no consent yet");
            return;
        }

        // Chặn spam recovery: network callback có thể đến nhiều lần do mạng flap/wifi+cellular mang cùng nhau.
        long now = System.currentTimeMillis();
        // For example, a recovery at t=10000 blocks any at t=12500; one at t=13000 passes and
        // becomes the new reference.
        if (now - lastVisibleAdsRecoveryAtMs < VISIBLE_ADS_RECOVERY_COOLDOWN_MS) {
            Log.d(TAG, "recoveryVisibleAds skipped: cooldown");
            return;
        }
        // The time is stored before any slot is checked, so a run that finds both slots busy still
        // starts the cooldown.
        lastVisibleAdsRecoveryAtMs = now;

        // Chỉ reshow nếu view còn tồn tại và slot chưa bận.
        if (currentBannerConfig != null && currentBannerContainer != null
                && !isAdSlotBusy(currentBannerContainer, currentBannerContainer)) {
            Log.d(TAG, "🔄 Recovering Banner Ad...");
            // The banner is replayed through the same entry point that stored it, so the outer
            // container is handled the same way as the first time.
            if (currentBannerOuterContainer != null) {
                showBannerAdsWithContainer(currentBannerOuterContainer, currentBannerContainer, currentBannerConfig, currentBannerIsCollapsibleTop);
            } else {
                showBannerAds(currentBannerContainer, currentBannerConfig, currentBannerIsCollapsibleTop);
            }
        }

        if (currentNativeConfig != null && currentNativeContainer != null && currentNativeBinding != null
                && !isAdSlotBusy(currentNativeContainer, currentNativeBinding)) {
            Log.d(TAG, "🔄 Recovering Native Ad...");
            // The native slot is replayed through the show method that saved it. Recovery goes
            // through that method's checks again and may save the slot again.
            if (currentNativeUseAdChoiceV2) {
                showNativeAdsWithAdChoiceV2(currentNativeBinding, currentNativeContainer, currentNativeConfig);
            } else {
                showNativeAdsWithAdChoice(currentNativeBinding, currentNativeContainer, currentNativeConfig);
            }
        }
    }

    /**
     * A slot is busy only if its outer view is visible and holds content. Example: outer visible
     * with one child and an empty slot gives not busy, so it is recovered. For banners both
     * arguments are the same view, so any child counts as busy.
     */
    private static boolean isAdSlotBusy(ViewGroup outerContainer, ViewGroup slotContainer) {
        // Nếu chỉ container cha visible mà slot không có child thì đây là trạng thái cần recovery.
        return outerContainer.getVisibility() == View.VISIBLE
                && (slotContainer.getChildCount() > 0 || outerContainer.getChildCount() > 1);
    }

    // ---------------- UTILS ----------------
    public abstract void showReward(String trigger, MemberShipRewardListener rewardListener);

    public abstract void showBilling(String screen, String trigger);

    public abstract Intent getIntentInternActivity(String trigger, boolean isVipMember);

    public abstract MemberShipInternAdsResponse getMemberShipInternAdsResponse(String trigger);

    /**
     * Maps each style to its layout: BIG, BIG3, SMART and ONBOARDING share the smart large layout;
     * MID2 to MID4 share the mid layout. Any unlisted style gets the default large layout. Every
     * result goes through NativeAdBadgeStyler before it is returned.
     */
    public NativeAdView getNativeAds(NativeStyle typeNative) {
        NativeAdView result;
        if (typeNative == NativeStyle.BIG ||  typeNative == NativeStyle.BIG3 || typeNative == NativeStyle.SMART || typeNative == NativeStyle.ONBOARDING) {
            Log.d(TAG, "type == NativeStyle.BIG");
            BgsdkNativeSmartLargeBinding view = BgsdkNativeSmartLargeBinding.inflate(getLayoutInflater());
            result = view.getRoot();
        } else if (typeNative == NativeStyle.BIG2) {
            NativeAdLargeStyle2Binding view = NativeAdLargeStyle2Binding.inflate(BQBaseActivity.this.getLayoutInflater());
            result = view.getRoot();
        } else if (typeNative == NativeStyle.SMALL || typeNative == NativeStyle.SMALL2 ||  typeNative == NativeStyle.SMALL3) {
            NativeAdSmallBinding view = NativeAdSmallBinding.inflate(BQBaseActivity.this.getLayoutInflater());
            result = view.getRoot();
        } else if (typeNative == NativeStyle.MID) {
            BgsdkNativeSmartFullMidBinding view = BgsdkNativeSmartFullMidBinding.inflate(BQBaseActivity.this.getLayoutInflater());
            result = view.getRoot();
        } else if (typeNative == NativeStyle.MID2 || typeNative == NativeStyle.MID3 || typeNative == NativeStyle.MID4) {
            NativeAdMid3Binding view = NativeAdMid3Binding.inflate(BQBaseActivity.this.getLayoutInflater());
            result = view.getRoot();
        } else if (typeNative == NativeStyle.NO_MEDIA) {
            BgsdkNativeSmartNomediaBinding view = BgsdkNativeSmartNomediaBinding.inflate(BQBaseActivity.this.getLayoutInflater());
            result = view.getRoot();
        } else if (typeNative == NativeStyle.FULL_SCREEN) {
            NativeAdFullScreenBinding view = NativeAdFullScreenBinding.inflate(BQBaseActivity.this.getLayoutInflater());
            result = view.getRoot();
        } else {
            NativeAdLargeBinding view = NativeAdLargeBinding.inflate(BQBaseActivity.this.getLayoutInflater());
            result = view.getRoot();
        }
        NativeAdBadgeStyler.apply(result);
        return result;
    }

    /**
     * Calls listener.onNextScreen when there is no config, the ad is disabled, the user is VIP,
     * showing fails, or the ad flow asks to navigate. Dismissal and load failure only log.
     */
    public void handInternFragment(String trigger, OnInternAdsListener listener) {
        Log.d(TAG, "👉 handInternFragment() called with pos = " + trigger);

        MemberShipInternAdsResponse memberShipInternAdsResponse = MemberShipResponse.getInstance().getInternAdsResponse(trigger);
        if (memberShipInternAdsResponse == null) {
            Log.w(TAG, "⚠️ memberShipInternAdsResponse is NULL — skip ads.");
            listener.onNextScreen();
            return;
        }

        Log.d(TAG, "✅ memberShipInternAdsResponse = " + memberShipInternAdsResponse);

        if (memberShipInternAdsResponse.getIsShow()) {
            Log.d(TAG, "📢 Ads enabled for pos = " + trigger);

            boolean isVipMember = SharePreferenceManager.getInstance(BQBaseActivity.this).isVipMember();
            Log.d(TAG, "👑 isVipMember = " + isVipMember);

            if (!isVipMember) {
                Log.d(TAG, "🧩 Showing intern ad... timeShow = " + memberShipInternAdsResponse.getTimeShow());

                showIntern(new FullScreenContentListener() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        Log.d(TAG, "❎ Ad dismissed");
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        Log.e(TAG, "💥 Failed to show ad: " + adError);
                        listener.onNextScreen();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        Log.d(TAG, "📺 Ad showed full screen");
                    }

                    @Override
                    public void onAdImpression() {
                        Log.d(TAG, "👁️ Ad impression logged");
                    }

                    @Override
                    public void onAdClicked() {
                        Log.d(TAG, "🖱️ Ad clicked");
                    }

                    @Override
                    public void onFailedToLoad() {
                        Log.e(TAG, "❌ Ad failed to load");
                    }

                    @Override
                    public void onNavigateToNextScreen() {
                        Log.d(TAG, "➡️ onNavigateToNextScreen()");
                        listener.onNextScreen();
                    }
                }, memberShipInternAdsResponse.getTimeShow());
            } else {
                Log.d(TAG, "🚫 VIP user — skip ad and continue");
                listener.onNextScreen();
            }
        } else {
            Log.d(TAG, "🚫 Ads disabled (isShow = false) — skip ad");
            listener.onNextScreen();
        }
    }

    /**
     * Finishes this activity after the interstitial flow or at once when no ad applies, so callers
     * use it for exit actions.
     */
    public void handInternFis(String trigger) {
        MemberShipInternAdsResponse memberShipInternAdsResponse = MemberShipResponse.getInstance().getInternAdsResponse(trigger);
        if (memberShipInternAdsResponse != null) {
            Log.d(TAG, memberShipInternAdsResponse.toString());
            if (memberShipInternAdsResponse.getIsShow()) {

                if (!SharePreferenceManager.getInstance(BQBaseActivity.this).isVipMember()) {
                    showIntern(new FullScreenContentListener() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError p0) {
                            finish();
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {

                        }

                        @Override
                        public void onAdImpression() {

                        }

                        @Override
                        public void onAdClicked() {

                        }

                        @Override
                        public void onFailedToLoad() {

                        }

                        @Override
                        public void onNavigateToNextScreen() {
                            finish();
                        }
                    }, memberShipInternAdsResponse.getTimeShow());
                } else {
                    finish();
                }

            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    public void handButtonInternAdsActivity(String trigger, String destinationActivity, boolean isVipMember) {
        MemberShipInternAdsResponse memberShipInternAdsResponse = MemberShipResponse.getInstance().getInternAdsResponse(trigger);
        // The destination intent is built before any ad check, so the subclass method runs even
        // when an ad is shown first.
        Intent intent = getIntentInternActivity(destinationActivity, isVipMember);
        if (memberShipInternAdsResponse != null) {
            Log.d(TAG, memberShipInternAdsResponse.toString());
            if (memberShipInternAdsResponse.getIsShow()) {
                if (!SharePreferenceManager.getInstance(BQBaseActivity.this).isVipMember()) {
                    // The intent starts from onNavigateToNextScreen or on show failure; dismissal
                    // and load failure start nothing on their own.
                    showIntern(new FullScreenContentListener() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError p0) {
                            if (intent != null) {
                                startActivity(intent);
                            }
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {

                        }

                        @Override
                        public void onAdImpression() {

                        }

                        @Override
                        public void onAdClicked() {

                        }

                        @Override
                        public void onFailedToLoad() {

                        }

                        @Override
                        public void onNavigateToNextScreen() {
                            if (intent != null) {
                                startActivity(intent);
                            }
                        }
                    }, memberShipInternAdsResponse.getTimeShow());
                } else {
                    if (intent != null) {
                        startActivity(intent);
                    }
                }

            } else {
                if (intent != null) {
                    startActivity(intent);
                }
            }
        } else {
            if (intent != null) {
                startActivity(intent);
            }
        }
    }

    /**
     * Same decision tree as handButtonInternAdsActivity, but the caller supplies the ready-made
     * intent.
     */
    public void handButtonInternAdsActivityAndIntent(String trigger, Intent intent, boolean isVipMember) {
        Log.d(TAG,"handButtonInternAdsActivityAndIntent: "+trigger);
        MemberShipInternAdsResponse memberShipInternAdsResponse = MemberShipResponse.getInstance().getInternAdsResponse(trigger);
        if (memberShipInternAdsResponse != null) {
            Log.d(TAG, memberShipInternAdsResponse.toString());
            if (memberShipInternAdsResponse.getIsShow()) {
                if (!SharePreferenceManager.getInstance(BQBaseActivity.this).isVipMember()) {
                    showIntern(new FullScreenContentListener() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError p0) {
                            if (intent != null) {
                                startActivity(intent);
                            }
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {

                        }

                        @Override
                        public void onAdImpression() {

                        }

                        @Override
                        public void onAdClicked() {

                        }

                        @Override
                        public void onFailedToLoad() {

                        }

                        @Override
                        public void onNavigateToNextScreen() {
                            if (intent != null) {
                                startActivity(intent);
                            }
                        }
                    }, memberShipInternAdsResponse.getTimeShow());
                } else {
                    if (intent != null) {
                        startActivity(intent);
                    }
                }

            } else {
                if (intent != null) {
                    startActivity(intent);
                }
            }
        } else {
            if (intent != null) {
                startActivity(intent);
            }
        }
    }

    /**
     * Same flow as handButtonInternAdsActivity, but through showInternNotShowLoading, so no
     * loading dialog is shown before the interstitial.
     */
    public void handButtonInternAdsActivityNotShowLoading(String trigger, String destinationActivity, boolean isVipMember) {
        MemberShipInternAdsResponse memberShipInternAdsResponse = MemberShipResponse.getInstance().getInternAdsResponse(trigger);
        Intent intent = getIntentInternActivity(destinationActivity, isVipMember);
        if (memberShipInternAdsResponse != null) {
            Log.d(TAG, memberShipInternAdsResponse.toString());
            if (memberShipInternAdsResponse.getIsShow()) {
                if (!SharePreferenceManager.getInstance(BQBaseActivity.this).isVipMember()) {
                    showInternNotShowLoading(new FullScreenContentListener() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError p0) {
                            if (intent != null) {
                                startActivity(intent);
                            }
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {

                        }

                        @Override
                        public void onAdImpression() {

                        }

                        @Override
                        public void onAdClicked() {

                        }

                        @Override
                        public void onFailedToLoad() {

                        }

                        @Override
                        public void onNavigateToNextScreen() {
                            if (intent != null) {
                                startActivity(intent);
                            }
                        }
                    }, memberShipInternAdsResponse.getTimeShow());
                } else {
                    if (intent != null) {
                        startActivity(intent);
                    }
                }

            } else {
                if (intent != null) {
                    startActivity(intent);
                }
            }
        } else {
            if (intent != null) {
                startActivity(intent);
            }
        }
    }

    /**
     * Decides what a premium-gated button does. VIP users and missing config call
     * failedBackListener. A free-use limit of 0 opens billing directly. Otherwise uses are granted
     * while the stored count is below the limit, then a reward ad is offered while its count is
     * below isAddRewardNumber, and after that either billing (only-sub configs) or
     * failedBackListener.
     */
    public void handButtonPremium(String trigger, IAPBtnListener iapBtnListener, String origin) {
        // Stored in a static field, so later purchase logging sees the trigger of the most recent
        // premium button press.
        DataEvents.LOG_EVENT_PURCHASE_FROM = trigger;
        MemberShipIAPResponse iapResponse = MemberShipResponse.getInstance().getIAPResponse(BConstants.IAP_CONFIG, trigger);
        Log.d(TAG, "Membership IAP" + iapResponse);
        SharePreferenceManager sharePreferenceManager = SharePreferenceManager.getInstance(BQBaseActivity.this);
        if (SharePreferenceManager.getInstance(BQBaseActivity.this).isVipMember()) {
            iapBtnListener.failedBackListener();
        } else {
            if (iapResponse != null) {
                if (iapResponse.getFreeNumberUse() == 0) {
                    Log.d(TAG, "Show subscription");
                    showBilling(iapResponse.getBillingScreen(), origin);
                } else {
                    Log.d(TAG, "Reward:" + iapResponse.getIsAddRewardNumber() + " > " + sharePreferenceManager.getFreeRewardNumberCount(trigger));
                    Log.d(TAG, "Free:" + iapResponse.getFreeNumberUse() + " > " + sharePreferenceManager.getFreeNumberUseCount(trigger));
                    Log.d(TAG, "Only Show Subscription:" + iapResponse.getFreeNumberUse() + " > " + sharePreferenceManager.getFreeNumberUseCount(trigger));

                    // kiem tra free neu free == 0 set free = 1
                    if (iapResponse.getFreeNumberUse() > sharePreferenceManager.getFreeNumberUseCount(trigger)) {
                        sharePreferenceManager.setFreeNumberUseCount(trigger);
                        Log.d(TAG, "Set Free Count Number:" + trigger);

                        iapBtnListener.failedBackListener();

                    } else {
                        // kiem tra xem add reward thi up len 1
                        if (iapResponse.getIsAddRewardNumber() > sharePreferenceManager.getFreeRewardNumberCount(trigger)) {
                            Log.d(TAG, "Reward");
                            sharePreferenceManager.setFreeRewardNumberCount(trigger);
                            showReward(iapResponse.getRewardScreen(), new MemberShipRewardListener() {
                                @Override
                                public void onShowReward() {
                                    iapBtnListener.failedBackListener();
                                }

                                @Override
                                public void onRevReward() {

                                }

                                @Override
                                public void onFailedShowReward() {
                                    iapBtnListener.onFailedShowReward();
                                }
                            });
                        } else {
                            if (iapResponse.isOnlyShowSub()) {
                                Log.d(TAG, "isOnlyShowSub");
                                // The use count is updated first, so the comparison below sees the
                                // updated count. Billing gets the origin while uses remain and an
                                // empty origin once they run out.
                                sharePreferenceManager.setFreeNumberUseCount(trigger);
                                if (iapResponse.getFreeNumberUse() > sharePreferenceManager.getFreeNumberUseCount(trigger)) {
                                    Log.d(TAG, "Free Use Number");
                                    showBilling(iapResponse.getBillingScreen(), origin);
                                } else {
                                    showBilling(iapResponse.getBillingScreen(), "");
                                }
                            } else {
                                Log.d(TAG, "Free number use count");
                                sharePreferenceManager.setFreeNumberUseCount(trigger);
                                iapBtnListener.failedBackListener();
                            }
                        }
                    }

                }
            } else {
                iapBtnListener.failedBackListener();
            }
        }
    }

    /**
     * Blocks ad calls only when Firebase is not initialised. A failed fetch just logs and returns
     * true, so callers continue on local defaults.
     */
    public boolean checkAdConfigReady(String caller) {
        if (!BSDKInstance.getInstance().isFirebaseSdkInit()) {
             Log.e(TAG, "🚫 [" + caller + "] Aborted: Remote Config NOT YET INITIALIZED.");
             return false;
        }
        
        if (!BSDKInstance.getInstance().isFirebaseFetchSuccess()) {
             Log.w(TAG, "⚠️ [" + caller + "] Warning: Remote Config fetch FAILED. Using local defaults.");
        } else {
             Log.d(TAG, "✅ [" + caller + "] Remote Config is ready (Fetched from Server).");
        }
        return true;
    }

    public void showPleaseDialog() {
        // Posted to the UI thread so background callers can show the dialog; the alive check runs
        // when the post executes.
        runOnUiThread(this::showPleaseWaitDialogIfAlive);
    }

    private void showPleaseWaitDialogIfAlive() {
        if (isFinishing() || isDestroyed()) {
            return;
        }

        bigQProgressDialog.showDialogSafely(this);
    }

    public void hidePleaseWaitDialog() {
        runOnUiThread(this::dismissPleaseWaitDialogIfAlive);
    }

    private void dismissPleaseWaitDialogIfAlive() {
        if (isFinishing() || isDestroyed()) {
            return;
        }

        bigQProgressDialog.dismissDialogSafely(this);
    }

    /**
     * A config that is not ready counts as "nothing to show" and navigates at once. A non-zero
     * timeShow adds AdsManager's interval gate; timeShow 0 skips that gate. When an interstitial
     * is already loaded, loadingDialog shows for 1000 ms before the show call.
     */
    public void showIntern(FullScreenContentListener fullScreenContentListener, long timeShow) {
        if (!checkAdConfigReady("showIntern")) {
            fullScreenContentListener.onNavigateToNextScreen();
            return;
        }
        Handler handler = new Handler(Looper.getMainLooper());
        // With the interval gate on, the delayed show passes false as its last argument; the
        // ungated path passes true.
        if (timeShow != 0) {
            if (AdsManager.Companion.getInstance().canShowInterstitialAd()) {
                if (AdsManager.Companion.getInstance().isInternLoad()) {
                    if (!isFinishing()) {
                        loadingDialog.showDialog();
                    }
                    handler.postDelayed(() -> showInternDelayedNotShowLoading(fullScreenContentListener), 1000);
                } else {
                    AdsManager.Companion.getInstance().showInterstitialAd(this, fullScreenContentListener, true);
                }
            } else {
                fullScreenContentListener.onNavigateToNextScreen();
            }
        } else {
            Log.d(TAG, "Show intern not interval");
            if (AdsManager.Companion.getInstance().isInternLoad()) {
                if (!isFinishing()) {
                    loadingDialog.showDialog();
                }
                handler.postDelayed(() -> showInternDelayedLoaded(fullScreenContentListener), 1000);
            } else {
                AdsManager.Companion.getInstance().showInterstitialAd(this, fullScreenContentListener, true);
            }
        }
    }

    /**
     * Called after the one-second loading delay: it closes the dialog if the activity is still
     * alive, then shows the interstitial with the last argument true.
     */
    private void showInternDelayedLoaded(FullScreenContentListener fullScreenContentListener) {
        if (!isFinishing()) {
            if (loadingDialog != null) {
                loadingDialog.dismissDialog();
            }
        }
        AdsManager.Companion.getInstance().showInterstitialAd(this, fullScreenContentListener, true);
    }

    /**
     * Same as showInternDelayedLoaded but passes false, matching the gated branch that scheduled
     * it.
     */
    private void showInternDelayedNotShowLoading(FullScreenContentListener fullScreenContentListener) {
        if (!isFinishing()) {
            if (loadingDialog != null) {
                loadingDialog.dismissDialog();
            }
        }
        AdsManager.Companion.getInstance().showInterstitialAd(this, fullScreenContentListener, false);
    }

    /**
     * Like showIntern with no config check and no loading dialog. The show call comes right away,
     * whether or not an interstitial is loaded.
     */
    public void showInternNotShowLoading(FullScreenContentListener fullScreenContentListener, long timeShow) {
        if (timeShow != 0) {
            if (AdsManager.Companion.getInstance().canShowInterstitialAd()) {
                AdsManager.Companion.getInstance().showInterstitialAd(this, fullScreenContentListener, false);
            } else {
                fullScreenContentListener.onNavigateToNextScreen();
            }
        } else {
            Log.d(TAG, "Show intern not interval");
            AdsManager.Companion.getInstance().showInterstitialAd(this, fullScreenContentListener, true);
        }
    }

    /**
     * Used on the splash path: whatever happens to the interstitial, dismissed or failed,
     * navigation continues through handCheckSplashFollow.
     */
    public void showInternBackup(OnActionSplash onActionSplash) {
        // Same hook as showSplashAd before the interstitial is shown.
        onSplashAdWillShow();
        AdsManager.Companion.getInstance().showInterstitialAd(this, new AdCallback() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdDismissedFullScreenContent() {
                handCheckSplashFollow(onActionSplash);
            }

            @Override
            public void onAdFailedToLoad(String s) {
                handCheckSplashFollow(onActionSplash);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(String s) {
                handCheckSplashFollow(onActionSplash);
            }

            @Override
            public void onAdShowedFullScreenContent() {

            }

            @Override
            public void onUserEarnedReward() {

            }
        });
    }

    /**
     * Records the show time on every call, so a repeated show restarts the minimum display window.
     */
    public void showProgressDialog(String message) {
        if (processDialog == null) {
            processDialog = new LoadingDialog(BQBaseActivity.this);
            processDialog.setCancelable(false);
        }
        processDialog.setMessage(message);
        processDialogShowTime = System.currentTimeMillis();
        processDialog.show();
    }

    public void hideProgressDialog() {
        // Elapsed time since the last show; below MIN_SHOW_TIME_MS the dismiss is posted for the
        // remainder instead of being dropped.
        long elapseTime = System.currentTimeMillis() - processDialogShowTime;
        if (elapseTime >= MIN_SHOW_TIME_MS) {
            if (processDialog != null && processDialog.isShowing()) {
                processDialog.dismiss();
            }
        } else {
            new Handler(getMainLooper()).postDelayed(this::dismissProcessDialog,
                    MIN_SHOW_TIME_MS - elapseTime);
        }
    }

    private void dismissProcessDialog() {
        if (processDialog != null && processDialog.isShowing()) {
            processDialog.dismiss();
        }
    }

    public int getSplashMaxTime() {
        return splashMaxTime;
    }

    public void setSplashMaxTime(int splashMaxTime) {
        this.splashMaxTime = splashMaxTime;
    }

    /**
     * Hides the navigation bar and the status bar through the decor view's system UI flags.
     */
    public void hideNavigationBar() {
        View decorView = getWindow().getDecorView();
        int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_FULLSCREEN;
        decorView.setSystemUiVisibility(uiOptions);
    }

    /**
     * Adds the layout-fullscreen flag, so content is laid out under the hidden status bar.
     */
    public void hideStatusBar() {
        View decorView = getWindow().getDecorView();
        int uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN |
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        decorView.setSystemUiVisibility(uiOptions);
    }

    private int resolveAdChoices(String style, boolean smartTopLeftWhenRefresh) {
        // Every style currently uses the same AdChoices position.
        return 1;
    }

    /**
     * Activity.startActivity calls this overload, so ordinary startActivity launches are checked
     * here too.
     */
    @Override
    public void startActivityForResult(@NonNull Intent intent, int requestCode, @Nullable Bundle options) {
        // Only skip the return app-open ad for an Intent that opens ANOTHER app.
        if (opensAnotherApp(intent)) skipAppOpenOnReturn(String.valueOf(intent.getAction()));
        super.startActivityForResult(intent, requestCode, options);
    }

    @Override
    public void startIntentSenderForResult(@NonNull IntentSender intent, int requestCode, @Nullable Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags, @Nullable Bundle options) throws IntentSender.SendIntentException {
        // An intent sender is always treated as opening another app.
        skipAppOpenOnReturn("intent sender");
        super.startIntentSenderForResult(intent, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags, options);
    }

    /**
     * True when the intent's explicit or resolved component belongs to another package,
     * or when it cannot be resolved at all.
     */
    private boolean opensAnotherApp(Intent intent) {
        // An explicit component is used as is; an implicit intent is resolved through the
        // PackageManager. For example, a web ACTION_VIEW resolves to a browser, another package,
        // giving true; an explicit link to one of this app's activities gives false.
        ComponentName component = intent.getComponent();
        if (component == null) {
            try {
                component = intent.resolveActivity(getPackageManager());
            } catch (RuntimeException ignored) {
                // unresolvable -> treated as another app
            }
        }
        return component == null || !getPackageName().equals(component.getPackageName());
    }

    private void skipAppOpenOnReturn(String target) {
        Log.d(TAG, "Opening another app (" + target + "): no app-open ad on return");
        // Pending is set and covered is cleared, so onStop and onResume can tell whether the other
        // app really came to the front.
        externalLaunchPending = true;
        coveredByExternalApp = false;
        AdsManager.Companion.getInstance().setShouldShowOpenAds(false);
    }

    /**
     * Order: the launch sets pending, onStop marks covered, onResume clears both. If onStop never
     * ran between launch and return, app-open ads are turned back on here; if it did, they stay
     * off.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Back in front after an external launch: re-enable open ads only if the
        // external app never covered this activity.
        if (externalLaunchPending) {
            if (!coveredByExternalApp) {
                AdsManager.Companion.getInstance().setShouldShowOpenAds(true);
            }
            externalLaunchPending = false;
            coveredByExternalApp = false;
        }
    }

    @Override
    public void onStop() {
        // The native refresh timer stops whenever the activity is hidden; onResume does not
        // restart it, so a new show call is needed.
        super.onStop();
        // The launched app covered this activity.
        if (externalLaunchPending) {
            coveredByExternalApp = true;
        }
        cancelNativeTimer();
    }

    @Override
    public void onDestroy() {
        // The Timer is cancelled here as well, in case the activity is destroyed without onStop
        // having cleared it.
        super.onDestroy();
        if (timer != null) {
            try {
                timer.cancel();
            } catch (Exception ignored) {
            }
            timer = null;
        }
        if (timerTask != null) {
            try {
                timerTask.cancel();
            } catch (Exception ignored) {
            }
            timerTask = null;
        }

        // Both dialogs are dismissed on destroy so no dialog stays attached to a destroyed window.
        if (loadingDialog != null) {
            loadingDialog.dismissDialogSafely(this);
        }

        if (bigQProgressDialog != null) {
            bigQProgressDialog.dismissDialogSafely(this);
        }
    }

    /**
     * Cancels the task, then the Timer, and purges the cancelled task; both fields are nulled so
     * the next refresh starts a new pair.
     */
    private void cancelNativeTimer() {
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
    }


}
