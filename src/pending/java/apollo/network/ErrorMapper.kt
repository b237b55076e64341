package apollo.network

import app.result.ApiResult
import errors.ErrorMapping

class ErrorMapper(
    private val variables: Map<String, Any?>,
) : (Exception) -> Any {
    /**
     * Wraps the mapped exception as a failure, passing the request variables along with 1.
     */
    override fun invoke(e: Exception): Any = ApiResult.Failure(ErrorMapping.mapException(e, variables, 1))
}
