/*
 * Lets the user browse the directories of internal storage or an SD card, pick one, and get its
 * path back through FolderPickerListener. setupViews starts from the saved path, or from the
 * external storage root when that path is missing or unreadable. It builds a breadcrumb trail down
 * to that folder's parent and fills the storage spinner, whose first selection callback loads the
 * folder at the last breadcrumb. Opening a folder pushes a breadcrumb and clicking an earlier one
 * truncates the trail. Both clear currentDir and App.selectedFolderPath, so the user must select a
 * folder again before Select succeeds. loadFolder lists only subdirectories into FolderAdapter and
 * switches between the list and the empty view.
 */
package ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Toast;

import com.calbedor.filerecovery.datarecovery.App;
import com.calbedor.filerecovery.datarecovery.R;
import com.calbedor.filerecovery.datarecovery.data.entity.Breadcrumb;
import com.calbedor.filerecovery.datarecovery.data.entity.Storage;
import com.calbedor.filerecovery.datarecovery.databinding.DialogFolderBinding;
import com.calbedor.filerecovery.datarecovery.ui.adapter.BreadcrumbAdapter;
import com.calbedor.filerecovery.datarecovery.ui.adapter.FolderAdapter;
import com.calbedor.filerecovery.datarecovery.ui.adapter.StorageAdapter;

import util.FileUtils;

