package apollo.network

import app.result.ApiResult
import app.flags2.ErrorMapping

class ErrorMapper(
    private val variables: Map<String, Any?>,
) : (Exception) -> Any {
    /**
     * Wraps the mapped exception as a failure, passing the request variables along with 1.
     */
    override fun invoke(e: Exception): Any = ApiResult.Failure(ErrorMapping.toFailure(e, variables, 1))
}
