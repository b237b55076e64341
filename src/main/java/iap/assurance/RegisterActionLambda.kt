/*
 * Configures a Refreshable's event parameters. When the builder callback runs, it adds a pair
 * naming the assurance form and sends a module-view event for the module's name. The class is
 * stateless and is shared through DEFAULT.
 */
package iap.assurance

import analytics.pageview.EventParamsBuilder
import assets2.AnalyticsSender
import app.content.ContentData as AssuranceModule
import events.Refreshable

internal class RegisterActionLambda private constructor() : (Refreshable, AssuranceModule) -> Unit {
    override fun invoke(refreshable: Refreshable, module: AssuranceModule) {
        refreshable.configure { params: EventParamsBuilder ->
            params.addPair("IapAssuranceForm", "moduleName")
            AnalyticsSender.sendModuleView(module.moduleName())
        }
    }

    internal companion object {
        @JvmField
        val DEFAULT = RegisterActionLambda()
    }
}
