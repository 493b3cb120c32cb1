/*
 * Central singleton that coordinates user consent and the app-open, interstitial and rewarded
 * full-screen ads, and passes banner and native requests to their own managers. Consent is
 * gathered through ConsentManager. On success it waits for the ads runtime, runs the initialized
 * callback and preloads ads. On failure it schedules backed-off retries, which also fire on
 * activity resume and when the network returns. Each full-screen format keeps one cached ad, one
 * in-flight flag and a list of waiting callbacks that finishLoad drains; showing an ad removes it
 * from the cache and starts the next load on dismissal or failure. Application lifecycle callbacks
 * track the current non-ad activity, and a process ON_START observer shows a cached app-open ad
 * when the app returns to the foreground.
 */
package com.galtano.bqsdk.admob.v2

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ProcessLifecycleOwner
import com.galtano.bqsdk.BSDKInitialize
import com.galtano.bqsdk.BSDKInstance
import com.galtano.bqsdk.admob.BannerAdManager
import com.galtano.bqsdk.admob.GmaNextRuntime
import com.galtano.bqsdk.admob.GmaNextTracking
import com.galtano.bqsdk.admob.NativeAdManager
import com.galtano.bqsdk.firebase.DataEvents
import com.galtano.bqsdk.firebase.FirebaseUtils
import com.galtano.bqsdk.firebase.RemoteConfig
import com.galtano.bqsdk.membership.MemberShipResponse
import com.galtano.bqsdk.share.SharePreferenceManager
import com.calbedor.filerecovery.datarecovery.viewmodel.AppViewModel
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdView
import com.google.android.libraries.ads.mobile.sdk.appopen.AppOpenAd
import com.google.android.libraries.ads.mobile.sdk.appopen.AppOpenAdEventCallback
import com.google.android.libraries.ads.mobile.sdk.common.AdRequest
import com.google.android.libraries.ads.mobile.sdk.common.AdValue
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAd
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAdEventCallback
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd
import com.google.android.libraries.ads.mobile.sdk.rewarded.OnUserEarnedRewardListener
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardItem
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardedAd
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardedAdEventCallback
import java.lang.ref.WeakReference
import java.util.HashMap

/**
 * GMA Next ads manager.
 */
class AdsManager private constructor() {

    /**
     * Ad SDK load and show callbacks are posted through this handler, so the flags and cached ads
     * below are changed on the main thread.
     */
    private val main = Handler(Looper.getMainLooper())

    /**
     * consentDone means one consent attempt has finished, whatever its outcome. consentSuccessful
     * holds the second callback's canRequest value. consentInProgress blocks a second
     * gatherConsent while one is running.
     */
    private var consentDone = false
    private var consentSuccessful = false
    private var consentInProgress = false
    /**
     * Listeners waiting for a consent result. They are cleared only after a successful attempt, so
     * after a failed attempt they are called again on the next retry.
     */
    private val consentListeners = mutableListOf<(Boolean) -> Unit>()

    /**
     * loadingOpen is true while an app-open request is in flight. openFailCount and openFailAt
     * feed canRetryLoad to slow reloads after repeated failures.
     */
    private var loadingOpen = false
    private var openAd: AppOpenAd? = null
    private var openLoadedAt: Long = 0L
    private var openFailCount = 0
    private var openFailAt = 0L

    private var loadingInterstitial = false
    private var interstitial: InterstitialAd? = null
    private var interstitialLoadedAt = 0L
    private var interstitialFailCount = 0
    private var interstitialFailAt = 0L

    private var loadingRewarded = false
    private var rewarded: RewardedAd? = null

    /**
     * Set on interstitial dismissal or through setTimeShowFullAds. canShowInterstitialAd measures
     * the frequency gap from this time.
     */
    private var lastInterstitialShownAt = 0L

    /**
     * Callers waiting on the in-flight load of each format. finishLoad notifies and empties them
     * all at once.
     */
    private val openCallbacks = mutableListOf<AdCallback>()
    private val interstitialCallbacks = mutableListOf<AdCallback>()
    private val rewardCallbacks = mutableListOf<AdCallback>()

    private var isFirstFunction = false

    /**
     * Either flag being true stops the automatic app-open on return, so it cannot stack on a
     * full-screen ad or full native screen that is already showing.
     */
    private var fullNativeShowing = false
    private var fullScreenShowing = false
    /**
     * Fully qualified activity class names on which the automatic app-open is never shown.
     */
    private var excludedClasses: List<String> = emptyList()
    private var currentActivity: WeakReference<Activity>? = null
    /**
     * A false value set by setShouldShowOpenAds skips just the next automatic app-open. The
     * ON_START observer reads it and then resets it to true.
     */
    private var shouldShowOpen = true
    /**
     * Null until the first network report. Because of this, the first "available" report is not
     * treated as a return from offline.
     */
    private var networkWasAvailable: Boolean? = null
    /**
     * Index into the consent retry backoff, and the wall-clock time before which no retry may
     * start. Zero means no retry is scheduled.
     */
    private var consentRetryAttempt = 0
    private var nextConsentRetryAtMs = 0L
    private var initializedCallback: (() -> Unit)? = null
    /**
     * Maps an activity simple name to a display name that getScreenActive reports.
     */
    private var displayScreen: HashMap<String, String> = HashMap()
    private var screenActive: String = ""
    private val adCheckUp: AdCheckUp = AdCheckUp(BSDKInitialize.application)
    private val consentManager: ConsentManager = ConsentManager(BSDKInitialize.application)
    private val internalViewModel = AppViewModel()

