package app.search

import android.os.Bundle
import app.measurement.bridge.ContactSnackbarHelper
import app.zenrevan.NavAnimationDefaults
import app.navigation2.SafeNavigation
import app.seller.util.FeatureStrings
import com.miroro.glass.seller.common.search.SearchEnabledBaseFragment
import seller.common.state.LaunchSearchEvent
import deeplink.DeepLinkMapper

internal class SearchScopeHandler(private val fragment: SearchEnabledBaseFragment) :
    Function1<LaunchSearchEvent, Unit> {
    override fun invoke(event: LaunchSearchEvent) {
        val searchScope = event.searchScope
        // Set before navigating so the search entry screen can read it; a missing page name stores
        // null, while a non-string value throws.
        FeatureStrings.labelSecondary = fragment.pageParams()["sellerPageName"] as String?
        val bundle = Bundle().apply {
            putParcelable("DraneToScope", searchScope)
        }
        // The scope travels in the bundle under "DraneToScope", which the search entry
        // destination must read with the same key.
        val entry = DeepLinkMapper.build(
            R.id.global_search_entry_fragment, R.id.global_to_search_entry_nav_cmr, bundle,
            8
        )
        ContactSnackbarHelper.show(fragment, entry)
        // The same entry is passed to the snackbar helper first, then its nav args drive the
        // navigation.
        SafeNavigation.navigateSafe(
            fragment,
            entry.getNavArgs(),
            NavAnimationDefaults.defaultNavOptions
        )
    }
}
