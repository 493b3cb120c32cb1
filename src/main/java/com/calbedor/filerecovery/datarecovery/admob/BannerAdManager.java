/*
 * Creates a standard-size banner AdView, starts its ad request and adds it to a given container.
 * The newest view is kept in a field so that process lifecycle events pause, resume or destroy it.
 * The constructor registers the instance with the process lifecycle. When the context passed to
 * loadAndShowAd is a LifecycleOwner, each created view is also destroyed when that owner is
 * destroyed. Once a newer view replaces it in the field, an older view no longer gets
 * process-level pause or resume.
 */
package com.calbedor.filerecovery.datarecovery.admob;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

public class BannerAdManager implements DefaultLifecycleObserver {
/**
 * getInstance checks and assigns this without any locking.
 */
private static BannerAdManager INSTANCE;
private AdView bannerAdView; // Giữ tham chiếu đến AdView để quản lý vòng đời
private final String DEMO_BANNER_AD_UNIT = "ca-app-pub-3940256099942544/6300978111";
/**
 * The constructor is public, and every instance it creates registers its own process lifecycle
 * observer.
 */
public BannerAdManager() {
ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
}
public static BannerAdManager getInstance() {
if (INSTANCE == null) {
    INSTANCE = new BannerAdManager();
}
return INSTANCE;
}
public void loadAndShowAd(
Context context,
String adUnitId,
ViewGroup container
) {
// Tạo AdView mới
bannerAdView = new AdView(context);
// Each call replaces the held AdView; each view is destroyed when its screen's lifecycle ends.
final AdView createdAdView = bannerAdView;
if (context instanceof LifecycleOwner) {
    ((LifecycleOwner) context).getLifecycle().addObserver(new DefaultLifecycleObserver() {
        @Override
        public void onDestroy(@NonNull LifecycleOwner owner) {
            createdAdView.destroy();
            // The identity check stops the destruction of an older screen from clearing a newer
            // view held by the field.
            if (bannerAdView == createdAdView) {
                bannerAdView = null;
            }
        }
    });
}
bannerAdView.setAdUnitId(adUnitId);

// Đặt kích thước quảng cáo
AdSize adSize = AdSize.BANNER;
bannerAdView.setAdSize(adSize);

// Tải quảng cáo
AdRequest adRequest = new AdRequest.Builder().build();
// The request starts before the listener below is attached. Every listener override only calls
// super, so load results are not acted on here.
bannerAdView.loadAd(adRequest);

bannerAdView.setAdListener(new AdListener() {
    @Override
    public void onAdClosed() {
        super.onAdClosed();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
    }

    @Override
    public void onAdSwipeGestureClicked() {
        super.onAdSwipeGestureClicked();
    }
});

// The view is added to the container regardless of whether the ad later loads or fails.
container.addView(bannerAdView);
}

// Override các phương thức LifecycleObserver để xử lý vòng đời

@Override
public void onDestroy(@NonNull LifecycleOwner owner) {
// On process destroy only the most recently created view is destroyed here; per-screen observers
// handle the others.
if (bannerAdView != null) {
    bannerAdView.destroy();
    bannerAdView = null;
}
}

@Override
public void onPause(@NonNull LifecycleOwner owner) {
// Pause here and resume below reach only the view currently held in the field.
if (bannerAdView != null) {
    bannerAdView.pause();
}
}

@Override
public void onResume(@NonNull LifecycleOwner owner) {
if (bannerAdView != null) {
    bannerAdView.resume();
}
}
}
