/*
 * Fills an analytics parameter builder for the passkey list screen: the account context, the list
 * fragment's flow type under "flowType", then the pairs built from its entry point.
 */
package app.auth.listeners

import analytics.pageview.EventParamsBuilder
import app.auth.util.ContextNames
import com.miroro.glass.auth.ui.passkey.PasskeyBaseFragment
import com.miroro.glass.auth.ui.passkey.PasskeyListFragment

class PasskeyFlowConfigurator(private val fragment: PasskeyListFragment) : Function1<EventParamsBuilder, Unit> {
    override fun invoke(params: EventParamsBuilder) {
        params.addContext(ContextNames.accountContext)
        params.addPair(fragment.flowType, "flowType")
        params.addPairs(*PasskeyBaseFragment.buildAnalyticsParams(fragment.entryPoint).toTypedArray())
    }
}
