/*
 * Confirms a delete in the DialogConfirmBinding layout, logging a screen view when created and a
 * click event for each choice before it calls DeleteListener and dismisses. Back or an outside tap
 * dismisses without a callback or a click log.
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

import util.AdEventLogger;

public class DeleteDialog extends Dialog {
    public final Activity activity;
    public final DeleteListener listener;

    public interface DeleteListener {
        void onYes();

        void onNo();
    }

    public DialogConfirmBinding binding;

    public DeleteDialog(@NonNull Activity activity, DeleteListener listener) {
        super(activity, R.style.DialogTransparent);
        this.activity = activity;
        this.listener = listener;
    }

    @OnClick
    public void btnNoClicked() {
        binding.btnNo.setOnRippleCompleteListener(rippleView -> {
            // The decline is logged before onNo runs, and dismiss comes after the callback.
            AdEventLogger.logClick("confirm_delete_page", "dialog", "btn_no_delete");
            if (listener != null) listener.onNo();
            dismiss();
        });
    }

    @OnClick
    public void btnYesClicked() {
        binding.btnYes.setOnRippleCompleteListener(rippleView -> {
            // Logs the confirmation, then calls onYes, then dismisses. With a null listener, only
            // the log and dismiss happen.
            AdEventLogger.logClick("confirm_delete_page", "dialog", "btn_yes_delete");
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
        // Logged when the dialog is first created, before the icon and text are set.
        AdEventLogger.logScreenView("confirm_delete_page", "dialog");
        binding.ivIconDialog.setImageResource(R.drawable.dialog_icon_delete);
        binding.tvDescription.setText(activity.getString(2131951832));
    }
}
