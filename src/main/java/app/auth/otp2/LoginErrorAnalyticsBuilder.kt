/*
 * Builds a login error event's parameters: optional preference pairs, then fixed source, status
 * and flow pairs, then failure details when a failure is given.
 */
package app.auth.otp2

import analytics.pageview.EventParamsBuilder
import app.result.ApiError
import app.auth.util.AuthFailureMapper
import com.miroro.glass.auth.ui.AuthBaseFragment

class LoginErrorAnalyticsBuilder(private val loginPrefs: List<Pair<String, String>>?, private val failure: ApiError?) : Function1<EventParamsBuilder, Unit> {
    public override fun invoke(builder: EventParamsBuilder) {
        if (loginPrefs != null) {
            val pairs = loginPrefs.toTypedArray()
            // Each pair's second element goes in as the value and its first as the name, matching
            // the value-then-name order of the fixed pairs below.
            pairs.forEach { builder.addPair(it.second, it.first) }
        }
        builder.addPair(AuthBaseFragment.loginSource, "loginPref")
        builder.addPair("unknown", "status")
        builder.addPair(AuthBaseFragment.errorSource, "flow")
        // With a failure, operationFailed is true and traceParentHeader is the details'
        // traceparent entry, or null when details are absent.
        if (failure != null) {
            builder.addPair(AuthFailureMapper.toErrorKey(failure), "errorCode")
            builder.addPair(true, "operationFailed")
            val attributes = failure.details
            builder.addPair(attributes?.get("traceparent"), "traceParentHeader")
        } else {
            builder.addPair(false, "operationFailed")
        }
    }
}
