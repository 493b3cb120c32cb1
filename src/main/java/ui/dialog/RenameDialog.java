/*
 * Edits the name of the file or folder at filePath. onCreate prefills the field, leaving out the
 * extension for files that have one, and opens the keyboard. Save rejects blank input and
 * re-appends the original extension for files. It then reports parent path, old name and new name
 * to the listener, or opens a ConfirmDialog first when another existing entry already has that
 * name. dismiss always hides the keyboard before closing.
 */
package ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.calbedor.filerecovery.datarecovery.R;
import com.calbedor.filerecovery.datarecovery.databinding.DialogRenameBinding;

import util.FileUtils;

import java.io.File;

public class RenameDialog extends Dialog {
    public interface RenameListener {
        void onRenameConfirmed(String parentPath, String oldName, String newName);

    }

    public final Activity activity;
    public final String filePath;
    public final RenameListener listener;
    /**
     * Last computed final name, extension included; OverwriteConfirmCallback reads it after the
     * overwrite prompt.
     */
    public String newName;
    /**
     * Set in onCreate from filePath; onSaveClicked relies on it for the extension and the
     * directory check.
     */
    public File targetFile;
    public DialogRenameBinding binding;

    public RenameDialog(Activity activity, String filePath, RenameListener listener) {
        super(activity, R.style.DialogTheme);
        this.activity = activity;
        this.filePath = filePath;
        this.listener = listener;
    }

    public static RenameListener getListener(RenameDialog dialog) {
        return dialog.listener;
    }

    public static String getNewName(RenameDialog dialog) {
        return dialog.newName;
    }

    public final void onSaveClicked(View view) {
        // Input that is null or only whitespace is refused; the dialog stays open.
        if (binding.edName.getText() == null || TextUtils.isEmpty(binding.edName.getText().toString().trim())) {
            Toast.makeText(activity, activity.getString(R.string.please_enter_name), Toast.LENGTH_SHORT).show();
        } else {
            String parentPath = FileUtils.getParentDirectory(filePath);
            String oldName = FileUtils.getFileName(filePath);
            String ext = FileUtils.getExtension(targetFile.getName());
            newName = binding.edName.getText().toString().trim();
            // Directories and extensionless files keep the typed name as is. Example: photo.jpg
            // renamed to holiday → holiday.jpg.
            if (!targetFile.isDirectory() && !TextUtils.isEmpty(ext)) {
                newName = newName + "." + ext;
            }
            // The path is joined with no separator added here.
            String newPath = parentPath + newName;
            // Keeping the same name skips the prompt even though that path exists, since it is the
            // file itself. The dialog stays open behind the ConfirmDialog until the overwrite is
            // confirmed.
            if (!newName.equals(oldName) && new File(newPath).exists()) {
                new ConfirmDialog(activity, new OverwriteConfirmCallback(this, parentPath, oldName)).show();
            } else {
                if (listener != null) {
                    listener.onRenameConfirmed(parentPath, oldName, newName);
                }
                dismiss();
            }
        }
    }

    @Override
    public void dismiss() {
        // Focus is cleared and the keyboard hidden before the window goes away. binding is needed
        // here, which is why onCreate inflates it before its own early dismiss.
        binding.edName.clearFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(binding.edName.getWindowToken(), 0);
        super.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        binding = DialogRenameBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The window takes the panel's width, so its height is measured at the width it is drawn at.
        getWindow().setLayout(binding.getRoot().getMinimumWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);

        setCancelable(true);

        targetFile = new File(filePath);
        // A path that no longer exists closes the dialog at once without calling the listener.
        if (!targetFile.exists()) {
            dismiss();
        } else {
            if (targetFile.isDirectory() || TextUtils.isEmpty(FileUtils.getExtension(targetFile.getName()))) {
                binding.edName.setText(targetFile.getName());
            } else {
                binding.edName.setText(FileUtils.getFileNameWithoutExtension(filePath));
            }
            binding.edName.requestFocus();
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // SHOW_FORCED opens the keyboard even though the dialog window may not have focus yet.
            inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

            binding.btnYes.setOnClickListener(this::onSaveClicked);
        }
    }
}
