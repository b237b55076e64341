/*
 * Builds the header pairs that are attached to response analytics events. When invoked, it
 * collects the two GraphQL operation headers, every request header and, if a response is present,
 * every response header. Each value is all values for that name joined with ", ". Only pairs whose
 * key matches an allowed-list entry, ignoring case, are kept; the extraPairs result is then
 * appended unfiltered.
 */
package network.logging

import network.logging.ResponseLoggingInterceptor.HttpHeaders.requestHeaderValue
import network.logging.ResponseLoggingInterceptor.HttpHeaders.responseHeaderValue
import okhttp3.Request
import okhttp3.Response
import app.networking.config.NetworkConfigProvider

class HeaderCollector(
    private val outer: ResponseLoggingInterceptor,
    private val request: Request,
    private val response: Response?,
    private val extraPairs: () -> Array<Pair<String, Any?>>,
) : () -> Array<Pair<String, Any?>> {
    override fun invoke(): Array<Pair<String, Any?>> {
        return with(outer){
            val otherPairs = LazyPairsLambda(extraPairs)

            val pairs = ArrayList<Pair<String, Any?>>().apply {
                add("gqlOperationName" to request.requestHeaderValue("X-APOLLO-OPERATION-NAME"))
                add("gqlOperationId" to request.requestHeaderValue("X-APOLLO-OPERATION-ID"))
                request.headers.names().forEach { name ->
                    add(name to request.requestHeaderValue(name))
                }

                response?.headers?.names()?.forEach { name ->
                    add(name to response.responseHeaderValue(name))
                }
            }

            // Keys are compared as written, so the gql pairs survive only if the list names
            // "gqlOperationName" or "gqlOperationId", not their header names.
            pairs.filter { (key) ->
                val whiteList = NetworkConfigProvider.getNetworkConfig().headerLoggingAllowedList
                // An empty allowed list keeps no header pair, so only the extra pairs remain.
                if (whiteList.isEmpty()) {
                    false
                } else {
                    whiteList.any { entry -> entry.equals(key, ignoreCase = true) }
                }
            }.toTypedArray() + otherPairs()
        }
    }
}
