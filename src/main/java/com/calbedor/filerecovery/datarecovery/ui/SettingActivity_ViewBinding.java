/*
 * ButterKnife binder for SettingActivity. The constructor looks up seven required buttons in the
 * source view and gives each a debouncing click listener that calls the matching handler on the
 * target. unbind removes every listener and clears every reference, and it may run only once.
 */
package com.calbedor.filerecovery.datarecovery.ui;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.calbedor.filerecovery.datarecovery.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind and checked there to detect a second call.
   */
  public SettingActivity target;

  /**
   * Each view field is kept so unbind can later remove that view's click listener.
   */
  public View btnBack;

  public View btnUpgradePremium;

  public View btnUpdateApp;

  public View btnRateOurApp;

  public View btnPrivacyPolicy;

  public View btnShareApp;

  public View btnContactUs;

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, so every id listed here must
    // exist. The description string names the bound method in that error.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'btnBackClicked'");
    btnBack = view;
    // The debouncing listener drops a click that follows another too quickly, so a rapid double
    // tap reaches btnBackClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnBackClicked();
      }
    });
    // The remaining buttons repeat the same lookup, store and listener steps with their own ids
    // and handlers. Only the back button uses the snake_case id btn_back.
    view = Utils.findRequiredView(source, R.id.btnUpgradePremium, "method 'btnUpgradePremiumClicked'");
    btnUpgradePremium = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnUpgradePremiumClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnUpdateApp, "method 'btnUpdateAppClicked'");
    btnUpdateApp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnUpdateAppClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRateOurApp, "method 'btnRateOurAppClicked'");
    btnRateOurApp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnRateOurAppClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPrivacyPolicy, "method 'btnPrivacyPolicyClicked'");
    btnPrivacyPolicy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnPrivacyPolicyClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnShareApp, "method 'btnShareAppClicked'");
    btnShareApp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnShareAppClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnContactUs, "method 'btnContactUsClicked'");
    btnContactUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnContactUsClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // target is nulled first, so the guard rejects any later call.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each listener is detached before its field is nulled, so the views no longer call into the
    // activity.
    btnBack.setOnClickListener(null);
    btnBack = null;
    btnUpgradePremium.setOnClickListener(null);
    btnUpgradePremium = null;
    btnUpdateApp.setOnClickListener(null);
    btnUpdateApp = null;
    btnRateOurApp.setOnClickListener(null);
    btnRateOurApp = null;
    btnPrivacyPolicy.setOnClickListener(null);
    btnPrivacyPolicy = null;
    btnShareApp.setOnClickListener(null);
    btnShareApp = null;
    btnContactUs.setOnClickListener(null);
    btnContactUs = null;
  }
}
