/*
 * Two-button dialog whose clicks close it and then call one Listener method: noButton calls
 * onKeepOriginal and yesButton calls onDeleteOriginal.
 */
package common;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;

import com.calbedor.filerecovery.datarecovery.databinding.DialogDeleteAfterCompressBinding;

/**
 * Asks before compressing whether the original photos are kept or deleted once the copies are there.
 */
public class CompressOptionDialog extends Dialog {
    public interface Listener {
        void onKeepOriginal();

        void onDeleteOriginal();
    }

    private final Listener listener;

    public CompressOptionDialog(Activity activity, Listener listener) {
        super(activity);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requested before setContentView, since window features cannot be requested once content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        DialogDeleteAfterCompressBinding binding = DialogDeleteAfterCompressBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.noButton.setOnClickListener(v -> {
            // Dismissed before the callback, so the dialog is already closing whatever the
            // listener does next; a back press or an outside touch closes it without calling
            // either method.
            dismiss();
            listener.onKeepOriginal();
        });
        binding.yesButton.setOnClickListener(v -> {
            dismiss();
            listener.onDeleteOriginal();
        });
    }
}
