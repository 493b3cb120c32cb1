/*
 * Scans storage for image files on a background task and lists the non-empty ones, smallest first,
 * so one can be picked for upscaling. initialize registers the result launcher, builds the adapter
 * and starts ImageScanTask; the task feeds every image it finds to App.addImageFile while a
 * loading view is shown. onPostExecute then stores the count, shows a dialog and calls loadData,
 * which flattens App's image folder map into allFiles for the adapter. A tap opens the preview
 * screen only for images at most 1024 pixels on each side, and a deleted-file result removes that
 * entry by its remembered position.
 */
package com.calbedor.filerecovery.datarecovery.ui.upscale;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.calbedor.filerecovery.datarecovery.App;
import com.calbedor.filerecovery.datarecovery.databinding.ActivitySelectPhotoToUpscaleBinding;
import com.calbedor.filerecovery.datarecovery.ui.PreviewBeforeUpscaleActivity;
import com.calbedor.filerecovery.datarecovery.ui.adapter.PhotoUpscaleAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import util.AdEventLogger;
import util.FileUtils;
import x.ImageUtils;
import x.LoadingDialog;
import utils.FileExtensions;

public class SelectPhotoToUpScaleActivity extends AppCompatActivity {

    private ActivitySelectPhotoToUpscaleBinding binding;
    /**
     * The list handed to the adapter; a deletion result removes from it by the position recorded
     * on tap, then hands it back.
     */
    private List<File> allFiles;
    /**
     * Default scan root; initialize replaces it with the string extra keyed by this class's
     * canonical name before the scan starts.
     */
    private String mRootStorage = Environment.getExternalStorageDirectory().getAbsolutePath();

    private ActivityResultLauncher<Intent> launcher;
    private PhotoUpscaleAdapter photoUpscaleAdapter;

    /**
     * Position of the file last sent to the preview screen, read when that screen's result comes
     * back.
     */
    private int selectedPosition;

    /**
     * Keeps only files with a non-zero length; File.length returns 0 both for empty files and for
     * missing ones, so both are dropped.
     */
    private List<File> filterFiles(List<File> files) {
        List<File> filteredList = new ArrayList<>();
        for (File file : ImageUtils.nonNull(files)) {
            if (file.length() != 0){
                filteredList.add(file);
            }
        }
        return filteredList;
    }

    private void handleButton() {
        binding.backButton.setOnClickListener(v -> finish());
    }

