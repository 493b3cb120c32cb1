package com.galtano.bqsdk.intro

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.graphics.ColorUtils
import com.galtano.bqsdk.R
import com.google.android.material.card.MaterialCardView

/**
 * Retints an inflated native ad card for a dark appearance without replacing
 * the inflated ad view hierarchy.
 *
 * Only surfaces that are recognisably part of the card's chrome are recolored:
 * near-white backgrounds/strokes, muted-grey placeholders and the "Ad" badge.
 * Text colors (headline, body) are handled as explicit roles; the call-to-action
 * view is left untouched. To theme a different ad design, pass your own
 * [Palette] to [attach].
 */
object BQNativeAdTheme {

    /** Colors used per recognised role. */
    data class Palette(
        @ColorInt val card: Int,
        @ColorInt val title: Int,
        @ColorInt val body: Int,
        @ColorInt val outline: Int,
        @ColorInt val placeholder: Int,
        @ColorInt val badgeBackground: Int,
        @ColorInt val badgeText: Int,
    )

    /** Default night palette. */
    @JvmField
    val NIGHT = Palette(
        card = Color.rgb(28, 45, 72),
        title = Color.rgb(245, 249, 255),
        body = Color.rgb(175, 192, 212),
        outline = Color.rgb(52, 73, 99),
        placeholder = Color.rgb(42, 63, 92),
        badgeBackground = Color.rgb(88, 69, 31),
        badgeText = Color.rgb(255, 215, 121),
    )

    /**
     * Recolors existing children under each container and every child added
     * later while [palette] is non-null.
     * Pass null to stop theming newly added children.
     */
    @JvmStatic
    fun attach(palette: Palette?, vararg containers: ViewGroup) {
        containers.forEach { container ->
            if (palette == null) {
                // Clearing the listener does not undo colors already applied.
                container.setOnHierarchyChangeListener(null)
            } else {
                // Existing children are recolored first, because the listener only reports
                // children added after it is set.
                for (index in 0 until container.childCount) {
                    apply(container.getChildAt(index), palette)
                }
                // This replaces any hierarchy listener already set on the container. It only
                // reports direct children, but apply walks each added child's subtree.
                container.setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
                    override fun onChildViewAdded(parent: View, child: View) {
                        apply(child, palette)
                    }

                    override fun onChildViewRemoved(parent: View, child: View) {}
                })
            }
        }
    }

    /** Known ad widget IDs get fixed roles; everything else falls back to
     * generic chrome heuristics. */
    @JvmStatic
    fun apply(view: View, palette: Palette) {
        when (view.id) {
            // The call-to-action and everything inside it keep their original colors.
            R.id.ad_call_to_action -> return
            R.id.ad_label, R.id.ad_advertiser_badge -> {
                (view as? TextView)?.setTextColor(palette.badgeText)
                // The tint only shows if the view has a background drawable. The early return
                // skips the generic rules and any children.
                view.backgroundTintList = ColorStateList.valueOf(palette.badgeBackground)
                return
            }
        }

        when (view) {
            is MaterialCardView -> {
                recolor(view.cardBackgroundColor.defaultColor, palette)
                    ?.let(view::setCardBackgroundColor)
                view.strokeColorStateList?.defaultColor?.let { stroke ->
                    if (isNearWhite(stroke) || isGrey(stroke)) {
                        view.setStrokeColor(ColorStateList.valueOf(palette.outline))
                    }
                }
            }
            // ImageView backgrounds are never touched. A GradientDrawable with no solid color is
            // skipped.
            !is ImageView -> when (val background = view.background) {
                is ColorDrawable -> recolor(background.color, palette)
                    ?.let(view::setBackgroundColor)
                is GradientDrawable -> background.color?.defaultColor
                    ?.let { recolor(it, palette) }
                    ?.let { recolored ->
                        (background.mutate() as GradientDrawable).apply {
                            setColor(recolored)
                            // A 1dp stroke is added even if the shape had none, e.g. density 2.75
                            // gives 3px.
                            setStroke(
                                (view.resources.displayMetrics.density + 0.5f).toInt(),
                                palette.outline,
                            )
                        }
                    }
            }
        }

        (view as? TextView)?.setTextColor(
            when (view.id) {
                // Every other TextView, including buttons other than the call-to-action, takes the
                // body color.
                R.id.ad_headline -> palette.title
                else -> palette.body
            }
        )

        if (view is ViewGroup) {
            for (index in 0 until view.childCount) {
                apply(view.getChildAt(index), palette)
            }
        }
    }

    /** Near-white surfaces -> card; muted greys -> placeholder holders. */
    @ColorInt
    private fun recolor(@ColorInt color: Int, palette: Palette): Int? {
        // Fully transparent colors stay as they are.
        if (Color.alpha(color) == 0) return null
        return when {
            // Near-white is tested first, so rgb(240,240,240) (luminance about 0.87) becomes card
            // while rgb(200,200,200) becomes placeholder.
            isNearWhite(color) -> palette.card
            isGrey(color) -> palette.placeholder
            else -> null
        }
    }

    private fun isNearWhite(@ColorInt color: Int): Boolean =
        Color.alpha(color) > 0 && ColorUtils.calculateLuminance(color) > 0.8

    private fun isGrey(@ColorInt color: Int): Boolean {
        if (Color.alpha(color) == 0) return false
        val hsl = FloatArray(3)
        ColorUtils.colorToHSL(color, hsl)
        // Saturation below 0.12 and lightness 0.45 to 0.9, e.g. rgb(200,200,200) gives saturation
        // 0 and lightness about 0.78. Black and pure white fall outside.
        return hsl[1] < 0.12f && hsl[2] in 0.45f..0.9f
    }
}
