/*
 * Stand-in for Google's User Messaging Platform (com.google.android.ump, not served here). No
 * consent form exists in this stand-in; only the dismissal listener is used.
 */
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
