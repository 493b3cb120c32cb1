/*
 * Scans external storage for archive files and shows them grouped by date, so the user can select
 * files and then recover, delete or filter them. On creation a background scan fills the shared
 * files collection in PageMultiDexApplication, and loadData turns that map into sorted DateFile
 * groups for the adapter. The same collection and a shared selection collection are read by the
 * footer, the filter handlers and the recover and delete tasks. Filter and selection changes
 * arrive as EventBus events, which are received only between onStart and onStop. Recovery is
 * limited by free uses, rewarded-ad views or billing, and non-premium users see an interstitial ad
 * before leaving the screen or deleting.
 */
package com.calbedor.filerecovery.datarecovery.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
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
import com.calbedor.filerecovery.datarecovery.ui.fragment.SelectedFragment;
import com.calbedor.filerecovery.datarecovery.ui.fragment.ZipFilterFragment;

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
import java.util.concurrent.Executors;

import listener.DateItemClickListener;
import common.FilterFileEvent;
import listener.OnClickFileItemListener;
import x.RemoteConfig;
import x.LoadingDialog;
import common.RemoveAllSelectedEvent;
import common.RemoveSelectedItemEvent;
import org.greenrobot.eventbus.EventBus;
import common.ResetFilterFileEvent;
import tasks.DeleteFilesTask;
import util.AdEventLogger;
import org.greenrobot.eventbus.Subscribe;
import util.FileUtils;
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
import tasks.RecoverFilesTask;

/**
 * Receives file and date item clicks from DateAdapter through the two listener interfaces and
 * keeps the current filter state in fields.
 */
public class ZipActivity extends BaseActivity implements OnClickFileItemListener, DateItemClickListener {

