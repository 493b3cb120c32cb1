/*
 * Reads an input path and a scale from the work input and enhances the file through ImageEnhancer,
 * publishing each step as progress. It returns the result path under output_worker_url. ApiClient
 * is initialised with the application context before the enhancement call.
 */
package com.calbedor.filerecovery.datarecovery.api;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.io.File;

import network.ApiClient;

/**
 * Runs the upload / enhance / download pipeline in the background and reports
 * the path of the resulting file. The input file is deleted afterwards.
 */
public class UpscaleWorker extends Worker {

    /**
     * Key under which doWork publishes the current step number in progress Data, so observers read
     * progress with this same key.
     */
    public static final String PROGRESS_STEP = "step";

    public UpscaleWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        String inputPath = getInputData().getString("upscale_input_file");
        // Falls back to a scale of 2 when the input data holds no scale value.
        int scale = getInputData().getInt("upscale_scale", 2);

        if (inputPath == null) {
            return Result.failure();
        }
        File inputFile = new File(inputPath);
        if (!inputFile.isFile()) {
            return Result.failure();
        }

        ApiClient.init(getApplicationContext());
        try {
            File result = ImageEnhancer.enhancePhoto(
                    inputFile,
                    scale,
                    getApplicationContext().getCacheDir(),
                    step -> setProgressAsync(
                            new Data.Builder().putInt(PROGRESS_STEP, step).build()));

            // A stopped worker reports failure even when a file was produced, so no output path is
            // returned after cancellation.
            if (result == null || isStopped()) {
                return Result.failure();
            }

            return Result.success(new Data.Builder()
                    .putString("output_worker_url", result.getPath())
                    .build());
        } finally {
            //noinspection ResultOfMethodCallIgnored
            inputFile.delete();
        }
    }
}
