/*
 * Builds the settings screen in code as a top bar over an SDK settings list, configured with
 * labels, icons and premium texts. Each row tap is routed to a screen, dialog, permission request
 * or system intent. The update checker lives exactly as long as the view, and it reports
 * availability back into the list. Whenever the fragment resumes or is shown again, refresh pushes
 * premium state, language, notification status and a background update check into the view.
 */
package com.calbedor.filerecovery.datarecovery.ui.settings

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.galtano.bqsdk.BSDKInitialize
import com.galtano.bqsdk.R
import com.galtano.bqsdk.admob.v2.AdsManager
import com.galtano.bqsdk.feedback.FeedbackActivity
import com.galtano.bqsdk.googleplay.SettingsUpdateChecker
import com.galtano.bqsdk.setting.AppSettingsView
import com.galtano.bqsdk.setting.LegalDocumentActivity
import com.galtano.bqsdk.share.SharePreferenceManager
import com.calbedor.filerecovery.datarecovery.App
import com.calbedor.filerecovery.datarecovery.ui.BaseActivity
import com.calbedor.filerecovery.datarecovery.ui.common.BillingHelper
import com.calbedor.filerecovery.datarecovery.ui.language.AppLanguageActivity
import com.calbedor.filerecovery.datarecovery.ui.view.AppTopBar

import rating.RateHelper

import ratingcallback.RatingListener

import premium.FeatureType

/**
 * Holds settingsView and updateChecker only between onCreateView and onDestroyView. Callbacks use
 * safe calls, so they do nothing while no view exists.
 */
class SettingsFragment : Fragment() {

