/*
 * One callback class serves three call sites, chosen by kind. Kind 0 triggers the
 * sign-in-or-create-password fragment's main-button click. Kind 1 installs a MapEntryApplier for a
 * string map on a page subscriber. Any other kind builds a HomeTab.TAB_2 route and pops the stack
 * to filters derived from incident link parameters.
 */
package forgotpassword

import analytics.pageview.PageSubscriber
import app.account.tracking.MapEntryApplier
import bottomnav.NavigationStackBuilder
import app.incident.links.IncidentLinkParams
import app.navigation6.HomeTab
import app.navigation6.RouteFactory
import com.miroro.glass.auth.ui.fyp.SignInOrCreatePasswordFragment
import com.miroro.glass.auth.ui.views.component.models.PasswordOption
import deeplink.DeepLinkMapper
import deeplink.toAppliedFilters

class FragmentCallbackAction(val target: Any?, val kind: Int) : Function1<Any?, Unit> {
  @Override
  override fun invoke(value: Any?): Unit {
    when (this.kind) {
      0 -> {
        // The selected option itself is not used; the main-button click reads state from the
        // fragment.
        var option = (value as PasswordOption?)
        (target as SignInOrCreatePasswordFragment).onMainButtonClick()
      }
      1 -> {
        var m = target as Map<String, String>
        var pageSubscriber = (value as PageSubscriber?)!!
        pageSubscriber.setListener(MapEntryApplier(m))
      }
      else -> {
        var routeFactory = (value as RouteFactory?)!!
        routeFactory.buildRoute(HomeTab.TAB_2)
        // The same object is used as both RouteFactory and NavigationStackBuilder, so it must
        // implement both or this cast throws.
        var navigationStackBuilder = (routeFactory as NavigationStackBuilder)
        navigationStackBuilder.popTo(DeepLinkMapper.toAppliedFilters(target as IncidentLinkParams), true)
      }
    }
  }
}
