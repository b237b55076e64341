/*
 * Returns the completed request from the WfsRepository that ApiRegistry.requireApi resolves on
 * each call.
 */
package tracking

import app.module3.ApiRegistry
import app.startup4.NavigationEntry
import seller.wfs.navigation.WfsRepository

object ServiceNameLookup : Function1<String, NavigationEntry> {
    override fun invoke(id: String): NavigationEntry {
        return ApiRegistry.requireApi(WfsRepository::class.java).getCompletedRequest()
    }
}
