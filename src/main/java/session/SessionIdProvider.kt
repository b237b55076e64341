/*
 * Stores and reads an analytics session id in a data store wrapped around the sync call.
 * createSessionId generates a random UUID, persists it under a fixed key and returns it, while
 * getSessionId returns the stored value or null.
 */
package session

import datastore.SdkDataStore as GraphClient
import datastore.openDataStore as getDataStore
import analytics2.SuspendSyncCall
import java.util.UUID

class SessionIdProvider(sessionClient: SuspendSyncCall) : SessionConfig {

    private val sessionClient = GraphClient(sessionClient)
    val sessionId: String = ""

    override suspend fun getSessionId(): String? {
        return sessionClient.getDataStore()
            .getString("walmartx.analytics.session.id", null)
    }

    override suspend fun createSessionId(): String {
        val id = UUID.randomUUID().toString()
        sessionClient.getDataStore().edit {
            it.putString("walmartx.analytics.session.id", id)
        }
        return id
    }
}
