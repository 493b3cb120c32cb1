/*
 * Each of the two buttons dismisses the dialog and then calls the listener: no means keep the
 * original, yes means delete it. The listener therefore runs after dismiss has been called.
 */
package x;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;

import com.calbedor.filerecovery.datarecovery.databinding.DialogDeleteAfterUpscaleBinding;

/**
 * Asks before upscaling whether the original photo is kept or deleted once the result is there.
 */
public class UpscaleChoiceDialog extends Dialog {
    public interface UpscaleChoiceListener {
        void onKeepOldImage();

        void onDeleteOldImage();
    }

    private final UpscaleChoiceListener listener;

    public UpscaleChoiceDialog(Activity activity, UpscaleChoiceListener listener) {
        super(activity);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        DialogDeleteAfterUpscaleBinding binding = DialogDeleteAfterUpscaleBinding.inflate(getLayoutInflater());
        // Cancelable keeps its default, so a back press closes the dialog without calling either
        // listener method.
        setContentView(binding.getRoot());
        binding.noButton.setOnClickListener(v -> {
            dismiss();
            listener.onKeepOldImage();
        });
        binding.yesButton.setOnClickListener(v -> {
            dismiss();
            listener.onDeleteOldImage();
        });
    }
}
