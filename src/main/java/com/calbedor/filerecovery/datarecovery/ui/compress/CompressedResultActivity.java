/*
 * Shows the result of a compression run from file paths passed in the intent. A single file is
 * shown as a large image with its size, and several are shown as a list through
 * CompressedResultAdapter. Buttons go back, return home after an interstitial ad, share every
 * result file through a FileProvider, or open photo selection for upscaling. initialize runs
 * before handleButton, and a missing or empty path list finishes the activity before any layout is
 * filled.
 */
package com.calbedor.filerecovery.datarecovery.ui.compress;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.format.Formatter;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.calbedor.filerecovery.datarecovery.databinding.ActivityCompressedResultBinding;
import com.calbedor.filerecovery.datarecovery.ui.MainActivity;
import com.calbedor.filerecovery.datarecovery.ui.adapter.CompressedResultAdapter;
import com.calbedor.filerecovery.datarecovery.ui.upscale.SelectPhotoToUpScaleActivity;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import util.AdManager;
import util.FileUtils;

public class CompressedResultActivity extends AppCompatActivity {

    private ActivityCompressedResultBinding binding;
    /**
     * Filled from the "file_list_compress_result" extra, which CompressingActivity sets; the share
     * handler iterates it.
     */
    private List<String> filePaths;
    /**
     * Defaults to true when the extra is absent, which picks the single-image layout.
     */
    private boolean isSelectOne;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCompressedResultBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initialize();
        handleButton();
    }

    private void handleButton() {
        binding.backButton.setOnClickListener(view -> {
            finish();
        });

        binding.homeButton.setOnClickListener(view -> {
            // Home navigation runs only in onAdClosed, so it waits until the ad flow reports that
            // it has closed.
            AdManager.getInstance().showInterstitialAd(this, new AdManager.OnAdClosedListener() {
                @Override
                public void onAdClosed() {
                    Intent intent = new Intent(CompressedResultActivity.this, MainActivity.class);
                    // NEW_TASK with CLEAR_TASK, plus finishAffinity, makes MainActivity the root
                    // of a fresh task and closes this task's activities, so Back cannot return to
                    // the result screens.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finishAffinity();
                }
            });

        });

        binding.shareButton.setOnClickListener(view -> {
            ArrayList<Uri> uris = new ArrayList<>();
            // Each path becomes a content URI; getUriForFile throws IllegalArgumentException for a
            // file outside the provider's configured roots, which aborts the share.
            for (String path : filePaths) {
                File file = new File(path);
                // The authority is the package name plus ".provider" and must match a FileProvider
                // declared in the manifest.
                Uri uri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", file);
                uris.add(uri);
            }
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND_MULTIPLE);
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
            // The wildcard type lets any app that accepts multiple streams appear in the chooser.
            intent.setType("*/*");
            // Gives the receiving app temporary read access to the content URIs in EXTRA_STREAM.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(intent, "Share files to.."));
        });

        binding.upscaleButton.setOnClickListener(view -> {
            Intent intent = new Intent(this, SelectPhotoToUpScaleActivity.class);
            // The extra, keyed by the target class's canonical name, carries the directory to
            // browse: the FileUtils storage path in the first branch, otherwise the external
            // storage root.
            if (FileUtils.hasStoragePermission(this) && FileUtils.hasStoragePermission(this)) {
                intent.putExtra(SelectPhotoToUpScaleActivity.class.getCanonicalName(), FileUtils.getStoragePath(this));
            } else {
                intent.putExtra(SelectPhotoToUpScaleActivity.class.getCanonicalName(), Environment.getExternalStorageDirectory().getAbsolutePath());
            }
            startActivity(intent);
        });
    }

    private void initialize() {
        Intent intent = getIntent();
        filePaths = intent.getStringArrayListExtra("file_list_compress_result");
        isSelectOne = intent.getBooleanExtra("is_select_one_compress", true);
        // The return stops the code below from reaching filePaths.get(0) on an empty list, since
        // finish does not end this method.
        if (filePaths == null || filePaths.isEmpty()) {
            finish();
            return;
        }
        if (isSelectOne) {
            binding.image.setVisibility(View.VISIBLE);
            binding.sizeLayout.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
            // Single mode shows only the first path; for example, with ["a.jpg"], both the image
            // and the "Size: ..." text come from a.jpg.
            Glide.with(this).load(filePaths.get(0)).placeholder(2131165505).into(binding.image);
            long length = new File(filePaths.get(0)).length();
            String size = "Size: " + Formatter.formatShortFileSize(binding.getRoot().getContext(), length);
            binding.size.setText(size);
        } else {
            binding.image.setVisibility(View.GONE);
            binding.sizeLayout.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);

            // A new adapter is created on each initialize and receives the full path list.
            CompressedResultAdapter adapter = new CompressedResultAdapter();
            binding.recyclerView.setAdapter(adapter);
            adapter.setItems(filePaths);
        }
    }
}
