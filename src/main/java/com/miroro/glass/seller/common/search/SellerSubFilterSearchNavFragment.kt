/*
 * Hosts a nested sub-filter search graph beside a search view whose scope comes from a
 * DraneToScope parcel in the arguments. onCreate reads that parcel and can start the scanner at
 * once. onCreateView binds the layout, picks which scope the search view shows and sets the graph
 * once. onViewCreated wires the search view, start-search events, a destination listener and back
 * handling. Text changes and scope choices flow out through the ScopeCache's LiveData events.
 * onSearchNavigate turns a result into a deep-link entry and navigates the nested controller,
 * popping up to the entry's target.
 */
package com.miroro.glass.seller.common.search

import activityresult.PassThroughIntentContract
import analytics.pageview.registerWithExtras
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import app.auth.compromised.FragmentCallbackLambda
import app.module3.ApiRegistry
import app.search.ScanResultHandler
import app.search.SearchStateHolder
import app.search.SubFilterListener
import app.search.SubFilterNavListener
import app.search.SubFilterRefreshHandler
import app.search.state.ScopeCache
import app.search.state.SearchCacheDetails
import app.search.state.StartSearchEvent
import app.startup4.NavigationEntryArguments
import androidx.core.os.bundleOf
import com.miroro.glass.seller.common.R
import com.miroro.glass.seller.common.databinding.SellerCommonSubFilterSearchNavHostFragmentBinding
import com.miroro.glass.seller.common.filter.AppliedFilters
import com.miroro.glass.seller.common.search.model.SearchScopeItem
import com.miroro.glass.seller.common.search.model.DraneToScope
import deeplink.DeepLinkMapper
import glass.platform.android.components.container.BaseFragment
import glass.platform.android.components.container.StateNavHostFragment
import elritia.cache.ScannerController
import lifecycle.LifecycleProperty
import androidx.navigation.fragment.NavHostFragment
import seller.ui.controls.FragmentBackHandler
import viewutil.KeyboardHelper
import viewutil.ParcelableBundleCompat
import kotlin.reflect.KProperty

class SellerSubFilterSearchNavFragment : BaseFragment("SellerSubFilterSearchNavFragment"), SearchStateHolder, SubFilterListener {

    /**
     * This holds the navController of the sub filter search nav host fragment,
     */
    var navController: NavHostController? = null
    /**
     * The same child container fragment whose controller is stored in navController;
     * onSearchNavigate adds subgraphs to it.
     */
    var navHostFragment: StateNavHostFragment? = null

    /**
     * Compared with the input search destination to decide whether typing pops back or posts the
     * query.
     */
    var currentDestinationId: Int = 0
    var graphTitle: String? = null
    var pendingSearch: Boolean = false
    private var subFilterNavListener: SubFilterNavListener? = null

    //seller search types
    private var searchScope: DraneToScope = DraneToScope()

    /**
     * Created at construction, so it outlives the view; its events are observed against the view
     * lifecycle.
     */
    private val viewModel = ScopeCache(
        onFilterClick = onScopeItemSelected,
        valueChangeEvent = MutableLiveData(),
        startSearchEvent = MutableLiveData()
    )

    //bindings
    private val bindingDelegate = LifecycleProperty<SellerCommonSubFilterSearchNavHostFragmentBinding> {
        viewLifecycleOwner.lifecycle
    }
    /**
     * The delegate is given the view lifecycle, so binding is assigned in onCreateView before any
     * use.
     */
    var binding: SellerCommonSubFilterSearchNavHostFragmentBinding by bindingDelegate

    /**
     * Registered as a property initializer, before onCreate, so startScan can pass it to the
     * scanner even when called from onCreate.
     */
    val scanLauncher = registerWithExtras(
        PassThroughIntentContract(),
        ScanResultHandler(this)
    )

