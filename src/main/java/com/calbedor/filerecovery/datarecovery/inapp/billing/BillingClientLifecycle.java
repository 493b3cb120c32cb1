package com.calbedor.filerecovery.datarecovery.inapp.billing;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;

import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

import billing.BillingEvent;

/**
 * The Play Billing connection of the legacy subscription pages. A page adds it as an observer of
 * its lifecycle: the connection opens with the page and closes when the page is destroyed.
 */
public class BillingClientLifecycle implements DefaultLifecycleObserver, PurchasesUpdatedListener, BillingClientStateListener {

    private static volatile BillingClientLifecycle instance;

    /** Purchases completed in the billing flow; the page registers each of them. */
    public final MutableLiveData<List<Purchase>> purchaseUpdateEvent = new MutableLiveData<>();

    private final Application application;
    private BillingClient billingClient;

    protected BillingClientLifecycle(Application application) {
        this.application = application;
    }

    public static BillingClientLifecycle getInstance(Application application) {
        if (instance == null) {
            synchronized (BillingClientLifecycle.class) {
                if (instance == null) {
                    instance = new BillingClientLifecycle(application);
                }
            }
        }
        return instance;
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        if (billingClient == null) {
            billingClient = BillingClient.newBuilder(application)
                    .setListener(this)
                    .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                    .build();
        }
        if (!billingClient.isReady()) {
            billingClient.startConnection(this);
        }
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        if (billingClient != null && billingClient.isReady()) {
            billingClient.endConnection();
        }
    }

    @Override
    public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
    }

    @Override
    public void onBillingServiceDisconnected() {
    }

    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult, List<Purchase> purchases) {
        // A cancelled or failed flow delivers nothing.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            purchaseUpdateEvent.postValue(purchases);
        }
    }

    /**
     * Looks up a product (productType: BillingClient.ProductType.SUBS or INAPP) and hands it on;
     * nothing is handed on while the connection is down or when the store does not know it.
     */
    public void queryProductDetails(String productId, String productType, Consumer<ProductDetails> onFound) {
        if (billingClient == null || !billingClient.isReady()) {
            return;
        }
        QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder()
                .setProductList(Collections.singletonList(QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(productId)
                        .setProductType(productType)
                        .build()))
                .build();
        billingClient.queryProductDetailsAsync(params, (billingResult, result) -> {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK
                    && !result.getProductDetailsList().isEmpty()) {
                onFound.accept(result.getProductDetailsList().get(0));
            }
        });
    }

    /** Opens the store's purchase sheet; returns the store's response code. */
    public int launchBillingFlow(Activity activity, BillingEvent event) {
        if (billingClient == null || !billingClient.isReady()) {
            return BillingClient.BillingResponseCode.SERVICE_DISCONNECTED;
        }
        return billingClient.launchBillingFlow(activity, event.getBillingFlowParams()).getResponseCode();
    }

    /** Confirms a registered purchase to the store, which otherwise refunds it. */
    public void acknowledgePurchase(String purchaseToken) {
        if (billingClient == null || !billingClient.isReady()) {
            return;
        }
        billingClient.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build(),
                billingResult -> {
                });
    }
}
