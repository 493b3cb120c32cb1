package com.calbedor.filerecovery.datarecovery.ui;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.android.billingclient.api.BillingClient;
import com.calbedor.filerecovery.datarecovery.inapp.billing.BillingClientLifecycle;

import billing.BillingEvent;

/**
 * Turns a subscribe button into a purchase request for the page to launch.
 */
public class BillingViewModel extends AndroidViewModel {

    /** Delivers each request once, then falls back to null so a recreated page does not buy again. */
    public final MutableLiveData<BillingEvent> buyEvent = new MutableLiveData<>();

    private final BillingClientLifecycle billingClientLifecycle;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public BillingViewModel(@NonNull Application application) {
        super(application);
        billingClientLifecycle = BillingClientLifecycle.getInstance(application);
    }

    public void subscribeNow(String sku) {
        billingClientLifecycle.queryProductDetails(sku, BillingClient.ProductType.SUBS, productDetails -> mainHandler.post(() -> {
            buyEvent.setValue(new BillingEvent(productDetails));
            buyEvent.setValue(null);
        }));
    }
}
