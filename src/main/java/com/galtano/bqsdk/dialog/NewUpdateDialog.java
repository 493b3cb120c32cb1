/*
 * A themed dialog announcing an update, whose size is fixed once its content is set, and whose
 * single button closes it and then notifies the listener passed to the constructor.
 */
package com.galtano.bqsdk.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;

import com.galtano.bqsdk.R;
import com.galtano.bqsdk.databinding.BgsdkDialogNewUpdateBinding;

public class NewUpdateDialog extends Dialog {
    private BgsdkDialogNewUpdateBinding binding;
    private OnUpdateNowListener listener;

    public NewUpdateDialog(@NonNull Context context, OnUpdateNowListener listener) {
        super(context, R.style.DialogTheme);
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BgsdkDialogNewUpdateBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Limit the dialog width and let its height wrap the content
        Window window = getWindow();
        // Size and background are applied only when the dialog has a window, and after
        // setContentView so they act on the inflated layout.
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); // transparent background
            DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
            float density = metrics.density;
            // Width is capped at 400dp but kept 16dp clear of each screen edge; e.g. at density
            // 2.0 on a 720px-wide screen, desired is 800px, the maximum is 720 - 64 = 656px, so
            // 656px is used.
            int desiredWidth = (int) (400 * density); // Desired width of 400dp
            int maxWidth = metrics.widthPixels - (int) (32 * density); // Ensure some padding on screen sides
            int finalWidth = Math.min(desiredWidth, maxWidth);
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setLayout(finalWidth, height);
        }

        binding.updateNowButton.setOnClickListener(v -> {
            // The dialog is closed before the listener is called.
            dismiss();
            listener.onUpdateNowClick();
        });
    }


    public interface OnUpdateNowListener {
        void onUpdateNowClick();
    }

}
