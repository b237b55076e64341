/*
 * Shows a bottom sheet whose content is a navigation graph, passing the incoming "orderId"
 * argument on as the start destination's arguments. Each sheet instance owns its ViewModelStore
 * and clears it when destroyed. After the view is created, it registers a result listener for
 * "SellerClickMessageResult" on the nav host's child fragment manager. If a SellerOrderHeader
 * parcel was supplied, it also sets closeListener from that header.
 */
package com.miroro.glass.seller.orders.ui.orderdetails.view.viewDetailSheet

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelStore
import com.miroro.glass.seller.orders.R
import com.miroro.glass.seller.orders.ui.orderdetails.model.SellerOrderHeader
import glass.platform.android.components.container.BaseBottomSheetDialogFragment2
import glass.platform.android.components.container.BottomSheetConfig
import glass.platform.android.components.container.StateNavHostFragment
import app.listeners.SellerOrderResultListener
import living.design.bottomsheet.HeightConfig
import app.seller.sheet.SellerOrderDetailsClickListener

class SellerOrderAllDetailBottomSheet : BaseBottomSheetDialogFragment2() {

    companion object {
        const val ZERO = 0
    }

    /**
     * A new store per sheet instance, so view models scoped here are kept apart from the
     * activity's.
     */
    override val viewModelStore: ViewModelStore = ViewModelStore()

    override fun onDestroy() {
        super.onDestroy()
        // Clearing after super.onDestroy releases every view model held in this sheet's own store.
        viewModelStore.clear()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setConfig(
            BottomSheetConfig.NavGraphConfig(
                fragmentTag = "SellerOrderAllDetailBottomSheet",
                navGraphResId = R.navigation.seller_order_all_detail_navgraph,
                startDestinationArgs = bundleOf("orderId" to arguments?.getString("orderId")),
                attachContainerRetries = true,
                sheetHeight = HeightConfig.WRAP
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The listener is registered only when content_fragment is a StateNavHostFragment;
        // otherwise the safe cast yields null and nothing is registered.
        super.onViewCreated(view, savedInstanceState)
        (childFragmentManager.findFragmentById(R.id.content_fragment) as? StateNavHostFragment)?.let { navHost ->
            navHost.childFragmentManager.setFragmentResultListener(
                "SellerClickMessageResult",
                navHost,
                SellerOrderResultListener(this)
            )
        }
        val sellerOrderDetailResponse: SellerOrderHeader? =
            arguments?.getParcelable("SellerOrderDetailResponse")

        sellerOrderDetailResponse?.let {
            // closeListener stays unset when the "SellerOrderDetailResponse" argument is missing.
            closeListener = SellerOrderDetailsClickListener(it.sellerOrderDetailsResponse, this)
        }
    }
}
