/*
 * During initialize, registers a factory that creates a DalnolioSessionStarter for SessionStarter;
 * attach does nothing.
 */
package seller.dalnolio

import app.analytics4.DalnolioSessionStarter
import app.analytics4.SessionStarter
import android.content.Context
import app.module3.Module
import app.module3.ServiceRegistry
import app.platform.registry.PlatformApiRegistry

internal class SellerDalnolioModule : Module {
    override fun initialize(context: Context, serviceRegistry: ServiceRegistry) {
        (serviceRegistry as PlatformApiRegistry).register(SessionStarter::class.java) {
            DalnolioSessionStarter()
        }
    }
    override val TAG: String get() {
        return "SellerDalnolioModule"
    }

    override fun attach(context: Context) {

    }
}
