package com.galtano.bqsdk.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.galtano.bqsdk.R;

/**
 * Tells the user a permission was denied and offers the app's system settings, where it can be
 * granted, or cancel. Each button closes the dialog and then tells the listener.
 */
public class PermissionDeniedDialog extends DialogFragment {

    public interface OnClickListener {
        void onGoToSettings();

        void onCancel();
    }

    private OnClickListener onClickListener;

    /** For the fragment manager when it recreates the dialog; it then closes, having no listener. */
    public PermissionDeniedDialog() {
    }

    public PermissionDeniedDialog(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.bgsdk_dialog_permission_denied, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (onClickListener == null) {
            dismissAllowingStateLoss();
            return;
        }
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        view.findViewById(R.id.goToSettingButton).setOnClickListener(v -> {
            dismiss();
            onClickListener.onGoToSettings();
        });
        view.findViewById(R.id.cancelButton).setOnClickListener(v -> {
            dismiss();
            onClickListener.onCancel();
        });
    }
}
