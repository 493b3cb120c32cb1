/*
 * Lets the user review duplicate files found by an earlier scan, select them and delete the
 * selection; the scan results and the selection live in the application object, not in this
 * activity. onCreate builds the view, loads a native ad and fills the adapter. Each tap on an item
 * or on select-all updates the shared selection, then refreshes the select-all icon and the footer
 * text. The remove button picks a flow from membership and the case string for its key, and the ad
 * and trial flows reach deletion only through startActionDelete, which runs DeleteFilesTask and
 * opens the results screen. While that task is running, back navigation is refused.
 */
package com.calbedor.filerecovery.datarecovery.ui;

import tasks.DeleteFilesTask;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.format.Formatter;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andexert.library.RippleView;
import com.calbedor.filerecovery.datarecovery.PageMultiDexApplication;
import com.calbedor.filerecovery.datarecovery.R;
import com.calbedor.filerecovery.datarecovery.data.entity.DataModel;
import com.calbedor.filerecovery.datarecovery.data.entity.Duplicate;
import com.calbedor.filerecovery.datarecovery.databinding.ActivityDuplicateFileBinding;
import com.calbedor.filerecovery.datarecovery.ui.adapter.DuplicateSectionAdapter;
import com.calbedor.filerecovery.datarecovery.ui.dialog.ConfirmExitDialog;
import com.calbedor.filerecovery.datarecovery.ui.dialog.DeleteDialog;
import com.calbedor.filerecovery.datarecovery.ui.dialog.RewardRemoveDuplicateDialog;
import com.google.android.gms.ads.rewarded.RewardItem;

import java.util.ConcurrentModificationException;

import util.AdEventLogger;
import util.AdManager;

import listener.DuplicateItemClickListener;

import receiver.NetworkChangeReceiver;

public class DuplicateFileActivity extends BaseActivity implements DuplicateItemClickListener {
    private ActivityDuplicateFileBinding binding;

    /**
     * Layout type passed both to the native ad load in initView and to the network receiver, so
     * both callers get the same value.
     */
    private final int mNativeLayoutType = 3;
    private final String mAdNativeId = PageMultiDexApplication.BIG_NATIVE_ADS_DUPLICATE_ID;
    /**
     * Created and registered in onCreate and unregistered in onDestroy; it is given the same ad
     * id, layout type, container and screen label as initView's load.
     */
    private BroadcastReceiver mNetworkChangeReceiver;


    private DuplicateSectionAdapter mDuplicateSectionAdapter;

    /**
     * Kept so onBackPressed and the back button can check whether deletion is still RUNNING and
     * refuse to leave.
     */
    private DeleteFilesTask mDeleteFileAsyncTask;
    /**
     * Polling timer created when a rewarded ad was not ready; cancelled in onDestroy so no further
     * ticks fire.
     */
    private CountDownTimer mCountDownTimerLoadAds;
    /**
     * Screen label passed to every log and ad call on this page.
     */
    private String screenTitle = "remove_duplicate_page ";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDuplicateFileBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // ButterKnife looks views up in the activity's content view, so it must follow
        // setContentView; it attaches the click handlers from DuplicateFileActivity_ViewBinding.
        ButterKnife.bind(this);
        AdEventLogger.logScreenView(screenTitle, "screen");


        // Listens for the system connectivity broadcast; the receiver is handed the same ad
        // parameters used in initView.
        IntentFilter intentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        mNetworkChangeReceiver = new NetworkChangeReceiver(DuplicateFileActivity.this, mAdNativeId, mNativeLayoutType, binding.nativeAdsLayout, null, screenTitle);
        registerReceiver(mNetworkChangeReceiver, intentFilter);

        initView();
        initData();

