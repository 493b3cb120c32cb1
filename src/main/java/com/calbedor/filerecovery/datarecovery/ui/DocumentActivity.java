/*
 * Scans external storage in a background task for files whose names end in one of the document
 * extensions, stores them in the shared application-level collections, then groups them by date
 * into a list shown in a RecyclerView. Taps on list items update the shared selected collection
 * and the footer, whose buttons delete or recover the selection. Recovery is allowed for premium
 * users, then by a remote-config free-use quota, then by rewarded ads, and otherwise leads to
 * billing. Filter events rebuild the list from the scanned collection by date window, minimum size
 * and extension, while reset events reload it unfiltered. EventBus events reach this activity only
 * while it is registered, from onStart to onStop.
 */
package com.calbedor.filerecovery.datarecovery.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.ViewModelProviders;

import com.andexert.library.RippleView;
import com.calbedor.filerecovery.datarecovery.App;
import com.calbedor.filerecovery.datarecovery.PageMultiDexApplication;
import com.calbedor.filerecovery.datarecovery.R;
import com.calbedor.filerecovery.datarecovery.data.entity.DateFile;
import com.calbedor.filerecovery.datarecovery.databinding.ActivityFileBinding;
import com.calbedor.filerecovery.datarecovery.databinding.NativeAdmobBigNewMidBinding;
import com.calbedor.filerecovery.datarecovery.ui.adapter.DateAdapter;
import com.calbedor.filerecovery.datarecovery.ui.fragment.DocumentFilterFragment;
import com.calbedor.filerecovery.datarecovery.ui.fragment.SelectedFragment;

import java.io.File;
import java.io.FileFilter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import util.AdManager;
import common.ViewModelFactory;
import com.calbedor.filerecovery.datarecovery.ui.dialog.DeleteDialog;
import com.galtano.bqsdk.admob.NativeAdManager;
import com.galtano.bqsdk.membership.NativeStyle;
import com.google.android.gms.ads.rewarded.RewardItem;
import org.apache.commons.io.filefilter.DirectoryFileFilter;
import org.apache.commons.io.filefilter.FileFilterUtils;
import org.apache.commons.io.filefilter.IOFileFilter;
import org.apache.commons.io.filefilter.SuffixFileFilter;
import org.apache.commons.io.filefilter.TrueFileFilter;
import premium.FeatureType;
import ui.dialog.RewardOfferDialog;
import com.calbedor.filerecovery.datarecovery.ui.common.BillingHelper;
import utils.FileExtensions;
import listener.DateItemClickListener;
import tasks.DeleteFilesTask;
import listener.OnClickFileItemListener;
import util.FileUtils;
import common.FilterFileEvent;
import common.ResetFilterFileEvent;
import org.greenrobot.eventbus.EventBus;
import x.LoadingDialog;
import tasks.RecoverFilesTask;
import x.RemoteConfig;
import common.RemoveAllSelectedEvent;
import common.RemoveSelectedItemEvent;
import util.AdEventLogger;
import org.greenrobot.eventbus.Subscribe;

public class DocumentActivity extends BaseActivity implements OnClickFileItemListener, DateItemClickListener {

    /**
     * Screen name passed to the analytics and ad calls below; the trailing space is part of the
     * logged value.
     */
    private final String screenTitle = "document_page ";
    /**
     * Destination folder for recovered files, built in onCreate; the scan also skips it so
     * recovered copies are not listed again.
     */
    private String resultFilePath;
    /**
     * Root directory where the recursive document scan starts.
     */
    private String mRootStorage = android.os.Environment.getExternalStorageDirectory().getAbsolutePath();

    private ActivityFileBinding binding;

    private ScanTask mLoadDataAsyncTask;
    /**
     * The recover and delete tasks are read by both back handlers to decide whether leaving is
     * allowed; each stays null until its action first starts.
     */
    private RecoverFilesTask mRecoverFileAsyncTask;
    private DeleteFilesTask mDeleteFileAsyncTask;


    private Runnable runnable;
    private DateAdapter mDateAdapter;

    private Handler handler;

