/*
 * Builds an `h82` by passing the given `ResponseBuilder` directly to its constructor.
 */
package app.ads

import ads_mobile_sdk.h82

fun createResponse(builder: ResponseBuilder): h82 = h82(builder)
