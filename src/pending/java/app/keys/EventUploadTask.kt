/*
 * Sends a JSON payload as a client error report through a new CollectorClient, using the given
 * sensor history config and store instead of the glass config.
 */
package app.keys

import app.collector.CollectorClient
import sensorstore.SensorHistoryStore
import org.json.JSONObject
import sensor.history.SensorHistoryConfig

class EventUploadTask(
    private val name: String,
    private val payload: JSONObject,
    private val config: SensorHistoryConfig,
    private val store: SensorHistoryStore
) {
    suspend fun run() {
        // Any Exception from the send is caught and not rethrown, so run returns normally even
        // when the upload fails.
        try {
            CollectorClient().sendClientError(
                clientName = name,
                payload = payload.toString(),
                useGlassConfig = false,
                config = config,
                store = store,
            )
        } catch (throwable: Exception) {
            throwable.toString()
        }
    }
}
