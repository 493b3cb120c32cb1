/*
 * Holds mutable splash-screen settings that callers assign property by property after
 * construction; the class itself neither validates nor reads them. Resource IDs default to 0
 * except trustLaurelRes, strings and colors default to null, and the nested enums pick the layout
 * style and how progress is shown.
 */
package com.galtano.bqsdk.intro

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import com.galtano.bqsdk.R

class BQSplashConfig {
    @DrawableRes var logoRes: Int = 0
    @DrawableRes var brandLogoRes: Int = 0
    @RawRes var logoLottieRes: Int = 0
    @DrawableRes var logoBackgroundRes: Int = 0
    @DrawableRes var logoForegroundRes: Int = 0
    @DrawableRes var appIconRes: Int = 0
    @DrawableRes var backgroundFullRes: Int = 0
    @DrawableRes var trustLaurelRes: Int = R.drawable.ic_bq_splash_laurel

    var appName: String? = null
    var tagline: String? = null

    /**
     * Each config gets its own default BQIntroAppearance instance.
     */
    var appearance: BQIntroAppearance = BQIntroAppearance()

    var style: Style = Style.DEFAULT
    var showAppName: Boolean = true
    var progressStyle: ProgressStyle = ProgressStyle.INDETERMINATE
    /**
     * Milliseconds: 8000 is eight seconds, while noAdProgressDurationMs is its own shorter 1600
     * setting.
     */
    var progressDurationMs: Long = 8000L
    var noAdProgressDurationMs: Long = 1600L
    var loadingMessages: List<String> = emptyList()
    var loadingMessageIntervalMs: Long = 1800L
    var loopLoadingMessages: Boolean = true

    var trustStats: List<TrustStat> = emptyList()
    var trustCaption: String? = null

    var trustBadgeText: String? = null
    @ColorInt var trustBadgeBackgroundColor: Int? = null
    @ColorInt var trustBadgeContentColor: Int? = null
    var brandCaption: String? = null

    // Color overrides; null means not set.
    @ColorInt var backgroundColor: Int? = null
    @ColorInt var primaryColor: Int? = null
    @ColorInt var appNameColor: Int? = null
    @ColorInt var loadingMessageColor: Int? = null
    @ColorInt var progressTrackColor: Int? = null

    enum class Style {
        DEFAULT,
        FULL_BACKGROUND
    }

    enum class ProgressStyle {
        INDETERMINATE,
        PERCENTAGE
    }

    /**
     * A plain class, not a data class, so stats compare by identity, not by value.
     */
    class TrustStat(val value: String, val label: String)
}
