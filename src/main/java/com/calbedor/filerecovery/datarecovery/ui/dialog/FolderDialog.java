/*
 * Lets the user pick a folder on device storage or an SD card and returns its path through
 * FolderDialogListener. setupViews builds a storage spinner and a breadcrumb trail leading to the
 * saved folder, and the spinner's selection callback then lists the subfolders of the deepest
 * breadcrumb through loadFiles. Tapping a row marks it as the choice in currentFolder and
 * PageMultiDexApplication.mTempFolderPath. Opening a row pushes a breadcrumb, tapping an earlier
 * breadcrumb trims the trail back to it, and both of these clear the choice. The Yes button
 * reports currentFolder only when one is set, and the back button reports a cancel.
 */
package com.calbedor.filerecovery.datarecovery.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calbedor.filerecovery.datarecovery.PageMultiDexApplication;
import com.calbedor.filerecovery.datarecovery.R;
import com.calbedor.filerecovery.datarecovery.data.entity.Breadcrumb;
import com.calbedor.filerecovery.datarecovery.data.entity.Storage;
import com.calbedor.filerecovery.datarecovery.databinding.DialogFolderBinding;
import com.calbedor.filerecovery.datarecovery.ui.adapter.BreadcrumbAdapter;
import com.calbedor.filerecovery.datarecovery.ui.adapter.FolderAdapter;
import com.calbedor.filerecovery.datarecovery.ui.adapter.StorageAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import util.FileUtils;

import listener.BreadcrumbListener;
import listener.FolderListener;

/**
 * Serves as the callback for both the folder list and the breadcrumb list, so both adapters act on
 * the same breadcrumbs, breadcrumbIndex and currentFolder state.
 */
public class FolderDialog extends Dialog implements FolderListener, BreadcrumbListener {

    public final Activity activity;
    /**
     * May be null; both calls into it, from Yes and from back, check for null first.
     */
    public final FolderDialogListener listener;
    /**
     * Folder that Yes reports; null means nothing is chosen in the folder being browsed, and Yes
     * then shows a toast instead of closing.
     */
    public File currentFolder;

    public DialogFolderBinding binding;
    public FolderAdapter folderAdapter;
    public BreadcrumbAdapter breadcrumbAdapter;

    /**
     * Trail from the storage root to the folder being listed; every method that changes it leaves
     * breadcrumbIndex equal to its last index.
     */
    public List<Breadcrumb> breadcrumbs;
    public int breadcrumbIndex = 0;

    public FolderDialog(Activity activity, FolderDialogListener listener) {
        super(activity, R.style.AppTheme_PickerDialog);
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because window features cannot be requested once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DialogFolderBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        setCancelable(true);
        // Hooks the Yes, back and storage buttons of the inflated view to their handlers in this
        // class.
        ButterKnife.bind(this, view);

        setupTitle();
        setupViews();
    }

    public final void setupTitle() {
        binding.headerLayout.headerTitle.setText(activity.getString(R.string.browse_folder_title));
    }

