/*
 * Routes a pending deep link when the root state becomes HANDLE_URI, so the uri stored in the view
 * model is handled only once.
 */
package app.root

import app.module3.ApiRegistry
import com.miroro.glass.seller.integration.SellerRootActivity
import glass.platform.link.routing.api.LinkRoutingApi

internal class SellerRootNavigationHandler(private val activity: SellerRootActivity) : (RootState?) -> Unit {
    override fun invoke(eventType: RootState?) {
        if (eventType == RootState.HANDLE_URI) {
            // With no pending uri, nothing is popped or routed.
            val uri = activity.viewModel.navigationEvents.value ?: return
            val fragmentManager = activity.supportFragmentManager
            // Pending transactions run first so that the pop removes the entry that is really on
            // top.
            fragmentManager.executePendingTransactions()
            fragmentManager.popBackStackImmediate()
            ApiRegistry.getPlatformApi(LinkRoutingApi::class.java).routeSync(activity, uri, null, null)
            // Clear the deep link once it has been routed
            activity.viewModel.navigationEvents.value = null
        }
    }
}
