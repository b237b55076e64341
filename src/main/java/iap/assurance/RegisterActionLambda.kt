package iap.assurance

import analytics.pageview.EventParamsBuilder
import assets2.AnalyticsSender
import app.content.ContentData as AssuranceModule
import events.Refreshable

internal class RegisterActionLambda private constructor() : (Refreshable, AssuranceModule) -> Unit {
    override fun invoke(p1: Refreshable, p2: AssuranceModule) {
        p1.configure { params: EventParamsBuilder ->
            params.addPair("IapAssuranceForm", "moduleName")
            AnalyticsSender.sendModuleView(p2.moduleName())
        }
    }

    internal companion object {
        @JvmField
        val DEFAULT = RegisterActionLambda()
    }
}
