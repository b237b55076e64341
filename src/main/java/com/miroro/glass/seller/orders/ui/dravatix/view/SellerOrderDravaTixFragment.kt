/*
 * Drives a carrier-picking screen. It inflates the layout, starts the carrier load on the view
 * model, and wires the state, loading and search-start observers plus the text and click listeners
 * to handler objects that receive this fragment. Those handlers reach back through the binding,
 * the two view models and updateSelectionState, which swaps the list for the search area and
 * restyles the field. Search input flows from the text watcher to onSearchQueryChanged and then to
 * the view model's debouncer. The binding exists only between onCreateView and view destruction,
 * so code that reads it must run within that window.
 */
package com.miroro.glass.seller.orders.ui.dravatix.view

import kotlin.reflect.KProperty
import analytics.pageview.AnalyticsPageData
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import app.sellerorders.carrier.SellerOrderCarrierListViewModel
import norrimex.CarrierSelectionHandler
import norrimex.CarrierStateHandler
import norrimex.SearchTextWatcher
import com.miroro.glass.seller.common.search.model.SearchScopeItem
import com.miroro.glass.seller.common.search.model.DraneToScope
import com.miroro.glass.seller.common.shared.ui.SellerCommonAuthBaseFragment
import com.miroro.glass.seller.orders.R
import com.miroro.glass.seller.orders.databinding.SellerOrderChooseCarrierFragmentBinding
import androidx.core.content.ContextCompat as DrawableResolver
import drawables.WmDrawable
import app.search.submit
import glass.platform.android.components.container.StateNavHostFragment
import glass.platform.design.components.WcpAlert
import app.listeners.DebouncedClickUtils
import app.ui.lists.ConcatenatedList
import orderdetails.bindings.CarrierFieldUpdater
import orderdetails.bindings.CarrierOrNudgeClickListener
import orderdetails.bindings.MultiActionClickListener
import app.search.SearchStateHolder
import app.search.state.EmptyStringCallback
import app.search.state.ScopeCache
import app.search.state.SearchCacheDetails
import app.search.state.StartSearchEvent
import app.styledtext.StringsHelper
import lifecycle.LifecycleProperty

class SellerOrderDravaTixFragment: SellerCommonAuthBaseFragment("SellerOrderChooseCarrierFragment"), SearchStateHolder {

    /**
     * JvmName pins a plain getter name for Java callers, since Kotlin mangles the JVM names of
     * internal getters.
     */
    @get:JvmName("getCarrierViewModel")
    internal val carrierViewModel: SellerOrderCarrierListViewModel by viewModels()

    // Cleared together with the view lifecycle
    @get:JvmName("getBinding")
    internal var binding: SellerOrderChooseCarrierFragmentBinding by LifecycleProperty { viewLifecycleOwner.lifecycle }

    /**
     * There is one cache instance per fragment. getSearchState returns it, and its start-search
     * event drives CarrierSelectionHandler from onViewCreated.
     */
    val searchViewModel = ScopeCache(EmptyStringCallback,
        MutableLiveData<String>(), MutableLiveData<StartSearchEvent>())

    internal var carrierAdapter: ConcatenatedList = ConcatenatedList()

    /**
     * The same string resource fills both fields of the default scope item and both fields of the
     * only listed item.
     */
    private val searchScope = DraneToScope(
        "CARRIER",
        SearchScopeItem(StringsHelper.getString(R.string.seller_order_drava_tix_fragment_text), StringsHelper.getString(R.string.seller_order_drava_tix_fragment_text)),
        arrayListOf(SearchScopeItem(StringsHelper.getString(R.string.seller_order_drava_tix_fragment_text), StringsHelper.getString(R.string.seller_order_drava_tix_fragment_text))))

