/*
 * Shows a dialog that cannot be cancelled and moves a stored repair progress toward a stored
 * target, offering rewarded ads to add to it. A background thread posts a 0.04 step every 4
 * seconds to the handler, and each earned reward adds 50. Whichever path reaches the target clamps
 * progress to it, calls Callback.onComplete and dismisses. Remote config picks between a 30-second
 * cooldown after each reward ("limit") and a daily ad count checked against a cap ("nolimit").
 * onCreate turns the app's open-ads switch off; dismiss turns it back on, sets the dismissed flag
 * that stops the loop, and cancels the stored timer.
 */
package com.calbedor.filerecovery.datarecovery.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calbedor.filerecovery.datarecovery.PageMultiDexApplication;
import com.calbedor.filerecovery.datarecovery.R;
import com.calbedor.filerecovery.datarecovery.databinding.DialogCheckProgressBinding;
import com.google.android.gms.ads.rewarded.RewardItem;

import x.RemoteConfig;
import util.AdEventLogger;
import util.AdManager;
import util.UiHelper;

public class CheckProgressDialog extends Dialog {
    public final Activity activity;
    public final Callback listener;

    /**
     * Called just before the dialog dismisses itself, either when the user declines or when
     * progress reaches the target.
     */
    public interface Callback {
        void onComplete();
    }

    public DialogCheckProgressBinding binding;
    /**
     * Holds whichever countdown was started last, the 30-second cooldown or the 20-second ad wait,
     * so that dismiss can cancel it. Starting one replaces the reference to the other.
     */
    public CountDownTimer countDownTimer;
    public ProgressDialog progressDialog;
    /**
     * Created without a looper argument, so it posts to the thread that constructed the dialog.
     * The progress thread goes through it to touch views.
     */
    public final Handler handler = new Handler();
    public int progressValue = 0;
    /**
     * Volatile because the progress thread reads it in its loop while dismiss sets it from another
     * thread.
     */
    private volatile boolean dismissed = false;

    public CheckProgressDialog(@NonNull Activity activity, Callback listener) {
        super(activity, R.style.DialogTransparent);
        this.activity = activity;
        this.listener = listener;
    }

    @OnClick
    public void btnNoClicked() {
        // Each click registers the action that runs when the ripple on btnNo completes. That
        // action logs the decline, notifies the listener and closes the dialog without changing
        // progress.
        binding.btnNo.setOnRippleCompleteListener(rippleView -> {
            AdEventLogger.logClick("check_progress_page", "dialog", "btn_no_thank_you");
            if (listener != null) listener.onComplete();
            dismiss();
        });
    }

    @OnClick
    public void btnYesClicked() {
        binding.btnYes.setOnRippleCompleteListener(rippleView -> {

            AdEventLogger.logClick("check_progress_page", "dialog", "btn_watch_ads_accelerate");
            AdEventLogger.logAdRequest("check_progress_page", "btn_watch_ads_accelerate", "check_progress_page");
            // A visible label means no cooldown is running; while it is hidden, neither branch
            // runs and the tap does nothing. A loaded ad is shown at once; otherwise waitForAds
            // loads one and polls for it.
            if (AdManager.getInstance().isRewardedAdLoaded() && binding.tvWatchAdsLabel.getVisibility() == View.VISIBLE) {
                // The daily cap applies only in the "nolimit" case. For example, with a cap of 5
                // and 5 ads counted today, a toast is shown instead of the ad.
                if (RemoteConfig.getString("BIG_ACCELERATE_CASE").equals("nolimit") && PageMultiDexApplication.getPrefManager().getAdsWatchedToday() >= RemoteConfig.getLong("BIG_ACCELERATE_BY_DAY")) {
                    Toast.makeText(activity, activity.getString(R.string.display_limit_reached), Toast.LENGTH_LONG).show();
                    return;
                } else {
                    showRewardedAd();
                }
            } else if (!AdManager.getInstance().isRewardedAdLoaded() && binding.tvWatchAdsLabel.getVisibility() == View.VISIBLE) {
                waitForAds();
            }
        });
    }

