package com.galtano.bqsdk.intro

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.util.TypedValue
import androidx.annotation.ColorInt
import androidx.appcompat.R

/**
 * How the SDK intro screens are colored and shaped.
 *
 * - [mode]: force light, force dark, or follow the system theme.
 * - [style]: [Style.ROUNDED] or [Style.FLAT] surfaces.
 * - [accentOverride]: an explicit accent ARGB color, or null to use the
 *   activity theme's colorPrimary.
 */
data class BQIntroAppearance @JvmOverloads constructor(
    val mode: Mode = Mode.AUTO,
    val style: Style = Style.ROUNDED,
    @ColorInt val accentOverride: Int? = null,
) {

    enum class Mode { AUTO, LIGHT, DARK }

    enum class Style { ROUNDED, FLAT }

    /** Whether the screen renders its dark variant under the current config. */
    fun isDark(context: Context): Boolean = when (mode) {
        Mode.DARK -> true
        Mode.LIGHT -> false
        // AUTO follows only the night bit of uiMode, so an undefined night mode renders light.
        Mode.AUTO -> (context.resources.configuration.uiMode and
            Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
    }

    /** The resolved palette for the current light/dark variant. */
    fun resolve(context: Context): Colors {
        // An explicit override wins over the theme and is used unchanged in both light and dark
        // variants.
        val themeAccent = if (accentOverride != null) {
            accentOverride
        } else {
            val typed = TypedValue()
            // With resolveRefs true, typed.data holds the final color value; a theme without
            // colorPrimary gets a fixed fallback instead of failing.
            if (context.theme.resolveAttribute(R.attr.colorPrimary, typed, true)) {
                typed.data
            } else {
                Color.rgb(1, 138, 215)
            }
        }
        // Dark or light is decided again on every call, so resolving after a configuration change
        // returns the matching palette.
        return if (isDark(context)) {
            Colors(
                background = Color.rgb(14, 21, 32),
                surface = Color.rgb(23, 37, 54),
                hero = Color.rgb(9, 29, 51),
                title = Color.WHITE,
                body = Color.rgb(178, 195, 214),
                outline = Color.rgb(57, 79, 101),
                accent = themeAccent,
                onAccent = Color.WHITE,
            )
        } else {
            Colors(
                background = Color.WHITE,
                surface = Color.rgb(247, 250, 252),
                hero = Color.rgb(18, 51, 83),
                title = Color.rgb(18, 51, 83),
                body = Color.rgb(97, 115, 137),
                outline = Color.rgb(214, 227, 237),
                accent = themeAccent,
                onAccent = Color.WHITE,
            )
        }
    }

    /**
     * Plain ARGB ints; onAccent defaults to white unless a caller passes another.
     */
    data class Colors(
        @ColorInt val background: Int,
        @ColorInt val surface: Int,
        @ColorInt val hero: Int,
        @ColorInt val title: Int,
        @ColorInt val body: Int,
        @ColorInt val outline: Int,
        @ColorInt val accent: Int,
        @ColorInt val onAccent: Int = Color.WHITE,
    )
}
