/*
 * Passes a subscription's SKU and purchase token from the subscription pages on to the repository
 * that the application object holds.
 */
package com.calbedor.filerecovery.datarecovery.ui;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.calbedor.filerecovery.datarecovery.PageMultiDexApplication;

import u0.DataRepository;

/**
 * Hands the purchases of the subscription pages to the application's repository.
 */
public class SubscriptionStatusViewModel extends AndroidViewModel {
    private final DataRepository repository;

    public SubscriptionStatusViewModel(@NonNull Application application) {
        super(application);
        // The cast requires the running Application to be a PageMultiDexApplication; any other
        // type throws ClassCastException when the view model is created.
        repository = ((PageMultiDexApplication) application).getRepository();
    }

    public void registerSubscription(String sku, String purchaseToken) {
        repository.registerSubscription(sku, purchaseToken);
    }
}
