/*
 * Implements RateCallback with handlers that do nothing, so ratings and dismissals are ignored.
 */
package com.calbedor.filerecovery.datarecovery.ui.settings

import ratecallback.RateCallback

class RateListener : RateCallback {
    override fun onRating(rate: Int) = Unit

    override fun onDismiss() = Unit
}
