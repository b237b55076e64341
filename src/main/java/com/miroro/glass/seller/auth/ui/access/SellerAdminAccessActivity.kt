/*
 * Starts the seller admin access flow by hosting a SellerNavFragment on the admin access graph,
 * opened at the public key destination. The fragment factory is assigned before super.onCreate
 * runs, the same order the sign-in activity uses. No destination arguments are passed.
 */
package com.miroro.glass.seller.auth.ui.access

import android.os.Bundle
import com.miroro.glass.seller.auth.R
import com.miroro.glass.seller.common.shared.ui.SellerBaseActivity
import com.miroro.glass.seller.common.shared.ui.SellerNavFragment
import bundles.BundleBuilder

class SellerAdminAccessActivity : SellerBaseActivity(TAG) {
    companion object {
        private const val TAG = "SellerAdminAccessActivity"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        config.fragmentFactory = {
            val navFragment = SellerNavFragment()
            navFragment.arguments = BundleBuilder.create(
                R.navigation.seller_admin_access_graph,
                R.id.destination_seller_publickey,
                "ARG_GRAPH_ID",
                "ARG_DESTINATION_RES_ID"
            ).apply {
                // The destination-args key is present but holds null, so the public key
                // destination gets no arguments.
                putBundle("ARG_DESTINATION_ARGS", null)
            }
            navFragment
        }
        super.onCreate(savedInstanceState)
    }
}
