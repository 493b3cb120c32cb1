/*
 * Drives an endless, auto-advancing ViewPager2 of premium slides chosen by a remote-config market
 * string. The pager gets a SlideAdapter holding many repeated copies of the slides and starts at a
 * position from BillingPlans, so adapter indices are mapped back to slide indices with a modulo.
 * Auto-scroll runs only between startAutoScroll and stopAutoScroll, and it posts one delayed
 * runnable on the main looper. It pauses while the user drags and is rescheduled after each settle
 * or selection.
 */
package com.calbedor.filerecovery.datarecovery.ui.billing

import android.animation.ValueAnimator
import android.os.Handler
import android.os.Looper
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.galtano.bqsdk.firebase.FirebaseUtils

class PremiumCarousel(
    private val pager: ViewPager2,
    pageMarginPx: Int,
    private val onSlideSelected: (Int) -> Unit = {}
) {
    private val slides = BillingPlans.forRegion(
        FirebaseUtils.getInstance().getString("bq_sub_image_market")
    )
    private val handler = Handler(Looper.getMainLooper())
    private val autoScrollRunnable = Runnable { scrollToNextPage() }
    private var running = false

    // Example: three slides and adapter item 1004 give slide 2; slides must be non-empty for this
    // and for onPageSelected.
    val currentPosition: Int
        get() = pager.currentItem % slides.size

    init {
        pager.adapter = SlideAdapter(slides)
        pager.offscreenPageLimit = 1
        pager.setPageTransformer(MarginPageTransformer(pageMarginPx))
        pager.setCurrentItem(BillingPlans.getAmount(slides.size), false)
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                when (state) {
                    ViewPager2.SCROLL_STATE_IDLE -> {
                        scheduleAutoScroll()
                    }
                    ViewPager2.SCROLL_STATE_DRAGGING -> {
                        handler.removeCallbacks(autoScrollRunnable)
                    }
                }
            }

            override fun onPageSelected(position: Int) {
                onSlideSelected(position % slides.size)
                scheduleAutoScroll()
            }
        })
    }

    fun startAutoScroll() {
        running = true
        scheduleAutoScroll()
    }

    fun stopAutoScroll() {
        running = false
        handler.removeCallbacks(autoScrollRunnable)
    }

    private fun scheduleAutoScroll() {
        handler.removeCallbacks(autoScrollRunnable)
        // Removing first keeps at most one pending scroll; nothing is posted while stopped or when
        // system animations are turned off.
        if (running && ValueAnimator.areAnimatorsEnabled()) {
            handler.postDelayed(autoScrollRunnable, 3500L)
        }
    }

    // Advances one page; at the end of the adapter jumps back to the start position without animation.
    private fun scrollToNextPage() {
        val adapter = pager.adapter ?: return
        if (pager.scrollState != ViewPager2.SCROLL_STATE_IDLE) return
        val nextItem = pager.currentItem + 1
        // Example: three slides give 3000 items, so from item 2999 the next index 3000 triggers a
        // jump back to the start position without animation.
        val needsReset = nextItem >= adapter.itemCount
        val targetItem = if (needsReset) BillingPlans.getAmount(slides.size) else nextItem
        pager.setCurrentItem(targetItem, !needsReset)
    }
}
