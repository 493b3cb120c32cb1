/*
 * Lets the user pick images on external storage and then compress or delete them. onCreate reads
 * the single or multiple mode and builds the adapter. It then starts ImageScanTask, which walks
 * the storage tree off the main thread and registers each image with App; when the scan ends,
 * loadData turns App's folder map into the adapter's list. Each tap toggles an item in
 * selectedFiles, and that list drives the count text, the size labels and whether the action
 * buttons are visible. Compress sends the selected paths to CompressingActivity; delete asks for
 * confirmation, shows an interstitial ad first unless the user is premium, then runs
 * DeleteFilesTask.
 */
package com.calbedor.filerecovery.datarecovery.ui.compress;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.text.format.Formatter;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.calbedor.filerecovery.datarecovery.App;
import com.calbedor.filerecovery.datarecovery.R;
import com.calbedor.filerecovery.datarecovery.databinding.ActivityCompressorImageSelectionBinding;
import com.calbedor.filerecovery.datarecovery.ui.DeletedResultsActivity;
import com.calbedor.filerecovery.datarecovery.ui.adapter.CompressAdapter;
import com.calbedor.filerecovery.datarecovery.ui.fragment.NewSelectedFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import util.AdManager;
import util.AdEventLogger;
import common.CompressOptionDialog;
import com.calbedor.filerecovery.datarecovery.ui.dialog.DeleteDialog;
import tasks.DeleteFilesTask;
import x.FileItem;
import util.FileUtils;
import x.LoadingDialog;
import x.ListItem;
import utils.FileExtensions;

public class CompressorImageSelectionActivity extends AppCompatActivity {

