/*
 * Shows the settings screen: app version, premium status, and buttons for upgrade, update check,
 * rating, privacy policy, sharing and contact. Each button handler runs its action from a
 * ripple-complete listener and mostly logs a click event under this screen's title first. Leaving
 * the screen depends on two conditions: ads being enabled and a remote per-page switch set to
 * "yes". When both hold, leaving goes through an interstitial ad, and system back first asks for
 * confirmation; otherwise default back navigation runs. The screen view is logged once in
 * onCreate.
 */
package com.calbedor.filerecovery.datarecovery.ui;

import x.RemoteConfig;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calbedor.filerecovery.datarecovery.PageMultiDexApplication;
import com.calbedor.filerecovery.datarecovery.R;
import com.calbedor.filerecovery.datarecovery.databinding.ActivitySettingBinding;
import com.calbedor.filerecovery.datarecovery.ui.dialog.AppReviewDialog;
import com.calbedor.filerecovery.datarecovery.ui.dialog.ConfirmExitDialog;
import com.calbedor.filerecovery.datarecovery.ui.dialog.UpdateDialog;

import util.AdEventLogger;
import util.AdManager;
import util.UiHelper;

public class SettingActivity extends BaseActivity {
    /**
     * Used as the screen name in analytics calls. With "_home_page" appended, it forms the switch
     * key "setting_page_home_page" that decides whether leaving shows an interstitial.
     */
    private final String screenTitle = "setting_page";
    private ActivitySettingBinding binding;

    private void exitPage() {
        // The activity finishes only from the ad callbacks, so navigation waits for the ad to
        // close or fail.
        AdManager.getInstance().showInterstitialAd(new AdManager.InterstitialAdListener() {
            @Override
            public void onAdImpression() {
                AdEventLogger.logAdImpression("after_task", screenTitle, "home_page");
            }

            @Override
            public void onAdClosed() {
                // Calls the superclass back directly, so this class's onBackPressed and its
                // confirm dialog do not run again. The failure callback does the same, so leaving
                // does not depend on the ad showing.
                SettingActivity.super.onBackPressed();
            }

            @Override
            public void onAdFailed() {
                SettingActivity.super.onBackPressed();
            }
        }, this);
    }

    private void initView() {
        binding.headerLayout.headerTitle.setText(R.string.setting);
        // The version label is a fixed string in code, not read from the installed package.
        String appVersion = "v2.0.8";
        binding.tvAppVersion.setText(appVersion);

        // The premium label reflects VIP status only at creation; it is not refreshed after a
        // purchase on this screen.
        if (PageMultiDexApplication.isVipMember()) {
            binding.tvUpgradePremium.setText(getString(R.string.pro_member));
        } else {
            binding.tvUpgradePremium.setText(getString(R.string.premium_service_available));
        }
    }


    // **********************************************************************
    // CLICK
    // **********************************************************************
    @OnClick
    public void btnBackClicked() {
        // Header back skips the confirm dialog: after the ripple, it goes straight to the ad exit
        // or to plain back, using the same condition as onBackPressed.
        binding.headerLayout.btnBack.setOnRippleCompleteListener(rippleView -> {
            if (PageMultiDexApplication.isShowAds() && PageMultiDexApplication.getIntersFromPageToPage(screenTitle + "_home_page").equals("yes")) {
                exitPage();
            } else {
                super.onBackPressed();
            }
        });
    }

    @OnClick
    public void btnUpgradePremiumClicked() {
        binding.btnUpgradePremium.setOnRippleCompleteListener(rippleView -> {
            AdEventLogger.logClick(screenTitle, "screen", "btn_upgrade_to_premium");
            // VIP members get a short toast instead of the billing flow. Others enter billing with
            // the screen and button names as the source.
            if (PageMultiDexApplication.isVipMember()) {
                Toast.makeText(SettingActivity.this, getResources().getString(R.string.allready_charge), Toast.LENGTH_SHORT).show();
            } else {
                showBilling(screenTitle, "btn_upgrade_to_premium");
            }
        });
    }

