/*
 * Shows the photo files found by a scan, grouped by day, and lets the user select, filter, delete
 * or recover them. The scan results live in PageMultiDexApplication as a map from a formatted day
 * string to its files. That map is turned into DateFile groups, sorted newest day first, and
 * handed to DateAdapter. The selection is held in PageMultiDexApplication and shared with the
 * adapter and the fragments. Every change to it is followed by checkSelectedAll and
 * setFeatureFooter, which redraw the header icon and the footer. Filter results come back as
 * EventBus events, which only arrive between onStart and onStop. Delete and recover run as
 * AsyncTasks, then open a results screen and finish this one.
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

import androidx.annotation.NonNull;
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
import com.calbedor.filerecovery.datarecovery.ui.dialog.AfterScanDialog;
import com.calbedor.filerecovery.datarecovery.ui.dialog.CheckProgressDialog;
import com.calbedor.filerecovery.datarecovery.ui.dialog.DeleteDialog;
import com.calbedor.filerecovery.datarecovery.ui.dialog.RecoverDialog;
import com.calbedor.filerecovery.datarecovery.ui.dialog.RewardRecoverPhotoDialog;
import com.calbedor.filerecovery.datarecovery.ui.dialog.ScanCompletedDialog;
import com.calbedor.filerecovery.datarecovery.ui.fragment.PhotoFilterFragment;
import com.calbedor.filerecovery.datarecovery.ui.fragment.SelectedFragment;
import com.google.android.gms.ads.rewarded.RewardItem;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.ConcurrentModificationException;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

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
 * DateAdapter receives this activity as both of its click listeners, so tapping a day group or a
 * file calls back into onClickDateItem or onClickFileItem.
 */
public class PhotoActivity extends BaseActivity implements DateItemClickListener, OnClickFileItemListener {

    /**
     * Created in onCreate before any other view work, and every method that touches a view reaches
     * it through this binding.
     */
    private ActivityFileBinding binding;
    /**
     * Used as the screen name in analytics calls and passed to the ad loaders and to showBilling,
     * so one change here renames the screen everywhere except the delete and reward paths, which
     * use the literal string.
     */
    private final String screenTitle = "photo_page";
    /**
     * The same value goes to both NetworkChangeReceiver and the direct loadNativeAd call in
     * initView, so both ad loads use one layout setting.
     */
    private final int mNativeLayoutType = 3;
    /**
     * Ad unit id shared by the network receiver and initView's native ad load.
     */
    private final String mAdNativeId = PageMultiDexApplication.BIG_NATIVE_ADS_PHOTO_ID;

    /**
     * Built in initData; methods that run before that, such as buySuccess, check it for null
     * first.
     */
    private DateAdapter mDateAdapter;
    private BroadcastReceiver mNetworkChangeReceiver;
    /**
     * Kept after starting so that onBackPressed and the back button can check whether recovery is
     * still RUNNING.
     */
    private RecoverFilesTask mRecoverFileAsyncTask;
    /**
     * Kept after starting so back navigation can be refused while deletion is RUNNING.
     */
    private DeleteFilesTask mDeleteFileAsyncTask;
    /**
     * Held so that onDestroy can cancel a pending rewarded-ad wait.
     */
    private CountDownTimer mCountDownTimerLoadAds;

    /**
     * Minimum file size for the filter, in thousands of bytes: onFilterFileEvent keeps a file only
     * if length() >= fileSize * 1000, so the default of 10 keeps files of 10000 bytes or more.
     */
    private long fileSize;
    /**
     * Per-extension toggles read by the switch in onFilterFileEvent; a file whose extension has
     * its toggle off is dropped.
     */
    private boolean isDisplayJPG;
    private boolean isDisplayJPEG;
    private boolean isDisplayPNG;
    private boolean isDisplayGIF;
    /**
     * Governs files with the "bmp" extension in onFilterFileEvent.
     */
    private boolean isDisplayBMG;
    private boolean isDisplayTIF;
    /**
     * When false, onFilterFileEvent ignores fromDate and toDate and keeps every day group.
     */
    private boolean filterDate;
    /**
     * Inclusive window in epoch milliseconds; a day key passes only if its parsed start time lies
     * between fromDate and toDate.
     */
    private long fromDate;
    private long toDate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The binding is inflated and set as the content before ButterKnife.bind, because binding
        // looks up views in the hierarchy that setContentView installs.
        super.onCreate(savedInstanceState);
        binding = ActivityFileBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ButterKnife.bind(this);
        AdEventLogger.logScreenView(screenTitle, "screen");
        // The receiver gets the same ad id, layout value, container and screen name as initView's
        // direct ad load. It is unregistered in onDestroy, not onStop, so it stays active for the
        // whole life of the activity.
        mNetworkChangeReceiver = new NetworkChangeReceiver(this, mAdNativeId, mNativeLayoutType, binding.nativeAdsLayout, null, screenTitle);
        registerReceiver(mNetworkChangeReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        // initView runs first, so the header, footer and dialogs are ready before initData builds
        // the adapter and fills the list.
        initView();
        // initData creates mDateAdapter and then calls loadData, which needs that adapter, so
        // these two steps must stay in this order.
        initData();
        initBilling();
    }

