/*
 * Shows the standard subscription choice of yearly, weekly and monthly plans, whose product ids
 * come from remote config. onCreate reads all three ids before initView and btnClick so the
 * observers and click handlers use them. initView observes the product details of each plan and
 * writes its price into that plan's description. Each button click counts a purchase attempt in
 * preferences, stores the chosen id on App and starts the subscription flow for it.
 */
package com.calbedor.filerecovery.datarecovery.ui;

import android.os.Bundle;
import android.text.Html;

import androidx.annotation.Nullable;

import com.calbedor.filerecovery.datarecovery.App;
import com.calbedor.filerecovery.datarecovery.databinding.ActivityBillingStandardBinding;

import util.AdEventLogger;
import util.UiHelper;
import x.RemoteConfig;

public class BillingStandardActivity extends BaseSubActivity {
  ActivityBillingStandardBinding binding;

  private final String screenTitle = "sub_splash_page";
  private final String TAG = "FileRecovery:PurchaseSplash";

  private String yearlyProductId = "";
  private String monthlyProductId = "";
  private String weeklyProductId = "";
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = ActivityBillingStandardBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());

    AdEventLogger.logScreenView(screenTitle, "screen");

    yearlyProductId = RemoteConfig.getString("billing_standard_yearly_product_id");
    monthlyProductId = RemoteConfig.getString("billing_standard_monthly_product_id");
    weeklyProductId = RemoteConfig.getString("billing_standard_weekly_product_id");
    initView();
    btnClick();
  }

  private void initView() {
    // Each observer runs when the details for its product are delivered; in every text the ####
    // placeholder is replaced by the original price and the result is rendered as HTML.
    billingViewModel.getSubscriptionProductDetailsLiveData(yearlyProductId).observe(this, (productDetails) -> {
      String subTitle2 = getResources().getString(2131820626);
      if (!subTitle2.equals("")) {
        subTitle2 = subTitle2.replace("####", billingViewModel.getSubscriptionOriginalPrice(productDetails.getProductId()));
        binding.tvButtonFreeTrialDesc.setText(Html.fromHtml(subTitle2, Html.FROM_HTML_MODE_COMPACT));
      }

      // The yearly price also goes into the policy text, so both texts update from the same
      // delivery.
      String policyDescText = getResources().getString(2131820624);
      // An empty resource text is skipped and the view keeps its layout text.
      if (!policyDescText.equals("")) {
        policyDescText = policyDescText.replace("####", billingViewModel.getSubscriptionOriginalPrice(productDetails.getProductId()));
        binding.tvPolicyDesc.setText(Html.fromHtml(policyDescText, Html.FROM_HTML_MODE_COMPACT));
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
    binding.btnClose.setOnClickListener(v -> {
      closeButton();
    });

    binding.btnFreeTrial.setOnClickListener(v -> {
      AdEventLogger.logEvent("fr_click_" + yearlyProductId);
      // Each purchase button adds one to the stored attempt count before subscribing, for example
      // 2 becomes 3, whether or not the purchase then completes.
      App.getPrefs().setPurchaseAttempts(App.getPrefs().getPurchaseAttempts() + 1);
      // App.freeTrialKey is set before subscribe so it holds the product being bought when the
      // flow starts.
      App.freeTrialKey = yearlyProductId;
      billingViewModel.subscribe(BillingStandardActivity.this, yearlyProductId);
    });

    binding.btnWeekly.setOnClickListener(v -> {
      AdEventLogger.logEvent("fr_click_" + weeklyProductId);
      App.getPrefs().setPurchaseAttempts(App.getPrefs().getPurchaseAttempts() + 1);
      App.freeTrialKey = weeklyProductId;
      billingViewModel.subscribe(BillingStandardActivity.this, weeklyProductId);
    });

    binding.btnMonthly.setOnClickListener(v -> {
      AdEventLogger.logEvent("fr_click_" + monthlyProductId);
      App.getPrefs().setPurchaseAttempts(App.getPrefs().getPurchaseAttempts() + 1);
      App.freeTrialKey = monthlyProductId;
      billingViewModel.subscribe(BillingStandardActivity.this, monthlyProductId);
    });
  }
}
