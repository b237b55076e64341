/*
 * Asks the registered CallService for this scope's database holder under the given flag.
 */
package coroutine

import app.module3.ApiRegistry
import datastore.AppScope
import datastore.CallService

suspend fun AppScope.callFlag2(flag: Boolean): Any? {
    return ApiRegistry.getPlatformApi(CallService::class.java).getDatabaseHolder(this, flag)
}
