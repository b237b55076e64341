/*
 * Fills event parameters with the sign-up module name and the fragment's page type, then sends the
 * content's provider through AnalyticsSender.
 */
package app.auth.ui2

import analytics.pageview.EventParamsBuilder
import app.signup.SignUpContentData
import assets2.AnalyticsSender
import com.miroro.glass.auth.ui.signup.CreateAccountFragmentV2

class SignUpAnalyticsTracker(
    private val fragment: CreateAccountFragmentV2,
    private val viewModel: SignUpContentData
) : (EventParamsBuilder) -> Unit by {
    it.addPair("SignUpModule", "moduleName")
    it.addPage(fragment.pageType)
    AnalyticsSender.send(viewModel.provider)
}
