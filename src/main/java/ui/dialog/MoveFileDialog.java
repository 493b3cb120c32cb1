/*
 * Shows the destination folder for a move and lets the user confirm it or pick another one. The
 * label starts with the saved path when that directory exists, otherwise the external storage
 * root. The folder button opens a FolderPickerDialog whose MoveFolderCallback saves the chosen
 * path and writes it into this dialog's label. Yes calls onMoveConfirmed, which receives no path,
 * and dismisses.
 */
package ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.calbedor.filerecovery.datarecovery.App;
import com.calbedor.filerecovery.datarecovery.R;
import com.calbedor.filerecovery.datarecovery.databinding.DialogMoveBinding;

import java.io.File;

public class MoveFileDialog extends Dialog {
    public interface MoveFileListener {
        void onMoveConfirmed();
    }

    public final Activity activity;
    public final MoveFileListener listener;
    public DialogMoveBinding binding;

    public MoveFileDialog(Activity activity, MoveFileListener listener) {
        super(activity, R.style.DialogTheme);
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * Lets MoveFolderCallback update the label; binding is only set once onCreate has run.
     */
    public static DialogMoveBinding getBinding(MoveFileDialog dialog) {
        return dialog.binding;
    }

    public final void onYesClicked(View view) {
        if (listener != null) listener.onMoveConfirmed();
        dismiss();
    }

    public final void onSelectFolderClicked(View view) {
        // Each click opens a fresh picker that starts from the currently saved path.
        new FolderPickerDialog(activity, new MoveFolderCallback(this)).show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        binding = DialogMoveBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The window takes the panel's width, so its height is measured at the width it is drawn at.
        getWindow().setLayout(binding.getRoot().getMinimumWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);

        setCancelable(true);

        // Only the label falls back to the storage root; the saved path itself is left as it was.
        File savedDir = new File(App.getSdkHelper().getSavedPath());
        if (savedDir.exists()) {
            binding.tvFolder.setText(App.getSdkHelper().getSavedPath());
        } else {
            binding.tvFolder.setText(Environment.getExternalStorageDirectory().getAbsolutePath());
        }

        binding.btnYes.setOnClickListener(this::onYesClicked);
        binding.btnSelectFolder.setOnClickListener(this::onSelectFolderClicked);
    }
}
