/*
 * Shows a buy-now variant of the standard subscription screen with yearly, weekly and monthly
 * plans. The yearly plan uses its own remote-config key, while the weekly and monthly ids share
 * the standard screen's keys, and the screen view is logged under the same sub_splash_page name.
 * initView fills each plan's description from its product details, and each button records an
 * attempt, stores the chosen id on App and subscribes.
 */
package com.calbedor.filerecovery.datarecovery.ui;

import android.os.Bundle;
import android.text.Html;

import androidx.annotation.Nullable;

import com.calbedor.filerecovery.datarecovery.App;
import com.calbedor.filerecovery.datarecovery.databinding.ActivityBillingStandardBuyNowBinding;

import util.AdEventLogger;
import util.UiHelper;
import x.RemoteConfig;

public class BillingStandardBuyNowActivity extends BaseSubActivity {
  ActivityBillingStandardBuyNowBinding binding;

  private final String screenTitle = "sub_splash_page";
  private final String TAG = "FileRecovery:PurchaseSplash";

  private String yearlyProductId = "";
  private String monthlyProductId = "";
  private String weeklyProductId = "";
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = ActivityBillingStandardBuyNowBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());

    AdEventLogger.logScreenView(screenTitle, "screen");

    // Read before initView and btnClick, which both capture these ids.
    yearlyProductId = RemoteConfig.getString("billing_standard_yearly_buy_now_product_id");
    monthlyProductId = RemoteConfig.getString("billing_standard_monthly_product_id");
    weeklyProductId = RemoteConfig.getString("billing_standard_weekly_product_id");
    initView();
    btnClick();
  }

  private void initView() {
    // Unlike the standard screen, the yearly price fills only the yearly button text, with no
    // policy text.
    billingViewModel.getSubscriptionProductDetailsLiveData(yearlyProductId).observe(this, (productDetails) -> {
      String subTitle1 = getResources().getString(2131821246);
      // The #### placeholder is replaced by the original price; an empty resource text leaves the
      // button text as laid out.
      if (!subTitle1.equals("")) {
        subTitle1 = subTitle1.replace("####", billingViewModel.getSubscriptionOriginalPrice(productDetails.getProductId()));
        binding.tvButtonYearlyDesc.setText(Html.fromHtml(subTitle1, Html.FROM_HTML_MODE_COMPACT));
      }
    });

    billingViewModel.getSubscriptionProductDetailsLiveData(weeklyProductId).observe(this, (productDetails) -> {
      String subTitle1 = getResources().getString(2131821239);
      if (!subTitle1.equals("")) {
        subTitle1 = subTitle1.replace("####", billingViewModel.getSubscriptionOriginalPrice(productDetails.getProductId()));
        binding.tvButtonWeeklyDesc.setText(Html.fromHtml(subTitle1, Html.FROM_HTML_MODE_COMPACT));
      }
    });

    billingViewModel.getSubscriptionProductDetailsLiveData(monthlyProductId).observe(this, (productDetails) -> {
      String txtBtn1 = getResources().getString(2131820835);
      if (!txtBtn1.equals("")) {
        txtBtn1 = txtBtn1.replace("####", billingViewModel.getSubscriptionOriginalPrice(productDetails.getProductId()));
        binding.tvButtonMonthlyDesc.setText(Html.fromHtml(txtBtn1, Html.FROM_HTML_MODE_COMPACT));
      }
    });

    UiHelper.startMoveAnimation(binding.imgAnimationButton);
  }

  private void btnClick() {
    // Closing is wired to imgClose here, not to a btnClose button.
    binding.imgClose.setOnClickListener(v -> {
      closeButton();
    });

    binding.btnFreeTrial.setOnClickListener(v -> {
      AdEventLogger.logEvent("fr_click_" + yearlyProductId);
      // Counts one attempt per tap, for example 0 becomes 1, before the subscription flow starts.
      App.getPrefs().setPurchaseAttempts(App.getPrefs().getPurchaseAttempts() + 1);
      App.freeTrialKey = yearlyProductId;
      billingViewModel.subscribe(BillingStandardBuyNowActivity.this, yearlyProductId);
    });

    binding.btnWeekly.setOnClickListener(v -> {
      AdEventLogger.logEvent("fr_click_" + weeklyProductId);
      App.getPrefs().setPurchaseAttempts(App.getPrefs().getPurchaseAttempts() + 1);
      App.freeTrialKey = weeklyProductId;
      billingViewModel.subscribe(BillingStandardBuyNowActivity.this, weeklyProductId);
    });

    // The monthly button follows the same order: log the click, count the attempt, store the id,
    // subscribe.
    binding.btnMonthly.setOnClickListener(v -> {
      AdEventLogger.logEvent("fr_click_" + monthlyProductId);
      App.getPrefs().setPurchaseAttempts(App.getPrefs().getPurchaseAttempts() + 1);
      App.freeTrialKey = monthlyProductId;
      billingViewModel.subscribe(BillingStandardBuyNowActivity.this, monthlyProductId);
    });
  }
}
