/*
 * Lets the user choose between compressing one image and compressing several. The single option
 * always opens the selection screen in single mode. The multiple option opens it only for premium
 * users and otherwise sends the user to a billing screen chosen by remote config. Non-premium
 * users see a full-screen native ad, and premium users have the VIP icon hidden each time the
 * screen resumes.
 */
package com.calbedor.filerecovery.datarecovery.ui.compress;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.calbedor.filerecovery.datarecovery.App;
import com.calbedor.filerecovery.datarecovery.databinding.ActivityCompressorTypeSelectionBinding;
import com.calbedor.filerecovery.datarecovery.databinding.NativeAdmobAdFullBinding;
import com.calbedor.filerecovery.datarecovery.ui.BillingOfferActivity;
import com.calbedor.filerecovery.datarecovery.ui.BillingStandardActivity;

import com.galtano.bqsdk.admob.NativeAdManager;
import com.galtano.bqsdk.membership.NativeStyle;
import x.RemoteConfig;

public class CompressorTypeSelectionActivity extends AppCompatActivity {

    private ActivityCompressorTypeSelectionBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityCompressorTypeSelectionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initialize();
        handleButton();
    }

    private void handleButton() {
        binding.backButton.setOnClickListener(v -> finish());
        binding.singleImageButton.setOnClickListener(v -> {
            Intent intent = new Intent(this, CompressorImageSelectionActivity.class);
            intent.putExtra("is_select_one_compress", true);
            startActivity(intent);
        });
        binding.multipleImagesButton.setOnClickListener(v -> {
            // Multiple selection is a premium feature, and the selection screen is opened with the
            // single-mode flag off.
            if (App.getPreferences().isPremium()) {
                Intent intent = new Intent(this, CompressorImageSelectionActivity.class);
                intent.putExtra("is_select_one_compress", false);
                startActivity(intent);
            } else {
                // The remote config value "billing_offer_screen" opens the offer screen; any other
                // value opens the standard billing screen.
                if (RemoteConfig.getString("button_premium_home").equals("billing_offer_screen")) {
                    startActivity(new Intent(this, BillingOfferActivity.class));
                } else {
                    startActivity(new Intent(this, BillingStandardActivity.class));
                }
            }
        });
    }

    private void initialize() {
        // The ad is loaded only for non-premium users, with its unit id taken from remote config.
        if (!App.getPreferences().isPremium()) {
            NativeAdmobAdFullBinding nativeAdBinding = NativeAdmobAdFullBinding.inflate(getLayoutInflater());
            NativeAdManager.loadAndShowAd(this, NativeStyle.FULL_SCREEN,
                    RemoteConfig.getString("native_photo", "unit_id"),
                    nativeAdBinding.getRoot(),
                    binding.adContainerView, 0);
        }
    }

    @Override
    public void onResume() {
        // Premium status is checked again on every resume, so a change made on another screen
        // shows up when the user returns.
        super.onResume();
        if (App.getPreferences().isPremium()) {
            binding.vipIcon.setVisibility(View.GONE);
        }
    }
}
