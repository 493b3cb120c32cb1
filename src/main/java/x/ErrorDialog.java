/*
 * Builds its layout in onCreate and passes two taps to the listener. The back button dismisses and
 * then reports onClose; the support text reports onEmailSupport and leaves the dialog open.
 */
package x;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;

import com.calbedor.filerecovery.datarecovery.databinding.DialogErrorBinding;

/**
 * Tells that a compress or upscale run failed: back closes it, the address writes to support.
 */
public class ErrorDialog extends Dialog {
    public interface OnActionListener {
        void onClose();

        void onEmailSupport();
    }

    private final OnActionListener listener;

    public ErrorDialog(Activity activity, OnActionListener listener) {
        super(activity);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        DialogErrorBinding binding = DialogErrorBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Because the dialog is not cancelable, back presses do nothing, and the back button is
        // the only control here that dismisses it.
        setCancelable(false);
        binding.backToPreviousButton.setOnClickListener(v -> {
            dismiss();
            listener.onClose();
        });
        binding.emailTextView.setOnClickListener(v -> listener.onEmailSupport());
    }
}
