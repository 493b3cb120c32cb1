/*
 * Shows a cancelable two-button dialog with a title and description supplied by the caller, and
 * reports the choice through ExitListener. Each button calls the matching method and then
 * dismisses, and ConfirmExitDialog_ViewBinding installs the click handlers.
 */
package com.calbedor.filerecovery.datarecovery.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calbedor.filerecovery.datarecovery.R;
import com.calbedor.filerecovery.datarecovery.databinding.DialogExitBinding;

import util.AdEventLogger;

public class ConfirmExitDialog extends Dialog {
    public final String title, description;
    public final ExitListener listener;

    public interface ExitListener {
        void onYes();

        void onNo();
    }

    public DialogExitBinding binding;

    public ConfirmExitDialog(@NonNull Context context, String title, String description, ExitListener listener) {
        super(context, R.style.DialogTransparent);
        this.title = title;
        this.description = description;
        this.listener = listener;
    }

    @OnClick
    public void btnNoClicked() {
        // Each click sets the action that runs when the btnNo ripple completes. With a null
        // listener the action only dismisses.
        binding.btnNo.setOnRippleCompleteListener(rippleView -> {
            if (listener != null) listener.onNo();
            dismiss();
        });
    }

    @OnClick
    public void btnYesClicked() {
        binding.btnYes.setOnRippleCompleteListener(rippleView -> {
            if (listener != null) listener.onYes();
            dismiss();
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DialogExitBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Back or an outside tap closes the dialog without calling onYes or onNo.
        setCancelable(true);
        ButterKnife.bind(this, binding.getRoot());
        AdEventLogger.logScreenView("back_page", "dialog");
        // The title and description are shown exactly as passed to the constructor; a null value
        // leaves its view empty.
        binding.tvTitle.setText(title);
        binding.tvDescription.setText(description);
    }
}
