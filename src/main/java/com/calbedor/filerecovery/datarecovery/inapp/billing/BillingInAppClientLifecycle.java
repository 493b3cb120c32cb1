package com.calbedor.filerecovery.datarecovery.inapp.billing;

import android.app.Application;

/**
 * The Play Billing connection used for the one-time (lifetime) product, kept apart from the
 * subscriptions' connection.
 */
public class BillingInAppClientLifecycle extends BillingClientLifecycle {

    private static volatile BillingInAppClientLifecycle instance;

    private BillingInAppClientLifecycle(Application application) {
        super(application);
    }

    public static BillingInAppClientLifecycle getInstance(Application application) {
        if (instance == null) {
            synchronized (BillingInAppClientLifecycle.class) {
                if (instance == null) {
                    instance = new BillingInAppClientLifecycle(application);
                }
            }
        }
        return instance;
    }
}
