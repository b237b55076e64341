/*
 * Registers the link-out API and the link-out service with the platform registry when the module
 * initializes. Each invocation of the API factory builds a new LinkOutApiImpl, while the service
 * lambda always returns the one MeasurementBridge this module holds.
 */
package app.linkout2

import android.content.Context
import app.measurement.bridge.MeasurementBridge
import app.module3.Module
import app.module3.ServiceRegistry
import app.platform.registry.PlatformApiRegistry
import com.miroro.glass.linkout.LinkOutApiImpl
import com.miroro.glass.linkout.api.LinkOutApi
import linkoutservice.LinkOutService

private object LinkOutApiFactory : () -> LinkOutApi {
    override fun invoke(): LinkOutApi {
        return LinkOutApiImpl()
    }
}

class LinkOutModule : Module {
    override fun initialize(context: Context, registry: ServiceRegistry) {
        (registry as PlatformApiRegistry).register(
            LinkOutApi::class.java,
            LinkOutApiFactory
        )
        registry.register(LinkOutService::class.java) {
            linkOutService
        }
    }

    override fun attach(context: Context) {
    }

    /**
     * Created at construction, so it already exists before initialize registers it.
     */
    val linkOutService: LinkOutService = MeasurementBridge()

    override val TAG = "LinkOutModule"
}
