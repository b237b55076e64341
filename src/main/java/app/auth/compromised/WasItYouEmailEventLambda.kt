/*
 * When invoked with a builder, adds the fragment's flow type plus the fixed wasItYou subtype and
 * email method as event parameters.
 */
package app.auth.compromised

import analytics.pageview.EventParamsBuilder
import com.miroro.glass.auth.ui.compromised.SetCompromisedErrorFragment

class WasItYouEmailEventLambda(private val fragment: SetCompromisedErrorFragment) : Function1<EventParamsBuilder, Unit> {
    override fun invoke(observe: EventParamsBuilder) {
        observe.addPairs("flowType" to fragment.flowType, "flowSubType" to "wasItYou", "verificationMethod" to "email")
    }
}