    @Override
    public void dismiss() {
        // Reverses the open-ads switch that onCreate turned off. The flag then stops the progress
        // loop and any step already posted.
        PageMultiDexApplication.setOpenAds(true);
        dismissed = true;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.dismiss();
    }

    public final void dismissLoadingDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public final void startCountdownLoadAds() {
        // The bar runs from 1 up to 30, one unit per tick, in step with the 30 one-second ticks of
        // the timer below.
        progressValue = 1;

        binding.progressBarCountDownLoadAds.setMax(30);
        binding.progressBarCountDownLoadAds.setProgress(progressValue);

        countDownTimer = new CountDownTimer(30000, 1000) {
            @SuppressLint("SetTextI18n")
            public void onTick(long millisUntilFinished) {
                // Integer division drops the fraction, so 12500 ms remaining shows as "12s".
                binding.tvCountDownLoadAds.setText(millisUntilFinished / 1000 + "s");
                binding.progressBarCountDownLoadAds.setProgress(progressValue++);
            }

            @SuppressLint("SetTextI18n")
            public void onFinish() {
                // Showing the label again ends the cooldown, because btnYesClicked needs it
                // visible before it shows or waits for an ad.
                binding.tvCountDownLoadAds.setText("0s");
                binding.countDownLoadAds.setVisibility(View.GONE);
                binding.tvWatchAdsLabel.setVisibility(View.VISIBLE);
                binding.tvWatchAdsDesc.setText(activity.getString(R.string.fr_reward_body));
            }
        }.start();
    }

