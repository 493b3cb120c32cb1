/*
 * Shows the files recovered in the last run, read from the shared collection in
 * PageMultiDexApplication, in a list whose item taps open the file in an outside viewer. An int
 * extra picks the media type (1 photo, 2 video, 3 audio), which fixes the analytics screen title,
 * the viewer MIME type and the per-type key that decides whether leaving goes through an
 * interstitial ad. The header back button exits through the ad at once, while the system back
 * button asks for confirmation first; both end in the base onBackPressed. A connectivity receiver
 * registered in onCreate is released in onDestroy, and the open-ads flag is cleared while a viewer
 * launches and set again in onStart.
 */
package com.calbedor.filerecovery.datarecovery.ui;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andexert.library.RippleView;
import com.calbedor.filerecovery.datarecovery.PageMultiDexApplication;
import com.calbedor.filerecovery.datarecovery.R;
import com.calbedor.filerecovery.datarecovery.databinding.ActivityRecoveryResultsBinding;
import com.calbedor.filerecovery.datarecovery.ui.adapter.FileRecoveredAdapter;
import com.calbedor.filerecovery.datarecovery.ui.dialog.ConfirmExitDialog;
import com.calbedor.filerecovery.datarecovery.ui.share.ShareIntents;

import java.io.File;

import util.AdEventLogger;
import util.AdManager;

import listener.OnClickFileItemListener;

import receiver.NetworkChangeReceiver;

public class RecoveryResultsActivity extends AppCompatActivity implements OnClickFileItemListener {
    /**
     * These two values are passed unchanged both to loadNativeAd and to the network receiver, so
     * both get the same ad id and layout type.
     */
    private final int mNativeLayoutType = 4;
    private final String mAdNativeId = PageMultiDexApplication.BIG_NATIVE_ADS_RECOVERY_RESULTS_ID;
    private ActivityRecoveryResultsBinding binding;
    /**
     * Holds 1, 2 or 3 as read in onCreate. The defaults here match the photo case, so screenTitle
     * agrees with mType until then.
     */
    private int mType = 1;
    private String screenTitle = "recovery_result_photo_page";
    private BroadcastReceiver mNetworkChangeReceiver;

    /**
     * Leaves the screen through the ad helper. Both the failure and close callbacks finish via
     * RecoveryResultsActivity.super.onBackPressed, which skips this class's override so the exit
     * dialog is not shown again.
     */
    private void exitPage(String analyticTrigger) {
        AdManager.getInstance().showInterstitialAd(new AdManager.InterstitialAdListener() {
            @Override
            public void onAdFailed() {
                RecoveryResultsActivity.super.onBackPressed();
            }

            @Override
            public void onAdClosed() {
                RecoveryResultsActivity.super.onBackPressed();
            }

            @Override
            public void onAdImpression() {
                // analyticTrigger is the screen title passed by the caller, and the destination is
                // recorded as the home page.
                AdEventLogger.logAdImpression("after_task", analyticTrigger, "home_page");
            }
        }, this);
    }

    private void initView() {
        binding.headerLayout.headerTitle.setText(R.string.fr_completed);
        AdManager.getInstance().loadNativeAd(this, mAdNativeId, mNativeLayoutType, binding.nativeAdsLayout, null, screenTitle);
    }

    private void intData() {

        // The activity is both the context and the item-click listener, so taps come back to
        // onClickFileItem below.
        FileRecoveredAdapter fileRecoveredAdapter = new FileRecoveredAdapter(this, mType, this);
        binding.rvFile.setAdapter(fileRecoveredAdapter);
        fileRecoveredAdapter.setFiles(PageMultiDexApplication.getRecoveredFilesCollection());
        // A null collection counts as 0. With 5 files the first format string is used with 5,
        // while 0 or 1 file selects the second.
        int countFile = PageMultiDexApplication.getRecoveredFilesCollection() == null ? 0 : PageMultiDexApplication.getRecoveredFilesCollection().size();
        if (countFile > 1) {
            binding.tvStatus.setText(String.format(getResources().getString(2131951824), countFile));
        } else {
            binding.tvStatus.setText(String.format(getResources().getString(2131951822), countFile));
        }
    }