    // Hands non-empty queries to the view model's debounced search
    val onSearchQueryChanged: (String) -> Unit = { query ->
        if (query.isNotEmpty()) {
            carrierViewModel.searchDebouncer.submit(query)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is assigned before anything else, because every later step of the view
        // lifecycle reads it.
        binding = SellerOrderChooseCarrierFragmentBinding.inflate(inflater, container, false)
        (childFragmentManager.findFragmentById(R.id.carrier_search_container) as StateNavHostFragment).resetState()
        val navHostFragment = childFragmentManager.findFragmentById(R.id.carrier_search_container) as StateNavHostFragment
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each observer is bound to viewLifecycleOwner, so it detaches when the view is destroyed,
        // in step with the binding's lifetime.
        carrierViewModel.loadCarriers()
        carrierViewModel.stateFlow.observe(viewLifecycleOwner, CarrierStateHandler(this))
        carrierViewModel.loading.observe(viewLifecycleOwner, CarrierFieldUpdater(this, 1))
        searchViewModel.startSearchEvent.observe(viewLifecycleOwner, CarrierSelectionHandler(this))
        this.binding.searchEditText.addTextChangedListener(SearchTextWatcher(this))
        // Both clicks go through the debounce helper, and each listener receives this fragment and
        // the constant 1.
        DebouncedClickUtils.setDebouncedClickListener(binding.clearSearchButton,MultiActionClickListener(this, 1))
        DebouncedClickUtils.setDebouncedClickListener(binding.chosenCarrierLayout,CarrierOrNudgeClickListener(this, 1) )
        // This sets the accessibility label of the search field from a string resource.
        binding.searchEditText.contentDescription = StringsHelper.getString(R.string.seller_order_choose_carrier)
        (childFragmentManager.findFragmentById(R.id.carrier_search_container) as StateNavHostFragment)
            .setGraph(R.navigation.seller_order_drava_tix_fragment_graph, null, R.id.navigation_graph)
    }

    override fun onResume() {
        super.onResume()
        // This fires on every resume, including returns from other screens, and uses the same key
        // that pageName returns.
        trackPageView(AnalyticsPageData("CARRIER"))
    }

    override fun onLoadingChanged(loading: Boolean) {
    }

    /**
     * The status presenter's reload: loads the carriers again (a list already loaded is shown
     * again without a service call).
     */
    override fun showLoading(cancelable: Boolean, withMessage: Boolean) {
        carrierViewModel.loadCarriers()
    }


    /**
     * When true, this shows the list container and hides the search layout and norriMex container;
     * when false, it does the reverse, so the two groups are never visible together. For example,
     * selected = true gives colorTextPrimary text and the dark field background, while false gives
     * colorTextContrast text and the light background.
     */
    fun updateSelectionState(selected: Boolean) {
        binding.listContainer.visibility = if (selected) View.VISIBLE else View.GONE
        binding.searchLayout.visibility = if (!selected) View.VISIBLE else View.GONE
        binding.norriMexContainer.visibility = if (!selected) View.VISIBLE else View.GONE
        val selectedBgGrey =  WmDrawable.carrier_search_carrier_bg_dark.getDrawableResId(requireContext())
        val   selectedTextGrey = com.miroro.glass.ui.R.color.colorTextContrast
        val selectedBgWhite  = WmDrawable.carrier_search_carrier_bg_light.getDrawableResId(requireContext())
        val selectedTxtWhite = com.miroro.glass.ui.R.color.colorTextPrimary
        if (selected) {
            binding.carrierText.setTextColor(resources.getColor(selectedTxtWhite, null))
            binding.searchEditText.background = DrawableResolver.getDrawable(requireContext(), selectedBgGrey)
        } else {
            binding.carrierText.setTextColor(resources.getColor(selectedTextGrey, null))
            binding.searchEditText.background = DrawableResolver.getDrawable(requireContext(), selectedBgWhite)
        }
    }

    /**
     * This returns the same instance on every call, so all callers share its live data.
     */
    override fun getSearchState() = searchViewModel


    override fun pageName()= "CARRIER"
    /**
     * The result is built anew on each call from two string resources.
     */
    override fun getSearchResults() = SearchCacheDetails(StringsHelper.getString(R.string.seller_order_drava_tix_fragment_text), StringsHelper.getString(R.string.seller_order_drava_tix_fragment_text_2))
    override fun alert(): WcpAlert? {
        return null
    }

    override fun sellerViewModel() = carrierViewModel
    /**
     * setCardDesign(false) is applied again on every call before the view is returned.
     */
    override fun globalErrorView() = binding.errorState.also { it.setCardDesign(false) }
    override fun getSearchScope() = searchScope

    companion object {
        /** The fragment's delegated properties (binding), as the Java listeners read them. */
        @JvmField
        val properties: Array<KProperty<Any>> = arrayOf(SellerOrderDravaTixFragment::binding)
    }
}
