package tracking

import app.module3.ApiRegistry
import seller.wfs.navigation.WfsRepository

object ServiceClassLookup : Function1<String, Any?> {
    override fun invoke(name: String): Any? {
        // The name argument is ignored; every call returns the same pending request.
        return ApiRegistry.requireApi(WfsRepository::class.java).getPendingRequest()
    }
}
