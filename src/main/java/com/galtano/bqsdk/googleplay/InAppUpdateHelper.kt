/*
 * Wraps the Google Play in-app update API and decides, from a Remote Config JSON value and the
 * installed version code, whether an update must be forced. Each public check fetches
 * AppUpdateInfo asynchronously and acts in its success listener. checkForUpdate offers a dialog
 * for a caller-chosen update type, checkMandatoryUpdate either blocks startup behind a
 * non-cancelable dialog or lets it continue, and startAvailableUpdate resumes or launches
 * immediate updates or hands optional ones back to the caller. Download progress comes through a
 * listener that registerUpdateListener and unregisterUpdateListener add and remove. Every decision
 * is written to Logcat and to Crashlytics as breadcrumbs and custom keys.
 */
package com.galtano.bqsdk.googleplay

import android.app.Activity
import android.content.Context
import android.content.IntentSender
import android.util.Log

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.core.content.pm.PackageInfoCompat

import com.galtano.bqsdk.dialog.NewUpdateDialog
import com.google.android.gms.tasks.Task
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import org.json.JSONObject

class InAppUpdateHelper(private val context: Context) {

    companion object {
        private const val TAG = "InAppUpdateHelper"
        /**
         * Passed to the Activity-based startUpdateFlowForResult overload in startImmediateUpdate,
         * so that flow's result reaches the activity's onActivityResult under this code.
         */
        const val REQUEST_CODE_UPDATE = 100
        /**
         * Remote Config key whose string value is parsed as a JSON object with optional
         * min_version_code and is_mandatory_global fields.
         */
        private const val CONFIG_KEY = "bq_app_update_config"
    }

    private val appUpdateManager: AppUpdateManager = AppUpdateManagerFactory.create(context)
    private val crashlytics = FirebaseCrashlytics.getInstance()
    /**
     * Keeps the most recently registered listener so that unregisterUpdateListener can remove that
     * same instance.
     */
    private var updateListener: InstallStateUpdatedListener? = null
    /**
     * Stops startAvailableUpdate from starting a second query while one is pending. It is set
     * before the async call and cleared in both the success and failure listeners.
     */
    private var mainUpdateCheckInFlight = false

    /**
     * The defaults mean "no minimum version, not globally mandatory". They are used whenever the
     * config is blank or cannot be parsed.
     */
    data class UpdateConfig(
        val minVersionCode: Long = 0,
        val isMandatoryGlobal: Boolean = false
    )

    /**
     * Reads the currently activated Remote Config value on every call, records its source and the
     * first 500 characters in Crashlytics, then parses it. For example, {"min_version_code": 42}
     * gives UpdateConfig(42, false). Missing fields fall back through optLong and optBoolean, and
     * malformed JSON throws, is recorded as a non-fatal and yields the defaults.
     */
    private fun getUpdateConfig(): UpdateConfig {
        val config = FirebaseRemoteConfig.getInstance()
        val value = config.getValue(CONFIG_KEY)
        val raw = value.asString()
        val source = remoteConfigSourceToString(value.source)
        crashlytics.setCustomKey("iau_rc_source", source)
        crashlytics.setCustomKey("iau_rc_raw", raw.take(500))
        trace("getUpdateConfig source=$source raw=${raw.take(500)}")
        return try {
            // A blank value skips parsing, because JSONObject would throw on it, and returns the
            // defaults directly.
            if (raw.isNullOrBlank()) {
                trace("getUpdateConfig:empty; using defaults")
                UpdateConfig()
            } else {
                val json = JSONObject(raw)
                UpdateConfig(
                    minVersionCode = json.optLong("min_version_code", 0),
                    isMandatoryGlobal = json.optBoolean("is_mandatory_global", false)
                ).also { trace("getUpdateConfig:parsed config=$it") }
            }
        } catch (e: Exception) {
            traceError("getUpdateConfig:invalid; using defaults", e)
            UpdateConfig()
        }
    }

