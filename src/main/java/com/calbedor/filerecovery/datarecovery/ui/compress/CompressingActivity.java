/*
 * Compresses files in the background with WorkManager and waits for the result. Paths and a
 * delete-original flag from the intent are packed into input Data for CompressWorker, a one-time
 * request is enqueued, and its WorkInfo LiveData is observed for the lifetime of this activity. On
 * success, the output paths go to CompressedResultActivity after an interstitial ad. An empty
 * input list, a failed run or a missing output array each show an ErrorDialog with close and
 * email-support actions. The request id is saved and restored across recreation, so the same run
 * keeps being observed.
 */
package com.calbedor.filerecovery.datarecovery.ui.compress;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.calbedor.filerecovery.datarecovery.App;
import com.calbedor.filerecovery.datarecovery.databinding.ActivityCompressingBinding;
import com.calbedor.filerecovery.datarecovery.databinding.NativeAdmobBigNewMidBinding;
import com.calbedor.filerecovery.datarecovery.worker.CompressWorker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.UUID;

import util.AdManager;
import x.ErrorDialog;
import com.galtano.bqsdk.admob.NativeAdManager;
import com.galtano.bqsdk.membership.NativeStyle;
import x.RemoteConfig;

public class CompressingActivity extends AppCompatActivity {

    private ActivityCompressingBinding binding;
    /**
     * Taken from the "file_list_compress" extra and may be null; initialize checks for null or
     * empty before any work is built.
     */
    private ArrayList<String> filePaths;
    private boolean isSelectOne;
    /**
     * Defaults to false and is passed to the worker unchanged.
     */
    private boolean isDeleteOriginFile;
    /**
     * Null until a request is enqueued or restored from the saved state; while it is set,
     * initialize enqueues nothing new.
     */
    private UUID workRequestId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCompressingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Restored before initialize runs, because initialize uses this id to decide whether to
        // enqueue.
        if (savedInstanceState != null && savedInstanceState.getString("compress_work_id") != null) {
            workRequestId = UUID.fromString(savedInstanceState.getString("compress_work_id"));
        }
        initialize();
    }

    private void initialize() {
        Intent intent = getIntent();
        filePaths = intent.getStringArrayListExtra("file_list_compress");
        isSelectOne = intent.getBooleanExtra("is_select_one_compress", true);
        isDeleteOriginFile = intent.getBooleanExtra("is_delete_origin_file_compress", false);

        // With no input, only the error dialog is shown and no work starts; the native ad block
        // below still runs because it sits outside this if/else.
        if (filePaths == null || filePaths.isEmpty()) {
            new ErrorDialog(this, new ErrorDialog.OnActionListener() {
                @Override
                public void onClose() {
                    finish();
                }

                @Override
                public void onEmailSupport() {
                    openEmail();
                }
            }).show();
        } else {
            // Data stores String arrays but not lists, so the paths are converted.
            String[] filePathArray = filePaths.toArray(new String[0]);

            // WorkManager limits serialized Data to 10240 bytes, and build() throws
            // IllegalStateException past that, so a very long path list fails here.
            Data data = new Data.Builder()
                    .putStringArray("file_list_compress", filePathArray)
                    .putBoolean("is_delete_origin_file_compress", isDeleteOriginFile)
                    .build();

            // A request is built and enqueued only once; a recreated activity observes the saved
            // request id instead of starting another run.
            if (workRequestId == null) {
                OneTimeWorkRequest compressWorkRequest = new OneTimeWorkRequest.Builder(CompressWorker.class).setInputData(data).build();
                WorkManager.getInstance(getApplicationContext()).enqueue(compressWorkRequest);
                workRequestId = compressWorkRequest.getId();
            }

            // Tied to this activity's lifecycle, so updates arrive only while it is started and
            // the observer is removed on destroy. LiveData sends the current state to a new
            // observer, so a recreated activity still sees a run that finished meanwhile.
            WorkManager.getInstance(getApplicationContext())
                    .getWorkInfoByIdLiveData(workRequestId)
                    .observe(this, new Observer<WorkInfo>() {
                        @Override
                        public void onChanged(WorkInfo workInfo) {
                            // The LiveData can emit null when no work with this id is known.
                            if (workInfo != null) {
                                // Only SUCCEEDED and FAILED are acted on; every other state leaves
                                // the screen unchanged.
                                if (workInfo.getState() == WorkInfo.State.SUCCEEDED) {
                                    // The output key matches the extra name that
                                    // CompressedResultActivity reads.
                                    String[] compressedFilePathArray = workInfo.getOutputData().getStringArray("file_list_compress_result");
                                    // Null when the worker succeeded without writing this key, and
                                    // this case is treated like a failure.
                                    if (compressedFilePathArray == null) {
                                        new ErrorDialog(CompressingActivity.this, new ErrorDialog.OnActionListener() {
                                            @Override
                                            public void onClose() {
                                                finish();
                                            }

                                            @Override
                                            public void onEmailSupport() {
                                                openEmail();
                                            }
                                        }).show();
                                        // Skips building the result intent and showing the ad.
                                        return;
                                    }

                                    ArrayList<String> fileCompressedStringList = new ArrayList<>(Arrays.asList(compressedFilePathArray));
                                    final Intent compressedIntent = new Intent(CompressingActivity.this, CompressedResultActivity.class);
                                    compressedIntent.putStringArrayListExtra("file_list_compress_result", fileCompressedStringList);
                                    // Forwarded so that the result screen chooses the single-image
                                    // or list layout.
                                    compressedIntent.putExtra("is_select_one_compress", isSelectOne);
                                    AdManager.getInstance().showInterstitialAd(CompressingActivity.this, new AdManager.OnAdClosedListener() {
                                        @Override
                                        public void onAdClosed() {
                                            // The result screen starts before this one finishes,
                                            // so Back from the results does not return to this
                                            // progress screen.
                                            startActivity(compressedIntent);
                                            finish();
                                        }
                                    });
                                } else if(workInfo.getState() == WorkInfo.State.FAILED) {
                                    new ErrorDialog(CompressingActivity.this, new ErrorDialog.OnActionListener() {
                                        @Override
                                        public void onClose() {
                                            finish();
                                        }

                                        @Override
                                        public void onEmailSupport() {
                                            openEmail();
                                        }
                                    }).show();
                                }
                            }
                        }
                    });
        }
        // Checked on every initialize, including the empty-input error path.
        if (!App.getInstance().isPremium()) {
            NativeAdmobBigNewMidBinding adBinding = NativeAdmobBigNewMidBinding.inflate(getLayoutInflater());
            // The ad view is inflated here, placed into adContainerView, and uses the unit id read
            // from remote config under "native_photo" / "unit_id".
            NativeAdManager.loadAndShowAd(this, NativeStyle.MID, RemoteConfig.getString("native_photo", "unit_id"), adBinding.getRoot(), binding.adContainerView, 0);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The id is saved only once a request exists; before that, a recreated activity enqueues a
        // new run.
        if (workRequestId != null) {
            outState.putString("compress_work_id", workRequestId.toString());
        }
    }

    /**
     * ACTION_SENDTO with a mailto: URI targets email apps, and the resolveActivity check means
     * nothing happens, instead of an ActivityNotFoundException, when no app can handle it.
     */
    private void openEmail() {
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
        emailIntent.setData(Uri.parse("mailto:"));
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@app-help.example"});
        if (emailIntent.resolveActivity(getPackageManager()) != null) {
            startActivity(emailIntent);
        }
    }
}
