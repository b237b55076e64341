/*
 * Base for paginated fragments that restore search state from an AppliedFilters parcel in their
 * arguments. onCreate copies that parcel's enabled flag, scope label, current scope and filters
 * into the view model, replays its deep-link attributes and sets scopeEnabled when both the scope
 * name and the label are non-empty. onViewCreated ties the view model's state and navigation flows
 * to handlers of this fragment. navigateToSearch then uses scopeEnabled to choose which fragment
 * performs the navigation.
 */
package com.miroro.glass.seller.common.search

import android.os.Bundle
import android.view.View
import app.measurement.bridge.ContactSnackbarHelper
import app.navigation2.SafeNavigation
import app.search.FilterVisibilityHandler
import app.search.SearchScopeHandler
import app.startup4.NavigationEntry
import com.miroro.glass.seller.common.filter.AppliedFilters
import com.miroro.glass.seller.common.pagination.ui.PaginatedFragment
import seller.common.state.SearchModeEnabledEvent
import viewutil.ParcelableBundleCompat

abstract class SearchEnabledBaseFragment(tag: String) : PaginatedFragment(tag) {

    var appliedFilters: AppliedFilters? = null

    abstract fun onSearchVisibilityChanged(isVisible: Boolean)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Stays null when there are no arguments or no parcel under "AppliedFilters".
        appliedFilters = arguments?.let {
            ParcelableBundleCompat.getParcelable(it, AppliedFilters::class.java, "AppliedFilters")
        }

        getViewModel().run {
            appliedFilters?.let { appliedFilters ->
                stateLiveData.postValue(SearchModeEnabledEvent(appliedFilters.isEnabled))

                searchScope.scopeLabel = appliedFilters.scope.scopeLabel
                searchScope.currentScope = appliedFilters.scope.currentScope

                filterData.addAll(appliedFilters.filters)

                val deepLink = appliedFilters.attributes
                // Query attributes are handled through onDeepLinkEnd before plain attributes or a
                // top filter start the deep link.
                if (deepLink.queryAttributes.isNotEmpty())
                    onDeepLinkEnd(deepLink)
                val hasTopFilter = deepLink.topFilter.name.isNotEmpty()
                if (deepLink.attributes.isNotEmpty() || hasTopFilter)
                    onDeepLinkStart(deepLink)
                if (appliedFilters.scope.currentScope.searchScopeName.isNotEmpty() && appliedFilters.scope.scopeLabel.isNotEmpty())
                    scopeEnabled = true
            }

            // Runs even when no filters were passed, so the view model is always told about its
            // filter list once per creation.
            onFilterDataChanged(filterData)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        getViewModel().stateFlow.observe(viewLifecycleOwner, SearchFunctionObserver(FilterVisibilityHandler(this)))
        getViewModel().navigationFlow.observe(viewLifecycleOwner, SearchFunctionObserver(SearchScopeHandler(this)))
    }

    fun navigateToSearch(entry: NavigationEntry) {
        // With scope enabled, navigation goes through the grandparent fragment; if that does not
        // exist, nothing is shown or navigated.
        val tgt = if (getViewModel().scopeEnabled) {
            parentFragment?.parentFragment
        } else {
            this
        }

        if (tgt != null) {
            ContactSnackbarHelper.show(tgt, entry)
            SafeNavigation.navigateSafe(tgt, entry.navArgs)
        }
    }

}
