/*
 * Turns Play Billing product details into display pricing. An offer is picked: the first with a
 * free phase, else an untagged or the first offer. Its first paid phase becomes the introductory
 * price. A higher regular price is looked for later in the same offer, then in the last paid phase
 * of a previous product with the same currency. Companion helpers derive the trial length, the
 * discount and a zero "today" price. createOfferPricing builds the same shape from plain numeric
 * strings.
 */
package com.calbedor.filerecovery.datarecovery.ui.billing

import com.android.billingclient.api.ProductDetails
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import kotlin.math.roundToInt

data class OfferPricing(
    val trialDays: Int,
    val todayPrice: String,
    val weeklyPrice: String?,
    val regularPrice: String?,
    val discountPercent: Int,
    val offerToken: String? = null,
) {
    companion object {
        fun fromProductDetails(
            details: ProductDetails,
            previousDetails: ProductDetails?,
            locale: Locale,
        ): OfferPricing? {
            val offerDetailsList = details.subscriptionOfferDetails.orEmpty()

            val trialOffer = offerDetailsList.firstOrNull { offer ->
                offer.pricingPhases.pricingPhaseList.any { phase -> phase.priceAmountMicros == 0L }
            }

            // Null when the product has no subscription offers at all.
            val selectedOffer = trialOffer ?: selectOfferDetails(offerDetailsList) ?: return null
            val phases = selectedOffer.pricingPhases.pricingPhaseList

            // Null when every phase is free, since a paid phase is needed for the prices.
            val todayPhase = phases.firstOrNull { phase -> phase.priceAmountMicros > 0 } ?: return null
            val trialPhase = phases.firstOrNull { phase -> phase.priceAmountMicros == 0L }

            // Searched from the end, so the last phase strictly above today's price wins.
            // Otherwise the previous product's price is used only if it shares the currency and is
            // higher.
            val regularPhase = phases.asReversed().firstOrNull { phase ->
                phase.priceAmountMicros > todayPhase.priceAmountMicros
            } ?: previousDetails?.let { previous ->
                val previousPhase = findLastPaidPhase(previous)
                if (previousPhase != null &&
                    previousPhase.priceCurrencyCode == todayPhase.priceCurrencyCode &&
                    previousPhase.priceAmountMicros > todayPhase.priceAmountMicros
                ) {
                    previousPhase
                } else {
                    null
                }
            }

            // No free phase gives 0 trial days.
            val trialDays = trialPhase?.let { parseBillingPeriodDays(it.billingPeriod) } ?: 0

            return OfferPricing(
                trialDays = trialDays,
                todayPrice = formatZeroPrice(todayPhase.priceCurrencyCode, locale),
                weeklyPrice = todayPhase.formattedPrice,
                regularPrice = regularPhase?.formattedPrice,
                discountPercent = regularPhase?.let { full ->
                    calculateDiscountPercent(todayPhase.priceAmountMicros.toDouble(), full.priceAmountMicros.toDouble())
                } ?: 0,
                offerToken = selectedOffer.offerToken,
            )
        }

        fun createOfferPricing(
            weeklyPrice: String?,
            regularPrice: String?
        ): OfferPricing {
            // Trimmed, and kept only if it parses to a positive number: "0", "-1" and "abc" become
            // null.
            val weekly = weeklyPrice?.trim()?.takeIf { it.toDoubleOrNull()?.let { amount -> amount > 0.0 } == true }
            val regular = regularPrice?.trim()?.takeIf { it.toDoubleOrNull()?.let { amount -> amount > 0.0 } == true }
            val discount = if (weekly != null && regular != null) {
                calculateDiscountPercent(weekly.toDouble(), regular.toDouble())
            } else {
                0
            }

            return OfferPricing(
                trialDays = 7,
                todayPrice = "0",
                weeklyPrice = weekly,
                regularPrice = regular,
                discountPercent = discount
            )
        }

        /**
         * Example: 2.99 against 9.99 gives (1 − 0.2993) × 100 = 70.07, rounded to 70. A regular
         * price at or below the weekly one gives 0, and the result is clamped so it never reaches
         * 100.
         */
        fun calculateDiscountPercent(weeklyPrice: Double, regularPrice: Double): Int {
            if (regularPrice <= weeklyPrice) return 0
            val percent = ((1.0 - (weeklyPrice / regularPrice)) * 100).roundToInt()
            return percent.coerceIn(0, 99)
        }

        // Prefers the first offer without tags, otherwise the first offer.
        fun selectOfferDetails(
            offers: List<ProductDetails.SubscriptionOfferDetails>
        ): ProductDetails.SubscriptionOfferDetails? {
            return offers.firstOrNull { it.offerTags.isEmpty() } ?: offers.firstOrNull()
        }

        fun parseBillingPeriodDays(billingPeriod: String): Int {
            // Reads the first number-unit pair of an ISO 8601 period: "P3D" gives 3, "P1W" gives
            // 7, "P1M" gives 30 and "P1Y" gives 365. No match defaults to 7.
            val match = Regex("P(\\d+)([DWMY])").find(billingPeriod) ?: return 7
            val value = match.groupValues[1].toInt()
            return when (match.groupValues[2]) {
                "D" -> value
                "W" -> value * 7
                "M" -> value * 30
                else -> value * 365
            }
        }

        fun findLastPaidPhase(
            previousDetails: ProductDetails
        ): ProductDetails.PricingPhase? {
            val previousOffer = selectOfferDetails(previousDetails.subscriptionOfferDetails.orEmpty()) ?: return null
            // The previous product's offer is picked by the untagged rule only, with no preference
            // for trials.
            return previousOffer.pricingPhases?.pricingPhaseList?.asReversed()?.firstOrNull { it.priceAmountMicros > 0 }
        }

        // Formats a zero amount in the given currency, falling back to "0".
        fun formatZeroPrice(currencyCode: String, locale: Locale): String {
            // Any failure, such as an unknown currency code, yields "0". Zero fraction digits give
            // "$0" rather than "$0.00" for USD in a US locale.
            return runCatching {
                val format = NumberFormat.getCurrencyInstance(locale)
                format.currency = Currency.getInstance(currencyCode)
                format.minimumFractionDigits = 0
                format.maximumFractionDigits = 0
                format.format(0L)
            }.getOrDefault("0")
        }

    }
}
