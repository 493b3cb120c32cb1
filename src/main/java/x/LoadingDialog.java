package x;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;

import com.calbedor.filerecovery.datarecovery.databinding.DialogLoadingBinding;

/**
 * The scan screens' loading dialog: the loading animation, shown for the given number of seconds
 * and then dismissed.
 */
public class LoadingDialog extends Dialog {
    private final int seconds;

    public LoadingDialog(Activity activity, int seconds) {
        super(activity);
        this.seconds = seconds;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        DialogLoadingBinding binding = DialogLoadingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setCancelable(false);
        // Posted on the dialog's view, so it does not run once the window is gone.
        binding.getRoot().postDelayed(this::dismiss, seconds * 1000L);
    }
}
