/*
 * Builds the params for a continue tap. It adds the checkStatus pair for the checked flag captured
 * when the lambda was built, then the fragment's custom params.
 */
package auth.consent.ui

import com.miroro.glass.auth.ui.consent.Consent3PFragment
import analytics.pageview.EventParamsBuilder

class ConsentContinueLambda(
    private val fragment: Consent3PFragment,
    private val checked: Boolean
) : (EventParamsBuilder) -> Unit {

    override fun invoke(params: EventParamsBuilder) {
        val statusLambda = CheckStatusLambda(checked)
        // Runs the status lambda on the params builder.
        statusLambda.invoke(params)
        // The status pair is added before the custom params, so both appear in every continue
        // event.
        params.addPairs(*fragment.customParams.toTypedArray())
    }
}
