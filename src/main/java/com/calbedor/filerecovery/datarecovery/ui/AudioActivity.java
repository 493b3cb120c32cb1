/*
 * Lists the audio files held in the application's shared files collection as date sections, newest
 * first, and lets the user select, filter, delete or recover them. Selection lives in static
 * collections on PageMultiDexApplication, so every click, select-all toggle or EventBus event ends
 * by refreshing the adapter, the select-all icon and the footer from that shared state. Filter
 * values are kept in fields, handed to the filter sheet and replaced by FilterFileEvent or
 * ResetFilterFileEvent, which rebuild the list. Deletion and recovery run as background tasks
 * behind confirm dialogs, and recovery is gated by VIP status, a remote function case and
 * free-trial or reward counts.
 */
package com.calbedor.filerecovery.datarecovery.ui;

import tasks.DeleteFilesTask;
import tasks.RecoverFilesTask;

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

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calbedor.filerecovery.datarecovery.PageMultiDexApplication;
import com.calbedor.filerecovery.datarecovery.R;
import com.calbedor.filerecovery.datarecovery.data.entity.DateFile;
import com.calbedor.filerecovery.datarecovery.databinding.ActivityFileBinding;
import com.calbedor.filerecovery.datarecovery.ui.adapter.DateAdapter;
import com.calbedor.filerecovery.datarecovery.ui.dialog.DeleteDialog;
import com.calbedor.filerecovery.datarecovery.ui.dialog.RecoverDialog;
import com.calbedor.filerecovery.datarecovery.ui.dialog.RewardRecoverAudioDialog;
import com.calbedor.filerecovery.datarecovery.ui.dialog.ScanCompletedDialog;
import com.calbedor.filerecovery.datarecovery.ui.fragment.AudioFilterFragment;
import com.calbedor.filerecovery.datarecovery.ui.fragment.SelectedFragment;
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

import util.FileUtils;

//Audio
public class AudioActivity extends BaseActivity implements DateItemClickListener, OnClickFileItemListener {
    //Screen event
    private final String screenTitle = "audio_page ";

    //NativeAds
    private final int mNativeLayoutType = 3;
    /**
     * Native ad unit used both for the first load in initView and by the connectivity receiver
     * built in onCreate, together with layout type 3 from mNativeLayoutType.
     */
    private final String mAdNativeId = PageMultiDexApplication.BIG_NATIVE_ADS_AUDIO_ID;

    //Binding
    private ActivityFileBinding binding;

    //Data
    private long fileSize;
    /**
     * Current filter state, one flag per audio extension kept in the list; initData turns them all
     * on and both filter events overwrite them, as they do fileSize, a minimum size in thousands
     * of bytes.
     */
    private boolean isDisplayMP3;
    private boolean isDisplayWAV;
    private boolean isDisplayAAC;
    private boolean isDisplayM4A;
    /**
     * When false, onFilterFileEvent ignores fromDate and toDate; the size and extension checks
     * still apply.
     */
    private boolean filterDate;
    /**
     * Inclusive bounds in epoch milliseconds compared against each parsed section date; initData
     * starts them at midnight seven days ago and the last millisecond of today.
     */
    private long fromDate;
    private long toDate;

    //Adapter
    private DateAdapter mDateAdapter;

    /**
     * Polling timer that waits up to 20 seconds for a rewarded ad; kept in a field so onDestroy
     * can cancel it.
     */
    private CountDownTimer mCountDownTimerLoadAds;

    //Async Task
    private DeleteFilesTask mDeleteFileAsyncTask;
    /**
     * Both task fields stay null until the user confirms the matching dialog; the back handlers
     * read their status to keep the user here while one is RUNNING.
     */
    private RecoverFilesTask mRecoverFileAsyncTask;

    //Network change receiver
    private BroadcastReceiver mNetworkChangeReceiver;


