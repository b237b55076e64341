/*
 * Base fragment for paginated lists that wires a PaginatedRecyclerView to a DraneToViewModel
 * supplied by the subclass. onViewCreated first sets up the recycler view's threshold, next-page
 * and last-item callbacks and pull-to-refresh. It then observes the view model's event, summary,
 * loading and query flows, each with its own handler bound to this fragment. Page requests go
 * through reloadIfChanged(false) and refreshes through refresh(true). Footer progress is driven by
 * writing ProgressEvents to summaryLiveData. Scroll state is stored in the view model on stop, and
 * loadingLiveData is reset when the view is destroyed.
 */
package com.miroro.glass.seller.common.pagination.ui

import analytics.pageview.ActivityResultHelper
import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import android.os.Bundle
import android.view.View
import app.seller.filter.DorleRelContract
import app.seller.util.ConfigValues
import app.styledtext.StringsHelper
import com.miroro.glass.seller.common.pagination.ui.view.PaginatedRecyclerView
import com.miroro.glass.seller.common.shared.ui.SellerCommonAuthBaseFragment
import com.miroro.glass.seller.common.shared.ui.commonitemdetailsview.SellerCommonDetailsTextWithEndImageItem
import com.miroro.glass.seller.common.shared.ui.commonitemdetailsview.SellerCommonDropDownData
import pagination.ui.ErrorStateHandler
import pagination.ui.FilterResultObserver
import pagination.ui.PaginatedStateHandler
import pagination.ui.ParentFinder
import pagination.ui.RefreshStateHandler
import seller.common.state.ProgressEvent
import seller.common.state.ResetEvent
import seller.search.results.DraneToViewModel

abstract class PaginatedFragment(pageName: String = "") : SellerCommonAuthBaseFragment(pageName) {
  abstract fun getViewModel(): DraneToViewModel
  abstract val paginatedRecyclerView: PaginatedRecyclerView
  /**
   * Defaults to the configured number of remaining items at which the next page is requested;
   * subclasses can override it with their own threshold.
   */
  open val paginationThreshold: Int
    get() = ConfigValues.pageLimit
  /**
   * Handed to the recycler view as onTriggerNextPageLoad. It always passes false to
   * reloadIfChanged.
   */
  private val nextPageLoader: () -> Unit = {
    getViewModel().reloadIfChanged(false)
  }
  /**
   * Shows progress only when a page is loading, the last item is visible and at least one item is
   * loaded. For example, on a first load with an empty list it posts ProgressEvent(false).
   */
  private val visibleLastItemListener: (Boolean) -> Unit = {
    getViewModel().summaryLiveData.value = ProgressEvent(getViewModel().isPageLoading() && it && getViewModel().loadedItems.size > 0)
  }
  /**
   * Uses the recycler view's id both as the drop-down's id and as lastRequestCode, with
   * dropDownItems as the options.
   */
  open val dropDownAction: () -> Unit = {
    getViewModel().postDropDownData(
      SellerCommonDropDownData(
        StringsHelper.getString(R.string.seller_common_sort_by_header),
        paginatedRecyclerView.recyclerView.id,
        dropDownItems
      )
    )
    getViewModel().lastRequestCode = paginatedRecyclerView.recyclerView.id
  }

  var onQueryChanged: ((String) -> Unit)? = null
  internal var dropDownItems: List<SellerCommonDetailsTextWithEndImageItem> = emptyList()
  /**
   * Created when the fragment is constructed; filter results come back through a
   * FilterResultObserver bound to this fragment.
   */
  internal val resultLauncher = ActivityResultHelper.registerWithExtras(
    this,
    DorleRelContract(),
    FilterResultObserver(this)
  )


  override fun swipeRefresh(): SwipeRefreshLayout? {
    return paginatedRecyclerView.swipeToRefreshLayout
  }

  /**
   * Ignores animate and forwards refresh to the view model; pull-to-refresh calls it with true.
   */
  override fun showLoading(refresh: Boolean, animate: Boolean) {
    getViewModel().refresh(refresh)
  }

  open fun setupRecyclerView() {
    paginatedRecyclerView.apply {
      paginationThresholdForNextSet = paginationThreshold
      onTriggerNextPageLoad = nextPageLoader
      onVisibleLastItem = visibleLastItemListener
      performanceTracker.startPhases("networkCall")
      onRefresh = {
        showLoading(true, false)
      }

      setCountLabel(getViewModel().getAnalyticsTag())
    }
  }

  fun onConnectivityChanged(isConnected: Boolean) {
    paginatedRecyclerView.binding.contentContainer.let { content ->

    }
    getViewModel()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setupRecyclerView()

    with(getViewModel()) {
      eventFlow.observe(viewLifecycleOwner, Observer(PaginatedStateHandler(this@PaginatedFragment)))
      summaryFlow.observe(viewLifecycleOwner, Observer(RefreshStateHandler(this@PaginatedFragment)))
      loadingFlow.observe(viewLifecycleOwner, Observer(ErrorStateHandler(this@PaginatedFragment)))
      queryFlow.observe(viewLifecycleOwner, Observer(ParentFinder(this@PaginatedFragment)))
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Sets loadingLiveData to ResetEvent each time the view is destroyed, even though the view
    // model may outlive the view.
    getViewModel().loadingLiveData.value = ResetEvent
  }

  override fun onStop() {
    super.onStop()
    // Saves the scroll state only when a layout manager exists and returns a state; otherwise the
    // earlier savedState is kept.
    paginatedRecyclerView.recyclerView.layoutManager?.onSaveInstanceState()?.let {
      getViewModel().savedState = it
    }
  }
}
