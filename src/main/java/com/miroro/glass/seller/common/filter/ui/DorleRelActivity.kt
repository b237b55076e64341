/*
 * Hosts the seller filter navigation graph in a SellerNavFragment that starts at the filters
 * destination, and passes the caller's filter list on to it; opening slides the screen up and
 * finishing slides it down.
 */
package com.miroro.glass.seller.common.filter.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import com.miroro.glass.seller.common.R
import com.miroro.glass.seller.common.shared.ui.SellerBaseActivity
import com.miroro.glass.seller.common.shared.ui.SellerNavFragment

/**
 * Class for Seller Filters
 *
 */
class DorleRelActivity: SellerBaseActivity("DorleRelActivity") {
    override fun finish() {
        super.finish()
        overridePendingTransition(0, R.anim.slide_out_down)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate(), so the factory is already set while the base class is
        // created; a missing FILTER_REQUEST_KEY extra becomes an empty list rather than null.
        config.fragmentFactory = {
            SellerNavFragment().apply {
                arguments = bundleOf(
                    "ARG_GRAPH_ID" to R.navigation.nav_seller_filter,
                    "ARG_DESTINATION_RES_ID" to R.id.f_seller_filters,
                    "ARG_DESTINATION_ARGS" to Bundle().apply {
                        putParcelableArrayList(
                            "FILTER_REQUEST_KEY",
                            intent.extras?.getParcelableArrayList<Parcelable>(
                                "FILTER_REQUEST_KEY") ?: arrayListOf<Parcelable>()
                        )
                    }
                )
            }
        }
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.slide_in_up, 0)
    }
}
