/*
 * Builds a `bl1` by passing the given `SessionBuilder` directly to its constructor.
 */
package app.ads

import ads_mobile_sdk.bl1

fun createSession(builder: SessionBuilder): bl1 = bl1(builder)
