/*
 * Adds two pairs to each tracked event's parameters: the referrer from the fragment's client
 * context, and the fixed verification method "question".
 */
package stepup

import analytics.pageview.EventParamsBuilder
import com.miroro.glass.auth.ui.stepup.StepUpExperianFragment

internal class ExperianReferrerTracker(private val fragment: StepUpExperianFragment): (EventParamsBuilder) -> Unit {
    override fun invoke(builder: EventParamsBuilder) {
        builder.addPair(fragment.args.clientContext.referrer, "referrer")
        builder.addPair("question", "verificationMethod")
    }
}
