/*
 * Lets the user type a new name for an existing file or folder and reports it through
 * RenameCallback; nothing here renames anything on disk. onCreate dismisses at once if the path is
 * gone. Otherwise it fills in the name field and raises the keyboard. The yes handler rebuilds the
 * full name and, when the target already exists, sends it through ConfirmReplaceDialog before
 * reporting. dismiss hides the keyboard before closing.
 */
package com.calbedor.filerecovery.datarecovery.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calbedor.filerecovery.datarecovery.databinding.DialogRenameBinding;

import java.io.File;

import util.FileUtils;

public class RenameDialog extends Dialog {
    public DialogRenameBinding binding;

    public final Activity activity;
    public final String filePath;
    /**
     * Kept in a field because it is reassigned and then read inside the anonymous replace
     * listener, which cannot capture a local that is reassigned.
     */
    public String newName;
    /**
     * Set in onCreate and read by the yes handler to tell folders from files.
     */
    public File file;
    public final RenameCallback callback;

    public RenameDialog(Activity activity, String filePath, RenameCallback callback) {
        super(activity, 2131886318);
        this.activity = activity;
        this.filePath = filePath;
        this.callback = callback;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DialogRenameBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setCancelable(true);
        ButterKnife.bind(this, binding.getRoot());
        // binding is set before this early exit because dismiss needs it to hide the keyboard.
        file = new File(filePath);
        if (!file.exists()) {
            dismiss();
            return;
        }
        if (file.isDirectory()){
            binding.edName.setText(file.getName());
        }else{
            // Files show only the base name, so the extension cannot be edited; the yes handler
            // appends it back.
            binding.edName.setText(FileUtils.getFileNameWithoutExtension(filePath));
        }
        binding.edName.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    @Override
    public void dismiss() {
        binding.edName.clearFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(binding.edName.getWindowToken(), 0);
        super.dismiss();
    }

    @OnClick
    public void btnYesClicked() {
        binding.btnYes.setOnRippleCompleteListener(rippleView -> {
            // Input made only of spaces counts as empty. A toast with a string-resource message is
            // shown and the dialog stays open.
            if (binding.edName.getText() == null || TextUtils.isEmpty(binding.edName.getText().toString().trim())) {
                Toast.makeText(activity, activity.getString(2131820869), Toast.LENGTH_SHORT).show();
            } else {
                final String dirPath = FileUtils.getParentDirectory(filePath);
                final String oldName = FileUtils.getFileName(filePath);
                String extension = FileUtils.getExtension(filePath);
                newName = binding.edName.getText().toString().trim();
                if (!file.isDirectory() && !TextUtils.isEmpty(extension)) {
                    // Example: typing "photo" for a file with extension "jpg" gives "photo.jpg".
                    // Folders and files with no extension keep the typed name as it is.
                    newName = newName + "." + extension;
                }
                // No separator is inserted here, so the form of dirPath decides the resulting
                // path.
                String newPath = dirPath + newName;
                // Keeping the old name skips the overwrite prompt even though that path exists,
                // and the callback still fires with equal old and new names.
                if (!newName.equals(oldName) && new File(newPath).exists()) {
                    new ConfirmReplaceDialog(activity, new ConfirmReplaceDialog.ReplaceListener() {
                        @Override
                        public void onYes() {
                            if (callback != null) {
                                callback.onRename(dirPath, oldName, newName);
                            }
                            dismiss();
                        }

                        @Override
                        public void onNo() {

                        }
                    }).show();
                } else {
                    if (callback != null) {
                        callback.onRename(dirPath, oldName, newName);
                    }
                    dismiss();
                }
            }
        });
    }

    public interface RenameCallback {
        void onRename(String dirPath, String oldName, String newName);
    }
}