        initBilling();

    }

    /**
     * Purchase-success receiver created with the activity; onStop nulls it and onResume rebuilds
     * it when null, so registration always has an object to register.
     */
    public BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("ACTION_SUCCESSFUL_PURCHASE")) {
                buySuccess();
            }
        }

    };
    /**
     * Reacts to a cancelled purchase by showing the flash sale dialog for the plan held in
     * CURRENT_SKU; any other value shows nothing.
     */
    public BroadcastReceiver mBroadcastReceiverCancel = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("ACTION_CANCEL_PURCHASE")) {
               if (PageMultiDexApplication.CURRENT_SKU.equals(PageMultiDexApplication.WEEKLY_SKU)) {
                   showSubFlashSaleWeeklyDialog();
               } else if (PageMultiDexApplication.CURRENT_SKU.equals(PageMultiDexApplication.MONTHLY_SKU)) {
                   showSubFlashSaleMonthlyDialog();
               } else if (PageMultiDexApplication.CURRENT_SKU.equals(PageMultiDexApplication.YEARLY_SKU)) {
                   showSubFlashSaleYearlyDialog();
               }
            }
        }

    };

    /**
     * Reflects a completed purchase: shows a toast, redraws every row of the list and hides the
     * native ad container.
     */
    private void buySuccess() {
        Toast.makeText(this, getResources().getString(R.string.text_your_purchase_has), Toast.LENGTH_SHORT).show();
        if (mDuplicateSectionAdapter != null) {
            mDuplicateSectionAdapter.notifyDataSetChanged();
        }
        binding.nativeAdsLayout.setVisibility(View.GONE);
    }


    @Override
    public void onResume() {
        super.onResume();
        PageMultiDexApplication.setOpenAds(true);
        // onStop nulls both receivers, so they are rebuilt here with the same behaviour as the
        // field initializers before they are registered.
        if (mBroadcastReceiver == null) {
            mBroadcastReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (intent.getAction().equals("ACTION_SUCCESSFUL_PURCHASE")) {
                        buySuccess();
                    }
                }

            };
        }
        IntentFilter filter3 = new IntentFilter();
        filter3.addAction("ACTION_SUCCESSFUL_PURCHASE");
        // RECEIVER_NOT_EXPORTED stops other apps from delivering this action to the receiver.
        ContextCompat.registerReceiver(this, mBroadcastReceiver, filter3, ContextCompat.RECEIVER_NOT_EXPORTED);
        if (mBroadcastReceiverCancel == null) {
            mBroadcastReceiverCancel = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (intent.getAction().equals("ACTION_CANCEL_PURCHASE")) {
                        if (PageMultiDexApplication.CURRENT_SKU.equals(PageMultiDexApplication.WEEKLY_SKU)) {
                            showSubFlashSaleWeeklyDialog();
                        } else if (PageMultiDexApplication.CURRENT_SKU.equals(PageMultiDexApplication.MONTHLY_SKU)) {
                            showSubFlashSaleMonthlyDialog();
                        } else if (PageMultiDexApplication.CURRENT_SKU.equals(PageMultiDexApplication.YEARLY_SKU)) {
                            showSubFlashSaleYearlyDialog();
                        }
                    }
                }

            };
        }
        IntentFilter cancelFilter = new IntentFilter();
        cancelFilter.addAction("ACTION_CANCEL_PURCHASE");
        ContextCompat.registerReceiver(this, mBroadcastReceiverCancel, cancelFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unregistering throws if the receiver is not registered; the error is printed and the
        // field is still nulled, so onResume builds a fresh one.
        if (mBroadcastReceiver !=null){
            try {
                unregisterReceiver(mBroadcastReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
            mBroadcastReceiver = null;
        }
        if(mBroadcastReceiverCancel != null){
            try {
                unregisterReceiver(mBroadcastReceiverCancel);
            } catch (Exception e) {
                e.printStackTrace();
            }
            mBroadcastReceiverCancel = null;
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Same pattern as onStop: a failed unregister is printed and the reference is dropped
        // anyway.
        if (mNetworkChangeReceiver != null) {
            try {
                unregisterReceiver(mNetworkChangeReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
            mNetworkChangeReceiver = null;
        }

        // Stops the reward-ad polling timer so its ticks cannot show an ad after the page is
        // destroyed.
        if (mCountDownTimerLoadAds != null) {
            mCountDownTimerLoadAds.cancel();
        }
    }

    /**
     * Sets the header and hero image, then starts loading the big native ad into nativeAdsLayout.
     */
    private void initView() {
        binding.headerLayout.headerTitle.setText(R.string.remove_duplicate);
        binding.ivRemoveDuplicate.setImageResource(R.drawable.ic_big_remove_duplicate);

        AdManager.getInstance().loadNativeAd(this, mAdNativeId, mNativeLayoutType, binding.nativeAdsLayout, null, screenTitle);
    }

    /**
     * The adapter reads its groups from the application's scan results; the footer, select-all
     * icon and empty state are then derived from that list and the shared selection.
     */
    private void initData() {
        mDuplicateSectionAdapter = new DuplicateSectionAdapter(this, this);
        binding.rvDuplicate.setAdapter(mDuplicateSectionAdapter);
        mDuplicateSectionAdapter.setDataModels(PageMultiDexApplication.getDataModels());
        setFeatureFooter();
        checkSelectedAll();
        checkFileExists();
    }

    /**
     * A null list and an empty list are handled alike: the list hides, the empty layout shows and
     * select-all is disabled so it cannot act on nothing.
     */
    private void checkFileExists() {
        if (mDuplicateSectionAdapter.getDataModels() != null && !mDuplicateSectionAdapter.getDataModels().isEmpty()) {
            binding.rvDuplicate.setVisibility(View.VISIBLE);
            binding.emptyLayout.contentEmptyLayout.setVisibility(View.GONE);
            binding.headerLayout.btnSelectAll.setEnabled(true);
        } else {
            binding.rvDuplicate.setVisibility(View.GONE);
            binding.emptyLayout.contentEmptyLayout.setVisibility(View.VISIBLE);
            binding.headerLayout.btnSelectAll.setEnabled(false);
        }
    }

    @OnClick
    public void btnBackClicked() {
        // The click only installs a listener, and the work runs when the ripple animation
        // finishes. A back tap during deletion is refused with a toast; otherwise exitPage shows
        // an interstitial before leaving.
        binding.headerLayout.btnBack.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {

            @Override
            public void onComplete(RippleView rippleView) {
                if (mDeleteFileAsyncTask != null && mDeleteFileAsyncTask.getStatus() == AsyncTask.Status.RUNNING) {
                    Toast.makeText(DuplicateFileActivity.this, getString(R.string.running_cannot_exit), Toast.LENGTH_LONG).show();
                } else {
                    exitPage();
                }

            }
        });
    }

    @OnClick
    public void btnRemoveDuplicateClicked() {
        binding.btnRemoveDuplicate.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {

            @Override
            public void onComplete(RippleView rippleView) {
                AdEventLogger.logClick(screenTitle, "screen", "btn_remove");

                // With nothing selected, an error is shown and no ad, trial or billing logic runs.
                if (PageMultiDexApplication.getFileSelected().isEmpty()) {
                    Toast.makeText(DuplicateFileActivity.this, getString(R.string.ERROR_FILE_NULL), Toast.LENGTH_LONG).show();
                } else {
                    // Members go straight to the delete confirmation.
                    if(PageMultiDexApplication.isVipMember()){
                        startActionDelete();
                    }else {
                        // The case string for this button key picks the flow. only_reward always
                        // asks for a rewarded ad, and only_intern deletes now, showing an
                        // interstitial after deletion when ads are on. use_function spends free
                        // trials, and any other value alternates reward offers with billing.
                        if(PageMultiDexApplication.getSubscriptionFunctionCase("btn_remove_duplicate_photo").equals("only_reward")) {
                            showRewardFunctionDialog();
                        }else if(PageMultiDexApplication.getSubscriptionFunctionCase("btn_remove_duplicate_photo").equals("only_intern")){
                            startActionDelete();
                        }else if (PageMultiDexApplication.getSubscriptionFunctionCase("btn_remove_duplicate_photo").equals("use_function")) {
                            // Free trials: with a limit of 3 and 0 used, the first three taps
                            // raise the count to 3 and delete; the fourth finds 3 < 3 false and
                            // opens billing. The count is not reset in this method.
                            if (PageMultiDexApplication.getPrefManager().getFreeTrialUsed() < PageMultiDexApplication.getNumberFreeTrialFunction("btn_remove_duplicate_photo")) {
                                PageMultiDexApplication.getPrefManager().setFreeTrialUsed(PageMultiDexApplication.getPrefManager().getFreeTrialUsed() +1);
                                startActionDelete();
                            }else{
                                showBilling(screenTitle, "btn_remove_duplicate_photo");
                            }
                        }else{
                            // Hybrid: with a limit of 2, taps one and two raise the count to 1 and
                            // 2 and offer a reward ad. Tap three finds 2 < 2 false, resets the
                            // count to 0 and opens billing, so the cycle starts again.
                            if(PageMultiDexApplication.getPrefManager().getHybridRewardUsed() < PageMultiDexApplication.getNumberHybridReward("btn_remove_duplicate_photo")){
                                PageMultiDexApplication.getPrefManager().setHybridRewardUsed(PageMultiDexApplication.getPrefManager().getHybridRewardUsed() +1);
                                showRewardFunctionDialog();
                            }else {
                                PageMultiDexApplication.getPrefManager().setHybridRewardUsed(0);
                                showBilling(screenTitle, "btn_remove_duplicate_photo");
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Offers a rewarded ad in exchange for the deletion; only onUserEarnedReward leads to
     * startActionDelete, so declining the dialog or an ad that grants no reward deletes nothing.
     */
    private void showRewardFunctionDialog() {
        AdEventLogger.logRewardDialogShown(screenTitle, "btn_remove_duplicate_photo", "reward_remove_duplicate");
        RewardRemoveDuplicateDialog rewardRemoveDuplicateDialog = new RewardRemoveDuplicateDialog(this, new RewardRemoveDuplicateDialog.RewardRemoveDuplicateListener() {
            @Override
            public void onWatchAds() {
                        AdEventLogger.logRewardDialogAction(screenTitle, "btn_remove_duplicate_photo", "reward_remove_duplicate", "btn_watch_now");

                        // A cached ad is shown at once, and its earned-reward callback is the one
                        // point that grants the deletion.
                        if (AdManager.getInstance().isRewardedAdLoaded()) {
                            AdManager.getInstance().showRewardedAd(DuplicateFileActivity.this, new AdManager.RewardAdListener() {
                                @Override
                                public void onUserEarnedReward(RewardItem rewardItem) {
                                    AdEventLogger.logRewardEarned(screenTitle, "btn_remove_duplicate_photo", "reward_remove_duplicate");
                                    startActionDelete();
                                }

                                @Override
                                public void onAdImpression() {
                                    AdEventLogger.logAdImpression(screenTitle, "btn_remove_duplicate_photo", "reward_remove_duplicate");
                                }

                                @Override
                                public void onAdClosed() {

                                }
                            }, screenTitle);
                        } else {
                            // User need to wait for load reward Ad
                            setCountDownLoadAds();
                        }
                    }

            @Override
            public void onClose() {
                        AdEventLogger.logRewardDialogAction(screenTitle, "btn_remove_duplicate_photo", "reward_remove_duplicate", "btn_no");
                    }
                }
        );
        rewardRemoveDuplicateDialog.show();
    }


    /**
     * Asks for confirmation, then deletes the current shared selection in DeleteFilesTask; the int
     * the task reports on completion is forwarded to DeletedResultsActivity.
     */
    private void startActionDelete() {
        DeleteDialog deleteDialog = new DeleteDialog(this, new DeleteDialog.DeleteListener() {
            @Override
            public void onYes() {
                try {
                    mDeleteFileAsyncTask = new DeleteFilesTask(DuplicateFileActivity.this, PageMultiDexApplication.getFileSelected(), new DeleteFilesTask.DeleteCompleteListener() {
                        @Override
                        public void onComplete(int result) {
                            Toast.makeText(DuplicateFileActivity.this, getString(R.string.delete_ok), Toast.LENGTH_SHORT).show();

                            Intent intent = new Intent(DuplicateFileActivity.this, DeletedResultsActivity.class);
                            // The result is stored with the results activity's canonical class
                            // name as key, and FILE_TYPE 0 is sent alongside.
                            intent.putExtra(DeletedResultsActivity.class.getCanonicalName(), result);
                            intent.putExtra("FILE_TYPE", 0);

                            // In the only_intern case with ads on, an interstitial comes first and
                            // the results screen opens after it closes or fails to show. Every
                            // branch calls finish, so back does not return to this list.
                            if(PageMultiDexApplication.getSubscriptionFunctionCase("btn_remove_duplicate_photo").equals("only_intern") && PageMultiDexApplication.isShowAds()){
                                AdManager.getInstance().showInterstitialAd(new AdManager.InterstitialAdListener() {

                                    @Override
                                    public void onAdClosed() {
                                        startActivity(intent);
                                        finish();
                                    }
                                    @Override
                                    public void onAdImpression() {

                                    }
                                    @Override
                                    public void onAdFailed() {
                                        startActivity(intent);
                                        finish();
                                    }
                                }, DuplicateFileActivity.this);
                            }else{
                                startActivity(intent);
                                finish();
                            }
                        }
                    });
                    mDeleteFileAsyncTask.execute();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNo() {

            }
        });

        deleteDialog.show();

    }

    /**
     * With a selection, the footer fills its format string with the selected count and the total
     * size in short form such as KB or MB; otherwise it shows the plain description.
     */
    private void setFeatureFooter() {
        if (PageMultiDexApplication.existFileSelected()) {
            binding.tvRemoveDuplicateDesc.setText(
                    String.format(getString(R.string.remove_duplicate_of_files), PageMultiDexApplication.countFileSelected(), Formatter.formatShortFileSize(this, PageMultiDexApplication.sizeFileSelected()))
            );
        }else{
            binding.tvRemoveDuplicateDesc.setText(getString(R.string.remove_duplicate_desc));
        }
    }

    @Override
    public void onBackPressed() {
        // Back is refused while deletion runs; otherwise a confirm dialog guards exitPage, and
        // choosing No just closes it.
        if (mDeleteFileAsyncTask != null && mDeleteFileAsyncTask.getStatus() == AsyncTask.Status.RUNNING) {
            Toast.makeText(this, getString(R.string.running_cannot_exit), Toast.LENGTH_LONG).show();
        } else {
                ConfirmExitDialog confirmExitDialog = new ConfirmExitDialog(this, getString(R.string.confirm_exit), getString(R.string.yes), new ConfirmExitDialog.ExitListener() {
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

        }
    }

    /**
     * Shows an interstitial and leaves through super.onBackPressed once it closes or fails to
     * show. Calling the superclass skips this class's override, which would only open the confirm
     * dialog again.
     */
    private void exitPage(){
        AdManager.getInstance().showInterstitialAd(new AdManager.InterstitialAdListener() {
            @Override
            public void onAdClosed() {
                DuplicateFileActivity.super.onBackPressed();
            }
            @Override
            public void onAdImpression() {
                AdEventLogger.logAdImpression("after_task", screenTitle, "home_page");
            }
            @Override
            public void onAdFailed() {
                DuplicateFileActivity.super.onBackPressed();

            }
        }, this);
    }




    /**
     * The icon is checked only when something is selected and every scanned file is selected. 5 of
     * 5 shows checked, 3 of 5 does not, and 0 of 0 stays unchecked because of the > 0 tests.
     */
    private void checkSelectedAll() {
        if (PageMultiDexApplication.countFileSelected() > 0 && PageMultiDexApplication.getCountFileScan() > 0 && PageMultiDexApplication.countFileSelected() == PageMultiDexApplication.getCountFileScan()) {
            binding.headerLayout.ivSelectAll.setImageResource(R.drawable.btn_check_selected);
        } else {
            binding.headerLayout.ivSelectAll.setImageResource(R.drawable.btn_check_regular);
        }
    }

    @Override
    public void onClickDuplicateItem(Duplicate duplicate, int itemPosition) {
        PageMultiDexApplication.setFileSelected(duplicate.getFile().getPath());
        checkSelectedAll();
        setFeatureFooter();
    }

    @OnClick
    public void btnSelectAllClicked() {
        binding.headerLayout.btnSelectAll.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {

            @Override
            public void onComplete(RippleView rippleView) {
                // Toggle: when every scanned file is selected, each path in the adapter's groups
                // is removed; otherwise each is added, so a partial selection becomes full. With 0
                // selected and 0 scanned the equality holds, so the remove branch runs.
                if (PageMultiDexApplication.countFileSelected() == PageMultiDexApplication.getCountFileScan()) {
                    for (DataModel dataModel : mDuplicateSectionAdapter.getDataModels()) {
                        for (Duplicate duplicate : dataModel.getListDuplicate()) {
                            PageMultiDexApplication.removeFileSelected(duplicate.getFile().getPath());
                        }
                    }
                } else {
                    for (DataModel dataModel : mDuplicateSectionAdapter.getDataModels()) {
                        // A ConcurrentModificationException while walking one group is printed and
                        // the rest of that group is skipped; the other groups are still added.
                        try {
                            for (Duplicate duplicate : dataModel.getListDuplicate()) {
                                PageMultiDexApplication.addFileSelected(duplicate.getFile().getPath());
                            }
                        } catch (ConcurrentModificationException ex) {
                            ex.printStackTrace();
                        }

                    }
                }
                // All rows redraw because the selection state of any row may have changed.
                if (mDuplicateSectionAdapter != null) {
                    mDuplicateSectionAdapter.notifyDataSetChanged();
                }
                checkSelectedAll();
                setFeatureFooter();
            }
        });
    }

    /**
     * Shows a progress dialog, requests a rewarded ad and polls for it once a second for up to 20
     * seconds. The first tick that finds the ad loaded hides the dialog, shows the ad and cancels
     * the timer.
     */
    private void setCountDownLoadAds() {
        showProgressDialog(null);
        AdManager.getInstance().loadRewardedAd(this);
        mCountDownTimerLoadAds = new CountDownTimer(20000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                if (AdManager.getInstance().isRewardedAdLoaded()) {
                    hideProgressDialog();
                    AdManager.getInstance().showRewardedAd(DuplicateFileActivity.this, new AdManager.RewardAdListener() {
                        @Override
                        public void onUserEarnedReward(RewardItem rewardItem) {
                            AdEventLogger.logRewardEarned(screenTitle, "btn_remove_duplicate_photo", "reward_remove_duplicate");
                            startActionDelete();
                        }

                        @Override
                        public void onAdImpression() {
                            AdEventLogger.logAdImpression(screenTitle, "btn_remove_duplicate_photo", "reward_remove_duplicate");
                        }

                        @Override
                        public void onAdClosed() {

                        }
                    }, screenTitle);
                    cancel();
                }

            }

            // Reached only when no tick found the ad: the dialog is hidden and nothing is deleted,
            // so the user has to tap remove again.
            @Override
            public void onFinish() {
                hideProgressDialog();
            }
        }.start();
    }

}
