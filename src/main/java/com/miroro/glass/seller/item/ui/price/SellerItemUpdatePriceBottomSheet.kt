/*
 * Hosts the price-update flow in a bottom sheet whose content is a navigation graph configured in
 * onCreate from the caller's arguments. It owns a ViewModelStore that is cleared in onDestroy, so
 * view models scoped to the sheet last only as long as the sheet does. onViewCreated registers
 * PriceUpdateResultListener for the "priceUpdate" result on the nav host's child fragment manager.
 * Outside taps are tracked in onCancel, and onDismiss hands focus back to the activity's focus
 * view.
 */
package com.miroro.glass.seller.item.ui.price

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import app.bottomsheet.BottomSheetUtils
import com.miroro.android.seller.R
import dashboard.ui.DashboardStateObserver
import glass.platform.android.components.container.BaseBottomSheetDialogFragment2
import glass.platform.android.components.container.BottomSheetConfig
import glass.platform.android.components.container.StateNavHostFragment
import price.update.BottomSheetCloseListener
import price.update.FocusRequestRunnable
import price.update.PriceUpdateResultListener
import app.module3.ApiRegistry
import analytics.pageview.PageTracker

public class SellerItemUpdatePriceBottomSheet : BaseBottomSheetDialogFragment2() {
   val sheetViewModelStore: ViewModelStore = ViewModelStore()
   override val viewModelStore: ViewModelStore
      get() {
         return this.sheetViewModelStore
      }


   /**
    * Dismisses through BottomSheetUtils, then records "outsideCloseClick" with the item id only
    * while the sheet still has a view.
    */
   override fun onCancel(dialog: DialogInterface) {
      BottomSheetUtils.dismissBottomSheet(this)
      val itemId: String? = this.arguments?.getString("itemId")
      val rootView: View? = this.view
      if (rootView != null) {
         ApiRegistry.getPlatformApi(PageTracker::class.java).trackViewEvent(
            rootView,
            "outsideCloseClick",
            DashboardStateObserver(itemId, 1)
         )
      }
   }

   override fun onDestroy() {
      super.onDestroy()
      sheetViewModelStore.clear()
   }

   /**
    * Copies only these four keys into a fresh bundle that becomes the graph's arguments; a missing
    * key is stored as a null string.
    */
   override fun onCreate(savedInstanceState: Bundle?) {
      super.onCreate(savedInstanceState)
      val itemId: String? = this.arguments?.getString("itemId")
      val bundle: Bundle = Bundle()
      bundle.putString("currentPrice", this.arguments?.getString("currentPrice"))
      bundle.putString("itemId", this.arguments?.getString("itemId"))
      bundle.putString("itemname", this.arguments?.getString("itemname"))
      bundle.putString("sku", this.arguments?.getString("sku"))
      this.setConfig(
         BottomSheetConfig.NavGraphConfig("SellerItemUpdatePriceBottomSheet", R.navigation.seller_item_update_price_bottom_sheet_graph, bundle, shouldShowClose = true)
      )
      this.closeListener = BottomSheetCloseListener(itemId, this)
   }

   /**
    * Does nothing if the activity has no focus_view; otherwise it makes that view focusable and
    * posts a focus request 2000 ms later.
    */
   override fun onDismiss(dialog: DialogInterface) {
      super.onDismiss(dialog)
      val focusView: View? = this.activity?.findViewById<View>(R.id.focus_view)
      if (focusView != null) {
         focusView.setFocusable(true)
         focusView.setFocusableInTouchMode(true)
         focusView.postDelayed(FocusRequestRunnable(focusView), 2000L)
      }
   }

   /**
    * Registering on the nav host's child fragment manager with the nav host as lifecycle owner
    * means results are delivered only while the nav host is at least started. If content_fragment
    * isn't a StateNavHostFragment, no listener is registered.
    */
   override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
      super.onViewCreated(view, savedInstanceState)
      val navHostFragment: Fragment? = this.childFragmentManager.findFragmentById(R.id.content_fragment)
      val stateNavHostFragment: StateNavHostFragment? = navHostFragment as? StateNavHostFragment
      if (stateNavHostFragment != null) {
         stateNavHostFragment.childFragmentManager
            .setFragmentResultListener("priceUpdate", stateNavHostFragment, PriceUpdateResultListener(this))
      }
   }

   public companion object {
      public const val DEFAULT_INDEX: Int = 0
   }
}
