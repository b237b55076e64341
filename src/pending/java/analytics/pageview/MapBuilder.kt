package analytics.pageview

/**
 * A null block yields an empty map; a key added twice keeps its last value.
 */
class MapBuilder(val block: (EventParamsBuilder.() -> Unit)?) : () -> Map<String, String?> {
    override fun invoke(): Map<String, String?> {
        val builder = EventParamsBuilder()
        block?.invoke(builder)
        return builder.pairs.toMap()
    }
}