    // Filter
    private long fileSize;
    /**
     * Per-extension visibility flags, all true after initData; fileSize above is a minimum in
     * units of 1000 bytes, applied only when a filter event rebuilds the list.
     */
    private boolean isDisplayPDF;
    private boolean isDisplayPPT;
    private boolean isDisplayXLS;
    private boolean isDisplayTXT;
    private boolean isDisplayDOC;
    private boolean isDisplayDOCX;
    /**
     * The date window applies only when filterDate is true; the defaults span midnight seven days
     * ago to the last millisecond of today.
     */
    private boolean filterDate;
    private long fromDate;
    private long toDate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFileBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Recovered documents go to a fixed subfolder under external storage, created here if it
        // is missing.
        resultFilePath = android.os.Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "BQFileRecovery" + File.separator + "Documents";
        File resultFile = new File(resultFilePath);
        if (!resultFile.exists()) {
            try {
                // mkdirs reports failure by returning false, so the catch only covers runtime
                // exceptions such as a SecurityException.
                resultFile.mkdirs();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        AdEventLogger.logScreenView(screenTitle, "screen");
        // initView must run before initData because its footer refresh uses the binding, and
        // initData starts the scan.
        initView();
        initData();
        // By now the adapter exists, so clearing the selection also redraws it.
        resetFileSelected();
        if (!App.getPrefs().isPremium()) {
            showNativeAd();
        }
        // Click listeners and the back callback are registered last, after the adapter and the
        // filter state exist.
        clickButton();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
    }

    private void initData() {

        // Filter
        fileSize = 10;
        isDisplayPDF = true;
        isDisplayPPT = true;
        isDisplayTXT = true;
        isDisplayXLS = true;
        isDisplayDOC = true;
        isDisplayDOCX = true;
        filterDate = false;

        // Example: at 14:30 on the 15th, fromDate becomes 00:00:00.000 on the 8th in local time.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.add(Calendar.DAY_OF_MONTH, -7);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        fromDate = calendar.getTimeInMillis();

        // toDate is the last millisecond of the current local day, so files from today still fall
        // inside the window.
        calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        toDate = calendar.getTimeInMillis();

        // The activity serves as both the date-click and the file-click listener.
        mDateAdapter = new DateAdapter(this, 5, this, this);
        binding.rvDate.setAdapter(mDateAdapter);
        // execute runs onPreExecute synchronously on the main thread before returning, so the
        // collections are cleared before any background work starts.
        mLoadDataAsyncTask = new ScanTask();
        mLoadDataAsyncTask.execute();
    }

    private void initView() {
        binding.headerLayout.headerTitle.setText("Document");
        setFeatureFooter();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Recursive document scan: onPreExecute clears the shared collections, doInBackground walks
     * the tree through scanStorage, scanRoot, scanFilesWith and scanDirectory, and onPostExecute
     * hands the file count to onScanFinished on the main thread.
     */
    public class ScanTask extends AsyncTask<Void, Integer, Integer> {

        /**
         * Incremented once per collected file on the background thread and returned as the task
         * result.
         */
        public int scannedCount = 0;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Clearing both collections first keeps a rescan from mixing in stale entries or
            // selections.
            PageMultiDexApplication.clearFilesCollection();
            PageMultiDexApplication.clearSelectedFilesCollection();
            binding.progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public Integer doInBackground(Void... voids) {
            return scanStorage(voids);
        }

        @Override
        public void onPostExecute(Integer scannedCount) {
            onScanFinished(scannedCount);
        }

        @Override
        public void onProgressUpdate(Integer... integers) {
            // The progress value only goes to the base implementation; no view is updated here.
            publishScanProgress(integers);
        }

        public Integer scanStorage(Void... unused) {
            scanRoot(new File(mRootStorage));
            return scannedCount;
        }

        /**
         * Runs on the main thread, records the count, shows the loading dialog and then builds the
         * list.
         */
        public void onScanFinished(Integer scannedCount) {
            super.onPostExecute(scannedCount);

            // A scan that found nothing logs a separate analytics event before continuing as
            // usual.
            if (scannedCount == 0) {
                AdEventLogger.logEvent("big_no_audio");
            }
            PageMultiDexApplication.setCountFileScan(scannedCount);
            // The dialog is shown only while the activity is alive; the progress bar stays visible
            // until the dialog is dismissed.
            Dialog loadingDialog = new LoadingDialog(DocumentActivity.this, 3);
            if (!isFinishing() && !isDestroyed()) {
                loadingDialog.show();
            }
            loadingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    binding.progressBar.setVisibility(View.GONE);
                }
            });

            // Stores the count in preferences as well as in the application-level counter above.
            App.getPrefs().setScanCount(scannedCount); // save scan number

            // The list is built only after the scan has filled the shared collection.
            loadData();
        }

