package app.auth.otp2

import analytics.pageview.EventParamsBuilder
import com.miroro.glass.auth.ui.signIn.EnterOtpCodeFragment
import app.analytics7.ItemTracker
import app.fulfillment.badge.ItemModel

/**
 * caseId selects the branch: 0 casts target to EnterOtpCodeFragment; any other value casts it to
 * ItemModel and throws ClassCastException if the type does not match.
 */
class OtpCodeFragmentClickLambda(private val target: Any, private val caseId: Int) : Function1<EventParamsBuilder, Unit> {
    override fun invoke(builder: EventParamsBuilder) {
        when (caseId) {
            0 -> {
                val fragment = target as EnterOtpCodeFragment
                val pairs = fragment.analyticsParams
                builder.addPairs(*pairs)
            }
            else -> builder.addPair(EventParamsBuilder.buildMap(ItemTracker(target as ItemModel, null)), "itemDetails")
        }
    }
}