    /**
     * Registered as a field initializer, which meets the rule that result launchers be registered
     * before the fragment is created. The result goes to whichever checker exists when it arrives,
     * or is dropped if there is none.
     */
    private val updateLauncher = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult(),
    ) { result ->
        updateChecker?.onResult(result)
    }

    private val notificationPermission = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
    ) {
        // Runs whether the permission was granted or denied, because the status text reads the
        // actual system notification setting.
        updateNotificationStatus()
    }

    private var settingsView: AppSettingsView? = null
    private var updateChecker: SettingsUpdateChecker? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val context = requireContext()
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(ContextCompat.getColor(context, R.color.bgsdk_windowBackground))
            // The title's start margin is 24dp converted by screen density, for example 24 × 2.0 =
            // 48 px on a density-2 screen. The cast requires the title's parent to be a
            // LinearLayout.
            addView(AppTopBar(context).apply {
                setShowBack(false)
                setLarge(true)
                setTitle(R.string.bgsdk_settings)
                (findViewById<View>(R.id.bgsdk_top_title)!!.layoutParams as LinearLayout.LayoutParams)
                    .marginStart = (24 * this@SettingsFragment.resources.displayMetrics.density).toInt()
            }, LinearLayout.LayoutParams(-1, -2))
            // Zero height with weight 1 makes the list fill all the space below the top bar.
            addView(AppSettingsView(context).apply {
                configure(config()) { action(it) }
                setUserId(SharePreferenceManager.getInstance(context).getUserId())
                setVersion("3.1.117")
                getChildAt(0)?.visibility = View.GONE
            }.also { settingsView = it }, LinearLayout.LayoutParams(-1, 0, 1f))
        }
        val activity = requireActivity()
        // Handing over updateLauncher lets the checker start a flow whose result returns through
        // it. The Boolean it reports is passed to setUpdateAvailable.
        updateChecker = SettingsUpdateChecker(activity, updateLauncher) {
            settingsView?.setUpdateAvailable(it)
        }
        return root
    }

    /**
     * Closes the checker and clears both view references so nothing from the destroyed view is
     * kept or called.
     */
    override fun onDestroyView() {
        updateChecker?.close()
        updateChecker = null
        settingsView = null
        super.onDestroyView()
    }

    /**
     * Showing a fragment with show/hide does not trigger onResume, so refresh also runs when it
     * becomes visible.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            refresh()
        }
    }

    override fun onResume() {
        super.onResume()
        refresh()
    }

    /**
     * Each label and icon call keys a text or drawable by Action. TERMS gets only an icon and is
     * shown only when the terms URL string is non-empty. DEBUG_SETTINGS also gets only an icon.
     */
    private fun config(): AppSettingsView.Config {
        val context = requireContext()
        return AppSettingsView.Config().apply {
            title = getString(R.string.bgsdk_settings)
            showBackButton = false
            showGame = false
            showLicense = false
            showCopyright = false
            premiumTitle = getString(com.galtano.bqsdk.R.string.bgsdk_premium_purchase_title)
            premiumMemberTitle = getString(com.galtano.bqsdk.R.string.bgsdk_premium_member_active_title)
            premiumSubtitle = getString(com.galtano.bqsdk.R.string.bgsdk_premium_subtitle)
            premiumActionLabel = getString(com.galtano.bqsdk.R.string.bgsdk_premium_purchase_menu_action)
            premiumBenefits = arrayOf(
                getString(com.galtano.bqsdk.R.string.bgsdk_premium_benefit_all_access),
                getString(com.galtano.bqsdk.R.string.bgsdk_premium_benefit_ads),
                getString(com.galtano.bqsdk.R.string.bgsdk_premium_benefit_offline),
            )
            premiumBenefitIcons = intArrayOf(
                R.drawable.bgsdk_m3_download,
                R.drawable.bgsdk_m3_eye,
                R.drawable.bgsdk_m3_block,
            )
            // The premium color and the accent color use the same resource.
            premiumColor = ContextCompat.getColor(context, com.galtano.bqsdk.R.color.bgsdk_premium_button_background)
            premiumAccentColor = ContextCompat.getColor(context, com.galtano.bqsdk.R.color.bgsdk_premium_button_background)
            premiumSurfaceColor = ContextCompat.getColor(context, com.galtano.bqsdk.R.color.bgsdk_surface)
            premiumBorderColor = ContextCompat.getColor(context, com.galtano.bqsdk.R.color.bgsdk_m3_outline_variant)
            premiumTextColor = ContextCompat.getColor(context, com.galtano.bqsdk.R.color.bgsdk_m3_on_surface)
            privacyPolicyUrl = ""
            termsOfUseUrl = getString(com.galtano.bqsdk.R.string.bgsdk_terms_of_use_url)
            showTerms = termsOfUseUrl.isNotEmpty()
            label(AppSettingsView.Action.LANGUAGE, getString(R.string.language))
            label(AppSettingsView.Action.VERSION, getString(R.string.bgsdk_settings_version_title))
            label(AppSettingsView.Action.NOTIFICATIONS, getString(R.string.bgsdk_settings_notifications))
            label(AppSettingsView.Action.FEEDBACK, getString(R.string.feedback))
            label(AppSettingsView.Action.RATE, getString(R.string.bgsdk_rate_us))
            label(AppSettingsView.Action.SHARE, getString(R.string.bgsdk_settings_share))
            label(AppSettingsView.Action.PRIVACY, getString(R.string.bgsdk_settings_privacy))
            label(AppSettingsView.Action.CONTACT, getString(R.string.bgsdk_settings_contact))
            icon(AppSettingsView.Action.LANGUAGE, R.drawable.bgsdk_ic_global)
            icon(AppSettingsView.Action.VERSION, R.drawable.bgsdk_ic_info)
            icon(AppSettingsView.Action.NOTIFICATIONS, R.drawable.bgsdk_ic_bell)
            icon(AppSettingsView.Action.FEEDBACK, R.drawable.bgsdk_ic_help)
            icon(AppSettingsView.Action.RATE, R.drawable.bgsdk_ic_star)
            icon(AppSettingsView.Action.SHARE, R.drawable.bgsdk_ic_send)
            icon(AppSettingsView.Action.PRIVACY, R.drawable.bgsdk_ic_shield_lock)
            icon(AppSettingsView.Action.TERMS, R.drawable.bgsdk_ic_file_text)
            icon(AppSettingsView.Action.CONTACT, R.drawable.bgsdk_ic_mail)
            icon(AppSettingsView.Action.DEBUG_SETTINGS, R.drawable.bgsdk_ic_settings)
        }
    }

    /**
     * Does nothing unless the host is a BaseActivity. Actions not listed, TERMS among them, reach
     * else and are ignored here.
     */
    private fun action(value: AppSettingsView.Action) {
        val activity = activity as? BaseActivity ?: return
        when (value) {
            AppSettingsView.Action.PREMIUM -> BillingHelper.showBilling(activity, FeatureType.PREMIUM_BUTTON)
            AppSettingsView.Action.LANGUAGE -> {
                startActivity(Intent(activity, AppLanguageActivity::class.java))
            }

            // The version row checks with true, whereas refresh passes false.
            AppSettingsView.Action.VERSION -> updateChecker?.check(true)
            AppSettingsView.Action.NOTIFICATIONS -> {
                // On Android 13 and later without POST_NOTIFICATIONS, requests the permission.
                // Otherwise, including older releases that have no such runtime permission, opens
                // this package's system notification settings.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(
                        activity,
                        Manifest.permission.POST_NOTIFICATIONS,
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    notificationPermission.launch(Manifest.permission.POST_NOTIFICATIONS)
                } else {
                    startActivity(
                        Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                            .putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName),
                    )
                }
            }

            AppSettingsView.Action.FEEDBACK -> {
                startActivity(Intent(activity, FeedbackActivity::class.java))
            }

            AppSettingsView.Action.RATE -> {
                // Passes "setting" as the source string, with a listener whose callbacks do
                // nothing.
                RateHelper.show(activity, "setting", RateListener())
            }

            AppSettingsView.Action.SHARE -> {
                // Shares this package's store listing link as plain text through a chooser titled
                // with the share label.
                val link = "https://play.google.com/store/apps/details?" +
                    "id=com.calbedor.filerecovery.datarecovery"
                startActivity(
                    Intent.createChooser(
                        Intent(Intent.ACTION_SEND)
                            .setType("text/plain")
                            .putExtra(Intent.EXTRA_TEXT, link),
                        getString(R.string.bgsdk_settings_share),
                    ),
                )
            }

            AppSettingsView.Action.PRIVACY -> {
                // When the consent manager says privacy options are required, shows its form with
                // an empty completion callback. Otherwise opens the privacy policy page from the
                // URL string resource.
                val consentManager = AdsManager.getInstance().getConsentManager()
                if (consentManager.isPrivacyOptionsRequired()) {
                    consentManager.showPrivacyOptionsForm(activity) {}
                } else {
                    LegalDocumentActivity.open(
                        activity,
                        getString(R.string.bgsdk_settings_privacy),
                        getString(R.string.bgsdk_privacy_policy_url),
                    )
                }
            }

            AppSettingsView.Action.CONTACT -> {
                // ACTION_SENDTO with a mailto URI addresses a mail app to the feedback recipient
                // string.
                val email = getString(R.string.bgsdk_feedback_recipient)
                startActivity(
                    Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$email")),
                )
            }

            AppSettingsView.Action.DEBUG_SETTINGS -> {
                BSDKInitialize.openDebugSettings(activity)
            }

            else -> Unit
        }
    }

    /**
     * Returns early when there is no view. Otherwise it re-reads each value that can change while
     * the screen is away, such as after returning from the language, billing or notification
     * settings screens.
     */
    private fun refresh() {
        val view = settingsView ?: return
        view.setPremium(App.isVipMember2())
        // Shows the language of the first locale in the resource configuration, named in the
        // default locale.
        view.setLanguage(resources.configuration.locales[0].displayLanguage)
        updateNotificationStatus()
        updateChecker?.check(false)
    }

    private fun updateNotificationStatus() {
        // Reads whether the user has notifications switched on for this app, not whether the
        // runtime permission was granted.
        val enabled = NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()
        settingsView?.setNotificationStatus(
            getString(if (enabled) R.string.bgsdk_settings_notifications_on else R.string.bgsdk_settings_notifications_off),
        )
    }

    // Rating callbacks are not used by the settings screen.
    class RateListener : RatingListener {
        override fun onRatingSelected(rating: Int) {}

        override fun onDismiss() {}
    }
}
