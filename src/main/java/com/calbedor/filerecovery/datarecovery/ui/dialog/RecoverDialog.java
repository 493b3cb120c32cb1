/*
 * Confirms a recovery and shows the folder that will be used, taken from the saved-folder
 * preference, or the external storage root when that folder is missing. The folder button opens a
 * FolderDialog, and the picked path is written to the preference and the label. The Yes button
 * calls RecoverDialogListener.onConfirm and closes. The confirmation carries no path; the choice
 * is kept only in the preference.
 */
package com.calbedor.filerecovery.datarecovery.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calbedor.filerecovery.datarecovery.PageMultiDexApplication;
import com.calbedor.filerecovery.datarecovery.R;
import com.calbedor.filerecovery.datarecovery.databinding.DialogRecoverBinding;

import java.io.File;

public class RecoverDialog extends Dialog {

    public final Activity activity;
    public final RecoverDialogListener listener;

    public DialogRecoverBinding binding;

    public RecoverDialog(Activity activity, RecoverDialogListener listener) {
        super(activity, R.style.DialogTransparent);
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DialogRecoverBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        setCancelable(true);
        ButterKnife.bind(this, view);

        // When the saved folder does not exist, the label falls back to the storage root while the
        // preference keeps the old path.
        if (new File(PageMultiDexApplication.getPrefManager().getSaveFolderPath()).exists()) {
            binding.tvFolder.setText(PageMultiDexApplication.getPrefManager().getSaveFolderPath());
        } else {
            binding.tvFolder.setText(Environment.getExternalStorageDirectory().getAbsolutePath());
        }
    }

    @OnClick
    public void btnSelectFolderClicked() {
        binding.btnSelectFolder.setOnRippleCompleteListener(rippleView -> {
            // Cancelling the picker leaves both the preference and the label as they were.
            FolderDialog folderDialog = new FolderDialog(activity, new FolderDialog.FolderDialogListener() {
                @Override
                public void onCancel() {

                }

                @Override
                public void onFolderSelected(String folder) {
                    // Saved before the label is updated, so the choice is kept even if this dialog
                    // is closed without confirming.
                    PageMultiDexApplication.getPrefManager().setSaveFolderPath(folder);
                    binding.tvFolder.setText(folder);
                }
            });

            folderDialog.show();
        });
    }

    @OnClick
    public void btnYesClicked() {
        // Confirms and closes; no folder is passed to the listener.
        binding.btnYes.setOnRippleCompleteListener(rippleView -> {
            if (listener != null)
                listener.onConfirm();

            dismiss();
        });
    }

    public interface RecoverDialogListener {
        void onConfirm();
    }
}