    @OnClick
    public void btnUpdateAppClicked() {
        binding.btnUpdateApp.setOnRippleCompleteListener(rippleView -> {
            // The remote value is compared with a fixed build code, and the dialog appears only
            // when the remote value is larger. Otherwise the click has no visible effect.
            long latestCode = RemoteConfig.getLong("BIG_VERSION_CODE");
            long currentCode = 39L;
            if (currentCode < latestCode) {
                new UpdateDialog(SettingActivity.this, new UpdateDialog.UpdateListener() {
                    @Override
                    public void onClose() {
                        // Closing and updating both record the update dialog as shown in
                        // preferences; only onUpdate goes on to open the store.
                        PageMultiDexApplication.getPrefManager().setUpdateDialogShown(true);
                    }

                    @Override
                    public void onUpdate() {
                        PageMultiDexApplication.getPrefManager().setUpdateDialogShown(true);
                        UiHelper.openStore(SettingActivity.this);
                    }
                }).show();
            }
        });
    }

    @OnClick
    public void btnRateOurAppClicked() {
        binding.btnRateOurApp.setOnRippleCompleteListener(rippleView -> {
            AdEventLogger.logClick(screenTitle, "screen", "btn_rate");
            new AppReviewDialog(this, new AppReviewDialog.AppReviewListener() {
                @Override
                public void onSubmit(int rating, boolean isHighRating) {
                    // Logs the numeric rating only; closing the dialog does nothing.
                    AdEventLogger.logRating(rating);
                }

                @Override
                public void onClose() {
                }
            }).show();

        });
    }

    @OnClick
    public void btnPrivacyPolicyClicked() {
        binding.btnPrivacyPolicy.setOnRippleCompleteListener(rippleView -> {
            AdEventLogger.logClick(screenTitle, "screen", "btn_privacy_policy");
            UiHelper.openUrl(this, getString(R.string.privacy_policy_link));
        });
    }

    @OnClick
    public void btnShareAppClicked() {
        binding.btnShareApp.setOnRippleCompleteListener(rippleView -> {
            AdEventLogger.logClick(screenTitle, "screen", "btn_share");
            // Plain-text share through a system chooser, so the user picks the target app each
            // time.
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            share.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.calbedor.filerecovery.datarecovery");
            startActivity(Intent.createChooser(share, "Share"));
        });
    }

    @OnClick
    public void btnContactUsClicked() {
        binding.btnContactUs.setOnRippleCompleteListener(rippleView -> {
            AdEventLogger.logClick(screenTitle, "screen", "btn_contact_us");
            // The contact address comes from a string resource; the last two arguments are passed
            // as null.
            UiHelper.sendEmail(this, getString(R.string.contact_mail), null, null);
        });
    }

    @Override
    public void onBackPressed() {
        // Under the same ad condition as header back, system back shows a confirmation first. Yes
        // logs a btn_back click and exits through the interstitial; No leaves the user on this
        // screen.
        if (PageMultiDexApplication.isShowAds() && PageMultiDexApplication.getIntersFromPageToPage(screenTitle + "_home_page").equals("yes")) {
            ConfirmExitDialog confirmExitDialog = new ConfirmExitDialog(this, getString(R.string.are_you_sure), getString(R.string.go_back_home_screen), new ConfirmExitDialog.ExitListener() {
                @Override
                public void onYes() {
                    AdEventLogger.logClick(screenTitle, "screen", "btn_back");
                    exitPage();
                }

                @Override
                public void onNo() {
                }
            });
            confirmExitDialog.show();
        } else {
            super.onBackPressed();
        }
    }

    // **********************************************************************
    // GOVERN
    // **********************************************************************
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // ButterKnife.bind comes after setContentView, so every button id is found in the attached
        // layout.
        ButterKnife.bind(this);

        // The screen view is logged before the views are filled in.
        AdEventLogger.logScreenView(screenTitle, "screen");

        initView();
    }
}