        public void publishScanProgress(Integer... integers) {
            super.onProgressUpdate(integers);
        }

        /**
         * Each extension becomes a ".ext" suffix; SuffixFileFilter built this way matches
         * case-sensitively, so a name's letter case must equal the suffix's to be collected.
         */
        public final void scanRoot(File directory) {
            scanFilesWith(directory, new SuffixFileFilter(toExtensionPatterns(FileExtensions.DOCUMENT_EXTENSIONS)));
        }

        public final void scanFilesWith(File directory, IOFileFilter fileFilterPredicate) {

            try {
                // A failed check is only printed; when the root is not a directory, listFiles
                // returns null and nothing is collected.
                validateDirectory(directory, fileFilterPredicate);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The filter accepts (suffix match AND not a directory) OR (any directory), so files
            // must match a suffix while every directory passes and is descended.
            scanDirectory(directory, FileFilterUtils.or(combineFilter(fileFilterPredicate), createFilter()));
        }

        /**
         * Depth-first walk; a null from listFiles, for an unreadable directory, simply ends that
         * branch.
         */
        public final void scanDirectory(File directory, IOFileFilter fileFilterPredicate) {

            File[] foundFiles = directory.listFiles((FileFilter) fileFilterPredicate);

            if (foundFiles != null) {
                for (File foundFile : foundFiles) {
                    if (foundFile.isDirectory()) {
                        // Substring match: any directory whose path contains the result folder
                        // path is skipped, including folders below it.
                        if (foundFile.getAbsolutePath().contains(resultFilePath)) continue;
                        scanDirectory(foundFile, fileFilterPredicate);
                    } else {
                        PageMultiDexApplication.addFileToCollection(foundFile);
                        // Pre-increment, so the first collected file publishes 1 and the final
                        // value equals the number collected.
                        publishProgress(++scannedCount);
                    }
                }
            }
        }

        /**
         * TRUE AND DIRECTORY reduces to directories only.
         */
        public final IOFileFilter createFilter() {
            return FileFilterUtils.and(TrueFileFilter.TRUE, DirectoryFileFilter.DIRECTORY);
        }

        /**
         * Excluding directories here leaves a directory named like "x.pdf" to the directory
         * branch, so it is descended rather than collected.
         */
        public final IOFileFilter combineFilter(IOFileFilter fileFilterPredicate) {
            return FileFilterUtils.and(fileFilterPredicate, FileFilterUtils.notFileFilter(DirectoryFileFilter.DIRECTORY));
        }

        /**
         * Example: {"pdf", "doc"} becomes {".pdf", ".doc"}; an empty input yields an empty array.
         */
        public final String[] toExtensionPatterns(String... fileExtensions) {
            String[] fileExtensionPatterns = new String[fileExtensions.length];
            for (int i = 0; i < fileExtensions.length; i++) {
                fileExtensionPatterns[i] = "." + fileExtensions[i];
            }
            return fileExtensionPatterns;
        }

        /**
         * Throws IllegalArgumentException for a non-directory and a NullPointerException for a
         * null filter; the caller only prints either.
         */
        public final void validateDirectory(File directory, IOFileFilter fileFilterPredicate) {
            if (!directory.isDirectory()) {
                throw new IllegalArgumentException("Parameter 'directory' is not a directory: " + directory);
            } else {
                Objects.requireNonNull(fileFilterPredicate, "fileFilter");
            }
        }
    }

