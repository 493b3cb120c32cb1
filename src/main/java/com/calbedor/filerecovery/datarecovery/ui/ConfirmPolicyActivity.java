/*
 * Runs the screen where the user accepts the policy terms and then, on Android 11 (API 30) and
 * later, must grant all files access before moving on. A tap on Start goes to MainActivity or
 * GuidelineActivity, chosen by the application's splash subscription case. Without access, it
 * opens the system settings page instead. A main-thread handler then polls for the grant. The
 * isCallAllowPermission flag lets onResume show a reminder dialog when the user comes back from
 * settings without granting.
 */
package com.calbedor.filerecovery.datarecovery.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andexert.library.RippleView;
import com.calbedor.filerecovery.datarecovery.PageMultiDexApplication;
import com.calbedor.filerecovery.datarecovery.R;
import com.calbedor.filerecovery.datarecovery.databinding.ActivityConfirmPolicyBinding;

public class ConfirmPolicyActivity extends AppCompatActivity {
    private ActivityConfirmPolicyBinding binding;
    /**
     * Starts true, so Start works before the policy row is ever tapped. Each completed ripple on
     * that row flips it.
     */
    private boolean isConfirmPolicy = true;
    /**
     * Set when the settings page is launched. onResume reads it so the reminder dialog appears
     * only after a trip to settings.
     */
    private boolean isCallAllowPermission = false;

    /**
     * Bound to the main looper, so the polling runnable runs on the UI thread, where it may start
     * activities.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    // Polls until all files access is granted, then moves on to the next screen.
    private final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (Build.VERSION.SDK_INT >= 30 && Environment.isExternalStorageManager()) {
                // Cases 1, 4, 10 and 11 lead to MainActivity and every other value to
                // GuidelineActivity. The same test appears in btnStartClicked, so the two must
                // change together.
                if (PageMultiDexApplication.getSplashSubscriptionCase() == 1 || PageMultiDexApplication.getSplashSubscriptionCase() == 4 || PageMultiDexApplication.getSplashSubscriptionCase() == 10 || PageMultiDexApplication.getSplashSubscriptionCase() == 11) {
                    // Access is already granted at this point, so both start methods take their
                    // navigation branch. The return skips the re-post, which ends the polling.
                    startMainActivity();
                } else {
                    startGuidelineActivity();
                }
                return;
            }
            // Re-posts itself every 500 ms. The loop ends once access is granted or the activity
            // is destroyed.
            handler.postDelayed(this, 500);
        }
    };

    /**
     * Shown from onResume when the user came back without granting access. Grant reopens settings.
     * Cancel only dismisses, and the polling keeps running.
     */
    private void confirmPermission() {
        new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.AlertDialogTheme))
                .setTitle("Necessary")
                .setMessage("File Recovery need All files access permission to scan partitions on user's device for blocks of data that can be mapped to a deleted file and restore it. Without permission to access photos, media content, and archives, the app will not work properly.")
                .setPositiveButton("Grant", new DialogInterface.OnClickListener() {
                    // requestAllFileAccess needs API 30. This dialog is only reached after
                    // onResume has checked that level.
                    @Override
                    @RequiresApi(api = Build.VERSION_CODES.R)
                    public void onClick(DialogInterface dialog, int which) {
                        requestAllFileAccess();
                    }
                })
                .setNegativeButton("Cancel", null)
                .show();
    }

    @RequiresApi(api = Build.VERSION_CODES.R)
    private void requestAllFileAccess() {
        // Removing the callback before posting leaves one polling chain pending, however many
        // times this is called.
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, 500);
        isCallAllowPermission = true;

        try {
            // Opens the settings page for this package. If that throws, the catch opens the
            // general all-files-access list.
            Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
            intent.setData(Uri.fromParts("package", this.getPackageName(), null));
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Intent intent = new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
            startActivity(intent);
        }
    }

    private void startGuidelineActivity() {
        // On API 30 and later without access, this requests access again instead of navigating.
        // Below API 30 it navigates at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager()) {
            requestAllFileAccess();
        } else {
            startActivity(new Intent(ConfirmPolicyActivity.this, GuidelineActivity.class));
        }
    }

    private void startMainActivity() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager()) {
            requestAllFileAccess();
        } else {
            // The policy flag is saved only on this path; the guideline path does not set it.
            PageMultiDexApplication.getPrefManager().setPolicyConfirmed(true);
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void onBackPressed() {
        // Sends the whole task to the background instead of finishing, so Back never returns to an
        // earlier screen.
        moveTaskToBack(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityConfirmPolicyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ButterKnife.bind(this);

        // Html.FROM_HTML_MODE_COMPACT needs API 24, so older devices use the one-argument
        // fromHtml.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            binding.tvConfirmPolicy.setText(Html.fromHtml("I have read and understood the <font color='#318E87'><a href='https://app.example/privacypolicy.html'>Privacy Policy</a></font> and <font color='#318E87'><a href='https://app.example/termofservices.html'>Terms of Service</a></font>.", Html.FROM_HTML_MODE_COMPACT), TextView.BufferType.SPANNABLE);
        } else {
            binding.tvConfirmPolicy.setText(Html.fromHtml("I have read and understood the <font color='#318E87'><a href='https://app.example/privacypolicy.html'>Privacy Policy</a></font> and <font color='#318E87'><a href='https://app.example/termofservices.html'>Terms of Service</a></font>."), TextView.BufferType.SPANNABLE);
        }
        // Without LinkMovementMethod the anchor spans would show but not respond to taps.
        binding.tvConfirmPolicy.setMovementMethod(LinkMovementMethod.getInstance());

        // A saved confirmation hides the acceptance row. Start still works because isConfirmPolicy
        // starts true.
        if (PageMultiDexApplication.getPrefManager().isPolicyConfirmed()) {
            binding.confirmPolicyLayout.setVisibility(View.GONE);
        } else {
            binding.confirmPolicyLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // If access is still missing, the flag is cleared and the dialog shown. If it was granted,
        // the flag stays set and the polling runnable handles navigation.
        if (isCallAllowPermission) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager()) {
                isCallAllowPermission = false;
                confirmPermission();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the polling so the runnable neither fires after destruction nor keeps this
        // activity referenced through the handler.
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }

    @OnClick
    public void btnConfirmPolicyClicked() {
        // The toggle runs in the ripple completion callback, after the ripple animation, not in
        // the click itself.
        binding.btnConfirmPolicy.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                // The true branch disables Start and shows the arrow, and the flag then becomes
                // false. Example: from the initial true, the first completion disables Start, and
                // the second re-enables it with the checked dot.
                if (isConfirmPolicy) {
                    binding.btnStart.setEnabled(false);
                    binding.ivConfirmPolicy.setImageResource(R.drawable.ic_arrow_forward);
                } else {
                    binding.btnStart.setEnabled(true);
                    binding.ivConfirmPolicy.setImageResource(R.drawable.dot_policy_checked);
                }

                isConfirmPolicy = !isConfirmPolicy;
            }
        });
    }

    @OnClick
    public void btnStartClicked() {
        binding.btnStart.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                // Navigation happens only while isConfirmPolicy is true. With it false, the tap
                // does nothing here.
                if (isConfirmPolicy) {
                    if (PageMultiDexApplication.getSplashSubscriptionCase() == 1 || PageMultiDexApplication.getSplashSubscriptionCase() == 4 || PageMultiDexApplication.getSplashSubscriptionCase() == 10 || PageMultiDexApplication.getSplashSubscriptionCase() == 11) {
                        startMainActivity();
                    } else {
                        startGuidelineActivity();
                    }
                }
            }
        });
    }
}
