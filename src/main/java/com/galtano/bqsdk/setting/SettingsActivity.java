/*
 * Builds the SDK settings screen from a view-binding layout and connects each control to a stored
 * setting or an action. onCreate inflates the layout, shows the cached Firebase Installation ID
 * and then refreshes it in the background, and hides the debug and test sections. It then restores
 * the test switches and the dark-mode choice from shared preferences before it attaches their
 * listeners, so restoring state writes nothing back. The fid field is shared by the display, copy
 * and share actions. The sales-testing buttons write or clear per-sale expiry in the preference
 * manager for a fixed list of sale IDs.
 */
package com.galtano.bqsdk.setting;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.galtano.bqsdk.BSDKInitialize;
import com.galtano.bqsdk.BSDKInstance;
import com.galtano.bqsdk.R;
import com.galtano.bqsdk.databinding.BgsdkActivitySettingsBinding;
import com.galtano.bqsdk.logger.BQLogger;
import com.galtano.bqsdk.network.NetworkDataSetting;
import com.galtano.bqsdk.network.response.AppInfoAtrr;
import com.galtano.bqsdk.notification.FcmTokenReporter;
import com.galtano.bqsdk.share.SharePreferenceManager;
import com.galtano.bqsdk.utils.DarkModeManager;
import com.google.firebase.installations.FirebaseInstallations;

public class SettingsActivity extends AppCompatActivity {

    /**
     * Set in onCreate before any other member runs; every later method reads views through it.
     */
    private BgsdkActivitySettingsBinding binding;
    /**
     * Assigned partway through onCreate; saveTestMode depends on it, and the switch listeners that
     * call it are attached only after the assignment.
     */
    private SharedPreferences sharedPreferences;
    /**
     * Starts empty and is replaced only through showFid with a non-empty ID; copy, share and the
     * failure branch in setupFid all read it.
     */
    private String fid = "";
    /**
     * Used both as the labels of the sale picker and as the full set cleared by the clear button,
     * so the two actions always cover the same IDs.
     */
    private final String[] defaultSalesIds = new String[]{"only_for_you", "special_offer", "holiday"};