    /**
     * The binding has to be inflated first because the receiver, initView and initData all reach
     * views through it; initView runs before initData, so the scan dialog and native ad start
     * while the list is built.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFileBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        ButterKnife.bind(this);
        AdEventLogger.logScreenView(screenTitle, "screen");
        // Gets the same ad unit, layout type, container and screen name as the native ad load in
        // initView; it is registered here and released only in onDestroy, so it stays registered
        // for the whole activity.
        mNetworkChangeReceiver = new NetworkChangeReceiver(this, mAdNativeId, mNativeLayoutType, binding.nativeAdsLayout, null, screenTitle);
        this.registerReceiver(mNetworkChangeReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        initView();
        initData();
        initBilling();
    }

    /**
     * Resets the filter to its defaults: a size threshold of 10, every extension shown and no date
     * filter. The adapter has to exist before loadData, which fills it and then reads it back in
     * checkFileExists.
     */
    private void initData() {
        this.fileSize = 10;
        this.isDisplayMP3 = true;
        this.isDisplayWAV = true;
        this.isDisplayAAC = true;
        this.isDisplayM4A = true;
        this.filterDate = false;

        // from
        Calendar from = Calendar.getInstance();
        from.setTime(new Date());
        // Back 7 days
        from.add(Calendar.DATE, -7);
        // Clearing the time fields moves the start to 00:00:00.000 of that day, so a section dated
        // exactly seven days ago still passes the inclusive check in onFilterFileEvent.
        from.set(Calendar.HOUR_OF_DAY, 0);
        from.set(Calendar.MINUTE, 0);
        from.set(Calendar.SECOND, 0);
        from.set(Calendar.MILLISECOND, 0);
        this.fromDate = from.getTimeInMillis();

        // to
        Calendar to = Calendar.getInstance();
        to.setTime(new Date());
        // The end is the last millisecond of today; section keys parse to midnight, so today's
        // section falls inside the default range.
        to.set(Calendar.HOUR_OF_DAY, 23);
        to.set(Calendar.MINUTE, 59);
        to.set(Calendar.SECOND, 59);
        to.set(Calendar.MILLISECOND, 999);
        this.toDate = to.getTimeInMillis();

        // The 3 is the same type code given to ScanCompletedDialog, RecoverFilesTask and the
        // delete results intent; this activity acts as both the date and the file click listener.
        mDateAdapter = new DateAdapter(this, 3, this, this);
        binding.rvDate.setAdapter(mDateAdapter);

        loadData();
    }

    private void initView() {
        binding.headerLayout.headerTitle.setText(R.string.audio);
        setFeatureFooter();

        // Shown each time onCreate runs; savedInstanceState is not consulted.
        ScanCompletedDialog scanCompletedDialog = new ScanCompletedDialog(this, 3);
        scanCompletedDialog.show();

        //nativeAds
        AdManager.getInstance().loadNativeAd(this, mAdNativeId, mNativeLayoutType, binding.nativeAdsLayout, null, screenTitle);
    }

