/*
 * Reduces a load result to an `xl0` value by its runtime type. A `qt0` whose cause `c` is a
 * `CancellationException` becomes CANCELLED, other causes become EXCEPTION, and unmatched types
 * become ERROR.
 */
package app.ads

import ads_mobile_sdk.qt0
import ads_mobile_sdk.st0
import ads_mobile_sdk.vt0
import ads_mobile_sdk.wt0
import ads_mobile_sdk.xl0

import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError

import java.util.concurrent.CancellationException

object LoadResultMapper {
    /**
     * Maps an ad load [result] to the matching [xl0] value.
     */
    @JvmStatic
    fun toErrorReason(result: LoadResult): xl0 = when (result) {
        is vt0 -> xl0.FILL
        is wt0 -> xl0.TIMEOUT
        is qt0 -> if (result.c is CancellationException) xl0.CANCELLED else xl0.EXCEPTION

        is st0 -> when (result.c.code) {
            // `st0` results are matched by numeric code, and any code other than these two gives
            // ERROR. For example, a code equal to `NO_FILL.value` maps to `xl0.NO_FILL`.
            LoadAdError.ErrorCode.NOT_FOUND.value -> xl0.NOT_FOUND
            LoadAdError.ErrorCode.NO_FILL.value -> xl0.NO_FILL
            else -> xl0.ERROR
        }

        else -> xl0.ERROR
    }
}
