package app.search

import android.os.Bundle
import app.measurement.bridge.ContactSnackbarHelper
import app.zenrevan.NavAnimationDefaults
import app.navigation2.SafeNavigation
import app.seller.util.FeatureStrings
import com.miroro.glass.seller.common.search.SearchEnabledBaseFragment
import com.miroro.glass.seller.common.search.model.DraneToScope
import seller.common.state.LaunchSearchEvent
import deeplink.DeepLinkMapper

internal class SearchScopeHandler(private val fragment: SearchEnabledBaseFragment) :
    Function1<LaunchSearchEvent, Unit> {
    override fun invoke(event: LaunchSearchEvent) {
        // The search screen writes its query into the scope that it is given: it gets a copy, so
        // that the list's next search opens on the history, not on the last query.
        val searchScope = event.searchScope.run {
            DraneToScope(scopeKey, currentScope, scopeItems, scopeLabel, graphInfo, fallbackScope, searchQuery, noCacheConfig,
                scanSupportConfig, onViewClick, onFragmentChange, onTextChange, onViewLongClick, onViewAction, onSelection)
        }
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
