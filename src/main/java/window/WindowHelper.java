package window;

import android.app.Dialog;
import android.graphics.Color;
import android.view.Window;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Window set-up shared by the screens and sheets: edge to edge with transparent system bars, full
 * screen (bars hidden until swiped in) where a screen asks for it, and bottom sheets opened fully.
 */
public final class WindowHelper {

    /** A screen told just before the splash ad covers it. */
    public interface SplashAdListener {
        void onSplashAdWillShow();
    }

    private WindowHelper() {
    }

    /**
     * Draws the window behind transparent system bars with dark bar icons; with fullScreen the
     * bars hide and come back on a swipe, otherwise they show.
     */
    public static void applyEdgeToEdge(Window window, boolean fullScreen) {
        if (window == null) return;
        WindowCompat.setDecorFitsSystemWindows(window, false);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(window, window.getDecorView());
        controller.setAppearanceLightStatusBars(true);
        controller.setAppearanceLightNavigationBars(true);
        if (fullScreen) {
            controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            controller.hide(WindowInsetsCompat.Type.systemBars());
        } else {
            controller.show(WindowInsetsCompat.Type.systemBars());
        }
    }

    /** A bottom sheet opens fully expanded, edge to edge, and a drag down closes it at once. */
    public static void configure(Dialog dialog) {
        if (dialog == null) return;
        if (dialog instanceof BottomSheetDialog) {
            BottomSheetBehavior<?> behavior = ((BottomSheetDialog) dialog).getBehavior();
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            behavior.setSkipCollapsed(true);
        }
        applyEdgeToEdge(dialog.getWindow(), false);
    }
}