    /**
     * Passed as the screen name to every AdEventLogger call and to the rewarded ad request; the
     * trailing space is part of the value.
     */
    private final String screenTitle = "zip_page ";
    private ActivityFileBinding binding;
    private DateAdapter mDateAdapter;
    /**
     * Minimum file size in units of 1,000 bytes, applied only in onFilterFileEvent; with the
     * default of 10, files under 10,000 bytes are dropped once a filter is applied.
     */
    private long fileSize;
    /**
     * Per-extension visibility flags, each matched to one lowercase extension in onFilterFileEvent
     * and also passed to the filter dialog.
     */
    private boolean isDisplayZIP;
    private boolean isDisplayRAR;
    private boolean isDisplay7Z;
    private boolean isDisplayTAR;
    private boolean isDisplayBR2;
    /**
     * When true, onFilterFileEvent keeps only date groups between fromDate and toDate, inclusive.
     */
    private boolean filterDate;
    /**
     * Root folder of the scan; ScanFilesTask walks every readable folder below it.
     */
    private String mRootStorage = Environment.getExternalStorageDirectory().getAbsolutePath();
    /**
     * Delete and recover task handles are checked by both back handlers to decide whether the
     * screen may close.
     */
    private ScanFilesTask mLoadDataAsyncTask;
    private RecoverFilesTask mRecoverFileAsyncTask;
    private DeleteFilesTask mDeleteFileAsyncTask;
    /**
     * Filter range bounds in epoch milliseconds, compared against the parsed date key of each
     * group.
     */
    private long fromDate;
    private long toDate;
    /**
     * Output folder for recovered files; the scan skips it so recovered copies are not listed
     * again.
     */
    private String resultFilePath;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityFileBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        // Create the output folder if it does not exist yet
        resultFilePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "BQFileRecovery" + File.separator + "Zips";
        // mkdirs also creates missing parent folders; any exception is only printed and onCreate
        // goes on without the folder.
        File resultFolder = new File(resultFilePath);
        if (!resultFolder.exists()) {
            try {
                resultFolder.mkdirs();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        AdEventLogger.logScreenView(screenTitle, "screen");

        // initView comes first because setFeatureFooter reads the binding; initData then creates
        // the adapter and starts the scan, so resetFileSelected can redraw a non-null adapter.
        initView();

        initData();
        resetFileSelected();
        // The native ad is loaded only for non-premium users.
        if (!App.getPrefs().isPremium())
            showNativeAd();

        clickButton();
    }

    /**
     * Shows the empty layout instead of the list when the adapter holds no date groups, whether
     * null or empty.
     */
    private void checkFileExists() {
        if (mDateAdapter.getDates() == null || mDateAdapter.getDates().isEmpty()) {
            binding.rvDate.setVisibility(View.GONE);
            binding.emptyLayout.contentEmptyLayout.setVisibility(View.VISIBLE);
        } else {
            binding.rvDate.setVisibility(View.VISIBLE);
            binding.emptyLayout.contentEmptyLayout.setVisibility(View.GONE);
        }
    }

    private void clickButton() {
        // The system back action finishes only when no delete or recover task was created, or when
        // one of the existing tasks is not in the RUNNING state; otherwise the press is consumed
        // and nothing happens.
        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if ((mDeleteFileAsyncTask == null && mRecoverFileAsyncTask == null) ||
                        (mDeleteFileAsyncTask != null && mDeleteFileAsyncTask.getStatus() != AsyncTask.Status.RUNNING) ||
                        (mRecoverFileAsyncTask != null && mRecoverFileAsyncTask.getStatus() != AsyncTask.Status.RUNNING)) {
                    finish();
                }
            }
        });
        binding.layoutFix.setOnClickListener(view -> {
            // Showing a dialog on a finishing activity can fail, so the dialog is only shown while
            // the activity is still active.
            Dialog loadingDialog = new LoadingDialog(ZipActivity.this, 1);
            if (!isFinishing())
                loadingDialog.show();
        });
        binding.featureFooter.btnFeatureDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdEventLogger.logClick(screenTitle, "screen", "btn_delete");

                // With nothing selected the tap does nothing; no message is shown.
                if (!PageMultiDexApplication.getSelectedFilesCollection().isEmpty()) {
                    new DeleteDialog(ZipActivity.this, new DeleteDialog.DeleteListener() {
                        @Override
                        public void onNo() {
                            AdEventLogger.logClick(screenTitle, "screen", "btn_no_delete");
                        }

                        @Override
                        public void onYes() {
                            AdEventLogger.logClick(screenTitle, "screen", "btn_yes_delete");

                            // Confirming runs startResultActivity, which performs the delete
                            // itself.
                            startResultActivity();
                        }
                    }).show();
                }

            }
        });
        binding.featureFooter.btnFeatureRecover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdEventLogger.logClick(screenTitle, "screen", "btn_recover_zip");

                // Limits come from remote config. Example with free_uses 3 and a stored free count
                // of 2: 3 > 2, so the count becomes 3 and recovery starts. On the next tap 3 > 3
                // fails, and with rewarded_ad_views 2 and one earned view the reward dialog is
                // shown; at two views the billing screen opens.
                int freeTime = (int) RemoteConfig.getNumber("button_recover_zip", "free_uses");
                int requiredAdsTime = (int) RemoteConfig.getNumber("button_recover_zip", "rewarded_ad_views");
                String screen = RemoteConfig.getString("button_recover_zip", "billing_screen");
                // An empty selection shows a toast before any limit is checked or any counter
                // changes.
                if (PageMultiDexApplication.getSelectedFilesCollection().isEmpty()) {
                    Toast.makeText(ZipActivity.this, getString(R.string.please_select_file), Toast.LENGTH_LONG).show();
                } else if (App.getPrefs().isPremium()) {
                    startActionRecover();
                } else {
                    if (freeTime > App.getPrefs().getFreeUseCount()) {
                        App.getPrefs().setFreeUseCount(App.getPrefs().getFreeUseCount() + 1);
                        startActionRecover();
                    } else {
                        if (requiredAdsTime > App.getPrefs().getRewardedViewCount()) {
                            showRewardFunctionDialog();
                        } else {
                            showBilling(screen, screenTitle);
                        }
                    }
                }
            }
        });
        binding.headerLayout.btnBack.setOnClickListener(view -> {
            // Stay on the screen while a delete or recover task is still running
            if ((mDeleteFileAsyncTask != null || mRecoverFileAsyncTask != null)
                    && (mDeleteFileAsyncTask == null || mDeleteFileAsyncTask.getStatus() == AsyncTask.Status.RUNNING)
                    && (mRecoverFileAsyncTask == null || mRecoverFileAsyncTask.getStatus() == AsyncTask.Status.RUNNING)) {
                return;
            }
            // Non-premium users close the screen only after the interstitial closes, so finish
            // waits on the ad callback.
            if (App.getPrefs().isPremium()) {
                finish();
            } else {
                AdManager.getInstance().showInterstitialAd(ZipActivity.this, new AdManager.OnAdClosedListener() {
                    @Override
                    public void onAdClosed() {
                        finish();
                    }
                });
            }
        });
        binding.featureFooter.btnDeselectAll.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                // Clears the shared selection, hides the footer and redraws the list.
                resetFileSelected();
            }
        });
        binding.headerLayout.btnFilter.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                // The dialog opens with the current filter state. New values are applied when a
                // FilterFileEvent or ResetFilterFileEvent reaches this activity.
                ZipFilterFragment dialog = ZipFilterFragment.newInstance(
                        fileSize,
                        isDisplayZIP,
                        isDisplayRAR,
                        isDisplay7Z,
                        isDisplayTAR,
                        isDisplayBR2,
                        filterDate,
                        fromDate,
                        toDate);
                dialog.show(getSupportFragmentManager(), dialog.getTag());
            }
        });
        binding.featureFooter.btnViewFileSelected.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                AdEventLogger.logClick(screenTitle, "screen", "btn_select_item");

                // Shows the shared selection; removals made there are handled through the remove
                // events below.
                SelectedFragment dialog = SelectedFragment.newInstance();
                dialog.show(getSupportFragmentManager(), dialog.getTag());
            }
        });
    }

    /**
     * Sets the default filter state and starts the first scan. The date range covers the last
     * seven days in local time: if now is 14:30 on the 15th, fromDate is the 8th at 00:00:00.000
     * and toDate is the 15th at 23:59:59.999.
     */
    private void initData() {
        // Defaults take effect only when a filter event is applied; the first list built by
        // loadData is unfiltered.
        fileSize = 10;
        isDisplayZIP = true;
        isDisplayRAR = true;
        isDisplayTAR = true;
        isDisplay7Z = true;
        isDisplayBR2 = true;
        filterDate = false;

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.add(Calendar.DAY_OF_MONTH, -7);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        fromDate = calendar.getTimeInMillis();

        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTime(new Date());
        calendar1.set(Calendar.HOUR_OF_DAY, 23);
        calendar1.set(Calendar.MINUTE, 59);
        calendar1.set(Calendar.SECOND, 59);
        calendar1.set(Calendar.MILLISECOND, 999);
        toDate = calendar1.getTimeInMillis();

        mDateAdapter = new DateAdapter(this, 6, this, this);
        binding.rvDate.setAdapter(mDateAdapter);
        // execute runs onPreExecute on the calling thread right away, then doInBackground on a
        // worker thread; the list is filled later from onPostExecute.
        mLoadDataAsyncTask = new ScanFilesTask();
        mLoadDataAsyncTask.execute();
    }

    private void initView() {
        binding.headerLayout.headerTitle.setText("Zip");
        setFeatureFooter();
    }

    @Override
    public void onClickFileItem(File file, int position) {
        PageMultiDexApplication.setFileToSelectedCollection(file);
        setFeatureFooter();
    }

    @Override
    public void onClickDateItem(DateFile date, int position) {
        setFeatureFooter();
    }

    /**
     * Builds one DateFile per entry of the shared files collection on a new single-thread
     * executor, sorts newest first, then hands the list to the adapter on the main thread. No
     * size, type or date filter is applied here.
     */
    private void loadData() {

        final List<DateFile> dates = new ArrayList<>();
        Executors.newSingleThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {
                if (PageMultiDexApplication.getFilesCollection() != null && !PageMultiDexApplication.getFilesCollection().isEmpty()) {
                    // Map keys are date strings that the comparator parses with the pattern "MMM
                    // dd, yyyy".
                    for (Map.Entry<String, List<File>> entry : PageMultiDexApplication.getFilesCollection().entrySet()) {
                        dates.add(new DateFile(entry.getKey(), entry.getValue(), true));
                    }
                    Collections.sort(dates, new Comparator<DateFile>() {
                        @Override
                        public int compare(DateFile o1, DateFile o2) {
                            try {
                                // A fresh SimpleDateFormat is created per comparison because one
                                // instance is not thread-safe to share. If either key fails to
                                // parse, the comparison returns 0 and that pair is treated as
                                // equal.
                                SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd, yyyy");
                                Date date1 = dateFormat.parse(o1.getDate());
                                Date date2 = dateFormat.parse(o2.getDate());
                                Objects.requireNonNull(date2);
                                long time = date2.getTime();
                                Objects.requireNonNull(date1);
                                // Sort in descending order by date
                                return Long.compare(time, date1.getTime());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            return 0;
                        }
                    });
                }
                // Adapter and view updates must run on the main thread, so the result is posted to
                // the main looper even when the collection was empty.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        mDateAdapter.setDates(dates);
                        checkFileExists();
                    }
                });
            }
        });
    }

    /**
     * The adapter is null only before initData runs; the full redraw lets every row drop its
     * selected state.
     */
    @SuppressLint("NotifyDataSetChanged")
    private void resetFileSelected() {
        PageMultiDexApplication.clearSelectedFilesCollection();
        setFeatureFooter();
        if (mDateAdapter != null)
            mDateAdapter.notifyDataSetChanged();
    }

    private void setFeatureFooter() {
        // The footer is visible only while at least one file is selected; the count text is
        // updated either way.
        if (PageMultiDexApplication.existFileInSelectedCollection()) {
            binding.featureFooter.contentFeatureFooter.setVisibility(View.VISIBLE);
        } else {
            binding.featureFooter.contentFeatureFooter.setVisibility(View.GONE);
        }

        String countFileStr = String.format(getString(R.string.file_select_count), PageMultiDexApplication.countSelectedFilesCollection());
        binding.featureFooter.tvCountFileSelected.setText(countFileStr);
    }

    private void showNativeAd() {
        NativeAdmobBigNewMidBinding nativeAdmobBigNewMidBinding = NativeAdmobBigNewMidBinding.inflate(getLayoutInflater());
        // The ad unit id is read from the "native_photo" remote config entry and the ad is placed
        // into nativeAdsLayout.
        NativeAdManager.loadAndShowAd(ZipActivity.this, NativeStyle.MID,
                RemoteConfig.getString("native_photo",
                        "unit_id"),
                nativeAdmobBigNewMidBinding.getRoot(),
                binding.nativeAdsLayout, 0);
    }

    /**
     * Walks the storage root on a worker thread, adds every archive file to the shared files
     * collection and returns how many were added. The pre and post steps run on the main thread.
     */
    public class ScanFilesTask extends AsyncTask<Void, Integer, Integer> {
        /**
         * Incremented once per file added, so the returned count equals the number of additions in
         * this run.
         */
        public int fileCount = 0;

        @Override
        public Integer doInBackground(Void... voids) {
            return scanStorage(voids);
        }

        @Override
        public void onPostExecute(Integer numberFile) {
            super.onPostExecute(numberFile);

            // An empty scan is logged as its own analytics event before the count is stored.
            if (numberFile == 0) {
                AdEventLogger.logEvent("big_no_audio");
            }

            PageMultiDexApplication.setCountFileScan(numberFile);

            Dialog loadingDialog = new LoadingDialog(ZipActivity.this, 6);
            if (!isFinishing() && !isDestroyed())
                loadingDialog.show();

            // The loading view stays visible until the dialog is dismissed. If the dialog was
            // never shown because the activity is finishing or destroyed, the loading view is not
            // hidden here.
            loadingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    binding.progressBar.setVisibility(View.GONE);
                }
            });
            // The same count is also saved in preferences.
            App.getPrefs().setTotalScannedFiles(numberFile);

            // loadData starts only after the scan, so the list is built from the complete
            // collection.
            loadData();
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();

            // Both shared collections are cleared before scanning so a repeated scan does not mix
            // old entries or keep selections of files that may no longer be found.
            PageMultiDexApplication.clearFilesCollection();
            PageMultiDexApplication.clearSelectedFilesCollection();
            //show loading view
            binding.progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
        }

        /**
         * The varargs parameter is ignored; the scan always starts at mRootStorage.
         */
        public Integer scanStorage(Void... voids) {
            scanRoot(new File(mRootStorage));
            return fileCount;
        }

        public final void scanRoot(File directory) {
            // Each extension gets a leading dot, so "zip" becomes ".zip" and only names ending in
            // it match. This SuffixFileFilter constructor compares case-sensitively.
            scanWithFilter(directory, new SuffixFileFilter(toDotExtensions(FileExtensions.ARCHIVE_EXTENSIONS)));
        }

        public final void scanWithFilter(File directory, IOFileFilter predicate) {
            try {
                // A root that is not a directory is only printed. listFiles then returns null in
                // scanDirectoryFiles, and the scan ends with a count of 0.
                requireDirectory(directory, predicate);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The combined filter accepts matching non-directory files or any directory, so
            // folders pass through and recursion can reach files deeper down.
            scanDirectoryFiles(directory, FileFilterUtils.or(fileOnlyFilter(predicate), buildFileFilter()));
        }

        public final void scanDirectoryFiles(File directory, IOFileFilter predicate) {
            // listFiles returns null for unreadable folders, which are then skipped without an
            // error.
            File[] children = directory.listFiles((FileFilter) predicate);
            if (children != null) {
                for (File child : children) {
                    if (child.isDirectory()) {
                        // Skip the folder that recovered files are written to
                        if (!child.getAbsolutePath().contains(resultFilePath)) {
                            scanDirectoryFiles(child, predicate);
                        }
                    } else {
                        // publishProgress is called with the new count after each file is added.
                        PageMultiDexApplication.addFileToCollection(child);
                        publishProgress(++fileCount);
                    }
                }
            }
        }

        /**
         * Combining TRUE with DIRECTORY with a logical AND accepts exactly the directories.
         */
        public final IOFileFilter buildFileFilter() {
            return FileFilterUtils.and(TrueFileFilter.TRUE, DirectoryFileFilter.DIRECTORY);
        }

        public final IOFileFilter fileOnlyFilter(IOFileFilter predicate) {
            // Restricts the given filter to entries that are not directories.
            return FileFilterUtils.and(predicate, FileFilterUtils.notFileFilter(DirectoryFileFilter.DIRECTORY));
        }

        public final String[] toDotExtensions(String... extensions) {
            // The result has the same length and order as the input; an empty input gives an empty
            // array.
            String[] dotExtensions = new String[extensions.length];
            for (int i = 0; i < extensions.length; i++) {
                String extension = extensions[i];
                dotExtensions[i] = "." + extension;
            }
            return dotExtensions;
        }

        /**
         * Checks that the root is a directory, then that the filter is non-null; the first failure
         * throws.
         */
        public final void requireDirectory(File directory, IOFileFilter fileFilter) {
            if (!directory.isDirectory()) {
                throw new IllegalArgumentException("Parameter 'directory' is not a directory: " + directory);
            }
            Objects.requireNonNull(fileFilter, "fileFilter");
        }

    }

    /**
     * Stores the chosen filter and rebuilds the list synchronously from the shared files
     * collection, keeping only groups and files that pass every active criterion. Groups left with
     * no files are omitted.
     */
    @Subscribe
    public void onFilterFileEvent(FilterFileEvent event) {
        fileSize = event.getFileSize();
        isDisplayZIP = event.isDisplayZip();
        isDisplayRAR = event.isDisplayRar();
        isDisplay7Z = event.isDisplay7z();
        isDisplayTAR = event.isDisplayTar();
        isDisplayBR2 = event.isDisplayBr2();
        filterDate = event.isFilterDate();
        fromDate = event.getFromDate();
        toDate = event.getToDate();
        List<DateFile> dates = new ArrayList<>();
        for (Map.Entry<String, List<File>> entry : PageMultiDexApplication.getFilesCollection().entrySet()) {
            if (filterDate) {
                try {
                    // With the date filter on, a key that cannot be parsed drops the whole group.
                    // Both bounds are inclusive: a key equal to fromDate or toDate is kept.
                    Date date = (new SimpleDateFormat("MMM dd, yyyy")).parse(entry.getKey());
                    Objects.requireNonNull(date);
                    if (date.getTime() < fromDate) {
                        continue;
                    }
                    if (date.getTime() > toDate) {
                        continue;
                    }
                } catch (Exception e) {
                    continue;
                }
            }
            List<File> files = new ArrayList<>();
            for (File file : entry.getValue()) {
                // The size threshold is fileSize times 1,000 bytes, so with fileSize 10 a
                // 9,999-byte file is dropped and a 10,000-byte file stays. File.length returns 0
                // for a file that no longer exists, so such files drop out whenever fileSize is
                // above 0.
                if (file.length() >= fileSize * 1_000L) {
                    // The extension is lowercased, so "ZIP" and "zip" match the same case. Any
                    // extension not listed below is dropped.
                    String extension = FileUtils.getExtension(file.getPath()).toLowerCase();
                    switch (extension) {
                        case "zip":
                            if (isDisplayZIP)
                                files.add(file);
                            break;
                        case "rar":
                            if (isDisplayRAR)
                                files.add(file);
                            break;
                        case "tar":
                            if (isDisplayTAR)
                                files.add(file);
                            break;
                        case "7z":
                            if (isDisplay7Z)
                                files.add(file);
                            break;
                        case "bz2":
                            if (isDisplayBR2)
                                files.add(file);
                            break;
                    }
                }
            }
            if (!files.isEmpty()) {
                dates.add(new DateFile(entry.getKey(), files, true));
            }
        }
        // Uses the same newest-first ordering as loadData; a key that fails to parse compares as
        // equal.
        Collections.sort(dates, new Comparator<DateFile>() {
            @Override
            public int compare(DateFile o1, DateFile o2) {
                try {
                    SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd, yyyy");
                    Date date1 = dateFormat.parse(o1.getDate());
                    Date date2 = dateFormat.parse(o2.getDate());
                    Objects.requireNonNull(date2);
                    long time = date2.getTime();
                    Objects.requireNonNull(date1);
                    // Sort in descending order by date
                    return Long.compare(time, date1.getTime());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return 0;
            }
        });
        // The adapter is updated directly on the thread that delivered the event.
        mDateAdapter.setDates(dates);
        checkFileExists();
    }

    @Subscribe
    public void onResetFilterFileEvent(ResetFilterFileEvent event) {
        fileSize = event.getFileSize();
        isDisplayZIP = event.isDisplayZip();
        isDisplayRAR = event.isDisplayRar();
        isDisplay7Z = event.isDisplay7z();
        isDisplayTAR = event.isDisplayTar();
        isDisplayBR2 = event.isDisplayBr2();
        filterDate = event.isFilterDate();
        fromDate = event.getFromDate();
        toDate = event.getToDate();
        loadData();
    }

    @Subscribe
    @SuppressLint("NotifyDataSetChanged")
    public void onRemoveSelectedItemEvent(RemoveSelectedItemEvent event) {
        // Redraws rows after a single file leaves the selection elsewhere, then updates the footer
        // count.
        if (mDateAdapter != null)
            mDateAdapter.notifyDataSetChanged();
        setFeatureFooter();
    }

    @Subscribe
    public void onRemoveSelectedAllEvent(RemoveAllSelectedEvent event) {
        resetFileSelected();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is guarded because registering the same subscriber twice makes EventBus
        // throw. Events posted while the activity is stopped are not received.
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
     * Copies the shared selection to resultFilePath through RecoverFilesTask. On completion it
     * clears the selection and opens the results screen, after an interstitial for non-premium
     * users. If setup throws, the error is only printed and mRecoverFileAsyncTask keeps its
     * earlier value.
     */
    private void startActionRecover() {
        try {
            HomeViewModel homeViewModel = ViewModelProviders.of(this, ViewModelFactory.getInstance(this)).get(HomeViewModel.class);
            mRecoverFileAsyncTask = new RecoverFilesTask(this, homeViewModel, 6, PageMultiDexApplication.getSelectedFilesCollection(), resultFilePath,
                    new RecoverFilesTask.RecoverCompleteListener() {
                        @Override
                        public void onComplete() {
                            Toast.makeText(ZipActivity.this, getString(R.string.file_recovered), Toast.LENGTH_SHORT).show();
                            resetFileSelected();
                            Intent intentResult = new Intent(ZipActivity.this, RecoveryResultsActivity.class);
                            // The results screen receives 6 under its own canonical class name as
                            // the key.
                            intentResult.putExtra(RecoveryResultsActivity.class.getCanonicalName(), 6);
                            if (App.getPrefs().isPremium()) {
                                startActivity(intentResult);
                                // finish follows startActivity, so back from the results screen
                                // does not return here.
                                finish();
                            } else {
                                AdManager.getInstance().showInterstitialAd(ZipActivity.this, new AdManager.OnAdClosedListener() {
                                    @Override
                                    public void onAdClosed() {
                                        startActivity(intentResult);
                                        finish();
                                    }
                                });
                            }
                        }
                    }
            );
            mRecoverFileAsyncTask.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs the delete of the selected files. Premium users start it at once; other users start it
     * only after the interstitial closes. Both branches open the deleted-results screen with the
     * delete count and then finish.
     */
    private void startResultActivity() {
        if (App.getPrefs().isPremium()) {
            try {
                mDeleteFileAsyncTask = new DeleteFilesTask(this, PageMultiDexApplication.getSelectedFilesCollection(), new DeleteFilesTask.DeleteCompleteListener() {
                    @Override
                    public void onComplete(int numberDeleted) {
                        Toast.makeText(ZipActivity.this, getString(R.string.file_deleted), Toast.LENGTH_SHORT).show();
                        resetFileSelected();
                        Intent intentResult = new Intent(ZipActivity.this, DeletedResultsActivity.class);
                        // The number actually deleted comes from the task's callback and is passed
                        // to the results screen.
                        intentResult.putExtra(DeletedResultsActivity.class.getCanonicalName(), numberDeleted);
                        intentResult.putExtra("FILE_TYPE", 3);
                        startActivity(intentResult);
                        finish();
                    }

                });
                mDeleteFileAsyncTask.execute();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            AdManager.getInstance().showInterstitialAd(ZipActivity.this, new AdManager.OnAdClosedListener() {
                @Override
                public void onAdClosed() {
                    try {
                        mDeleteFileAsyncTask = new DeleteFilesTask(ZipActivity.this, PageMultiDexApplication.getSelectedFilesCollection(), new DeleteFilesTask.DeleteCompleteListener() {
                            @Override
                            public void onComplete(int numberDeleted) {
                                Toast.makeText(ZipActivity.this, getString(R.string.file_deleted), Toast.LENGTH_SHORT).show();
                                resetFileSelected();
                                Intent intentResult = new Intent(ZipActivity.this, DeletedResultsActivity.class);
                                intentResult.putExtra(DeletedResultsActivity.class.getCanonicalName(), numberDeleted);
                                intentResult.putExtra("FILE_TYPE", 3);
                                startActivity(intentResult);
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

    private void showRewardFunctionDialog() {
        // The analytics labels are used as they stand and are repeated in every reward log call of
        // this dialog.
        AdEventLogger.logRewardDialogShown(screenTitle, "btn_recover_audio", "reward_recover_audio");

        new RewardOfferDialog(this, FeatureType.RECOVERY_ZIP.getId(), new RewardOfferDialog.RewardOfferListener() {
            @Override
            public void actionCancel() {
                AdEventLogger.logRewardDialogAction(screenTitle, "btn_recover_audio", "reward_recover_audio", "btn_no");
            }

            @Override
            public void actionStartBilling() {
                // Opens billing for the zip recovery feature, separately from the remote-config
                // billing screen used by the recover button.
                BillingHelper.showBilling(ZipActivity.this, FeatureType.RECOVERY_ZIP);
            }

            @Override
            public void actionWatchAds() {
                AdEventLogger.logRewardDialogAction(screenTitle, "btn_recover_audio", "reward_recover_audio", "btn_watch_now");

                // The ad callbacks other than the reward do nothing, so closing the ad without
                // earning a reward leaves the counters and the selection unchanged.
                AdManager.getInstance().showRewardedAd(ZipActivity.this, new AdManager.RewardAdListener() {
                    @Override
                    public void onAdImpression() {
                    }

                    @Override
                    public void onAdClosed() {
                    }

                    @Override
                    public void onUserEarnedReward(RewardItem rewardItem) {
                        // The view count is increased before recovery starts, so the next recover
                        // tap compares against the updated count.
                        App.getPrefs().setRewardedViewCount(App.getPrefs().getRewardedViewCount() + 1);
                        AdEventLogger.logRewardEarned(screenTitle, "btn_recover_audio", "reward_recover_audio");
                        startActionRecover();
                    }
                }, screenTitle);
            }
        }, this).show();
    }

}
