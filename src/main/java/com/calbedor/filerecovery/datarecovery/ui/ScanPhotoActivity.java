/*
 * Scans a storage tree for image files on a background thread, then opens the photo list screen.
 * onCreate inflates the view binding, binds the header back button and sets the title. It then
 * reads the scan root from the launching intent and starts LoadPhotosTask. The task clears the
 * application-wide file collections, walks every directory depth first, adds each image it finds
 * to the shared collection and shows the running count on screen. When the walk ends, the task
 * stores the total in the application and starts PhotoActivity; until then the back action only
 * shows a wait message.
 */
package com.calbedor.filerecovery.datarecovery.ui;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andexert.library.RippleView;
import com.calbedor.filerecovery.datarecovery.PageMultiDexApplication;
import com.calbedor.filerecovery.datarecovery.R;
import com.calbedor.filerecovery.datarecovery.databinding.ActivityScanPhotoBinding;
import com.calbedor.filerecovery.datarecovery.scan.MediaFileClassifier;

import java.io.File;

import util.FileUtils;

public class ScanPhotoActivity extends BaseActivity {
    /**
     * This default root is replaced in initData by the intent extra keyed by this class's
     * canonical name, before the scan starts.
     */
    private String mRootStorage = Environment.getExternalStorageDirectory().getAbsolutePath();

    /**
     * Kept as a field so onBackPressed can check whether the scan is still running.
     */
    private LoadPhotosTask mLoadDataAsyncTask;
    private ActivityScanPhotoBinding binding;

    private void initData() {
        mRootStorage = getIntent().getStringExtra(ScanPhotoActivity.class.getCanonicalName());
        startLoadData();
    }

    private void initView() {
        binding.headerLayout.headerTitle.setText(R.string.photo_recover);
    }

    private void startPhotoActivity() {
        Intent intent = new Intent(ScanPhotoActivity.this, PhotoActivity.class);
        startActivity(intent);
    }

    private void startLoadData() {
        mLoadDataAsyncTask = new LoadPhotosTask();
        mLoadDataAsyncTask.execute();
    }

    // **********************************************************************
    // CLICK
    // **********************************************************************
    @OnClick
    public void btnBackClicked() {
        // The click only installs a ripple-complete listener, so going back happens once the
        // ripple animation finishes. It goes through onBackPressed, so the running-scan check
        // still applies.
        binding.headerLayout.btnBack.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // While the task status is RUNNING, back is refused with a long toast. Once the task is
        // FINISHED, or if it was never created, normal back navigation runs.
        if (mLoadDataAsyncTask != null && mLoadDataAsyncTask.getStatus() == AsyncTask.Status.RUNNING) {
            Toast.makeText(this, getString(R.string.wait_time), Toast.LENGTH_LONG).show();
        } else {
            super.onBackPressed();
        }
    }

    // **********************************************************************
    // BUSSINESS
    // **********************************************************************
    public class LoadPhotosTask extends AsyncTask<Void, Integer, Integer> {
        /**
         * Incremented on the background thread by scanDirectory and returned as the task result.
         * Each published progress value is taken right after an increment, so the UI receives 1,
         * 2, 3 and so on.
         */
        public int fileCount = 0;

        @Override
        public Integer doInBackground(Void... voids) {
            // Runs off the UI thread, and the whole recursive walk finishes before the count goes
            // to onPostExecute.
            startScan(new File(mRootStorage));
            return fileCount;
        }

        // Hàm quét các thư mục và tìm ảnh
        public final void scanDirectory(File dir) {
            // listFiles returns null for a path that is not a directory or cannot be read, and
            // such a path is skipped without error.
            File[] listFiles = dir.listFiles();
            if (listFiles != null) {
                for (File file : listFiles) {
                    if (file.isDirectory()) {
                        // Depth-first recursion: a subdirectory is scanned completely before the
                        // next sibling entry is looked at.
                        scanDirectory(file);
                    } else {
                        if (isImageFile(file)) {
                            PageMultiDexApplication.addFileToCollection(file);
                            fileCount++;
                            // Progress is published once per matching file and delivered to
                            // onProgressUpdate on the UI thread.
                            publishProgress(fileCount);
                        }
                    }
                }
            }
        }

        // Hàm kiểm tra xem file có phải là ảnh hay không
        public final boolean isImageFile(File file) {
            try {
                // Checks run from cheapest to most costly: MIME type from the name, then the
                // lowercased extension against the classifier's image extensions, then a header decode.
                // Any exception counts as "not an image", so one bad file does not stop the scan.
                String mimeType = FileUtils.getMimeType(file.getPath());
                // Bổ sung bằng cách đọc bounds bitmap
                return (mimeType != null && mimeType.startsWith("image"))
                        || MediaFileClassifier.INSTANCE.getImageExtensions().contains(FileUtils.getExtension(file.getPath().toLowerCase()))
                        || isImageByBounds(file.getPath());
            } catch (Exception e) {
                e.printStackTrace();
            }

            return false;
        }

        public final boolean isImageByBounds(String filePath) {
            try {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // With inJustDecodeBounds, only the image header is read and no pixel memory is
                // allocated. Both dimensions must be positive, so a file whose header cannot be
                // decoded as a bitmap is rejected.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(filePath, options);
                return options.outWidth > 0 && options.outHeight > 0;
            } catch (Exception ignored) {
                return false;
            }
        }
        // Hàm khởi tạo quá trình quét
        public final void startScan(File root) {
            // Bắt đầu quét từ thư mục gốc
            scanDirectory(root);
        }

        @Override
        public void onPostExecute(Integer integer) {
            super.onPostExecute(integer);
            // Runs on the UI thread after doInBackground returns. The total is saved in the
            // application before PhotoActivity opens, so that screen can read it.
            PageMultiDexApplication.setCountFileScan(integer);
            startPhotoActivity();
        }

        @Override
        public void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);

            int count = values[0];

            // The plural string is used only above one: a count of 1 uses str_file_found, while 2
            // uses str_files_found.
            if (count > 1) {
                binding.tvCountFile.setText(String.format(getResources().getString(R.string.str_files_found), count));
            } else {
                binding.tvCountFile.setText(String.format(getResources().getString(R.string.str_file_found), count));
            }
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();

            // Runs on the UI thread before doInBackground. Files from an earlier scan, and the
            // selected and recovered entries, are dropped before new files are added.
            PageMultiDexApplication.clearFilesCollection();
            PageMultiDexApplication.clearSelectedFilesCollection();
            PageMultiDexApplication.clearRecoveredFilesCollection();

            // The label starts at 0 with the singular string, the same way onProgressUpdate treats
            // any count not above one.
            binding.tvCountFile.setText(String.format(getResources().getString(R.string.str_file_found), 0));
        }
    }

    // **********************************************************************
    // GOVERN
    // **********************************************************************
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is inflated and set as content before ButterKnife.bind, so the generated
        // binder finds btn_back in the attached layout and every handler sees a non-null binding.
        binding = ActivityScanPhotoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ButterKnife.bind(this);

        // initView runs before initData, so the title is set before the scan task starts.
        initView();
        initData();
    }
}
