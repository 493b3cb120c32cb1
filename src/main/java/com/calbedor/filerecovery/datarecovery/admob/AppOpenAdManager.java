/*
 * Manages one cached app-open full-screen ad: it loads the ad on demand, keeps it with its load
 * time, and shows it when the app returns to the foreground or when a caller asks. The constructor
 * registers the single instance for activity callbacks, which track the most recently started
 * activity, and for process lifecycle events, whose onStart triggers the foreground show. Loading
 * is blocked by the daily limit read through RemoteConfig, by a load already in flight, or by a
 * cached ad under four hours old. Showing is blocked while another show is in progress. After
 * dismissal the ad is cleared and a new load starts. The static setters write the state fields
 * directly, outside that flow.
 */
package com.calbedor.filerecovery.datarecovery.admob;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.calbedor.filerecovery.datarecovery.App;
import com.calbedor.filerecovery.datarecovery.ui.SplashActivity;
import com.google.android.gms.ads.AdActivity;

import java.util.Date;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import x.RemoteConfig;

public class AppOpenAdManager implements Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {

/**
 * Volatile so that the double-checked locking in getInstance never hands another thread a partly
 * constructed instance.
 */
private static volatile AppOpenAdManager INSTANCE;

private final String DEMO_APP_OPEN_AD_UNIT = "ca-app-pub-3940256099942544/9257395921";
private Activity currentActivity = null;
private AppOpenAd appOpenAd = null;
/**
 * True from the load request until either SDK load callback runs, so a second loadAd during that
 * window returns early.
 */
private boolean isLoadingAd = false;
/**
 * Set before the delayed show and cleared on dismissal or show failure, so a second show request
 * in between is ignored.
 */
private boolean isShowingAd = false;
/**
 * Milliseconds since the epoch when the cached ad arrived; isAdAvailable uses it for the four-hour
 * freshness check.
 */
private long loadTime = 0;



public interface AdShowCallback {
void onAdFlowComplete();
}

public interface LoadCallback {
void onAdLoaded(AppOpenAd appOpenAd);
void onAdFailedToLoad(LoadAdError loadAdError);
}

// Singleton pattern with double-check locking

private AppOpenAdManager(Application application) {
// Activity callbacks keep currentActivity pointing at the last started activity, which the
// foreground show uses.
application.registerActivityLifecycleCallbacks(this);
// The process-level onStart runs when the app as a whole comes to the foreground, not on each
// activity change.
ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
}

public static AppOpenAdManager getInstance() {
if (INSTANCE == null) {
synchronized (AppOpenAdManager.class) {
if (INSTANCE == null) {
// App.instance must already be set, because the constructor calls methods on it.
INSTANCE = new AppOpenAdManager(App.instance);
}
}
}
return INSTANCE;
}

/**
* Load new app open ad if not loading or already available.
*/

public void loadAd(Context context, LoadCallback callback) {
    // When the count from App.getAds() has reached the remote max_app_open_ad_per_day, this
    // returns without invoking either callback method.
    if(App.getAds().getCountOpendAddTime() >= RemoteConfig.getLong("max_app_open_ad_per_day")){
        return;
    }
    // These early returns also leave the callback uninvoked, which is why loadAdAndShow checks the
    // same conditions itself.
    if (isLoadingAd || isAdAvailable()) {
        return;
    }
    String adUnitId = RemoteConfig.getString("app_open_ad_unit_id");
    // Set before the asynchronous request, and cleared in both the failure and the success path.
    isLoadingAd = true;
    AdRequest request = new AdRequest.Builder().build();

    AppOpenAd.load(context, adUnitId, request, new AppOpenAd.AppOpenAdLoadCallback() {
        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
            isLoadingAd = false;
            callback.onAdFailedToLoad(loadAdError);
        }

        @Override
        public void onAdLoaded(AppOpenAd o) {
            handleAdLoaded(o);
        }

        public void handleAdLoaded(AppOpenAd ad) {
            appOpenAd = ad;
            isLoadingAd = false;
            // Stamping the time here starts the four-hour window checked by wasLoadedWithinHours.
            loadTime = new Date().getTime();
            callback.onAdLoaded(ad);
        }
    });
}

/**
 * Overload whose callback only logs the result. The show paths use it to refill the cache.
 */
public void loadAd(Context context) {
    loadAd(context, new LoadCallback() {
        @Override
        public void onAdLoaded(AppOpenAd appOpenAd) {
            Log.d("AAA", "onAdLoaded : ");

        }

        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
            Log.d("AAA", "onAdFailedToLoad fail: "+loadAdError.getMessage());
        }
    });


}

/**
* Show the app open ad if available.
*/
public void showAdIfAvailable(Activity activity) {
    // Uses a callback that does nothing, for callers that do not need to know when the ad flow
    // ends.
    showAdIfAvailable(activity, new AdShowCallback() {
        @Override
        public void onAdFlowComplete() {

        }
    });
}