    /**
     * Returns the versionName from this package's own PackageInfo, or an empty string if the
     * package lookup throws; it is used only in the share text.
     */
    private String appVersion() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Sets every listed view to GONE. The click and change listeners attached later in onCreate
     * stay registered, but users cannot reach them while the views are hidden.
     */
    private void hideDebugActions() {
        View[] gones = {
                binding.testModesTitle, binding.switchTestAlwaysIntern, binding.switchTestAlwaysVip,
                binding.switchTestAlwaysUnVip, binding.checkVipSubs, binding.checkVipIap,
                binding.testModesDivider, binding.btnRefreshFcmToken, binding.adDiagnosticsDivider,
                binding.adDiagnosticsTitle, binding.btnNativeAdsTest, binding.testToolsDivider,
                binding.testToolsTitle, binding.btnFirstOpen, binding.btnForceExpireVip, binding.btnSalesTest,
                binding.btnClearSales, binding.bugLogsDivider, binding.bugLogsTitle, binding.logBug
        };
        for (View view : gones) {
            view.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setContentView and before any helper below touches a view.
        binding = BgsdkActivitySettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.settingsToolbar.setNavigationOnClickListener(v -> finish());

        // This runs before the preferences are loaded because it reads the ID through
        // SharePreferenceManager, not through the sharedPreferences field.
        setupFid();

        binding.btnNotificationSettings.setOnClickListener(v -> {
            Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
            startActivity(intent);
        });

        hideDebugActions();
        binding.btnRefreshFcmToken.setOnClickListener(v -> {
            FcmTokenReporter.refreshCurrentToken(this);
            Toast.makeText(this, "FCM token queued for Acme", Toast.LENGTH_SHORT).show();
        });

        sharedPreferences = SharePreferenceManager.getInstance(this).getPref();
        boolean isTestAlwaysIntern = sharedPreferences.getBoolean("test_always_intern", false);
        boolean isTestAlwaysVip = sharedPreferences.getBoolean("test_always_vip", false);
        boolean isTestAlwaysUnvip = sharedPreferences.getBoolean("test_always_unvip", false);
        boolean isTestCheckVipSubs = sharedPreferences.getBoolean("test_check_vip_subs", false);
        boolean isTestCheckVipIap = sharedPreferences.getBoolean("test_check_vip_iap", false);

        // The stored states are applied before the listeners below are attached, so setChecked
        // here triggers no save.
        binding.switchTestAlwaysIntern.setChecked(isTestAlwaysIntern);
        binding.switchTestAlwaysVip.setChecked(isTestAlwaysVip);
        binding.switchTestAlwaysUnVip.setChecked(isTestAlwaysUnvip);
        binding.checkVipIap.setChecked(isTestCheckVipIap);
        binding.checkVipSubs.setChecked(isTestCheckVipSubs);
        // These two checkboxes call saveTestMode directly, while the switches below reach it
        // through the static saveTestModeFor; both paths write the same way.
        binding.checkVipIap.setOnCheckedChangeListener((buttonView, isChecked) -> saveTestMode("test_check_vip_iap", isChecked));
        binding.checkVipSubs.setOnCheckedChangeListener((buttonView, isChecked) -> saveTestMode("test_check_vip_subs", isChecked));
        binding.btnNativeAdsTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SettingsActivity.this, AdsNativeTestActivity.class);
                startActivity(intent);
            }
        });
        binding.switchTestAlwaysIntern.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                saveTestModeFor(SettingsActivity.this, "test_always_intern", isChecked);
            }
        });
        binding.switchTestAlwaysUnVip.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                saveTestModeFor(SettingsActivity.this, "test_always_unvip", isChecked);
            }
        });
        binding.btnFirstOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Assembles an app-info request from values held by the SDK preference manager.
                // The referral is a fixed text, and the device model, screen size and both token
                // fields are empty strings.
                AppInfoAtrr rq = new AppInfoAtrr();
                rq.setAppVersion(BSDKInstance.getInstance().getPrefManager().getAppVersion());
                rq.setInstallReferral("referrerUrl");
                rq.setAdvertisingId(BSDKInstance.getInstance().getPrefManager().getGoogleAdsId());
                rq.setCountry(BSDKInstance.getInstance().getPrefManager().getAppSettingCountryCode());
                rq.setUserId(BSDKInstance.getInstance().getPrefManager().getUserId());
                rq.setPackageName(BSDKInitialize.context.getPackageName());
                rq.setDeviceModel("");
                rq.setScreenResolution("");
                rq.setFirebaseMsgToken("");
                rq.setFirebaseRefreshToken("");
                NetworkDataSetting.getInstance(SettingsActivity.this).submitAppInfo(rq);
            }
        });
        binding.switchTestAlwaysVip.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                saveTestModeFor(SettingsActivity.this, "test_always_vip", isChecked);
            }
        });

        // Fills the log view once at creation; log entries added while the screen is open do not
        // appear.
        binding.logBug.setText(BQLogger.getLog());

        int theme = DarkModeManager.loadDarkModePreference(this);
        // The radio button is checked before the group listener is attached, so showing the saved
        // theme does not call setDarkMode again.
        updateRadioButtons(theme);

        binding.btnForceExpireVip.setOnClickListener(v -> {
            SharePreferenceManager.getInstance(this).setVipExpired();
            Toast.makeText(this, "VIP set to expired!", Toast.LENGTH_SHORT).show();
        });

        // Maps the checked button to an AppCompatDelegate night mode and saves it through
        // DarkModeManager. Any unmatched ID falls back to following the system.
        binding.darkModeRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            int newTheme;
            if (checkedId == binding.darkModeYesRadioButton.getId()) {
                newTheme = AppCompatDelegate.MODE_NIGHT_YES;
            } else if (checkedId == binding.darkModeNoRadioButton.getId()) {
                newTheme = AppCompatDelegate.MODE_NIGHT_NO;
            } else if (checkedId == binding.darkModeSystemRadioButton.getId()) {
                newTheme = AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM;
            } else if (checkedId == binding.darkModeBatterySaverRadioButton.getId()) {
                newTheme = AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY;
            } else {
                newTheme = AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM; // Default fallback
            }
            DarkModeManager.setDarkMode(this, newTheme);
        });

        setupSalesTesting();

    }

    /**
     * Chains two dialogs: the first picks a sale ID, and the second, opened from its item
     * callback, picks a duration. The selected ID is captured for that second step.
     */
    private void setupSalesTesting() {
        binding.btnSalesTest.setOnClickListener(v -> {
            // 1. Chọn Sale ID
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Chọn Sale ID để kích hoạt");

            builder.setItems(defaultSalesIds, (dialog, which) -> {
                String selectedId = defaultSalesIds[which];

                // 2. Chọn thời hạn
                String[] durations = {"1 Day", "3 Days", "7 Days"};
                new AlertDialog.Builder(this)
                        .setTitle("Chọn thời hạn sale")
                        .setItems(durations, (d, w) -> {
                            // Maps the item index to days: 0 becomes 1 and 1 becomes 3. Every
                            // other index, which here can only be 2, becomes 7.
                            int days = (w == 0) ? 1 : (w == 1) ? 3 : 7;
                            SharePreferenceManager.getInstance(this).setSaleExpireForDays(selectedId, days);
                            Toast.makeText(this, "Đã set sale: " + selectedId + " (" + days + " ngày)", Toast.LENGTH_SHORT).show();
                        })
                        .show();
            });
            builder.show();
        });

        // Clears each ID in defaultSalesIds one at a time; sales stored under other IDs are left
        // as they are.
        binding.btnClearSales.setOnClickListener(v -> {
            SharePreferenceManager spm = SharePreferenceManager.getInstance(this);
            for (String id : defaultSalesIds) {
                spm.clearSale(id);
            }
            android.widget.Toast.makeText(this, "Đã clear tất cả sale", android.widget.Toast.LENGTH_SHORT).show();
        });
    }

    /**
     * A static entry point that forwards to the private instance method, so callers that hold only
     * the activity reference can save a test flag.
     */
    public static void saveTestModeFor(SettingsActivity settingsActivity, String testKey, boolean isChecked) {
        settingsActivity.saveTestMode(testKey, isChecked);
    }

    /**
     * Writes a single boolean under the given key. apply() commits the change in memory right away
     * and writes it to disk in the background.
     */
    private void saveTestMode(String testKey, boolean value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(testKey, value);
        editor.apply();
    }

    /**
     * Shows the cached ID first so the screen is filled without waiting, then asks Firebase
     * Installations for the current ID and stores any non-empty result back into the cache.
     */
    private void setupFid() {
        String cached = SharePreferenceManager.getInstance(this).getFid();
        showFid(cached);

        FirebaseInstallations.getInstance().getId().addOnCompleteListener(task -> {
            // The callback can arrive after the activity is closing, so it returns early rather
            // than touching views or preferences.
            if (isFinishing() || isDestroyed()) {
                return;
            }
            // A failed task is treated the same as a null result.
            String freshFid = task.isSuccessful() ? task.getResult() : null;
            if (freshFid != null && !freshFid.isEmpty()) {
                SharePreferenceManager.getInstance(this).setFid(freshFid);
                showFid(freshFid);
            } else if (fid.isEmpty()) {
                binding.fidValue.setText(R.string.bgsdk_settings_fid_unavailable);
            }
        });

        binding.btnCopyFid.setOnClickListener(v -> {
            ClipboardManager clipboard =
                    (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // Copies the current fid field, which may still be empty if no ID has been shown yet.
            clipboard.setPrimaryClip(ClipData.newPlainText("FID", fid));
            Toast.makeText(this, R.string.bgsdk_settings_fid_copied, Toast.LENGTH_SHORT).show();
        });

        binding.btnShareFid.setOnClickListener(v -> {
            // For example, fid "abc", package "com.example" and version "1.2" give the two lines
            // "FID: abc" and "App: com.example 1.2".
            String shareText = "FID: " + fid + "\nApp: " + getPackageName() + " " + appVersion();
            Intent shareIntent = new Intent(Intent.ACTION_SEND)
                    .setType("text/plain")
                    .putExtra(Intent.EXTRA_SUBJECT, "Firebase Installation ID")
                    .putExtra(Intent.EXTRA_TEXT, shareText);
            startActivity(Intent.createChooser(shareIntent,
                    getString(R.string.bgsdk_settings_fid_share)));
        });
    }

    /**
     * Ignores null or empty input, so a blank value never overwrites an ID that is already shown.
     */
    private void showFid(String value) {
        if (value == null || value.isEmpty()) {
            return;
        }
        fid = value;
        binding.fidValue.setText(value);
        // The copy and share buttons are enabled here once a real ID is present.
        binding.btnCopyFid.setEnabled(true);
        binding.btnShareFid.setEnabled(true);
    }

    /**
     * Checks the radio button that matches a saved night mode. A value outside the four handled
     * cases leaves every button unchecked.
     */
    private void updateRadioButtons(int theme) {
        switch (theme) {
            case AppCompatDelegate.MODE_NIGHT_YES:
                binding.darkModeYesRadioButton.setChecked(true);
                break;
            case AppCompatDelegate.MODE_NIGHT_NO:
                binding.darkModeNoRadioButton.setChecked(true);
                break;
            case AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM:
                binding.darkModeSystemRadioButton.setChecked(true);
                break;
            case AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY:
                binding.darkModeBatterySaverRadioButton.setChecked(true);
                break;
        }
    }
}
