/*
 * Asks the user to confirm a replace, using a fixed icon and description. It calls
 * ReplaceListener.onYes or onNo and then dismisses; it is cancelable, and cancelling calls neither
 * method.
 */
package com.calbedor.filerecovery.datarecovery.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calbedor.filerecovery.datarecovery.R;
import com.calbedor.filerecovery.datarecovery.databinding.DialogConfirmBinding;

public class ConfirmReplaceDialog extends Dialog {
    public final Activity activity;
    public final ReplaceListener listener;

    public interface ReplaceListener {
        void onYes();

        void onNo();
    }

    public DialogConfirmBinding binding;

    public ConfirmReplaceDialog(@NonNull Activity activity, ReplaceListener listener) {
        super(activity, R.style.DialogTransparent);
        this.activity = activity;
        this.listener = listener;
    }

    @OnClick
    public void btnNoClicked() {
        // The click only registers this action; the action itself runs when the ripple on btnNo
        // completes.
        binding.btnNo.setOnRippleCompleteListener(rippleView -> {
            if (listener != null) listener.onNo();
            dismiss();
        });
    }

    @OnClick
    public void btnYesClicked() {
        // The listener is called before dismiss, so onYes runs while the dialog is still showing.
        binding.btnYes.setOnRippleCompleteListener(rippleView -> {
            if (listener != null) listener.onYes();
            dismiss();
        });
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DialogConfirmBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setCancelable(true);
        ButterKnife.bind(this, binding.getRoot());
        // The icon and text are fixed here. DeleteDialog fills the same DialogConfirmBinding
        // layout with its own icon and text.
        binding.ivIconDialog.setImageResource(R.drawable.dialog_icon_replace);
        binding.tvDescription.setText(activity.getString(2131951813));
    }
}
