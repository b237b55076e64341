/*
 * A suspend callable that fetches the platform CallService database holder for its AppScope,
 * passing false as the flag.
 */
package analytics2

import app.module3.ApiRegistry
import datastore.AppScope
import datastore.CallService

class SuspendSyncCall(private val uploader: AppScope) : suspend () -> Any? {
    override suspend fun invoke(): Any? =
        ApiRegistry.getPlatformApi(CallService::class.java).getDatabaseHolder(uploader, false)
}
