package com.galtano.bqsdk.intro

import android.app.Activity
import android.graphics.Color
import androidx.core.view.WindowCompat
import com.galtano.bqsdk.adapter.LanguageItemAdapter
import com.galtano.bqsdk.databinding.ActivityLanguageBinding

/**
 * Paints any [ActivityLanguageBinding] -- built by the SDK or provided by the
 * host -- according to a [BQIntroAppearance]: screen colors, status-bar icon
 * contrast, the button's color and shape, and the native ad card's palette
 * (via [BQNativeAdTheme]) plus its size.
 *
 * The list adapter, if it is a [LanguageItemAdapter], receives the appearance
 * as well.
 */
object BQLanguageScreenStyler {

    @JvmStatic
    fun apply(binding: ActivityLanguageBinding, appearance: BQIntroAppearance) {
        val context = binding.root.context
        val colors = appearance.resolve(context)

        binding.root.setBackgroundColor(colors.background)
        (binding.root.context as? Activity)?.let { activity ->
            WindowCompat.getInsetsController(activity.window, activity.window.decorView)
                .isAppearanceLightStatusBars = !appearance.isDark(activity)
        }

        binding.tvTitle.setTextColor(colors.title)
        binding.btnSave.setCardBackgroundColor(colors.accent)
        // 18dp corner radius for the rounded style, square corners otherwise.
        binding.btnSave.radius =
            if (appearance.style == BQIntroAppearance.Style.ROUNDED)
                // The radius is in pixels, e.g. 18dp at density 2.75 gives 49.5px.
                18f * binding.root.resources.displayMetrics.density
            else 0f

        // Native ad card: adopt the screen surface and, in dark mode, tint every
        // recolorable part, including views added later.
        val isDark = appearance.isDark(binding.root.context)
        binding.nativeAdsView.setBackgroundColor(
            if (isDark) colors.background else Color.WHITE
        )
        binding.nativeTopDivider.setBackgroundColor(
            if (isDark) BQNativeAdTheme.NIGHT.outline else colors.outline
        )
        // A light appearance passes null, which only removes the listeners; children already
        // tinted by an earlier dark pass keep those colors.
        BQNativeAdTheme.attach(
            palette = if (isDark) BQNativeAdTheme.NIGHT else null,
            containers = *arrayOf(binding.nativeAdsView, binding.adViewContainer),
        )

        // Ad height: at most 300dp and at most half the screen minus 8dp, never negative.
        val density = binding.root.resources.displayMetrics.density
        // Values are rounded to the nearest pixel. At density 3 and 1920px height: min(900, 960 -
        // 24) = 900. At 800px height: min(900, 400 - 24) = 376.
        val seamCompensation =
            minOf(
                (300 * density + 0.5f).toInt(),
                binding.root.resources.displayMetrics.heightPixels / 2 - (8 * density + 0.5f).toInt()
            ).coerceAtLeast(0)
        // Reassigning the params triggers a new layout. This expects both views to already have
        // layout params.
        binding.nativeAdsView.layoutParams = binding.nativeAdsView.layoutParams.apply {
            // The outer view is 3dp taller than the ad container, e.g. 9px at density 3.
            height = seamCompensation + (density * 3 + 0.5f).toInt()
        }
        binding.adViewContainer.layoutParams = binding.adViewContainer.layoutParams.apply {
            height = seamCompensation
        }

        (binding.rcvLanguages.adapter as? LanguageItemAdapter)?.appearance = appearance
    }
}
