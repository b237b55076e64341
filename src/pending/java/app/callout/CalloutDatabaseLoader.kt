package app.callout

import graph.await

class CalloutDatabaseLoader(
    private val repository: CalloutStore
) {
    /**
     * Opens the database on every call and returns its callout DAO.
     */
    public open suspend fun load(): app.callout.CalloutDao {
        val db = repository.databaseTask.await()
        return db.calloutDao()
    }
}
