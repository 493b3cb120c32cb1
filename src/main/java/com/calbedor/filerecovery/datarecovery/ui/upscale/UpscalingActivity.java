/*
 * Shows a native ad, decodes the image named by the intent and, only while no request id is held,
 * writes it to a cache JPEG and enqueues a one-time UpscaleWorker request. The request id survives
 * recreation through onSaveInstanceState and onCreate, so initialize observes the same work
 * instead of starting new work. The observer acts only on SUCCEEDED and FAILED. On success an
 * interstitial runs first, then the result screen receives the worker's output URL, the original
 * path and the delete flag unchanged.
 */
package com.calbedor.filerecovery.datarecovery.ui.upscale;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.calbedor.filerecovery.datarecovery.api.UpscaleWorker;
import com.calbedor.filerecovery.datarecovery.databinding.ActivityUpscalingBinding;
import com.calbedor.filerecovery.datarecovery.databinding.NativeAdmobBigNewMidBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.util.UUID;

import util.AdManager;
import x.ErrorDialog;
import com.galtano.bqsdk.admob.NativeAdManager;
import com.galtano.bqsdk.membership.NativeStyle;
import x.RemoteConfig;

/**
 * Compresses the chosen image, hands it to UpscaleWorker as a cache file, then opens the
 * result screen when the work succeeds or an error dialog when it fails.
 */
public class UpscalingActivity extends AppCompatActivity {
    private ActivityUpscalingBinding binding;
    private String filePath;
    private boolean isDeleteOldImage;
    /**
     * Id of the enqueued work; null until the first enqueue or until restored from saved state.
     */
    private UUID workRequestId;

    private void initialize() {
        NativeAdmobBigNewMidBinding adBinding = NativeAdmobBigNewMidBinding.inflate(getLayoutInflater());
        NativeAdManager.loadAndShowAd(this, NativeStyle.MID, RemoteConfig.getString("native_home", "unit_id"), adBinding.getRoot(), binding.adContainerView, 0);

        Intent intent = getIntent();
        filePath = intent.getStringExtra("old_image_file_path");
        isDeleteOldImage = intent.getBooleanExtra("is_delete_old_image", false);

        // Full decode of the original; null means the file cannot be read as an image, so the
        // screen closes and the return stops all further setup.
        Bitmap bitmap = BitmapFactory.decodeFile(filePath);
        if (null == bitmap) {
            Toast.makeText(this, "An error occurred. Please retry.", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        try {
            // The image goes to the upscale worker as a JPEG file in the cache: the worker reads
            // the path from its input data and deletes the file when done. A request is enqueued
            // only once; a recreated activity observes the saved request id instead.
            if (workRequestId == null) {
                File inputFile = File.createTempFile("upscale_input", ".jpg", getCacheDir());
                // try-with-resources closes the stream before the request is enqueued, so the file
                // is complete when the worker reads it.
                try (FileOutputStream out = new FileOutputStream(inputFile)) {
                    // JPEG quality 20 on the 0 to 100 scale, so the file handed to the worker is
                    // heavily compressed.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 20, out);
                }
                OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(UpscaleWorker.class)
                        .setInputData(new Data.Builder().putString("upscale_input_file", inputFile.getPath()).build())
                        .build();
                WorkManager.getInstance(this).enqueue(workRequest);
                workRequestId = workRequest.getId();
            }
            // The observer is bound to this activity's lifecycle, and LiveData hands a new
            // observer the latest state, so a recreated activity still sees a finished result.
            WorkManager.getInstance(this).getWorkInfoByIdLiveData(workRequestId).observe(this, workInfo -> {
                if (workInfo != null) {
                    if (workInfo.getState() == WorkInfo.State.SUCCEEDED) {
                        AdManager.getInstance().showInterstitialAd(this, new AdManager.OnAdClosedListener() {
                            @Override
                            public void onAdClosed() {
                                // The output URL is read only after the ad closes, under the key
                                // the worker writes to its output data.
                                String imageUrl = workInfo.getOutputData().getString("output_worker_url");
                                Intent intent = new Intent(UpscalingActivity.this, UpscaleResultActivity.class);
                                intent.putExtra("new_image_url", imageUrl);
                                intent.putExtra("old_image_file_path", filePath);
                                intent.putExtra("is_delete_old_image", isDeleteOldImage);
                                startActivity(intent);
                                finish();
                            }
                        });
                    } else if (workInfo.getState() == WorkInfo.State.FAILED) {
                        // Closing the dialog ends this screen, while the support action opens a
                        // mail app and leaves the screen open.
                        ErrorDialog errorDialog = new ErrorDialog(this, new ErrorDialog.OnActionListener() {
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
     * ACTION_SENDTO with a mailto URI restricts the chooser to mail apps.
     */
    private void openEmail() {
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
        emailIntent.setData(Uri.parse("mailto:"));
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@app.example"});

        // With no mail app installed, resolveActivity returns null and nothing is started,
        // avoiding ActivityNotFoundException.
        if (emailIntent.resolveActivity(getPackageManager()) != null) {
            startActivity(emailIntent);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUpscalingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The saved id is restored before initialize runs, so initialize sees it and skips the
        // enqueue.
        if (savedInstanceState != null && savedInstanceState.getString("upscale_work_id") != null) {
            workRequestId = UUID.fromString(savedInstanceState.getString("upscale_work_id"));
        }
        initialize();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same key onCreate reads back.
        if (workRequestId != null) {
            outState.putString("upscale_work_id", workRequestId.toString());
        }
    }
}
