/*
 * Each call builds a new SellerNavFragment and gives it an arguments bundle. The bundle holds a
 * navigation graph id, a start destination id and a null destination-argument bundle.
 */
package com.miroro.glass.seller.notifications

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.miroro.glass.seller.common.shared.ui.SellerNavFragment

internal object NavFragmentFactory : () -> Fragment {
    override fun invoke(): Fragment = SellerNavFragment().apply {
        arguments = Bundle().apply {
            putInt("ARG_GRAPH_ID", R.navigation.sellerInAppNotificationsNavigation)
            putInt("ARG_DESTINATION_RES_ID", R.id.lanleLorFragment)
            putBundle("ARG_DESTINATION_ARGS", null)
        }

    }
}