    private void initialize() {
        mRootStorage = getIntent().getStringExtra(SelectPhotoToUpScaleActivity.class.getCanonicalName());
        // Registered during onCreate, as the Activity Result API requires registration before the
        // activity is started.
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // The preview screen reports a deleted file, so drop it from the list
            if (result.getResultCode() == RESULT_OK && result.getData() != null && result.getData().getStringExtra("deleted_file_path") != null) {
                // Removes by index: a tap at position 3 followed by a deletion result drops the
                // fourth file.
                allFiles.remove(selectedPosition);
                photoUpscaleAdapter.setFiles(allFiles);
            }
        });

        photoUpscaleAdapter = new PhotoUpscaleAdapter((file, position) -> {
            // Index 0 is the width and index 1 the height; a 1024 x 768 image passes, while 1280 x
            // 720 fails on width and only shows the toast.
            int[] size = ImageUtils.getImageSize(file);
            int imageWidth = size[0];
            int imageHeight = size[1];
            // Only images up to 1024 x 1024 are accepted for upscaling
            if (imageWidth <= 1024 && imageHeight <= 1024) {
                selectedPosition = position;
                Intent intent = new Intent(this, PreviewBeforeUpscaleActivity.class);
                // The extra is keyed by the preview class's full name and carries the file path.
                intent.putExtra(PreviewBeforeUpscaleActivity.class.getName(), file.getPath());
                launcher.launch(intent);
            } else {
                Toast.makeText(this, "Image size is too large", Toast.LENGTH_SHORT).show();
            }

        });

        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(photoUpscaleAdapter);
        // The scan starts only after the adapter is attached, so loadData can fill it when the
        // task finishes.
        new ImageScanTask().execute();
    }

    /**
     * Non-static inner class, so it reads the activity's binding and mRootStorage directly.
     */
    public class ImageScanTask extends AsyncTask<Void, Integer, Integer> {

        /**
         * Count of images found, published as progress and returned as the task result.
         */
        public int imageCount = 0;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            binding.loadingView.setVisibility(View.VISIBLE);
            // Runs on the main thread before any file is added through App.addImageFile.
            App.clearImageFolders();
        }

        @Override
        public Integer doInBackground(Void... params) {
            scanDirectory(new File(mRootStorage));
            return imageCount;
        }

        public final void scanDirectory(File rootDirectory) {
            scanFolderRecursively(rootDirectory);
        }

        /**
         * Depth-first walk; listFiles returns null for unreadable folders and for non-directories,
         * and those are skipped.
         */
        public final void scanFolderRecursively(File folder) {
            File[] files = folder.listFiles();
            if (files != null) {
                for (File file : files) {
                    if (file.isDirectory()) {
                        scanFolderRecursively(file);
                    } else if (isImageFile(file)) {
                        App.addImageFile(file);
                        imageCount++;
                        publishProgress(imageCount);
                    }
                }
            }
        }

        // Accepts a file by MIME type, by known extension or, failing both, if its bounds can be decoded
        public final boolean isImageFile(File file) {
            try {
                String mediaType = FileUtils.getMimeType(file.getPath());
                if (mediaType != null && mediaType.startsWith("image")) return true;
                // The path is lowercased before the extension is taken, so an upper-case extension
                // is compared in lower case.
                if (Arrays.asList(FileExtensions.IMAGE_EXTENSIONS).contains(FileUtils.getExtension(file.getPath().toLowerCase()))) return true;
                return isDecodableImage(file.getPath());
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }

        public final boolean isDecodableImage(String filePath) {
            try {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // Only the image header is decoded and no pixel memory is allocated; on failure
                // outWidth and outHeight are -1, so the check returns false.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(filePath, options);
                return options.outWidth > 0 && options.outHeight > 0;
            } catch (Exception e) {
                return false;
            }
        }


        @Override
        public void onPostExecute(Integer scannedImagesCount) {
            super.onPostExecute(scannedImagesCount);
            // An empty scan is reported as an analytics event before the count is saved.
            if (scannedImagesCount == 0) {
                AdEventLogger.logEvent("big_no_image");
            }

            App.getPrefs().setImageCount(scannedImagesCount);
            LoadingDialog resultDialog = new LoadingDialog(SelectPhotoToUpScaleActivity.this, 1);
            // The dialog is shown only while the activity is alive, since showing a dialog on a
            // finished activity throws.
            if (!isFinishing() && !isDestroyed()) {
                resultDialog.show();
            }
            // The loading view stays visible until the result dialog is dismissed.
            resultDialog.setOnDismissListener(dialog -> binding.loadingView.setVisibility(View.GONE));
            App.getPrefs().saveScanCount(scannedImagesCount);
            loadData();
        }
    }

    /**
     * Rebuilds allFiles from scratch on each call, taking every folder's list from App's map.
     */
    private void loadData() {
        allFiles = new ArrayList<>();
        for (List<File> files: App.getImageFolderMap().values()) {
            allFiles.addAll(filterFiles(files));
        }

        // Ascending by byte size, so a 20 KB file comes before a 3 MB one; List.sort is stable, so
        // equal sizes keep their folder order.
        allFiles.sort(Comparator.comparingLong(File::length));
        photoUpscaleAdapter.setFiles(allFiles);
    }

    /**
     * Reads only the width from the image header; a null or missing file yields 3000.
     */
    public int getImageResolutionFromFile(File imageFile) {
        if (imageFile != null && imageFile.exists()) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options);
            return options.outWidth;
        } else {
            return 3000;
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initialize, which attaches the adapter to
        // binding.recyclerView.
        binding = ActivitySelectPhotoToUpscaleBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initialize();
        handleButton();

    }
}
