package x;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;

import com.calbedor.filerecovery.datarecovery.databinding.DialogLoadingBinding;

/**
 * The scan screens' loading dialog: the loading animation, shown for a moment when a scan ends and
 * then dismissed. The screens pass the file type they list (1 photo, 3 audio, 6 zip...), which the
 * layout does not show.
 */
public class LoadingDialog extends Dialog {
    private static final long SHOWN_MS = 2000;

    public LoadingDialog(Activity activity, int fileType) {
        super(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        DialogLoadingBinding binding = DialogLoadingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setCancelable(false);
        // Posted on the dialog's view, so it does not run once the window is gone.
        binding.getRoot().postDelayed(this::dismiss, SHOWN_MS);
    }
}
