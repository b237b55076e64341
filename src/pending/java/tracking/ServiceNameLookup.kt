package tracking

import app.module3.ApiRegistry
import seller.wfs.navigation.WfsRepository

object ServiceNameLookup : Function1<String, Any?> {
    override fun invoke(id: String): Any? {
        // The id argument is ignored; every call returns the same completed request.
        return ApiRegistry.requireApi(WfsRepository::class.java).getCompletedRequest()
    }
}
