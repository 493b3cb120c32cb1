/*
 * Draws a looping diagonal light band across a MaterialButton through a drawable placed in the
 * button's view overlay. start() attaches the drawable and a layout listener that keeps its bounds
 * and corner radius in step with the button, then runs an endless ValueAnimator whose fraction
 * becomes a sweep progress. stop() reverses all of this and sets progress to -1 so nothing is
 * drawn.
 */
package com.calbedor.filerecovery.datarecovery.ui.billing

import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import com.google.android.material.button.MaterialButton

internal class CtaShineAnimator(
    private val button: MaterialButton
) {
    private var animator: ValueAnimator? = null
    private val shineDrawable = ShineDrawable()
    private val layoutListener = View.OnLayoutChangeListener { view, _, _, _, _, _, _, _, _ ->
        updateBounds(view)
    }

    fun start() {
        // Returns early when already running, so repeated calls such as one per onResume never add
        // the drawable or listener twice; also returns when the system has animations turned off.
        if (animator != null || !ValueAnimator.areAnimatorsEnabled()) return

        button.overlay.add(shineDrawable)
        button.addOnLayoutChangeListener(layoutListener)
        // Sizes the drawable now, since the layout listener fires only on a later layout pass.
        updateBounds(button)

        val interpolator = AccelerateDecelerateInterpolator()
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 2_800L
            repeatCount = ValueAnimator.INFINITE
            startDelay = 600L
            addUpdateListener {
                // The sweep takes the first 900 ms of each 2800 ms cycle; the rest hides the shine.
                val animationProgress = it.animatedFraction * 2_800L / 900L
                val progress = if (animationProgress <= 1f) {
                    interpolator.getInterpolation(animationProgress)
                } else -1f
                shineDrawable.setProgress(progress)
            }
        }
        animator?.start()
    }

    fun stop() {
        animator?.cancel()
        animator = null
        button.removeOnLayoutChangeListener(layoutListener)
        button.overlay.remove(shineDrawable)
        shineDrawable.setProgress(-1f)
    }

    private fun updateBounds(view: View) {
        // The radius is set before setBounds because onBoundsChange reads it when it rebuilds the
        // clip path.
        shineDrawable.setCornerRadius(button.cornerRadius.toFloat())
        shineDrawable.setBounds(0, 0, view.width, view.height)
    }

    private class ShineDrawable : Drawable() {
        private val path = Path()
        private val bounds = RectF()
        private val matrix = Matrix()
        private var cornerRadius = 0f
        private var progress = -1f
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        private var gradientWidth = 0f

        fun setProgress(value: Float) {
            progress = value
            invalidateSelf()
        }

        fun setCornerRadius(radius: Float) {
            cornerRadius = radius
        }

        override fun onBoundsChange(bounds: Rect) {
            this.bounds.set(bounds)
            path.reset()
            path.addRoundRect(this.bounds, cornerRadius, cornerRadius, Path.Direction.CW)
            if (bounds.isEmpty) return

            // The gradient is 1.4 times the height wide and runs from bottom-left to top-right,
            // giving a slanted band that peaks in the highlight colour at its middle.
            gradientWidth = bounds.height() * 1.4f
            paint.shader = LinearGradient(
                0f,
                bounds.height().toFloat(),
                gradientWidth,
                0f,
                intArrayOf(Color.TRANSPARENT, highlightColor, Color.TRANSPARENT),
                floatArrayOf(0f, 0.5f, 1f),
                Shader.TileMode.CLAMP
            )
        }

        override fun draw(canvas: Canvas) {
            if (progress !in 0f..1f || bounds.isEmpty) return

            // For 300×50 bounds, gradientWidth is 70, so start runs from -105 at progress 0 (band
            // fully left of the button) to 335 at progress 1 (fully right of it).
            val start = -gradientWidth * 1.5f + (bounds.width() + gradientWidth * 2f) * progress
            matrix.setTranslate(start, 0f)
            paint.shader?.setLocalMatrix(matrix)

            canvas.save()
            // Clipping to the rounded path keeps the band inside the button's corners.
            canvas.clipPath(path)
            canvas.drawRect(bounds, paint)
            canvas.restore()
        }

        override fun setAlpha(alpha: Int) {
            paint.alpha = alpha
        }

        override fun setColorFilter(colorFilter: ColorFilter?) {
            paint.colorFilter = colorFilter
        }

        @Deprecated("Deprecated in Java")
        override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
    }

    private companion object {
        val highlightColor = Color.argb(140, 255, 255, 255)
    }
}