    /**
     * Kept as a single Runnable instance so onNetworkChanged can cancel a pending run with
     * removeCallbacks before posting it again.
     */
    private val preloadAfterNetworkRestored = Runnable {
        if (canLoad()) preloadAds()
    }

    /**
     * A no-op receiver for background preloads and reloads, where no caller is waiting on the
     * result.
     */
    private val quietCallback = object : AdCallback {
        override fun onAdLoaded() = Unit
        override fun onAdFailedToLoad(error: String) = Unit
        override fun onAdShowedFullScreenContent() = Unit
        override fun onAdDismissedFullScreenContent() = Unit
        override fun onAdFailedToShowFullScreenContent(error: String) = Unit
        override fun onUserEarnedReward() = Unit
    }

    /**
     * Registered once, when the singleton is constructed. Ad SDK activities are ignored, so
     * currentActivity and screenActive keep pointing at the app's own screen while an ad covers
     * it.
     */
    init {
        BSDKInitialize.application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
            override fun onActivityStarted(activity: Activity) {
                if (isAdActivity(activity)) return
                currentActivity = WeakReference(activity)
                screenActive = activity.javaClass.simpleName
            }

            override fun onActivityResumed(activity: Activity) {
                if (isAdActivity(activity)) return
                currentActivity = WeakReference(activity)
                screenActive = activity.javaClass.simpleName
                // Resuming an activity retries consent only if an earlier attempt failed and its
                // backoff time has passed.
                retryConsentIfFailed(activity)
            }

            override fun onActivityPaused(activity: Activity) = Unit
            override fun onActivityStopped(activity: Activity) = Unit
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
            override fun onActivityDestroyed(activity: Activity) {
                // The reference is cleared only when the tracked activity itself is destroyed. A
                // different activity being destroyed leaves the current one in place.
                if (currentActivity?.get() === activity) {
                    currentActivity = null
                }
            }
        })

        // Both the process lifecycle observer and observeForever must be registered on the main
        // thread, and getInstance may first run on another thread, so both are posted.
        main.post { ProcessLifecycleOwner.get().lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_START) {
                // Captures the one-shot suppression before resetting it. After
                // setShouldShowOpenAds(false), only the next foreground return skips the ad, and
                // later returns show it again.
                val shouldCooldown = !shouldShowOpen
                shouldShowOpen = true
                // The eligibility check runs 350 ms after ON_START, not inline, so it happens
                // after the current main-thread work has finished.
                main.postDelayed({ showAppOpenAdIfEligible(shouldCooldown) }, 350)
            }
        }) }

        main.post {
            // The LiveData may hold null; that is treated as offline.
            adCheckUp.networkAvailableLiveData.observeForever { available ->
                onNetworkChanged(available == true)
            }
        }
    }

    /**
     * An activity counts as an ad activity if its class is in the ads SDK package, or if its
     * simple name is AdActivity in any package.
     */
    private fun isAdActivity(activity: Activity): Boolean {
        val name = activity.javaClass.name
        return name.startsWith("com.google.android.libraries.ads.mobile.sdk", false) ||
            activity.javaClass.simpleName == "AdActivity"
    }

    fun setClass(className: List<String>) {
        excludedClasses = className
    }

    fun setDisplayScreen(displayScreen: HashMap<String, String>) {
        this.displayScreen = displayScreen
    }

    /**
     * Falls back to the raw activity simple name when no display name is mapped. With no activity
     * seen yet, this is an empty string.
     */
    fun getScreenActive(): String = displayScreen[screenActive] ?: screenActive

    fun getAdCheckUp(): AdCheckUp = adCheckUp

    // A loaded app-open ad is only used within four hours of loading.
    fun isOpenAdAvailable(): Boolean =
        openAd != null && System.currentTimeMillis() - openLoadedAt < 14_400_000L

    /**
     * If ads can already be requested, the callback runs at once with true and is not stored.
     * Otherwise it waits for the next consent result.
     */
    fun addConsentListener(callback: (Boolean) -> Unit) {
        if (consentManager.canRequestAds()) {
            callback(true)
            return
        }
        consentListeners.add(callback)
    }

    fun setIsFirstFunction(value: Boolean) {
        isFirstFunction = value
    }

    fun getIsFirstFunction(): Boolean = isFirstFunction

    fun getIsConsentForm(): Boolean = consentDone

    fun getConsentManager(): ConsentManager = consentManager

    fun isConsentDone(): Boolean = consentDone

    fun isConsentFlowSuccessful(): Boolean = consentSuccessful

    /**
     * Pending means ads cannot be requested yet and either no attempt has finished, one is
     * running, or a retry is scheduled.
     */
    fun isConsentPending(): Boolean {
        if (consentManager.canRequestAds()) return false
        return !consentDone || consentInProgress || nextConsentRetryAtMs > 0L
    }

    fun resetConsentStateForRetry() {
        consentDone = false
        consentSuccessful = false
    }

    /**
     * A finished attempt is rerun only while ads still cannot be requested and the retry time has
     * passed. consentDone is then cleared so the new attempt starts fresh.
     */
    fun gatherConsent(activity: Activity) {
        if (consentInProgress) return
        if (consentDone) {
            if (consentManager.canRequestAds()) return
            if (System.currentTimeMillis() < nextConsentRetryAtMs) return
            consentDone = false
        }
        consentInProgress = true
        consentManager.gatherConsent(activity, { followed ->
            consentInProgress = false
            consentDone = true
            // A copy is iterated, so a listener that registers another listener does not change
            // the list mid-loop. Every waiting listener receives the outcome, including false.
            consentListeners.toList().forEach { it(followed) }
            if (followed) {
                consentListeners.clear()
                consentRetryAttempt = 0
                nextConsentRetryAtMs = 0L
                // After success, the retry state is reset. The initialized callback and preloading
                // run only once the ads runtime reports ready.
                GmaNextRuntime.whenReady(BSDKInitialize.application, {
                    initializedCallback?.invoke()
                    preloadAds()
                })
            } else {
                scheduleConsentRetry(activity)
            }
        }, { canRequest ->
            consentSuccessful = canRequest
        })
    }

    fun setOnAdsSdkInitializedCallback(callback: () -> Unit) {
        initializedCallback = callback
    }

    /**
     * These return true when no load of that format is in flight, so a new preload would actually
     * start a request.
     */
    fun getInternAdsPreload(): Boolean = !loadingInterstitial
    fun getOpenAdsPreload(): Boolean = !loadingOpen

    fun getAppOpenAdsTimeLoads(): Long = openLoadedAt
    fun getInternAdsTimeLoads(): Long = interstitialLoadedAt

    fun getRewardedForBridge(): RewardedAd? = rewarded

    fun setTimeShowFullAds(time: Long) {
        lastInterstitialShownAt = time
    }

    fun isNetworkAvailable(): Boolean = adCheckUp.isNetworkAvailable()

    fun isRewardLoad(): Boolean = null != rewarded

    fun setFullNativeShowing(showing: Boolean) {
        fullNativeShowing = showing
    }

    fun getAppViewModel(): AppViewModel = internalViewModel

    /**
     * Frequency gate for interstitials. Example: internTimeFre 30 gives a 30000 ms gap, so a show
     * 29 s after the last dismissal returns false and one at 31 s returns true. A missing
     * membership config means no gap. When the remote flag "bq_fix_first_function" is "true", the
     * gate stays closed until setIsFirstFunction(true).
     */
    fun canShowInterstitialAd(): Boolean {
        if (FirebaseUtils.getInstance().getString("bq_fix_first_function") == "true" &&
            !isFirstFunction
        ) {
            return false
        }
        val splashFollow = MemberShipResponse.getInstance().splashFollow
        val delaySeconds = splashFollow?.internTimeFre ?: 0
        val timeElapsed = System.currentTimeMillis() - lastInterstitialShownAt
        return timeElapsed > delaySeconds * 1000L
    }

    /**
     * Like canLoad, but without the network check, because an ad that is already loaded does not
     * need a new request.
     */
    fun canShowLoadedAds(): Boolean {
        if (!consentManager.canRequestAds()) return false
        val splashFollow = MemberShipResponse.getInstance().splashFollow
        if (splashFollow != null && !splashFollow.isShowAd) return false
        val shared = SharePreferenceManager.getInstance(BSDKInitialize.context)
        return !shared.isVipMember
    }

    /**
     * A missing or expired app-open ad triggers a throttled reload instead of a show. The checks
     * run from cheapest to the session limits. Splash and FullNative screens are matched
     * case-insensitively on the simple name, and excluded classes on the full name.
     */
    private fun showAppOpenAdIfEligible(shouldCooldown: Boolean) {
        val activity = currentActivity?.get() ?: return
        if (!isOpenAdAvailable()) {
            reloadAppOpenIfMissing()
            return
        }
        if (shouldCooldown) {
            Log.d("GmaNextAds", "App-open skipped on this return: setShouldShowOpenAds(false)")
            return
        }
        if (fullScreenShowing || fullNativeShowing) return
        if (activity.javaClass.simpleName.contains("Splash", true)) return
        if (activity.javaClass.simpleName.contains("FullNative", true)) return
        if (excludedClasses.contains(activity.javaClass.name)) return
        if (!AppOpenShowLimits.canShow()) return
        showAppOpenAd(activity, quietCallback)
    }

    fun isInternLoad(): Boolean = interstitial != null

    fun isAppInForeground(): Boolean =
        ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)

    /**
     * True only after at least one failure, with no request in flight and no usable ad cached.
     * Interstitials use the same rule.
     */
    fun isOpenAdLoadFailed(): Boolean =
        openFailCount > 0 && !loadingOpen && !isOpenAdAvailable()

    fun isInterstitialLoadFailed(): Boolean =
        interstitialFailCount > 0 && !loadingInterstitial && interstitial == null

    fun isInterstitialAvailable(): Boolean = interstitial != null

    fun getBannerCache(adUnitId: String): AdView? =
        BannerAdManager.getInstance().getCacheBanner(adUnitId)

    fun getNativeCache(adUnitId: String): NativeAd? =
        NativeAdManager.getCachedNative(adUnitId)

    fun isNativeAvailable(adUnitId: String): Boolean =
        NativeAdManager.getNativeAvailable(adUnitId)

    fun isBannerAvailable(adUnitId: String): Boolean =
        BannerAdManager.getInstance().hasCachedBanner(adUnitId)

    fun loadAndShowBannerAd(
        activity: Activity,
        adUnitId: String,
        container: ViewGroup,
        isCollapsible: Boolean,
        isAnchored: Boolean,
        delayType: Int,
        countDown: Int,
        hasAdmobNativeAd: Boolean
    ) {
        // Banner requests follow the same consent, network, membership and VIP gate as full-screen
        // loads. When the gate is closed, they return silently.
        if (!canLoad()) return
        BannerAdManager.getInstance().loadAndShowAd(
            activity,
            adUnitId,
            container,
            isCollapsible,
            isAnchored,
            delayType,
            countDown,
            hasAdmobNativeAd
        )
    }

    fun loadBannerAds(
        activity: Activity,
        adUnitId: String,
        isCollapsible: Boolean,
        isAnchored: Boolean,
        delayType: Int
    ) {
        if (!canLoad()) return
        BannerAdManager.getInstance().loadAds(activity, adUnitId, isCollapsible, isAnchored, delayType)
    }

    fun setShouldShowOpenAds(show: Boolean) {
        shouldShowOpen = show
    }

    fun isClassShowOpenAds(): Boolean {
        val activity = currentActivity?.get() ?: return false
        return !excludedClasses.contains(activity.javaClass.name)
    }

    fun adError(message: String): AdError =
        AdError(0, message, "bigqsdk")

    /**
     * Preloads app-open and interstitial with the quiet callback and asks for the full native ad.
     * Rewarded ads are not preloaded here.
     */
    fun preloadAds() {
        if (!canLoad()) return
        loadAppOpenAd(quietCallback)
        loadInternAds(quietCallback)
        loadFullNative()
    }

    fun notifyRemoteConfigReady() {
        if (canLoad()) preloadAds()
    }

    fun canRequestConfiguredAds(): Boolean = canLoad()

    /**
     * Increments the persisted full-native show counter by reading the stored value and writing it
     * back plus one.
     */
    fun setFullNativeShow() {
        BSDKInstance.getInstance().prefManager.setFullNativeShow(
            BSDKInstance.getInstance().prefManager.getFullNativeShow() + 1
        )
    }

    fun getFullNativeShow(): Int =
        BSDKInstance.getInstance().prefManager.getFullNativeShow()

    /**
     * Ads may be requested only with consent, a network connection, a membership config that does
     * not turn ads off, and a non-VIP user. A missing membership config counts as ads allowed.
     */
    private fun canLoad(): Boolean {
        if (!consentManager.canRequestAds()) return false
        if (!adCheckUp.isNetworkAvailable()) return false
        val splashFollow = MemberShipResponse.getInstance().splashFollow
        if (splashFollow != null && !splashFollow.isShowAd) return false
        val shared = SharePreferenceManager.getInstance(BSDKInitialize.context)
        return !shared.isVipMember
    }

    /**
     * After three failures, a fourth request waits until 180000 ms after the last failure.
     * Example: failures at 0, 10 and 20 s block reloads until 200 s; fewer than three failures
     * never block.
     */
    private fun canRetryLoad(failCount: Int, failAt: Long): Boolean =
        failCount < 3 || System.currentTimeMillis() - failAt >= 180_000L

    /**
     * Backoff delays are 3, 8 and 15 s for the first three retries, then 30 s each. No retry is
     * scheduled when ads can already be requested or the device is offline.
     */
    private fun scheduleConsentRetry(activity: Activity) {
        if (consentManager.canRequestAds() || !adCheckUp.isNetworkAvailable()) return
        val delayMs = when (consentRetryAttempt) {
            0 -> 3_000L
            1 -> 8_000L
            2 -> 15_000L
            else -> 30_000L
        }
        consentRetryAttempt++
        nextConsentRetryAtMs = System.currentTimeMillis() + delayMs
        val activityRef = WeakReference(activity)
        // When it fires, the retry uses the original activity if it is still alive, otherwise the
        // current one. It gives up if neither exists, another attempt is running, or consent was
        // granted in the meantime.
        main.postDelayed({
            val retryActivity = activityRef.get()
                ?.takeIf { !it.isFinishing && !it.isDestroyed }
                ?: currentActivity?.get()
            if (retryActivity == null || consentInProgress || consentManager.canRequestAds()) return@postDelayed
            // The retry time is cleared first, because gatherConsent would otherwise refuse to
            // start while the current time is before it.
            nextConsentRetryAtMs = 0L
            gatherConsent(retryActivity)
        }, delayMs)
    }

    /**
     * Runs only after a finished attempt that did not allow ads, with a network connection, a live
     * activity and the backoff time passed.
     */
    private fun retryConsentIfFailed(activity: Activity) {
        if (!consentDone || consentInProgress || consentManager.canRequestAds()) return
        if (!adCheckUp.isNetworkAvailable()) return
        if (activity.isFinishing || activity.isDestroyed) return
        if (System.currentTimeMillis() < nextConsentRetryAtMs) return
        gatherConsent(activity)
    }

    /**
     * Going offline resets the consent backoff and cancels any pending preload. Coming back
     * online, after a report of offline, clears the load-failure counters so canRetryLoad allows
     * loads at once. It also retries consent and posts the preload 2.5 s later, replacing any
     * earlier post.
     */
    private fun onNetworkChanged(available: Boolean) {
        val networkReturned = available && networkWasAvailable == false
        networkWasAvailable = available
        if (!available) {
            consentRetryAttempt = 0
            nextConsentRetryAtMs = 0L
            main.removeCallbacks(preloadAfterNetworkRestored)
            return
        }
        if (!networkReturned) return
        interstitialFailCount = 0
        openFailCount = 0
        currentActivity?.get()?.let { retryConsentIfFailed(it) }
        main.removeCallbacks(preloadAfterNetworkRestored)
        main.postDelayed(preloadAfterNetworkRestored, 2_500L)
    }

    private fun reloadAppOpenIfMissing() {
        if (isOpenAdAvailable() || loadingOpen) return
        if (!canRetryLoad(openFailCount, openFailAt)) return
        // This point is reached with three or more failures only after the 180 s wait. Resetting
        // the count gives the next run of failures a fresh budget of three.
        if (openFailCount >= 3) {
            openFailCount = 0
        }
        loadAppOpenAd(quietCallback)
    }

    private fun reloadInterstitialIfMissing() {
        if (interstitial != null || loadingInterstitial) return
        if (!canRetryLoad(interstitialFailCount, interstitialFailAt)) return
        if (interstitialFailCount >= 3) {
            interstitialFailCount = 0
        }
        loadInternAds(quietCallback)
    }

    /**
     * Concurrent callers share one request. Each callback is queued, and only the first starts the
     * load, while later ones return because loadingOpen is set. A cached, unexpired ad is reported
     * as loaded at once without queuing. A failure of the config or consent gate is reported only
     * to this caller.
     */
    fun loadAppOpenAd(adCallback: AdCallback) {
        val splashFollow = MemberShipResponse.getInstance().splashFollow
        val unitId = splashFollow?.openAdsUnitId
        if (!canLoad() || unitId.isNullOrBlank()) {
            adCallback.onAdFailedToLoad("App-open unavailable or consent not granted")
            return
        }
        if (isOpenAdAvailable()) {
            adCallback.onAdLoaded()
            return
        }
        openCallbacks.add(adCallback)
        if (loadingOpen) return
        loadingOpen = true

        val app = BSDKInitialize.application
        GmaNextRuntime.whenReady(app, {
            val format = GmaNextRuntime.Format.APP_OPEN
            // The configured unit id is passed through GmaNextRuntime.adUnitId for this format
            // before the request is built.
            val debugUnitId = GmaNextRuntime.adUnitId(app, unitId, format)
            AppOpenAd.load(
                AdRequest.Builder(debugUnitId).build(),
                object : com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback<AppOpenAd> {
                    override fun onAdLoaded(ad: AppOpenAd) {
                        main.post {
                            loadingOpen = false
                            // A stale ad that is still cached is destroyed before the new one
                            // replaces it.
                            openAd?.destroy()
                            openAd = ad
                            openLoadedAt = System.currentTimeMillis()
                            openFailCount = 0
                            Log.i("GmaNextAds", "App-open loaded")
                            finishLoad(openCallbacks, null)
                        }
                    }

                    override fun onAdFailedToLoad(error: LoadAdError) {
                        main.post {
                            loadingOpen = false
                            // Each load failure counts toward the three-failure throttle in
                            // canRetryLoad and records its time.
                            openFailCount++
                            openFailAt = System.currentTimeMillis()
                            Log.e("GmaNextAds", "App-open failed: ${error.message}")
                            GmaNextTracking.logLoadFailed(unitId, "open_ads", error)
                            finishLoad(openCallbacks, error.message)
                        }
                    }
                },
            )
        }, { error ->
            loadingOpen = false
            // If the runtime fails to become ready, the flag is cleared and every waiter gets the
            // error. No failure is counted for the throttle.
            finishLoad(openCallbacks, error.message ?: "SDK initialization failed")
        })
    }

    /**
     * Every failure path reports through onAdFailedToShowFullScreenContent. Only a missing or
     * expired ad triggers a reload here. Other refusals keep the cached ad for a later show.
     */
    fun showAppOpenAd(activity: Activity, adCallback: AdCallback) {
        val ad = openAd
        if (!isOpenAdAvailable() || ad == null) {
            reloadAppOpenIfMissing()
            adCallback.onAdFailedToShowFullScreenContent("App-open unavailable")
            return
        }
        if (!canShowLoadedAds() || activity.isFinishing || activity.isDestroyed) {
            adCallback.onAdFailedToShowFullScreenContent("App-open unavailable")
            return
        }
        if (!isAppInForeground()) {
            adCallback.onAdFailedToShowFullScreenContent("App-open show in background")
            return
        }
        if (!AppOpenShowLimits.canShow()) {
            adCallback.onAdFailedToShowFullScreenContent("App-open session limit or frequency")
            return
        }
        // The ad is taken out of the cache before showing, so it cannot be shown twice, and
        // isOpenAdAvailable reports false while it is on screen.
        openAd = null
        val onAdUnitId = MemberShipResponse.getInstance().splashFollow?.openAdsUnitId.orEmpty()
        ad.setAdEventCallback(object : AppOpenAdEventCallback {
            override fun onAdShowedFullScreenContent() {
                main.post {
                    fullScreenShowing = true
                    AppOpenShowLimits.onShown()
                    adCallback.onAdShowedFullScreenContent()
                }
            }

            override fun onAdDismissedFullScreenContent() {
                main.post {
                    fullScreenShowing = false
                    adCallback.onAdDismissedFullScreenContent()
                    ad.destroy()
                    // Dismissal and show failure both destroy the shown ad and start loading its
                    // replacement.
                    loadAppOpenAd(quietCallback)
                }
            }

            override fun onAdFailedToShowFullScreenContent(error: FullScreenContentError) {
                main.post {
                    fullScreenShowing = false
                    adCallback.onAdFailedToShowFullScreenContent(error.message)
                    ad.destroy()
                    loadAppOpenAd(quietCallback)
                }
            }

            override fun onAdPaid(value: AdValue) {
                GmaNextTracking.logPaid("app_open_ad", onAdUnitId, ad, value)
            }
        })
        // Set before show is called, so the flag is already true before the SDK's showed callback
        // arrives on the handler.
        fullScreenShowing = true
        // An exception thrown synchronously by show is handled like a show-failure callback: the
        // flag is reset, the caller is told, the ad is destroyed and a reload starts.
        runCatching { ad.show(activity) }
            .onFailure { error ->
                fullScreenShowing = false
                adCallback.onAdFailedToShowFullScreenContent(error.message ?: "App-open show failed")
                ad.destroy()
                loadAppOpenAd(quietCallback)
            }
    }

    /**
     * Uses the same shared-request pattern as loadAppOpenAd. A cached interstitial has no expiry
     * check and is reported as loaded for as long as it is held.
     */
    fun loadInternAds(adCallback: AdCallback) {
        val splashFollow = MemberShipResponse.getInstance().splashFollow
        val unitId = splashFollow?.internAdsUnitID
        if (!canLoad() || unitId.isNullOrBlank()) {
            adCallback.onAdFailedToLoad("Interstitial unavailable or consent not granted")
            return
        }
        if (interstitial != null) {
            adCallback.onAdLoaded()
            return
        }
        interstitialCallbacks.add(adCallback)
        if (loadingInterstitial) return
        loadingInterstitial = true

        val app = BSDKInitialize.application
        GmaNextRuntime.whenReady(app, {
            val format = GmaNextRuntime.Format.INTERSTITIAL
            val debugUnitId = GmaNextRuntime.adUnitId(app, unitId, format)
            InterstitialAd.load(
                AdRequest.Builder(debugUnitId).build(),
                object : com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback<InterstitialAd> {
                    override fun onAdLoaded(ad: InterstitialAd) {
                        main.post {
                            loadingInterstitial = false
                            interstitial = ad
                            interstitialLoadedAt = System.currentTimeMillis()
                            interstitialFailCount = 0
                            Log.i("GmaNextAds", "Interstitial loaded")
                            finishLoad(interstitialCallbacks, null)
                        }
                    }

                    override fun onAdFailedToLoad(error: LoadAdError) {
                        main.post {
                            loadingInterstitial = false
                            interstitialFailCount++
                            interstitialFailAt = System.currentTimeMillis()
                            Log.e("GmaNextAds", "Interstitial failed: ${error.message}")
                            GmaNextTracking.logLoadFailed(unitId, "intern", error)
                            finishLoad(interstitialCallbacks, error.message)
                        }
                    }
                },
            )
        }, { error ->
            loadingInterstitial = false
            finishLoad(interstitialCallbacks, error.message ?: "SDK initialization failed")
        })
    }

    /**
     * Screen-flow wrapper. Every outcome except a successful show ends in onNavigateToNextScreen.
     * After a dismissal it follows onAdDismissedFullScreenContent. isSplash skips the frequency
     * and first-function gate, but not the consent, membership and VIP check in canShowLoadedAds.
     */
    fun showInterstitialAd(
        activity: Activity,
        adCallback: FullScreenContentListener,
        isSplash: Boolean,
    ) {
        if (!isSplash && !canShowInterstitialAd()) {
            adCallback.onNavigateToNextScreen()
            return
        }
        showInterstitialAd(
            activity,
            object : AdCallback {
                override fun onAdLoaded() = Unit
                override fun onAdFailedToLoad(error: String) {
                    adCallback.onNavigateToNextScreen()
                }

                override fun onAdShowedFullScreenContent() {
                    adCallback.onAdShowedFullScreenContent()
                }

                override fun onAdDismissedFullScreenContent() {
                    adCallback.onAdDismissedFullScreenContent()
                    adCallback.onNavigateToNextScreen()
                }

                override fun onAdFailedToShowFullScreenContent(error: String) {
                    adCallback.onNavigateToNextScreen()
                }

                override fun onUserEarnedReward() = Unit
            },
        )
    }

    /**
     * With no cached ad, the caller gets onAdFailedToLoad and a throttled reload starts. A refusal
     * for consent, membership or activity state keeps the cached ad.
     */
    fun showInterstitialAd(activity: Activity, adCallback: AdCallback) {
        val ad = interstitial
        if (ad == null) {
            adCallback.onAdFailedToLoad("Interstitial not loaded")
            reloadInterstitialIfMissing()
            return
        }
        if (!canShowLoadedAds() || activity.isFinishing || activity.isDestroyed) {
            adCallback.onAdFailedToShowFullScreenContent("Interstitial unavailable")
            return
        }
        interstitial = null
        val onAdUnitId = MemberShipResponse.getInstance().splashFollow?.internAdsUnitID.orEmpty()
        ad.setAdEventCallback(object : InterstitialAdEventCallback {
            override fun onAdShowedFullScreenContent() {
                main.post {
                    fullScreenShowing = true
                    adCallback.onAdShowedFullScreenContent()
                }
            }

            override fun onAdDismissedFullScreenContent() {
                main.post {
                    fullScreenShowing = false
                    // The frequency gap in canShowInterstitialAd is measured from dismissal, not
                    // from when the ad appeared.
                    lastInterstitialShownAt = System.currentTimeMillis()
                    adCallback.onAdDismissedFullScreenContent()
                    ad.destroy()
                    loadInternAds(quietCallback)
                }
            }

            override fun onAdFailedToShowFullScreenContent(error: FullScreenContentError) {
                main.post {
                    fullScreenShowing = false
                    GmaNextTracking.logShowFailed(onAdUnitId, "intern", error)
                    adCallback.onAdFailedToShowFullScreenContent(error.message)
                    ad.destroy()
                    loadInternAds(quietCallback)
                }
            }

            override fun onAdPaid(value: AdValue) {
                GmaNextTracking.logPaid("interstitial", onAdUnitId, ad, value)
            }
        })
        fullScreenShowing = true
        runCatching { ad.show(activity) }
            .onFailure { error ->
                fullScreenShowing = false
                adCallback.onAdFailedToShowFullScreenContent(error.message ?: "Interstitial show failed")
                ad.destroy()
                loadInternAds(quietCallback)
            }
    }

    /**
     * The membership config's unit id is preferred, and the remote config key is used when that is
     * missing or blank. Blank values from either source count as absent.
     */
    private fun rewardedAdUnitId(): String? =
        MemberShipResponse.getInstance().splashFollow?.rewardAdsUnitId?.takeIf { it.isNotBlank() }
            ?: RemoteConfig.getString("bq_rewarded_ad_unit_id")?.takeIf { it.isNotBlank() }

    /**
     * Uses the same shared-request pattern as the other formats, without a failure throttle. The
     * view model's reward-loaded state is set false when a request starts and true only when an ad
     * arrives.
     */
    fun loadRewardAd(adCallback: AdCallback) {
        val unitId = rewardedAdUnitId()
        if (!canLoad() || unitId.isNullOrBlank()) {
            adCallback.onAdFailedToLoad("Rewarded unavailable or consent not granted")
            return
        }
        if (rewarded != null) {
            adCallback.onAdLoaded()
            return
        }
        rewardCallbacks.add(adCallback)
        if (loadingRewarded) return
        loadingRewarded = true
        internalViewModel.changeLoadReward(false)

        val app = BSDKInitialize.application
        GmaNextRuntime.whenReady(app, {
            val format = GmaNextRuntime.Format.REWARDED
            val debugUnitId = GmaNextRuntime.adUnitId(app, unitId, format)
            RewardedAd.load(
                AdRequest.Builder(debugUnitId).build(),
                object : com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback<RewardedAd> {
                    override fun onAdLoaded(ad: RewardedAd) {
                        main.post {
                            loadingRewarded = false
                            rewarded = ad
                            internalViewModel.changeLoadReward(true)
                            Log.i("GmaNextAds", "Rewarded loaded")
                            finishLoad(rewardCallbacks, null)
                        }
                    }

                    override fun onAdFailedToLoad(error: LoadAdError) {
                        main.post {
                            loadingRewarded = false
                            internalViewModel.changeLoadReward(false)
                            Log.e("GmaNextAds", "Rewarded failed: ${error.message}")
                            GmaNextTracking.logLoadFailed(unitId, "reward", error)
                            finishLoad(rewardCallbacks, error.message)
                        }
                    }
                },
            )
        }, { error ->
            loadingRewarded = false
            finishLoad(rewardCallbacks, error.message ?: "SDK initialization failed")
        })
    }

    fun loadFullNativeActive() {
        loadFullNative()
    }

    /**
     * Does nothing without a membership config, when ads may not be loaded, or when fullNativeCase
     * is 0. Otherwise the native manager loads the configured full-native unit.
     */
    fun loadFullNative() {
        val member = MemberShipResponse.getInstance()
        val splashFollow = member.splashFollow ?: return
        if (!canLoad() || splashFollow.fullNativeCase == 0) return
        NativeAdManager.loadAd(BSDKInitialize.context, splashFollow.fullNativeAdsId)
    }

    /**
     * Failures before showing are reported as onFailedToLoad. A reload starts only when no ad was
     * cached, so an ad held back by consent, VIP status or a dead activity stays available.
     * Failures after show is called are reported as onNavigateToNextScreen instead.
     */
    fun showRewardAds(activity: Activity, adCallback: FullScreenContentListener) {
        val ad = rewarded
        if (!canShowLoadedAds() || ad == null || activity.isFinishing || activity.isDestroyed) {
            adCallback.onFailedToLoad()
            if (ad == null) {
                loadRewardAd(quietCallback)
            }
            return
        }
        // The ad is removed from the cache and the view model reports no reward ad ready for as
        // long as it is on screen.
        rewarded = null
        internalViewModel.changeLoadReward(false)
        val onAdUnitId = rewardedAdUnitId().orEmpty()
        ad.setAdEventCallback(object : RewardedAdEventCallback {
            override fun onAdShowedFullScreenContent() {
                main.post {
                    fullScreenShowing = true
                    // An impression event is logged when the ad appears. A separate completed
                    // event is logged when the reward is earned.
                    FirebaseUtils.getInstance().logEventRewardedAds(
                        DataEvents.rewardScreen,
                        DataEvents.rewardType,
                        DataEvents.rewardButton,
                        DataEvents.RewardType.Impression.label,
                    )
                    adCallback.onAdShowedFullScreenContent()
                }
            }

            override fun onAdClicked() {
                main.post { adCallback.onAdClicked() }
            }

            override fun onAdDismissedFullScreenContent() {
                main.post {
                    fullScreenShowing = false
                    adCallback.onAdDismissedFullScreenContent()
                    ad.destroy()
                    loadRewardAd(quietCallback)
                }
            }

            override fun onAdFailedToShowFullScreenContent(error: FullScreenContentError) {
                main.post {
                    fullScreenShowing = false
                    GmaNextTracking.logShowFailed(onAdUnitId, "reward", error)
                    adCallback.onNavigateToNextScreen()
                    ad.destroy()
                    loadRewardAd(quietCallback)
                }
            }

            override fun onAdImpression() {
                main.post { adCallback.onAdImpression() }
            }

            override fun onAdPaid(value: AdValue) {
                GmaNextTracking.logPaid("reward", onAdUnitId, ad, value)
            }
        })
        fullScreenShowing = true
        val showResult = runCatching {
            ad.show(
                activity,
                object : OnUserEarnedRewardListener {
                    // The reward is delivered through the show listener, not the event callback.
                    // onReward is posted to the main thread after the completed event is logged.
                    override fun onUserEarnedReward(rewardItem: RewardItem) {
                        main.post {
                            FirebaseUtils.getInstance().logEventRewardedAds(
                                DataEvents.rewardScreen,
                                DataEvents.rewardType,
                                DataEvents.rewardButton,
                                DataEvents.RewardType.Completed.label,
                            )
                            adCallback.onReward()
                        }
                    }
                },
            )
        }
        // A synchronous show exception gets the same cleanup as a show-failure callback: the flag
        // is reset, the caller navigates on, the ad is destroyed and a reload starts.
        if (showResult.isFailure) {
            fullScreenShowing = false
            adCallback.onNavigateToNextScreen()
            ad.destroy()
            loadRewardAd(quietCallback)
        }
    }

    /**
     * A null error means success and calls onAdLoaded on every waiter. Otherwise each waiter
     * receives the same error text.
     */
    private fun finishLoad(callbacks: MutableList<AdCallback>, error: String?) {
        // Cleared before the callbacks run, because a callback may start another load that adds to
        // this list.
        val pending = callbacks.toList()
        callbacks.clear()
        pending.forEach { callback ->
            if (error == null) callback.onAdLoaded() else callback.onAdFailedToLoad(error)
        }
    }

    companion object {
        private var INSTANCE: AdsManager? = null

        /**
         * Returns the existing instance without locking. Otherwise it checks again under the
         * companion's lock before constructing. Construction registers the lifecycle and network
         * observers.
         */
        fun getInstance(): AdsManager {
            INSTANCE?.let { return it }
            synchronized(this) {
                return INSTANCE ?: AdsManager().also { INSTANCE = it }
            }
        }
    }
}
