package com.galtano.bqsdk.intro

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.PathInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.airbnb.lottie.LottieAnimationView
import com.galtano.bqsdk.R
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * A self-contained loader view — logo, app name, optional rotating loading messages
 * and a progress indicator — used for the BQ SDK loading screen. It can also be
 * embedded directly inside any layout.
 *
 * Configured through a [BQSplashConfig]: logo/icon, texts, the message list, progress
 * style, colours and a full-screen background-image style; swap the whole setup at
 * runtime with `setConfig()`.
 */
class BQSplashView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /** Current branding and behaviour; replaced through [setConfig]. */
    private var config: BQSplashConfig = BQSplashConfig()

    private var progress: ProgressBar? = null
    private var percent: TextView? = null
    private var message: TextView? = null
    private val dots = ArrayList<View>()
    /**
     * This is the main looper because the tick updates views directly.
     */
    private val handler = Handler(Looper.getMainLooper())

    private var startedAt = SystemClock.elapsedRealtime()
    private var messageIndex = -1

    /**
     * If loading a bundled font throws, construction falls back to a system typeface instead of
     * failing.
     */
    private val bold = runCatching { ResourcesCompat.getFont(context, R.font.roboto_bold) }.getOrNull() ?: Typeface.DEFAULT_BOLD
    private val medium = runCatching { ResourcesCompat.getFont(context, R.font.roboto_medium) }.getOrNull() ?: Typeface.DEFAULT
    private val regular = runCatching { ResourcesCompat.getFont(context, R.font.roboto_regular) }.getOrNull() ?: Typeface.DEFAULT

    // Set once loading has finished; the bar then eases to 100%.
    private var loadingComplete = false

    // Displayed progress only ever increases, so the bar never jumps backwards.
    private var shownProgress = 0f

    // When true, the bar uses the shorter no-ad duration.
    private var noAdExpected = false

    // Start time and start value of the eased ramp to 100% after completion.
    private var completeAt = 0L
    private var completeFrom = 0f

    // Tick drives the throttled re-render of progress, loading messages and dots, and
    // re-arms only while progress can still change or the complete curve is running —
    // it stops on its own once the bar sits at 100%, with no host call needed.
    private val tick = object : Runnable {
        override fun run() {
            updateProgress()
            updateMessage()
            updateDots()
            if (keepTicking()) handler.postDelayed(this, TICK_MS)
        }
    }

    init {
        render()
    }

    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startTicker()
    }

    public override fun onDetachedFromWindow() {
        // The handler runs on the main looper and outlives this view, so the pending tick is
        // dropped here to stop it re-arming after detach.
        handler.removeCallbacks(tick)
        super.onDetachedFromWindow()
    }

    /** Applies a new [BQSplashConfig] and rebuilds the view with it. */
    fun setConfig(value: BQSplashConfig) {
        this.config = value
        startedAt = SystemClock.elapsedRealtime()
        // Reset to -1 so the new message view gets its text on the next update even when the index
        // is still 0.
        messageIndex = -1
        // Progress is reset so the bar for the new config is not held at the old maximum by maxOf.
        shownProgress = 0f
        render()
        startTicker()
    }

    /**
     * Marks loading as finished (or not). When finished, the bar eases from its
     * current value to 100%; this only shows with
     * [BQSplashConfig.ProgressStyle.PERCENTAGE].
     */
    fun setLoadingComplete(loadingComplete: Boolean) {
        // Repeated calls with the same value return here, so a second true does not reset
        // completeAt and completeFrom and restart the ramp.
        if (loadingComplete == this.loadingComplete) return
        this.loadingComplete = loadingComplete
        if (loadingComplete) {
            // Capture the current display value and a start time so the complete
            // curve eases from exactly where the bar is.
            completeFrom = shownProgress
            completeAt = SystemClock.elapsedRealtime()
        }
        startTicker()
    }

    /**
     * Tells the view whether no ad is expected. When true, the bar runs over the
     * [BQSplashConfig.noAdProgressDurationMs] duration instead of
     * [BQSplashConfig.progressDurationMs]. Only affects progress before completion.
     */
    fun setNoAdExpected(noAdExpected: Boolean) {
        this.noAdExpected = noAdExpected
        updateProgress()
    }

    private fun keepTicking(): Boolean =
        !loadingComplete || SystemClock.elapsedRealtime() - completeAt < COMPLETE_MS + 50L

    private fun startTicker() {
        // Removing first means repeated calls (attach, setConfig, setLoadingComplete) never leave
        // two ticks queued at once.
        handler.removeCallbacks(tick)
        // While detached nothing is posted; onAttachedToWindow starts the tick later.
        if (isAttachedToWindow) handler.post(tick)
    }

    private fun render() {
        // Each render rebuilds everything. Clearing dots drops references to the old dot views,
        // which the tick would otherwise keep animating.
        removeAllViews()
        dots.clear()
        val appearance = config.appearance
        val t = appearance.resolve(context)
        val dark = appearance.isDark(context)
        val bg = config.backgroundColor ?: t.background
        val accent = config.primaryColor ?: t.accent
        val title = config.appNameColor ?: t.title
        val body = config.loadingMessageColor ?: t.body
        setBackgroundColor(bg)

        // The full-screen style paints a background image behind the centered
        // content; other styles use the resolved/explicit solid `bg` above.
        if (config.style == BQSplashConfig.Style.FULL_BACKGROUND &&
            config.backgroundFullRes != 0
        ) {
            addView(
                ImageView(context).apply {
                    setImageResource(config.backgroundFullRes)
                    scaleType = ImageView.ScaleType.CENTER_CROP
                },
                LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT),
            )
        }

        val col = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            setPadding(dp(24), dp(16), dp(24), dp(24))
        }
        addView(col, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))

        // Top weight spacer so the content block sits vertically centered.
        col.addView(View(context), LinearLayout.LayoutParams(1, 0, 1f))

        // ── Logo (150dp) ──────────────────────────────────────────────────────
        // Either an adaptive icon (background + foreground layers composed in a
        // FrameLayout) or a single image; nothing is drawn when none is provided.
        // If a Lottie animation is supplied it takes over the whole logo area,
        // looping for the duration of the splash (takes precedence over image logos).
        val logoFrame = FrameLayout(context).apply {
            background = GradientDrawable().apply {
                setColor(Color.TRANSPARENT)
                cornerRadius = dp(28).toFloat()
            }
            // Children are clipped to the 28dp rounded outline of the transparent background, so
            // logo images get rounded corners.
            clipToOutline = true
        }
        if (config.logoLottieRes != 0) {
            logoFrame.addView(
                LottieAnimationView(context).apply {
                    setAnimation(config.logoLottieRes)
                    repeatCount = android.animation.ValueAnimator.INFINITE
                    playAnimation()
                },
                LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT),
            )
        } else {
            // An unset `logoRes` falls back to `logoBackgroundRes`.
            val logoBackgroundRes = if (config.logoRes != 0) config.logoRes else config.logoBackgroundRes
            if (logoBackgroundRes != 0) {
                logoFrame.addView(
                    ImageView(context).apply {
                        setImageResource(logoBackgroundRes)
                        scaleType = ImageView.ScaleType.FIT_CENTER
                    },
                    LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT),
                )
            }
            if (config.logoForegroundRes != 0) {
                logoFrame.addView(
                    ImageView(context).apply {
                        setImageResource(config.logoForegroundRes)
                        scaleType = ImageView.ScaleType.FIT_CENTER
                    },
                    LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT),
                )
            }
        }
        col.addView(logoFrame, LinearLayout.LayoutParams(dp(150), dp(150)))

        // ── Optional app icon, displayed below the logo (38dp) — shown only when provided ──
        if (config.appIconRes != 0) {
            col.addView(
                ImageView(context).apply {
                    setImageResource(config.appIconRes)
                    scaleType = ImageView.ScaleType.FIT_CENTER
                },
                LinearLayout.LayoutParams(dp(38), dp(38)).apply { topMargin = dp(12) },
            )
        }

        // ── App name (hidden when [BQSplashConfig.showAppName] is false) ──────
        if (config.showAppName && !config.appName.isNullOrBlank()) {
            col.addView(
                TextView(context).apply {
                    text = config.appName
                    gravity = Gravity.CENTER
                    textSize = 24f
                    typeface = bold
                    setTextColor(title)
                },
                LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                    .apply { topMargin = dp(18) },
            )
        }

        // ── Tagline ───────────────────────────────────────────────────────────
        if (!config.tagline.isNullOrBlank()) {
            col.addView(
                TextView(context).apply {
                    text = config.tagline
                    gravity = Gravity.CENTER
                    textSize = 14f
                    typeface = regular
                    setTextColor(body)
                },
                LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                    .apply { topMargin = dp(6) },
            )
        }

        // ── Bottom weight spacer — pushes the loading block toward the lower third ──
        col.addView(View(context), LinearLayout.LayoutParams(1, 0, 1f))

        // ── Loading message + animated dots (28dp row) — only when provided ─────
        if (config.loadingMessages.isNotEmpty()) {
            val row = LinearLayout(context).apply { gravity = Gravity.CENTER }
            message = TextView(context).apply {
                textSize = 14f
                typeface = regular
                setTextColor(body)
                maxLines = 1
            }
            row.addView(message, LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
            repeat(DOT_COUNT) { index ->
                val dot = View(context).apply {
                    background = GradientDrawable().apply {
                        shape = GradientDrawable.OVAL
                        setColor(body)
                    }
                    alpha = 0f
                }
                dots.add(dot)
                row.addView(
                    dot,
                    LinearLayout.LayoutParams(dp(4), dp(4)).apply {
                        marginStart = if (index == 0) dp(6) else dp(3)
                    },
                )
            }
            col.addView(row, LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, dp(28)))
        } else {
            // Nulling this makes updateMessage return early when the new config has no messages.
            message = null
        }

        // ── Progress: percent label (percentage style only) above a bar ──────
        val percentView = TextView(context).apply {
            text = "0%"
            gravity = Gravity.CENTER
            textSize = 13f
            typeface = medium
            setTextColor(title)
            visibility = if (config.progressStyle == BQSplashConfig.ProgressStyle.PERCENTAGE) VISIBLE else GONE
        }
        percent = percentView
        col.addView(percentView, LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, dp(24)))
        val bar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal).apply {
            max = 1000
            isIndeterminate = config.progressStyle == BQSplashConfig.ProgressStyle.INDETERMINATE
            progressTintList = ColorStateList.valueOf(accent)
            // The same accent colour tints the indeterminate animation.
            indeterminateTintList = ColorStateList.valueOf(accent)
            progressBackgroundTintList =
                ColorStateList.valueOf(config.progressTrackColor ?: t.outline)
        }
        progress = bar
        col.addView(bar, LinearLayout.LayoutParams(dp(240), dp(6)))

        // ── Optional trust row (stats between laurels), else an optional badge ──
        if (config.trustStats.isNotEmpty()) {
            addTrustRow(col, title, body, accent)
        } else if (!config.trustBadgeText.isNullOrBlank()) {
            col.addView(
                TextView(context).apply {
                    text = config.trustBadgeText
                    gravity = Gravity.CENTER
                    textSize = 12f
                    // Background and text default to the accent and white;
                    // each is overridable via its own config knob.
                    setTextColor(config.trustBadgeContentColor ?: Color.WHITE)
                    setPadding(dp(16), dp(8), dp(16), dp(8))
                    background = GradientDrawable().apply {
                        setColor(config.trustBadgeBackgroundColor ?: accent)
                        cornerRadius = dp(10).toFloat()
                    }
                },
                LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                    .apply { topMargin = dp(16) },
            )
        }

        // ── Optional brand row (caption + logo) ───────────────────────────────
        // Drawn only when a brand logo is provided. On a dark theme the mark is
        // tinted to the title colour so it stays legible; on a light theme the
        // original graphic is shown as-is.
        if (config.brandLogoRes != 0) {
            val brandRow = LinearLayout(context).apply {
                gravity = Gravity.CENTER_VERTICAL
            }
            if (!config.brandCaption.isNullOrBlank()) {
                brandRow.addView(
                    TextView(context).apply {
                        text = config.brandCaption
                        textSize = 11f
                        typeface = regular
                        setTextColor(body)
                    },
                    LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                        .apply { marginEnd = dp(6) },
                )
            }
            brandRow.addView(
                ImageView(context).apply {
                    setImageResource(config.brandLogoRes)
                    adjustViewBounds = true
                    scaleType = ImageView.ScaleType.FIT_CENTER
                    contentDescription = config.brandCaption
                    // SRC_IN keeps the logo's alpha shape and replaces every visible pixel with
                    // the title colour.
                    if (dark) setColorFilter(title, PorterDuff.Mode.SRC_IN)
                },
                LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, dp(15)),
            )
            col.addView(
                brandRow,
                LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                    .apply { topMargin = dp(22) },
            )
        }

        // The fresh views show current state right away, including before attach when no tick
        // runs.
        updateProgress()
        updateMessage()
        updateDots()
    }

    private fun addTrustRow(col: LinearLayout, titleColor: Int, labelColor: Int, accent: Int) {
        if (!config.trustCaption.isNullOrBlank()) {
            col.addView(
                TextView(context).apply {
                    text = config.trustCaption
                    gravity = Gravity.CENTER
                    textSize = 12f
                    typeface = medium
                    setTextColor(labelColor)
                },
                LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                    .apply { topMargin = dp(22) },
            )
        }
        val row = LinearLayout(context).apply { gravity = Gravity.CENTER_VERTICAL }
        // The gap is smaller when a caption already sits above the row.
        val ratingTop = dp(if (config.trustCaption.isNullOrBlank()) 20 else 6)
        row.addView(laurelView(accent, mirrored = false), LinearLayout.LayoutParams(dp(16), dp(34)))
        config.trustStats.forEachIndexed { index, stat ->
            if (index > 0) {
                row.addView(
                    View(context).apply {
                        setBackgroundColor(labelColor)
                        alpha = 0.35f
                    },
                    LinearLayout.LayoutParams(dp(1), dp(22)).apply {
                        marginStart = dp(14)
                        marginEnd = dp(14)
                    },
                )
            }
            val statView = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                gravity = Gravity.CENTER_HORIZONTAL
                addView(
                    TextView(context).apply {
                        text = stat.value
                        textSize = 20f
                        typeface = bold
                        setTextColor(titleColor)
                        includeFontPadding = false
                    },
                    LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT),
                )
                addView(
                    TextView(context).apply {
                        text = stat.label
                        textSize = 11f
                        typeface = regular
                        setTextColor(labelColor)
                    },
                    LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                        .apply { topMargin = dp(2) },
                )
            }
            row.addView(
                statView,
                LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                    // A single stat takes both the start and end margin.
                    if (index == 0) marginStart = dp(12)
                    if (index == config.trustStats.lastIndex) marginEnd = dp(12)
                },
            )
        }
        row.addView(laurelView(accent, mirrored = true), LinearLayout.LayoutParams(dp(16), dp(34)))
        col.addView(
            row,
            LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                .apply { topMargin = ratingTop },
        )
    }

    private fun laurelView(accent: Int, mirrored: Boolean): ImageView = ImageView(context).apply {
        setImageResource(config.trustLaurelRes)
        setColorFilter(accent, PorterDuff.Mode.SRC_IN)
        scaleType = ImageView.ScaleType.FIT_CENTER
        // The same laurel resource is flipped horizontally to form the right-hand side.
        if (mirrored) scaleX = -1f
        // The laurels are decorative and are skipped by accessibility services.
        importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
    }

    private fun updateDots() {
        if (dots.isEmpty()) return
        // The dots animate only while a non-looping list is parked on its last message and loading
        // is still running. Otherwise they stay fully transparent.
        val holdLastMessage = !config.loopLoadingMessages &&
            messageIndex == config.loadingMessages.lastIndex &&
            !loadingComplete
        val now = SystemClock.elapsedRealtime()
        dots.forEachIndexed { index, dot ->
            dot.alpha = if (holdLastMessage) {
                // This is a triangle wave with a 1200 ms period: phase is 0 at age 0, 1 at 600 and
                // 0 again at 1200, so alpha runs between 0.2 and 1.0. The offsets are 600, 400 and
                // 200 ms, so dot 0 peaks first and each following dot peaks 200 ms later.
                val age = (now + (DOT_COUNT - index) * DOT_STAGGER_MS) % (DOT_CYCLE_MS * 2)
                val phase = 1f - abs(1f - age.toFloat() / DOT_CYCLE_MS)
                0.2f + 0.8f * phase
            } else {
                0f
            }
        }
    }

    private fun updateMessage() {
        val messages = config.loadingMessages
        val target = message ?: return
        if (messages.isEmpty()) return
        // The 500 ms floor keeps the division below away from zero and stops messages from
        // flickering.
        val interval = config.loadingMessageIntervalMs.coerceAtLeast(500L)
        // For example, with a 2000 ms interval and 7500 ms elapsed, nextIndex is 3. With three
        // messages, looping shows index 0 and non-looping holds index 2.
        val nextIndex = ((SystemClock.elapsedRealtime() - startedAt) / interval).toInt()
        val displayIndex =
            if (config.loopLoadingMessages) nextIndex % messages.size
            else nextIndex.coerceAtMost(messages.lastIndex)
        // messageIndex starts at -1, so the first call always writes a text into a freshly built
        // view.
        if (displayIndex == messageIndex) return
        messageIndex = displayIndex
        target.text = messages[displayIndex]
    }

    /**
     * Advances the bar along [curve] until loading completes, then eases it from its
     * current value to 100% over [COMPLETE_MS].
     */
    private fun updateProgress() {
        val target = progress ?: return
        // The bar is driven only for PERCENTAGE. With any other style its determinate progress is
        // never set here.
        if (config.progressStyle != BQSplashConfig.ProgressStyle.PERCENTAGE) return
        val desired = if (loadingComplete) {
            val fraction =
                ((SystemClock.elapsedRealtime() - completeAt).toFloat() / COMPLETE_MS)
                    .coerceIn(0f, 1f)
            val eased = EASE_OUT.getInterpolation(fraction)
            // The interpolator maps fraction 1 to 1, so the ramp always ends at exactly 1.0
            // whatever completeFrom was.
            completeFrom + (1f - completeFrom) * eased
        } else {
            // No ad → the no-ad duration; otherwise the regular progress duration.
            val duration = (if (noAdExpected) config.noAdProgressDurationMs else config.progressDurationMs)
                .coerceAtLeast(1000L)
            curve(SystemClock.elapsedRealtime() - startedAt, duration)
        }
        // Holding the maximum keeps the bar from moving backwards when the curve drops, for
        // example after switching to a longer duration in setNoAdExpected. The bar then waits
        // until the curve catches up.
        shownProgress = maxOf(shownProgress, desired)
        // With max = 1000 the bar has 0.1% steps. For example, 0.55 becomes 550 and the label
        // shows 55%.
        target.progress = (shownProgress * 1000f).roundToInt()
        percent?.text = "${(shownProgress * 100f).roundToInt()}%"
    }

    /**
     * Adding 0.5 rounds to the nearest pixel. For example, at density 2.75, dp(6) = 16.5 + 0.5 =
     * 17 px.
     */
    private fun dp(value: Int): Int =
        (value * resources.displayMetrics.density + 0.5f).toInt()

    private companion object {
        const val COMPLETE_MS = 320L
        const val TICK_MS = 50L
        const val DOT_COUNT = 3
        const val DOT_STAGGER_MS = 200L
        const val DOT_CYCLE_MS = 600L

        // Overtime creep past the estimated duration, toward 99.5%.
        const val OVERTIME_MS = 30_000L
        const val OVERTIME_TARGET = 0.995f

        /**
         * Segmented progress curve: four time slices (12%, 22%, 30% and 36% of the
         * duration) advance the bar to 42%, 68%, 88% and 97%. After the duration the
         * bar creeps toward 99.5% over [OVERTIME_MS] and then stays there.
         */
        fun curve(elapsedMs: Long, durationMs: Long): Float {
            val elapsed = elapsedMs.toFloat()
            val segSizes = floatArrayOf(0.12f, 0.22f, 0.30f, 0.36f)
            val segEnds = floatArrayOf(0.42f, 0.68f, 0.88f, 0.97f)
            var tStart = 0f
            var vStart = 0f
            for (i in segSizes.indices) {
                // The four slice sizes sum to 1.0, so the last slice ends exactly at durationMs
                // and the overtime creep starts from 0.97 without a jump. For example, with a
                // 10000 ms duration the slices end at 1200, 3400, 6400 and 10000 ms. At 2300 ms
                // the second slice is half done, so the bar shows 0.42 + (0.68 - 0.42) * 0.5 =
                // 0.55.
                val tSize = durationMs * segSizes[i]
                val tEnd = tStart + tSize
                if (elapsed < tEnd) {
                    var eased = ((elapsed - tStart) / tSize).coerceIn(0f, 1f)
                    eased = when (i) {
                        0 -> EASE_OUT.getInterpolation(eased)
                        3 -> DECELERATE.getInterpolation(eased)
                        else -> eased
                    }
                    return vStart + (segEnds[i] - vStart) * eased
                }
                tStart = tEnd
                vStart = segEnds[i]
            }
            // Past the duration the bar moves linearly from 0.97 toward 0.995 and is clamped
            // there. For example, 15 s into the overtime gives 0.97 + 0.025 * 0.5 = 0.9825.
            val fraction = ((elapsed - durationMs) / OVERTIME_MS.toFloat()).coerceIn(0f, 1f)
            return segEnds.last() + (OVERTIME_TARGET - segEnds.last()) * fraction
        }

        // Ease-out for the completion ramp and the first curve segment.
        val EASE_OUT = PathInterpolator(0.4f, 0f, 0.2f, 1f)
        // Decelerate curve for the last curve segment.
        val DECELERATE = PathInterpolator(0f, 0f, 0.2f, 1f)
    }
}
