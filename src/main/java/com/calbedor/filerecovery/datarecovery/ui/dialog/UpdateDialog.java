/*
 * Shows a dialog with update and close buttons and fills its version text from a remote config
 * value when one is set. onCreate builds the non-cancelable window, lets ButterKnife attach the
 * handlers, logs a screen view and records in preferences that the dialog was shown. Each button
 * waits for its ripple to end, calls the listener if there is one, and dismisses.
 */
package com.calbedor.filerecovery.datarecovery.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.Window;

import util.AdEventLogger;
import util.UiHelper;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andexert.library.RippleView;
import com.calbedor.filerecovery.datarecovery.PageMultiDexApplication;
import com.calbedor.filerecovery.datarecovery.R;
import com.calbedor.filerecovery.datarecovery.databinding.DialogUpdateBinding;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public class UpdateDialog extends Dialog {

    public final UpdateListener listener;

    /**
     * Assigned in onCreate and read by both click handlers.
     */
    public DialogUpdateBinding binding;

    public UpdateDialog(Context context, UpdateListener listener) {
        super(context, 2131886318);
        this.listener = listener;
    }


    // The action runs once the button's ripple animation has finished.
    @OnClick(R.id.btnClose)
    public void btnCloseClicked() {
        binding.btnClose.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                // No analytics event is sent here. The only effects are the listener call and the
                // dismissal.
                if (listener != null) {
                    listener.onClose();
                }
                dismiss();
            }
        });
    }

    @OnClick(R.id.btnUpdate)
    public void btnUpdateClicked() {
        binding.btnUpdate.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                if (listener != null) {
                    listener.onUpdate();
                }
                dismiss();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        binding = DialogUpdateBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setCancelable(false);

        ButterKnife.bind(this, binding.getRoot());

        AdEventLogger.logScreenView("update_app_page", "dialog");

        // Recorded as soon as the dialog is created, before the user chooses either button.
        PageMultiDexApplication.getPrefManager().setUpdateDialogShown(true);

        // An empty value leaves the layout's own text unchanged. Otherwise the value is rendered
        // as HTML.
        String content = FirebaseRemoteConfig.getInstance().getString("BIG_VERSION_NAME");
        if (!content.equals("")) {
            // API level 24 added the overload that takes flags, and older releases only offer the
            // single-argument form.
            if (Build.VERSION.SDK_INT >= 24) {
                binding.tvCurrentVersion.setText(Html.fromHtml(content, Html.FROM_HTML_MODE_COMPACT));
            } else {
                binding.tvCurrentVersion.setText(Html.fromHtml(content));
            }
        }

        UiHelper.startMoveAnimation(binding.ivMove);
    }

    /**
     * At most one of these methods runs per button press, after the ripple ends and before
     * dismissal.
     */
    public interface UpdateListener {
        void onClose();

        void onUpdate();
    }
}
