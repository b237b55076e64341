package app.seller.analytics

import analytics.pageview.EventParamsBuilder
import bottomnav.NavigationStackBuilder
import com.miroro.glass.seller.common.filter.AppliedFilters
import app.navigation6.HomeTab
import app.navigation6.RouteFactory
import seller.filter.uri.DorleRelInput

// kind selects which of the bundled actions runs
@Suppress("UNCHECKED_CAST")
class TrackingAction(private val payload: Any, private val kind: Int) : (Any?) -> Unit {
    /**
     * kind 0 and 1 treat p1 as an EventParamsBuilder and payload as a Map<String, String>; any
     * other kind treats p1 as a RouteFactory and payload as a DorleRelInput. A mismatched
     * argument throws ClassCastException, and the map casts are unchecked.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                with(p1 as EventParamsBuilder) {
                    // The whole payload map is added under the key "scanResult".
                    addMap(payload as Map<String, String>, "scanResult")
                    addPair("scanResultOverlay", "overlayName")
                    addPair("scannerResult", "pageName")
                    addPair("scannerResult", "sellerPageName")
                }
            }
            1 -> {
                with(p1 as EventParamsBuilder) {
                    addPair("crossClose", "buttonName")
                    addPair("composeMessageClick", "moduleName")
                    addPair("composeMessage", "moduleType")
                    addPair("crossCloseClick", "name")
                    // The payload map is added under "values", after the fixed close-button pairs.
                    addMap(payload as Map<String, String>, "values")
                }
            }
            else -> {
                // The same p1 is also cast to NavigationStackBuilder, so it has to implement both
                // types.
                with(p1 as RouteFactory) {
                    // Builds the route to TAB_4 before popping to the applied filters.
                    buildRoute(HomeTab.TAB_4)
                    val filters: AppliedFilters = (payload as DorleRelInput).toAppliedFilters()
                    (this as NavigationStackBuilder).popTo(filters, true)
                }
            }
        }
    }
}
