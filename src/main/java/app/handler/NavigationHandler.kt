/*
 * `NavigationHandler` is one callback object that serves two unrelated jobs, chosen by `kind`.
 * With kind 0, the event is a `RouteFactory` and the target a `BaseUriDestination`: it routes to
 * `HomeTab.TAB_5`, then pops to a seller link built from the URI. Any other kind treats the event
 * as an `EventParamsBuilder` and the target as the enter-code fragment, adding its tracking pairs.
 * Callers must pair `kind` with matching types, or the `as` casts throw `ClassCastException`.
 */
package app.handler

import analytics.pageview.EventParamsBuilder
import app.navigation6.HomeTab
import app.navigation6.RouteFactory
import bottomnav.NavigationStackBuilder
import com.miroro.glass.auth.ui.phonecollector.AuthPhoneCollectorEnterCodeFragment
import com.miroro.glass.auth.ui.phonecollector.PhoneCollectorBaseFragment
import com.miroro.glass.seller.common.menu.hamburger.model.SellerLinkRouteArgs
import uri.BaseUriDestination

class NavigationHandler(
    private val target: Any,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(event: Any?) {
        when (kind) {
            0 -> {
                val stackBuilder = event as RouteFactory
                // The tab is chosen first; the same builder then pops back to the link.
                stackBuilder.buildRoute(HomeTab.TAB_5)
                val routeArgs = target as BaseUriDestination
                // The destination's URI is passed on as its string form.
                val deepLinkData = SellerLinkRouteArgs(routeArgs.uri.toString())
                (stackBuilder as NavigationStackBuilder).popTo(deepLinkData, true)
            }

            else -> {
                val builder = event as EventParamsBuilder
                val fragment = target as AuthPhoneCollectorEnterCodeFragment
                val intentDestination = fragment.navArgs.phoneStatus
                val flowType = fragment.flowName
                // The spread operator passes the built pair array as varargs.
                builder.addPairs(
                    *PhoneCollectorBaseFragment.buildTrackingPairs(
                        intentDestination,
                        flowType
                    )
                )
            }
        }
    }
}
