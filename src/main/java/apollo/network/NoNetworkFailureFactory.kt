/*
 * Produces an ApiResult.Failure that holds NoNetworkFailure; FetchWithFallback returns it when it
 * is offline.
 */
package apollo.network

import app.result.ApiResult
import glass.platform.networking.util.NoNetworkFailure

object NoNetworkFailureFactory : () -> Any {
    override fun invoke(): Any = ApiResult.Failure(NoNetworkFailure)
}
