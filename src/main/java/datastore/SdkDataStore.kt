package datastore

import graph.GraphClient
import graph.await

/**
 * The store of an analytics scope, as a call (SuspendSendCall) hands it out through
 * CallService.getDatabaseHolder; the call runs once, on the first openDataStore.
 */
class SdkDataStore(call: suspend () -> Any?) {
    internal val client = GraphClient(call)
}

suspend fun SdkDataStore.openDataStore(): DataStore = client.await() as DataStore
