package com.calbedor.filerecovery.datarecovery.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.calbedor.filerecovery.datarecovery.App;
import com.galtano.bqsdk.billing.NewBillingViewModel;

/**
 * Base of the older paywalls (the Sub* pages and the Java Billing* screens): the plan purchase
 * view model and the ways out of a page.
 */
public class BaseSubActivity extends BaseActivity {
    protected NewBillingViewModel billingViewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        billingViewModel = new ViewModelProvider(this).get(NewBillingViewModel.class);
        // A purchase the billing has verified leaves the page for the main screen.
        billingViewModel.getBillingPurchaseResultResponse().observe(this, isPurchase -> {
            if (isPurchase && App.isVipMember()) {
                billingViewModel.setBillingPurchaseResultResponse(false);
                startMainActivity();
            }
        });
    }

    public void startMainActivity() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    /** Leaves the page: on to the main screen when the splash opened it, else back. */
    public void exitPage(String screenTitle) {
        if (isFromSplashScreen) {
            startMainActivity();
        } else {
            finish();
        }
    }

    public void exitPage() {
        exitPage(getClass().getSimpleName());
    }

    public void closeButton() {
        exitPage();
    }
}
