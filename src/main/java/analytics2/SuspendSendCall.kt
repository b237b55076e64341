/*
 * A suspend callable that returns the CallService database holder for the held AppScope, passing
 * false as the flag.
 */
package analytics2

import app.module3.ApiRegistry
import datastore.AppScope
import datastore.CallService

class SuspendSendCall(private val uploader: AppScope) : suspend () -> Any? {
    override suspend fun invoke(): Any? =
        ApiRegistry.getPlatformApi(CallService::class.java).getDatabaseHolder(uploader, false)
}
