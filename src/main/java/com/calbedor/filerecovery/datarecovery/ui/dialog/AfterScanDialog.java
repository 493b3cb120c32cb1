/*
 * A modal yes-or-no prompt shown after a scan that reports the answer to an AfterScanListener.
 * onCreate inflates the layout and calls ButterKnife.bind, which sends button taps to
 * btnYesClicked and btnNoClicked. Each handler waits for its button's ripple to finish, then logs
 * the click, calls the listener if one is set, and dismisses. Only the yes path also turns off the
 * setPrefManager flag for showing this dialog.
 */
package com.calbedor.filerecovery.datarecovery.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import util.AdEventLogger;
import util.UiHelper;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andexert.library.RippleView;
import com.calbedor.filerecovery.datarecovery.PageMultiDexApplication;
import com.calbedor.filerecovery.datarecovery.R;
import com.calbedor.filerecovery.datarecovery.databinding.DialogAfterScanBinding;

public class AfterScanDialog extends Dialog {

    /**
     * Called from the ripple callback, after the tap animation ends, not at the moment of the tap.
     */
    public interface AfterScanListener {
        void onYesSelected();

        void onNoSelected();
    }

    public final AfterScanListener listener;
    public DialogAfterScanBinding binding;

    public AfterScanDialog(Context context, AfterScanListener listener) {
        super(context, R.style.custom_dialog_theme);
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to come before setContentView, because Android rejects window feature requests once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DialogAfterScanBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Back and outside taps are ignored, so the two buttons are the only way to close the
        // dialog.
        this.setCancelable(false);
        // Runs after setContentView so the button ids can be found in the inflated root.
        ButterKnife.bind(this, binding.getRoot());
        AdEventLogger.logScreenView("file_fragments_page", "dialog");

        UiHelper.startMoveAnimation(binding.ivMove);
    }

    @OnClick
    public void btnYesClicked() {
        binding.btnYes.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                AdEventLogger.logClick("file_fragments_page", "dialog", "btn_upload");

                if (listener != null) {
                    // Written only when a listener exists; with a null listener a yes tap just
                    // dismisses and leaves the preference unchanged.
                    PageMultiDexApplication.getPrefManager().setShowAfterScanDialog(false);

                    listener.onYesSelected();
                }
                // Dismisses whether or not a listener was set.
                dismiss();
            }
        });
    }

    @OnClick
    public void btnNoClicked() {
        binding.btnNo.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                AdEventLogger.logClick("file_fragments_page", "dialog", "btn_no_thank_you");

                if (listener != null) {
                    listener.onNoSelected();
                }
                dismiss();
            }
        });
    }
}
