/*
 * Builds this screen's content on demand: the activity installs a factory on its config that
 * creates a SellerNavFragment with graph and destination arguments, and only then lets the base
 * class run onCreate.
 */
package com.miroro.glass.seller.payments.ui.paymentDetails.view

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.miroro.android.seller.R
import com.miroro.glass.seller.common.shared.ui.SellerBaseActivity
import com.miroro.glass.seller.common.shared.ui.SellerNavFragment
import bundles.BundleBuilder

class SellerPaymentDetailsActivity : SellerBaseActivity("SellerPaymentDetailsActivity") {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Hosts the payment details destination of the seller navigation graph.
        config.fragmentFactory = {
            val fragment: Fragment = SellerNavFragment()
            val bundle = BundleBuilder.create(R.navigation.filter_graph, R.id.create_4, "ARG_GRAPH_ID", "ARG_DESTINATION_RES_ID")
            bundle.putBundle("ARG_DESTINATION_ARGS", null)
            fragment.arguments = bundle
            fragment
        }
        // The factory is assigned before super.onCreate, so it is already in place when the base
        // activity's creation runs.
        super.onCreate(savedInstanceState)
    }
}
