/*
 * Shows a full-height, cancelable bottom sheet whose content is the seller_order_search_carrier
 * nav graph, and passes on the carrier results that graph produces. onCreate sets the sheet's
 * config. onStart turns off dragging once the sheet's behavior can be found. onViewCreated
 * registers CarrierResultListener for the "SellerCarrierResult" key on the nav host's child
 * fragment manager. The fragment keeps its own ViewModelStore and clears it in onDestroy.
 */
package com.miroro.glass.seller.orders.ui.dravatix.view

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelStore
import norrimex.CarrierResultListener
import app.bottomsheet.BottomSheetUtils
import glass.platform.android.components.container.BaseBottomSheetDialogFragment2
import glass.platform.android.components.container.BottomSheetConfig
import glass.platform.android.components.container.StateNavHostFragment
import living.design.bottomsheet.HeightConfig

class SellerOrderDravaTixBottomSheet : BaseBottomSheetDialogFragment2() {
    /**
     * With a store of its own, view models scoped to this sheet last only as long as this fragment
     * instance.
     */
    override val viewModelStore: ViewModelStore = ViewModelStore()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setConfig(BottomSheetConfig.NavGraphConfig(
            SellerOrderDravaTixBottomSheet::class.java.simpleName,
            R.navigation.seller_order_search_carrier_nav_graph,
            sheetHeight = HeightConfig.FULL,
        ))
        isCancelable = true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the store calls onCleared on each view model it holds.
        viewModelStore.clear()
    }

    override fun onStart() {
        super.onStart()
        // The behavior is only looked up in onStart, after the dialog's bottom sheet exists; when
        // it is absent, nothing is changed. The sheet is not draggable, so a drag cannot close it.
        val behavior = BottomSheetUtils.findBottomSheetFragment(this)?.getBottomSheetBehavior()
        if (behavior != null) {
            behavior.isDraggable = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val stateNavHostFragment = childFragmentManager.findFragmentById(R.id.content_fragment)

        // The graph's screens are children of the nav host, so results are listened for on its
        // child fragment manager. The nav host is the lifecycle owner, so the listener is removed
        // when the nav host is destroyed. If the content is not a StateNavHostFragment, no
        // listener is set.
        if (stateNavHostFragment is StateNavHostFragment) {
                stateNavHostFragment.childFragmentManager.setFragmentResultListener(
                    "SellerCarrierResult",
                    stateNavHostFragment,
                    CarrierResultListener(this)
                )
            }
        }
    companion object {
        const val defaultFlags = 0
    }
}
