/*
 * Adapts a key and its value list into an appendAll call on the builder's parameters.
 */
package app.http2

internal class ParameterPutter(private val urlBuilder: UrlBuilder) : (String, List<String>) -> Unit {
    override fun invoke(key: String, values: List<String>) {
        urlBuilder.parameters.appendAll(key, values)
    }
}
