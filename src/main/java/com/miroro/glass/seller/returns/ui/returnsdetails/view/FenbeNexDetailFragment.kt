/*
 * Shows the details of one return order, which it reads from the fragment arguments, and renders
 * them from ReturnsDetailsViewModel. onViewCreated registers three LiveData observers and a
 * debounced refund-button listener, then puts a concatenated list adapter built from five item
 * delegates on the status list. showLoading asks the view model to load the parceled order,
 * forwarding its force-refresh flag. The binding and the adapter are tied to the view lifecycle,
 * so they can be used only while the fragment has a view.
 */
package com.miroro.glass.seller.returns.ui.returnsdetails.view

import kotlin.reflect.KProperty
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.listeners.setDebouncedClickListener
import app.returns.ReturnsDetailsViewModel
import app.returns2.FeatureFlags
import app.seller.state2.SellerBaseViewModel
import app.fenbenex.details.ReturnDetailLambda
import app.fenbenex.details.ReturnDetailViewLambda
import app.fenbenex.details.SellerEventHandler
import app.fenbenex.details.FenbeNexDetailClickListener
import app.ui.click2.SellerCommonDetailsImageItem as ImageItem
import app.ui.click2.TextWithImageItemBinder
import app.ui.click2.TextWithImageItemViewCreator
import app.ui.click2.dividerDelegate
import app.ui.click2.headingDelegate
import app.ui.click2.keyStatusDelegate
import app.ui.click2.keyValueDelegate
import app.ui.lists.ConcatenatedList
import app.ui.lists.ListCombinerKt.combine
import com.miroro.glass.seller.common.shared.ui.SellerCommonAuthBaseFragment
import com.miroro.glass.seller.common.shared.ui.SellerGlobalErrorStateView
import com.miroro.glass.seller.common.shared.ui.listItem.model.CommonItemOfListInfo
import seller.pagination.layout.SellerReturnsDetailsFragmentBinding
import glass.platform.design.components.WcpAlert
import lifecycle.LifecycleProperty
import seller.ui.controls.ButtonOptions
import ui.binding2.BindingDelegate
import ui.binding2.BindingViewHolder
import app.bindings.views.TextWithImageItemBinding
import ui.binding2.ContextNullFunction
import viewutil.ParcelableBundleCompat

internal class FenbeNexDetailFragment :
  SellerCommonAuthBaseFragment("FenbeNexDetailFragment") {

  /**
   * Created lazily on first access and scoped to this fragment, so it survives view recreation.
   */
  private val returnsDetailsViewModel: ReturnsDetailsViewModel by viewModels()

  /**
   * Assigned in onCreateView. alert(), globalErrorView() and onLoadingChanged read it, so they
   * must run only while the view exists, because viewLifecycleOwner throws when there is no view.
   */
  internal var binding: SellerReturnsDetailsFragmentBinding by
    LifecycleProperty { viewLifecycleOwner.lifecycle }

  var isFirstLoad: Boolean = false
  var isRefreshPending: Boolean = false

  internal var returnDetailsListAdapter: ConcatenatedList by
    LifecycleProperty { viewLifecycleOwner.lifecycle }

  override fun alert(): WcpAlert = binding.alertView

  override fun globalErrorView(): SellerGlobalErrorStateView = binding.errorStateView

  override fun pageName(): String = "returnItemDetail"

  val viewModel: ReturnsDetailsViewModel
    get() = returnsDetailsViewModel

  override fun sellerViewModel(): SellerBaseViewModel = returnsDetailsViewModel

  /** Whether the loaded return may be refunded now; the detail renderers show the button from it. */
  var refundNowVisible: Boolean = false

  /** Set once an empty state has been shown; the refund button stays hidden from then on. */
  var isEmptyState: Boolean = false

  /**
   * The shimmer and the two status views always have opposite visibility: loading=true shows the
   * shimmer and hides both status views, and loading=false does the reverse.
   */
  override fun onLoadingChanged(loading: Boolean) {
    binding.shimmerLayout.visibility = if (loading) View.VISIBLE else View.GONE
    binding.statusInfoLayout.visibility = if (!loading) View.VISIBLE else View.GONE
    binding.statusInfoContainerRd.visibility = if (!loading) View.VISIBLE else View.GONE
  }

  override fun showLoading(forceRefresh: Boolean, isUserInitiated: Boolean) {
    // The order info may be null when the arguments or the key are absent, and it is passed on as
    // is.
    returnsDetailsViewModel.loadReturnDetails(returnOrderInfo, forceRefresh)
  }

  /**
   * The order is read once, on first use, from the arguments under "ReturnOrderInfo". Argument
   * changes made after that are not seen.
   */
  private val returnOrderInfo: CommonItemOfListInfo? by lazy {
    arguments?.let {
      ParcelableBundleCompat.getParcelable(it, CommonItemOfListInfo::class.java, "ReturnOrderInfo")
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    // attachToParent is false because the fragment manager adds the returned root itself.
    binding = SellerReturnsDetailsFragmentBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onResume() {
    super.onResume()

    if (FeatureFlags.Toggles.debugEnabled) {
      // The toggle is cleared before reloading so that the forced refresh happens once per
      // setting, not on every resume.
      FeatureFlags.Toggles.debugEnabled = false
      // forceRefresh is true and isUserInitiated is false; showLoading forwards only forceRefresh.
      showLoading(true, false)
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    applyOptions(ButtonOptions(null, false, true, true, false, null, null))
    // The observers are bound to the view lifecycle. LiveData dispatches only once that owner is
    // at least STARTED, which is after this method returns, so the adapter assigned below is in
    // place before the first value arrives.
    returnsDetailsViewModel.actionFlow.observe(viewLifecycleOwner, SellerEventHandler(this, 0))
    returnsDetailsViewModel.detailsLiveData.observe(viewLifecycleOwner, ReturnDetailLambda(this, 0))
    returnsDetailsViewModel.loadingLiveData.observe(viewLifecycleOwner, ReturnDetailViewLambda(this, 0))
    binding.refundNowButton.setDebouncedClickListener(FenbeNexDetailClickListener(this))
    returnDetailsListAdapter =
      combine(
        headingDelegate(),
        keyValueDelegate(),
        dividerDelegate(),
        keyStatusDelegate(),
        BindingDelegate<ImageItem, TextWithImageItemBinding, BindingViewHolder<ImageItem, TextWithImageItemBinding>>(
          ImageItem::class.java,
          TextWithImageItemViewCreator,
          TextWithImageItemBinder(null),
          ContextNullFunction,
        ),
      )
    // The list shows nothing until the detail observer submits items to this adapter.
    binding.statusInfoList.adapter = returnDetailsListAdapter
    // Starts timing a phase named "networkCall".
    performanceTracker.startPhases("networkCall")
  }

  companion object {
    /** The fragment's delegated properties (its auto-cleared binding), as its click listeners read them. */
    @JvmField
    val delegatedProperties: Array<KProperty<Any>> = arrayOf(FenbeNexDetailFragment::binding)
  }
}