    @OnClick(R.id.btn_back)
    public void btnBackClicked() {
        // The click only installs a callback; the exit logic runs when the header's back
        // RippleView finishes its ripple.
        binding.headerLayout.btnBack.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                if (PageMultiDexApplication.isShowAds()) {
                    // Same per-type check as onBackPressed. For example, mType 2 reads the video
                    // key, and only "yes" sends the user through the interstitial, here without a
                    // confirm dialog. An mType outside 1 to 3 matches no branch and backs out
                    // directly.
                    if ((mType == 3 && PageMultiDexApplication.getIntersFromPageToPage("recovery_result_audio_page_home_page").equals("yes")) || (mType == 1 && PageMultiDexApplication.getIntersFromPageToPage("recovery_result_photo_page_home_page").equals("yes")) || (mType == 2 && PageMultiDexApplication.getIntersFromPageToPage("recovery_result_video_page_home_page").equals("yes"))) {
                        AdEventLogger.logClick(screenTitle, "screen", "btn_back");
                        exitPage(screenTitle);
                    } else {
                        RecoveryResultsActivity.super.onBackPressed();
                    }

                } else {
                    RecoveryResultsActivity.super.onBackPressed();
                }
            }
        });

    }

    @OnClick(R.id.btnShare)
    public void btnShareClicked() {
        binding.btnShare.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                // Shares the whole recovered collection, not a selection.
                ShareIntents.shareFiles(RecoveryResultsActivity.this, PageMultiDexApplication.getRecoveredFilesCollection(), null);
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (PageMultiDexApplication.isShowAds()) {
            if ((mType == 3 && PageMultiDexApplication.getIntersFromPageToPage("recovery_result_audio_page_home_page").equals("yes")) || (mType == 1 && PageMultiDexApplication.getIntersFromPageToPage("recovery_result_photo_page_home_page").equals("yes")) || (mType == 2 && PageMultiDexApplication.getIntersFromPageToPage("recovery_result_video_page_home_page").equals("yes"))) {
                // Confirmation is asked before the ad. onNo does nothing, so the user stays on
                // this screen.
                new ConfirmExitDialog(this, this.getString(R.string.confirm_exit), this.getString(2131951811), new ConfirmExitDialog.ExitListener() {
                    @Override
                    public void onNo() {

                    }

                    @Override
                    public void onYes() {
                        exitPage(screenTitle);
                    }
                }).show();

            } else {
                super.onBackPressed();
            }

        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClickFileItem(File file, int data) {
        try {

            // The flag is turned off before the viewer starts, and back on in onStart when the
            // user returns or in the catch if the launch fails.
            PageMultiDexApplication.setOpenAds(false);
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            String mime = "*/*";
            if (mType == 1) {
                mime = "image/*";
            } else if (mType == 2) {
                mime = "video/*";
            } else if (mType == 3) {
                mime = "audio/*";
            }
            // The authority is the package name plus ".provider", which must match a FileProvider
            // declared for the app. A file outside that provider's configured paths makes
            // getUriForFile throw IllegalArgumentException, which is caught below.
            Uri fileUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", file);
            intent.setDataAndType(fileUri, mime);
            // Without this grant the viewer app could not read the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(intent);

        } catch (Exception e) {
            e.printStackTrace();
            PageMultiDexApplication.setOpenAds(true);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRecoveryResultsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        ButterKnife.bind(this);
        // The extra is keyed by this class's canonical name; if it is absent the value is 1, the
        // photo case.
        mType = getIntent().getIntExtra(RecoveryResultsActivity.class.getCanonicalName(), 1);
        if (mType == 3) {
            screenTitle = "recovery_result_audio_page";
        } else if (mType == 1) {
            screenTitle = "recovery_result_photo_page";
        } else {
            screenTitle = "recovery_result_video_page";
        }
        //Log analytic event
        AdEventLogger.logScreenView(screenTitle, "screen");

        //register listen event network change
        mNetworkChangeReceiver = new NetworkChangeReceiver(this, mAdNativeId, mNativeLayoutType, binding.nativeAdsLayout, null, screenTitle);
        // Must come after the screenTitle choice, since the receiver just built was given the
        // current title. It is unregistered in onDestroy.
        registerReceiver(mNetworkChangeReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        // initView starts the native ad load and intData fills the list; both rely on binding
        // being set above.
        initView();
        intData();

    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        // Unregistering is wrapped because unregisterReceiver throws IllegalArgumentException for
        // a receiver that is not registered. Nulling the field prevents a repeat.
        if (mNetworkChangeReceiver != null) {
            try {
                unregisterReceiver(mNetworkChangeReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
            mNetworkChangeReceiver = null;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Restores the flag that onClickFileItem cleared before opening a viewer.
        PageMultiDexApplication.setOpenAds(true);

    }
}
