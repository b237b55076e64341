package com.miroro.glass.seller.home.ui.dashboard

import glass.platform.link.routing.api.LinkRoutingApi
import app.module3.ApiRegistry

/**
 * Routes to the link of [action] using the context of [fragment], if the fragment is attached.
 */
class OpenDeepLinkCoroutine(private val fragment: SellerDashboardFragment, private val action: DashboardEvent.OpenDeepLink) {
    suspend fun run() {
        // A detached fragment has no context, so the link is silently dropped instead of routed.
        fragment.context?.let {
            val linkRoutingApi = ApiRegistry.getPlatformApi(LinkRoutingApi::class.java)
            linkRoutingApi.routeFromString(it, action.linkUrl, null)
        }
    }
}
