/*
 * Registers factories for LinkApi and LinkRoutingApi with the ServiceRegistry during initialize;
 * attach does nothing.
 */
package app.link

import android.content.Context
import app.module3.Module
import app.module3.ServiceRegistry
import glass.platform.link.api.LinkApi
import glass.platform.link.routing.api.LinkRoutingApi

class LinkModule : Module {
    override val TAG: String = "LinkModule"

    override fun initialize(
        context: Context,
        registry: ServiceRegistry,
    ) {
        registry.register(LinkApi::class.java, LinkApiFactory)
        registry.register(LinkRoutingApi::class.java, LinkRoutingApiFactory)
    }

    override fun attach(context: Context) {
        // No-op
    }

    private object LinkApiFactory : () -> LinkApi {
        /**
         * Each invoke builds a new LinkApiImpl. That class keeps no state, so separate instances
         * behave the same.
         */
        override operator fun invoke(): LinkApi = LinkApiImpl()
    }

    private object LinkRoutingApiFactory : () -> LinkRoutingApi {
        override operator fun invoke(): LinkRoutingApi = LinkRoutingApiImpl()
    }
}
