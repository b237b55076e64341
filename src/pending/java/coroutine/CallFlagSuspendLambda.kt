package coroutine

import app.module3.ApiRegistry
import datastore.AppScope
import datastore.CallService

/**
 * Forwards this scope and the flag to the platform CallService and returns its result.
 */
suspend fun AppScope.callFlag(flag: Boolean): Any? {
    return ApiRegistry.getPlatformApi(CallService::class.java).request(this, flag)
}
