/*
 * Turns an optional builder block into a parameter map on each invocation.
 */
package analytics.pageview

class MapBuilder(val block: (EventParamsBuilder.() -> Unit)?) : () -> Map<String, Any?> {
    override fun invoke(): Map<String, Any?> {
        val builder = EventParamsBuilder()
        block?.invoke(builder)
        return builder.pairs.toMap()
    }
}
