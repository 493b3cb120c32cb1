package util;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Small view and formatting helpers of the legacy screens.
 */
public class UiHelper {

    /** Moves the pointing-hand icon of an offer button back and forth until the view goes away. */
    public static void startMoveAnimation(View view) {
        float distance = 12 * view.getResources().getDisplayMetrics().density;
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, 0f, distance);
        animator.setDuration(600);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.start();
    }

    public static String formatDate(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /** A file's date as the lists show it, e.g. "Mar 05, 2024". */
    public static String formatDate(Long millis) {
        return formatDate(new Date(millis), "MMM dd, yyyy");
    }
}
