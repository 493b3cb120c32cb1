/*
 * A star-rating dialog that can be cancelled. The five star buttons set the rating field and
 * redraw stars 1 to N filled and the rest as outlines. Submit checks that a star is chosen and
 * reports the rating; close reports a dismissal. ButterKnife sends each tap to its handler, and
 * the handler acts only after that button's ripple completes. The rating lives only in this
 * instance, so each new dialog starts at 0.
 */
package com.calbedor.filerecovery.datarecovery.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;
import android.widget.Toast;

import util.AdEventLogger;
import util.UiHelper;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andexert.library.RippleView;
import com.calbedor.filerecovery.datarecovery.R;
import com.calbedor.filerecovery.datarecovery.databinding.DialogAppReviewBinding;

public class AppReviewDialog extends Dialog {
    public interface AppReviewListener {
        /**
         * isHighRating is true exactly when rating is 4 or 5.
         */
        void onSubmit(int rating, boolean isHighRating);

        /**
         * Called only from the close button; a back press or outside tap dismisses without calling
         * it.
         */
        void onClose();
    }

    public DialogAppReviewBinding binding;

    /**
     * Used for toasts and string resource lookups.
     */
    public final Activity activity;
    public final AppReviewListener listener;
    /**
     * 0 means no star chosen yet; each star handler sets a value from 1 to 5.
     */
    public int rating = 0;

    public AppReviewDialog(Activity activity, AppReviewListener listener) {
        super(activity, R.style.custom_dialog_theme);
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requested before setContentView, since window features cannot be added after content is
        // set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DialogAppReviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        this.setCancelable(true);
        // Must follow setContentView so the seven buttons exist when their ids are looked up.
        ButterKnife.bind(this, binding.getRoot());
        AdEventLogger.logScreenView("rate_us_page", "dialog");

        UiHelper.startMoveAnimation(binding.ivMove);
    }

    @OnClick
    public void btnSubmitClicked() {
        binding.btnSubmit.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                // With no star chosen, this shows a prompt and returns before dismiss, so the
                // dialog stays open for another try.
                if (rating == 0) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.choose_your_rating), Toast.LENGTH_SHORT).show();
                    return;
                }

                if (listener != null) {
                    // For example, rating 4 calls onSubmit(4, true) with no toast, while rating 3
                    // shows the thanks toast and then calls onSubmit(3, false).
                    if (rating >= 4) {
                        listener.onSubmit(rating, true);
                    } else {
                        Toast.makeText(activity, activity.getResources().getString(R.string.thanks), Toast.LENGTH_SHORT).show();
                        listener.onSubmit(rating, false);
                    }
                } else {
                    // With no listener, any non-zero rating gets the thanks toast and is not
                    // reported anywhere.
                    Toast.makeText(activity, activity.getResources().getString(R.string.thanks), Toast.LENGTH_SHORT).show();
                }

                // Reached for every non-zero rating, with or without a listener.
                dismiss();
            }
        });
    }

    @OnClick
    public void btnCloseClicked() {
        binding.btnClose.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                // A null listener still lets close dismiss the dialog.
                if (listener != null) {
                    listener.onClose();
                }

                dismiss();
            }
        });
    }

    @OnClick
    public void btnRate1Clicked() {
        binding.btnRate1.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                AdEventLogger.logClick("rate_us_page", "dialog", "btn_rate_1");

                // Every star handler writes the rating and repaints all five stars, so tapping a
                // lower star after a higher one clears the extra filled stars.
                rating = 1;
                binding.ivRate1.setImageResource(R.drawable.ic_star_rate);
                binding.ivRate2.setImageResource(R.drawable.ic_star_border);
                binding.ivRate3.setImageResource(R.drawable.ic_star_border);
                binding.ivRate4.setImageResource(R.drawable.ic_star_border);
                binding.ivRate5.setImageResource(R.drawable.ic_star_border);
            }
        });
    }

    @OnClick
    public void btnRate2Clicked() {
        binding.btnRate2.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                AdEventLogger.logClick("rate_us_page", "dialog", "btn_rate_2");

                // Same pattern with N = 2: stars 1 and 2 filled, 3 to 5 outlined.
                rating = 2;
                binding.ivRate1.setImageResource(R.drawable.ic_star_rate);
                binding.ivRate2.setImageResource(R.drawable.ic_star_rate);
                binding.ivRate3.setImageResource(R.drawable.ic_star_border);
                binding.ivRate4.setImageResource(R.drawable.ic_star_border);
                binding.ivRate5.setImageResource(R.drawable.ic_star_border);
            }
        });
    }

    @OnClick
    public void btnRate3Clicked() {
        binding.btnRate3.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                AdEventLogger.logClick("rate_us_page", "dialog", "btn_rate_3");

                // N = 3 is the highest rating that submit reports as not high.
                rating = 3;
                binding.ivRate1.setImageResource(R.drawable.ic_star_rate);
                binding.ivRate2.setImageResource(R.drawable.ic_star_rate);
                binding.ivRate3.setImageResource(R.drawable.ic_star_rate);
                binding.ivRate4.setImageResource(R.drawable.ic_star_border);
                binding.ivRate5.setImageResource(R.drawable.ic_star_border);
            }
        });
    }

    @OnClick
    public void btnRate4Clicked() {
        binding.btnRate4.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                AdEventLogger.logClick("rate_us_page", "dialog", "btn_rate_4");

                // N = 4 is the lowest rating that submit reports as high, with no thanks toast.
                rating = 4;
                binding.ivRate1.setImageResource(R.drawable.ic_star_rate);
                binding.ivRate2.setImageResource(R.drawable.ic_star_rate);
                binding.ivRate3.setImageResource(R.drawable.ic_star_rate);
                binding.ivRate4.setImageResource(R.drawable.ic_star_rate);
                binding.ivRate5.setImageResource(R.drawable.ic_star_border);
            }
        });
    }

    @OnClick
    public void btnRate5Clicked() {
        binding.btnRate5.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                AdEventLogger.logClick("rate_us_page", "dialog", "btn_rate_5");

                // Top rating: all five stars filled, and submit reports it as high.
                rating = 5;
                binding.ivRate1.setImageResource(R.drawable.ic_star_rate);
                binding.ivRate2.setImageResource(R.drawable.ic_star_rate);
                binding.ivRate3.setImageResource(R.drawable.ic_star_rate);
                binding.ivRate4.setImageResource(R.drawable.ic_star_rate);
                binding.ivRate5.setImageResource(R.drawable.ic_star_rate);
            }
        });
    }
}
