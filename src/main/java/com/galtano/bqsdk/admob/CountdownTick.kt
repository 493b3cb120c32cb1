/*
 * Counts a close button down once a second on the main handler. At zero, it turns the button into
 * an enabled × and lets the dialog be cancelled.
 */
package com.galtano.bqsdk.admob

import android.app.Dialog
import android.widget.TextView
import kotlin.jvm.internal.Ref

internal class CountdownTick(
    private val dialog: Dialog,
    private val secondsLeft: Ref.IntRef,
    private val close: TextView
) : Runnable {
    override fun run() {
        // Stops the chain once the dialog is hidden or is no longer the current full native
        // dialog, so a stale tick never touches a newer dialog.
        if (dialog.isShowing.not() || NativeAdManager.fullNativeDialog !== dialog) return
        secondsLeft.element -= 1
        if (secondsLeft.element > 0) {
            close.text = secondsLeft.element.toString()
            close.contentDescription = "Close advertisement in ${secondsLeft.element} seconds"
            NativeAdManager.main.postDelayed(this, 1_000L)
        } else {
            close.text = "\u00D7"
            close.textSize = 24f
            close.contentDescription = "Close advertisement"
            close.isEnabled = true
            dialog.setCancelable(true)
        }
    }
}
