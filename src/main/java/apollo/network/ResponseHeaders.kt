/*
 * Collects selected headers into metadata maps for error exceptions. findHeaderPair joins all
 * matches for one name regardless of case. headersToMap applies it to a fixed list of names kept
 * as they are and to bridged names renamed to short keys. buildResponseMetadata adds the operation
 * name, id and a cache flag to the status code and headers from HttpInfo, or to the
 * HttpHeaderContext headers when HttpInfo is absent.
 */
package apollo.network

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.http.HttpHeader
import com.apollographql.apollo3.network.http.HttpInfo
import validation.input.HttpHeaderContext

object ResponseHeaders {
    val responseHeaderNames =
        listOf(
            "akam-parent-rtt",
            "akam-origin-latency",
            "akam-child-rtt",
            "Content-Length",
            "Content-Type",
            "server-timing",
            "traceparent",
            "x-reference-error",
            "apolloVersion",
        )

    val bridgedHeaderNames =
        mapOf(
            "interceptorBridgedHost" to "host",
            "interceptorBridgedMethod" to "method",
            "interceptorBridgedPath" to "path",
            "interceptorBridgedProtocol" to "protocol",
        )

    fun findHeaderPair(
        name: String,
        key: String,
        headers: Iterable<HttpHeader>,
    ): Pair<String, String>? {
        val matchingHeaders = headers.filter { it.name.equals(name, ignoreCase = true) }
        return if (matchingHeaders.isNotEmpty()) {
            // Repeated headers are joined with ", ", so two server-timing headers "a" and "b"
            // become "a, b".
            key to matchingHeaders.joinToString(transform = HeaderValueGetter)
        } else {
            null
        }
    }

    fun <D : Operation.Data> buildResponseMetadata(response: ApolloResponse<D>): Map<String, Any> {
        val result =
            mutableMapOf<String, Any>(
                "gqlOperationName" to response.operation.name(),
                "gqlOperationId" to response.operation.id(),
                "fromCache" to
                    (ApolloResponseUtils.getHeaderValue(response, "X-APOLLO-FROM-CACHE")?.toBoolean() ?: false),
            )

        // This is lazy, so the context headers are mapped only when HttpInfo is missing or has no
        // traceparent.
        val headersFromContext = lazy { response.executionContext[HttpHeaderContext.KEY]?.headers?.let { headersToMap(it) } ?: emptyMap() }
        val metadata =
            response.executionContext[HttpInfo]?.let { metadata ->
                mutableMapOf<String, Any>("statusCode" to metadata.statusCode).apply { putAll(headersToMap(metadata.headers)) }
            }
        result.putAll(metadata ?: headersFromContext.value)
        // A traceparent from the request context is used only when the response headers lack one.
        if (result["traceparent"] == null) {
            headersFromContext.value["traceparent"]?.let { result["traceparent"] = it }
        }

        return result
    }

    /**
     * Bridged entries are stored under their short names, so an interceptorBridgedHost header with
     * value "x" yields "host" to "x"; names that match no header are left out.
     */
    fun headersToMap(headers: List<HttpHeader>): Map<String, String> =
        responseHeaderNames
            .asSequence()
            .mapNotNull { name -> findHeaderPair(name, name, headers) }
            .toMap() +
            bridgedHeaderNames.asSequence().mapNotNull { (headerName, actualName) -> findHeaderPair(headerName, actualName, headers) }.toMap()
}
