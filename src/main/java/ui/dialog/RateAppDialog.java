/*
 * Collects a one-to-five star rating. Each star button stores its value and repaints all five
 * images, so the stars always match selectedRating. Submit refuses a zero rating with a toast.
 * Otherwise it reports the rating with a high-rating flag, shows a thank-you toast for low ratings
 * or when no listener is set, and dismisses. Close reports actionCancel.
 */
package ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.calbedor.filerecovery.datarecovery.R;
import com.calbedor.filerecovery.datarecovery.databinding.DialogAppReviewBinding;

import util.UiHelper;

public class RateAppDialog extends Dialog {

    public interface RateAppListener {
        void onRatingSubmitted(int stars, boolean isHighRating);

        void actionCancel();
    }

    public final Activity activity;
    public final RateAppListener listener;
    /**
     * 0 means no star chosen yet; each star button sets a value from 1 to 5.
     */
    public int selectedRating = 0;
    public DialogAppReviewBinding binding;

    public RateAppDialog(Activity activity, RateAppListener listener) {
        super(activity, R.style.DialogTheme);
        this.activity = activity;
        this.listener = listener;
    }

    public final void onCloseClicked(View view) {
        if (listener != null) listener.actionCancel();
        dismiss();
    }

    public final void onSubmitClicked(View view) {
        // A rating must be chosen first; the dialog stays open on this branch.
        if (selectedRating == 0) {
            Toast.makeText(activity, activity.getResources().getString(R.string.you_need_to_rate), Toast.LENGTH_SHORT).show();
        } else {
            if (listener != null) {
                // Four or five stars count as high. Example: 4 → onRatingSubmitted(4, true) with
                // no toast; 3 → thank-you toast, then onRatingSubmitted(3, false).
                if (selectedRating >= 4) {
                    listener.onRatingSubmitted(selectedRating, true);
                } else {
                    Toast.makeText(activity, activity.getResources().getString(R.string.thank_you_for_feedback), Toast.LENGTH_SHORT).show();
                    listener.onRatingSubmitted(selectedRating, false);
                }
            } else {
                // Without a listener every rating, high or low, only gets the thank-you toast.
                Toast.makeText(activity, activity.getResources().getString(R.string.thank_you_for_feedback), Toast.LENGTH_SHORT).show();
            }
            dismiss();
        }
    }

    /**
     * Each star handler lights the images from the first up to its own value and clears the rest.
     * Example: star 2 → images 1 and 2 active, 3 to 5 inactive.
     */
    public final void onRate1Clicked(View view) {
        selectedRating = 1;
        binding.ivRate1.setImageResource(R.drawable.ic_star_review_active);
        binding.ivRate2.setImageResource(R.drawable.ic_star_review);
        binding.ivRate3.setImageResource(R.drawable.ic_star_review);
        binding.ivRate4.setImageResource(R.drawable.ic_star_review);
        binding.ivRate5.setImageResource(R.drawable.ic_star_review);
    }

    public final void onRate2Clicked(View view) {
        selectedRating = 2;
        binding.ivRate1.setImageResource(R.drawable.ic_star_review_active);
        binding.ivRate2.setImageResource(R.drawable.ic_star_review_active);
        binding.ivRate3.setImageResource(R.drawable.ic_star_review);
        binding.ivRate4.setImageResource(R.drawable.ic_star_review);
        binding.ivRate5.setImageResource(R.drawable.ic_star_review);
    }

    public final void onRate3Clicked(View view) {
        selectedRating = 3;
        binding.ivRate1.setImageResource(R.drawable.ic_star_review_active);
        binding.ivRate2.setImageResource(R.drawable.ic_star_review_active);
        binding.ivRate3.setImageResource(R.drawable.ic_star_review_active);
        binding.ivRate4.setImageResource(R.drawable.ic_star_review);
        binding.ivRate5.setImageResource(R.drawable.ic_star_review);
    }

    public final void onRate4Clicked(View view) {
        selectedRating = 4;
        binding.ivRate1.setImageResource(R.drawable.ic_star_review_active);
        binding.ivRate2.setImageResource(R.drawable.ic_star_review_active);
        binding.ivRate3.setImageResource(R.drawable.ic_star_review_active);
        binding.ivRate4.setImageResource(R.drawable.ic_star_review_active);
        binding.ivRate5.setImageResource(R.drawable.ic_star_review);
    }

    /**
     * Five is the only value that leaves no star inactive.
     */
    public final void onRate5Clicked(View view) {
        selectedRating = 5;
        binding.ivRate1.setImageResource(R.drawable.ic_star_review_active);
        binding.ivRate2.setImageResource(R.drawable.ic_star_review_active);
        binding.ivRate3.setImageResource(R.drawable.ic_star_review_active);
        binding.ivRate4.setImageResource(R.drawable.ic_star_review_active);
        binding.ivRate5.setImageResource(R.drawable.ic_star_review_active);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        binding = DialogAppReviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The back key dismisses through cancel without calling actionCancel.
        setCancelable(true);

        // The animation starts once the view exists, right after setContentView.
        UiHelper.startMoveAnimation(binding.ivMove);

        binding.btnClose.setOnClickListener(this::onCloseClicked);
        binding.btnSubmit.setOnClickListener(this::onSubmitClicked);

        binding.btnRate1.setOnClickListener(this::onRate1Clicked);
        binding.btnRate2.setOnClickListener(this::onRate2Clicked);
        binding.btnRate3.setOnClickListener(this::onRate3Clicked);
        binding.btnRate4.setOnClickListener(this::onRate4Clicked);
        binding.btnRate5.setOnClickListener(this::onRate5Clicked);
    }
}
