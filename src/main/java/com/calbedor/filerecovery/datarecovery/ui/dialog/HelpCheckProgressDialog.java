/*
 * Asks a yes-or-no question in a dialog that cannot be cancelled. Creating it clears the
 * help-check preference, and each button reports to HelpCheckListener before dismissing the
 * dialog.
 */
package com.calbedor.filerecovery.datarecovery.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calbedor.filerecovery.datarecovery.PageMultiDexApplication;
import com.calbedor.filerecovery.datarecovery.R;
import com.calbedor.filerecovery.datarecovery.databinding.DialogHelpCheckProgressBinding;

public class HelpCheckProgressDialog extends Dialog {

    /**
     * May be null; both buttons check for null before calling it.
     */
    public final HelpCheckListener listener;

    public DialogHelpCheckProgressBinding binding;

    public HelpCheckProgressDialog(Context context, HelpCheckListener listener) {
        super(context, R.style.DialogTransparent);
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DialogHelpCheckProgressBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        // Back presses and outside taps do not close it, so it is normally closed through one of
        // its two buttons.
        setCancelable(false);
        ButterKnife.bind(this, view);
        // Runs as soon as the dialog is created, before either answer is given.
        PageMultiDexApplication.getPrefManager().setShowHelpCheckProgress(false);
    }

    /**
     * onYes runs after the button's ripple completes, and then the dialog closes.
     */
    @OnClick
    public void btnYesClicked() {
        binding.btnYes.setOnRippleCompleteListener(rippleView -> {
            if (listener != null)
                listener.onYes();

            dismiss();
        });
    }

    /**
     * onNo runs after the button's ripple completes, and then the dialog closes.
     */
    @OnClick
    public void btnNoClicked() {
        binding.btnNo.setOnRippleCompleteListener(rippleView -> {
            if (listener != null)
                listener.onNo();

            dismiss();
        });
    }

    /**
     * onYes and onNo each come from one button, and each is followed by dismissal.
     */
    public interface HelpCheckListener {
        void onYes();

        void onNo();
    }
}
