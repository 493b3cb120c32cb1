/*
 * Checks Google Play for an app update, reports whether one can be offered through
 * AvailabilityListener, and, on user request, shows a dialog that starts a flexible or immediate
 * Play update and follows its progress. check queries AppUpdateManager, picks an update type and
 * either shows a toast or calls showInfoDialog. The dialog's button calls startUpdate, which
 * queries again before launching the flow through updateLauncher; the host must pass that
 * launcher's results to onResult. Install progress arrives through installListener, registered in
 * init, and updates the dialog's views through showProgress and showError. close unregisters the
 * listener and turns every later callback into a no-op.
 */
package com.galtano.bqsdk.googleplay

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.appcompat.app.AlertDialog
import com.galtano.bqsdk.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.json.JSONObject

class SettingsUpdateChecker(
    private val activity: Activity,
    private val updateLauncher: ActivityResultLauncher<IntentSenderRequest>,
    private val onAvailabilityChanged: AvailabilityListener
) {

    fun interface AvailabilityListener {
        fun onAvailabilityChanged(available: Boolean)
    }

    private val manager: AppUpdateManager = AppUpdateManagerFactory.create(activity)
    /**
     * Maps each install state onto the dialog. Every view call is null-safe, so with no dialog
     * open only the listener call and completeUpdate have any effect.
     */
    private val installListener = InstallStateUpdatedListener { state ->
        if (closed) return@InstallStateUpdatedListener

        when (state.installStatus()) {
            InstallStatus.DOWNLOADING -> {
                // The percentage is multiplied before dividing so integer division keeps
                // precision, using Long arithmetic. For example, 31457280 of 125829120 bytes gives
                // 3145728000 / 125829120 = 25. An unknown total of 0 shows an indeterminate bar
                // instead of dividing by zero.
                val total = state.totalBytesToDownload()
                showProgress(if (total > 0L) ((state.bytesDownloaded() * 100L) / total).toInt() else null)
            }
            InstallStatus.DOWNLOADED -> {
                showProgress(100)
                progressText?.setText(R.string.bgsdk_update_installing)
                // A downloaded flexible update is only applied once completeUpdate is called. A
                // failure is shown only if the checker is still open.
                manager.completeUpdate().addOnFailureListener {
                    if (!closed) showError(R.string.bgsdk_update_install_error)
                }
            }
            InstallStatus.INSTALLING -> progressText?.setText(R.string.bgsdk_update_installing)
            InstallStatus.INSTALLED -> {
                // After install, no update is offered any more, so the host is told to hide its
                // entry point.
                onAvailabilityChanged.onAvailabilityChanged(false)
                dialog?.dismiss()
            }
            InstallStatus.FAILED,
            InstallStatus.CANCELED -> showError(R.string.bgsdk_update_install_error)
            InstallStatus.PENDING -> showProgress(null)
        }
    }

    /**
     * These view references exist only while the dialog is open. The dismiss listener in
     * showInfoDialog sets them back to null.
     */
    private var dialog: AlertDialog? = null
    private var progressGroup: View? = null
    private var progressBar: ProgressBar? = null
    private var progressText: TextView? = null
    private var errorText: TextView? = null
    private var updateButton: MaterialButton? = null
    private var laterButton: TextView? = null
    /**
     * Only one info query runs at a time. A user request that arrives during a background check
     * sets pendingUserInitiated, so the running query reports its result to the user. For example,
     * check(false) followed by check(true) leads to one query with shouldReport true.
     */
    private var checking = false
    private var pendingUserInitiated = false
    private var closed = false

    /**
     * Paired with the unregister call in close; without it the listener would outlive the host.
     */
    init {
        manager.registerListener(installListener)
    }

    fun check(userInitiated: Boolean) {
        if (closed) return
        if (checking) {
            pendingUserInitiated = pendingUserInitiated || userInitiated
            return
        }

        // Cleared in both the success and failure callbacks so that the next check can run.
        checking = true
        manager.appUpdateInfo
            .addOnSuccessListener { info ->
                checking = false
                val shouldReport = userInitiated || pendingUserInitiated
                // The merged flag is consumed here, so a later background check does not inherit
                // it.
                pendingUserInitiated = false

                if (closed || activity.isFinishing || activity.isDestroyed) return@addOnSuccessListener

                // An update already downloaded is installed straight away instead of being offered
                // again, so availability is reported as false.
                if (info.installStatus() == InstallStatus.DOWNLOADED) {
                    onAvailabilityChanged.onAvailabilityChanged(false)
                    manager.completeUpdate().addOnFailureListener {
                        if (!closed && shouldReport) {
                            Toast.makeText(activity, R.string.bgsdk_update_install_error, Toast.LENGTH_SHORT).show()
                        }
                    }
                    return@addOnSuccessListener
                }

                val updateAvailable = info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE ||
                    info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS
                // An immediate update already in progress is resumed as immediate; otherwise flexible is preferred.
                val immediateInProgress = info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS &&
                    info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
                // A developer-triggered update in progress resumes as IMMEDIATE when allowed.
                // Otherwise FLEXIBLE wins over IMMEDIATE, and null means neither type is allowed.
                // For example, if both types are allowed for a plain available update, the result
                // is FLEXIBLE.
                val updateType = when {
                    immediateInProgress -> AppUpdateType.IMMEDIATE
                    info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE) -> AppUpdateType.FLEXIBLE
                    info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE) -> AppUpdateType.IMMEDIATE
                    else -> null
                }
                // The listener gets the result of every successful check, user-initiated or not.
                // Only the toast and dialog depend on shouldReport.
                onAvailabilityChanged.onAvailabilityChanged(updateAvailable && updateType != null)

                if (!shouldReport) return@addOnSuccessListener
                if (!updateAvailable || updateType == null) {
                    Toast.makeText(activity, R.string.bgsdk_update_latest, Toast.LENGTH_SHORT).show()
                    return@addOnSuccessListener
                }

                showInfoDialog(info, updateType)
            }
            .addOnFailureListener {
                checking = false
                val shouldReport = userInitiated || pendingUserInitiated
                pendingUserInitiated = false
                if (!closed && shouldReport && !activity.isFinishing && !activity.isDestroyed) {
                    Toast.makeText(activity, R.string.bgsdk_update_check_error, Toast.LENGTH_SHORT).show()
                }
            }
    }

    /**
     * RESULT_OK does nothing here, because later progress comes through installListener. Any other
     * code shows an error in the dialog and starts a silent recheck to refresh availability.
     */
    fun onResult(result: ActivityResult) {
        if (closed) return
        if (result.resultCode != Activity.RESULT_OK) {
            showError(R.string.bgsdk_update_canceled)
            check(false)
        }
    }

    /**
     * Safe to call more than once; only the first call unregisters the listener and dismisses the
     * dialog.
     */
    fun close() {
        if (closed) return
        closed = true
        manager.unregisterListener(installListener)
        dialog?.dismiss()
    }

    /**
     * Returns false when the service or the active network is missing. It checks only that the
     * network declares internet capability.
     */
    private fun hasInternet(): Boolean {
        val connectivityManager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /**
     * Any parse failure of the remote config string yields an empty object, so every optString
     * below returns "" and the built-in strings are used.
     */
    private fun readUiConfig(): JSONObject {
        return try {
            JSONObject(FirebaseRemoteConfig.getInstance().getString("bq_app_update_config"))
        } catch (e: Exception) {
            JSONObject()
        }
    }

    private fun showInfoDialog(info: AppUpdateInfo, updateType: Int) {
        // Keeps repeated user checks from stacking a second dialog.
        if (dialog?.isShowing == true) return

        val view = activity.layoutInflater.inflate(R.layout.bgsdk_dialog_settings_update, null)
        val config = readUiConfig()
        val title = view.findViewById<TextView>(R.id.bgsdkUpdateTitle)
        val message = view.findViewById<TextView>(R.id.bgsdkUpdateMessage)
        val version = view.findViewById<TextView>(R.id.bgsdkUpdateVersion)
        progressGroup = view.findViewById(R.id.bgsdkUpdateProgressGroup)
        progressBar = view.findViewById(R.id.bgsdkUpdateProgress)
        progressText = view.findViewById(R.id.bgsdkUpdateProgressText)
        errorText = view.findViewById(R.id.bgsdkUpdateError)
        updateButton = view.findViewById(R.id.bgsdkUpdateNow)
        laterButton = view.findViewById(R.id.bgsdkUpdateLater)

        title?.text = config.optString("dialog_title").takeIf { it.isNotBlank() }
            ?: activity.getString(R.string.bgsdk_update_available)
        message?.text = config.optString("dialog_message").takeIf { it.isNotBlank() }
            ?: activity.getString(R.string.bgsdk_update_message)

        // The version line uses the remote name, or falls back to the Play version code. The size
        // is appended only when configured, for example "2.4.0  •  18 MB".
        val updateVersionName = config.optString("update_version_name").takeIf { it.isNotBlank() }
            ?: activity.getString(R.string.bgsdk_update_version_code, info.availableVersionCode())
        val updateDownloadSize = config.optString("update_download_size").takeIf { it.isNotBlank() }
        version?.text = updateDownloadSize
            ?.let { "$updateVersionName  •  $it" }
            ?: updateVersionName

        val dialogView = MaterialAlertDialogBuilder(activity)
            .setView(view)
            .create()

        dialogView.setOnDismissListener {
            dialog = null
            progressGroup = null
            progressBar = null
            progressText = null
            errorText = null
            updateButton = null
            laterButton = null
        }
        // The update type chosen at check time is captured here and checked again in startUpdate.
        updateButton?.setOnClickListener { startUpdate(updateType) }
        laterButton?.setOnClickListener { dialogView.dismiss() }
        dialogView.show()
        // The dialog is shown before its window is sized: screen width minus 32dp. For example,
        // 1080px at density 3 gives 1080 - 96 = 984px.
        dialogView.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialogView.window?.setLayout(
            activity.resources.displayMetrics.widthPixels -
                (32 * activity.resources.displayMetrics.density).toInt(),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Assigned after show; showInfoDialog's dismiss listener sets it back to null.
        dialog = dialogView
    }

    /**
     * Queries Play again because the offer may have changed while the dialog was open. The UI is
     * put into an indeterminate busy state first.
     */
    private fun startUpdate(updateType: Int) {
        if (!hasInternet()) {
            showError(R.string.bgsdk_legal_offline)
            return
        }

        progressGroup?.visibility = View.VISIBLE
        progressBar?.isIndeterminate = true
        updateButton?.isEnabled = false
        errorText?.visibility = View.GONE

        manager.appUpdateInfo
            .addOnSuccessListener { info ->
                if (closed || activity.isFinishing || activity.isDestroyed) return@addOnSuccessListener
                val stillAvailable = (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE ||
                    info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) &&
                    info.isUpdateTypeAllowed(updateType)
                // If the offer has gone, the error is shown and a background check updates the
                // host's availability state.
                if (!stillAvailable) {
                    showError(R.string.bgsdk_update_no_longer_available)
                    check(false)
                    return@addOnSuccessListener
                }

                try {
                    // Both a false return and a thrown exception mean the flow did not start, and
                    // both show the same install error.
                    val started = manager.startUpdateFlowForResult(
                        info,
                        updateLauncher,
                        AppUpdateOptions.newBuilder(updateType).build()
                    )
                    if (!started) showError(R.string.bgsdk_update_install_error)
                } catch (e: Exception) {
                    showError(R.string.bgsdk_update_install_error)
                }
            }
            .addOnFailureListener {
                if (!closed && !activity.isFinishing && !activity.isDestroyed) {
                    showError(R.string.bgsdk_update_check_error)
                }
            }
    }

    /**
     * While an update is downloading, the dialog cannot be cancelled and the later button is
     * hidden. A null progress means an indeterminate bar with generic text; a number is clamped to
     * 0..100.
     */
    private fun showProgress(progress: Int?) {
        dialog?.setCancelable(false)
        progressGroup?.visibility = View.VISIBLE
        progressBar?.isIndeterminate = progress == null
        progress?.let { progressBar?.progress = it.coerceIn(0, 100) }
        progressText?.text = progress?.let { activity.getString(R.string.bgsdk_update_download_progress, it) }
            ?: activity.getString(R.string.bgsdk_update_downloading)
        errorText?.visibility = View.GONE
        updateButton?.isEnabled = false
        laterButton?.visibility = View.GONE
    }

    /**
     * Reverses showProgress: the dialog can be cancelled again and both buttons are back, so the
     * user can retry or leave.
     */
    private fun showError(messageId: Int) {
        dialog?.setCancelable(true)
        progressGroup?.visibility = View.GONE
        errorText?.setText(messageId)
        errorText?.visibility = View.VISIBLE
        updateButton?.isEnabled = true
        laterButton?.visibility = View.VISIBLE
    }
}
