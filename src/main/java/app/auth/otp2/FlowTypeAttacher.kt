/*
 * Adds the current AuthBaseFragment.flowType to an event params builder under the flowType label.
 */
package app.auth.otp2

import com.miroro.glass.auth.ui.AuthBaseFragment
import analytics.pageview.EventParamsBuilder

object FlowTypeAttacher : (EventParamsBuilder) -> Unit {
    override fun invoke(builder: EventParamsBuilder) {
        builder.addPair(AuthBaseFragment.flowType, "flowType")
    }
}