    public final void showLoadingDialog() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(activity);
            progressDialog.setMessage(activity.getString(R.string.don_t_ask_me_again));
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(false);
        }
        progressDialog.show();
    }

    public final void showRewardedAd() {

        AdManager.getInstance().showRewardedAd(activity, new AdManager.RewardAdListener() {
            @Override
            public void onAdImpression() {
                // Sự kiện khi quảng cáo đã được hiển thị (hiển thị xong)
                AdEventLogger.logAdImpression("check_progress_page", "btn_watch_ads_accelerate", "check_progress_page");

            }

            @Override
            public void onAdClosed() {
            }

            @Override
            public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                Toast.makeText(activity, activity.getString(R.string.accelerate_reward_earned), Toast.LENGTH_LONG).show();
                AdEventLogger.logRewardEarned("check_progress_page", "btn_watch_ads_accelerate", "check_progress_page");
                PageMultiDexApplication.getPrefManager().setRepairProgress(PageMultiDexApplication.getPrefManager().getRepairProgress() + 50);

                if (PageMultiDexApplication.getPrefManager().getRepairProgress() < PageMultiDexApplication.getPrefManager().getRepairTarget()) {
                    // In the "limit" case each reward starts a 30-second cooldown with the label
                    // hidden. Any other value counts the ad toward today's total instead, which
                    // the "nolimit" check in btnYesClicked compares with the cap.
                    if (RemoteConfig.getString("BIG_ACCELERATE_CASE").equals("limit")) {
                        binding.countDownLoadAds.setVisibility(View.VISIBLE);
                        binding.tvWatchAdsLabel.setVisibility(View.GONE);
                        binding.tvWatchAdsDesc.setText(activity.getString(R.string.fr_reward_again_after));
                        startCountdownLoadAds();
                    } else {
                        PageMultiDexApplication.getPrefManager().setAdsWatchedToday(PageMultiDexApplication.getPrefManager().getAdsWatchedToday() + 1);
                    }
                } else {
                    PageMultiDexApplication.getPrefManager().setRepairProgress(PageMultiDexApplication.getPrefManager().getRepairTarget());
                    if (listener != null) listener.onComplete();
                    dismiss();
                }

            }
        }, "check_progress_page");

    }

    public final void waitForAds() {
        // Blocks input with the spinner, asks for an ad, then polls once a second for up to 20
        // seconds.
        showLoadingDialog();
        AdManager.getInstance().loadRewardedAd(activity);
        countDownTimer = new CountDownTimer(20000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The first tick that finds an ad loaded hides the spinner, shows the ad and
                // cancels the timer, so onFinish is not reached.
                if (AdManager.getInstance().isRewardedAdLoaded()) {
                    dismissLoadingDialog();
                    showRewardedAd();
                    this.cancel();
                }
            }

            @Override
            public void onFinish() {
                // If no ad arrives within 20 seconds, the spinner closes and nothing is shown; the
                // user can tap again.
                dismissLoadingDialog();
            }
        }.start();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before setContentView, because window features cannot be requested once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DialogCheckProgressBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Back and outside taps do not close the dialog. It closes through btnNo, through a reward
        // that reaches the target, or through the progress loop reaching it.
        setCancelable(false);
        ButterKnife.bind(this, binding.getRoot());
        AdEventLogger.logScreenView("check_progress_page", "dialog");
        // 🔹 Dừng ads ngay lập tức
        PageMultiDexApplication.setOpenAds(false);
        UiHelper.startMoveAnimation(binding.ivMove);
        // The stored target, followed by "MB", fills the format slot of the title string.
        binding.tvTitle.setText(String.format(activity.getString(R.string.fr_disk_repair_title), PageMultiDexApplication.getPrefManager().getRepairTarget() + "MB"));

        binding.countDownLoadAds.setVisibility(View.GONE);
        binding.tvWatchAdsLabel.setVisibility(View.VISIBLE);
        binding.tvWatchAdsDesc.setText(activity.getString(R.string.fr_reward_body));


        //setup giả lập check progress
        Thread t = new Thread(new Runnable() {
            public void run() {
                // Posts one step every 4 seconds while the dialog is open and the stored progress
                // is below the target.
                // The check rereads stored values, so rewards added in between end the loop
                // sooner.
                while (!dismissed && PageMultiDexApplication.getPrefManager().getRepairProgress() < PageMultiDexApplication.getPrefManager().getRepairTarget()) {
                    // Each pass posts one step and then sleeps, so a step can be queued after
                    // completion. The dismissed check inside the step drops it.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (dismissed) return;
                            // Giả sử mỗi lần progress tăng thêm 0.04MB
                            float increment = 0.04f;
                            float width = PageMultiDexApplication.getPrefManager().getRepairProgress();
                            float newWidth = width + increment;
                            // Rounding to two decimals holds off float drift; for example, 12.37f
                            // + 0.04f may give 12.410001, which is stored as 12.41. At 0.04 per 4
                            // seconds, 1 MB takes 25 steps, about 100 seconds.
                            newWidth = (float) (Math.round(newWidth * 100.0) / 100.0);
                            PageMultiDexApplication.getPrefManager().setRepairProgress(newWidth);
                            newWidth = PageMultiDexApplication.getPrefManager().getRepairProgress();

                            // Reaching the target clamps the value, notifies and dismisses. The
                            // labels below still update and show the target value.
                            if (newWidth >= PageMultiDexApplication.getPrefManager().getRepairTarget()) {
                                newWidth = PageMultiDexApplication.getPrefManager().getRepairTarget();
                                PageMultiDexApplication.getPrefManager().setRepairProgress(PageMultiDexApplication.getPrefManager().getRepairTarget());
                                if (listener != null) listener.onComplete();
                                dismiss();
                            }
                            binding.tvCountRepaired.setText(newWidth + "MB");
                            binding.tvCountRepairedWithText.setText("File fragmentation has been repaired " + newWidth + "MB.");
                        }
                    });
                    try {
                        // An interrupt only prints the stack trace; the loop continues until the
                        // dialog is dismissed or the target is met.
                        Thread.sleep(4000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        t.start();
    }
}
