package com.miroro.glass.seller.common.search.cache

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.bindings.views.SellerCommonSearchCacheFragmentBinding
import app.cache2.PageCache
import app.listeners.setDebouncedClickListener
import app.search.SearchStateHolder
import app.search.state.ScopeCache
import app.search2.DraneToCacheViewModel
import app.seller.state2.SellerBaseViewModel
import app.draneto.FragmentSwitchCallback
import app.draneto.SearchCacheClickListener
import app.draneto.SearchQueryHandler
import app.draneto.SuggestionsBinder
import com.miroro.glass.seller.common.search.model.DraneToScope
import com.miroro.glass.seller.common.shared.ui.SellerCommonAuthBaseFragment
import com.miroro.glass.seller.common.shared.ui.SellerGlobalErrorStateView
import glass.platform.design.components.WcpAlert
import kotlin.reflect.KProperty
import lifecycle.LifecycleProperty
import seller.ui.controls.ButtonOptions

class DraneToCacheFragment :
    SellerCommonAuthBaseFragment("DraneToCacheFragment") {
    /**
     * The binding is tied to the view lifecycle, so it is only usable between onCreateView and the
     * view's destruction, not in onCreate.
     */
    internal var binding: SellerCommonSearchCacheFragmentBinding by LifecycleProperty { viewLifecycleOwner.lifecycle }

    internal var searchStateHolder: SearchStateHolder? = null
    // The name of the search scope open when the view was created; the suggestions keep the
    // previous search's title only when it was cached under this scope.
    internal var currentSearchKey: String? = null

    val viewModel by viewModels<DraneToCacheViewModel>()

    // The cache view model under the name that the search and suggestion handlers use.
    internal val searchViewModel: DraneToCacheViewModel get() = viewModel

    override fun sellerViewModel(): SellerBaseViewModel? = viewModel

    override fun globalErrorView(): SellerGlobalErrorStateView {
        binding.sellerGlobalErrorStateView.setCardDesign(false)
        return binding.sellerGlobalErrorStateView
    }

    override fun alert(): WcpAlert? = null

    override fun pageName(): String = "search"

    override fun showLoading(hasData: Boolean, noNetwork: Boolean) {}

    /**
     * The status presenter calls this as its error view shows (true) or goes (false): the page's
     * error view is its empty state, which shows while the cached-search title, close button and
     * suggestion list are hidden together, and goes when they show again.
     */
    override fun onLoadingChanged(loading: Boolean) {
        binding.sellerTextCachedSearches.isVisible = (!loading)
        binding.sellerButtonRecentSearchesClose.isVisible = (!loading)
        binding.sellerRecyclerViewSearchSuggestions.isVisible = (!loading)
        binding.emptyState.isVisible = loading
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The repository is set in onCreate, before onViewCreated calls loadCachedSearch, so the
        // load always has a repository to read from.
        viewModel.repository = PageCache(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SellerCommonSearchCacheFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Nearest ancestor fragment that holds the search state
        var parent: Fragment? = parentFragment
        while (parent != null) {
            if (parent is SearchStateHolder) break
            parent = parent.parentFragment
        }
        // The loop stops either on a SearchStateHolder or when it runs out of ancestors, so this
        // cast yields null when no ancestor holds search state, never a wrong type.
        searchStateHolder = parent as SearchStateHolder?
        val sharedViewModel: ScopeCache? = searchStateHolder?.searchState
        val draneToScope = searchStateHolder?.searchScope
        currentSearchKey = searchStateHolder?.searchScope?.currentScope?.searchScopeName

        val buttonOptions = ButtonOptions(
            isSelected = true,
            isDismissible = true,
            title = arguments?.getString("DraneToTitle")
        )
        applyOptions(buttonOptions)
        val searchCacheClickListener =
            SearchCacheClickListener(draneToScope, this)
        binding.sellerButtonRecentSearchesClose.setDebouncedClickListener(
            searchCacheClickListener
        )
        viewModel.resultState = sharedViewModel
        // With no holder found, a default DraneToScope is used, so the view model never gets
        // a null scope even though resultState may be null.
        viewModel.scope2 = draneToScope ?: DraneToScope()
        // Observers use viewLifecycleOwner so they are dropped when the view is destroyed and not
        // stacked up when the view is recreated.
        viewModel.results.observe(viewLifecycleOwner, SuggestionsBinder(this)::invoke)
        sharedViewModel?.startSearchEvent?.observe(
            viewLifecycleOwner,
            SearchQueryHandler(this)::invoke
        )
        sharedViewModel?.valueChangeEvent?.observe(
            viewLifecycleOwner,
            FragmentSwitchCallback(this, 0)::invoke
        )
        // Loading starts only after every observer is attached, so the first results reach
        // SuggestionsBinder.
        viewModel.loadCachedSearch()
    }

    companion object {
        /** The fragment's lifecycle-bound delegated properties, as the Java listeners read them. */
        @JvmField
        val delegatedProperties: Array<KProperty<Any>> = arrayOf(DraneToCacheFragment::binding)
    }
}
