/*
 * Hosts the password-editing flow in a SellerNavFragment built from the
 * edit_password_activity_graph navigation graph. It slides in with an enter animation on creation
 * and out with an exit animation on finish.
 */
package com.miroro.glass.seller.account.ui.editpassword

import android.os.Bundle
import bundles.BundleBuilder
import com.miroro.android.seller.R
import com.miroro.glass.seller.common.shared.ui.SellerBaseActivity
import com.miroro.glass.seller.common.shared.ui.SellerNavFragment

class EditPasswordActivity : SellerBaseActivity("EditPasswordActivity") {

    override fun finish() {
        super.finish()
        overridePendingTransition(0, R.anim.seller_activity_exit)
    }

    override fun onCreate(bundle: Bundle?) {
        // Assigned before super.onCreate, so the factory is already set when the base class's
        // onCreate runs.
        config.fragmentFactory = {
            val fragment = SellerNavFragment()
            val arguments = BundleBuilder.create(R.navigation.edit_password_activity_graph, R.id.arguments_2, "ARG_GRAPH_ID", "ARG_DESTINATION_RES_ID")
            arguments.putBundle("ARG_DESTINATION_ARGS", null)
            fragment.arguments = arguments
            fragment
        }
        super.onCreate(bundle)
        overridePendingTransition(R.anim.seller_activity_enter, 0)
    }
}
