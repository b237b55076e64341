/*
 * Returns the pending request from the WfsRepository that ApiRegistry.requireApi resolves, looking
 * the repository up again on each call.
 */
package tracking

import app.module3.ApiRegistry
import app.startup4.NavigationEntry
import seller.wfs.navigation.WfsRepository

object ServiceClassLookup : Function1<String, NavigationEntry> {
    override fun invoke(name: String): NavigationEntry {
        return ApiRegistry.requireApi(WfsRepository::class.java).getPendingRequest()
    }
}
