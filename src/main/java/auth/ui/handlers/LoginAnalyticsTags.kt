package auth.ui.handlers

import analytics.pageview.EventParamsBuilder
import app.auth.util.AuthFailureMapper
import app.result.ApiError

/**
 * The parameters of a sign-in flow's performance event: the caller's pairs, then, for a failed
 * step, the error's code.
 */
class LoginAnalyticsTags(
    private val dimensionPairs: List<Pair<String, Any?>>?,
    private val error: ApiError?,
) : (EventParamsBuilder) -> Unit {
    override fun invoke(builder: EventParamsBuilder) {
        dimensionPairs?.forEach { (key, value) -> builder.addPair(value, key) }
        error?.let { builder.addPair(AuthFailureMapper.toErrorKey(it), "errorCode") }
    }
}
