/*
 * Shows the upscaled image next to the old and new resolutions and offers back, home and share
 * actions. initialize reads the new image path, the old image path and a delete flag from the
 * intent, measures both images before any deletion so the old size can still be read, then loads
 * the new image with Glide. Share wraps the new file in a FileProvider URI with read permission,
 * and home shows an interstitial and restarts MainActivity in a fresh task once the ad closes.
 */
package com.calbedor.filerecovery.datarecovery.ui.upscale;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.calbedor.filerecovery.datarecovery.databinding.ActivityUpscaledResultBinding;
import com.calbedor.filerecovery.datarecovery.ui.MainActivity;
import com.bumptech.glide.Glide;

import java.io.File;

import util.AdManager;

public class UpscaleResultActivity extends AppCompatActivity {
    private ActivityUpscaledResultBinding binding;

    /**
     * Set in initialize and read by the share button.
     */
    private File newImageFile;

    private void handleButton() {
        binding.backButton.setOnClickListener(v -> {
           finish();
        });

        binding.homeButton.setOnClickListener(v -> {
            AdManager.getInstance().showInterstitialAd(this, new AdManager.OnAdClosedListener() {
                @Override
                public void onAdClosed() {
                    Intent intent = new Intent(UpscaleResultActivity.this, MainActivity.class);
                    // NEW_TASK with CLEAR_TASK empties the back stack, and finishAffinity closes
                    // the activities of this task.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finishAffinity();
                }
            });
        });

        binding.shareButton.setOnClickListener(v -> {
            // The authority is the package name plus ".provider" and has to match the provider
            // declared in the manifest, or getUriForFile throws.
            Uri imageUri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", newImageFile);
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("image/*");
            shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
            // Grants the chosen app temporary read access to the content URI.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            startActivity(Intent.createChooser(shareIntent, "Share Image"));
        });
    }

    private void initialize() {
        Intent intent = getIntent();
        String newImageUrl = intent.getStringExtra("new_image_url");
        newImageFile = new File(newImageUrl);
        String oldImagePath = intent.getStringExtra("old_image_file_path");
        File oldImageFile = new File(oldImagePath);
        binding.oldResolutionTextView.setText(getImageResolutionFromFile(oldImageFile));
        binding.newResolutionTextView.setText(getImageResolutionFromFile(newImageFile));
        if (intent.getBooleanExtra("is_delete_old_image", false)) {
            oldImageFile.delete();
        }
        // Glide loads straight from the path string carried in the intent.
        Glide.with(this).load(newImageUrl).into(binding.imageView);
    }

    /**
     * Returns, for example, "2048x1536" from the header bounds; if decoding fails the fields are
     * -1 and the text reads "-1x-1".
     */
    public String getImageResolutionFromFile(File imageFile) {
        if (imageFile != null && imageFile.exists()) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options);

            return options.outWidth + "x" + options.outHeight;
        } else {
            return "File not found";
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUpscaledResultBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initialize();
        handleButton();
    }
}
