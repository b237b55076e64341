/*
 * A function object that wraps any exception as an ApiResult.Failure, built by
 * ErrorMapping.toFailure with the request variables it holds.
 */
package apollo.network

import app.result.ApiError
import app.result.ApiResult
import app.flags2.ErrorMapping

class ErrorMapper(
    private val variables: Map<String, Any?>,
) : (Exception) -> ApiResult<Nothing, ApiError> {
    override fun invoke(e: Exception): ApiResult<Nothing, ApiError> = ApiResult.Failure(ErrorMapping.toFailure(e, variables, 1))
}