    /**
     * On success it shows NewUpdateDialog only when an update is available and the requested type
     * is allowed. The dialog's confirm callback starts the flow through updateLauncher. A failed
     * query is only recorded.
     */
    fun checkForUpdate(
        activity: Activity,
        updateType: Int,
        updateLauncher: ActivityResultLauncher<IntentSenderRequest>
    ) {
        val appUpdateInfoTask: Task<AppUpdateInfo> = appUpdateManager.appUpdateInfo

        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            trace(
                "checkForUpdate:info requestedType=${updateTypeToString(updateType)} " +
                    "availableVersion=${appUpdateInfo.availableVersionCode()} " +
                    "availability=${updateAvailabilityToString(appUpdateInfo.updateAvailability())} " +
                        "typeAllowed=${appUpdateInfo.isUpdateTypeAllowed(updateType)}"
                )
                // Only UPDATE_AVAILABLE counts on this path, so a developer-triggered update
                // already in progress is not resumed here.
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                    appUpdateInfo.isUpdateTypeAllowed(updateType)
                ) {
                    Log.d(TAG, "Update available, starting update flow")
                    NewUpdateDialog(context) {
                        startUpdateFlow(activity, appUpdateInfo, updateType, updateLauncher)
                    }.show()
                } else {
                    Log.d(TAG, "No update available or update type not allowed")
                }
        }.addOnFailureListener { e ->
            traceError("checkForUpdate:appUpdateInfo_failed", e)
        }
    }

    /**
     * On a successful query it either shows a dialog that cannot be dismissed or runs
     * onNoMandatoryUpdate. A failed query also runs onNoMandatoryUpdate, so the caller is never
     * left waiting on a query error.
     */
    fun checkMandatoryUpdate(
        activity: Activity,
        onNoMandatoryUpdate: Runnable
    ) {
        trace("checkMandatoryUpdate:start package=${context.packageName}")
        val appUpdateInfoTask: Task<AppUpdateInfo> = appUpdateManager.appUpdateInfo

        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            val updateConfig = getUpdateConfig()
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            // Reads the version code as a long through PackageInfoCompat, so versionCodeMajor is
            // included on platforms that have it.
            val currentVersion = PackageInfoCompat.getLongVersionCode(packageInfo)
            // With minVersionCode 120 and installed version 118 this is true, which makes the
            // update mandatory. A minVersionCode of 0 turns the check off.
            val isVersionTooLow =
                updateConfig.minVersionCode > 0 && currentVersion < updateConfig.minVersionCode
            val isMandatoryUpdate = updateConfig.isMandatoryGlobal || isVersionTooLow
            // A developer-triggered update already in progress counts as available, so an
            // interrupted immediate update is offered again.
            val updateAvailable =
                appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE ||
                    appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS
            val immediateAllowed = appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)

            setDecisionKeys(
                currentVersion = currentVersion,
                config = updateConfig,
                appUpdateInfo = appUpdateInfo,
                isMandatoryUpdate = isMandatoryUpdate,
                updateAvailable = updateAvailable,
                immediateAllowed = immediateAllowed
            )

            trace(
                "checkMandatoryUpdate:decision currentVersion=$currentVersion " +
                    "availableVersion=${appUpdateInfo.availableVersionCode()} " +
                    "minVersion=${updateConfig.minVersionCode} " +
                    "mandatoryGlobal=${updateConfig.isMandatoryGlobal} " +
                    "mandatory=$isMandatoryUpdate " +
                    "availability=${updateAvailabilityToString(appUpdateInfo.updateAvailability())} " +
                    "updateAvailable=$updateAvailable " +
                    "immediateAllowed=$immediateAllowed " +
                    "flexibleAllowed=${appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)} " +
                    "stalenessDays=${appUpdateInfo.clientVersionStalenessDays()} " +
                    "priority=${appUpdateInfo.updatePriority()}"
            )

            // All three conditions must hold. Otherwise noMandatoryUpdateReason names the first
            // one that failed, and startup continues.
            if (isMandatoryUpdate && updateAvailable && immediateAllowed) {
                trace("checkMandatoryUpdate:show_dialog")
                val dialog = NewUpdateDialog(activity) {
                    trace("mandatoryDialog:update_clicked")
                    // startImmediateUpdate queries the update info again instead of reusing the
                    // appUpdateInfo captured when the dialog was shown.
                    startImmediateUpdate(activity)
                }
                // Back presses and outside touches cannot close the dialog, so on this branch
                // onNoMandatoryUpdate is never run and the only way out is the update button.
                dialog.setCancelable(false)
                dialog.setCanceledOnTouchOutside(false)
                dialog.show()
            } else {
                trace("checkMandatoryUpdate:continue_splash reason=${noMandatoryUpdateReason(isMandatoryUpdate, updateAvailable, immediateAllowed)}")
                onNoMandatoryUpdate.run()
            }
        }.addOnFailureListener { e ->
            traceError("checkMandatoryUpdate:appUpdateInfo_failed; continuing splash", e)
            onNoMandatoryUpdate.run()
        }
    }

    /**
     * Fetches fresh update info, then launches an IMMEDIATE flow through the Activity and
     * REQUEST_CODE_UPDATE overload rather than through a result launcher. The boolean launch
     * result is stored as a Crashlytics key, and any exception from the launch is caught and
     * recorded.
     */
    private fun startImmediateUpdate(activity: Activity) {
        trace("startImmediateUpdate:refresh_info")
        appUpdateManager.appUpdateInfo.addOnSuccessListener { latestInfo ->
            trace(
                "startImmediateUpdate:fresh_info availableVersion=${latestInfo.availableVersionCode()} " +
                    "availability=${updateAvailabilityToString(latestInfo.updateAvailability())} " +
                    "immediateAllowed=${latestInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)}"
            )
            try {
                val launched = appUpdateManager.startUpdateFlowForResult(
                    latestInfo,
                    activity,
                    AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build(),
                    REQUEST_CODE_UPDATE
                )
                crashlytics.setCustomKey("iau_flow_launched", launched)
                trace("startImmediateUpdate:flow_result launched=$launched")
            } catch (e: Exception) {
                traceError("startImmediateUpdate:launch_failed", e)
            }
        }.addOnFailureListener { e ->
            traceError("startImmediateUpdate:refresh_info_failed", e)
        }
    }

    /**
     * The else branch keeps unexpected values readable in logs as UNKNOWN followed by the raw
     * number.
     */
    private fun updateAvailabilityToString(availability: Int): String = when (availability) {
        UpdateAvailability.UNKNOWN -> "UNKNOWN"
        UpdateAvailability.UPDATE_NOT_AVAILABLE -> "UPDATE_NOT_AVAILABLE"
        UpdateAvailability.UPDATE_AVAILABLE -> "UPDATE_AVAILABLE"
        UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS -> "DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS"
        else -> "UNKNOWN($availability)"
    }

    private fun updateTypeToString(updateType: Int): String = when (updateType) {
        AppUpdateType.IMMEDIATE -> "IMMEDIATE"
        AppUpdateType.FLEXIBLE -> "FLEXIBLE"
        else -> "UNKNOWN($updateType)"
    }

    private fun installStatusToString(status: Int): String = when (status) {
        InstallStatus.UNKNOWN -> "UNKNOWN"
        InstallStatus.PENDING -> "PENDING"
        InstallStatus.DOWNLOADING -> "DOWNLOADING"
        InstallStatus.INSTALLING -> "INSTALLING"
        InstallStatus.INSTALLED -> "INSTALLED"
        InstallStatus.FAILED -> "FAILED"
        InstallStatus.CANCELED -> "CANCELED"
        InstallStatus.DOWNLOADED -> "DOWNLOADED"
        else -> "UNKNOWN($status)"
    }

    /**
     * Maps the Remote Config value source so logs show whether the value came from the server, an
     * in-app default or the static fallback.
     */
    private fun remoteConfigSourceToString(source: Int): String = when (source) {
        FirebaseRemoteConfig.VALUE_SOURCE_STATIC -> "STATIC"
        FirebaseRemoteConfig.VALUE_SOURCE_DEFAULT -> "DEFAULT"
        FirebaseRemoteConfig.VALUE_SOURCE_REMOTE -> "REMOTE"
        else -> "UNKNOWN($source)"
    }

    /**
     * Checks the conditions in the same order as the caller's test. For example, mandatory true
     * with no update available returns "UPDATE_NOT_AVAILABLE". "UNKNOWN" is returned only when all
     * three are true, and that combination takes the dialog branch instead.
     */
    private fun noMandatoryUpdateReason(
        isMandatoryUpdate: Boolean,
        updateAvailable: Boolean,
        immediateAllowed: Boolean
    ): String {
        return when {
            !isMandatoryUpdate -> "NOT_MANDATORY"
            !updateAvailable -> "UPDATE_NOT_AVAILABLE"
            !immediateAllowed -> "IMMEDIATE_NOT_ALLOWED"
            else -> "UNKNOWN"
        }
    }

    /**
     * Overwrites the same Crashlytics custom keys on each decision, so later crash or non-fatal
     * reports carry the most recent decision's inputs.
     */
    private fun setDecisionKeys(
        currentVersion: Long,
        config: UpdateConfig,
        appUpdateInfo: AppUpdateInfo,
        isMandatoryUpdate: Boolean,
        updateAvailable: Boolean,
        immediateAllowed: Boolean
    ) {
        crashlytics.setCustomKey("iau_current_version", currentVersion)
        crashlytics.setCustomKey("iau_available_version", appUpdateInfo.availableVersionCode())
        crashlytics.setCustomKey("iau_min_version", config.minVersionCode)
        crashlytics.setCustomKey("iau_mandatory_global", config.isMandatoryGlobal)
        crashlytics.setCustomKey("iau_mandatory", isMandatoryUpdate)
        crashlytics.setCustomKey("iau_availability", updateAvailabilityToString(appUpdateInfo.updateAvailability()))
        crashlytics.setCustomKey("iau_update_available", updateAvailable)
        crashlytics.setCustomKey("iau_immediate_allowed", immediateAllowed)
        crashlytics.setCustomKey("iau_flexible_allowed", appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE))
    }

    /**
     * Writes the same text to Logcat at info level and as a Crashlytics breadcrumb prefixed with
     * "I/" and the tag.
     */
    private fun trace(message: String) {
        Log.i(TAG, message)
        crashlytics.log("I/$TAG: $message")
    }

    /**
     * Also records the throwable as a non-fatal report. The breadcrumb itself carries only the
     * exception's simple class name.
     */
    private fun traceError(message: String, throwable: Throwable) {
        Log.e(TAG, message, throwable)
        crashlytics.log("E/$TAG: $message (${throwable.javaClass.simpleName})")
        crashlytics.recordException(throwable)
    }

    /**
     * Uses the launcher-based overload, so the flow's result arrives in updateLauncher's callback.
     * Only IntentSender.SendIntentException is caught here.
     */
    private fun startUpdateFlow(
        activity: Activity,
        appUpdateInfo: AppUpdateInfo,
        updateType: Int,
        updateLauncher: ActivityResultLauncher<IntentSenderRequest>
    ) {
        val appUpdateOptions = AppUpdateOptions.newBuilder(updateType).build()

        try {
            appUpdateManager.startUpdateFlowForResult(
                appUpdateInfo,
                updateLauncher,
                appUpdateOptions
            )
        } catch (e: IntentSender.SendIntentException) {
            traceError("startUpdateFlow:failed", e)
        }
    }

    /**
     * Installs a flexible update that has finished downloading and restarts the app. It is meant
     * to be called after the listener reports DOWNLOADED.
     */
    fun completeUpdate() {
        appUpdateManager.completeUpdate()
    }

    /**
     * Turns install-state callbacks into a percentage and a completion signal. Every other status
     * is only traced.
     */
    fun registerUpdateListener(
        onDownloadProgress: (Int) -> Unit,
        onDownloadComplete: () -> Unit
    ) {
        updateListener = InstallStateUpdatedListener { state ->
            trace(
                "installStateChanged status=${installStatusToString(state.installStatus())} " +
                    "downloaded=${state.bytesDownloaded()} total=${state.totalBytesToDownload()} " +
                    "errorCode=${state.installErrorCode()}"
            )
            when (state.installStatus()) {
                InstallStatus.DOWNLOADING -> {
                    val totalBytesToDownload = state.totalBytesToDownload()
                    // A total of 0 gives 0 instead of dividing by zero. The multiplication happens
                    // in Long before the division, so 3 of 4 bytes gives 300 / 4 = 75 rather than
                    // truncating to 0.
                    val progress = if (totalBytesToDownload > 0) {
                        (state.bytesDownloaded() * 100 / totalBytesToDownload).toInt()
                    } else {
                        0
                    }
                    onDownloadProgress(progress)
                }
                InstallStatus.DOWNLOADED -> {
                    onDownloadComplete()
                }
            }
        }
        appUpdateManager.registerListener(updateListener!!)
    }

    /**
     * Resumes a developer-triggered update whatever allowNewPrompt is. It starts a new immediate
     * flow only when allowNewPrompt is set and the update is available and mandatory, and
     * otherwise passes an available optional update to onOptionalUpdate. A call made while an
     * earlier query is still pending returns at once.
     */
    fun startAvailableUpdate(
        activity: Activity,
        updateLauncher: ActivityResultLauncher<IntentSenderRequest>,
        allowNewPrompt: Boolean,
        onPromptLaunched: Runnable,
        onOptionalUpdate: Runnable
    ) {
        if (mainUpdateCheckInFlight) return
        mainUpdateCheckInFlight = true

        appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
                mainUpdateCheckInFlight = false
                // The flag is cleared before the activity check, so a finishing activity cannot
                // leave it stuck at true.
                if (activity.isFinishing || activity.isDestroyed) return@addOnSuccessListener

                val developerTriggered =
                    appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS
                val updateAvailable =
                    appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                val immediateAllowed = appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
                val flexibleAllowed = appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
                val updateConfig = getUpdateConfig()
                val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
                val currentVersion = PackageInfoCompat.getLongVersionCode(packageInfo)
                val isVersionTooLow =
                    updateConfig.minVersionCode > 0 && currentVersion < updateConfig.minVersionCode
                val isMandatoryUpdate = updateConfig.isMandatoryGlobal || isVersionTooLow

                trace(
                    "startAvailableUpdate:decision availableVersion=${appUpdateInfo.availableVersionCode()} " +
                        "availability=${updateAvailabilityToString(appUpdateInfo.updateAvailability())} " +
                        "currentVersion=$currentVersion " +
                        "minVersion=${updateConfig.minVersionCode} " +
                        "mandatoryGlobal=${updateConfig.isMandatoryGlobal} " +
                        "mandatory=$isMandatoryUpdate " +
                        "immediateAllowed=$immediateAllowed flexibleAllowed=$flexibleAllowed " +
                        "allowNewPrompt=$allowNewPrompt"
                )

                // Example: with allowNewPrompt false and a mandatory UPDATE_AVAILABLE, neither
                // branch runs and nothing happens. If immediate updates are not allowed, the first
                // branch launches nothing and no optional prompt is offered either.
                if (developerTriggered || (allowNewPrompt && updateAvailable && isMandatoryUpdate)) {
                    if (immediateAllowed) {
                        try {
                            val launched = appUpdateManager.startUpdateFlowForResult(
                                appUpdateInfo,
                                updateLauncher,
                                AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build()
                            )
                            // onPromptLaunched runs only when Play reports that the flow actually
                            // started.
                            if (launched) {
                                onPromptLaunched.run()
                            }
                            trace("startAvailableUpdate:flow_result launched=$launched")
                        } catch (e: Exception) {
                            traceError("startAvailableUpdate:launch_failed", e)
                        }
                    }
                } else if (allowNewPrompt && updateAvailable && !isMandatoryUpdate && (flexibleAllowed || immediateAllowed)) {
                    trace("startAvailableUpdate:show_optional_dialog")
                    onOptionalUpdate.run()
                }
            }.addOnFailureListener { e ->
                mainUpdateCheckInFlight = false
                traceError("startAvailableUpdate:appUpdateInfo_failed", e)
            }
    }

    /**
     * Records the result code of an update flow under the key iau_activity_result. Codes other
     * than OK and CANCELED, such as the Play library's own failure code, are logged as
     * RESULT_UNKNOWN with the number.
     */
    fun traceUpdateFlowResult(resultCode: Int) {
        val resultName = when (resultCode) {
            Activity.RESULT_OK -> "RESULT_OK"
            Activity.RESULT_CANCELED -> "RESULT_CANCELED"
            else -> "RESULT_UNKNOWN($resultCode)"
        }
        crashlytics.setCustomKey("iau_activity_result", resultName)
        trace("updateFlow:onActivityResult result=$resultName")
    }

    /**
     * Does nothing when no listener is held. Clearing the reference makes repeated calls no-ops.
     */
    fun unregisterUpdateListener() {
        updateListener?.let {
            appUpdateManager.unregisterListener(it)
        }
        updateListener = null
    }
}
