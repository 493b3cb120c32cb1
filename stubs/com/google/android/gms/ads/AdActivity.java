/*
 * Stand-in for the legacy Google Mobile Ads activity com.google.android.gms.ads.AdActivity (the
 * play-services-ads artifact is not served here). Full-screen ads of the stand-ins show no screen,
 * so nothing starts it; code names the class only to recognise it.
 */
package com.google.android.gms.ads;

import android.app.Activity;

public class AdActivity extends Activity {
}
