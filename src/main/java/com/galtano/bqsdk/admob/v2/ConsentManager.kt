/*
 * Wraps the User Messaging Platform consent state for one context and runs the consent flow.
 * gatherConsent first refreshes the consent information. It then loads and shows the consent form
 * if the platform says one is needed, and reports the outcome through the caller's callbacks once
 * per call. The other methods read the same ConsentInformation object that this flow updates, so
 * their answers reflect the latest completed update. Every log line goes out under two tags so the
 * flow can be followed alongside the ad-manager logs.
 */
package com.galtano.bqsdk.admob.v2

import android.app.Activity
import android.content.Context
import android.util.Log
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform

class ConsentManager(context: Context) {

    /**
     * Obtained once at construction. gatherConsent updates it, and canRequestAds and
     * isPrivacyOptionsRequired read it afterwards.
     */
    private val consentInformation: ConsentInformation =
        UserMessagingPlatform.getConsentInformation(context)

    companion object {
        private const val TAG = "BQConsentManager"

        // ✅ adb logcat -s BQAdsManager 로 같이 보려고 같은 태그로도 한 벌 더 출력
        private const val ADS_MANAGER_TAG = "BQAdsManager"
    }

    /**
     * Writes the message under this class's tag and again under the ad-manager tag with a
     * CONSENT_DEBUG_UMP prefix, so filtering on either tag shows it. logError and logWarn follow
     * the same pattern at their own levels.
     */
    private fun logDebug(msg: String) {
        Log.d(TAG, msg)
        Log.d(ADS_MANAGER_TAG, "CONSENT_DEBUG_UMP $msg")
    }

    private fun logError(msg: String) {
        Log.e(TAG, msg)
        Log.e(ADS_MANAGER_TAG, "CONSENT_DEBUG_UMP $msg")
    }

    private fun logWarn(msg: String) {
        Log.w(TAG, msg)
        Log.w(ADS_MANAGER_TAG, "CONSENT_DEBUG_UMP $msg")
    }

    /**
     * Reads the stored consent state without a network request, so before gatherConsent finishes
     * it reflects whatever the platform kept from earlier runs.
     */
    fun canRequestAds(): Boolean = consentInformation.canRequestAds()

    fun gatherConsent(
        activity: Activity?,
        onConsentGathered: (Boolean) -> Unit,
        onConsentFormCompleted: (Boolean) -> Unit
    ) {
        // A millisecond timestamp used as a prefix on every log line of this call, to tell
        // overlapping runs apart. Two calls in the same millisecond share it.
        val runId = "consent_${System.currentTimeMillis()}"

        // safeCallback이 중복 호출되지 않도록 방어
        var callbackCalled = false
        // Both callbacks fire together, form completion first and then the ads decision. A second
        // invocation within the same call is logged and dropped. The guard is local, so each
        // gatherConsent call gets its own.
        fun safeCallback(canRequestAds: Boolean, formCompleted: Boolean) {
            if (callbackCalled) {
                logWarn("[$runId] safeCallback ignored duplicate")
                return
            }
            callbackCalled = true

            logDebug("[$runId] safeCallback canRequestAds=$canRequestAds formCompleted=$formCompleted")

            onConsentFormCompleted(formCompleted)
            onConsentGathered(canRequestAds)
        }

        // Without an activity the flow cannot run, so callers are told that ads can't be requested
        // and that no form was completed.
        if (activity == null) {
            logError("[$runId] Activity is null")
            safeCallback(false, false)
            return
        }

        logDebug("[$runId] gatherConsent() called. activity=${activity.javaClass.simpleName}")

        // Marks the user as not under the age of consent for this request.
        val params = ConsentRequestParameters.Builder()
            .setTagForUnderAgeOfConsent(false)
            .build()

        logDebug(
            "[$runId] Pre-state: canRequestAds=${consentInformation.canRequestAds()} " +
                    "consentStatus=${consentInformation.consentStatus} " +
                    "privacyOptionsRequired=${consentInformation.privacyOptionsRequirementStatus}"
        )

        logDebug("[$runId] requestConsentInfoUpdate() -> start")

        consentInformation.requestConsentInfoUpdate(
            activity,
            params,
            {
                logDebug("[$runId] requestConsentInfoUpdate: SUCCESS")
                logDebug(
                    "[$runId] After update: canRequestAds=${consentInformation.canRequestAds()} " +
                            "consentStatus=${consentInformation.consentStatus}"
                )

                logDebug("[$runId] loadAndShowConsentFormIfRequired -> start")

                // Runs only after a successful update. The listener receives null both when no
                // form was needed and when the user finished it, so formCompleted is true in
                // either case.
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { formError ->
                    val formCompleted = formError == null

                    if (!formCompleted) {
                        logError(
                            "[$runId] Form error: ${formError?.message}, code=${formError?.errorCode}"
                        )
                    } else {
                        logDebug("[$runId] Consent flow completed")
                    }

                    // Re-read after the form so the decision includes any choice the user just
                    // made.
                    val canRequestAds = consentInformation.canRequestAds()
                    logDebug(
                        "[$runId] FINAL: canRequestAds=$canRequestAds " +
                                "consentStatus=${consentInformation.consentStatus}"
                    )

                    safeCallback(canRequestAds, formCompleted)
                }
            },
            { formError ->
                logError(
                    "[$runId] requestConsentInfoUpdate ERROR: " +
                            "${formError?.message}, code=${formError?.errorCode}"
                )

                // 실패해도 canRequestAds 상태는 로깅 + 콜백 전달 (formCompleted=false)
                val canRequestAds = consentInformation.canRequestAds()
                logDebug("[$runId] fallback: canRequestAds=$canRequestAds consentStatus=${consentInformation.consentStatus}")

                // After a failed update, canRequestAds can still be true from consent stored
                // earlier, and that value is passed on unchanged.
                safeCallback(canRequestAds, false)
            }
        )
    }

    /**
     * True only for the REQUIRED status. Every other status, including the one reported before any
     * update, gives false.
     */
    fun isPrivacyOptionsRequired(): Boolean {
        return consentInformation.privacyOptionsRequirementStatus ==
                ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED
    }

    fun showPrivacyOptionsForm(
        activity: Activity,
        onConsentFormDismissedListener: ConsentForm.OnConsentFormDismissedListener
    ) {
        // Delegates directly. No check against isPrivacyOptionsRequired is made here.
        UserMessagingPlatform.showPrivacyOptionsForm(activity, onConsentFormDismissedListener)
    }
}
