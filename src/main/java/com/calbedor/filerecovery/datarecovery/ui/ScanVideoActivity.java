/*
 * Scans a storage tree for video files on a background thread, then opens the video list screen.
 * The launching intent supplies the scan root, and LoadVideosTask does the work. The task first
 * clears the application-wide file collections, then walks directories depth first. Each video
 * found goes into the shared collection, and the running count is shown on screen. At the end, the
 * total is stored in the application and VideoActivity starts; while the task runs, back only
 * shows a wait message.
 */
package com.calbedor.filerecovery.datarecovery.ui;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andexert.library.RippleView;
import com.calbedor.filerecovery.datarecovery.PageMultiDexApplication;
import com.calbedor.filerecovery.datarecovery.R;
import com.calbedor.filerecovery.datarecovery.databinding.ActivityScanVideoBinding;

import java.io.File;
import java.util.Arrays;

import util.FileUtils;
import utils.FileExtensions;

public class ScanVideoActivity extends BaseActivity {
    /**
     * initData overwrites this default with the intent extra keyed by this class's canonical name.
     */
    private String mRootStorage = Environment.getExternalStorageDirectory().getAbsolutePath();

    /**
     * Held so onBackPressed can tell whether the scan is still RUNNING.
     */
    private LoadVideosTask mLoadDataAsyncTask;
    private ActivityScanVideoBinding binding;

    private void initData() {
        mRootStorage = getIntent().getStringExtra(ScanVideoActivity.class.getCanonicalName());
        startLoadData();
    }

    private void initView() {
        binding.headerLayout.headerTitle.setText(R.string.video_recover);
    }

    private void startVideoActivity() {
        Intent intent = new Intent(ScanVideoActivity.this, VideoActivity.class);
        startActivity(intent);
    }

    private void startLoadData() {
        mLoadDataAsyncTask = new LoadVideosTask();
        mLoadDataAsyncTask.execute();
    }

    // **********************************************************************
    // CLICK
    // **********************************************************************
    @OnClick
    public void btnBackClicked() {
        // Registers a ripple-complete listener, so back runs after the ripple animation and passes
        // through the running-scan check in onBackPressed.
        binding.headerLayout.btnBack.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // A RUNNING task blocks leaving with a long toast; after the task finishes, or before one
        // exists, default back handling runs.
        if (mLoadDataAsyncTask != null && mLoadDataAsyncTask.getStatus() == AsyncTask.Status.RUNNING) {
            Toast.makeText(this, getString(R.string.wait_time), Toast.LENGTH_LONG).show();
        } else {
            super.onBackPressed();
        }
    }

    // **********************************************************************
    // BUSSINESS
    // **********************************************************************
    public class LoadVideosTask extends AsyncTask<Void, Integer, Integer> {
        /**
         * Updated only on the background thread and returned from doInBackground as the total
         * number of matches.
         */
        public int fileCount = 0;

        @Override
        public Integer doInBackground(Void... voids) {
            // The full recursive walk completes here, off the UI thread, before onPostExecute
            // receives the count.
            startScan(new File(mRootStorage));
            return fileCount;
        }

        // Hàm quét các thư mục và tìm video
        public final void scanDirectory(File dir) {
            // A null result from listFiles, such as for an unreadable directory, is skipped rather
            // than treated as an error.
            File[] listFiles = dir.listFiles();
            if (listFiles != null) {
                for (File file : listFiles) {
                    if (file.isDirectory()) {
                        // Recursion finishes a whole subtree before moving to the next sibling
                        // entry.
                        scanDirectory(file);
                    } else {
                        if (isVideoFile(file)) {
                            PageMultiDexApplication.addFileToCollection(file);
                            fileCount++;
                            // Each match publishes the new count at once, so the label updates per
                            // file, not per directory.
                            publishProgress(fileCount);
                        }
                    }
                }
            }
        }

        // Hàm kiểm tra xem file có phải là video hay không
        public final boolean isVideoFile(File file) {
            try {
                // Matches on a "video" MIME prefix or on the lowercased extension against
                // FileExtensions.VIDEO_EXTENSIONS. Any exception counts as "not a video", so the scan
                // continues.
                String mimeType = FileUtils.getMimeType(file.getPath());
                // The MIME check comes first; the extension list is searched only when that check
                // fails.
                return (mimeType != null && mimeType.startsWith("video")) ||
                        Arrays.asList(FileExtensions.VIDEO_EXTENSIONS).contains(FileUtils.getExtension(file.getPath().toLowerCase()));
            } catch (Exception e) {
                e.printStackTrace();
            }

            return false;
        }

        // Hàm khởi tạo quá trình quét
        public final void startScan(File root) {
            // Bắt đầu quét từ thư mục gốc
            scanDirectory(root);
        }

        @Override
        public void onPostExecute(Integer integer) {
            super.onPostExecute(integer);
            // The total is saved in the application before VideoActivity starts, so that screen
            // can read it.
            PageMultiDexApplication.setCountFileScan(integer);
            startVideoActivity();
        }

        @Override
        public void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            int count = values[0];
            // Only counts above one take the plural string: 1 shows str_file_found, 5 shows
            // str_files_found.
            if (count > 1) {
                binding.tvCountFile.setText(String.format(getResources().getString(R.string.str_files_found), count));
            } else {
                binding.tvCountFile.setText(String.format(getResources().getString(R.string.str_file_found), count));
            }
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();

            // Runs on the UI thread before the scan, so earlier found, selected and recovered
            // entries are gone before new files are added.
            PageMultiDexApplication.clearFilesCollection();
            PageMultiDexApplication.clearSelectedFilesCollection();
            PageMultiDexApplication.clearRecoveredFilesCollection();

            binding.tvCountFile.setText(String.format(getResources().getString(R.string.str_file_found), 0));
        }
    }

    // **********************************************************************
    // GOVERN
    // **********************************************************************
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind so btn_back can be found, and
        // binding must exist before initView uses it.
        binding = ActivityScanVideoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ButterKnife.bind(this);

        initView();
        initData();
    }
}
