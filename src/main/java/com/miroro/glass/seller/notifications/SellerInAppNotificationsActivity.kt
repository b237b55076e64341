/*
 * Activity that installs NavFragmentFactory into the inherited config and then hands creation to
 * the base activity.
 */
package com.miroro.glass.seller.notifications

import android.os.Bundle
import com.miroro.glass.seller.common.shared.ui.SellerBaseActivity

internal class SellerInAppNotificationsActivity :
    SellerBaseActivity(logTag = "SellerInAppNotificationsActivity") {
    override fun onCreate(savedInstanceState: Bundle?) {
        // The factory is assigned before super.onCreate, so it is already in place when the base
        // class's onCreate runs.
        config.fragmentFactory = NavFragmentFactory
        super.onCreate(savedInstanceState)
    }
}
