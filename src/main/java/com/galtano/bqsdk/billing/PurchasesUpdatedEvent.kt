/*
 * Immutable record of one purchase update, stamped with its creation time in milliseconds.
 */
package com.galtano.bqsdk.billing

import com.android.billingclient.api.Purchase

data class PurchasesUpdatedEvent(
    val responseCode: Int,
    val debugMessage: String?,
    val purchases: List<Purchase>?,
    val timeMs: Long = System.currentTimeMillis()
)
