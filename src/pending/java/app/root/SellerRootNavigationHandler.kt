package app.root

import app.module3.ApiRegistry
import com.miroro.glass.seller.integration.SellerRootActivity
import glass.platform.link.routing.api.LinkRoutingApi

internal class SellerRootNavigationHandler(private val activity: SellerRootActivity) : (GenerateOtpCollector?) -> Unit {
    override fun invoke(eventType: GenerateOtpCollector?) {
        if (eventType == GenerateOtpCollector.OPEN_GENERATE_OTP_WEB) {
            // Nothing is routed when no pending link is held.
            val uri = activity.viewModel.value.navigationEvents.d() ?: return
            val fragmentManager = activity.supportFragmentManager
            // The back stack is cleared before routing so the linked screen opens on a fresh
            // stack.
            fragmentManager.x(true)
            fragmentManager.E()
            ApiRegistry.getPlatformApi(LinkRoutingApi::class.java).routeSync(activity, uri, null, null)
            // Clear the deep link once it has been routed
            activity.viewModel.value.navigationEvents.k(null)
        }
    }
}
