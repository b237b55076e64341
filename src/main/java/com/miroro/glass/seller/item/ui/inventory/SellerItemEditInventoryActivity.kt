/*
 * Hosts the edit-inventory screen. Before the base activity is created, it sets a fragment factory
 * that builds a SellerNavFragment. That fragment targets the edit-inventory destination of the
 * seller item navigation graph and receives the attributes forwarded from the launching intent.
 * Custom animations replace the default enter and exit transitions.
 */
package com.miroro.glass.seller.item.ui.inventory

import android.os.Bundle
import androidx.core.os.bundleOf
import com.miroro.glass.seller.common.shared.ui.SellerBaseActivity
import com.miroro.glass.seller.common.shared.ui.SellerNavFragment
import com.miroro.glass.seller.item.R
import com.miroro.glass.seller.item.model.SellerItemEditInventoryActivityAttributes

class SellerItemEditInventoryActivity : SellerBaseActivity("SellerItemEditInventoryActivity") {
    override fun finish() {
        super.finish()
        // Called after super.finish so the exit animation replaces the default closing transition.
        overridePendingTransition(0, R.anim.screen_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The factory is assigned before super.onCreate runs. The attributes extra is copied
        // unchanged, so it is null when the intent lacks it.
        config.fragmentFactory = {
            val bundle = Bundle()
            bundle.putParcelable(
                "EDIT_INVENTORY_ATTRIBUTES",
                intent.extras?.getParcelable<SellerItemEditInventoryActivityAttributes>(
                    "EDIT_INVENTORY_ATTRIBUTES"
                )
            )

            SellerNavFragment().apply {
                arguments = bundleOf(
                    "ARG_GRAPH_ID" to R.navigation.seller_item_nav_graph,
                    "ARG_DESTINATION_RES_ID" to R.id.seller_item_edit_inventory,
                    "ARG_DESTINATION_ARGS" to bundle
                )
            }
        }
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.screen_in, 0)
    }
}
