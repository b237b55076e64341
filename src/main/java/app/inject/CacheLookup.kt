/*
 * Each invoke asks the registered CacheServiceApi to create a CacheService from owner.api, with
 * null as the second argument.
 */
package app.inject

import app.module3.ApiRegistry
import authservice.CacheService
import app.ui.state.CacheServiceApi

class CacheLookup(private val owner: CalviTraApiImpl) : Function0<CacheService> {

    override fun invoke(): CacheService =
        ApiRegistry
            .getPlatformApi(CacheServiceApi::class.java)
            .createService(owner.api, null)
}
