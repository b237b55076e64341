package app.collector

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.http.HttpMessageBuilder

class HeadersAction(private val headers: HashMap<String, String>) : Function1<Any?, Unit> {
    /**
     * Requires the builder to be an HttpRequestBuilder; any other type throws ClassCastException.
     */
    override fun invoke(builder: Any?) {
        val t: HttpMessageBuilder = builder as HttpRequestBuilder
        headers.forEach { (key, value) ->
            t.header(key, value)
        }
    }
}
