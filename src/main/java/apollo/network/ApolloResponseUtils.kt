/*
 * Runs Apollo requests and reads their responses. executeWithHeaders copies the builder's request
 * headers into the response's execution context, getHeaderValue reads one response header from
 * HttpInfo without regard to case, and getDataOrThrow turns GraphQL errors or missing data into
 * exceptions that carry metadata built by ResponseHeaders.
 */
package apollo.network

import apollo.request.ApolloRequestBuilder
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Operation
import glass.platform.networking.exception.Apollo3BadRequestException
import glass.platform.networking.exception.Apollo3BadResponseException
import com.apollographql.apollo3.network.http.HttpInfo
import validation.input.HttpHeaderContext

object ApolloResponseUtils {
    suspend fun <T : Operation.Data> executeWithHeaders(builder: ApolloRequestBuilder<T>): ApolloResponse<T> {
        val response = builder.execute()
        // With no builder headers the response is returned as it is; otherwise a copy gets an
        // HttpHeaderContext, which buildResponseMetadata reads when HttpInfo is absent.
        return builder.httpHeaders?.let { headers ->
            response
                .newBuilder()
                .addExecutionContext(HttpHeaderContext(headers))
                .build()
        } ?: response
    }

    fun <T : Operation.Data> getHeaderValue(
        response: ApolloResponse<T>,
        name: String,
    ): String? =
        response.executionContext[HttpInfo]
            ?.headers
            ?.find { header -> header.name.equals(name, ignoreCase = true) }
            ?.value

    fun <T : Operation.Data> getDataOrThrow(response: ApolloResponse<T>): T =
        when {
            // Errors are checked first, so a response that has both errors and data still throws.
            response.hasErrors() ->
                throw Apollo3BadRequestException(
                    response.errors.orEmpty(),
                    ResponseHeaders.buildResponseMetadata(response),
                )
            response.data == null ->
                throw Apollo3BadResponseException(
                    ResponseHeaders.buildResponseMetadata(response),
                )
            else -> response.data!!
        }
}
