/*
 * Spreads the fragment's analytics attribute list into the event parameter builder when invoked,
 * with the same body as the other pair submitters.
 */
package auth.error.dialog

import analytics.pageview.EventParamsBuilder
import com.miroro.glass.auth.ui.error.AuthErrorDialogFragment

internal class ErrorPairsRetrySubmitter(private val fragment: AuthErrorDialogFragment) :
    Function1<EventParamsBuilder, Unit> {
    override fun invoke(eventParamsBuilder: EventParamsBuilder) {
        eventParamsBuilder.addPairs(*fragment.analytics.analyticsAttribute.toTypedArray())
    }
}
