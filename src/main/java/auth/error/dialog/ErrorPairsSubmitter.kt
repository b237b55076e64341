/*
 * ErrorAnalyticsBinder uses this as the page listener: on each call it copies the fragment's
 * current analytics attribute pairs into the event parameters.
 */
package auth.error.dialog

import analytics.pageview.EventParamsBuilder
import com.miroro.glass.auth.ui.error.AuthErrorDialogFragment

internal class ErrorPairsSubmitter(private val fragment: AuthErrorDialogFragment) :
    Function1<EventParamsBuilder, Unit> {
    override fun invoke(eventParamsBuilder: EventParamsBuilder) {
        eventParamsBuilder.addPairs(*fragment.analytics.analyticsAttribute.toTypedArray())
    }
}
