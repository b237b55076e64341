package network

import apollo.network.CoroutineCatching
import app.result.ApiError
import app.result.ApiResult
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Operation

/**
 * Runs one GraphQL call and gives its data as a success. A response that carries errors counts as
 * failed like a thrown exception: [errorMapper] turns either into the failure. Cancellation is not
 * caught.
 */
suspend fun <D : Operation.Data> executeCatching(
    call: suspend () -> ApolloResponse<D>,
    errorMapper: (Exception) -> ApiResult<Nothing, ApiError>,
): ApiResult<D, ApiError> =
    CoroutineCatching.runCatchingSuspend({ ApiResult.Success(call().dataAssertNoErrors) }, errorMapper)
