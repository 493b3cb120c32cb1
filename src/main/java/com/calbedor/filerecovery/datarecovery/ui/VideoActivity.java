/*
 * Lists scanned video files grouped under date strings, lets the user filter, select, recover or
 * delete them, and gates recovery behind VIP status, rewarded ads, free trials or billing. Scan
 * results and the current selection live in static collections on PageMultiDexApplication, which
 * this screen reads and changes; the adapter holds only the date groups now on screen. Filter
 * settings arrive as EventBus events and rebuild those groups. Selection changes come back through
 * the item-click callbacks and removal events, and each one ends by refreshing the select-all icon
 * and the footer from the shared selection. Recovery and deletion run as AsyncTasks whose
 * completion clears the selection and finishes this activity into a results screen.
 */
package com.calbedor.filerecovery.datarecovery.ui;

import tasks.DeleteFilesTask;
import tasks.RecoverFilesTask;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andexert.library.RippleView;
import com.calbedor.filerecovery.datarecovery.PageMultiDexApplication;
import com.calbedor.filerecovery.datarecovery.R;
import com.calbedor.filerecovery.datarecovery.data.entity.DateFile;
import com.calbedor.filerecovery.datarecovery.databinding.ActivityFileBinding;
import com.calbedor.filerecovery.datarecovery.ui.adapter.DateAdapter;
import com.calbedor.filerecovery.datarecovery.ui.dialog.DeleteDialog;
import com.calbedor.filerecovery.datarecovery.ui.dialog.RecoverDialog;
import com.calbedor.filerecovery.datarecovery.ui.dialog.RewardRecoverVideoDialog;
import com.calbedor.filerecovery.datarecovery.ui.dialog.ScanCompletedDialog;
import com.calbedor.filerecovery.datarecovery.ui.fragment.SelectedFragment;
import com.calbedor.filerecovery.datarecovery.ui.fragment.VideoFilterFragment;
import com.google.android.gms.ads.rewarded.RewardItem;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

import util.FileUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import util.AdEventLogger;
import util.AdManager;
import common.FilterFileEvent;
import common.RemoveAllSelectedEvent;
import common.RemoveSelectedItemEvent;
import common.ResetFilterFileEvent;
import common.ViewModelFactory;

import listener.DateItemClickListener;
import listener.OnClickFileItemListener;

import receiver.NetworkChangeReceiver;

/**
 * Acts as the adapter's listener for both date-row and file-row clicks, so every selection change
 * made in the list returns here to refresh the header and footer.
 */
public class VideoActivity extends BaseActivity implements DateItemClickListener, OnClickFileItemListener {
    private ActivityFileBinding binding;

    /**
     * Used as the screen name in every AdEventLogger call and in each ad request, so events from
     * this screen are grouped under one value.
     */
    private final String screenTitle = "video_page";
    // layout type of the big native ad
    private final int mNativeLayoutType = 3;
    /**
     * The same ad id and layout type go to both initView and the NetworkChangeReceiver, so a
     * reload after a connectivity change targets the same container with the same layout.
     */
    private final String mAdNativeId = PageMultiDexApplication.BIG_NATIVE_ADS_VIDEO_ID;

    private DateAdapter mDateAdapter;

    /**
     * Minimum file size in thousands of bytes: the filter keeps files whose length is at least
     * fileSize * 1000, so the default of 10 keeps a 10,000-byte file and drops a 9,999-byte one.
     */
    private long fileSize;
    /**
     * Each flag turns on one family of extensions in onFilterFileEvent; their current values are
     * handed to the filter fragment so it opens showing the active settings.
     */
    private boolean isDisplayMP4;
    private boolean isDisplay3GP;
    private boolean isDisplayMOV;
    private boolean isDisplayAVI;
    /**
     * When false, onFilterFileEvent ignores fromDate and toDate, but they are still passed to the
     * filter fragment.
     */
    private boolean filterDate;
    /**
     * Inclusive bounds in epoch milliseconds, compared against the start-of-day time parsed from
     * each group's date key.
     */
    private long fromDate;
    private long toDate;

    /**
     * Kept so onBackPressed can check whether a task is still RUNNING; both stay null until the
     * user first deletes or recovers.
     */
    private DeleteFilesTask mDeleteFileAsyncTask;
    private RecoverFilesTask mRecoverFileAsyncTask;

