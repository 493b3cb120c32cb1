/*
 * Watches the device's default network and passes its arrival and loss to a listener on the main
 * thread, between a register and an unregister call.
 */
package com.galtano.bqsdk.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Handler;
import android.os.Looper;

/**
 * Connectivity helpers.
 */
public final class NetworkUtils {
    private NetworkUtils() {
    }

    /**
     * Tells its listener, on the main thread, when the default network comes and goes while it is
     * registered.
     */
    public static class NetworkListener {
        public interface NetworkChangeListener {
            void onNetworkConnected();

            void onNetworkDisconnected();
        }

        private final ConnectivityManager connectivityManager;
        /**
         * ConnectivityManager runs its callbacks on a framework thread, so posting through this
         * handler moves each listener call onto the main thread, in the order the events came.
         */
        private final Handler mainHandler = new Handler(Looper.getMainLooper());
        private final ConnectivityManager.NetworkCallback callback;
        /**
         * Keeps register and unregister idempotent, because ConnectivityManager throws when one
         * callback is registered twice or unregistered while not registered.
         */
        private boolean registered;

        public NetworkListener(Context context, NetworkChangeListener listener) {
            // Only the application context's service is kept, so the listener holds no reference
            // to the context passed in.
            connectivityManager = (ConnectivityManager) context.getApplicationContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            callback = new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(Network network) {
                    mainHandler.post(listener::onNetworkConnected);
                }

                @Override
                public void onLost(Network network) {
                    mainHandler.post(listener::onNetworkDisconnected);
                }
            };
        }

        public void register() {
            if (registered) return;
            connectivityManager.registerDefaultNetworkCallback(callback);
            registered = true;
        }

        public void unregister() {
            if (!registered) return;
            connectivityManager.unregisterNetworkCallback(callback);
            registered = false;
        }
    }
}
