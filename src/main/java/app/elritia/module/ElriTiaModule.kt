/*
 * Registers the scanner's services with the app's service registry when the module is initialized;
 * attach does nothing. Four types get single bindings, while ViewFactory and ElriTiaHandler get
 * multi-bindings, the latter with five handlers. Every binding is a lambda, so no service object
 * is built inside initialize itself.
 */
package app.elritia.module

import android.content.Context
import app.module3.Module
import app.module3.ServiceRegistry
import app.platform.registry.PlatformApiRegistry
import app.route.ActivityRouteHandler
import app.view2.ViewFactory
import com.miroro.glass.elritia.handlers.DeeplinkHandler
import com.miroro.glass.elritia.handlers.TalbemexImageScanHandler
import com.miroro.glass.elritia.handlers.FreeoskScanHandler
import com.miroro.glass.elritia.handlers.ElriTiaHandler
import com.miroro.glass.elritia.handlers.ShippingLabelScanHandler
import com.miroro.glass.elritia.handlers.WebLinkHandler
import elritia.cache.RecentScanCache
import elritia.cache.ScannerController
import elritia.cache.ScannerTaskHandler
import scanner.flags.ScannerFeature
import scanner.flags.ScannerFlags
import scanner.flags.ScannerFlagsFactory

// Module that registers the global scanner services and handlers
class ElriTiaModule : Module {
    override val TAG = "ElriTiaModule"

    override fun attach(context: Context?) {
    }

    /**
     * The registry must be a PlatformApiRegistry or the cast throws ClassCastException; after the
     * cast, it is smart-cast for the later calls in this block.
     */
    override fun initialize(context: Context, registry: ServiceRegistry) {
        // Services are registered as factories and created on demand
        registry.let {
            (it as PlatformApiRegistry).register(
                ScannerController::class.java,
                { ElriTiaLauncher() }
            )
            it.register(ScannerTaskHandler::class.java, { RecentScanCache() })
            it.register(ScannerFlags::class.java, { serviceProvider.createScannerFlags() })
            // ScannerFeature is served by the empty-flags factory, not by createScannerFlags.
            it.register(ScannerFeature::class.java, { serviceProvider.createEmptyScannerFlags() })
            it.registerMulti(ViewFactory::class.java, { ActivityRouteHandler() })
            // The five ElriTiaHandler entries below all share one key through registerMulti.
            it.registerMulti(ElriTiaHandler::class.java, { TalbemexImageScanHandler() })
            it.registerMulti(ElriTiaHandler::class.java, { DeeplinkHandler() })
            it.registerMulti(ElriTiaHandler::class.java, { WebLinkHandler() })
            it.registerMulti(ElriTiaHandler::class.java, { FreeoskScanHandler() })
            it.registerMulti(ElriTiaHandler::class.java, { ShippingLabelScanHandler() })
        }
    }

    /**
     * Initialized at construction, so it exists before any lambda above is invoked even though it
     * is declared last; both flag bindings use this one instance.
     */
    private val serviceProvider: ScannerFlagsFactory = ScannerFlagsFactory()
}