    /**
     * Builds the storage choices, resolves the starting folder, derives the breadcrumb trail to it
     * and installs the spinner. The spinner's first selection callback performs the initial
     * listing.
     */
    public final void setupViews() {
        folderAdapter = new FolderAdapter(activity, this);
        binding.rvFile.setAdapter(folderAdapter);

        // Spinner positions match the ids: 0 is device storage, and 1 is the SD card, added only
        // when a card is found.
        List<Storage> storages = new ArrayList<>();
        storages.add(new Storage(0, activity.getString(R.string.device_storage), Environment.getExternalStorageDirectory().getAbsolutePath(), R.drawable.drive_internal));
        if (FileUtils.hasExternalSdCard(activity)) {
            storages.add(new Storage(1, activity.getString(R.string.fr_device_sd_card), FileUtils.getExternalSdCardPath(activity), R.drawable.home_zip_card));
        }

        try {
            // Starts from the saved folder; when that path no longer exists, the external storage
            // root is used instead.
            currentFolder = new File(PageMultiDexApplication.getPrefManager().getSaveFolderPath());
            if (!currentFolder.exists()) {
                currentFolder = new File(Environment.getExternalStorageDirectory().getAbsolutePath());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Marks the starting folder as the current choice before any row is tapped.
        PageMultiDexApplication.mTempFolderPath = currentFolder.getPath();

        breadcrumbAdapter = new BreadcrumbAdapter(activity, this);
        binding.rvBreadcrumb.setAdapter(breadcrumbAdapter);

        breadcrumbs = new ArrayList<>();
        int storageIndex = 0;
        String pathRoot = Environment.getExternalStorageDirectory().getAbsolutePath();
        // A substring test: any path containing the external storage root is treated as device
        // storage, every other path is treated as the SD card, and the spinner is moved to
        // position 1.
        if (currentFolder.getPath().contains(Environment.getExternalStorageDirectory().getAbsolutePath())) {
            breadcrumbs.add(new Breadcrumb(activity.getString(R.string.device_storage), Environment.getExternalStorageDirectory().getAbsolutePath()));
        } else {
            pathRoot = FileUtils.getExternalSdCardPath(activity);
            breadcrumbs.add(new Breadcrumb(activity.getString(R.string.fr_device_sd_card), FileUtils.getExternalSdCardPath(activity)));
            storageIndex = 1;
        }

        // Add a breadcrumb for each existing folder between the storage root and the current folder
        String[] filePaths = currentFolder.getPath().replace(pathRoot + File.separator, "").split(File.separator);
        // Example: root /r and current folder /r/DCIM/Camera give the segments DCIM and Camera.
        // /r/DCIM exists and differs from the current folder, so it is added and becomes the new
        // root. /r/DCIM/Camera equals the current folder and is skipped, which leaves two crumbs.
        if (filePaths.length > 0) {
            for (String filePath : filePaths) {
                File file = new File(pathRoot + File.separator + filePath);
                if (file.exists() && !file.getPath().equals(currentFolder.getPath())) {
                    breadcrumbs.add(new Breadcrumb(file.getName(), file.getPath()));
                    pathRoot = file.getPath();
                }
            }
        }

        // Selects the deepest crumb. When the current folder lies below the root this is its
        // parent, so the first listing shows the current folder among its siblings.
        breadcrumbIndex = breadcrumbs.size() - 1;

        breadcrumbAdapter.setBreadcrumbs(breadcrumbs);

        binding.rvBreadcrumb.smoothScrollToPosition(breadcrumbIndex);

        StorageAdapter storageSpinnerAdapter = new StorageAdapter(activity, storages);
        binding.spinnerStorage.setAdapter(storageSpinnerAdapter);
        // Selected before the listener is attached; the spinner still delivers one initial
        // onItemSelected, which the firstSelection flag handles.
        binding.spinnerStorage.setSelection(storageIndex);
        binding.spinnerStorage.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The initial callback keeps the breadcrumbs built for the saved folder
                if (!firstSelection) {
                    // A later pick resets the trail to just that storage's root, so the listing
                    // below starts there.
                    breadcrumbs.clear();
                    breadcrumbIndex = 0;
                    breadcrumbs.add(new Breadcrumb(storages.get(i).getName(), storages.get(i).getPath()));
                    breadcrumbAdapter.setBreadcrumbs(breadcrumbs);
                }

                firstSelection = false;
                // In both cases the listing comes from the breadcrumbIndex entry, which is the
                // deepest crumb.
                loadFiles(breadcrumbs.get(breadcrumbIndex).getPath());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * True until the spinner's first onItemSelected; while true, the callback keeps the trail
     * built in setupViews.
     */
    public boolean firstSelection = true;

    /**
     * Lists only the direct subdirectories of path. A path that is not a directory, or whose
     * listing is null or empty, gives an empty list and the empty layout. The work runs on the
     * calling thread, so the progress bar is shown and hidden within this one call.
     */
    public final void loadFiles(String path) {
        binding.progressBar.setVisibility(View.VISIBLE);

        List<File> files = new ArrayList<>();
        File folder = new File(path);
        if (folder.isDirectory()) {
            File[] allFiles = folder.listFiles();
            if (allFiles != null && allFiles.length > 0) {
                for (File file : allFiles) {
                    if (file.isDirectory()) {
                        files.add(file);
                    }
                }
            }
        }
        folderAdapter.setFiles(files);
        updateEmptyState();
    }

    /**
     * Hides the progress bar in every case, then shows the list when the adapter holds folders and
     * the empty layout when it holds none.
     */
    public final void updateEmptyState() {
        binding.progressBar.setVisibility(View.GONE);
        if (folderAdapter.getFiles() == null || folderAdapter.getFiles().isEmpty()) {
            binding.rvFile.setVisibility(View.GONE);
            binding.emptyLayout.contentEmptyLayout.setVisibility(View.VISIBLE);
        } else {
            binding.rvFile.setVisibility(View.VISIBLE);
            binding.emptyLayout.contentEmptyLayout.setVisibility(View.GONE);
        }
    }

    /**
     * A single tap chooses the folder without navigating into it; the rows are refreshed so the
     * list can show the new choice.
     */
    @Override
    public void onFolderSelected(File file, int position) {
        currentFolder = file;
        PageMultiDexApplication.mTempFolderPath = currentFolder.getPath();

        if (folderAdapter != null)
            folderAdapter.notifyDataSetChanged();
    }

    /**
     * Navigates into the folder: pushes a crumb, lists its subfolders and clears the choice, so
     * Yes needs a fresh pick inside it.
     */
    @Override
    public void onFolderOpened(File file, int position) {
        if (file.isDirectory()) {
            breadcrumbs.add(new Breadcrumb(file.getName(), file.getPath()));
            breadcrumbIndex = breadcrumbs.size() - 1;
            breadcrumbAdapter.setBreadcrumbs(breadcrumbs);
            binding.rvBreadcrumb.smoothScrollToPosition(breadcrumbIndex);

            currentFolder = null;
            PageMultiDexApplication.mTempFolderPath = "";

            loadFiles(file.getPath());
        }
    }

    /**
     * Only crumbs before the current one navigate; tapping the current crumb does nothing.
     * Example: with the trail [root, A, B], index 2 and a tap on position 0, subList(0, 1) keeps
     * [root], the index becomes 0 and root is listed.
     */
    @Override
    public void onBreadcrumbClicked(Breadcrumb breadcrumb, int position) {
        if (position < breadcrumbIndex) {
            breadcrumbs = breadcrumbs.subList(0, position + 1);
            breadcrumbAdapter.setBreadcrumbs(breadcrumbs);
            breadcrumbIndex = position;
            binding.rvBreadcrumb.smoothScrollToPosition(breadcrumbIndex);

            currentFolder = null;
            PageMultiDexApplication.mTempFolderPath = "";

            loadFiles(breadcrumb.getPath());
        }
    }

    /**
     * The action runs in the ripple-complete callback registered here, so the spinner opens after
     * the button's ripple has finished.
     */
    @OnClick
    public void btnSelectStorageClicked() {
        binding.btnSelectStorage.setOnRippleCompleteListener(rippleView -> binding.spinnerStorage.performClick());
    }

    @OnClick
    public void btnYesClicked() {
        // With no folder chosen the dialog stays open and shows a toast; otherwise the path goes
        // to the listener and the dialog closes.
        binding.btnYes.setOnRippleCompleteListener(rippleView -> {
            if (currentFolder == null) {
                Toast.makeText(activity, activity.getString(R.string.fr_choose_folder_first), Toast.LENGTH_SHORT).show();
                return;
            }

            if (listener != null)
                listener.onFolderSelected(currentFolder.getPath());

            dismiss();
        });
    }

    @OnClick
    public void btnBackClicked() {
        // Reports a cancel and closes without reporting any chosen folder.
        binding.headerLayout.btnBack.setOnRippleCompleteListener(rippleView -> {
            if (listener != null) listener.onCancel();
            dismiss();
        });
    }

    /**
     * onFolderSelected receives the path of currentFolder from the Yes button; onCancel comes from
     * the back button.
     */
    public interface FolderDialogListener {
        void onCancel();

        void onFolderSelected(String folder);
    }
}
