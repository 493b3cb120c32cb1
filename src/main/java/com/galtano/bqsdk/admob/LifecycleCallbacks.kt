/*
 * Dismisses the dialog when the activity that owns it is destroyed, and ignores every other
 * lifecycle event and every other activity.
 */
package com.galtano.bqsdk.admob

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.os.Bundle

internal class LifecycleCallbacks(
    private val activity: Activity,
    private val dialog: Dialog
) : Application.ActivityLifecycleCallbacks {
    override fun onActivityDestroyed(destroyed: Activity) {
        // The identity check (===) matches only the exact activity instance passed in, so a
        // recreated instance of the same activity does not dismiss the dialog.
        if (destroyed === activity) dialog.dismiss()
    }

    override fun onActivityCreated(created: Activity, savedInstanceState: Bundle?) = Unit
    override fun onActivityStarted(started: Activity) = Unit
    override fun onActivityResumed(resumed: Activity) = Unit
    override fun onActivityPaused(paused: Activity) = Unit
    override fun onActivityStopped(stopped: Activity) = Unit
    override fun onActivitySaveInstanceState(saved: Activity, outState: Bundle) = Unit
}
