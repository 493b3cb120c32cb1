/*
 * Describes one onboarding page as image, title, description, eyebrow and hero layout resource IDs
 * plus an emphasis flag.
 */
package com.galtano.bqsdk.intro

import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes

data class BQOnboardingPage @JvmOverloads constructor(
    @DrawableRes val imageRes: Int,
    @StringRes val titleRes: Int,
    @StringRes val descriptionRes: Int,
    @StringRes val eyebrowRes: Int = 0,
    @LayoutRes val heroLayoutRes: Int = 0,
    val emphasisHero: Boolean = false,
)