import listener.BreadcrumbListener;
import listener.FolderListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FolderPickerDialog extends Dialog implements FolderListener, BreadcrumbListener {
    public final Activity activity;
    public final FolderPickerListener listener;
    public FolderAdapter folderAdapter;
    /**
     * Raw list holding Breadcrumb objects from the storage root down; readers cast each element
     * back to Breadcrumb.
     */
    public List breadcrumbs;
    public BreadcrumbAdapter breadcrumbAdapter;
    /**
     * Position of the breadcrumb whose folder is listed; kept equal to the last index after every
     * change.
     */
    public int breadcrumbIndex = 0;
    /**
     * True until the spinner's first onItemSelected call, which comes from the initial
     * setSelection rather than from the user.
     */
    public boolean isFirstSelection = true;
    /**
     * Folder that Select returns; null after navigation until a row is selected.
     */
    public File currentDir;
    public DialogFolderBinding binding;

    public FolderPickerDialog(Activity activity, FolderPickerListener listener) {
        super(activity, R.style.AppTheme_FullScreenDialog);
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onFolderSelected(File file, int position) {
        currentDir = file;

        // The shared selected path is updated alongside currentDir, and every row is rebound so
        // the list reflects the new selection.
        App.selectedFolderPath = file.getPath();
        if (folderAdapter != null) {
            folderAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFolderOpened(File file, int position) {
        // Non-directories are ignored, so a file row never changes the trail or the listing.
        if (file.isDirectory()) {
            breadcrumbs.add(new Breadcrumb(file.getName(), file.getPath()));
            breadcrumbIndex = breadcrumbs.size() - 1;
            breadcrumbAdapter.setBreadcrumbs(breadcrumbs);

            binding.rvBreadcrumb.smoothScrollToPosition(breadcrumbIndex);

            currentDir = null;
            App.selectedFolderPath = "";

            loadFolder(file.getPath());
        }
    }

    /**
     * Static accessors that the spinner listener in setupViews uses to read and change this
     * dialog's breadcrumb state.
     */
    public static BreadcrumbAdapter getBreadcrumbAdapter(FolderPickerDialog dialog) {
        return dialog.breadcrumbAdapter;
    }

    public static List getBreadcrumbs(FolderPickerDialog dialog) {
        return dialog.breadcrumbs;
    }

    public static int getBreadcrumbIndex(FolderPickerDialog dialog) {
        return dialog.breadcrumbIndex;
    }

    public static void setBreadcrumbIndex(FolderPickerDialog dialog, int breadcrumbIndex) {
        dialog.breadcrumbIndex = breadcrumbIndex;
    }

    public static void navigateToPath(FolderPickerDialog dialog, String path) {
        dialog.loadFolder(path);
    }

    @Override
    public void onBreadcrumbClicked(Breadcrumb breadcrumbItem, int position) {
        // Only an earlier breadcrumb navigates; clicking the current one does nothing. Example:
        // trail [Internal, DCIM, Camera] at index 2, click position 0 → trail [Internal], index 0,
        // and the root is loaded.
        if (position < breadcrumbIndex) {
            // subList is a view backed by the old list, so it is copied into a new ArrayList that
            // later adds and clears can act on independently.
            breadcrumbs = new ArrayList<>(breadcrumbs.subList(0, position + 1));
            breadcrumbAdapter.setBreadcrumbs(breadcrumbs);
            breadcrumbIndex = position;
            binding.rvBreadcrumb.smoothScrollToPosition(position);

            currentDir = null;
            App.selectedFolderPath = "";

            loadFolder(breadcrumbItem.getPath());
        }
    }

    public final void updateEmptyState() {
        binding.progressBar.setVisibility(View.GONE);
        // A null or empty file list both count as empty.
        if (folderAdapter.getFiles() == null || folderAdapter.getFiles().isEmpty()) {
            binding.rvFile.setVisibility(View.GONE);
            binding.emptyLayout.contentEmptyLayout.setVisibility(View.VISIBLE);
        } else {
            binding.rvFile.setVisibility(View.VISIBLE);
            binding.emptyLayout.contentEmptyLayout.setVisibility(View.GONE);
        }
    }

    public final void setupViews() {
        folderAdapter = new FolderAdapter(activity, this);
        binding.rvFile.setAdapter(folderAdapter);

        List<Storage> storages = new ArrayList<>();
        storages.add(new Storage(0, activity.getString(R.string.internal_storage), Environment.getExternalStorageDirectory().getAbsolutePath(), R.drawable.ic_internal_storage));
        if (FileUtils.hasExternalSdCard(activity)) {
            storages.add(new Storage(1, activity.getString(R.string.sd_card), FileUtils.getExternalSdCardPath(activity), R.drawable.ic_sd_card));
        }

        // Any exception while reading the saved path falls back to the external storage root. This
        // includes a null path, which File's constructor rejects.
        try {
            currentDir = new File(App.getSdkHelper().getSavedPath());
            if (!currentDir.exists()) {
                currentDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath());
            }
        } catch (Exception e) {
            e.printStackTrace();
            currentDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath());
        }

        App.selectedFolderPath = currentDir.getPath();

        breadcrumbAdapter = new BreadcrumbAdapter(activity, this);
        binding.rvBreadcrumb.setAdapter(breadcrumbAdapter);

        breadcrumbs = new ArrayList<>();

        int spinnerIndex;
        String rootPath;
        // A path containing the internal storage root anywhere is treated as internal storage;
        // anything else is treated as the SD card, spinner entry 1.
        if (currentDir.getPath().contains(Environment.getExternalStorageDirectory().getAbsolutePath())) {
            rootPath = Environment.getExternalStorageDirectory().getAbsolutePath();
            breadcrumbs.add(new Breadcrumb(activity.getString(R.string.internal_storage), Environment.getExternalStorageDirectory().getAbsolutePath()));
            spinnerIndex = 0;
        } else {
            rootPath = FileUtils.getExternalSdCardPath(activity);
            breadcrumbs.add(new Breadcrumb(activity.getString(R.string.sd_card), FileUtils.getExternalSdCardPath(activity)));
            spinnerIndex = 1;
        }

        // Add a breadcrumb for each existing folder between the storage root and the current folder
        String rootStr = currentDir.getPath().replace(rootPath + File.separator, "");
        String[] parts = rootStr.split(File.separator);

        if (parts.length > 0) {
            for (String part : parts) {
                File path = new File(rootPath + File.separator + part);
                if (path.exists() && !path.getPath().equals(currentDir.getPath())) {
                    breadcrumbs.add(new Breadcrumb(path.getName(), path.getPath()));
                    rootPath = path.getPath();
                }
            }
        }

        // The last breadcrumb becomes current; the spinner callback below loads its folder.
        breadcrumbIndex = breadcrumbs.size() - 1;
        breadcrumbAdapter.setBreadcrumbs(breadcrumbs);
        binding.rvBreadcrumb.smoothScrollToPosition(breadcrumbIndex);

        StorageAdapter spinnerAdapter = new StorageAdapter(activity, storages);
        binding.spinnerStorage.setAdapter(spinnerAdapter);

        // Selecting before attaching the listener still leads to a callback on the spinner's first
        // layout, and that callback performs the initial load.
        binding.spinnerStorage.setSelection(spinnerIndex);
        binding.spinnerStorage.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View selectedItemView, int position, long id) {
                // The initial selection keeps the breadcrumbs built for the current folder
                if (!FolderPickerDialog.this.isFirstSelection) {
                    // A later storage choice discards the trail and restarts it at that storage's
                    // root.
                    getBreadcrumbs(FolderPickerDialog.this).clear();
                    setBreadcrumbIndex(FolderPickerDialog.this, 0);
                    getBreadcrumbs(FolderPickerDialog.this).add(new Breadcrumb(storages.get(position).getName(), storages.get(position).getPath()));
                    getBreadcrumbAdapter(FolderPickerDialog.this).setBreadcrumbs(getBreadcrumbs(FolderPickerDialog.this));
                }

                FolderPickerDialog.this.isFirstSelection = false;

                // Both branches end by loading the folder of the current breadcrumb.
                navigateToPath(FolderPickerDialog.this, ((Breadcrumb) getBreadcrumbs(FolderPickerDialog.this).get(getBreadcrumbIndex(FolderPickerDialog.this))).getPath());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    public final void setupHeader() {
        binding.headerLayout.headerTitle.setText(activity.getString(R.string.browse_folder));
    }

    public final void onSelectClicked(View view) {
        // currentDir is null after opening a folder or jumping back through the breadcrumbs until
        // a row is chosen, so Select only shows a toast.
        if (currentDir == null) {
            Toast.makeText(activity, activity.getString(R.string.please_select_folder), Toast.LENGTH_SHORT).show();
        } else {
            if (listener != null) {
                listener.onPathSelected(currentDir.getPath());
            }
            dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        binding = DialogFolderBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setCancelable(true);

        // Both setup calls read binding, so they must run after it is inflated.
        setupHeader();
        setupViews();

        binding.btnYes.setOnClickListener(this::onSelectClicked);
        binding.headerLayout.btnBack.setOnClickListener(this::onBackClicked);
        binding.btnSelectStorage.setOnClickListener(this::onSelectStorageClicked);
    }

    public final void onBackClicked(View view) {
        // The header back button reports actionCancel, while the back key cancels without calling
        // the listener.
        if (listener != null) listener.actionCancel();
        dismiss();
    }

    public final void onSelectStorageClicked(View view) {
        // Opens the storage spinner's dropdown as if the spinner itself were tapped.
        binding.spinnerStorage.performClick();
    }

    /**
     * Runs synchronously on the caller's thread, so the progress bar is shown and hidden within
     * the same call.
     */
    public final void loadFolder(String path) {
        binding.progressBar.setVisibility(View.VISIBLE);
        List<File> files = new ArrayList<>();

        File directory = new File(path);
        if (directory.isDirectory()) {
            // listFiles returns null for an unreadable directory; that case, like a non-directory
            // path, yields an empty list and the empty view.
            File[] filesArray = directory.listFiles();
            if (filesArray != null && filesArray.length > 0) {
                for (File f : filesArray) {
                    if (f.isDirectory()) {
                        files.add(f);
                    }
                }
            }
        }

        folderAdapter.setFiles(files);

        updateEmptyState();
    }

    public interface FolderPickerListener {
        void onPathSelected(String path);

        void actionCancel();
    }
}
