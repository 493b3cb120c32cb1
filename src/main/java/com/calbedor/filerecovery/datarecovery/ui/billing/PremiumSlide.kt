package com.calbedor.filerecovery.datarecovery.ui.billing

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * One page of the paywall carousel: an image with its caption, or a before/after pair when
 * [beforeImageRes] is set (0 means a single image).
 */
class PremiumSlide @JvmOverloads constructor(
    @DrawableRes val imageRes: Int,
    @StringRes val captionRes: Int,
    @DrawableRes val beforeImageRes: Int = 0,
)
