/*
 * Copies the fragment's customParams into the event params. FragmentSetupLambda variant 0 hands it
 * to the page subscriber's track.
 */
package auth.consent.ui

import com.miroro.glass.auth.ui.consent.Consent3PFragment
import analytics.pageview.EventParamsBuilder

class ConsentPairsLambda(private val fragment: Consent3PFragment) :
    (EventParamsBuilder) -> Unit {

    override fun invoke(eventParamsBuilder: EventParamsBuilder) {
        eventParamsBuilder.addPairs(*fragment.customParams.toTypedArray())
    }
}