    /**
     * Held in a field so onDestroy can stop the rewarded-ad polling.
     */
    private CountDownTimer mCountDownTimerLoadAds;

    /**
     * Created at construction so the first onResume has one to register; onStop unregisters it and
     * sets it to null, and onResume then builds a new one.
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
     * On a cancelled purchase, shows the flash-sale dialog that matches CURRENT_SKU; any SKU other
     * than the three compared leaves the screen unchanged.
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
     * Lives from onCreate to onDestroy, unlike the purchase receivers, which are tied to onResume
     * and onStop.
     */
    private BroadcastReceiver mNetworkChangeReceiver;

    /*********************************
     * Util
     **********************************/
    private void buySuccess() {
        Toast.makeText(this,getResources().getString(R.string.text_buy_success),Toast.LENGTH_SHORT).show();
        if (null != mDateAdapter){
            // Redraws every row so the list reflects the new purchase state; the native ad
            // container is then hidden.
            mDateAdapter.notifyDataSetChanged();
        }
        binding.nativeAdsLayout.setVisibility(View.GONE);
    }

    private void checkFileExists() {
        // A null or empty group list shows the empty layout and disables select-all, since there
        // would be nothing for it to select.
        if (mDateAdapter.getDates() == null || mDateAdapter.getDates().isEmpty()) {
            binding.rvDate.setVisibility(View.GONE);
            binding.emptyLayout.contentEmptyLayout.setVisibility(View.VISIBLE);
            binding.headerLayout.btnSelectAll.setEnabled(false);
        } else {
            binding.rvDate.setVisibility(View.VISIBLE);
            binding.emptyLayout.contentEmptyLayout.setVisibility(View.GONE);
            binding.headerLayout.btnSelectAll.setEnabled(true);
        }
    }

    private void checkSelectedAll() {
        // Compares the number of selected files with the total scanned count: with 12 scanned, 12
        // selected shows the check icon and 11 shows the uncheck icon. With zero scanned and zero
        // selected, the check icon is shown.
        if (PageMultiDexApplication.countSelectedFilesCollection() == PageMultiDexApplication.getCountFileScan()) {
            binding.headerLayout.ivSelectAll.setImageResource(R.drawable.ic_check);
        } else {
            binding.headerLayout.ivSelectAll.setImageResource(R.drawable.ic_uncheck);
        }
    }

    private void initData() {
        // These defaults are what the filter fragment receives if it is opened before any filter
        // event has arrived.
        fileSize = 10;
        isDisplayMP4 = true;
        isDisplay3GP = true;
        isDisplayMOV = true;
        isDisplayAVI = true;
        filterDate = false;

        // fromDate is midnight seven days back and toDate is the last millisecond of today, so a
        // date filter using the defaults spans eight calendar days counting today.
        Calendar from = Calendar.getInstance();
        from.setTime(new Date());
        from.add(Calendar.DAY_OF_MONTH, -7);
        from.set(Calendar.HOUR_OF_DAY, 0);
        from.set(Calendar.MINUTE, 0);
        from.set(Calendar.SECOND, 0);
        from.set(Calendar.MILLISECOND, 0);
        fromDate = from.getTimeInMillis();

        Calendar to = Calendar.getInstance();
        to.setTime(new Date());
        to.set(Calendar.HOUR_OF_DAY, 23);
        to.set(Calendar.MINUTE, 59);
        to.set(Calendar.SECOND, 59);
        to.set(Calendar.MILLISECOND, 999);
        toDate = to.getTimeInMillis();

        // 2: video files
        mDateAdapter = new DateAdapter(this, 2, this, this);
        // The adapter is attached before loadData so that setDates fills the list the user
        // actually sees.
        binding.rvDate.setAdapter(mDateAdapter);
        loadData();
    }

    private void initView() {
        binding.headerLayout.headerTitle.setText(R.string.text_video);
        setFeatureFooter();

        // Shown on every creation of this activity, using the same type code that is passed to the
        // adapter.
        new ScanCompletedDialog(this, 2).show();

        AdManager.getInstance().loadNativeAd(this, mAdNativeId, mNativeLayoutType, binding.nativeAdsLayout, null, screenTitle);
    }

