package util;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * The legacy screens' analytics events, sent to Firebase Analytics. Nothing is sent before init.
 */
public class AdEventLogger {
    private static FirebaseAnalytics analytics;

    public static void init(Context context) {
        analytics = FirebaseAnalytics.getInstance(context);
    }

    public static void logEvent(String event) {
        logEvent(event, null);
    }

    public static void logEvent(String event, Bundle params) {
        if (analytics != null) {
            analytics.logEvent(event, params);
        }
    }

    /** A screen or dialog ("screen"/"dialog") came into view. */
    public static void logScreenView(String screen, String type) {
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.SCREEN_NAME, screen);
        params.putString(FirebaseAnalytics.Param.SCREEN_CLASS, type);
        logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params);
    }

    /** A button of a screen or dialog was tapped. */
    public static void logClick(String screen, String type, String button) {
        Bundle params = new Bundle();
        params.putString("screen_name", screen);
        params.putString("screen_type", type);
        params.putString("button_id", button);
        logEvent("button_click", params);
    }

    public static void logAdRequest(String screen, String button, String placement) {
        logEvent("rewarded_ad_request", rewardParams(screen, button, placement));
    }

    public static void logAdImpression(String screen, String button, String placement) {
        logEvent("rewarded_ad_show", rewardParams(screen, button, placement));
    }

    public static void logRewardEarned(String screen, String button, String placement) {
        logEvent("rewarded_ad_earned", rewardParams(screen, button, placement));
    }

    /** The offer to watch a rewarded ad for a feature (placement) was shown. */
    public static void logRewardDialogShown(String screen, String button, String placement) {
        logEvent("rewarded_dialog_show", rewardParams(screen, button, placement));
    }

    /** A button (action) of the rewarded-ad offer was tapped. */
    public static void logRewardDialogAction(String screen, String button, String placement, String action) {
        Bundle params = rewardParams(screen, button, placement);
        params.putString("action", action);
        logEvent("rewarded_dialog_click", params);
    }

    /** A button (button) of a subscription page (page) of the given kind (type) was tapped. */
    public static void logSubscriptionClick(String page, String button, String type) {
        Bundle params = new Bundle();
        params.putString("page", page);
        params.putString("button_id", button);
        params.putString("type", type);
        logEvent("subscription_click", params);
    }

    /** The stars given in the rate dialog. */
    public static void logRating(int rating) {
        Bundle params = new Bundle();
        params.putInt("rating", rating);
        logEvent("app_rating", params);
    }

    public static void logAdIdChanged(String adUnitId) {
        Bundle params = new Bundle();
        params.putString("ad_unit_id", adUnitId);
        logEvent("ad_unit_id_changed", params);
    }

    public static void setUserProperty(String name, String value) {
        if (analytics != null) {
            analytics.setUserProperty(name, value);
        }
    }

    private static Bundle rewardParams(String screen, String button, String placement) {
        Bundle params = new Bundle();
        params.putString("screen_name", screen);
        params.putString("button_id", button);
        params.putString("placement", placement);
        return params;
    }
}