public void showAdIfAvailable(Activity activity, AdShowCallback callback) {
    // Prevent showing multiple ads in an activity
    if (isShowingAd) {
        return;
    }

    // Load new ad if none is available
    if (!isAdAvailable()) {
        Log.d("AAA", "isAdAvailable fail: ");

        // The caller is released immediately, so its flow continues without an ad, and a load then
        // starts for the next show.
        callback.onAdFlowComplete();
        loadAd(activity);
        return;
    }

    // Attached on each show so that the handlers capture this activity and this callback.
    appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {

        @Override
        public void onAdClicked() {
            super.onAdClicked();

        }

        @Override
        public void onAdDismissedFullScreenContent() {
            // Clearing the cached ad makes isAdAvailable false until the reload started below
            // completes.
            appOpenAd = null;
            isShowingAd = false;
            callback.onAdFlowComplete();
            loadAd(activity);
        }

        @Override
        public void onAdFailedToShowFullScreenContent(AdError adError) {
            Log.d("AAA", "show fail: "+adError.getMessage());
            // The ad object is kept on show failure, so a later call can try it again while it is
            // under four hours old.
            isShowingAd = false;
            callback.onAdFlowComplete();
        }

        @Override
        public void onAdImpression() {

        }

        @Override
        public void onAdShowedFullScreenContent() {
        }
    });

    // Set before the 500 ms delay so that requests arriving during the delay return at the
    // isShowingAd check.
    isShowingAd = true;

    new Handler(Looper.getMainLooper()).postDelayed(() -> {
        appOpenAd.show(activity);
    }, 500);
}

public boolean isAdsLoaded(){
    // Unlike isAdAvailable, this ignores the ad's age and reports a cached ad of any age.
    return appOpenAd != null;
}

/**
* Check if ad was loaded within n hours.
*/
private boolean wasLoadedWithinHours(long numHours) {
// Example: an ad loaded five hours ago gives 18,000,000 ms, which is not below 4 × 3,600,000 =
// 14,400,000, so the result is false.
long dateDifference = new Date().getTime() - this.loadTime;
long numMilliSecondsPerHour = 3600000;
return (dateDifference < (numMilliSecondsPerHour * numHours));
}

/**
* Check if ad exists and can be shown.
*/
private boolean isAdAvailable() {
return (appOpenAd != null && wasLoadedWithinHours(4));
}

private void onMoveToForeground() {
// The ad is not shown over the splash screen or over the ads SDK's own activity; the check
// compares class names.
if (currentActivity != null &&
!currentActivity.getClass().getName().equals(SplashActivity.class.getName()) &&
!currentActivity.getClass().getName().equals(AdActivity.class.getName())) {
    showAdIfAvailable(currentActivity);
}
}



/**
* ActivityLifecycleCallback methods
*/
@Override
public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
// Not needed
}

@Override
public void onActivityDestroyed(@NonNull Activity activity) {
// Only the tracked activity is cleared, because a newer started activity may already have replaced
// it.
if (currentActivity == activity) {
    currentActivity = null;
}
}

@Override
public void onActivityPaused(@NonNull Activity activity) {
}

@Override
public void onActivityResumed(@NonNull Activity activity) {
}

@Override
public void onActivitySaveInstanceState(@NonNull Activity activity,
@NonNull Bundle outState) {
}

@Override
public void onActivityStarted(@NonNull Activity activity) {
// Cleared only when this activity is destroyed, so it may hold an activity that has since stopped.
currentActivity = activity;
}

@Override
public void onActivityStopped(@NonNull Activity activity) {
}

/**
 * These static setters change state directly, without the load-time stamping and flag handling
 * done in loadAd.
 */
public static void setAppOpenAd(AppOpenAdManager appOpenAdManager, AppOpenAd ad) {
    appOpenAdManager.appOpenAd = ad;
}

public static void setLoadingAd(AppOpenAdManager appOpenAdManager, boolean b) {
    appOpenAdManager.isLoadingAd = b;
}

public static void setShowingAd(AppOpenAdManager appOpenAdManager, boolean b) {
    appOpenAdManager.isShowingAd = b;
}
public static void setLoadTime(AppOpenAdManager appOpenAdManager, long l) {
    appOpenAdManager.loadTime = l;
}

public void loadAdAndShow(Activity activity, AdShowCallback callback) {
    // In each of these cases loadAd would return without a callback, so this goes straight to
    // showing. With no fresh ad, that path completes the flow at once.
    if (isLoadingAd || isAdAvailable() || App.getAds().getCountOpendAddTime() >= RemoteConfig.getLong("max_app_open_ad_per_day")) {
        showAdIfAvailable(activity, callback);
        return;
    }
    loadAd(activity, new LoadCallback() {
        @Override
        public void onAdLoaded(AppOpenAd appOpenAd) {
            // The cases where loadAd returns early are handled above, before it is called.
            showAdIfAvailable(activity, callback);
        }

        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
            // A failed load still completes the flow, so the caller is never left waiting.
            callback.onAdFlowComplete();

        }
    });


}

@Override
public void onStart(@NonNull LifecycleOwner owner) {
    DefaultLifecycleObserver.super.onStart(owner);

    // After 300 ms, App.shouldSkipAppOpenAd is checked when the runnable runs, not when onStart
    // fires.
    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
        @Override
        public void run() {
            if(App.shouldSkipAppOpenAd()){
                return;
            }
            onMoveToForeground();
        }
    }, 300);

}
}