    private void clickButton() {
        // The enabled callback takes over system back, so when the condition below fails the press
        // is ignored.
        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Finishes when neither task was created, or the delete task exists and is not
                // running, or the recover task exists and is not running. Example: delete null and
                // recover running makes every clause false, so the screen stays.
                if ((mDeleteFileAsyncTask == null && mRecoverFileAsyncTask == null)
                        || (mDeleteFileAsyncTask != null && mDeleteFileAsyncTask.getStatus() != AsyncTask.Status.RUNNING)
                        || (mRecoverFileAsyncTask != null && mRecoverFileAsyncTask.getStatus() != AsyncTask.Status.RUNNING)) {
                    finish();
                }
            }
        });

        binding.layoutFix.setOnClickListener(view -> {
            Dialog loadingDialog = new LoadingDialog(DocumentActivity.this, 1);
            if (!isFinishing()) {
                loadingDialog.show();
            }
        });

        // The header back button shows an interstitial before finishing for non-premium users,
        // which system back does not.
        binding.headerLayout.btnBack.setOnClickListener(view -> {
            // stay while every started task is still running
            if ((mDeleteFileAsyncTask != null || mRecoverFileAsyncTask != null)
                    && (mDeleteFileAsyncTask == null || mDeleteFileAsyncTask.getStatus() == AsyncTask.Status.RUNNING)
                    && (mRecoverFileAsyncTask == null || mRecoverFileAsyncTask.getStatus() == AsyncTask.Status.RUNNING)) {
                return;
            }

            if (App.getPrefs().isPremium()) {
                finish();
            } else {
                AdManager.getInstance().showInterstitialAd(this, new AdManager.OnAdClosedListener() {
                    @Override
                    public void onAdClosed() {
                        finish();
                    }
                });
            }
        });

        binding.headerLayout.btnFilter.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                AdEventLogger.logClick(screenTitle, "screen", "btn_filter");
                // The current filter state is passed so the sheet opens with the active values.
                DocumentFilterFragment fragment = DocumentFilterFragment.newInstance(isDisplayPDF, fileSize
                        , isDisplayDOC, isDisplayDOCX
                        , isDisplayTXT, isDisplayXLS
                        , isDisplayPPT, filterDate
                        , fromDate, toDate);
                fragment.show(getSupportFragmentManager(), fragment.getTag());
            }
        });

        binding.featureFooter.btnViewFileSelected.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                AdEventLogger.logClick(screenTitle, "screen", "btn_select_item");
                SelectedFragment fragment = SelectedFragment.newInstance();
                fragment.show(getSupportFragmentManager(), fragment.getTag());
            }
        });

        binding.featureFooter.btnDeselectAll.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                resetFileSelected();
            }
        });

        // With an empty selection nothing happens, with no toast, unlike the recover button.
        binding.featureFooter.btnFeatureDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdEventLogger.logClick(screenTitle, "screen", "btn_delete");
                if (!PageMultiDexApplication.getSelectedFilesCollection().isEmpty()) {
                    new DeleteDialog(DocumentActivity.this, new DeleteDialog.DeleteListener() {
                        @Override
                        public void onNo() {
                            AdEventLogger.logClick(screenTitle, "screen", "btn_no_delete");
                        }

                        @Override
                        public void onYes() {
                            AdEventLogger.logClick(screenTitle, "screen", "btn_yes_delete");
                            // Confirming deletion goes through startResultActivity, which runs the
                            // delete task.
                            startResultActivity();
                        } // onConfirm
                    }).show();
                }
            }
        });

        binding.featureFooter.btnFeatureRecover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdEventLogger.logClick(screenTitle, "screen", "btn_recover_document");

                // Quotas are read from remote config on every click, so changed values apply
                // without restarting the screen.
                int freeUses = (int) RemoteConfig.getNumber("button_recover_document", "free_uses");
                int rewardedAdViews = (int) RemoteConfig.getNumber("button_recover_document", "rewarded_ad_views");
                String billingScreen = RemoteConfig.getString("button_recover_document", "billing_screen");

                // Gates are checked in order: empty selection, premium, free uses, rewarded ads,
                // then billing.
                if (PageMultiDexApplication.getSelectedFilesCollection().isEmpty()) {
                    Toast.makeText(DocumentActivity.this, getString(R.string.there_no_photo), Toast.LENGTH_LONG).show();
                } else if (App.getPrefs().isPremium()) {
                    startActionRecover();
                } else if (freeUses > App.getPrefs().getFreeUseCount()) {
                    App.getPrefs().setFreeUseCount(App.getPrefs().getFreeUseCount() + 1);
                    startActionRecover();
                } else if (rewardedAdViews > App.getPrefs().getRewardedAdViewCount()) {
                    showRewardFunctionDialog();
                } else {
                    showBilling(billingScreen, screenTitle);
                } // else billing
            }
        });
    }

    /**
     * Builds one DateFile per date key of the scanned collection on a worker thread, sorts them
     * newest first, then hands the list to the adapter on the main thread.
     */
    private void loadData() {
        List<DateFile> videoFolders = new ArrayList<>();
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                // A null or empty collection posts an empty list, which shows the empty layout.
                if (PageMultiDexApplication.getFilesCollection() != null && !PageMultiDexApplication.getFilesCollection().isEmpty()) {
                    for (Map.Entry<String, List<File>> entry : PageMultiDexApplication.getFilesCollection().entrySet()) {
                        videoFolders.add(new DateFile(entry.getKey(), entry.getValue(), true));
                    }
                    // The comparator compares the second date to the first, so later days sort
                    // first; parsing uses the default locale, and a key that fails to parse
                    // compares as equal.
                    videoFolders.sort(new Comparator<DateFile>() {
                        @Override
                        public int compare(DateFile dateFile, DateFile dateFile1) {
                            try {
                                SimpleDateFormat formatter = new SimpleDateFormat("MMM dd, yyyy");
                                Date date = formatter.parse(dateFile.getDate());
                                Date date1 = formatter.parse(dateFile1.getDate());
                                return Long.compare(Objects.requireNonNull(date1).getTime(), Objects.requireNonNull(date).getTime());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            return 0;
                        }
                    });
                }
                // Adapter and view updates must run on the main thread, hence the post to the main
                // looper.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        mDateAdapter.setDates(videoFolders);
                        checkFileExists();
                    }
                });
            }
        });
    }


    /**
     * Shows the list when the adapter holds at least one date group, otherwise the empty layout.
     */
    private void checkFileExists() {
        if (mDateAdapter.getDates() != null && !mDateAdapter.getDates().isEmpty()) {
            binding.rvDate.setVisibility(View.VISIBLE);
            binding.emptyLayout.contentEmptyLayout.setVisibility(View.GONE);
        } else {
            binding.rvDate.setVisibility(View.GONE);
            binding.emptyLayout.contentEmptyLayout.setVisibility(View.VISIBLE);
        }

    }

    @SuppressLint("NotifyDataSetChanged")
    private void resetFileSelected() {
        PageMultiDexApplication.clearSelectedFilesCollection();
        setFeatureFooter();

        // The null check covers calls made before initData creates the adapter.
        if (mDateAdapter != null) {
            mDateAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The selection is not changed here; only the footer is refreshed from the shared selected
     * collection.
     */
    @Override
    public void onClickDateItem(DateFile dateItem, int position) {
        setFeatureFooter();
    }

    @Override
    public void onClickFileItem(File file, int position) {
        // Passes the tapped file to the shared selected collection before the footer reads its
        // count.
        PageMultiDexApplication.setFileToSelectedCollection(file);
        setFeatureFooter();
    }

    /**
     * The footer is visible only with a non-empty selection, but its count text is updated either
     * way.
     */
    private void setFeatureFooter() {
        if (PageMultiDexApplication.existFileInSelectedCollection()) {
            binding.featureFooter.contentFeatureFooter.setVisibility(View.VISIBLE);
        } else {
            binding.featureFooter.contentFeatureFooter.setVisibility(View.GONE);
        }

        binding.featureFooter.tvCountFileSelected.setText(String.format(getString(R.string.you_selected), PageMultiDexApplication.countSelectedFilesCollection()));
    }

    private void showNativeAd() {
        NativeAdmobBigNewMidBinding adBinding = NativeAdmobBigNewMidBinding.inflate(getLayoutInflater());
        // The native ad unit id comes from remote config and the ad is placed in nativeAdsLayout.
        NativeAdManager.loadAndShowAd(
                this, NativeStyle.MID, RemoteConfig.getString("native_photo", "unit_id"), adBinding.getRoot(), binding.nativeAdsLayout, 0);
    }

    /**
     * Offers three paths: cancel only logs, billing opens the purchase flow, and watching an ad
     * recovers once a reward is earned.
     */
    private void showRewardFunctionDialog() {
        AdEventLogger.logRewardDialogShown(screenTitle, "btn_recover_audio", "reward_recover_audio");
        new RewardOfferDialog(this, FeatureType.RECOVERY_DOCUMENT.getId(), new RewardOfferDialog.RewardOfferListener() {
            @Override
            public void actionCancel() {
                AdEventLogger.logRewardDialogAction(screenTitle, "btn_recover_audio", "reward_recover_audio", "btn_no");
            }

            @Override
            public void actionStartBilling() {
                BillingHelper.showBilling(DocumentActivity.this, FeatureType.RECOVERY_DOCUMENT);
            }

            @Override
            public void actionWatchAds() {
                AdEventLogger.logRewardDialogAction(screenTitle, "btn_recover_audio", "reward_recover_audio", "btn_watch_now");
                AdManager.getInstance().showRewardedAd(DocumentActivity.this, new AdManager.RewardAdListener() {
                    @Override
                    public void onAdImpression() {
                    }

                    @Override
                    public void onAdClosed() {
                    }

                    @Override
                    public void onUserEarnedReward(RewardItem rewardItem) {
                        // Counting the view before recovering lets the next click compare against
                        // the updated total; closing the ad without a reward changes nothing.
                        App.getPrefs().setRewardedAdViewCount(App.getPrefs().getRewardedAdViewCount() + 1);
                        AdEventLogger.logRewardEarned(screenTitle, "btn_recover_audio", "reward_recover_audio");
                        startActionRecover();
                    }
                }, screenTitle);
            }
        }, this).show();
    }

    /**
     * Runs the recovery task on the current selection into resultFilePath; on completion it clears
     * the selection and opens the results screen, after an interstitial for non-premium users.
     */
    private void startActionRecover() {
        try {
            HomeViewModel viewModel = ViewModelProviders.of(this, ViewModelFactory.getInstance(this)).get(HomeViewModel.class);
            mRecoverFileAsyncTask = new RecoverFilesTask(this, viewModel, 5, PageMultiDexApplication.getSelectedFilesCollection(), resultFilePath, new RecoverFilesTask.RecoverCompleteListener() {
                @Override
                public void onComplete() {
                    Toast.makeText(DocumentActivity.this, getString(R.string.recovery_completed), Toast.LENGTH_SHORT).show();
                    // The selection is cleared before leaving, so the shared selected collection
                    // does not carry over to the next screen.
                    resetFileSelected();
                    Intent intent = new Intent(DocumentActivity.this, RecoveryResultsActivity.class);
                    intent.putExtra(RecoveryResultsActivity.class.getCanonicalName(), 5);
                    if (App.getPrefs().isPremium()) {
                        startActivity(intent);
                        finish();
                    } else {
                        AdManager.getInstance().showInterstitialAd(DocumentActivity.this, new AdManager.OnAdClosedListener() {
                            @Override
                            public void onAdClosed() {
                                startActivity(intent);
                                finish();
                            }
                        });
                    }
                }
            });
            mRecoverFileAsyncTask.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs the delete task on the current selection, at once for premium users and after the
     * interstitial closes otherwise; both branches complete the same way.
     */
    private void startResultActivity() {
        if (App.getPrefs().isPremium()) {
            try {
                mDeleteFileAsyncTask = new DeleteFilesTask(DocumentActivity.this, PageMultiDexApplication.getSelectedFilesCollection(), new DeleteFilesTask.DeleteCompleteListener() {
                    @Override
                    public void onComplete(int itemDeleted) {
                        Toast.makeText(DocumentActivity.this, getString(R.string.delete_completed), Toast.LENGTH_SHORT).show();
                        resetFileSelected();

                        Intent intent = new Intent(DocumentActivity.this, DeletedResultsActivity.class);
                        // The deleted count goes to the results screen under its canonical class
                        // name as the extra key.
                        intent.putExtra(DeletedResultsActivity.class.getCanonicalName(), itemDeleted);
                        intent.putExtra("FILE_TYPE", 3);
                        startActivity(intent);
                        finish();
                    }
                });
                mDeleteFileAsyncTask.execute();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            AdManager.getInstance().showInterstitialAd(DocumentActivity.this, new AdManager.OnAdClosedListener() {
                @Override
                public void onAdClosed() {
                    try {
                        mDeleteFileAsyncTask = new DeleteFilesTask(DocumentActivity.this, PageMultiDexApplication.getSelectedFilesCollection(), new DeleteFilesTask.DeleteCompleteListener() {
                            @Override
                            public void onComplete(int itemDeleted) {
                                Toast.makeText(DocumentActivity.this, getString(R.string.delete_completed), Toast.LENGTH_SHORT).show();
                                resetFileSelected();

                                Intent intent = new Intent(DocumentActivity.this, DeletedResultsActivity.class);
                                intent.putExtra(DeletedResultsActivity.class.getCanonicalName(), itemDeleted);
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
            });
        }
    }

    @Subscribe
    @SuppressLint("NotifyDataSetChanged")
    public void onRemoveSelectedItemEvent(RemoveSelectedItemEvent event) {
        if (mDateAdapter != null) {
            mDateAdapter.notifyDataSetChanged();
        }

        setFeatureFooter();
    }

    @Subscribe
    public void onRemoveSelectedAllEvent(RemoveAllSelectedEvent event) {
        resetFileSelected();
    }

    /**
     * EventBus delivers on the posting thread by default, and this handler updates views, so it
     * depends on the event being posted from the main thread.
     */
    @Subscribe
    public void onFilterFileEvent(FilterFileEvent event) {
        // Filter
        fileSize = event.getFileSize();
        isDisplayPDF = event.isDisplayPDF();
        isDisplayPPT = event.isDisplayPPT();
        isDisplayXLS = event.isDisplayXLS();
        isDisplayTXT = event.isDisplayTXT();
        isDisplayDOC = event.isDisplayDOC();
        isDisplayDOCX = event.isDisplayDOCX();
        filterDate = event.isFilterDate();
        fromDate = event.getFromDate();
        toDate = event.getToDate();

        List<DateFile> videoFolders = new ArrayList<>();
        for (Map.Entry<String, List<File>> entry : PageMultiDexApplication.getFilesCollection().entrySet()) {
            // Date keys parse to midnight and both bounds are inclusive; with the defaults, the
            // day seven days ago parses exactly to fromDate and is kept.
            if (filterDate) {
                try {
                    SimpleDateFormat formatter = new SimpleDateFormat("MMM dd, yyyy");
                    Date date = formatter.parse(entry.getKey());
                    if (Objects.requireNonNull(date).getTime() < fromDate) {
                        continue;
                    }
                    if (Objects.requireNonNull(date).getTime() > toDate) {
                        continue;
                    }
                } catch (Exception e) {
                    // With date filtering on, a key that cannot be parsed drops its whole group.
                    continue;
                }
            }

            List<File> files = new ArrayList<>();
            for (File file : entry.getValue()) {
                // Example: with fileSize 10 a 9999-byte file is dropped and a 10000-byte file
                // kept; a file deleted since the scan reports length 0 and drops whenever fileSize
                // is above 0.
                if (file.length() >= fileSize * 1000L) {
                    // The extension is lowercased, so "PDF" and "pdf" match the same case;
                    // extensions outside these six cases are dropped.
                    switch (FileUtils.getExtension(file.getPath()).toLowerCase()) {
                        case "doc":
                            if (isDisplayDOC) {
                                files.add(file);
                            }
                            break;
                        case "docx":
                            if (isDisplayDOCX) {
                                files.add(file);
                            }
                            break;
                        case "pdf":
                            if (isDisplayPDF) {
                                files.add(file);
                            }
                            break;
                        case "txt":
                            if (isDisplayTXT) {
                                files.add(file);
                            }
                            break;
                        case "ppt":
                            if (isDisplayPPT) {
                                files.add(file);
                            }
                            break;
                        case "xls":
                            if (isDisplayXLS) {
                                files.add(file);
                            }
                            break;
                    }
                }
            }

            // Dates left with no matching files are omitted rather than shown empty.
            if (!files.isEmpty()) {
                videoFolders.add(new DateFile(entry.getKey(), files, true));
            }
        }
        // Same newest-first order and parse handling as loadData.
        Collections.sort(videoFolders, new Comparator<DateFile>() {
            @Override
            public int compare(DateFile dateFile, DateFile dateFile1) {
                try {
                    SimpleDateFormat formatter = new SimpleDateFormat("MMM dd, yyyy");
                    Date date = formatter.parse(dateFile.getDate());
                    Date date1 = formatter.parse(dateFile1.getDate());
                    return Long.compare(Objects.requireNonNull(date1).getTime(), Objects.requireNonNull(date).getTime());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return 0;
            }
        });

        // Unlike loadData, the list is rebuilt synchronously on the delivering thread.
        mDateAdapter.setDates(videoFolders);
        checkFileExists();
    }

    @Subscribe
    public void onResetFilterFileEvent(ResetFilterFileEvent event) {
        // Filter
        fileSize = event.getFileSize();
        isDisplayPDF = event.isDisplayPDF();
        isDisplayPPT = event.isDisplayPPT();
        isDisplayXLS = event.isDisplayXLS();
        isDisplayTXT = event.isDisplayTXT();
        isDisplayDOC = event.isDisplayDOC();
        isDisplayDOCX = event.isDisplayDOCX();
        filterDate = event.isFilterDate();
        fromDate = event.getFromDate();
        toDate = event.getToDate();

        // loadData ignores the filter fields, so the full scanned list comes back while the stored
        // values serve only the next filter sheet.
        loadData();
    }
}
