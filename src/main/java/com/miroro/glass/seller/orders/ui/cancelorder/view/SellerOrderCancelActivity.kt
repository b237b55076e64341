/*
 * Hosts the seller order cancel flow in a SellerNavFragment. The fragment uses the cancel
 * navigation graph, starts at the cancel fragment, and receives the SellerOrderCancelRequest
 * copied from the launching intent. The screen slides up when it opens and slides down when it
 * finishes.
 */
package com.miroro.glass.seller.orders.ui.cancelorder.view

import android.os.Bundle
import androidx.core.os.bundleOf
import com.miroro.glass.seller.common.shared.ui.SellerBaseActivity
import com.miroro.glass.seller.common.shared.ui.SellerNavFragment
import com.miroro.glass.seller.orders.R
import com.miroro.glass.seller.orders.service.SellerOrderCancelRequest

class SellerOrderCancelActivity : SellerBaseActivity("SellerOrderCancelActivity") {
    override fun onCreate(savedInstanceState: Bundle?) {
        // The factory is assigned before super.onCreate, so it is already set when the base
        // activity starts up.
        config.fragmentFactory = {
            SellerNavFragment().apply {
                arguments = bundleOf(
                    "ARG_GRAPH_ID" to R.navigation.nav_graph_seller_order_cancel,
                    "ARG_DESTINATION_RES_ID" to R.id.sellerOrderCancelFragment,
                    "ARG_DESTINATION_ARGS" to Bundle().apply {
                        // The request is read from the intent extras under the same
                        // "SellerCancelRequest" key the fragment later reads. If the intent has no
                        // extras, null is stored.
                        putParcelable("SellerCancelRequest", intent.extras?.getParcelable<SellerOrderCancelRequest>("SellerCancelRequest"))
                    }
                )
            }
        }
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.slide_in_up, 0)
    }

    override fun finish() {
        super.finish()
        // Called after super.finish so the slide-down applies to this activity's exit. The
        // entering side passes 0, so it gets no animation.
        overridePendingTransition(0, R.anim.slide_out_down)
    }
}