    /**
     * Builds one DateFile for each entry of the shared scan map with no filtering applied; a null
     * or empty map produces an empty list, which checkFileExists turns into the empty layout.
     */
    private void loadData() {
        List<DateFile> dates = new ArrayList<>();
        if (PageMultiDexApplication.getFilesCollection() != null && !PageMultiDexApplication.getFilesCollection().isEmpty()) {
            for (Map.Entry<String, List<File>> mapChild : PageMultiDexApplication.getFilesCollection().entrySet()) {
                dates.add(new DateFile(mapChild.getKey(), mapChild.getValue(), true));
            }

            // Sorts newest first: Long.compare(date2, date1) is positive when obj1's day is
            // earlier, so later days move ahead. Keys are parsed as "MMM dd, yyyy" in the device's
            // default locale. If either key fails to parse the result is 0, and because
            // Collections.sort is stable those two groups keep their map order.
            Collections.sort(dates, new Comparator<DateFile>() {
                @Override
                public int compare(DateFile obj1, DateFile obj2) {
                    try {
                        //format thời gian
                        SimpleDateFormat formatter = new SimpleDateFormat("MMM dd, yyyy");
                        Date date1 = formatter.parse(obj1.getDate());
                        Date date2 = formatter.parse(obj2.getDate());
                        return Long.compare(date2.getTime(), date1.getTime());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return 0;
                }
            });
        }

        // checkFileExists runs after setDates because it reads the adapter's list to choose
        // between the list and the empty layout.
        mDateAdapter.setDates(dates);
        checkFileExists();
    }

    private void resetFileSelected() {
        // Clears the whole shared selection, not only the files shown on screen. The icon is set
        // to unchecked directly rather than through checkSelectedAll, so it reads unchecked even
        // when no files were scanned.
        PageMultiDexApplication.clearSelectedFilesCollection();
        setFeatureFooter();
        if (null != mDateAdapter){
            mDateAdapter.notifyDataSetChanged();
        }
        binding.headerLayout.ivSelectAll.setImageResource(R.drawable.ic_uncheck);
    }

    private void setCountDownLoadAds(){
        // Shows a progress dialog, asks for a rewarded ad, then polls once a second for up to 20
        // seconds until it has loaded.
        showProgressDialog(null);
        AdManager.getInstance().loadRewardedAd(this);
        mCountDownTimerLoadAds = new CountDownTimer(20000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // On the first tick where the ad is ready, the dialog is hidden, the ad is shown
                // and the timer is cancelled; cancelling stops further ticks and prevents onFinish
                // from running.
                if (AdManager.getInstance().isRewardedAdLoaded()) {
                    hideProgressDialog();
                    AdManager.getInstance().showRewardedAd(VideoActivity.this, new AdManager.RewardAdListener() {
                        @Override
                        public void onAdClosed() {
                        }

                        @Override
                        public void onUserEarnedReward(@NonNull RewardItem reward) {
                            AdEventLogger.logRewardEarned(screenTitle, "btn_recover_video", "reward_recover_video");
                            // Earning the reward leads into the same confirm dialog that VIP users
                            // reach directly.
                            startActionRecover();
                        }

                        @Override
                        public void onAdImpression() {
                            AdEventLogger.logAdImpression(screenTitle, "btn_recover_video", "reward_recover_video");
                        }
                    }, screenTitle);
                    cancel();
                }
            }

            @Override
            public void onFinish() {
                // If no ad loaded within 20 seconds, only the progress dialog is hidden; recovery
                // does not start and the user has to tap recover again.
                hideProgressDialog();
            }
        };
        mCountDownTimerLoadAds.start();
    }

    private void setFeatureFooter() {
        if (PageMultiDexApplication.existFileInSelectedCollection()) {
            binding.featureFooter.contentFeatureFooter.setVisibility(View.VISIBLE);
        } else {
            binding.featureFooter.contentFeatureFooter.setVisibility(View.GONE);
        }
        binding.featureFooter.tvCountFileSelected.setText(String.format(
                getString(R.string.text_format_count_file_selected),
                PageMultiDexApplication.countSelectedFilesCollection()));
    }

