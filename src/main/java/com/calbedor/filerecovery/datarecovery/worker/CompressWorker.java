/*
 * Compresses each image path given in the work input into the public Pictures folder, can delete
 * the originals, and returns the written paths as output data.
 */
package com.calbedor.filerecovery.datarecovery.worker;

import android.content.Context;
import android.os.Environment;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import com.calbedor.filerecovery.datarecovery.ui.compress.CompressEngine;

public class CompressWorker extends Worker {
    public CompressWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {

        // If the key is missing this is null, so the loop throws and the catch reports failure.
        String[] filePathList = getInputData().getStringArray("file_list_compress");
        boolean deleteOrigin = getInputData().getBoolean("is_delete_origin_file_compress", false);
        List<String> result = new ArrayList<>();
        try {
            for (String filePath : filePathList) {
                File originalFile = new File(filePath);
                // The output name comes from the file name; a numbered name is used when an earlier
                // input in this batch already took the same output path.
                String compressedFileName = "Compressed_" + originalFile.getName();
                String outputFilePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/" + compressedFileName;
                int suffix = 1;
                // This only checks outputs of this batch, so inputs a/x.jpg and b/x.jpg give
                // Compressed_x.jpg and Compressed_1_x.jpg.
                while (result.contains(outputFilePath)) {
                    outputFilePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/Compressed_" + suffix++ + "_" + originalFile.getName();
                }
                CompressEngine.compress(originalFile, 50, outputFilePath);
                result.add(outputFilePath);
            }
            // Originals are deleted only after every file compressed, so an exception before this
            // point leaves all of them in place.
            if (deleteOrigin) {
                for (String filePath : filePathList) {
                    File originalFile = new File(filePath);
                    originalFile.delete();
                }
            }
            // Paths keep the input order.
            Data outputData = new Data.Builder().putStringArray("file_list_compress_result", result.toArray(new String[0])).build();
            return Result.success(outputData);
        } catch (Exception e) {
            // Files written before the exception stay on disk, but no output paths are returned.
            return Result.failure();
        }
    }
}
