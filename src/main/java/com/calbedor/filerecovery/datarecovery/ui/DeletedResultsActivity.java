/*
 * Shows how many deleted files a scan found, with a native ad below. The FILE_TYPE extra picks the
 * file type (1 photo, 2 video, 3 audio). That type sets the screen title used for event logging
 * and selects which remote flag decides whether leaving shows an interstitial. A connectivity
 * receiver is registered in onCreate with the same ad parameters as the initial load and is
 * unregistered in onDestroy. The header back button and the system Back key test the same
 * condition. Only the system Back key asks for confirmation first.
 */
package com.calbedor.filerecovery.datarecovery.ui;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andexert.library.RippleView;
import com.calbedor.filerecovery.datarecovery.PageMultiDexApplication;
import com.calbedor.filerecovery.datarecovery.R;
import com.calbedor.filerecovery.datarecovery.databinding.ActivityDeletedResultsBinding;
import com.calbedor.filerecovery.datarecovery.ui.dialog.ConfirmExitDialog;

import util.AdEventLogger;
import util.AdManager;
import receiver.NetworkChangeReceiver;

public class DeletedResultsActivity extends AppCompatActivity {
    private ActivityDeletedResultsBinding binding;

    /**
     * This layout type and ad id are passed to both the initial native ad load and the network
     * receiver.
     */
    private final int mNativeLayoutType = 4;
    private final String mAdNativeId = PageMultiDexApplication.BIG_NATIVE_ADS_DELETED_RESULTS_ID;
    private BroadcastReceiver mNetworkChangeReceiver;
    /**
     * Defaults to 1, the photo type, when the intent carries no FILE_TYPE.
     */
    private int mType = 1;
    private String screenTitle = "delete_result_photo";

    private void exitPage(String screenName) {
        // Closing and failure both call super.onBackPressed, which skips this class's override, so
        // the confirm dialog is not shown again.
        AdManager.getInstance().showInterstitialAd(new AdManager.InterstitialAdListener() {
            @Override
            public void onAdClosed() {
                DeletedResultsActivity.super.onBackPressed();
            }

            @Override
            public void onAdFailed() {
                DeletedResultsActivity.super.onBackPressed();
            }

            @Override
            public void onAdImpression() {
                AdEventLogger.logAdImpression("after_task", screenName, "home_page");
            }
        }, this);
    }

    private void initView() {

        binding.headerLayout.headerTitle.setText(2131951834);

        AdManager.getInstance().loadNativeAd(this, mAdNativeId, mNativeLayoutType, binding.nativeAdsLayout, null, screenTitle);
    }

    private void intData() {
        // The count is keyed by this class's canonical name and defaults to 0.
        int fileCount = getIntent().getIntExtra(DeletedResultsActivity.class.getCanonicalName(), 0);

        // Counts above 1 use one format string, and 0 or 1 use the other. For example, fileCount 1
        // takes the else branch.
        if (fileCount > 1) {
            binding.tvStatus.setText(String.format(getResources().getString(2131951823),fileCount));
        } else  {
            binding.tvStatus.setText(String.format(getResources().getString(2131951821),fileCount));
        }
    }

    @OnClick
    public void btnBackClicked() {
        binding.headerLayout.btnBack.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                // && binds tighter than ||, so each type checks only its own key. A type other
                // than 1, 2 or 3 matches none and goes straight back. This button skips the
                // confirm dialog.
                if (PageMultiDexApplication.isShowAds() &&
                        (mType == 3 && PageMultiDexApplication.getIntersFromPageToPage("delete_result_audio_page_home_page").equals("yes") ||
                                mType == 1 && PageMultiDexApplication.getIntersFromPageToPage("delete_result_photo_page_home_page").equals("yes") ||
                                mType == 2 && PageMultiDexApplication.getIntersFromPageToPage("delete_result_video_page_home_page").equals("yes"))) {
                    AdEventLogger.logClick(screenTitle, "screen", "btn_back");
                    exitPage(screenTitle);
                } else {
                    DeletedResultsActivity.super.onBackPressed();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (PageMultiDexApplication.isShowAds() &&
                (mType == 3 && PageMultiDexApplication.getIntersFromPageToPage("delete_result_audio_page_home_page").equals("yes") ||
                        mType == 1 && PageMultiDexApplication.getIntersFromPageToPage("delete_result_photo_page_home_page").equals("yes") ||
                        mType == 2 && PageMultiDexApplication.getIntersFromPageToPage("delete_result_video_page_home_page").equals("yes"))) {
            // Asks before showing the interstitial. onNo is empty, so "no" keeps the user on this
            // screen.
            new ConfirmExitDialog(this, getString(R.string.confirm_exit), getString(2131951811), new ConfirmExitDialog.ExitListener() {
                @Override
                public void onYes() {
                    AdEventLogger.logClick(screenTitle, "screen", "btn_back");
                    exitPage(screenTitle);
                }

                @Override
                public void onNo() {

                }
            }).show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDeletedResultsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ButterKnife.bind(this);


        // Any value other than 1, 2 or 3 keeps the photo title below, but matches no ad flag on
        // Back.
        mType = getIntent().getIntExtra("FILE_TYPE", 1);

        if (mType == 3) {
            screenTitle = "delete_result_audio";
        } else if (mType == 1) {
            screenTitle = "delete_result_photo";
        } else if (mType == 2) {
            screenTitle = "delete_result_video";
        }

        AdEventLogger.logScreenView(screenTitle, "screen");

        mNetworkChangeReceiver = new NetworkChangeReceiver(this, mAdNativeId, mNativeLayoutType, binding.nativeAdsLayout, null, screenTitle);
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        // Registered here and removed in onDestroy.
        registerReceiver(mNetworkChangeReceiver, intentFilter);

        initView();
        intData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The null check and the catch guard against unregistering twice or unregistering a
        // receiver that was never registered. Setting the field to null stops a repeat.
        if (mNetworkChangeReceiver != null) {
            try {
                unregisterReceiver(mNetworkChangeReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
            mNetworkChangeReceiver = null;
        }
    }
}
