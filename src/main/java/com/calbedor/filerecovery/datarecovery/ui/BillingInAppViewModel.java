package com.calbedor.filerecovery.datarecovery.ui;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.android.billingclient.api.BillingClient;
import com.calbedor.filerecovery.datarecovery.PageMultiDexApplication;
import com.calbedor.filerecovery.datarecovery.inapp.billing.BillingInAppClientLifecycle;

import billing.BillingEvent;

/**
 * Turns the lifetime button into a purchase request of the one-time product.
 */
public class BillingInAppViewModel extends AndroidViewModel {

    /** Delivers each request once, then falls back to null so a recreated page does not buy again. */
    public final MutableLiveData<BillingEvent> buyEvent = new MutableLiveData<>();

    private final BillingInAppClientLifecycle billingClientLifecycle;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public BillingInAppViewModel(@NonNull Application application) {
        super(application);
        billingClientLifecycle = BillingInAppClientLifecycle.getInstance(application);
    }

    public void buyNow() {
        billingClientLifecycle.queryProductDetails(PageMultiDexApplication.LIFETIME_SKU, BillingClient.ProductType.INAPP,
                productDetails -> mainHandler.post(() -> {
                    buyEvent.setValue(new BillingEvent(productDetails));
                    buyEvent.setValue(null);
                }));
    }
}
