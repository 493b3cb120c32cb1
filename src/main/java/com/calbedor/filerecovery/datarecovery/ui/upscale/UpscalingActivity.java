package com.calbedor.filerecovery.datarecovery.ui.upscale;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.calbedor.filerecovery.datarecovery.App;
import com.calbedor.filerecovery.datarecovery.api.UpscaleImage;
import com.calbedor.filerecovery.datarecovery.api.UpscaleWorker;
import com.calbedor.filerecovery.datarecovery.databinding.ActivityUpscalingBinding;
import com.calbedor.filerecovery.datarecovery.databinding.NativeAdmobBigNewMidBinding;

import java.io.ByteArrayOutputStream;

import util.AdManager;
import x.ErrorDialog;
import x.NativeAdLoader;
import x.RemoteConfig;

/**
 * Compresses the chosen image, hands it to UpscaleWorker through shared App state, then opens the
 * result screen when the work succeeds or an error dialog when it fails.
 */
public class UpscalingActivity extends AppCompatActivity {
    private ActivityUpscalingBinding binding;
    private String filePath;
    private boolean isDeleteOldImage;

    private void initialize() {
        NativeAdmobBigNewMidBinding adBinding = NativeAdmobBigNewMidBinding.inflate(getLayoutInflater());
        NativeAdLoader.getInstance().loadAd(this, RemoteConfig.getString("native_home", "unit_id"), adBinding.getRoot(), binding.adContainerView);

        Intent intent = getIntent();
        filePath = intent.getStringExtra("old_image_file_path");
        isDeleteOldImage = intent.getBooleanExtra("is_delete_old_image", false);

        // decodeFile returns null for a missing or undecodable file, and the activity then closes.
        Bitmap bitmap = BitmapFactory.decodeFile(filePath);
        if (null == bitmap) {
            Toast.makeText(this, "An error occurred. Please retry.", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        try {
            // The image is sent to the upscale worker as a Base64 encoded JPEG
            bitmap.compress(Bitmap.CompressFormat.JPEG, 20, baos);
            byte[] imageBytes = baos.toByteArray();

            // Base64.DEFAULT wraps the output with line breaks every 76 characters.
            String encodedImage = Base64.encodeToString(imageBytes, Base64.DEFAULT);

            UpscaleImage upscaleImage = new UpscaleImage(encodedImage);

            // Must be set before enqueueing. The request carries no input data, so this field is
            // the worker's only source for the image.
            App.upscaleState.pendingImage = upscaleImage;
            OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(UpscaleWorker.class).build();
            WorkManager.getInstance(this).enqueue(workRequest);
            // The observer is bound to this activity's lifecycle. States other than SUCCEEDED and
            // FAILED, such as ENQUEUED, RUNNING and CANCELLED, are ignored.
            WorkManager.getInstance(this).getWorkInfoByIdLiveData(workRequest.getId()).observe(this, workInfo -> {
                if (workInfo != null) {
                    if (workInfo.getState() == WorkInfo.State.SUCCEEDED) {
                        AdManager.getInstance().showAd(this, new AdManager.Callback() {
                            @Override
                            public void onAdDismissed() {
                                String imageUrl = workInfo.getOutputData().getString("output_worker_url");
                                Intent intent = new Intent(UpscalingActivity.this, UpscaleResultActivity.class);
                                intent.putExtra("new_image_url", imageUrl);
                                intent.putExtra("old_image_file_path", filePath);
                                // Deleting the original is left to the result screen, which first
                                // reads its resolution.
                                intent.putExtra("is_delete_old_image", isDeleteOldImage);
                                startActivity(intent);
                                finish();
                            }
                        });
                    } else if (workInfo.getState() == WorkInfo.State.FAILED) {
                        ErrorDialog errorDialog = new ErrorDialog(this, new ErrorDialog.Listener() {
                            @Override
                            public void onClose() {
                                finish();
                            }

                            @Override
                            public void onEmailSupport() {
                                openEmail();
                            }
                        });
                        errorDialog.show();
                    }
                }
            });
        } catch (Exception e) {
            Toast.makeText(this, "An error occurred. Please retry.", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    /**
     * The email screen starts only when some app resolves the intent. Otherwise the tap does
     * nothing.
     */
    private void openEmail() {
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setData(Uri.parse("mailto:"));
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@app.example"});

        if (emailIntent.resolveActivity(getPackageManager()) != null) {
            startActivity(emailIntent);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUpscalingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initialize();
    }
}
