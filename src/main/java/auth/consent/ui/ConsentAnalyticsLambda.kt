/*
 * Adds analytics params for the consent page: a moduleName pair set to Consent3PModule and the
 * consentToThirdParty page, then calls AnalyticsSender.send with null. ConsentScreenInitializer
 * passes it to the page data's configure.
 */
package auth.consent.ui

import com.miroro.analytics.schema.PageEnum
import com.miroro.glass.auth.ui.consent.Consent3PFragment
import analytics.pageview.EventParamsBuilder
import auth.consent.state.ConsentViewState
import assets2.AnalyticsSender

class ConsentAnalyticsLambda(
    private val fragment: Consent3PFragment,
    private val viewState: ConsentViewState
) : (EventParamsBuilder) -> Unit {
    override fun invoke(params: EventParamsBuilder) {
        params.addPair("Consent3PModule", "moduleName")
        params.addPage(PageEnum.consentToThirdParty)
        AnalyticsSender.send(null)
    }
}
