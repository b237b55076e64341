/*
 * Shows the seller's items in a paginated, searchable list that is backed by ItemEntryViewModel.
 * The search-enabled base fragment drives the screen through the overridden hooks, which hand it
 * the list, error views, loading state and view model. The binding is created in onCreateView and
 * read by every later hook. Item clicks go to the view model and fire an analytics event, and
 * toolbar menu selections each send their own tracking event.
 */
package com.miroro.glass.seller.item.ui.itemList

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.context.ThemedIcons
import app.seller.analytics.CatalogFilterEvent
import app.seller.analytics.CatalogListItemClickEvent
import app.seller.analytics.CatalogSearchEvent
import app.seller.analytics.ItemPageViewTracker
import app.seller.analytics.NavigationClickTracker
import app.seller.analytics.ScanClickTracker
import app.seller.item2.SellerItemConfigProvider
import app.seller.itemlist.ItemListEventHandler
import app.seller.state2.SellerBaseViewModel
import app.seller.util.FeatureStrings
import app.seller.util.MpLearnLinkTracker
import app.styledtext.StringsHelper
import com.miroro.glass.seller.common.pagination.ui.view.PaginatedRecyclerView
import com.miroro.glass.seller.common.search.SearchEnabledBaseFragment
import com.miroro.glass.seller.common.shared.ui.SellerGlobalErrorStateView
import com.miroro.glass.seller.item.databinding.SellerItemListFragmentBinding
import com.miroro.glass.seller.item.model.SellerItem
import itementry.ItemEntryViewModel
import lifecycle.LifecycleProperty
import seller.icons3.SellerItemIcons
import seller.inventory.actions.EditAction
import seller.inventory.actions.SellerHomeAction
import seller.item.click.ContextNullCallback
import seller.item.click.ItemCardInflater
import seller.item.click.SellerItemBinder
import seller.search.results.DraneToViewModel
import seller.ui.controls.ButtonOptions
import ui.binding2.BindingDelegate

class SellerItemListFragment :
  SearchEnabledBaseFragment("SellerItemListFragment") {

  /**
   * Assigned in onCreateView and scoped to the view lifecycle, so the overrides below only work
   * while the view exists.
   */
  var binding: SellerItemListFragmentBinding by LifecycleProperty { viewLifecycleOwner.lifecycle }
    private set

  /**
   * This one instance is returned by both getViewModel and sellerViewModel, so the base fragment
   * and this fragment share its state.
   */
  private val viewModel by viewModels<ItemEntryViewModel>(factoryProducer = { defaultViewModelProviderFactory })

  /**
   * Clicks are dropped entirely when the details-page flag is off. Otherwise the item's map is
   * added after the fragment's, so the item wins on shared keys: if both hold "moduleName", the
   * item's value is sent.
   */
  private val onItemClicked: (SellerItem, View, HashMap<String, String>) -> Unit = { item, view, analyticsData ->
    if (SellerItemConfigProvider.provide().isSellerItemDetailsPageEnabled()) {
      viewModel.onItemClicked(item)
      val map = this.analyticsData + analyticsData
      view.trackViewEvent("", CatalogListItemClickEvent(map))
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = SellerItemListFragmentBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Observed with viewLifecycleOwner, so the handler stops receiving events once the view is
    // destroyed.
    viewModel.eventLiveData.observe(viewLifecycleOwner, ItemListEventHandler(this))
  }

  override fun setupRecyclerView() {
    super.setupRecyclerView()
    // Starts with search hidden, so the filter button is shown first.
    onSearchVisibilityChanged(searchVisible = false)
    // Connectivity is read once here from config, when the list is set up.
    onConnectivityChanged(SellerItemConfigProvider.provide().isOnline())
    binding.paginatedList.apply {
      // Rows of type SellerItem are inflated as item cards and bound with onItemClicked.
      setViewDelegates(
        BindingDelegate(
          SellerItem::class.java,
          ItemCardInflater,
          SellerItemBinder(onItemClicked),
          ContextNullCallback
        )
      )
      // Pagination restarts after the delegates are installed, so new pages render with them.
      resetPagination()
      setShimmerLayoutId(com.miroro.glass.seller.common.R.layout.pagination_item_list_shimmer_layout)
    }
    val progressView = binding.paginatedList.progressView
    trackFragmentEvents(ItemPageViewTracker(progressView, analyticsAttributes()))
    // The fragment's analyticsData is added last, so its entries replace the fixed moduleName and
    // moduleType values on a key clash.
    binding.paginatedList.setBasicAnalyticsData(
      analyticsData = hashMapOf(
        "moduleName" to "catalogListItemTabClick",
        "moduleType" to "catalogListItemTab"
      ) + analyticsData
    )

  }

  override fun onLoadingChanged(isLoading: Boolean) {
    binding.paginatedList.setLoading(isLoading)
  }

  override fun pageName() = "catalogList"

  override fun onMenuItemSelected(id: Int, view: View) {
    // Ids that match no branch are ignored. Each branch builds a fresh analytics map at the time
    // of the click.
    when (id) {
      EditAction.INSTANCE.pageIndex -> {
        val analyticsMap = analyticsAttributes()
        view?.trackViewEvent("", CatalogSearchEvent(analyticsMap))
      }

      SellerHomeAction.INSTANCE.pageIndex -> {
        // Store the current seller page name
        val analyticsMap = analyticsAttributes()
        // Keeps the page name for later use before the filter event fires. It is null when the key
        // is absent.
        FeatureStrings.labelPrimary = analyticsMap["sellerPageName"]

        view?.trackViewEvent("", CatalogFilterEvent(analyticsMap))
      }

      ThemedIcons.mpLearnId -> {
        val analyticsMap = analyticsAttributes()
        view?.trackViewEvent(trackerName = "mpLearn", MpLearnLinkTracker(analyticsMap))
      }

      SellerItemIcons.addItemId -> {
        val analyticsMap = analyticsAttributes()
        view.trackViewEvent(trackerName = "addItem", NavigationClickTracker(analyticsMap))
      }

      ThemedIcons.scanId -> {
        val analyticsMap = analyticsAttributes()
        view.trackViewEvent(trackerName = "scan", ScanClickTracker(analyticsMap))
      }
    }
  }

  override fun alert() = binding.paginatedList.alert

  override fun globalErrorView(): SellerGlobalErrorStateView {
    return binding.paginatedList.globalErrorStateView
  }

  override val paginatedRecyclerView: PaginatedRecyclerView get() {
    return binding.paginatedList
  }

  override fun getViewModel(): DraneToViewModel {
    return viewModel
  }

  override val paginationThreshold: Int get() {
    // Read from config on each access, not cached.
    return SellerItemConfigProvider.provide().getSellerItemsTriggerPageLoadOnItemRemaining()
  }

  /**
   * Search mode shows only the search hint with no label. Otherwise the filter label is shown with
   * no hint.
   */
  override fun onSearchVisibilityChanged(searchVisible: Boolean) {
    (if (searchVisible) {
      ButtonOptions(null, false, true, true, false, StringsHelper.getString(app.seller.R.string.seller_tender_search_hint), null)
    } else {
      ButtonOptions(StringsHelper.getString(app.seller.R.string.seller_catalog_filter_button_button), false, true, false, false, null, null)
    })
      .let { applyOptions(it) }
  }

  override fun sellerViewModel(): SellerBaseViewModel {
    return viewModel
  }
}