    /**
     * Sets the filter state to its defaults and then shows the full, unfiltered list. The defaults
     * are: every extension on, a 10 (thousand-byte) minimum size, and date filtering off.
     */
    private void initData() {
        // Matches the 10 used as the filter's starting size, so the first PhotoFilterFragment
        // opens with this value.
        fileSize = 10;
        isDisplayJPG = true;
        isDisplayJPEG = true;
        isDisplayPNG = true;
        isDisplayGIF = true;
        isDisplayBMG = true;
        isDisplayTIF = true;
        // The date window below only prefills the filter form; with filterDate false it has no
        // effect on the list.
        filterDate = false;
        // fromDate becomes midnight at the start of the day seven days back. For example, at 15:30
        // on some day D it becomes 00:00:00.000 on day D-7.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        // Calendar.add rolls across month and year boundaries, so subtracting seven days near the
        // start of a month lands in the previous month.
        calendar.add(Calendar.DATE, -7);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // The hour, minute, second and millisecond fields are zeroed before reading, so the value
        // is exactly the start of that day.
        fromDate = calendar.getTimeInMillis();
        // toDate becomes the last millisecond of today, 23:59:59.999, so files from any time today
        // still fall inside the inclusive window.
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        cal.set(Calendar.HOUR_OF_DAY, 23);
        cal.set(Calendar.MINUTE, 59);
        cal.set(Calendar.SECOND, 59);
        cal.set(Calendar.MILLISECOND, 999);
        toDate = cal.getTimeInMillis();
        // The adapter must be attached before loadData calls setDates, so the first list shows up
        // without a separate attach step.
        mDateAdapter = new DateAdapter(this, 1, this, this);
        binding.rvDate.setAdapter(mDateAdapter);
        // Shows every scanned group, ignoring the filter fields just set.
        loadData();
    }

    /**
     * Sets the header, hides or shows the footer to match any selection already held, shows one of
     * two post-scan dialogs and starts a native ad load.
     */
    private void initView() {
        binding.headerLayout.headerTitle.setText(R.string.photos);

        setFeatureFooter();

        // Exactly one dialog appears on entry: AfterScanDialog when the preference says so,
        // otherwise ScanCompletedDialog.
        if (PageMultiDexApplication.getPrefManager().shouldShowAfterScan()) {

            // Choosing "no" does nothing; choosing "yes" opens a CheckProgressDialog whose
            // completion callback is empty.
            AfterScanDialog afterScanDialog = new AfterScanDialog(this, new AfterScanDialog.AfterScanListener() {
                @Override
                public void onNoSelected() {
                }

                @Override
                public void onYesSelected() {
                    new CheckProgressDialog(PhotoActivity.this, new CheckProgressDialog.Callback() {
                        @Override
                        public void onComplete() {

                        }
                    }).show();

                }
            });
            afterScanDialog.show();

        } else {
            // Takes the same 1 that this activity passes to DateAdapter, RecoverFilesTask and the
            // results screens.
            new ScanCompletedDialog(this, 1).show();
        }


        // Loads the ad right away, without waiting for a connectivity broadcast to
        // NetworkChangeReceiver.
        AdManager.getInstance().loadNativeAd(this, mAdNativeId, mNativeLayoutType, binding.nativeAdsLayout, null, screenTitle);
    }

    /**
     * Runs when the purchase receiver sees ACTION_SUCCESSFUL_PURCHASE. It shows a toast, repaints
     * the list and hides the native ad container.
     */
    private void buySuccess() {

        Toast.makeText(this, getResources().getString(R.string.msg_alert_restore_subscription_successful), Toast.LENGTH_SHORT).show();
        // The adapter may still be null if a purchase broadcast arrives before initData has run,
        // so the repaint is guarded.
        if (mDateAdapter != null) {
            mDateAdapter.notifyDataSetChanged();
        }
        // GONE removes the ad container from the layout as well as hiding it, so the list can use
        // the freed space.
        binding.nativeAdsLayout.setVisibility(View.GONE);

    }

    /**
     * Switches between the list and the empty view from the adapter's current groups. A null or
     * empty list shows the empty view and disables select-all, so that button never acts on an
     * empty list.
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
     * Compares the shared selection count with the total number of scanned files. The all-selected
     * icon shows only when the two are equal; for example, 12 selected out of 12 scanned shows it,
     * and 11 out of 12 does not. With 0 scanned and 0 selected the counts are also equal.
     */
    private void checkSelectedAll() {
        if (PageMultiDexApplication.countSelectedFilesCollection() == PageMultiDexApplication.getCountFileScan()) {
            binding.headerLayout.ivSelectAll.setImageResource(R.drawable.ic_all_selected);
        } else {
            binding.headerLayout.ivSelectAll.setImageResource(R.drawable.ic_select_all);
        }
    }

