/*
 * Hosts a SellerNavFragment that starts the seller account navigation graph at the account
 * fragment, and slides the screen down when it closes.
 */
package com.miroro.glass.seller.account.ui

import bundles.BundleBuilder
import com.miroro.glass.seller.account.R
import com.miroro.glass.seller.common.shared.ui.SellerBaseActivity
import com.miroro.glass.seller.common.shared.ui.SellerNavFragment
import glass.platform.android.components.container.FragmentConfig

class SellerAccountActivity : SellerBaseActivity(
    logTag = "SellerAccountActivity",
    config = FragmentConfig().apply {
        fragmentFactory = {
            SellerNavFragment().apply {
                // The graph and destination ids are put in the bundle under the two given key
                // names, and the destination-args entry is put explicitly as null.
                arguments = BundleBuilder.create(
                    R.navigation.seller_account_graph,
                    R.id.sellerAccountFragment,
                    "ARG_GRAPH_ID",
                    "ARG_DESTINATION_RES_ID"
                ).apply {
                    putBundle("ARG_DESTINATION_ARGS", null)
                }
            }
        }
    }
) {
    override fun finish() {
        super.finish()
        // This runs after super.finish() so that this exit animation is used in place of the
        // default one.
        overridePendingTransition(R.anim.none, R.anim.slide_out_down)
    }
}
