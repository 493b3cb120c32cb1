/*
 * Keeps one shared handler that opens the rate sheet and passes its outcome back through the
 * Fragment Result API. initial stores a theme, showDialog copies it into each new RateSheet's
 * arguments, and the sheet reads it back in getTheme. The sheet keeps the tapped star count and,
 * when closed, sets RATE_RESULT on its parent fragment manager before it opens the next screen.
 */
package com.galtano.bqsdk.wapper;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.galtano.bqsdk.R;
import com.galtano.bqsdk.feedback.FeedbackActivity;
import com.galtano.bqsdk.share.SharePreferenceManager;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Shows the SDK's bottom sheets over an activity. The rate sheet asks for one to five stars: four or
 * five open the app's store page, fewer open the feedback screen. Every time it is shown it is
 * counted (SharePreferenceManager.getShowDialogRate).
 */
public class AppBottomSheetDialogHandler {

    public enum DialogStage {
        Rate
    }

    /**
     * Tag of the attached sheet; showDialog looks it up so that a second sheet is never stacked
     * over an open one.
     */
    private static final String TAG_RATE = "bq_rate_sheet";
    /** Fragment result the rate sheet sets when it closes: RATE_STARS, 0 when closed without rating. */
    public static final String RATE_RESULT = "bq_rate_result";
    public static final String RATE_STARS = "stars";
    private static AppBottomSheetDialogHandler instance;

    /** Theme of the sheets; 0 keeps the activity theme's bottom sheet style. */
    private int themeResId;

    public static synchronized AppBottomSheetDialogHandler getInstance() {
        if (instance == null) {
            instance = new AppBottomSheetDialogHandler();
        }
        return instance;
    }

    /**
     * Call before showDialog for the theme to reach the sheet; only the theme is stored.
     */
    public void initial(FragmentManager fragmentManager, Activity activity, int themeResId) {
        this.themeResId = themeResId;
    }

    public void showDialog(FragmentManager fragmentManager, Activity activity, DialogStage stage, boolean cancelable) {
        // Returns early for any stage other than Rate, once the state is saved (show commits a
        // transaction, which would throw at that point), or while a sheet with TAG_RATE exists; in
        // those cases nothing is counted.
        if (stage != DialogStage.Rate || fragmentManager.isStateSaved()
                || fragmentManager.findFragmentByTag(TAG_RATE) != null) {
            return;
        }
        RateSheet sheet = new RateSheet();
        Bundle args = new Bundle();
        // The theme travels in the arguments, so it is still there when the system recreates the
        // fragment.
        args.putInt(RateSheet.ARG_THEME, themeResId);
        sheet.setArguments(args);
        sheet.setCancelable(cancelable);
        sheet.show(fragmentManager, TAG_RATE);
        SharePreferenceManager prefs = SharePreferenceManager.getInstance(activity);
        prefs.setShowDialogRate(prefs.getShowDialogRate() + 1);
    }

    public static class RateSheet extends BottomSheetDialogFragment {
        static final String ARG_THEME = "theme";
        /**
         * Index i holds star i + 1; the click listeners and paintStars both depend on this order.
         */
        private static final int[] STAR_IDS = {R.id.star1, R.id.star2, R.id.star3, R.id.star4, R.id.star5};

        private int rating;

        @Override
        public int getTheme() {
            // A missing bundle or a stored 0 falls back to the superclass theme.
            int theme = getArguments() == null ? 0 : getArguments().getInt(ARG_THEME);
            return theme != 0 ? theme : super.getTheme();
        }

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                @Nullable Bundle savedInstanceState) {
            return inflater.inflate(R.layout.bgsdk_dialog_rate_app, container, false);
        }

        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            View rate = view.findViewById(R.id.btn_rate);
            // Stays disabled until a star is tapped, so a rate click always carries a rating from
            // 1 to 5.
            rate.setEnabled(false);
            for (int i = 0; i < STAR_IDS.length; i++) {
                int stars = i + 1;
                view.findViewById(STAR_IDS[i]).setOnClickListener(v -> {
                    rating = stars;
                    paintStars(view);
                    rate.setEnabled(true);
                });
            }
            paintStars(view);
            rate.setOnClickListener(v -> {
                report(rating);
                dismiss();
                if (rating >= 4) {
                    openStorePage();
                } else {
                    startActivity(new Intent(requireContext(), FeedbackActivity.class));
                }
            });
            view.findViewById(R.id.btn_cancel).setOnClickListener(v -> {
                // The cancel button reports 0 itself, while back presses and outside touches go
                // through onCancel. dismiss does not call onCancel, so each close reports once.
                report(0);
                dismiss();
            });
        }

        @Override
        public void onCancel(@NonNull DialogInterface dialog) {
            super.onCancel(dialog);
            report(0);
        }

        private void report(int stars) {
            Bundle result = new Bundle();
            result.putInt(RATE_STARS, stars);
            // A later result under the same key replaces one that no listener has taken yet.
            getParentFragmentManager().setFragmentResult(RATE_RESULT, result);
        }

        private void paintStars(View view) {
            for (int i = 0; i < STAR_IDS.length; i++) {
                ((ImageView) view.findViewById(STAR_IDS[i])).setColorFilter(ContextCompat.getColor(requireContext(),
                        i < rating ? R.color.bgsdk_star_on : R.color.bgsdk_star_off));
            }
        }

        private void openStorePage() {
            String packageName = requireContext().getPackageName();
            try {
                // When no app handles the market: scheme, this start throws
                // ActivityNotFoundException and the Google Play web page opens instead.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
            }
        }
    }
}
