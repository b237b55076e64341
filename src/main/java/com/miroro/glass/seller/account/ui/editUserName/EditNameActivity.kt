/*
 * Opens the name editor as a navigation-hosted screen, forwards the caller's profile to it, and
 * slides in on open and out on finish.
 */
package com.miroro.glass.seller.account.ui.editUserName

import android.os.Bundle
import androidx.fragment.app.Fragment
import bundles.BundleBuilder
import com.miroro.glass.seller.account.R
import com.miroro.glass.seller.account.ui.account.model.Profile
import com.miroro.glass.seller.common.shared.ui.SellerBaseActivity
import com.miroro.glass.seller.common.shared.ui.SellerNavFragment

class EditNameActivity : SellerBaseActivity("EditUsernameActivity") {
    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate so the factory is already set when the base activity's
        // onCreate runs; it wraps the profile extra, which is null if absent, as the destination
        // arguments of editNameFragment in account_nav_graph.
        config.fragmentFactory = {
            val arguments = Bundle()
            arguments.putParcelable("profile",intent.extras?.getParcelable<Profile>("profile"))
            val fragment: Fragment = SellerNavFragment()
            val navArguments = BundleBuilder.create(
                R.navigation.account_nav_graph,
                R.id.editNameFragment,
                "ARG_GRAPH_ID",
                "ARG_DESTINATION_RES_ID",
            )
            navArguments.putBundle("ARG_DESTINATION_ARGS", arguments)
            fragment.arguments = navArguments
            fragment
        }
        super.onCreate(savedInstanceState)
        overridePendingTransition(
            app.common.ui.R.anim.anim_activity_slide_base_in,
            0
        )
    }

    override fun finish() {
        super.finish()
        // Runs after super.finish so the exit slide replaces the default closing transition.
        overridePendingTransition(0, app.common.ui.R.anim.anim_activity_slide_base_out);
    }

}
