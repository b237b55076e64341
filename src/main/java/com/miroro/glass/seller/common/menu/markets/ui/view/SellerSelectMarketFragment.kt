/*
 * Renders the market selection screen as a list holding one HelpConfig item, whose text is the
 * market select sheet button string. onCreateView inflates the layout into a binding scoped to the
 * view lifecycle. onViewCreated then builds the adapter, attaches it to the recycler view and
 * submits the one-item list. The base-class hooks for alert, error view, view model and loading
 * return null or do nothing here.
 */
package com.miroro.glass.seller.common.menu.markets.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.focus.SellerFeedItemBinder
import app.focus.SellerFeedItemInflater
import app.seller.state2.SellerBaseViewModel
import app.styledtext.StringsHelper
import app.ui.lists.ConcatenatedList
import app.ui.lists.ListCombinerKt.combine
import com.miroro.glass.seller.common.databinding.SellerCommonSelectMarketViewBinding
import com.miroro.glass.seller.common.shared.ui.SellerCommonAuthBaseFragment
import com.miroro.glass.seller.common.shared.ui.SellerGlobalErrorStateView
import glass.platform.design.components.WcpAlert
import lifecycle.LifecycleProperty
import seller.help.config.HelpConfig
import ui.binding2.ContextNullFunction as DefaultItemAction
import ui.binding2.BindingDelegate as ItemBindingConfig

class SellerSelectMarketFragment :
  SellerCommonAuthBaseFragment("SellerSelectMarketFragment") {

  override fun pageName(): String =
    "market"

  override fun alert(): WcpAlert? =
    null

  override fun globalErrorView(): SellerGlobalErrorStateView? =
    null

  override fun sellerViewModel(): SellerBaseViewModel? =
    null


  override fun showLoading(refresh: Boolean, animate: Boolean) {
  }

  /**
   * The binding is tied to viewLifecycleOwner's lifecycle, so it is only usable between
   * onCreateView and the destruction of that view.
   */
  internal var binding: SellerCommonSelectMarketViewBinding by LifecycleProperty { viewLifecycleOwner.lifecycle }

  private var adapter: ConcatenatedList = ConcatenatedList()

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    binding = SellerCommonSelectMarketViewBinding.inflate(inflater, container, false)
    return binding.root
  }


  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // A new adapter is built on every view creation, so a recreated view does not keep the
    // previous view's adapter. HelpConfig items are inflated and bound by the seller feed item
    // inflater and binder.
    adapter = combine(
      ItemBindingConfig(HelpConfig::class.java, SellerFeedItemInflater, SellerFeedItemBinder, DefaultItemAction)
    )

    binding.recyclerView.adapter = adapter
    // The single item has id 1 and its flag set to true.
    adapter.submitList(
      listOf(
        HelpConfig(
          1,
          StringsHelper.getString(R.string.seller_common_market_select_sheet_button),
          true
        )
      )
    )

  }

}
