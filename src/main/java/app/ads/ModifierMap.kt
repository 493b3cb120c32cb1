/*
 * Wraps an untyped map by handing it directly to the `vh1` constructor.
 */
package app.ads

import ads_mobile_sdk.vh1

class ModifierMap(modifiers: Map<*, *>) : vh1(modifiers)
