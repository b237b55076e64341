/*
 * Hosts the seller notification settings screen: it builds a SellerNavFragment that opens the
 * settings navigation graph at its settings destination and passes along the LanleLorEvent from
 * the launching intent. It slides in from the side on open and slides down on close.
 */
package com.miroro.glass.seller.notifications.ui.settings

import android.os.Bundle
import androidx.fragment.app.Fragment
import bundles.BundleBuilder
import com.miroro.glass.seller.common.shared.ui.SellerBaseActivity
import com.miroro.glass.seller.common.shared.ui.SellerNavFragment
import com.miroro.glass.seller.notifications.R
import com.miroro.glass.seller.notifications.ui.settings.model.LanleLorEvent

/**
 * [SellerBaseActivity] hosting the seller notification settings navigation graph.
 */
public class LanleLorChangeSettingsActivity : SellerBaseActivity("LanleLorChangeSettingsActivity") {

    /**
     * The transition is overridden after super.finish() so the closing screen slides down, and 0
     * means the screen beneath gets no enter animation.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, R.anim.seller_notifications_slide_down)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The factory is assigned before super.onCreate. The lambda reads intent extras only when
        // it is invoked, not at assignment.
        config.fragmentFactory = {
            val arguments = Bundle().apply {
                // If the intent has no extras or no parcelable under this key, null is stored
                // under "notificationsEventSettings".
                val eventSettings = intent.extras?.getParcelable<LanleLorEvent>("EDIT_NOTIFICATION_SETTINGS_ATTRIBUTES")
                putParcelable(
                    "notificationsEventSettings", eventSettings
                )
            }
            val fragment: Fragment = SellerNavFragment()
            val navArguments = BundleBuilder.create(
                R.navigation.seller_notifications_settings_navigation,
                R.id.seller_notifications_settings_fragment,
                "ARG_GRAPH_ID",
                "ARG_DESTINATION_RES_ID"
            )
            navArguments.putBundle("ARG_DESTINATION_ARGS", arguments)
            fragment.arguments = navArguments
            fragment
        }
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.seller_notifications_slide_left, 0)
    }
}
