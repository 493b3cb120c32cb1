/*
 * On each broadcast it receives, checks whether the active network offers internet, and if so asks
 * AdManager to load the native ad with the settings captured at construction. The final fields
 * hold only what that one load call needs, so nothing changes between broadcasts.
 */
package receiver;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;
import android.view.ViewGroup;

import util.AdManager;

/**
 * Registered by the older list screens for connectivity changes: once the device is online again,
 * the screen's native ad is loaded into its container.
 */
public class NetworkChangeReceiver extends BroadcastReceiver {
    private final Activity activity;
    private final String adUnitId;
    private final int layoutType;
    private final ViewGroup container;
    private final View loadingView;
    private final String screen;

    public NetworkChangeReceiver(Activity activity, String adUnitId, int layoutType, ViewGroup container, View loadingView, String screen) {
        this.activity = activity;
        this.adUnitId = adUnitId;
        this.layoutType = layoutType;
        this.container = container;
        this.loadingView = loadingView;
        this.screen = screen;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The capabilities can be null, for example when there is no active network; the null
        // check below then treats the device as offline.
        NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
        if (capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
            // This runs again on every broadcast that finds internet, so each one requests a fresh
            // load into the same container.
            AdManager.getInstance().loadNativeAd(activity, adUnitId, layoutType, container, loadingView, screen);
        }
    }
}
