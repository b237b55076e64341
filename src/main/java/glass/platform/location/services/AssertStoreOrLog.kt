/*
 * Checks that a default store id and postal code can be read. When either one is null or blank, it
 * reports a diagnostic event through the platform log sink and writes an info log line. The report
 * combines the caller's client and message, the values just read, the last store published on the
 * store flow, the time of the last cache update and the caller's extras.
 */
package glass.platform.location.services

import graph.await
import diagnostics2.DiagnosticMetaData
import diagnostics2.LogSink
import events.EventSource
import glass.platform.location.services.util.pickupStoreToJson
import glass.platform.location.services.util.shippingAddressToJson
import logging.Logger3
import app.module3.ApiRegistry

internal suspend fun DefaultStoreApiImpl.assertStoreOrLog(client: String?, message: String, extras: Map<String, Any?>) {
    val id = getDefaultStoreId()
    val zip = getDefaultStoreZip()
    if (id.isNullOrBlank() || zip.isNullOrBlank()) {
        // The published flow value may be null here, so every lastNotified entry below is read
        // with null-safe access.
        val lastNotifiedStore = __store.await().value

        // The extras are put in last, so an extra that uses one of these diagnostic keys replaces
        // the built-in value.
        val map = mutableMapOf<String, Any?>(
            "diagnostic_storeId" to id,
            "diagnostic_storeZip" to zip,
            "diagnostic_client" to client,
            "diagnostic_message" to message,
            "diagnostic_time" to System.currentTimeMillis(),
            "diagnostic_lastNotified_storeId" to lastNotifiedStore?.id,
            "diagnostic_lastNotified_storeZip" to lastNotifiedStore?.postalCode,
            "diagnostic_lastNotified_time" to lastUpdateTime,
            "diagnostic_lastNotified_pickupNode" to pickupStoreToJson(lastNotifiedStore?.pickupStore),
            "diagnostic_lastNotified_shippingAddress" to shippingAddressToJson(lastNotifiedStore?.shippingAddress)
        ).apply { putAll(extras) }

        ApiRegistry.getPlatformApi(LogSink::class.java).logEvent("missingDefaultStore",
            DiagnosticMetaData(EventSource.PLATFORM, "default_store_unexpected_state", map),
            "Default store not set"
        )

        // The logged map includes the caller's extras and the time the report was built.
        Logger3.info("DefaultStoreApiImpl", "Client '$client' expected store to be set, but id=$id, zip=$zip; extras=$map")
    }
}
