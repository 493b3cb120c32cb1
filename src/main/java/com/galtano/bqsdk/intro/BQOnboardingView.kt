/*
 * Shows a paged onboarding flow inside a vertical LinearLayout, in one of two layouts. The classic
 * layout puts the pager above a dot indicator and an action button. The showcase layout adds a
 * brand/skip bar, a segmented progress bar, a counter, a primary button and a footer. Both layouts
 * end with an ad container. Setters store state and call updateControls, which redraws the
 * controls from the pager's current item; the ViewPager2 page callback does the same after each
 * swipe. build() detaches the shared child views, lays out the chosen style, then applies metrics,
 * colors and the adapter. The ad container's visibility drives a compact flag that, in showcase
 * style only, shrinks sizes and rebinds the pages.
 */
package com.galtano.bqsdk.intro

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.galtano.bqsdk.R
import java.util.Locale
import kotlin.math.min

/**
 * Onboarding pager view with a classic and a showcase style and an optional
 * native ad area below the controls.
 */
public class BQOnboardingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    /**
     * Called at the very end of bindShowcase with the page's hero view and index, so classic pages
     * never reach it.
     */
    public fun interface HeroBinder {
        public fun bind(view: View, index: Int)
    }

    // Reports visibility changes so the showcase layout can switch to compact metrics.
    internal class AdContainer(context: Context, private val owner: BQOnboardingView) : FrameLayout(context) {
        /**
         * Super runs first, so the container's state is already updated when the owner reacts;
         * only VISIBLE counts as shown, so INVISIBLE and GONE are both reported as hidden.
         */
        override fun setVisibility(visibility: Int) {
            super.setVisibility(visibility)
            owner.onAdAreaVisibility(visibility == VISIBLE)
        }
    }

    /**
     * These child views are created once and reused by every build() call, which detaches them
     * before re-adding them because a view can have only one parent.
     */
    private val pager = ViewPager2(context)
    /**
     * Passing this lets setNativeVisible, and any outside visibility change on nativeContainer,
     * reach onAdAreaVisibility.
     */
    private val adOuter = AdContainer(context, this)
    private val adSlot = FrameLayout(context)
    private val adDivider = View(context)
    private val indicator = LinearLayout(context)
    private val action = TextView(context)
    private val brand = TextView(context)
    private val skip = TextView(context)
    private val segments = LinearLayout(context)
    private val counter = TextView(context)
    private val primary = TextView(context)
    private val footer = TextView(context)
    /**
     * Fonts are loaded once; an exception or a null result falls back to the platform bold or
     * default typeface.
     */
    private val bold = runCatching {
        ResourcesCompat.getFont(context, R.font.roboto_bold)
    }.getOrNull() ?: Typeface.DEFAULT_BOLD
    private val regular = runCatching {
        ResourcesCompat.getFont(context, R.font.roboto_regular)
    }.getOrNull() ?: Typeface.DEFAULT

    /**
     * colors is the resolved form of appearance used by the classic style; setAppearance replaces
     * both together so they stay in step.
     */
    private var appearance = BQIntroAppearance()
    private var colors: BQIntroAppearance.Colors = appearance.resolve(context)
    private var style = BQOnboardingStyle.CLASSIC
    private var pages: List<BQOnboardingPage> = emptyList()
    /**
     * Defaults until setActionLabels is called; the done label shows only on the last page.
     */
    private var nextLabel: CharSequence = "Next"
    private var doneLabel: CharSequence = "Get started"
    private var swipeHint: CharSequence? = null
    private var secondaryLabel: CharSequence? = null
    private var secondaryListener: Runnable? = null
    private var skipListener: Runnable? = null
    private var finished: Runnable? = null
    private var heroBinder: HeroBinder? = null
    /**
     * True only while the ad container is visible and the style is SHOWCASE; written by build and
     * onAdAreaVisibility, read by metrics, appearance, binding and footer text.
     */
    private var compact = false

    private val adapter = PageAdapter()

    init {
        orientation = VERTICAL
        pager.adapter = adapter
        // Fires for swipes and for setCurrentItem calls, so indicator, counter and labels follow
        // every page change.
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = updateControls()
        })
        action.setOnClickListener { advance() }
        primary.setOnClickListener { advance() }
        skip.setOnClickListener { skipListener?.run() }
        // The footer acts only on the last page; updateShowcaseControls also turns its
        // clickability off whenever the secondary action is not shown.
        footer.setOnClickListener { if (isLastPage) secondaryListener?.run() }
        skip.isVisible = false
        // Let the ad content draw beyond the bounds of its containers.
        adOuter.clipChildren = false
        adSlot.clipChildren = false
        adSlot.clipToPadding = false
        // The 1dp divider sits at the top and the slot at the bottom, so the AD_TOP_GAP_DP extra
        // in the outer height set by the build methods forms the gap between them.
        adOuter.addView(adDivider, FrameLayout.LayoutParams(MATCH_PARENT, dp(1), Gravity.TOP))
        val slotParams = FrameLayout.LayoutParams(MATCH_PARENT, adHeight(), Gravity.BOTTOM)
        slotParams.marginStart = dp(12)
        slotParams.marginEnd = dp(12)
        adOuter.addView(adSlot, slotParams)
        // Hiding it goes through AdContainer.setVisibility and reports false, which leaves compact
        // false.
        adOuter.isVisible = false
        build()
    }

    public fun setPages(items: List<BQOnboardingPage>) {
        // toList takes a copy, so later edits to the caller's list don't change the item count the
        // adapter reports.
        pages = items.toList()
        // Setting the adapter again drops pooled holders built for the old pages.
        pager.adapter = adapter
        // Returns to the first page without animation; updateControls then redraws the controls
        // for page 0.
        pager.setCurrentItem(0, false)
        updateControls()
    }

    public fun setActionLabels(next: String, done: String) {
        nextLabel = next
        doneLabel = done
        updateControls()
    }

    public fun setSwipeHint(value: CharSequence?) {
        swipeHint = value
        updateControls()
    }

    public fun setSecondaryAction(label: CharSequence?, listener: Runnable?) {
        secondaryLabel = label
        secondaryListener = listener
        updateControls()
    }

    public fun setBrand(value: CharSequence?) {
        brand.text = value
        // Invisible rather than gone, so the brand keeps its weighted space in the showcase top
        // bar.
        brand.isInvisible = value.isNullOrEmpty()
    }

    public fun setSkip(label: CharSequence?, listener: Runnable?) {
        skip.text = label
        skip.contentDescription = label
        skipListener = listener
        // Shown only with a non-empty label; the skip view is placed only by the showcase layout.
        skip.isVisible = !label.isNullOrEmpty()
    }

    public fun setOnFinished(listener: Runnable?) { finished = listener }
    /**
     * Rebinding the visible pages makes the new binder run on them at once.
     */
    public fun setHeroBinder(binder: HeroBinder?) { heroBinder = binder; adapter.notifyDataSetChanged() }

    public fun setAppearance(value: BQIntroAppearance) {
        appearance = value
        // Colors are resolved before applyAppearance and the rebind, since both read them.
        colors = value.resolve(context)
        applyAppearance()
        adapter.notifyDataSetChanged()
    }

    public fun setStyle(value: BQOnboardingStyle) {
        // Choosing the current style again is a no-op and skips a full rebuild.
        if (style == value) return
        style = value
        build()
    }

    public val currentPage: Int get() = pager.currentItem
    /**
     * nativeContainer is the whole ad area with its divider; nativeSlot is the inner frame meant
     * for the ad content.
     */
    public val nativeContainer: ViewGroup get() = adOuter
    public val nativeSlot: ViewGroup get() = adSlot
    /**
     * Goes through AdContainer.setVisibility, so it can toggle compact mode in showcase style.
     */
    public fun setNativeVisible(visible: Boolean) { adOuter.isVisible = visible }

    /**
     * False with no pages, so an empty pager never shows the done label or the secondary action.
     */
    private val isLastPage: Boolean get() = pages.isNotEmpty() && pager.currentItem == pages.lastIndex

    /**
     * Example with 3 pages: at index 1 it animates to index 2; at index 2 the finished callback
     * runs. With no pages it does nothing.
     */
    private fun advance() {
        if (pages.isEmpty()) return
        if (pager.currentItem < pages.lastIndex) pager.setCurrentItem(pager.currentItem + 1, true)
        else finished?.run()
    }

    private fun build() {
        // Views that sat inside inner rows of the previous layout (indicator, action, brand, skip)
        // are detached explicitly, because removeAllViews clears only direct children.
        arrayOf<View>(
            pager, adOuter, indicator, action, brand, skip,
            segments, counter, primary, footer,
        ).forEach { (it.parent as? ViewGroup)?.removeView(it) }
        removeAllViews()
        if (style == BQOnboardingStyle.SHOWCASE) buildShowcase() else buildClassic()
        // Recomputed here because AdContainer reports only visibility changes, not style changes.
        compact = adOuter.isVisible && style == BQOnboardingStyle.SHOWCASE
        applyMetrics()
        applyAppearance()
        // Setting the adapter again drops recycled holders of the old style, so pages are
        // recreated with the other holder class.
        pager.adapter = adapter
    }

    private fun buildClassic() {
        // Zero height with weight 1 lets the pager take all height left over by the other rows.
        addView(pager, LayoutParams(MATCH_PARENT, 0, 1f))
        val bottom = LinearLayout(context).apply {
            gravity = Gravity.CENTER_VERTICAL
            setPadding(dp(24), 0, dp(20), 0)
        }
        indicator.orientation = HORIZONTAL
        indicator.gravity = Gravity.CENTER_VERTICAL
        // The indicator stretches over the row by weight; the action keeps its wrapped width, at
        // least 120dp.
        bottom.addView(indicator, LayoutParams(0, dp(56), 1f))
        action.gravity = Gravity.CENTER_VERTICAL or Gravity.END
        action.textSize = 16f
        action.setTypeface(action.typeface, Typeface.BOLD)
        action.minWidth = dp(120)
        bottom.addView(action, LayoutParams(WRAP_CONTENT, dp(56)))
        addView(bottom)
        // Outer height is slot height plus the top gap, matching the slot's bottom gravity set in
        // init.
        addView(adOuter, LayoutParams(MATCH_PARENT, adHeight() + dp(AD_TOP_GAP_DP)))
    }

    private fun buildShowcase() {
        val topBar = LinearLayout(context).apply {
            gravity = Gravity.CENTER_VERTICAL
            setPadding(dp(20), 0, dp(12), 0)
        }
        brand.textSize = 11f
        brand.typeface = bold
        brand.gravity = Gravity.CENTER_VERTICAL
        brand.maxLines = 1
        topBar.addView(brand, LayoutParams(0, dp(40), 1f))
        skip.textSize = 13f
        skip.typeface = regular
        skip.gravity = Gravity.CENTER
        skip.minWidth = dp(48)
        skip.setPadding(dp(8), 0, dp(8), 0)
        topBar.addView(skip, LayoutParams(WRAP_CONTENT, dp(40)))
        // The 40dp top bar gets a 6dp margin from the top edge.
        addView(topBar, LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply { topMargin = dp(6) })

        segments.orientation = HORIZONTAL
        // A 4dp bar; its top margin is set later by applyMetrics.
        addView(segments, LayoutParams(MATCH_PARENT, dp(4)).apply {
            marginStart = dp(20); marginEnd = dp(20)
        })
        addView(pager, LayoutParams(MATCH_PARENT, 0, 1f))
        counter.textSize = 12f
        counter.typeface = regular
        // Top margin and visibility come from applyMetrics, which hides the counter in compact
        // mode.
        addView(counter, LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
            marginStart = dp(25); marginEnd = dp(25)
        })
        primary.gravity = Gravity.CENTER
        primary.textSize = 16f
        primary.typeface = bold
        // Text is always white; the button's rounded background is drawn in applyAppearance.
        primary.setTextColor(Color.WHITE)
        primary.maxLines = 1
        primary.ellipsize = TextUtils.TruncateAt.END
        primary.setPadding(dp(16), 0, dp(16), 0)
        addView(primary, LayoutParams(MATCH_PARENT, dp(55)).apply {
            marginStart = dp(20); marginEnd = dp(20)
        })
        footer.gravity = Gravity.CENTER
        footer.maxLines = 1
        footer.ellipsize = TextUtils.TruncateAt.END
        // The 32dp height is replaced by applyMetrics with 44dp, or 40dp in compact mode.
        addView(footer, LayoutParams(MATCH_PARENT, dp(32)))
        addView(adOuter, LayoutParams(MATCH_PARENT, adHeight() + dp(AD_TOP_GAP_DP)))
    }

    private fun applyAppearance() {
        // Showcase uses its own fixed palette; classic uses the resolved colors, and only the dark
        // flag decides the ad area.
        val dark = appearance.isDark(context)
        if (style == BQOnboardingStyle.SHOWCASE) {
            val palette = showcasePalette()
            setBackgroundColor(palette.background)
            brand.setTextColor(palette.brand)
            skip.setTextColor(palette.skip)
            counter.setTextColor(palette.muted)
            primary.background = GradientDrawable().apply {
                // The radius depends on compact, which is why applyMetrics calls this method
                // again.
                setColor(palette.button); cornerRadius = dp(if (compact) 14 else 15).toFloat()
            }
            adOuter.setBackgroundColor(palette.adSlot)
            adDivider.setBackgroundColor(palette.adDivider)
        } else {
            setBackgroundColor(colors.background)
            action.setTextColor(colors.accent)
            adOuter.setBackgroundColor(if (dark) colors.background else Color.WHITE)
            // In dark mode the divider takes the night theme's outline, not the resolved outline
            // color.
            adDivider.setBackgroundColor(if (dark) BQNativeAdTheme.NIGHT.outline else colors.outline)
        }
        // Passes the night theme only in dark mode and null otherwise, for both ad views.
        BQNativeAdTheme.attach(if (dark) BQNativeAdTheme.NIGHT else null, adOuter, adSlot)
        // Controls are redrawn because the showcase segments and footer read palette colors.
        updateControls()
    }

    private fun applyMetrics() {
        // Classic sizes are fixed at build time; only the showcase layout has compact metrics.
        if (style != BQOnboardingStyle.SHOWCASE) return
        (segments.layoutParams as? LayoutParams)?.topMargin = dp(if (compact) 4 else 10)
        (pager.layoutParams as? LayoutParams)?.topMargin = dp(if (compact) 17 else 28)
        // Compact changes: segment margin 10 to 4dp, pager margin 28 to 17dp, button 55 to 53dp
        // tall with margin 20 to 12dp, footer 44 to 40dp. The hidden counter's text then moves
        // into the footer.
        counter.isVisible = !compact
        (counter.layoutParams as? LayoutParams)?.topMargin = dp(20)
        (primary.layoutParams as? LayoutParams)?.apply {
            height = dp(if (compact) 53 else 55); topMargin = dp(if (compact) 12 else 20)
        }
        (footer.layoutParams as? LayoutParams)?.apply {
            height = dp(if (compact) 40 else 44)
            topMargin = dp(if (compact) 4 else 6)
            bottomMargin = dp(if (compact) 6 else 14)
        }
        // The layout params were changed in place, so a new layout pass is needed to apply them.
        requestLayout()
        // Repaints so the button's corner radius follows the new compact state.
        applyAppearance()
    }

    private fun updateControls() {
        if (style == BQOnboardingStyle.SHOWCASE) updateShowcaseControls() else updateClassicControls()
    }

    private fun updateClassicControls() {
        // Dots are rebuilt on every call, one per page.
        indicator.removeAllViews()
        pages.indices.forEach { index ->
            val selected = index == pager.currentItem
            val dot = View(context).apply {
                background = GradientDrawable().apply {
                    setColor(if (selected) this@BQOnboardingView.colors.accent else this@BQOnboardingView.colors.outline)
                    cornerRadius = dp(4).toFloat()
                }
            }
            // Example: 3 pages on index 1 gives dots 8, 24 and 8dp wide, 8dp tall, with 8dp gaps;
            // the 4dp radius makes the 8dp dots round and the selected one a pill.
            indicator.addView(dot, LayoutParams(dp(if (selected) 24 else 8), dp(8)).apply {
                marginEnd = dp(8)
            })
        }
        action.text = if (isLastPage) doneLabel else nextLabel
        // Invisible rather than gone, so the row keeps its height when there are no pages.
        action.isInvisible = pages.isEmpty()
    }

    private fun updateShowcaseControls() {
        val palette = showcasePalette()
        val current = pager.currentItem
        segments.removeAllViews()
        pages.indices.forEach { index ->
            val color = when {
                index < current -> palette.done
                index == current -> palette.current
                else -> palette.todo
            }
            segments.addView(View(context).apply {
                background = GradientDrawable().apply {
                    setColor(color); cornerRadius = dp(2).toFloat()
                }
            }, LayoutParams(0, MATCH_PARENT, 1f).apply {
                // Equal weights split the width; every segment but the first has an 8dp gap before
                // it.
                if (index > 0) marginStart = dp(8)
            })
        }
        // Example: index 1 of 3 pages shows "2 / 3"; no pages gives empty text.
        val counterText: CharSequence = if (pages.isEmpty()) "" else "${current + 1} / ${pages.size}"
        counter.text = counterText
        primary.text = if (isLastPage) doneLabel else nextLabel
        primary.isInvisible = pages.isEmpty()
        // The secondary action replaces the footer text only on the last page and only with a
        // non-empty label.
        val useSecondary = isLastPage && !secondaryLabel.isNullOrEmpty()
        footer.isClickable = useSecondary
        footer.isFocusable = useSecondary
        if (useSecondary) {
            footer.text = secondaryLabel
            footer.textSize = 13f
            footer.typeface = bold
            footer.setTextColor(palette.secondary)
        } else {
            // In compact mode the counter view is hidden, so the footer shows the counter text
            // instead of the swipe hint.
            footer.text = if (compact) counterText else swipeHint
            footer.textSize = if (compact) 11f else 12f
            footer.typeface = regular
            footer.setTextColor(palette.muted)
        }
    }

    /**
     * Classic holders don't depend on the page; bindClassic fills in images, text and colors.
     */
    private fun createClassic(parent: ViewGroup): ClassicHolder {
        val root = LinearLayout(parent.context).apply {
            orientation = VERTICAL
            layoutParams = RecyclerView.LayoutParams(MATCH_PARENT, MATCH_PARENT)
        }
        val hero = FrameLayout(parent.context)
        val image = ImageView(parent.context).apply {
            scaleType = ImageView.ScaleType.FIT_CENTER
            setPadding(dp(20), dp(32), dp(20), dp(20))
        }
        hero.addView(image, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
        val fade = View(parent.context)
        // A 72dp strip over the image's bottom edge; bindClassic gives it a gradient from
        // transparent to the background color, blending the image into the text block.
        hero.addView(fade, FrameLayout.LayoutParams(MATCH_PARENT, dp(72), Gravity.BOTTOM))
        root.addView(hero, LinearLayout.LayoutParams(MATCH_PARENT, 0, 1f))

        val copy = LinearLayout(parent.context).apply {
            orientation = VERTICAL
            minimumHeight = dp(144)
            setPadding(dp(24), dp(16), dp(24), dp(8))
        }
        val title = TextView(parent.context).apply {
            textSize = 26f
            setTypeface(typeface, Typeface.BOLD)
            maxLines = 3
        }
        val body = TextView(parent.context).apply {
            textSize = 15f
            maxLines = 4
        }
        copy.addView(title, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
        copy.addView(body, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
            topMargin = dp(8)
        })
        root.addView(copy, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
        return ClassicHolder(root, hero, image, fade, copy, title, body)
    }

    /**
     * index selects the hero layout when the holder is created, which works because the view type
     * encodes the page position.
     */
    private fun createShowcase(parent: ViewGroup, index: Int): ShowcaseHolder {
        val context = parent.context
        val root = LinearLayout(context).apply {
            orientation = VERTICAL
            layoutParams = RecyclerView.LayoutParams(MATCH_PARENT, MATCH_PARENT)
        }
        val card = BQOnboardingView.FitFrame(context)
        val page = pages.getOrNull(index)
        // A heroLayoutRes of 0 means no custom layout; a plain ImageView is used instead and
        // filled by bindShowcase.
        val hero = if (page != null && page.heroLayoutRes != 0) {
            // Inflating with card as parent gives the root FrameLayout params without attaching
            // it; FitFrame reads those params when measuring.
            LayoutInflater.from(context).inflate(page.heroLayoutRes, card, false)
        } else {
            ImageView(context).apply {
                scaleType = ImageView.ScaleType.FIT_CENTER
                layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
            }
        }
        card.addView(hero)
        root.addView(card, LinearLayout.LayoutParams(MATCH_PARENT, 0, 1f).apply {
            marginStart = dp(20); marginEnd = dp(20)
        })
        // The three text views share 25dp side margins; line counts, sizes and top margins are set
        // in bindShowcase because they depend on compact.
        val eyebrow = TextView(context).apply { typeface = bold; maxLines = 1; ellipsize = TextUtils.TruncateAt.END }
        val title = TextView(context).apply { typeface = bold; ellipsize = TextUtils.TruncateAt.END }
        val body = TextView(context).apply { typeface = regular; ellipsize = TextUtils.TruncateAt.END }
        listOf(eyebrow, title, body).forEach {
            root.addView(it, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                marginStart = dp(25); marginEnd = dp(25)
            })
        }
        return ShowcaseHolder(root, card, hero, eyebrow, title, body)
    }

    private fun bindClassic(holder: ClassicHolder, page: BQOnboardingPage) {
        // Each bind sets every color again, so an appearance change reaches recycled holders once
        // notifyDataSetChanged rebinds them.
        holder.hero.setBackgroundColor(colors.hero)
        holder.image.setImageResource(page.imageRes)
        holder.fade.background = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(Color.TRANSPARENT, colors.background),
        )
        holder.copy.setBackgroundColor(colors.background)
        holder.title.setTextColor(colors.title)
        holder.title.setText(page.titleRes)
        holder.body.setTextColor(colors.body)
        holder.body.setText(page.descriptionRes)
    }

    private fun bindShowcase(holder: ShowcaseHolder, page: BQOnboardingPage, index: Int) {
        val palette = showcasePalette()
        // A new drawable per bind; radius and padding shrink in compact mode (27 to 22dp, 17 to
        // 10dp).
        holder.card.background = GradientDrawable().apply {
            setColor(if (page.emphasisHero) palette.heroEmphasis else palette.hero)
            cornerRadius = dp(if (compact) 22 else 27).toFloat()
        }
        val cardPadding = dp(if (compact) 10 else 17)
        holder.card.setPadding(cardPadding, cardPadding, cardPadding, cardPadding)
        // Only the fallback ImageView gets the image; inflated heroes are left as inflated, for
        // heroBinder to fill.
        if (page.heroLayoutRes == 0) (holder.hero as? ImageView)?.setImageResource(page.imageRes)
        holder.eyebrow.textSize = if (compact) 11f else 12f
        holder.eyebrow.setTextColor(palette.eyebrow)
        if (page.eyebrowRes != 0) {
            holder.eyebrow.isVisible = true
            // Example: index 0 with an eyebrow string "Intro" gives "01  ·  Intro"; Locale.ROOT
            // keeps the digits ASCII whatever the device locale.
            holder.eyebrow.text = String.format(
                Locale.ROOT, "%02d  \u00b7  %s", index + 1, holder.eyebrow.context.getString(page.eyebrowRes),
            )
        } else holder.eyebrow.isGone = true
        (holder.eyebrow.layoutParams as LinearLayout.LayoutParams).topMargin = dp(if (compact) 10 else 16)

        holder.title.textSize = if (compact) 23f else 26f
        holder.title.setTextColor(palette.title)
        holder.title.setText(page.titleRes)
        // Fixed line counts (2 for title, 3 for body) keep the text block the same height on every
        // page; longer text is ellipsized.
        holder.title.setLines(2)
        (holder.title.layoutParams as LinearLayout.LayoutParams).topMargin = dp(if (compact) 3 else 4)

        holder.body.textSize = if (compact) 14f else 15f
        holder.body.setTextColor(palette.body)
        holder.body.setText(page.descriptionRes)
        holder.body.setLines(3)
        (holder.body.layoutParams as LinearLayout.LayoutParams).apply {
            topMargin = dp(if (compact) 4 else 7); bottomMargin = dp(5)
        }
        // Runs last, so the binder can override any default set above.
        heroBinder?.bind(holder.hero, index)
    }

    private fun onAdAreaVisibility(visible: Boolean) {
        // Compact applies only in showcase style; returning when nothing changes avoids relayout
        // and rebinding on repeated visibility calls.
        val nextCompact = visible && style == BQOnboardingStyle.SHOWCASE
        if (nextCompact == compact) return
        compact = nextCompact
        applyMetrics()
        // Rebinds pages so card radius, padding and text sizes follow the new state.
        adapter.notifyDataSetChanged()
    }

    /**
     * Colors for every showcase element, built fresh by showcasePalette on each call.
     */
    private class Showcase(
        @ColorInt val background: Int,
        @ColorInt val brand: Int,
        @ColorInt val skip: Int,
        @ColorInt val done: Int,
        @ColorInt val current: Int,
        @ColorInt val todo: Int,
        @ColorInt val hero: Int,
        @ColorInt val heroEmphasis: Int,
        @ColorInt val eyebrow: Int,
        @ColorInt val title: Int,
        @ColorInt val body: Int,
        @ColorInt val muted: Int,
        @ColorInt val button: Int,
        @ColorInt val secondary: Int,
        @ColorInt val adSlot: Int,
        @ColorInt val adDivider: Int,
    )

    /**
     * The dark palette is fixed; the light palette takes its accent from the appearance.
     */
    private fun showcasePalette(): Showcase =
        if (appearance.isDark(context)) Showcase(
            background = Color.rgb(13, 23, 41),
            brand = Color.rgb(121, 199, 255),
            skip = Color.rgb(175, 192, 212),
            done = Color.rgb(73, 114, 157),
            current = Color.rgb(55, 170, 255),
            todo = Color.rgb(45, 70, 100),
            hero = Color.rgb(23, 45, 74),
            heroEmphasis = Color.rgb(25, 53, 95),
            eyebrow = Color.rgb(121, 199, 255),
            title = Color.rgb(245, 248, 255),
            body = Color.rgb(175, 192, 212),
            muted = Color.rgb(175, 192, 212),
            button = Color.rgb(22, 136, 230),
            secondary = Color.rgb(121, 199, 255),
            adSlot = Color.rgb(13, 23, 41),
            adDivider = BQNativeAdTheme.NIGHT.outline,
        ) else {
            /**
             * accentOverride, when set, replaces the default accent for brand, current segment,
             * eyebrow, button and secondary text.
             */
            val accent = appearance.accentOverride?.toInt() ?: Color.rgb(8, 127, 208)
            Showcase(
                background = Color.WHITE,
                brand = accent,
                skip = Color.rgb(102, 117, 140),
                done = Color.rgb(155, 206, 242),
                current = accent,
                todo = Color.rgb(220, 232, 243),
                hero = Color.rgb(238, 247, 255),
                heroEmphasis = Color.rgb(20, 43, 83),
                eyebrow = accent,
                title = Color.rgb(23, 38, 62),
                body = Color.rgb(101, 117, 143),
                muted = Color.rgb(130, 144, 164),
                button = accent,
                secondary = accent,
                adSlot = Color.WHITE,
                adDivider = Color.rgb(217, 228, 240),
            )
        }

    /**
     * Example: a 2000px-tall screen at density 2 gives 1000 - 16 = 984px, capped at dp(300) =
     * 600px, so 600.
     */
    private fun adHeight(): Int {
        val maxByScreen = resources.displayMetrics.heightPixels / 2 - dp(AD_TOP_GAP_DP)
        // Never hand out a negative height on very short screens.
        return min(dp(300), maxByScreen).coerceAtLeast(0)
    }
    /**
     * Rounds half up for non-negative values. Example: 15 at density 1.5 gives 22.5 + 0.5,
     * truncated to 23.
     */
    private fun dp(value: Int): Int = (value * resources.displayMetrics.density + 0.5f).toInt()

    /**
     * Keeps direct references to the page's views so binding never searches the view tree.
     */
    internal class ClassicHolder(
        view: View,
        val hero: FrameLayout,
        val image: ImageView,
        val fade: View,
        val copy: LinearLayout,
        val title: TextView,
        val body: TextView,
    ) : RecyclerView.ViewHolder(view)

    /**
     * hero is either the inflated custom layout or the fallback ImageView.
     */
    internal class ShowcaseHolder(
        view: View,
        val card: BQOnboardingView.FitFrame,
        val hero: View,
        val eyebrow: TextView,
        val title: TextView,
        val body: TextView,
    ) : RecyclerView.ViewHolder(view)

    /**
     * Lays out only its first child: the child is measured, centered at its natural size, then
     * scaled down (never up) around its center to fit inside the padding.
     */
    internal class FitFrame(context: Context) : FrameLayout(context) {
        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            // Spec sizes are taken whatever the mode, so the frame always reports exactly the size
            // its parent offers.
            val width = MeasureSpec.getSize(widthMeasureSpec)
            val height = MeasureSpec.getSize(heightMeasureSpec)
            val child = if (childCount > 0) getChildAt(0) else null
            if (child != null) {
                val childWidth = (width - paddingLeft - paddingRight).coerceAtLeast(0)
                val childHeight = (height - paddingTop - paddingBottom).coerceAtLeast(0)
                val params = child.layoutParams
                child.measure(
                    when {
                        // Positive fixed sizes are kept exactly. Otherwise the width fills the
                        // padded area, the height fills it for MATCH_PARENT, and WRAP_CONTENT is
                        // measured unbounded so it may overflow and be scaled in onLayout.
                        params.width > 0 -> MeasureSpec.makeMeasureSpec(params.width, MeasureSpec.EXACTLY)
                        else -> MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY)
                    },
                    when {
                        params.height > 0 -> MeasureSpec.makeMeasureSpec(params.height, MeasureSpec.EXACTLY)
                        params.height == MATCH_PARENT -> MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY)
                        else -> MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                    },
                )
            }
            setMeasuredDimension(width, height)
        }

        override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
            if (childCount == 0) return
            val child = getChildAt(0)
            // Values are floored at 1 so the ratios below never divide by zero.
            val availableWidth = (width - paddingLeft - paddingRight).coerceAtLeast(1)
            val availableHeight = (height - paddingTop - paddingBottom).coerceAtLeast(1)
            val childWidth = child.measuredWidth.coerceAtLeast(1)
            val childHeight = child.measuredHeight.coerceAtLeast(1)
            // Example: an area of 300x400 with a child of 300x600 gives scale min(1, 1.0, 0.667) =
            // 0.667.
            val scale = minOf(
                1f,
                availableWidth / childWidth.toFloat(),
                availableHeight / childHeight.toFloat(),
            )
            // A child larger than the area gets a negative offset. Continuing the example, top is
            // paddingTop - 100; after scaling by 0.667 around its center its visible height of 400
            // fits the area exactly.
            val childLeft = paddingLeft + (availableWidth - childWidth) / 2
            val childTop = paddingTop + (availableHeight - childHeight) / 2
            child.layout(childLeft, childTop, childLeft + childWidth, childTop + childHeight)
            child.pivotX = childWidth / 2f
            child.pivotY = childHeight / 2f
            child.scaleX = scale
            child.scaleY = scale
        }
    }

    /**
     * Inner class, so it reads the view's current pages and style on every call.
     */
    private inner class PageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Count follows pages; setPages resets the adapter after replacing the list.
         */
        override fun getItemCount(): Int = pages.size

        // Each showcase page gets its own view type so its hero layout is never reused for another page.
        override fun getItemViewType(position: Int): Int =
            if (style == BQOnboardingStyle.SHOWCASE) SHOWCASE_TYPE + position else CLASSIC_TYPE

        /**
         * Types at or above SHOWCASE_TYPE decode back to the page index. Example: type 1002
         * creates the holder for page 2.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            if (viewType >= SHOWCASE_TYPE) createShowcase(parent, viewType - SHOWCASE_TYPE)
            else createClassic(parent)

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            when (holder) {
                is ClassicHolder -> bindClassic(holder, pages[position])
                is ShowcaseHolder -> bindShowcase(holder, pages[position], position)
                else -> Unit
            }
        }
    }

    private companion object {
        const val CLASSIC_TYPE = 0
        /**
         * Offset for showcase view types, kept apart from CLASSIC_TYPE 0.
         */
        const val SHOWCASE_TYPE = 1_000
        /**
         * Gap in dp between the ad area's top divider and its slot; also subtracted in adHeight.
         */
        const val AD_TOP_GAP_DP = 8
    }
}
