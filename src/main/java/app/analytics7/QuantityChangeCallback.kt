package app.analytics7

import com.miroro.analytics.schema.ContextEnum

/**
 * Analytics data that a product tile hands to its cart controls: the page context sent as "ctx"
 * and the extra pairs added to each quantity or add-to-cart event.
 */
class QuantityChangeCallback(
    val context: ContextEnum?,
    vararg pairs: Pair<String, Any?>,
    val extras: Map<String, Any?>? = null,
) {
    val pairs: Array<out Pair<String, Any?>> = pairs
}