    /**
     * Rebuilds the full, unfiltered list from the application's scan map, one DateFile per day
     * key, sorted newest first. A null or empty map still yields an empty list, so the empty view
     * is shown.
     */
    private void loadData() {
        final List<DateFile> dates = new ArrayList<>();
        if (PageMultiDexApplication.getFilesCollection() != null && !PageMultiDexApplication.getFilesCollection().isEmpty()) {
            for (Map.Entry<String, List<File>> entry : PageMultiDexApplication.getFilesCollection().entrySet()) {
                // Every group is built with its files unchanged and the flag true; no size, type
                // or date check runs here.
                DateFile date = new DateFile(entry.getKey(), entry.getValue(), true);
                dates.add(date);
            }
            // The comparator parses both day keys and compares date2 against date1, so a later day
            // sorts before an earlier one.
            Collections.sort(dates, new Comparator<DateFile>() {
                @Override
                public int compare(DateFile record1, DateFile record2) {
                    try {
                        // The pattern uses the default locale, so month abbreviations in the keys
                        // must match that locale to parse. A new formatter is made for each
                        // comparison.
                        SimpleDateFormat formatter = new SimpleDateFormat("MMM dd, yyyy");
                        Date date1 = formatter.parse(record1.getDate());
                        Date date2 = formatter.parse(record2.getDate());

                        // The arguments are reversed, which is what makes the order descending. If
                        // either key fails to parse, the catch below leads to 0 and the pair is
                        // treated as equal.
                        return Long.compare(Objects.requireNonNull(date2).getTime(), Objects.requireNonNull(date1).getTime());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Reached only after a parse failure, leaving such groups in whatever place
                    // the sort puts equal items.
                    return 0;
                }
            });
        }
        // checkFileExists reads the adapter's dates, so it has to run after setDates.
        mDateAdapter.setDates(dates);
        checkFileExists();
    }

    /**
     * Clears the whole shared selection and brings the footer, the list checkboxes and the
     * select-all icon back to the empty state. Delete, recover, deselect-all and the remove-all
     * event all call it.
     */
    private void resetFileSelected() {
        // The selection is cleared first, so the footer count and the adapter repaint that follow
        // read an empty collection.
        PageMultiDexApplication.clearSelectedFilesCollection();
        setFeatureFooter();
        if (mDateAdapter != null) {
            mDateAdapter.notifyDataSetChanged();
        }
        // The icon is set directly rather than through checkSelectedAll, so it shows the not-all
        // state even when there are no scanned files at all.
        binding.headerLayout.ivSelectAll.setImageResource(R.drawable.ic_select_all);
    }

    /**
     * Only redraws the header icon and the footer. Unlike onClickFileItem, it makes no call that
     * changes the selection.
     */
    @Override
    public void onClickDateItem(@NonNull DateFile date, int holderPosition) {
        checkSelectedAll();
        setFeatureFooter();
    }

    /**
     * Updates the shared selection with the tapped file through the application before redrawing,
     * so the counts read afterwards include this tap.
     */
    @Override
    public void onClickFileItem(@NonNull File file, int parentHolderPosition) {
        PageMultiDexApplication.setFileToSelectedCollection(file);
        //Set selected all state
        checkSelectedAll();
        //Set footer selected state
        setFeatureFooter();
    }

    /**
     * The footer with the delete and recover buttons is visible only while at least one file is
     * selected. Its count text is updated in either case.
     */
    private void setFeatureFooter() {

        if (PageMultiDexApplication.existFileInSelectedCollection()) {
            binding.featureFooter.contentFeatureFooter.setVisibility(View.VISIBLE);
        } else {
            binding.featureFooter.contentFeatureFooter.setVisibility(View.GONE);
        }
        // The count is formatted into the txt_file_selected string, so that resource must hold a
        // placeholder that takes an integer.
        binding.featureFooter.tvCountFileSelected.setText(String.format(getString(R.string.txt_file_selected), PageMultiDexApplication.countSelectedFilesCollection()));
    }


    /**
     * The real action is set as a ripple-complete listener, so navigation happens after the ripple
     * animation ends, not when this method runs. The same pattern is used by every button handler
     * below.
     */
    @OnClick
    public void btnBackClicked() {
        binding.headerLayout.btnBack.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                // Goes back when neither task has been started, or when a started delete task is
                // not running, or when a started recover task is not running. onBackPressed then
                // applies its own running checks.
                if ((mDeleteFileAsyncTask == null && mRecoverFileAsyncTask == null)
                        || (mDeleteFileAsyncTask != null && mDeleteFileAsyncTask.getStatus() != AsyncTask.Status.RUNNING)
                        || (mRecoverFileAsyncTask != null) && mRecoverFileAsyncTask.getStatus() != AsyncTask.Status.RUNNING) {
                    onBackPressed();
                }
            }
        });
    }

    /**
     * Opens SelectedFragment, which shows the current selection. Changes made there return through
     * the selection events below.
     */
    @OnClick
    public void btnViewFileSelectedClicked() {
        binding.featureFooter.btnViewFileSelected.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                AdEventLogger.logClick(screenTitle, "screen", "btn_select_item");
                SelectedFragment filterFragment = SelectedFragment.newInstance();
                filterFragment.show(getSupportFragmentManager(), filterFragment.getTag());
            }
        });
    }

    /**
     * Clears the whole selection through resetFileSelected.
     */
    @OnClick
    public void btnDeselectAllClicked() {
        binding.featureFooter.btnDeselectAll.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                resetFileSelected();
            }
        });
    }

    /**
     * Toggles between selecting and clearing every file in the groups the adapter currently shows.
     * Whether it selects or clears depends on whether the selection count equals the total scan
     * count.
     */
    @OnClick
    public void btnSelectAllClicked() {
        binding.headerLayout.btnSelectAll.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                // Uses the same equality test as checkSelectedAll, so the icon and this toggle
                // always agree on which state they are in.
                if (PageMultiDexApplication.countSelectedFilesCollection() == PageMultiDexApplication.getCountFileScan()) {
                    for (DateFile date : mDateAdapter.getDates()) {
                        for (File file : date.getFiles()) {
                            PageMultiDexApplication.removeFileInSelectedCollection(file);
                        }
                    }
                } else {
                    // Adds every file of every shown group. A ConcurrentModificationException in
                    // one group skips the rest of that group and then moves on to the next.
                    for (DateFile date : mDateAdapter.getDates()) {
                        try {
                            for (File file : date.getFiles()) {
                                PageMultiDexApplication.addFileToSelectedCollection(file);
                            }
                        } catch (ConcurrentModificationException e) {
                            e.printStackTrace();
                        }
                    }
                }

                // After the loops the adapter is repainted and the icon and footer are recomputed,
                // so all three reflect the new selection together.
                if (mDateAdapter != null) {
                    mDateAdapter.notifyDataSetChanged();
                }

                checkSelectedAll();
                setFeatureFooter();
            }
        });
    }

    /**
     * Opens the filter sheet seeded with the current filter state. Its result comes back as a
     * FilterFileEvent or a ResetFilterFileEvent.
     */
    @OnClick
    public void btnFilterClicked() {
        binding.headerLayout.btnFilter.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                AdEventLogger.logClick(screenTitle, "screen", "btn_filter");
                // The arguments are positional and list BMG before GIF, so their order must match
                // the fragment's newInstance signature.
                PhotoFilterFragment filterFragment = PhotoFilterFragment.newInstance(fileSize, isDisplayJPG, isDisplayJPEG, isDisplayPNG, isDisplayBMG, isDisplayGIF, isDisplayTIF, filterDate, fromDate, toDate);
                filterFragment.show(getSupportFragmentManager(), filterFragment.getTag());
            }
        });
    }

    /**
     * Asks to confirm deletion of the selected files. The dialog opens only when the selection is
     * not empty; otherwise the tap does nothing.
     */
    @OnClick
    public void btnFeatureDeleteClicked() {
        binding.featureFooter.btnFeatureDelete.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                AdEventLogger.logClick("photo_page", "screen", "btn_delete");
                if (!PageMultiDexApplication.getSelectedFilesCollection().isEmpty()) {
                    DeleteDialog deleteDialog = new DeleteDialog(PhotoActivity.this, new DeleteDialog.DeleteListener() {
                        @Override
                        public void onNo() {
                            AdEventLogger.logClick("photo_page", "screen", "btn_no_delete");
                            // Declining the dialog also clears the selection, so the user has to
                            // select again.
                            resetFileSelected();
                        }

                        @Override
                        public void onYes() {
                            AdEventLogger.logClick("photo_page", "screen", "btn_yes_delete");
                            // Any exception thrown while building or starting the task is only
                            // logged, and the dialog result leaves no message on screen.
                            try {
                                // The task gets the shared selected collection as it is; the
                                // selection is cleared only in the completion callback, after the
                                // deletion has finished.
                                mDeleteFileAsyncTask = new DeleteFilesTask(PhotoActivity.this, PageMultiDexApplication.getSelectedFilesCollection(), new DeleteFilesTask.DeleteCompleteListener() {
                                    @Override
                                    public void onComplete(int totalDeleted) {
                                        Toast.makeText(PhotoActivity.this, getString(R.string.delete_complete), Toast.LENGTH_SHORT).show();
                                        // The selection is reset before the results screen opens.
                                        // These files are gone, so keeping them selected would
                                        // leave stale entries behind.
                                        resetFileSelected();

                                        // The number deleted is stored under
                                        // DeletedResultsActivity's canonical class name, and
                                        // FILE_TYPE is 1. This activity then finishes, so back
                                        // navigation skips it.
                                        Intent intent = new Intent(PhotoActivity.this, DeletedResultsActivity.class);
                                        intent.putExtra(DeletedResultsActivity.class.getCanonicalName(), totalDeleted);
                                        intent.putExtra("FILE_TYPE", 1);
                                        startActivity(intent);
                                        finish();
                                    }
                                });
                                // The task is assigned to the field before execute, so
                                // onBackPressed can see it RUNNING from the first moment.
                                mDeleteFileAsyncTask.execute();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    deleteDialog.show();

                }

            }
        });
    }

    /**
     * Offers a rewarded ad in exchange for recovery. The reward callback, not closing the ad, is
     * what starts startActionRecover. Closing the dialog only logs the action.
     */
    private void showRewardFunctionDialog() {
        AdEventLogger.logRewardDialogShown("photo_page", "btn_recover_photo", "reward_recover_photo");
        RewardRecoverPhotoDialog rewardRecoverPhotoDialog = new RewardRecoverPhotoDialog(PhotoActivity.this, new RewardRecoverPhotoDialog.RewardPhotoListener() {
            @Override
            public void onClose() {
                AdEventLogger.logRewardDialogAction("photo_page", "btn_recover_photo", "reward_recover_photo", "btn_no");
            }

            @Override
            public void onWatchAds() {
                AdEventLogger.logRewardDialogAction("photo_page", "btn_recover_photo", "reward_recover_photo", "btn_watch_now");

                // If an ad is already loaded it is shown at once. Otherwise setCountDownLoadAds
                // requests one and waits for it.
                if (AdManager.getInstance().isRewardedAdLoaded()) {
                    AdManager.getInstance().showRewardedAd(PhotoActivity.this, new AdManager.RewardAdListener() {
                        @Override
                        public void onAdClosed() {

                        }

                        @Override
                        public void onUserEarnedReward(RewardItem reward) {
                            // Recovery starts only when the user earns the reward. If the ad is
                            // closed without a reward, onAdClosed does nothing and no recovery
                            // happens.
                            AdEventLogger.logRewardEarned("photo_page", "btn_recover_photo", "reward_recover_photo");
                            startActionRecover();
                        }

                        @Override
                        public void onAdImpression() {
                            AdEventLogger.logAdImpression("photo_page", "btn_recover_photo", "reward_recover_photo");
                        }
                    }, "photo_page");
                } else {
                    // Used when no rewarded ad is ready yet.
                    setCountDownLoadAds();
                }
            }
        });
        rewardRecoverPhotoDialog.show();
    }

    /**
     * Shows a progress dialog, requests a rewarded ad and polls about once a second for up to 20
     * seconds until it is loaded.
     */
    private void setCountDownLoadAds() {
        showProgressDialog(null);
        AdManager.getInstance().loadRewardedAd(PhotoActivity.this);
        // 20000 ms total with a 1000 ms interval gives roughly twenty loaded checks before
        // onFinish.
        mCountDownTimerLoadAds = new CountDownTimer(20000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // On the first tick that finds the ad loaded, the progress dialog is hidden, the
                // ad is shown and the timer is cancelled.
                if (AdManager.getInstance().isRewardedAdLoaded()) {
                    hideProgressDialog();
                    AdManager.getInstance().showRewardedAd(PhotoActivity.this, new AdManager.RewardAdListener() {
                        @Override
                        public void onAdClosed() {

                        }

                        @Override
                        public void onUserEarnedReward(RewardItem reward) {
                            AdEventLogger.logRewardEarned("photo_page", "btn_recover_photo", "reward_recover_photo");
                            startActionRecover();
                        }

                        @Override
                        public void onAdImpression() {
                            AdEventLogger.logAdImpression("photo_page", "btn_recover_photo", "reward_recover_photo");
                        }
                    }, "photo_page");
                    // Cancelling stops later ticks, so the ad is shown only once; it also keeps
                    // onFinish from running.
                    cancel();
                }
            }

            @Override
            public void onFinish() {
                // Reached only if no ad loaded within the 20 seconds. The progress dialog is
                // hidden and recovery does not start.
                hideProgressDialog();
            }
        }.start();
    }

    /**
     * Decides how a recovery request is let through. An empty selection gets a toast. A VIP member
     * recovers directly. Otherwise the result of getSubscriptionFunctionCase for this button picks
     * between a reward ad, direct recovery, a limited free-trial count, or a hybrid reward
     * counter.
     */
    @OnClick
    public void btnFeatureRecoverClicked() {
        binding.featureFooter.btnFeatureRecover.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                AdEventLogger.logClick(screenTitle, "screen", "btn_recover_photo");

                // This check comes first, so no counter changes and no dialog opens when nothing
                // is selected.
                if (PageMultiDexApplication.getSelectedFilesCollection().isEmpty()) {
                    Toast.makeText(PhotoActivity.this, getString(R.string.txt_no_file_selected), Toast.LENGTH_LONG).show();
                } else {
                    // Membership is checked before the function case, so a member is never shown a
                    // reward ad or billing here.
                    if (PageMultiDexApplication.isVipMember()) {
                        startActionRecover();
                    } else if (PageMultiDexApplication.getSubscriptionFunctionCase("btn_recover_photo").equals("only_reward")) {
                        // The recovery happens only if the reward is earned.
                        showRewardFunctionDialog();
                    } else if (PageMultiDexApplication.getSubscriptionFunctionCase("btn_recover_photo").equals("only_intern")) {
                        // Recovers right away; with this case startActionRecover shows an
                        // interstitial ad after the task finishes, when ads are enabled.
                        startActionRecover();
                    } else {
                        // Free-trial mode: each use below the limit increments the stored count.
                        // For example, with a limit of 3, the counts 0, 1 and 2 each allow a
                        // recovery, and the fourth tap opens billing. This count is never reset in
                        // this activity.
                        if (PageMultiDexApplication.getSubscriptionFunctionCase("btn_recover_photo").equals("use_function")) {
                            if (PageMultiDexApplication.getPrefManager().getFreeTrialCount() < PageMultiDexApplication.getNumberFreeTrialFunction("btn_recover_photo")) {
                                // The trial is counted before recovery starts, so cancelling the
                                // RecoverDialog still uses up one trial.
                                PageMultiDexApplication.getPrefManager().setFreeTrialCount(PageMultiDexApplication.getPrefManager().getFreeTrialCount() + 1);
                                startActionRecover();
                            } else {
                                // Opened once the trial count reaches the limit.
                                showBilling(screenTitle, "btn_recover_photo");
                            }
                        } else {
                            // Any other case takes the hybrid path. With a limit of 2, the counts
                            // 0 and 1 each lead to the reward dialog, and at count 2 the counter
                            // goes back to 0 and billing opens, so the cycle repeats every three
                            // taps.
                            if (PageMultiDexApplication.getPrefManager().getHybridRewardCount() < PageMultiDexApplication.getNumberHybridReward("btn_recover_photo")) {
                                // The counter goes up when the reward dialog opens, not when the
                                // ad is watched, so closing the dialog still counts.
                                PageMultiDexApplication.getPrefManager().setHybridRewardCount(PageMultiDexApplication.getPrefManager().getHybridRewardCount() + 1);
                                showRewardFunctionDialog();
                            } else {
                                // The counter is reset at the moment billing opens, so the next
                                // tap starts a new reward cycle whether or not anything was
                                // bought.
                                PageMultiDexApplication.getPrefManager().setHybridRewardCount(0);
                                showBilling(screenTitle, "btn_recover_photo");
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Confirms recovery and then runs RecoverFilesTask on the selected files. When the task
     * finishes, it opens RecoveryResultsActivity, sometimes after an interstitial ad, and finishes
     * this activity.
     */
    private void startActionRecover() {
        RecoverDialog recoverDialog = new RecoverDialog(PhotoActivity.this, new RecoverDialog.RecoverDialogListener() {
            @Override
            public void onConfirm() {
                try {
                    // The view model is scoped to this activity through the shared factory, so
                    // each confirm gets the same HomeViewModel instance.
                    ViewModelProvider.Factory viewModelFactory = ViewModelFactory.getInstance(PhotoActivity.this);
                    HomeViewModel viewModel = ViewModelProviders.of(PhotoActivity.this, viewModelFactory).get(HomeViewModel.class);
                    // The task takes the file type 1, the shared selection and the save folder
                    // from preferences. Any exception while building or starting it is logged in
                    // the catch below.
                    mRecoverFileAsyncTask = new RecoverFilesTask(PhotoActivity.this, viewModel, 1, PageMultiDexApplication.getSelectedFilesCollection(), PageMultiDexApplication.getPrefManager().getSaveFolderPath(),
                            new RecoverFilesTask.RecoverCompleteListener() {
                                @Override
                                public void onComplete() {
                                    Toast.makeText(PhotoActivity.this, getString(R.string.recover_complete), Toast.LENGTH_SHORT).show();
                                    // The selection is cleared after recovery and before
                                    // navigation, matching the delete path.
                                    resetFileSelected();
                                    Intent intent = new Intent(PhotoActivity.this, RecoveryResultsActivity.class);
                                    // The results screen receives 1 under
                                    // RecoveryResultsActivity's canonical class name.
                                    intent.putExtra(RecoveryResultsActivity.class.getCanonicalName(), 1);
                                    // The interstitial is shown only in the only_intern case with
                                    // ads enabled. That case let recovery through without any
                                    // reward ad beforehand.
                                    if (PageMultiDexApplication.getSubscriptionFunctionCase("btn_recover_photo").equals("only_intern") && PageMultiDexApplication.isShowAds()) {
                                        // Both the failure and the close callbacks navigate, so
                                        // the user reaches the results screen whether or not the
                                        // ad shows.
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
                                        }, PhotoActivity.this);

                                    } else {
                                        // Without an interstitial, the results screen opens at
                                        // once and this activity finishes.
                                        startActivity(intent);
                                        finish();
                                    }

                                }
                            });
                    // The field is set before execute, so onBackPressed can block leaving while
                    // recovery is RUNNING.
                    mRecoverFileAsyncTask.execute();
                } catch (Exception e) {
                    // Any failure is only logged; the confirm dialog gives no message on screen.
                    e.printStackTrace();
                }
            }
        });
        recoverDialog.show();
    }


    /**
     * Refuses to leave while a delete or recover task is RUNNING, and shows a toast saying which
     * one. Delete is checked first, so if both were running only its message would show.
     */
    @Override
    public void onBackPressed() {
        if (mDeleteFileAsyncTask != null && mDeleteFileAsyncTask.getStatus() == AsyncTask.Status.RUNNING) {
            Toast.makeText(this, getString(R.string.delete_not_complete), Toast.LENGTH_LONG).show();
        } else if (mRecoverFileAsyncTask != null && mRecoverFileAsyncTask.getStatus() == AsyncTask.Status.RUNNING) {
            Toast.makeText(this, getString(R.string.recover_not_complete), Toast.LENGTH_LONG).show();
        } else {
            // Reached once no tracked task is RUNNING, including after a task has finished or
            // before any was started.
            super.onBackPressed();
        }
    }

    /**
     * Posted from elsewhere on the EventBus and delivered only while registered between onStart
     * and onStop. It clears the whole selection here as well.
     */
    @Subscribe
    public void onRemoveSelectedAllEvent(RemoveAllSelectedEvent event) {
        resetFileSelected();
    }

    /**
     * Makes no change to the selection itself. It repaints the list and recomputes the icon and
     * footer from the shared collection, so they match whatever changed there.
     */
    @Subscribe
    public void onRemoveSelectedItemEvent(RemoveSelectedItemEvent event) {
        if (mDateAdapter != null) {
            mDateAdapter.notifyDataSetChanged();
        }

        checkSelectedAll();
        setFeatureFooter();
    }

    /**
     * Applies the filter sent back by PhotoFilterFragment. It stores the new settings, then
     * rebuilds the list from the full scan map, keeping only the day groups and files that pass.
     */
    @Subscribe
    public void onFilterFileEvent(FilterFileEvent event) {
        // Select-all is hidden while a filter is active, because its toggle compares against the
        // total scan count, not the filtered list.
        binding.headerLayout.btnSelectAll.setVisibility(View.GONE);
        // Every setting is stored before filtering so the next time the filter sheet opens it
        // shows these values.
        fileSize = event.getFileSize();
        isDisplayJPG = event.isDisplayJPG();
        isDisplayJPEG = event.isDisplayJPEG();
        isDisplayPNG = event.isDisplayPNG();
        isDisplayBMG = event.isDisplayBMG();
        isDisplayGIF = event.isDisplayGIF();
        isDisplayTIF = event.isDisplayTIF();
        filterDate = event.isFilterDate();
        fromDate = event.getFromDate();
        toDate = event.getToDate();

        // The list is built fresh from the scan map rather than from the current list, so a new
        // filter always starts from all scanned files.
        final List<DateFile> dates = new ArrayList<>();
        for (Map.Entry<String, List<File>> entry : PageMultiDexApplication.getFilesCollection().entrySet()) {
            // The date check passes by default only when filterDate is off; with it on, a group
            // passes only if its key parses and falls in range.
            boolean checkDate = false;
            if (filterDate) {
                try {
                    // Uses the same locale-dependent pattern as loadData to parse the day key.
                    SimpleDateFormat formatter = new SimpleDateFormat("MMM dd, yyyy");
                    Date date = formatter.parse(entry.getKey());
                    // Both ends are inclusive: a day key whose midnight equals fromDate passes.
                    // Because keys parse to midnight, the default toDate of 23:59:59.999 still
                    // includes today.
                    if (Objects.requireNonNull(date).getTime() >= fromDate) {
                        if (date.getTime() <= toDate) {
                            checkDate = true;
                        }
                    }
                } catch (Exception e) {
                    // A key that fails to parse drops its whole group from the filtered list.
                    continue;
                }
            } else {
                // With the date filter off, every group goes on to the file checks.
                checkDate = true;
            }
            if (checkDate) {
                // Collects the files of this day that pass both the size and the type check.
                final List<File> filter = new ArrayList<File>();
                for (File file : entry.getValue()) {
                    // The size check runs first. With fileSize 10, a 10000-byte file passes and a
                    // 9999-byte file is dropped before its extension is looked at.
                    if (file.length() >= fileSize * 1000) {
                        // The extension is lowercased, so "JPG" and "jpg" match the same case.
                        // Extensions with no case here are never added.
                        switch (FileUtils.getExtension(file.getPath()).toLowerCase()) {
                            case "jpg": {
                                if (isDisplayJPG) {
                                    filter.add(file);
                                }
                                break;
                            }
                            case "jpeg": {
                                if (isDisplayJPEG) {
                                    filter.add(file);
                                }
                                break;
                            }
                            case "png": {
                                if (isDisplayPNG) {
                                    filter.add(file);
                                }
                                break;
                            }
                            case "gif": {
                                if (isDisplayGIF) {
                                    filter.add(file);
                                }
                                break;
                            }
                            case "bmp": {
                                if (isDisplayBMG) {
                                    filter.add(file);
                                }
                                break;
                            }
                            // Both "tif" and "tiff" fall through to one branch governed by the
                            // same toggle.
                            case "tif":
                            case "tiff": {
                                if (isDisplayTIF) {
                                    filter.add(file);
                                }
                                break;
                            }
                        }
                    }
                }
                // Groups with no file left after filtering are left out, so no empty day header
                // appears.
                if (!filter.isEmpty()) {
                    DateFile date = new DateFile(entry.getKey(), filter, true);
                    dates.add(date);
                }
            }

        }
        // Same newest-first ordering as loadData, so filtered and unfiltered lists sort the same
        // way. A parse failure makes a pair compare as equal.
        Collections.sort(dates, new Comparator<DateFile>() {
            @Override
            public int compare(DateFile record1, DateFile record2) {
                try {
                    SimpleDateFormat formatter = new SimpleDateFormat("MMM dd, yyyy");
                    Date date1 = formatter.parse(record1.getDate());
                    Date date2 = formatter.parse(record2.getDate());

                    return Long.compare(Objects.requireNonNull(date2).getTime(), Objects.requireNonNull(date1).getTime());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return 0;
            }
        });
        // If every group was filtered out, checkFileExists shows the empty view and disables
        // select-all.
        mDateAdapter.setDates(dates);
        checkFileExists();
    }

    /**
     * Clears the filter. It shows select-all again, stores the values sent in the event and
     * reloads the full list.
     */
    @Subscribe
    public void onResetFilterFileEvent(ResetFilterFileEvent event) {
        binding.headerLayout.btnSelectAll.setVisibility(View.VISIBLE);
        // These values only affect the next time the filter sheet opens; loadData below shows
        // every scanned file whatever they are.
        fileSize = event.getFileSize();
        isDisplayJPG = event.isDisplayJPG();
        isDisplayJPEG = event.isDisplayJPEG();
        isDisplayPNG = event.isDisplayPNG();
        isDisplayBMG = event.isDisplayBMG();
        isDisplayGIF = event.isDisplayGIF();
        isDisplayTIF = event.isDisplayTIF();
        filterDate = event.isFilterDate();
        fromDate = event.getFromDate();
        toDate = event.getToDate();

        // Rebuilds from the scan map without any size, type or date check.
        loadData();
    }

    /**
     * Created along with the activity and registered in onResume. onStop unregisters it and sets
     * it to null, and onResume builds an equivalent one again.
     */
    public BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the ACTION_SUCCESSFUL_PURCHASE action leads to buySuccess, even though the
            // filter registered in onResume admits only that action anyway.
            if (intent.getAction().equals("ACTION_SUCCESSFUL_PURCHASE")) {
                buySuccess();
            }
        }
    };

    /**
     * Follows the same lifecycle as mBroadcastReceiver: built here or in onResume, registered in
     * onResume, unregistered and set to null in onStop.
     */
    public BroadcastReceiver mBroadcastReceiverCancel = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Offer a flash sale for the plan whose purchase was cancelled
            if (intent.getAction().equals("ACTION_CANCEL_PURCHASE")) {
                // CURRENT_SKU is compared with the weekly, monthly and yearly SKUs in turn; if it
                // matches none of them, no dialog is shown.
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
     * Registers both purchase receivers each time the activity comes to the front. They therefore
     * hear broadcasts only between onResume and onStop.
     */
    @Override
    public void onResume() {
        super.onResume();

        // The field is null after onStop, so on a later resume a new receiver with the same
        // behaviour is built before it is registered.
        if (mBroadcastReceiver == null) {
            mBroadcastReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Extract data included in the Intent
                    if (intent.getAction().equals("ACTION_SUCCESSFUL_PURCHASE")) {
                        buySuccess();
                    }
                }
            };

        }

        // Register the receiver on every resume
        IntentFilter filter = new IntentFilter();
        // This filter admits only the successful-purchase action.
        filter.addAction("ACTION_SUCCESSFUL_PURCHASE");

        // Registered here and unregistered in onStop, so each resume after a stop registers a
        // fresh receiver.
        registerReceiver(mBroadcastReceiver, filter);

        // Set back to null in onStop as well, so it is rebuilt here with the same SKU checks.
        if (mBroadcastReceiverCancel == null) {
            mBroadcastReceiverCancel = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Extract data included in the Intent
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

        // Register the receiver on every resume
        IntentFilter cancelFilter = new IntentFilter();
        cancelFilter.addAction("ACTION_CANCEL_PURCHASE");

        // Paired with the unregister in onStop.
        registerReceiver(mBroadcastReceiverCancel, cancelFilter);

    }

    /**
     * Registers for EventBus here, so the filter and selection events above reach this activity
     * only while it is started.
     */
    @Override
    public void onStart() {
        super.onStart();
        // The register call must be balanced by the unregister in onStop; otherwise the next
        // onStart would register the same subscriber a second time.
        EventBus.getDefault().register(this);
    }

    /**
     * Unregisters from EventBus and removes both purchase receivers, so no purchase dialog or
     * event handler runs while the activity is stopped.
     */
    @Override
    public void onStop() {
        super.onStop();
        // Filter events posted while the activity is stopped are not delivered, so the list keeps
        // its last filter until the next event.
        EventBus.getDefault().unregister(this);
        // unregisterReceiver throws if the receiver is not registered, so that error is caught and
        // logged. The field is then set to null so onResume builds a new receiver.
        if (mBroadcastReceiver != null) {
            try {
                // A failed unregister is logged, and the field is still set to null just below.
                unregisterReceiver(mBroadcastReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The null here is what makes onResume create a new receiver.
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
     * Removes the network receiver registered in onCreate and stops any rewarded-ad wait still in
     * progress.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Kept registered until now, so connectivity changes are handled even while the activity
        // is stopped. The catch covers a receiver that is no longer registered.
        if (mNetworkChangeReceiver != null) {
            try {
                unregisterReceiver(mNetworkChangeReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
            mNetworkChangeReceiver = null;
        }
        // Cancelling stops a later tick from trying to show a rewarded ad over an activity that
        // has been destroyed.
        if (mCountDownTimerLoadAds != null) {
            mCountDownTimerLoadAds.cancel();
        }
    }
}
