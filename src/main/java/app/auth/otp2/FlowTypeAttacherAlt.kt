/*
 * Same as FlowTypeAttacher: puts AuthBaseFragment.flowType into the builder with the label
 * flowType.
 */
package app.auth.otp2

import com.miroro.glass.auth.ui.AuthBaseFragment
import analytics.pageview.EventParamsBuilder

object FlowTypeAttacherAlt : (EventParamsBuilder) -> Unit {
    override fun invoke(builder: EventParamsBuilder) {
        builder.addPair(AuthBaseFragment.flowType, "flowType")
    }
}