    override fun getSearchState(): ScopeCache = viewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.seller_common_sub_filter_search_nav_host_fragment, container, false)
        binding = SellerCommonSubFilterSearchNavHostFragmentBinding.bind(root)
        //Nav
        navController =
            (childFragmentManager.findFragmentById(R.id.sub_filter_nav_host_container) as StateNavHostFragment).navController as NavHostController
        navHostFragment =
            childFragmentManager.findFragmentById(R.id.sub_filter_nav_host_container) as StateNavHostFragment?
        graphTitle = searchScope.graphInfo?.graphName
        // A scope with a non-empty name counts as already chosen and is shown as is.
        val hasFullScope = searchScope.currentScope.searchScopeName.isNotEmpty()

        if (hasFullScope) {
            binding.searchView.setScopeItem(searchScope.currentScope)
        } else if (!hasFullScope) {
            val hasAnyScope = searchScope.scopeItems.isNotEmpty()
            if (hasAnyScope) {
                // With exactly one scope item, the fallback scope is displayed but currentScope
                // still becomes that item; with three items, item 0 is both displayed and current.
                val scopeItem = when (searchScope.scopeItems.size == 1) {
                    true -> searchScope.fallbackScope
                    false -> searchScope.scopeItems[0]
                }
                binding.searchView.setScopeItem(scopeItem)
                searchScope.currentScope = searchScope.scopeItems[0]
            } else {
                // No scope of any kind leaves nothing to pick, so the search view is hidden.
                binding.searchView.visibility = View.GONE
            }
        }

        // Set up the graph only when the nav host has no fragments yet
        if (navHostFragment?.childFragmentManager?.fragments?.isEmpty() == true) {
            arguments?.let {
                (childFragmentManager.findFragmentById(R.id.sub_filter_nav_host_container) as StateNavHostFragment).apply {
                    setGraph(
                        R.navigation.navigation_sub_filter_graph18,
                        bundleOf(
                            "DraneToTitle" to graphTitle
                        ),
                        R.id.sub_filter_input_search_fragment18
                    )
                }
            }
            // A stored scope label starts a search on that label as soon as the graph is first
            // set.
            if (searchScope.scopeLabel.isNotEmpty()) {
                viewModel.startSearchEvent.apply {
                    postValue(StartSearchEvent(searchScope.scopeLabel))
                }
            }
        }

        return binding.root
    }

    /**
     * Does nothing unless the scope has a scan config and a ScannerController is registered.
     */
    fun startScan() {
        searchScope.scanSupportConfig?.run {
            val api = ApiRegistry.getApi(ScannerController::class.java)
            if (api != null) {
                api.startScanner(scanLauncher, requireActivity(),
                    scannerConfig, globalTaskScannerHandler, null)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without the parcel, the default empty DraneToScope created with the field is kept.
        arguments?.let { args ->
            ParcelableBundleCompat.getParcelable(args, DraneToScope::class.java, "DraneToScope")?.let { scope ->
                searchScope = scope
            }
        }
        // Starts the scanner directly from onCreate when the scope asks for it.
        if (searchScope.scanSupportConfig?.launchDirectScanner == true) {
            startScan()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        searchScope.apply {
            binding.searchView.setSearchInfo(this, viewModel.onFilterClick)
            binding.searchView.setScopeItem(currentScope)
            binding.searchView.setupSearch(
                true,
                ::onSubFilterTextChanged,
                viewModel.startSearchEvent
            )
            // Observed with the view lifecycle owner, so the observer goes away with the view.
            viewModel.startSearchEvent.observe(viewLifecycleOwner,
                SubFilterFunctionObserver(FragmentCallbackLambda(this@SellerSubFilterSearchNavFragment, 1)))
            // Kept in a field so onDestroyView can remove the same listener instance.
            subFilterNavListener = SubFilterNavListener(this@SellerSubFilterSearchNavFragment).also {
                navController?.addOnDestinationChangedListener(it)
            }

            if (scanSupportConfig != null) {
                binding.searchView.showScanAction()
                binding.searchView.onScanActionClick = SubFilterRefreshHandler(this@SellerSubFilterSearchNavFragment)
            }

            // Passes this fragment to the scope's change callback each time the view is created.
            onFragmentChange.invoke(this@SellerSubFilterSearchNavFragment)

            // Back press handles a click on the root view, hides the keyboard and navigates up
            // with this fragment's outer controller, not the nested one.
            FragmentBackHandler(this@SellerSubFilterSearchNavFragment) {
                this@SellerSubFilterSearchNavFragment.view?.let {
                    onViewClick(it)
                }
                KeyboardHelper.hideKeyboard(view)
                NavHostFragment.findNavController(this@SellerSubFilterSearchNavFragment)
                    .navigateUp()
            }
        }
        binding.searchView.setupSearch(
            true,
            ::onSubFilterTextChanged,
            viewModel.startSearchEvent
        )
    }

    override fun onDestroyView() {
        // Detaches the listener added in onViewCreated so it stops calling into this fragment
        // after its view is gone.
        subFilterNavListener?.let { navController?.removeOnDestinationChangedListener(it) }
        subFilterNavListener = null
        super.onDestroyView()
    }

    /**
     * Pops back to the input search screen, or posts the query when that screen is already shown.
     * @param query The query that we're going to search for
     */
    fun onSubFilterTextChanged(query: String?) {
        // While any other screen, such as results, is shown, typing only pops back to the input
        // screen and does not post the query; with the initial id of 0 this pop is also attempted.
        when (currentDestinationId != R.id.sub_filter_input_search_fragment18) {
            true -> navController?.run {
                popBackStack(R.id.sub_filter_input_search_fragment18, false)
            }

            else -> viewModel.valueChangeEvent.postValue(query)
        }
    }

    /**
     * The getter builds a new lambda on every read.
     */
    val onScopeItemSelected: (String) -> Unit
        get() = { name ->
            loadScope(name)
        }

    /**
     * Update the search scope.
     */
    private fun loadScope(name: String) {
        // A name matching no item becomes a new SearchScopeItem built from the name alone.
        val scopeItem = searchScope.scopeItems.find { it.searchScopeName == name } ?: SearchScopeItem(name, name)
        searchScope.currentScope = scopeItem
        binding.searchView.setScopeItem(scopeItem)

        // With a label, a new search is started on it; without one, the scope name is posted as
        // the query and the search view is refreshed.
        if (searchScope.scopeLabel.isNotEmpty()) {
            viewModel.startSearchEvent.postValue(StartSearchEvent(searchScope.scopeLabel))
        } else {
            viewModel.valueChangeEvent.apply {
                val query = searchScope.currentScope.searchScopeName
                postValue(query)
            }
            binding.searchView.setSearchInfo(searchScope, onScopeItemSelected)
            binding.searchView.setScopeItem(searchScope.currentScope)
        }
    }

    /**
     * deepLinkHref becomes the scope label, with null turned into an empty string.
     */
    val onSearchNavigate: (deepLinkHref: String?, entryName: String?) -> Unit
        get() = { deepLinkHref, entryName ->
            // The query searched for is the scope's label, which the results screen reads.
            searchScope.scopeLabel = deepLinkHref.orEmpty()
            searchScope.graphInfo.run {
                // Without graph info, the entry is mapped with index 0, page size 0 and no extras;
                // with it, the scope travels in an enabled AppliedFilters under "AppliedFilters",
                // the key SearchEnabledBaseFragment reads.
                val entry = when (this) {
                    null -> DeepLinkMapper.map(
                        index = 0,
                        pageSize = 0,
                        extras = null
                    )
                    else -> {
                        val filters = AppliedFilters(filters = ArrayList(), scope = searchScope, isEnabled = true)
                        val extras = Bundle().apply {
                            putParcelable("AppliedFilters", filters)
                        }

                        DeepLinkMapper.map(
                            index = startIndex,
                            pageSize = pageSize,
                            extras = extras
                        )
                    }
                }
                // A destination id of 0 means no navigation; otherwise the subgraph is added first
                // so the destination exists, then the pop-up target is removed inclusively.
                if (entry.destinationId != 0) {
                    navHostFragment?.addSubGraph(entry)

                    navController?.navigate(
                        entry.navArgs,
                        NavOptions.Builder()
                            .setPopUpTo((entry.navArgs as NavigationEntryArguments).popUpToId, true)
                            .build()
                    )
                }
            }

            binding.searchView.setSearchInfo(searchScope, onScopeItemSelected)
        }

    /**
     * Sub-filter search keeps no cached results here.
     */
    override fun getSearchResults(): SearchCacheDetails? {
        return null
    }

    override fun getSearchScope(): DraneToScope {
        return searchScope
    }

    companion object {
        /** The fragment's delegated properties (binding), as the Java listeners read them. */
        @JvmField
        val delegatedProperties: Array<KProperty<Any>> = arrayOf(SellerSubFilterSearchNavFragment::binding)
    }
}
