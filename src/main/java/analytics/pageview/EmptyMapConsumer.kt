/*
 * A two-map callback that ignores both maps and does nothing.
 */
package analytics.pageview

internal object EmptyMapConsumer: (Map<String, Any>, Map<String, Any>?) -> Unit {
    override fun invoke(params: Map<String, Any>, extraParams: Map<String, Any>?) {
    }
}
