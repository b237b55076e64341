/*
 * Copies every pair in the fragment's customParams into the event params, spreading the list into
 * the vararg call; its body matches ConsentPairsLambda.
 */
package auth.consent.ui

import com.miroro.glass.auth.ui.consent.Consent3PFragment
import analytics.pageview.EventParamsBuilder

class ConsentChangeListener(private val fragment: Consent3PFragment) : (EventParamsBuilder) -> Unit {
    override fun invoke(params: EventParamsBuilder) {
        params.addPairs(*fragment.customParams.toTypedArray())
    }
}