    private void showRewardFunctionDialog(){
        // Closing the dialog is only logged; the selection stays as it is and nothing else
        // happens.
        AdEventLogger.logRewardDialogShown(screenTitle, "btn_recover_video", "reward_recover_video");
        new RewardRecoverVideoDialog(this, new RewardRecoverVideoDialog.RewardVideoListener() {
            @Override
            public void onClose() {
                AdEventLogger.logRewardDialogAction(screenTitle, "btn_recover_video", "reward_recover_video", "btn_no");
            }

            @Override
            public void onWatchAds() {
                AdEventLogger.logRewardDialogAction(screenTitle, "btn_recover_video", "reward_recover_video", "btn_watch_now");
                // An ad that is already loaded is shown at once; otherwise setCountDownLoadAds
                // polls for one while the progress dialog is shown.
                if (AdManager.getInstance().isRewardedAdLoaded()) {
                    AdManager.getInstance().showRewardedAd(VideoActivity.this, new AdManager.RewardAdListener() {
                        @Override
                        public void onAdClosed() {
                        }

                        @Override
                        public void onUserEarnedReward(@NonNull RewardItem reward) {
                            AdEventLogger.logRewardEarned(screenTitle, "btn_recover_video", "reward_recover_video");
                            startActionRecover();
                        }

                        @Override
                        public void onAdImpression() {
                            AdEventLogger.logAdImpression(screenTitle, "btn_recover_video", "reward_recover_video");
                        }
                    }, screenTitle);
                } else {
                    setCountDownLoadAds();
                }
            }
        }).show();
    }

