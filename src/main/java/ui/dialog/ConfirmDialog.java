/*
 * Shows a small yes/no dialog with a replace icon and the overwrite text, and reports the answer
 * through ConfirmListener. onCreate inflates the binding, sizes the window and wires both buttons.
 * Each button handler calls its listener method, when a listener was given, before dismissing the
 * dialog.
 */
package ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.calbedor.filerecovery.datarecovery.R;
import com.calbedor.filerecovery.datarecovery.databinding.DialogConfirmBinding;

public class ConfirmDialog extends Dialog {
    public interface ConfirmListener {
        void onConfirm();

        void actionCancel();
    }

    /**
     * Used to resolve the description string in onCreate.
     */
    public final Activity activity;
    public final ConfirmListener listener;
    public DialogConfirmBinding binding;

    public ConfirmDialog(Activity activity, ConfirmListener listener) {
        super(activity, R.style.DialogTheme);
        this.activity = activity;
        this.listener = listener;
    }

    public final void onYesClicked(View view) {
        if (listener != null) listener.onConfirm();
        dismiss();
    }

    public final void onNoClicked(View view) {
        if (listener != null) listener.actionCancel();
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Android only accepts window features before content is added, so this call must stay
        // ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        binding = DialogConfirmBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The window takes the panel's width, so its height is measured at the width it is drawn at.
        getWindow().setLayout(binding.getRoot().getMinimumWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);

        // The back key closes the dialog through cancel, which calls neither listener method; only
        // the two buttons report an answer.
        setCancelable(true);

        binding.ivIconDialog.setImageResource(R.drawable.ic_dialog_replace);
        binding.tvDescription.setText(activity.getString(R.string.confirm_overwrite_file));
        binding.btnYes.setOnClickListener(this::onYesClicked);
        binding.btnNo.setOnClickListener(this::onNoClicked);
    }
}