    /**
     * Rebuilds the sections from the whole files collection with no filtering, one DateFile per
     * map key. A null or empty collection leaves the list empty, which checkFileExists turns into
     * the empty-state layout.
     */
    private void loadData() {
        List<DateFile> dates = new ArrayList<>();
        if (PageMultiDexApplication.getFilesCollection() != null && !PageMultiDexApplication.getFilesCollection().isEmpty()) {
            for (Map.Entry<String, List<File>> entry : PageMultiDexApplication.getFilesCollection().entrySet()) {
                DateFile dateFile = new DateFile(entry.getKey(), entry.getValue(), true);
                dates.add(dateFile);
            }
            // Keys are parsed with the pattern MMM dd, yyyy in the default locale and compared in
            // reverse, so the newest day comes first; if either key fails to parse, the pair is
            // treated as equal.
            Collections.sort(dates, new Comparator<DateFile>() {
                public int compare(DateFile obj1, DateFile obj2) {
                    try {
                        SimpleDateFormat df = new SimpleDateFormat("MMM dd, yyyy");
                        java.util.Date date1 = df.parse(obj1.getDate());
                        java.util.Date date2 = df.parse(obj2.getDate());
                        // Descending
                        return Long.compare(date2.getTime(), date1.getTime());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return 0;
                }
            });
        }

        // checkFileExists must follow setDates because it reads the list back from the adapter.
        mDateAdapter.setDates(dates);

        checkFileExists();
    }

    /**
     * Switches between the list and the empty layout; select all is disabled when there is nothing
     * to select, including after a filter leaves no sections.
     */
    private void checkFileExists() {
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

    /**
     * Registers the purchase and cancel receivers on every resume. onStop unregisters them and
     * sets them to null, so the null checks here create fresh receivers after each stop.
     * RECEIVER_NOT_EXPORTED keeps broadcasts from other apps from being delivered to them.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (this.mBroadcastReceiver == null) {
            mBroadcastReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (intent.getAction().equals("ACTION_SUCCESSFUL_PURCHASE")) {
                        buySuccess();
                    }
                }
            };
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction("ACTION_SUCCESSFUL_PURCHASE");
        ContextCompat.registerReceiver(this, mBroadcastReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        if (this.mBroadcastReceiverCancel == null) {
            mBroadcastReceiverCancel = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (intent.getAction().equals("ACTION_CANCEL_PURCHASE")) {
                        // The flash-sale dialog matches the plan in CURRENT_SKU; any other value
                        // shows nothing.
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
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    /**
     * unregisterReceiver throws if a receiver is not registered, so each call is wrapped; the
     * fields are then set to null so onResume builds new receivers.
     */
    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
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

    /**
     * The network receiver from onCreate is released here rather than in onStop, so it stays
     * registered while the activity is in the background.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mNetworkChangeReceiver != null) {
            try {
                unregisterReceiver(mNetworkChangeReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
            mNetworkChangeReceiver = null;
        }
        // Cancelling stops pending ticks from touching the progress dialog or showing an ad after
        // the activity is gone.
        if (mCountDownTimerLoadAds != null) {
            mCountDownTimerLoadAds.cancel();
        }
    }

    /**
     * Initial receiver instances that behave like the ones onResume creates; because they are
     * non-null at the first resume, onResume registers these and only builds its own after onStop
     * has cleared them.
     */
    public BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("ACTION_SUCCESSFUL_PURCHASE")) {
                buySuccess();
            }
        }
    };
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
     * Confirms the purchase with a toast, redraws every row and hides the native ad container.
     */
    private void buySuccess() {
        Toast.makeText(this, getResources().getString(R.string.str_message_buy_success), Toast.LENGTH_SHORT).show();
        if (mDateAdapter != null) {
            mDateAdapter.notifyDataSetChanged();
        }
        binding.nativeAdsLayout.setVisibility(View.GONE);
    }

    @OnClick
    public void btnBackClicked() {
        binding.headerLayout.btnBack.setOnRippleCompleteListener(rippleView -> {
            if ((mDeleteFileAsyncTask == null && mRecoverFileAsyncTask == null)
                    || (mDeleteFileAsyncTask != null && mDeleteFileAsyncTask.getStatus() != AsyncTask.Status.RUNNING)
                    || (mRecoverFileAsyncTask != null && mRecoverFileAsyncTask.getStatus() != AsyncTask.Status.RUNNING)) {
                onBackPressed();
            }
        });
    }

    /**
     * Works as a toggle: when the selected count equals the total scan count, every file in the
     * shown sections is removed; otherwise every one is added. Example: with 12 scanned files and
     * 12 selected, a tap clears them; with 11 selected, a tap adds all shown files.
     */
    @OnClick
    public void btnSelectAllClicked() {
        binding.headerLayout.btnSelectAll.setOnRippleCompleteListener(rippleView -> {
            if (PageMultiDexApplication.countSelectedFilesCollection() == PageMultiDexApplication.getCountFileScan()) {
                //Remove selected
                for (DateFile item : mDateAdapter.getDates()) {
                    for (File file : item.getFiles()) {
                        PageMultiDexApplication.removeFileInSelectedCollection(file);
                    }
                }
            } else {
                //Add selected
                for (DateFile item : mDateAdapter.getDates()) {
                    for (File file : item.getFiles()) {
                        PageMultiDexApplication.addFileToSelectedCollection(file);
                    }
                }
            }
            // After the shared selection changes, the adapter, the header icon and the footer are
            // all refreshed from it.
            if (mDateAdapter != null) {
                mDateAdapter.notifyDataSetChanged();
            }
            checkSelectedAll();
            setFeatureFooter();
        });
    }

    @OnClick
    public void btnViewFileSelectedClicked() {
        binding.featureFooter.btnViewFileSelected.setOnRippleCompleteListener(rippleView -> {
            AdEventLogger.logClick(screenTitle, "screen", "btn_select_item");
            SelectedFragment selectedFragment = SelectedFragment.newInstance();
            selectedFragment.show(getSupportFragmentManager(), selectedFragment.getTag());
        });
    }

    /**
     * Passes the current filter fields so the sheet opens with the active values; the M4A flag
     * comes before the AAC flag in the argument list.
     */
    @OnClick
    public void btnFilterClicked() {
        binding.headerLayout.btnFilter.setOnRippleCompleteListener(rippleView -> {
            AdEventLogger.logClick(screenTitle, "screen", "btn_filter");
            AudioFilterFragment audioFilterFragment = AudioFilterFragment.newInstance(fileSize, isDisplayMP3, isDisplayWAV, isDisplayM4A, isDisplayAAC, filterDate, fromDate, toDate);
            audioFilterFragment.show(getSupportFragmentManager(), audioFilterFragment.getTag());
        });
    }

    /**
     * Clears the whole shared selection through resetFileSelected.
     */
    @OnClick
    public void btnDeselectAllClicked() {
        binding.featureFooter.btnDeselectAll.setOnRippleCompleteListener(rippleView -> resetFileSelected());
    }

    /**
     * Picks a path only when at least one file is selected. VIP members recover at once. Otherwise
     * the remote function case for btn_recover_audio decides: only_reward shows the reward dialog,
     * only_intern recovers directly, use_function spends free trials, and any other value
     * alternates rewards with billing.
     */
    @OnClick
    public void btnFeatureRecoverClicked() {
        binding.featureFooter.btnFeatureRecover.setOnRippleCompleteListener(rippleView -> {
            AdEventLogger.logClick(screenTitle, "screen", "btn_recover_audio");
            if (PageMultiDexApplication.getSelectedFilesCollection().isEmpty()) {
                Toast.makeText(this, getString(R.string.str_message_select_at_least_one_file), Toast.LENGTH_LONG).show();
            } else {
                if (PageMultiDexApplication.isVipMember()) {
                    startActionRecover();
                } else {
                    if (PageMultiDexApplication.getSubscriptionFunctionCase("btn_recover_audio").equals("only_reward")) {
                        showRewardFunctionDialog();
                    } else if (PageMultiDexApplication.getSubscriptionFunctionCase("btn_recover_audio").equals("only_intern")) {
                        startActionRecover();
                    } else if (PageMultiDexApplication.getSubscriptionFunctionCase("btn_recover_audio").equals("use_function")) {
                        // Free trials: while the stored count is below the limit, it is increased
                        // and recovery starts. The count is never reset here, so with a limit of 3
                        // the first three taps recover and every later tap opens billing.
                        if (PageMultiDexApplication.getPrefManager().getFreeTrialCount() < PageMultiDexApplication.getNumberFreeTrialFunction("btn_recover_audio")) {
                            PageMultiDexApplication.getPrefManager().setFreeTrialCount(PageMultiDexApplication.getPrefManager().getFreeTrialCount() + 1);
                            startActionRecover();
                        } else {
                            showBilling(screenTitle, "btn_recover_audio");
                        }
                    } else {
                        // The hybrid case cycles. With a limit of 2, taps one and two raise the
                        // count from 0 to 1 to 2 and show the reward dialog. Tap three finds 2 not
                        // below 2, resets the count to 0 and opens billing, and tap four starts
                        // the cycle again.
                        if (PageMultiDexApplication.getPrefManager().getHybridRewardCount() < PageMultiDexApplication.getNumberHybridReward("btn_recover_audio")) {
                            PageMultiDexApplication.getPrefManager().setHybridRewardCount(PageMultiDexApplication.getPrefManager().getHybridRewardCount() + 1);
                            showRewardFunctionDialog();
                        } else {
                            PageMultiDexApplication.getPrefManager().setHybridRewardCount(0);
                            showBilling(screenTitle, "btn_recover_audio");
                        }
                    }
                }
            }
        });
    }

    /**
     * Nothing happens when the selection is empty; otherwise a confirm dialog guards the delete,
     * and choosing No also clears the whole selection.
     */
    @OnClick
    public void btnFeatureDeleteClicked() {
        binding.featureFooter.btnFeatureDelete.setOnRippleCompleteListener(rippleView -> {
            AdEventLogger.logClick(screenTitle, "screen", "btn_delete");
            //List selected file
            if (!PageMultiDexApplication.getSelectedFilesCollection().isEmpty()) {
                DeleteDialog deleteDialog = new DeleteDialog(this, new DeleteDialog.DeleteListener() {
                    @Override
                    public void onYes() {
                        AdEventLogger.logClick(screenTitle, "screen", "btn_yes_delete");
                        try {
                            // The task receives the shared selected collection and is kept in the
                            // field so back presses are held while it runs; a failure while
                            // creating or starting it is only printed and the selection remains.
                            mDeleteFileAsyncTask = new DeleteFilesTask(AudioActivity.this, PageMultiDexApplication.getSelectedFilesCollection(), new DeleteFilesTask.DeleteCompleteListener() {
                                // Runs when the task reports the deleted count. The selection is
                                // cleared, and the results screen gets the count under the
                                // canonical class name of DeletedResultsActivity plus FILE_TYPE 3.
                                // Finishing means this list is not shown again with the deleted
                                // entries.
                                @Override
                                public void onComplete(int count) {
                                    Toast.makeText(AudioActivity.this, getString(R.string.str_message_delete_file_success), Toast.LENGTH_SHORT).show();
                                    resetFileSelected();
                                    Intent intent = new Intent(AudioActivity.this, DeletedResultsActivity.class);
                                    intent.putExtra(DeletedResultsActivity.class.getCanonicalName(), count);
                                    intent.putExtra("FILE_TYPE", 3);
                                    startActivity(intent);
                                    finish();
                                }
                            });
                            mDeleteFileAsyncTask.execute();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onNo() {
                        AdEventLogger.logClick(screenTitle, "screen", "btn_no_delete");
                        resetFileSelected();
                    }
                });
                deleteDialog.show();
            }
        });
    }

    /**
     * A date row click does not change the selection here; only the header icon and the footer are
     * refreshed from the shared collection.
     */
    @Override
    public void onClickDateItem(DateFile date, int position) {
        checkSelectedAll();
        setFeatureFooter();
    }

    /**
     * Hands the tapped file to the shared selection collection, then refreshes the header icon and
     * footer; the adapter is not notified here.
     */
    @Override
    public void onClickFileItem(File file, int position) {
        PageMultiDexApplication.setFileToSelectedCollection(file);
        checkSelectedAll();
        setFeatureFooter();
    }

    /**
     * The checked icon appears only when the selected count equals the total scan count, not the
     * number of shown files, so under a filter it stays unchecked unless every scanned file is
     * selected.
     */
    private void checkSelectedAll() {
        if (PageMultiDexApplication.countSelectedFilesCollection() == PageMultiDexApplication.getCountFileScan()) {
            binding.headerLayout.ivSelectAll.setImageResource(R.drawable.ic_check_all_box);
        } else {
            binding.headerLayout.ivSelectAll.setImageResource(R.drawable.ic_select_all);
        }
    }

    //Reset file selected
    private void resetFileSelected() {
        // The shared collection is cleared first so the footer count and the adapter redraw both
        // see zero selected; the icon is then set directly without a count comparison.
        PageMultiDexApplication.clearSelectedFilesCollection();
        setFeatureFooter();
        if (mDateAdapter != null) {
            mDateAdapter.notifyDataSetChanged();
        }
        binding.headerLayout.ivSelectAll.setImageResource(R.drawable.ic_select_all);
    }

    /**
     * Handles removal of one item from the selection elsewhere: the adapter redraws, and the
     * header and footer follow the new shared count.
     */
    @Subscribe
    public void onRemoveSelectedItemEvent(RemoveSelectedItemEvent event) {
        if (mDateAdapter != null) {
            mDateAdapter.notifyDataSetChanged();
        }
        checkSelectedAll();
        setFeatureFooter();
    }

    @Subscribe
    public void onRemoveSelectedAllEvent(RemoveAllSelectedEvent event) {
        resetFileSelected();
    }

    /**
     * Stores the event's values in the filter fields, then rebuilds the sections from the full
     * collection each time, so filters never stack on one another. Select all stays hidden until
     * ResetFilterFileEvent shows it again.
     */
    @Subscribe
    public void onFilterFileEvent(FilterFileEvent event) {
        binding.headerLayout.btnSelectAll.setVisibility(View.GONE);
        this.fileSize = event.getFileSize();
        this.isDisplayMP3 = event.isDisplayMP3();
        this.isDisplayWAV = event.isDisplayWAV();
        this.isDisplayM4A = event.isDisplayM4A();
        this.isDisplayAAC = event.isDisplayAAC();
        this.filterDate = event.isFilterDate();
        this.fromDate = event.getFromDate();
        this.toDate = event.getToDate();

        List<DateFile> dates = new ArrayList<>();
        for (Map.Entry<String, List<File>> entry : PageMultiDexApplication.getFilesCollection().entrySet()) {
            // A section is dropped when its key lies outside fromDate to toDate, both ends
            // inclusive, or cannot be parsed with the section pattern.
            if (filterDate) {
                try {
                    SimpleDateFormat f = new SimpleDateFormat("MMM dd, yyyy");
                    Date date = f.parse(entry.getKey());
                    if (date.getTime() < fromDate || date.getTime() > toDate)
                        continue;
                } catch (Exception ignored) {
                    continue;
                }
            }
            List<File> files = new ArrayList<>();
            for (File file : entry.getValue()) {
                // fileSize counts thousands of bytes: with the default 10 the minimum is 10000, so
                // a 9999-byte file is skipped and a 10000-byte file is kept.
                if (file.length() >= fileSize * 1000) {
                    // The extension is lowercased so MP3 and mp3 match; any extension other than
                    // mp3, wav, aac and m4a falls through the switch, and that file is never
                    // added.
                    String fileExtension = FileUtils.getExtension(file.getPath()).toLowerCase();
                    switch (fileExtension) {
                        case "mp3":
                            if (isDisplayMP3) {
                                files.add(file);
                            }
                            break;
                        case "wav":
                            if (isDisplayWAV) {
                                files.add(file);
                            }
                            break;
                        case "aac":
                            if (isDisplayAAC) {
                                files.add(file);
                            }
                            break;
                        case "m4a":
                            if (isDisplayM4A) {
                                files.add(file);
                            }
                            break;
                    }
                }
            }
            // Sections left with no files are omitted rather than shown empty.
            if (!files.isEmpty()) {
                DateFile date = new DateFile(entry.getKey(), files, true);
                dates.add(date);
            }
        }
        //Sort file descending
        Collections.sort(dates, new Comparator<DateFile>() {
            // Same newest-first ordering as loadData; keys that cannot be parsed compare as equal.
            public int compare(DateFile obj1, DateFile obj2) {
                try {
                    SimpleDateFormat df = new SimpleDateFormat("MMM dd, yyyy");
                    java.util.Date date1 = df.parse(obj1.getDate());
                    java.util.Date date2 = df.parse(obj2.getDate());
                    // Descending
                    return Long.compare(date2.getTime(), date1.getTime());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return 0;
            }
        });

        // checkFileExists shows the empty layout when the filter leaves nothing.
        mDateAdapter.setDates(dates);
        checkFileExists();
    }

    /**
     * Stores the reset values and restores select all, then loadData rebuilds the unfiltered list;
     * the size, type and date fields only feed the next opening of the filter sheet.
     */
    @Subscribe
    public void onResetFilterFileEvent(ResetFilterFileEvent event) {
        binding.headerLayout.btnSelectAll.setVisibility(View.VISIBLE);
        this.fileSize = event.getFileSize();
        this.isDisplayMP3 = event.isDisplayMP3();
        this.isDisplayWAV = event.isDisplayWAV();
        this.isDisplayM4A = event.isDisplayM4A();
        this.isDisplayAAC = event.isDisplayAAC();
        this.filterDate = event.isFilterDate();
        this.fromDate = event.getFromDate();
        this.toDate = event.getToDate();

        loadData();
    }

    /**
     * Leaving is held with a toast while a delete or recovery task is RUNNING, with delete checked
     * first; any other status, or no task at all, lets the normal back handling run.
     */
    @Override
    public void onBackPressed() {
        if (mDeleteFileAsyncTask != null && mDeleteFileAsyncTask.getStatus() == AsyncTask.Status.RUNNING) {
            Toast.makeText(this, getString(R.string.str_message_deleting_file), Toast.LENGTH_LONG).show();
        } else if (mRecoverFileAsyncTask != null && mRecoverFileAsyncTask.getStatus() == AsyncTask.Status.RUNNING) {
            Toast.makeText(this, getString(R.string.str_message_recovering_file), Toast.LENGTH_LONG).show();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Shows a progress dialog, requests a rewarded ad and polls once a second for up to 20
     * seconds. The first tick that sees a loaded ad hides the dialog, shows the ad and cancels the
     * timer so the ad is shown once. If no ad loads in time, onFinish only hides the dialog and
     * recovery does not start.
     */
    private void setCountDownLoadAds() {
        showProgressDialog(null);
        AdManager.getInstance().loadRewardedAd(this);
        mCountDownTimerLoadAds = new CountDownTimer(20000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (AdManager.getInstance().isRewardedAdLoaded()) {
                    hideProgressDialog();
                    AdManager.getInstance().showRewardedAd(AudioActivity.this, new AdManager.RewardAdListener() {
                        @Override
                        public void onAdClosed() {

                        }

                        // Recovery starts only when a reward is earned; closing the ad on its own
                        // does nothing.
                        @Override
                        public void onUserEarnedReward(RewardItem rewardItem) {
                            AdEventLogger.logRewardEarned(screenTitle, "btn_recover_audio", "reward_recover_audio");
                            startActionRecover();
                        }

                        @Override
                        public void onAdImpression() {
                            AdEventLogger.logAdImpression(screenTitle, "btn_recover_audio", "reward_recover_audio");
                        }

                    }, screenTitle);
                    cancel();
                }
            }

            @Override
            public void onFinish() {
                hideProgressDialog();
            }
        };
        mCountDownTimerLoadAds.start();
    }

    /**
     * The footer is visible only while at least one file is selected; the count text is updated in
     * either case.
     */
    private void setFeatureFooter() {
        if (PageMultiDexApplication.existFileInSelectedCollection()) {
            binding.featureFooter.contentFeatureFooter.setVisibility(View.VISIBLE);
        } else {
            binding.featureFooter.contentFeatureFooter.setVisibility(View.GONE);
        }
        binding.featureFooter.tvCountFileSelected.setText(String.format(getString(R.string.str_footer_count_file_selected), PageMultiDexApplication.countSelectedFilesCollection()));
    }

    /**
     * If a rewarded ad is already loaded it is shown at once; otherwise setCountDownLoadAds waits
     * for one. Declining only logs the choice and leaves the selection as it is.
     */
    private void showRewardFunctionDialog() {
        AdEventLogger.logRewardDialogShown(screenTitle, "btn_recover_audio", "reward_recover_audio");
        RewardRecoverAudioDialog rewardRecoverAudioDialog = new RewardRecoverAudioDialog(this, new RewardRecoverAudioDialog.RewardAudioListener() {
            @Override
            public void onWatchAds() {
                if (AdManager.getInstance().isRewardedAdLoaded()) {
                    AdEventLogger.logRewardDialogAction(screenTitle, "btn_recover_audio", "reward_recover_audio", "btn_watch_now");
                    AdManager.getInstance().showRewardedAd(AudioActivity.this, new AdManager.RewardAdListener() {
                        @Override
                        public void onAdClosed() {

                        }

                        // Same reward path as the polling timer: an earned reward leads to the
                        // recover confirm dialog.
                        @Override
                        public void onUserEarnedReward(RewardItem rewardItem) {
                            AdEventLogger.logRewardEarned(screenTitle, "btn_recover_audio", "reward_recover_audio");
                            startActionRecover();
                        }

                        @Override
                        public void onAdImpression() {
                            AdEventLogger.logAdImpression(screenTitle, "btn_recover_audio", "reward_recover_audio");
                        }
                    }, screenTitle);
                } else {
                    setCountDownLoadAds();
                }
            }

            @Override
            public void onClose() {
                AdEventLogger.logRewardDialogAction(screenTitle, "btn_recover_audio", "reward_recover_audio", "btn_no");
            }
        });
        rewardRecoverAudioDialog.show();
    }

    /**
     * Asks for confirmation, and only then builds the recovery task with the shared selection and
     * the save folder path from preferences, using a view model from the activity-scoped provider
     * built with ViewModelFactory. A failure while creating or starting the task is printed and
     * nothing else changes.
     */
    private void startActionRecover() {
        RecoverDialog recoverDialog = new RecoverDialog(this, new RecoverDialog.RecoverDialogListener() {
            @Override
            public void onConfirm() {
                try {
                    ViewModelProvider.Factory factory = ViewModelFactory.getInstance(AudioActivity.this);
                    HomeViewModel homeViewModel = ViewModelProviders.of(AudioActivity.this, factory).get(HomeViewModel.class);
                    mRecoverFileAsyncTask = new RecoverFilesTask(AudioActivity.this, homeViewModel, 3, PageMultiDexApplication.getSelectedFilesCollection(), PageMultiDexApplication.getPrefManager().getSaveFolderPath(), new RecoverFilesTask.RecoverCompleteListener() {
                        // On completion the selection is cleared and the results screen gets code
                        // 3 under the canonical class name of RecoveryResultsActivity. For
                        // only_intern with ads enabled, an interstitial comes first and navigation
                        // runs after it closes or fails to show; otherwise the screen opens
                        // directly, and each path finishes this activity.
                        @Override
                        public void onComplete() {
                            Toast.makeText(AudioActivity.this, getString(R.string.str_message_recover_file_success), Toast.LENGTH_SHORT).show();
                            resetFileSelected();
                            Intent intent = new Intent(AudioActivity.this, RecoveryResultsActivity.class);
                            intent.putExtra(RecoveryResultsActivity.class.getCanonicalName(), 3);
                            if (PageMultiDexApplication.getSubscriptionFunctionCase("btn_recover_audio").equals("only_intern") && PageMultiDexApplication.isShowAds()) {
                                AdManager.getInstance().showInterstitialAd(new AdManager.InterstitialAdListener() {
                                    @Override
                                    public void onAdClosed() {
                                        startActivity(intent);
                                        finish();
                                    }

                                    @Override
                                    public void onAdFailed() {
                                        startActivity(intent);
                                        finish();
                                    }

                                    @Override
                                    public void onAdImpression() {

                                    }
                                }, AudioActivity.this);
                            } else {
                                startActivity(intent);
                                finish();
                            }
                        }
                    });
                    mRecoverFileAsyncTask.execute();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        recoverDialog.show();
    }
}
