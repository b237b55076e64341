/*
 * This activity hosts the message compose flow in a SellerNavFragment built from the compose
 * navigation graph, starting at the template selection screen. The fragment factory is set before
 * super.onCreate, so it is ready when the base class's onCreate runs. The activity slides in
 * right-to-left when it opens and slides out when it finishes.
 */
package com.miroro.glass.seller.messagecenter.ui.composeMessage

import android.os.Bundle
import androidx.fragment.app.Fragment
import bundles.BundleBuilder
import com.miroro.glass.seller.common.shared.ui.SellerBaseActivity
import com.miroro.glass.seller.common.shared.ui.SellerNavFragment

class SellerMessageComposeActivity : SellerBaseActivity("SellerMessageComposeActivity") {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Hosts the compose navigation graph, starting at the template selection screen
        config.fragmentFactory = {
            val fragment: Fragment = SellerNavFragment()
            val bundle = BundleBuilder.create(
                R.navigation.seller_compose_graph,
                R.id.sellerSelectTemplate,
                "ARG_GRAPH_ID",
                "ARG_DESTINATION_RES_ID"
            )
            bundle.putBundle("ARG_DESTINATION_ARGS", null)
            fragment.arguments = bundle
            fragment
        }
        super.onCreate(savedInstanceState)
        // 0 leaves the previous screen without an exit animation.
        overridePendingTransition(R.anim.seller_enter_rtl, 0)
    }

    override fun finish() {
        super.finish()
        // Called after super.finish, so the exit slide applies to this closing activity.
        overridePendingTransition(0, R.anim.seller_exit_rtl)
    }
}
