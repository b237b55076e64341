/*
 * Hosts the email-customer screen inside a SellerNavFragment whose arguments name a navigation
 * graph and its start destination. The incoming "emailCustomerRequest" parcelable is passed on as
 * that destination's arguments. The fragment factory is assigned before super.onCreate is called,
 * and opening and closing use slide animations.
 */
package com.miroro.glass.seller.orders.ui.emailCustomer.view

import android.os.Bundle
import bundles.BundleBuilder
import com.miroro.glass.seller.common.shared.ui.SellerBaseActivity
import com.miroro.glass.seller.common.shared.ui.SellerNavFragment
import com.miroro.glass.seller.orders.R
import com.miroro.glass.seller.orders.service.SellerOrderEmailCustomerRequest

internal class SellerOrderEmailCustomerActivity : SellerBaseActivity("SellerOrderEmailCustomerActivity") {

    override fun onCreate(savedInstanceState: Bundle?) {
        // If the launching intent has no request, the bundle still gets the key, mapped to null.
        config.fragmentFactory = {
            Bundle().let { bundle ->
                bundle.putParcelable(
                    "emailCustomerRequest",
                    intent.extras?.getParcelable<SellerOrderEmailCustomerRequest>("emailCustomerRequest")
                )
                SellerNavFragment().apply {
                    arguments = BundleBuilder.create(
                        R.navigation.seller_orders_email_customer_graph,
                        R.id.sellerOrderEmailCustomerFragment,
                        "ARG_GRAPH_ID",
                        "ARG_DESTINATION_RES_ID",
                    ).apply {
                        // The inner key matches the one the fragment reads into its request
                        // property.
                        putBundle("ARG_DESTINATION_ARGS", bundle)
                    }
                }
            }
        }
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.seller_anim_slide_in_end, 0)
    }

    override fun finish() {
        super.finish()
        // This runs after super.finish, so the slide-out animation applies to this activity's own
        // exit.
        overridePendingTransition(
            0,
            R.anim.seller_anim_slide_out_end
        )
    }
}
