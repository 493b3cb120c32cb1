/*
 * Shows one image file with its pixel size and lets the user delete it or send it on to upscaling.
 * onCreate inflates the layout, then initialize reads the path from the launching Intent, loads
 * the image and size label, and handleButton wires the buttons, whose listeners read the stored
 * filePath when clicked. Users who are not premium also get a native ad in the ad container.
 * Delete returns the removed path to the caller as a result; both upscale choices open
 * UpscalingActivity with the path and a flag, then close this screen.
 */
package com.calbedor.filerecovery.datarecovery.ui;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.calbedor.filerecovery.datarecovery.App;
import com.calbedor.filerecovery.datarecovery.R;
import com.calbedor.filerecovery.datarecovery.databinding.ActivityPreviewBeforeUpscaleBinding;
import com.calbedor.filerecovery.datarecovery.databinding.NativeAdmobBigNewMidBinding;
import com.calbedor.filerecovery.datarecovery.ui.upscale.UpscalingActivity;
import com.bumptech.glide.Glide;

import java.io.File;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.galtano.bqsdk.admob.NativeAdManager;
import com.galtano.bqsdk.membership.NativeStyle;
import com.bumptech.glide.Priority;
import x.RemoteConfig;
import x.UpscaleChoiceDialog;

public class PreviewBeforeUpscaleActivity extends AppCompatActivity {
    private String filePath;
    private ActivityPreviewBeforeUpscaleBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPreviewBeforeUpscaleBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initialize();
        handleButton();
    }

    private void handleButton() {
        binding.backButton.setOnClickListener(v -> finish());
        binding.deleteButton.setOnClickListener(v -> {
            // Only a successful delete returns RESULT_OK with the path under "deleted_file_path";
            // if File.delete() returns false the screen stays open and no result is set.
            if (!new File(filePath).delete()) {
                return;
            }
            Intent intent = new Intent();
            intent.putExtra("deleted_file_path", filePath);
            setResult(RESULT_OK, intent);
            finish();
        });
        binding.upscaleButton.setOnClickListener(v -> {
            // The two choices differ only in the "is_delete_old_image" flag; each calls finish()
            // so pressing back from the upscaler does not return to this preview.
            UpscaleChoiceDialog dialog = new UpscaleChoiceDialog(PreviewBeforeUpscaleActivity.this, new UpscaleChoiceDialog.UpscaleChoiceListener() {
                @Override
                public void onKeepOldImage() {
                    Intent intent = new Intent(PreviewBeforeUpscaleActivity.this, UpscalingActivity.class);
                    intent.putExtra("is_delete_old_image", false);
                    intent.putExtra("old_image_file_path", filePath);
                    startActivity(intent);
                    finish();
                }

                @Override
                public void onDeleteOldImage() {
                    Intent intent = new Intent(PreviewBeforeUpscaleActivity.this, UpscalingActivity.class);
                    intent.putExtra("is_delete_old_image", true); // Xóa ảnh cũ
                    intent.putExtra("old_image_file_path", filePath); // Đường dẫn ảnh cũ
                    startActivity(intent);
                    finish();
                }
            });
            dialog.show();
        });
    }

    private void initialize() {
        if (!App.getInstance().isPremium()) {
            NativeAdmobBigNewMidBinding adContainer = NativeAdmobBigNewMidBinding.inflate(getLayoutInflater());
            NativeAdManager.loadAndShowAd(this, NativeStyle.MID, RemoteConfig.getString("native_home", "unit_id"), adContainer.getRoot(), binding.adContainerView, 0);
        }
        // The path comes from an extra keyed by this class's fully qualified name, so callers must
        // put it under PreviewBeforeUpscaleActivity.class.getName().
        filePath = getIntent().getStringExtra(PreviewBeforeUpscaleActivity.class.getName());
        File file = new File(filePath);
        try {
            if (file.getPath().contains("/storage/emulated/0/Android/.Trash")) {
                Glide.with(this)
                        .load(Uri.fromFile(file))
                        .into(binding.imageView);
            } else {
                Glide.with(this)
                        .load("file://" + filePath)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .priority(Priority.HIGH)
                        .centerCrop()
                        .placeholder(R.drawable.placeholder)
                        .into(binding.imageView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        binding.resolutionTextView.setText(getImageResolutionFromFile(file));
    }

    public String getImageResolutionFromFile(File file) {
        // Check if the file exists
        if (file != null && file.exists()) {
            BitmapFactory.Options options = new BitmapFactory.Options();

            // With inJustDecodeBounds set, decodeFile reads only the header and fills outWidth and
            // outHeight without allocating pixels, so a 4000 by 3000 photo gives "4000x3000". If
            // the file cannot be decoded both fields are -1, giving "-1x-1".
            options.inJustDecodeBounds = true;

            BitmapFactory.decodeFile(file.getAbsolutePath(), options);

            int width = options.outWidth;
            int height = options.outHeight;
            return width + "x" + height;
        } else {
            return "File not found";
        }
    }
}
