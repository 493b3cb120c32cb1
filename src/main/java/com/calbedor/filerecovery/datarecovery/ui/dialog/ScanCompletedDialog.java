/*
 * Shows a notice after a scan that the user can cancel, with the number of files found, and logs a
 * screen view whose name depends on mediaType. The count is read once in onCreate and is not
 * refreshed while the dialog is open. The single button dismisses after its ripple completes.
 */
package com.calbedor.filerecovery.datarecovery.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import util.AdEventLogger;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calbedor.filerecovery.datarecovery.PageMultiDexApplication;
import com.calbedor.filerecovery.datarecovery.databinding.DialogScanCompletedBinding;

public class ScanCompletedDialog extends Dialog {
    public DialogScanCompletedBinding binding;

    /**
     * Fixed at construction and used only to choose the logged screen name in onCreate.
     */
    public final int mediaType;

    public ScanCompletedDialog(Context context, int mediaType) {
        super(context, 2131886318);
        this.mediaType = mediaType;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DialogScanCompletedBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Cancelable, so back or an outside touch also closes it without the button.
        setCancelable(true);
        ButterKnife.bind(this, binding.getRoot());
        // 3: audio, 1: photo, anything else: video
        if (mediaType == 3) {
            AdEventLogger.logScreenView("scan_completed_audio_page", "dialog");
        } else if (mediaType == 1) {
            AdEventLogger.logScreenView("scan_completed_photo_page", "dialog");
        } else {
            AdEventLogger.logScreenView("scan_completed_video_page", "dialog");
        }
        // The count comes from PageMultiDexApplication, not from mediaType.
        binding.tvCount.setText(String.valueOf(PageMultiDexApplication.countFilesCollection()));
    }

    @OnClick
    public void btnYesClicked() {
        binding.btnYes.setOnRippleCompleteListener(rippleView -> {
            dismiss();
        });
    }
}
