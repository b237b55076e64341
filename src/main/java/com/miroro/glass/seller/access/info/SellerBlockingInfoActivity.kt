/*
 * Hosts the seller blocking screen by giving the base activity a factory that builds a navigation
 * fragment for the blocking graph. The fragment opens at the blocking info destination and gets
 * the intent's "MessageInfoConfig" parcelable as its destination arguments.
 */
package com.miroro.glass.seller.access.info

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import com.miroro.glass.seller.access.R
import com.miroro.glass.seller.common.shared.ui.SellerBaseActivity
import com.miroro.glass.seller.common.shared.ui.SellerNavFragment

class SellerBlockingInfoActivity : SellerBaseActivity("SellerBlockingInfoActivity") {

    companion object{
        const val ZERO = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        config.fragmentFactory = {
            val args = bundleOf(
                "ARG_GRAPH_ID" to R.navigation.seller_blocking_graph,
                "ARG_DESTINATION_RES_ID" to R.id.sellerBlockingInfoFragment
            )
            val destinationArgs = bundleOf("MessageInfoConfig" to intent.getParcelableExtra<Parcelable>("MessageInfoConfig"))
            args.putBundle("ARG_DESTINATION_ARGS", destinationArgs)
            SellerNavFragment().apply { arguments = args }
        }
        // The factory is assigned before super.onCreate, so it is already set for any use the base
        // activity makes of it during creation.
        super.onCreate(savedInstanceState)
    }
}
