/*
 * Scans a storage folder for audio files on a background task, gathering every match into the
 * shared collection in PageMultiDexApplication and showing a running count. onCreate sets the root
 * from the intent extra and starts the task. onPreExecute empties the found, selected and
 * recovered collections, doInBackground walks the folder tree recursively, and onPostExecute
 * stores the total and opens AudioActivity. The back button is refused with a toast while the task
 * is running.
 */
package com.calbedor.filerecovery.datarecovery.ui;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andexert.library.RippleView;
import com.calbedor.filerecovery.datarecovery.PageMultiDexApplication;
import com.calbedor.filerecovery.datarecovery.R;
import com.calbedor.filerecovery.datarecovery.databinding.ActivityScanAudioBinding;

import java.io.File;
import java.io.FileFilter;
import java.util.Objects;

import org.apache.commons.io.filefilter.DirectoryFileFilter;
import org.apache.commons.io.filefilter.FileFilterUtils;
import org.apache.commons.io.filefilter.IOFileFilter;
import org.apache.commons.io.filefilter.SuffixFileFilter;
import org.apache.commons.io.filefilter.TrueFileFilter;

import utils.FileExtensions;

public class ScanAudioActivity extends BaseActivity {
    private ActivityScanAudioBinding binding;
    private ScanFilesTask mLoadDataAsyncTask;
    /**
     * Default root, replaced in initData by the intent extra keyed by this class's canonical name
     * before the scan starts.
     */
    private String mRootStorage = Environment.getExternalStorageDirectory().getAbsolutePath();

    private void initData() {
        mRootStorage = getIntent().getStringExtra(ScanAudioActivity.class.getCanonicalName());
        startLoadData();
    }

    private void initView() {
        binding.headerLayout.headerTitle.setText(R.string.big_title_audio_recover);
    }

    private void startAudioActivity() {
        Intent intent = new Intent(ScanAudioActivity.this, AudioActivity.class);
        startActivity(intent);
    }

    private void startLoadData() {
        // A new task is created on each call, since a task instance can run only once. execute
        // runs it on AsyncTask's default serial executor.
        mLoadDataAsyncTask = new ScanFilesTask();
        mLoadDataAsyncTask.execute();
    }

    @OnClick(R.id.btn_back)
    public void btnBackClicked() {
        binding.headerLayout.btnBack.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {

        // Only a running task blocks back; before execute, or once the task has finished, back
        // works normally.
        if (mLoadDataAsyncTask != null && mLoadDataAsyncTask.getStatus() == AsyncTask.Status.RUNNING) {
            Toast.makeText(this, getString(R.string.fr_currently_scanning_wait), Toast.LENGTH_LONG).show();
        } else {
            super.onBackPressed();
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityScanAudioBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        ButterKnife.bind(this);
        initView();
        initData();
    }


    public class ScanFilesTask extends AsyncTask<Void, Integer, Integer> {
        /**
         * Written only on the background thread. The value passed to publishProgress and returned
         * is the number of accepted files so far.
         */
        public int fileCount = 0;

        @Override
        public Integer doInBackground(Void... voidParam) {
            scanRoot(new File(mRootStorage));
            return fileCount;
        }

        public final void collectFiles(File directory, IOFileFilter directoryFilter) {
            // The filter decides which entries are returned. Directories come back regardless of
            // name and are recursed into, so recursion depth equals folder depth.
            File[] files = directory.listFiles((FileFilter) directoryFilter);

            if (files != null) {
                for (File file : files) {

                    if (file.isDirectory()) {
                        collectFiles(file, directoryFilter);
                    } else {

                        // Each accepted file is added and counted, so one progress update is
                        // posted per file.
                        PageMultiDexApplication.addFileToCollection(file);
                        fileCount++;
                        publishProgress(fileCount);
                    }
                }
            }
        }

        /**
         * A failed check is only printed and the walk still runs; for a non-directory it finds
         * nothing. Accepted entries are files (not folders) matching filter, plus every folder,
         * whatever its name.
         */
        public final void scanWithFilter(File folder, IOFileFilter filter) {
            try {
                checkDirectory(folder, filter);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The or-filter accepts non-directory entries that match filter, plus any directory.
            collectFiles(folder, FileFilterUtils.or(withoutHidden(filter), createFilter()));

        }

        public final void scanRoot(File root) {
            // SuffixFileFilter is case-sensitive by default, so a name matches only when its
            // ending has the same case as the listed extension.
            scanWithFilter(root, new SuffixFileFilter(prefixExtensions(FileExtensions.AUDIO_EXTENSIONS)));
        }

        @Override
        public void onPostExecute(Integer result) {
            super.onPostExecute(result);


            // Stores the count on the UI thread before AudioActivity starts. This activity is not
            // finished, so going back from AudioActivity returns here.
            PageMultiDexApplication.setCountFileScan(result);
            startAudioActivity();

        }

        @Override
        public void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            // values[0] is the running count. Above 1 the files-found string is used, while 0 and
            // 1 use the file-found string; for example, 3 shows the files form.
            if (values[0] > 1) {
                binding.tvCountFile.setText(String.format(getResources().getString(R.string.fr_count_files_found), values[0]));
            } else {
                binding.tvCountFile.setText(String.format(getResources().getString(R.string.fr_count_file_found), values[0]));
            }

        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();

            // Runs on the UI thread before doInBackground, so results from an earlier scan are
            // gone before new files are added.
            PageMultiDexApplication.clearFilesCollection();
            PageMultiDexApplication.clearSelectedFilesCollection();
            PageMultiDexApplication.clearRecoveredFilesCollection();
            binding.tvCountFile.setText(String.format(getResources().getString(R.string.fr_count_file_found), 0));
        }

        /**
         * Accepts directories only; the TRUE term adds nothing to the result.
         */
        public final IOFileFilter createFilter() {
            return FileFilterUtils.and(TrueFileFilter.TRUE, DirectoryFileFilter.DIRECTORY);
        }

        public final IOFileFilter withoutHidden(IOFileFilter filter) {
            // Keeps entries that pass filter and are not directories.
            return FileFilterUtils.and(filter, FileFilterUtils.notFileFilter(DirectoryFileFilter.DIRECTORY));
        }

        public final String[] prefixExtensions(String... extensions) {
            // For example, {"mp3"} becomes {".mp3"}. An empty input gives an empty array, so no
            // file matches and only folders are walked.
            String[] prefixed = new String[extensions.length];
            for (int i = 0; i < extensions.length; i++) {
                prefixed[i] = "." + extensions[i];
            }
            return prefixed;
        }

        public final void checkDirectory(File directory, IOFileFilter fileFilter) {
            // The directory test runs first, so a non-directory is reported even when the filter
            // is null.
            if (!directory.isDirectory()) {
                throw new IllegalArgumentException("Parameter 'directory' is not a directory: " + directory);
            }
            Objects.requireNonNull(fileFilter, "fileFilter");
        }
    }
}