    private ActivityCompressorImageSelectionBinding binding;
    /**
     * When true, the click handler refuses to add a second item; it defaults to true if the
     * starting intent lacks the extra.
     */
    private boolean isSelectOne;
    /**
     * Absolute path of the external storage root, where the image scan starts.
     */
    private String mRootStorage;
    private CompressAdapter compressAdapter;
    /**
     * Holds the most recently started delete task and stays null until the user confirms a delete.
     */
    private DeleteFilesTask mDeleteFileAsyncTask = null;
    /**
     * Null until loadData runs after the scan; onItemRemoved uses indexOf on it to find the
     * adapter row to redraw.
     */
    private List<ListItem> allFiles;
    /**
     * Items in the order they were tapped; the compress and delete paths cast each one to FileItem
     * to read its file.
     */
    private List<ListItem> selectedFiles;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityCompressorImageSelectionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // initialize must run first, because the button handlers use compressAdapter and
        // selectedFiles, which it creates.
        initialize();
        handleButton();
    }

    /**
     * Passes the mode, the keep-or-delete choice and the selected paths, in selection order, then
     * finishes so going back skips this screen.
     */
    private void goToCompressingActivity(boolean isDeleteOriginFile) {
        Intent intent = new Intent(this, CompressingActivity.class);
        intent.putExtra("is_select_one_compress", isSelectOne);
        intent.putExtra("is_delete_origin_file_compress", isDeleteOriginFile);

        ArrayList<String> filePathList = new ArrayList<>();
        for (ListItem selectedFile : selectedFiles) {
            filePathList.add(((FileItem) selectedFile).getFile().getPath());
        }

        intent.putStringArrayListExtra("file_list_compress", filePathList);
        startActivity(intent);
        finish();
    }

    private void handleButton() {
        binding.backButton.setOnClickListener(v -> finish());
        binding.deselectAllButton.setOnClickListener(v -> {
            // Each item's flag is cleared before the list is emptied, so the full redraw shows
            // every row unselected and setSize shows zero.
            binding.countItemText.setText("0 selected items");
            for (ListItem file : selectedFiles) {
                file.setSelected(false);
            }
            selectedFiles.clear();
            setSize();
            compressAdapter.notifyDataSetChanged();
            binding.selectLayout.setVisibility(View.GONE);
            binding.deleteButton.setVisibility(View.GONE);
            binding.compressButton.setVisibility(View.GONE);
        });

        binding.countItemText.setOnClickListener(v -> {
            // The dialog receives the live selectedFiles list; on each removal the listener unsets
            // the item's flag, redraws its row by its index in allFiles, and shows the current
            // size of selectedFiles as the count.
            NewSelectedFragment dialog = NewSelectedFragment.getInstance(selectedFiles, new NewSelectedFragment.SelectedItemListener() {
                @Override
                public void onItemRemoved(ListItem file, int position) {
                    file.setSelected(false);
                    int index = allFiles.indexOf(file);
                    compressAdapter.notifyItemChanged(index);
                    String count = selectedFiles.size() + " selected items";
                    binding.countItemText.setText(count);
                }

                @Override
                public void onDeselectAll() {
                    // Reuses the deselect-all button's handler, so both routes share a single
                    // reset.
                    binding.deselectAllButton.callOnClick();
                }
            });
            dialog.show(getSupportFragmentManager(), dialog.getTag());
        });

        binding.deleteButton.setOnClickListener(v -> {
            // An empty selection does nothing, and the button is hidden in that state anyway.
            if (!selectedFiles.isEmpty()) {
                // Paths are copied when the button is clicked, so the task deletes the selection
                // as it was at that moment.
                List<String> fileList = new ArrayList<>();

                for (ListItem file : selectedFiles) {
                    fileList.add(((FileItem) file).getFile().getPath());
                }

                new DeleteDialog(this, new DeleteDialog.DeleteListener() {
                    @Override
                    public void onNo() {
                        // Do nothing.
                    }

                    @Override
                    public void onYes() {
                        // Premium users delete at once; everyone else runs the same deletion from
                        // the interstitial ad's callback.
                        if (App.getPreferences().isPremium()
                        ) {
                            try {
                                mDeleteFileAsyncTask = new DeleteFilesTask(CompressorImageSelectionActivity.this, fileList, new DeleteFilesTask.DeleteCompleteListener() {
                                    @Override
                                    public void onComplete(int deletedFiles) {
                                        Toast.makeText(CompressorImageSelectionActivity.this,
                                                getString(R.string.delete_completed), Toast.LENGTH_SHORT).show();
                                        Intent intent = new Intent(CompressorImageSelectionActivity.this, DeletedResultsActivity.class);
                                        // The result screen gets the deleted count, keyed by its
                                        // own canonical class name, plus a FILE_TYPE of 1.
                                        intent.putExtra(DeletedResultsActivity.class.getCanonicalName(), deletedFiles);
                                        intent.putExtra("FILE_TYPE", 1);
                                        CompressorImageSelectionActivity.this.startActivity(intent);
                                        finish();
                                    }
                                });
                                // The task gets its paths through the constructor, so execute is
                                // given an empty array.
                                mDeleteFileAsyncTask.execute(new String[0]);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            AdManager.getInstance().showInterstitialAd(CompressorImageSelectionActivity.this, () -> {
                                try {
                                    mDeleteFileAsyncTask = new DeleteFilesTask(
                                            CompressorImageSelectionActivity.this,
                                            fileList,
                                            new DeleteFilesTask.DeleteCompleteListener() {
                                                @Override
                                                public void onComplete(int deletedFiles) {
                                                    Toast.makeText(CompressorImageSelectionActivity.this,
                                                            getString(R.string.delete_completed), Toast.LENGTH_SHORT).show();
                                                    Intent intent = new Intent(CompressorImageSelectionActivity.this, DeletedResultsActivity.class);
                                                    intent.putExtra(DeletedResultsActivity.class.getCanonicalName(), deletedFiles);
                                                    intent.putExtra("FILE_TYPE", 1);
                                                    CompressorImageSelectionActivity.this.startActivity(intent);
                                                    finish();
                                                }
                                            }
                                    );
                                    mDeleteFileAsyncTask.execute(new String[0]);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            });
                        }
                    }
                }).show();
            }
        });

        binding.compressButton.setOnClickListener(v -> {
            // Compressing needs at least one selected photo; the option dialog then decides
            // whether the originals are deleted.
            if (selectedFiles.isEmpty()) {
                Toast.makeText(CompressorImageSelectionActivity.this, "Please select at least one photo", Toast.LENGTH_LONG).show();
            } else {
                CompressOptionDialog dialog = new CompressOptionDialog(CompressorImageSelectionActivity.this, new CompressOptionDialog.Listener() {
                    @Override
                    public void onKeepOriginal() {
                        goToCompressingActivity(false);
                    }

                    @Override
                    public void onDeleteOriginal() {
                        goToCompressingActivity(true);
                    }
                });
                dialog.show();
            }
        });
    }

    private void initialize() {
        isSelectOne = getIntent().getBooleanExtra("is_select_one_compress", true);
        mRootStorage = Environment.getExternalStorageDirectory().getAbsolutePath();
        // The click handler toggles first and then, in single mode, undoes it if another item is
        // already selected. Example: A is selected and B is tapped, so B flips to selected, the
        // list is not empty, B is reset, a toast appears and the method returns without a redraw.
        // Tapping A again deselects it, removes it from the list and hides the buttons.
        compressAdapter = new CompressAdapter((item, pos) -> {
            item.setSelected(!item.isSelected());
            if (item.isSelected()) {
                if (isSelectOne && !selectedFiles.isEmpty()) {
                    item.setSelected(false);
                    Toast.makeText(CompressorImageSelectionActivity.this, "Select only one photo", Toast.LENGTH_LONG).show();
                    return;
                }
                selectedFiles.add(item);
            } else {
                selectedFiles.remove(item);
            }

            // The selection bar and both action buttons are shown exactly when something is
            // selected.
            if (selectedFiles.isEmpty()) {
                binding.selectLayout.setVisibility(View.GONE);
                binding.deleteButton.setVisibility(View.GONE);
                binding.compressButton.setVisibility(View.GONE);
            } else {
                binding.selectLayout.setVisibility(View.VISIBLE);
                binding.deleteButton.setVisibility(View.VISIBLE);
                binding.compressButton.setVisibility(View.VISIBLE);
            }
            setSize();

            compressAdapter.notifyItemChanged(pos);
            String count = selectedFiles.size() + " selected items";
            binding.countItemText.setText(count);
        });
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(compressAdapter);

        selectedFiles = new ArrayList<>();

        // The scan runs in the background, and the list is filled in onPostExecute through
        // showScanResult.
        new ImageScanTask().execute();
    }

    /**
     * Counts the images found and publishes the running total as progress; doInBackground returns
     * the final count.
     */
    public class ImageScanTask extends AsyncTask<Void, Integer, Integer> {
        public int fileCount = 0;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            binding.loadingView.setVisibility(View.VISIBLE);
            // Runs on the main thread before the scan, so App's image folders are cleared before
            // any file is added.
            App.clearImageFolders();
        }

        @Override
        public Integer doInBackground(Void... params) {
            scanRoot(new File(mRootStorage));
            return this.fileCount;
        }

        /**
         * Scan Root.
         *
         * @param root root folder to start scanning
         */
        public final void scanRoot(File root) {
            scanDirectory(root);
        }

        public final void scanDirectory(final File file) {
            // listFiles returns null for a directory it cannot read, and that directory is
            // skipped; subdirectories are walked depth first.
            File[] files = file.listFiles();
            if (files != null) {
                for (final File child : files) {
                    if (child.isDirectory()) {
                        scanDirectory(child);
                    } else if (isImageFile(child)) {
                        App.addImageFile(child);
                        publishProgress(++this.fileCount);
                    }
                }
            }
        }

        /**
         * Check if a file is an image file
         */
        public final boolean isImageFile(File file) {
            try {
                // The checks run cheapest first, and because || short-circuits, the file header is
                // decoded only when neither the MIME type nor the lowercase extension marks the
                // file as an image.
                String mimeType = FileUtils.getMimeType(file.getPath());
                // Detect by mime type, by extension or by decodable bounds
                boolean isImage = (mimeType != null && mimeType.startsWith("image"))
                        || Arrays.asList(FileExtensions.IMAGE_EXTENSIONS).contains(FileUtils.getExtension(file.getPath().toLowerCase()))
                        || isDecodableImage(file.getPath());

                return isImage;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }

        public final boolean isDecodableImage(String path) {
            try {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // Only the dimensions are read and no pixels are allocated; a file that cannot be
                // parsed leaves the width or height at zero or below, and the method returns
                // false.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(path, options);
                return options.outWidth > 0 && options.outHeight > 0;
            } catch (Exception e) {
                return false;
            }
        }

        @Override
        public void onPostExecute(Integer result) {
            showScanResult(result);
        }

        public void showScanResult(Integer result) {
            super.onPostExecute(result);

            // A scan that finds no images logs an analytics event.
            if (result == 0) {
                AdEventLogger.logEvent("big_no_image");
            }

            App.getPreferences().setImageCount(result);

            final Dialog dlg = new LoadingDialog(CompressorImageSelectionActivity.this, 1);
            // The list is loaded and the dialog shown only while the activity is still alive; the
            // loading view is hidden when that dialog is dismissed.
            if (!isFinishing() && !isDestroyed()) {
                App.getPreferences().setImageCount(result);
                loadData();
                dlg.show();
            }
            dlg.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    binding.loadingView.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Flattens each folder's file list from App's map into FileItems, so the order follows the
     * map's iteration.
     */
    private void loadData() {
        allFiles = new ArrayList<>();
        Iterator iterator = App.getImageFolderMap().values().iterator();
        while (iterator.hasNext()) {
            for (File pathDialog : (List<File>) iterator.next()) {
                allFiles.add(new FileItem(pathDialog, ""));
            }
        }
        compressAdapter.setItems(allFiles);
    }

    /**
     * Adds up the lengths of the selected files and shows a third of that total as the estimated
     * compressed size. Example: selections of 2 MB and 1 MB show 3 MB as the original size and 1
     * MB as the estimate.
     */
    private void setSize() {
        long long_total_size = 0;
        for (ListItem selectedFile : selectedFiles) {
            File file = ((FileItem) selectedFile).getFile();
            long_total_size += file.length();
        }
        String sampleSize = Formatter.formatShortFileSize(this, long_total_size / 3);
        String originSize = Formatter.formatShortFileSize(this, long_total_size);
        binding.originSizeText.setText(originSize);
        binding.estimateSizeTextView.setText(sampleSize);
    }
}
