/*
 * Shows the market selection flow in a cancelable bottom sheet that sizes to its content and hosts
 * its own navigation graph. After the sheet is dismissed, it hands focus back to the seller home
 * host view. The sheet owns a private ViewModelStore that is cleared in onDestroy, so view models
 * kept in it do not outlive the sheet.
 */
package com.miroro.glass.seller.common.menu.markets.ui.view

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelStore
import glass.platform.android.components.container.BaseBottomSheetDialogFragment2
import glass.platform.android.components.container.BottomSheetConfig
import living.design.bottomsheet.HeightConfig

class SellerSelectMarketBottomSheet : BaseBottomSheetDialogFragment2() {

  override val viewModelStore: ViewModelStore = ViewModelStore()

  override fun onDestroy() {
    super.onDestroy()
    viewModelStore.clear()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    setConfig(
      BottomSheetConfig.NavGraphConfig(
        fragmentTag = "SellerSelectMarketBottomSheet",
        navGraphResId = R.navigation.seller_common_select_market_nav_graph,
        sheetHeight = HeightConfig.WRAP
      )
    )
    isCancelable = true
  }

  override fun onDismiss(dialog: DialogInterface) {
    super.onDismiss(dialog)
    // Makes the host view focusable at once, but the focus request is posted with a 2000 ms delay
    // on the pending shipments view. If that view is not found, nothing is posted and focus is not
    // requested.
    val activityView = this.activity?.findViewById<View>(R.id.seller_home_nav_host_fragment)
    activityView?.run {
      isFocusable = true
      isFocusableInTouchMode = true
    }
    // Hand focus back to the host view once the sheet has gone away
    this.activity?.findViewById<View>(R.id.seller_common_pending_shipments_fragment)
      ?.postDelayed({
        activityView?.requestFocus()
      }, 2000)
  }

  companion object {
    const val ZERO_VALUE = 0
  }
}
