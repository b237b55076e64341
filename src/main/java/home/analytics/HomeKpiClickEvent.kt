/*
 * Fixed, stateless parameter set for a KPI click on the home page: module name, module type and
 * page name.
 */
package home.analytics

import analytics.pageview.EventParamsBuilder

object HomeKpiClickEvent : (EventParamsBuilder) -> Unit {
    override fun invoke(params: EventParamsBuilder) {
        params.addPair("homeKpiClick", "moduleName")
        params.addPair("KPI", "moduleType")
        params.addPair("homePage", "sellerPageName")
    }
}
