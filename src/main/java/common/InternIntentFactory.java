package common;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

/**
 * The screen the SDK opens after an interstitial (BQBaseActivity.getIntentInternActivity): the
 * activity of this app named by its class name, or none for an empty name. With isFinish the
 * screens above an open instance of it close (it is brought back rather than stacked again).
 */
public final class InternIntentFactory {
    private InternIntentFactory() {
    }

    public static Intent create(Activity activity, String className, boolean isFinish) {
        if (TextUtils.isEmpty(className)) return null;
        Intent intent = new Intent().setClassName(activity, className);
        if (isFinish) intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return intent;
    }
}
