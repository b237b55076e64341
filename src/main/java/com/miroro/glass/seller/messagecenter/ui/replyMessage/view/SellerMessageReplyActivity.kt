/*
 * Hosts the message reply screen in a navigation-host fragment, whose arguments name a navigation
 * graph, the reply destination within it, and the reply attributes copied from the launching
 * intent. The fragment factory is assigned before super.onCreate runs, and the enter and exit
 * animations are applied on create and on finish.
 */
package com.miroro.glass.seller.messagecenter.ui.replyMessage.view

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.miroro.android.seller.R
import com.miroro.glass.seller.common.shared.ui.SellerBaseActivity
import com.miroro.glass.seller.common.shared.ui.SellerNavFragment
import com.miroro.glass.seller.messagecenter.ui.model.SellerMessageReplyActivityAttributes
import bundles.BundleBuilder

internal class SellerMessageReplyActivity : SellerBaseActivity("SellerMessageReplyActivity") {

    override fun finish() {
        super.finish()
        // Zero means no enter animation for the screen being revealed; only this activity's exit
        // animates.
        overridePendingTransition(0, R.anim.seller_activity_exit)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        config.fragmentFactory = {
            val destinationArgs = Bundle().apply {
                // If the intent has no extras or no REPLY_ATTRIBUTES entry, null is stored under
                // the key, so the destination reads null attributes.
                putParcelable("REPLY_ATTRIBUTES", intent.extras?.getParcelable<SellerMessageReplyActivityAttributes>("REPLY_ATTRIBUTES"))
            }
            val fragment: Fragment = SellerNavFragment()
            fragment.arguments = BundleBuilder.create(
                R.navigation.seller_message_reply_activity_graph,
                com.miroro.glass.seller.R.id.fragment_seller_native_message_reply,
                "ARG_GRAPH_ID",
                "ARG_DESTINATION_RES_ID"
            ).apply {
                // The reply attributes are nested under ARG_DESTINATION_ARGS rather than placed
                // directly in the host fragment's arguments.
                putBundle("ARG_DESTINATION_ARGS", destinationArgs)
            }
            fragment
        }
        super.onCreate(savedInstanceState)
        // Only the incoming activity animates; zero leaves the outgoing one still.
        overridePendingTransition(R.anim.seller_activity_enter, 0)
    }
}