    private void startActionRecover() {
        // Recovery work starts only when the user confirms this dialog; dismissing it leaves the
        // selection and the screen unchanged.
        new RecoverDialog(VideoActivity.this, new RecoverDialog.RecoverDialogListener() {
            @Override
            public void onConfirm() {
                try {
                    // The view model is fetched from the activity-scoped provider at confirm time,
                    // so repeated confirms reuse the same HomeViewModel instance.
                    ViewModelProvider.Factory homeViewModelFactory = ViewModelFactory.getInstance(VideoActivity.this);
                    HomeViewModel homeViewModel = ViewModelProviders.of(VideoActivity.this, homeViewModelFactory).get(HomeViewModel.class);
                    // Receives the shared selection and the save folder path as read from
                    // preferences at the moment of confirming.
                    mRecoverFileAsyncTask = new RecoverFilesTask(VideoActivity.this, homeViewModel,
                            2,
                            PageMultiDexApplication.getSelectedFilesCollection(),
                            PageMultiDexApplication.getPrefManager().getSaveFolderPath(),
                            new RecoverFilesTask.RecoverCompleteListener() {
                                @Override
                                public void onComplete() {
                                    Toast.makeText(VideoActivity.this,
                                            getString(R.string.text_recovered_files),
                                            Toast.LENGTH_SHORT).show();

                                    // The selection is cleared before navigating, so returning to
                                    // any file screen starts with nothing selected.
                                    resetFileSelected();

                                    Intent intent = new Intent(VideoActivity.this, RecoveryResultsActivity.class);
                                    // The extra is keyed by the results activity's canonical class
                                    // name and carries the same type code used by the adapter.
                                    intent.putExtra(RecoveryResultsActivity.class.getCanonicalName(), 2);
                                    // In "only_intern" mode, recovery runs without a reward and
                                    // the interstitial comes after it finishes. Both
                                    // onAdFailed and onAdClosed must open the results, or
                                    // the user stays on this screen.
                                    if (PageMultiDexApplication.getSubscriptionFunctionCase("btn_recover_video").equals("only_intern")
                                            && PageMultiDexApplication.isShowAds()) {
                                        AdManager.getInstance().showInterstitialAd(new AdManager.InterstitialAdListener() {
                                                    @Override
                                                    public void onAdFailed() {
                                                        startActivity(intent);
                                                        finish();
                                                    }

                                                    @Override
                                                    public void onAdClosed() {
                                                        startActivity(intent);
                                                        finish();
                                                    }

                                                    @Override
                                                    public void onAdImpression() {

                                                    }
                                                },
                                                VideoActivity.this);
                                    } else {
                                        // Outside "only_intern" mode, or when ads are turned off,
                                        // the results screen opens straight away.
                                        startActivity(intent);
                                        finish();
                                    }

                                }
                            });
                    // An exception while building or starting the task is printed and swallowed,
                    // leaving this screen open with the selection intact.
                    mRecoverFileAsyncTask.execute();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

        }).show();
    }

    /*********************************
     * Override method
     **********************************/
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding must be inflated and set as the content view before ButterKnife.bind, so the
        // views exist when binding runs.
        binding = ActivityFileBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ButterKnife.bind(this);

        AdEventLogger.logScreenView(screenTitle, "screen");
        //Đăng ký sự kiện thay đổi kết nối mạng
        mNetworkChangeReceiver = new NetworkChangeReceiver(this, mAdNativeId, mNativeLayoutType, binding.nativeAdsLayout, null, screenTitle);
        // Listens for CONNECTIVITY_ACTION from onCreate until onDestroy unregisters it, so a
        // native ad can be reloaded after the connection returns.
        registerReceiver(mNetworkChangeReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        // initView runs before initData; it reads only the shared selection for the footer, while
        // initData creates the adapter and loads the groups.
        initView();
        initData();

        initBilling();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Events are handled only between onStart and onStop; a plain post made while this
        // activity is stopped is not delivered to it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
        // Each purchase receiver is unregistered inside a try, so a receiver that was never
        // registered only prints a stack trace; it is then set to null so onResume creates a fresh
        // one.
        if (mBroadcastReceiver != null) {
            try {
                unregisterReceiver(mBroadcastReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
            mBroadcastReceiver = null;
        }
        if (mBroadcastReceiverCancel != null) {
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
        //Hủy đăng ký sự kiện thay đổi kết nối mạng
        if (mNetworkChangeReceiver != null) {
            try {
                unregisterReceiver(mNetworkChangeReceiver);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            mNetworkChangeReceiver = null;
        }
        if (mCountDownTimerLoadAds != null){
            // Cancelling stops the polling so its callbacks cannot show an ad or call
            // startActionRecover after the activity is destroyed.
            mCountDownTimerLoadAds.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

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
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("ACTION_SUCCESSFUL_PURCHASE");
        // Registered as RECEIVER_NOT_EXPORTED, so broadcasts from other apps do not reach it;
        // onStop unregisters it.
        ContextCompat.registerReceiver(this, mBroadcastReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);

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
        IntentFilter intentFilterCancel = new IntentFilter();
        intentFilterCancel.addAction("ACTION_CANCEL_PURCHASE");
        ContextCompat.registerReceiver(this, mBroadcastReceiverCancel, intentFilterCancel, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void onBackPressed() {
        // While a delete task is running back is blocked, and that check comes before the recovery
        // check; back works again once neither task is RUNNING.
        if (mDeleteFileAsyncTask != null && mDeleteFileAsyncTask.getStatus() == AsyncTask.Status.RUNNING) {
            Toast.makeText(this, getString(R.string.text_message_deleting_video), Toast.LENGTH_LONG).show();
        } else if (mRecoverFileAsyncTask != null && mRecoverFileAsyncTask.getStatus() == AsyncTask.Status.RUNNING) {
            Toast.makeText(this, getString(R.string.text_message_recovering_videos_activity), Toast.LENGTH_LONG).show();
        } else {
            super.onBackPressed();
        }
    }

    /*********************************
     * Event Bus
     **********************************/

    @Subscribe
    public void onResetFilterFileEvent(ResetFilterFileEvent event) {
        // Brings back the select-all button, stores the reset settings and reloads the full,
        // unfiltered list. The settings are kept so the filter fragment reopens showing them.
        binding.headerLayout.btnSelectAll.setVisibility(View.VISIBLE);
        fileSize = event.getFileSize();
        isDisplayMP4 = event.isDisplayMP4();
        isDisplay3GP = event.isDisplay3GP();
        isDisplayAVI = event.isDisplayAVI();
        isDisplayMOV = event.isDisplayMOV();
        filterDate = event.isFilterDate();
        fromDate = event.getFromDate();
        toDate = event.getToDate();
        loadData();
    }

    @Subscribe
    public void onFilterFileEvent(FilterFileEvent event) {
        // Select-all is hidden while a filtered list is on screen and comes back only with a reset
        // event.
        binding.headerLayout.btnSelectAll.setVisibility(View.GONE);
        fileSize = event.getFileSize();
        isDisplayMP4 = event.isDisplayMP4();
        isDisplay3GP = event.isDisplay3GP();
        isDisplayAVI = event.isDisplayAVI();
        isDisplayMOV = event.isDisplayMOV();
        filterDate = event.isFilterDate();
        fromDate = event.getFromDate();
        toDate = event.getToDate();

        List<DateFile> data = new ArrayList<>();

        // Reads the shared scan map directly and builds new lists, so filtering never changes the
        // scan results themselves.
        for (Map.Entry<String, List<File>> mapChild : PageMultiDexApplication.getFilesCollection().entrySet()) {
            // With the date filter on, a group is skipped when its parsed day falls outside
            // fromDate to toDate, or when its key cannot be parsed.
            if (filterDate) {
                try {
                    SimpleDateFormat formatDay = new SimpleDateFormat("MMM dd, yyyy");
                    Date date = formatDay.parse(mapChild.getKey());
                    if (date.getTime() < fromDate) continue;
                    if (date.getTime() > toDate) continue;

                } catch (Exception e) {
                    continue;
                }

            }

            List<File> files = new ArrayList<>();
            for (File file : mapChild.getValue()) {
                // Size test example: with fileSize 50, a 49,999-byte file is dropped and a
                // 50,000-byte file goes on to the extension check.
                if (file.length() >= fileSize * 1000) {
                    boolean save = false;
                    // The extension is lowercased so that upper-case forms such as "MP4" still
                    // match the cases below.
                    final String typeFormat = FileUtils.getExtension(file.getPath()).toLowerCase();
                    // Extensions not listed in any case leave save false, so those files are
                    // always excluded; "mp4" falls through to share the m4v/m4p branch.
                    switch (typeFormat) {
                        case "mp4":
                            //Sử dụng biển type mp4 với thành phần là ["mp4", "m4p", "m4v"]
                        case "m4v":
                        case "m4p":
                            if (isDisplayMP4) {
                                save = true;
                            }
                            break;
                        case "mov":
                            if (isDisplayMOV) {
                                save = true;
                            }
                            break;
                        case "3gp":
                        case "3gpp":
                        case "3gp2":
                        case "3gpp2":
                        case "3g2":
                            if (isDisplay3GP) {
                                save = true;
                            }
                            break;
                        case "avi":
                            if (isDisplayAVI) {
                                save = true;
                            }
                            break;

                    }
                    if (save) {
                        files.add(file);
                    }

                }
            }

            // Groups left with no files are dropped, so no empty date headers are shown.
            if (!files.isEmpty()) {
                data.add(new DateFile(mapChild.getKey(), files, true));
            }
        }

        // Uses the same newest-first ordering as loadData, and the same handling of keys that
        // cannot be parsed.
        Collections.sort(data, new Comparator<DateFile>() {
            @Override
            public int compare(DateFile obj1, DateFile obj2) {
                try {
                    //format thời gian
                    SimpleDateFormat formatter = new SimpleDateFormat("MMM dd, yyyy");
                    Date date1 = formatter.parse(obj1.getDate());
                    Date date2 = formatter.parse(obj2.getDate());
                    return Long.compare(date2.getTime(), date1.getTime());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return 0;
            }
        });

        mDateAdapter.setDates(data);
        // If the filter removed every group, checkFileExists shows the empty layout and disables
        // select-all.
        checkFileExists();
    }

    @Subscribe
    public void onRemoveSelectedItemEvent(RemoveSelectedItemEvent event) {
        // Sent when a single file is taken out of the selection elsewhere; the list, icon and
        // footer are all redrawn from the shared selection.
        if (null != mDateAdapter){
            mDateAdapter.notifyDataSetChanged();
        }
        checkSelectedAll();
        setFeatureFooter();
    }

    @Subscribe
    public void onRemoveSelectedAllEvent(RemoveAllSelectedEvent event) {
        resetFileSelected();
    }

    /*********************************
     * Click
     **********************************/
    @OnClick
    public void btnBackClicked() {
        // Calling this installs a ripple-complete listener, so the work happens only after the
        // ripple animation finishes; the other click methods below follow the same pattern.
        binding.headerLayout.btnBack.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView v) {
                // Calls onBackPressed when neither task exists, or when an existing task is not
                // running; onBackPressed then repeats its own running checks.
                if (mDeleteFileAsyncTask == null && mRecoverFileAsyncTask == null
                        || mDeleteFileAsyncTask != null && mDeleteFileAsyncTask.getStatus() != AsyncTask.Status.RUNNING
                        || mRecoverFileAsyncTask != null && mRecoverFileAsyncTask.getStatus() != AsyncTask.Status.RUNNING) {
                    onBackPressed();
                }
            }
        });
    }

    @OnClick
    public void btnFilterClicked() {
        binding.headerLayout.btnFilter.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                AdEventLogger.logClick(screenTitle, "screen", "btn_filter");

                // Passes the current settings so the fragment opens pre-filled; its choices come
                // back as FilterFileEvent or ResetFilterFileEvent.
                VideoFilterFragment videoFilterFragment = VideoFilterFragment.newInstance(
                        fileSize, isDisplayMP4, isDisplay3GP, isDisplayAVI, isDisplayMOV, filterDate, fromDate, toDate
                );

                videoFilterFragment.show(getSupportFragmentManager(), videoFilterFragment.getTag());
            }
        });
    }

    @OnClick
    public void btnSelectAllClicked() {
        binding.headerLayout.btnSelectAll.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView v) {
                // Acts as a toggle: when every scanned file is selected, each file in the shown
                // groups is removed; otherwise each shown file is added. The icon and footer are
                // then recomputed.
                if (PageMultiDexApplication.countSelectedFilesCollection() == PageMultiDexApplication.getCountFileScan()) {
                    for (DateFile dateFile : mDateAdapter.getDates()) {
                        for (File file : dateFile.getFiles()) {
                            PageMultiDexApplication.removeFileInSelectedCollection(file);
                        }
                    }
                } else {
                    for (DateFile dateFile : mDateAdapter.getDates()) {
                        for (File file : dateFile.getFiles()) {
                            PageMultiDexApplication.addFileToSelectedCollection(file);
                        }
                    }
                }
                if (null != mDateAdapter){
                    mDateAdapter.notifyDataSetChanged();
                }
                checkSelectedAll();
                setFeatureFooter();
            }
        });
    }

    @OnClick
    public void btnFeatureRecoverClicked() {
        binding.featureFooter.btnFeatureRecover.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView v) {
                AdEventLogger.logClick(screenTitle, "screen", "btn_recover_video");
                // With an empty selection, the user only gets a toast and no gating logic runs.
                if (PageMultiDexApplication.getSelectedFilesCollection().isEmpty()) {
                    Toast.makeText(VideoActivity.this, getString(R.string.text_msg_please_choose_file), Toast.LENGTH_LONG).show();
                } else {
                    // VIP members skip every gate; for everyone else, the branch is chosen by the
                    // case string set for the "btn_recover_video" function.
                    if (PageMultiDexApplication.isVipMember()) {
                        startActionRecover();
                    } else {
                        if (PageMultiDexApplication.getSubscriptionFunctionCase("btn_recover_video").equals("only_reward")) {
                            showRewardFunctionDialog();
                        } else if (PageMultiDexApplication.getSubscriptionFunctionCase("btn_recover_video").equals("only_intern")) {
                            startActionRecover();
                        } else if (PageMultiDexApplication.getSubscriptionFunctionCase("btn_recover_video").equals("use_function")) {
                            // Trial counting example: with 3 free trials, counts 0, 1 and 2 each
                            // allow recovery, and the fourth tap opens billing. The count goes up
                            // before the confirm dialog, so cancelling that dialog still uses up a
                            // trial.
                            if (PageMultiDexApplication.getPrefManager().getRecoverVideoTrialCount() < PageMultiDexApplication.getNumberFreeTrialFunction("btn_recover_video")) {
                                PageMultiDexApplication.getPrefManager().setRecoverVideoTrialCount(PageMultiDexApplication.getPrefManager().getRecoverVideoTrialCount() + 1);
                                startActionRecover();
                            } else {
                                showBilling(screenTitle, "btn_recover_video");
                            }
                        } else {
                            // Hybrid mode, covering any other case string. With a limit of 2, taps
                            // one and two show the reward dialog, tap three opens billing and
                            // resets the count to 0, and tap four shows the reward dialog again.
                            if (PageMultiDexApplication.getPrefManager().getRecoverVideoRewardCount() < PageMultiDexApplication.getNumberHybridReward("btn_recover_video")) {
                                PageMultiDexApplication.getPrefManager().setRecoverVideoRewardCount(PageMultiDexApplication.getPrefManager().getRecoverVideoRewardCount() + 1);
                                showRewardFunctionDialog();
                            } else {
                                //Reset
                                PageMultiDexApplication.getPrefManager().setRecoverVideoRewardCount(0);
                                showBilling(screenTitle, "btn_recover_video");

                            }
                        }
                    }
                }
            }
        });
    }

    @OnClick
    public void btnFeatureDeleteClicked() {
        binding.featureFooter.btnFeatureDelete.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView v) {
                AdEventLogger.logClick(screenTitle, "screen", "btn_delete");
                // With an empty selection the delete button does nothing, not even show a toast.
                if (!PageMultiDexApplication.getSelectedFilesCollection().isEmpty()) {
                    new DeleteDialog(VideoActivity.this, new DeleteDialog.DeleteListener() {
                        @Override
                        public void onYes() {
                            AdEventLogger.logClick(screenTitle, "screen", "btn_yes_delete");
                            try {
                                // The task works on the shared selection; once it completes, the
                                // number of deleted files goes to the results screen.
                                mDeleteFileAsyncTask = new DeleteFilesTask(
                                        VideoActivity.this, PageMultiDexApplication.getSelectedFilesCollection(), new DeleteFilesTask.DeleteCompleteListener() {
                                    @Override
                                    public void onComplete(int countFileDeleted) {
                                        Toast.makeText(VideoActivity.this,
                                                getString(R.string.text_message_deleted_videos_toast),
                                                Toast.LENGTH_SHORT).show();

                                        resetFileSelected();

                                        Activity activity = VideoActivity.this;
                                        Intent intent = new Intent(activity, DeletedResultsActivity.class);
                                        intent.putExtra(DeletedResultsActivity.class.getCanonicalName(), countFileDeleted);
                                        // Besides the count keyed by the results class name, the
                                        // same type code is sent under "FILE_TYPE".
                                        intent.putExtra("FILE_TYPE", 2);
                                        activity.startActivity(intent);
                                        activity.finish();
                                    }
                                });
                                mDeleteFileAsyncTask.execute();
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }

                        @Override
                        public void onNo() {
                            AdEventLogger.logClick(screenTitle, "screen", "btn_no_delete");
                            // Choosing No also clears the whole selection, not just closes the
                            // dialog.
                            resetFileSelected();
                        }
                    }).show();
                }
            }
        });
    }

    @OnClick
    public void btnDeselectAllClicked() {
        binding.featureFooter.btnDeselectAll.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView v) {
                // Clears the whole shared selection, including files hidden by the current filter.
                resetFileSelected();
            }
        });
    }

    @OnClick
    public void btnViewFileSelectedClicked() {
        binding.featureFooter.btnViewFileSelected.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView v) {
                AdEventLogger.logClick(screenTitle, "screen", "btn_select_item");
                // The fragment shows the current selection; removals made inside it come back as
                // RemoveSelectedItemEvent or RemoveAllSelectedEvent.
                SelectedFragment selectedFragment = SelectedFragment.newInstance();
                selectedFragment.show(getSupportFragmentManager(), selectedFragment.getTag());
            }
        });
    }

    /*********************************
     * Implement Interface
     **********************************/

    @Override
    public void onClickDateItem(DateFile dateFile, int position) {
        // The selection is not changed here; only the select-all icon and the footer are
        // recomputed from the shared state.
        checkSelectedAll();
        setFeatureFooter();
    }

    @Override
    public void onClickFileItem(File file, int position) {
        // The clicked file is passed to the shared collection before the icon and footer are
        // refreshed, so both reflect the change.
        PageMultiDexApplication.setFileToSelectedCollection(file);
        checkSelectedAll();
        setFeatureFooter();
    }

}
