/*
 * Builds a `c92` by passing the given `RequestBuilder` directly to its constructor.
 */
package app.ads

import ads_mobile_sdk.c92

fun createRequest(builder: RequestBuilder): c92 = c92(builder)
