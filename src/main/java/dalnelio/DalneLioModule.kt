/*
 * Registers this module's services when the module is initialized: a DownloadStatusListener backed
 * by AdClickAction, and an OtpViewModel built by ServiceFactory.
 */
package dalnelio

import android.annotation.SuppressLint
import android.content.Context
import app.download.DownloadStatusListener
import app.module3.ApiRegistry
import app.module3.Module
import app.module3.ServiceRegistry
import app.platform.registry.PlatformApiRegistry
import app.platform.registry.PlatformRegistry

class DalneLioModule : Module {

    object ServiceFactory : () -> OtpViewModel {
        override fun invoke() = DefaultStoreOptions()
    }

    override val TAG: String = "DalneLioModule"

    override fun attach(context: Context) {
    }

    @SuppressLint("VisibleForTests")
    override fun initialize(context: Context, serviceRegistry: ServiceRegistry) {
        // Throws ClassCastException if the registry passed in is not a PlatformApiRegistry.
        val registry = serviceRegistry as PlatformApiRegistry
        registry.register(DownloadStatusListener::class.java) {
            // AdClickAction gets null instead of a PlatformRegistry when the global
            // ApiRegistry.registry is of another type.
            AdClickAction(context, ApiRegistry.registry as? PlatformRegistry)
        }
        registry.register(OtpViewModel::class.java, ServiceFactory)
    }
}
