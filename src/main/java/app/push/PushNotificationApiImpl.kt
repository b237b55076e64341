/*
 * Routes an incoming Firebase remote message to a push handler. It builds a payload and asks each
 * registered PushHandler capability through isHandledElsewhere, then runs the first one that
 * matches. When that gives NO_HANDLER_FOUND, it falls back to the built-in DefaultPushHandler if
 * that accepts the payload. Both paths stamp the chosen handler's TAG into the payload data, send
 * exactly one "notificationReceived" analytics event and report missing, failed or ignored results
 * through LogSink. On low-RAM devices the payload and any handler collisions are also written to
 * Logger3.
 */
package app.push

import android.content.Context
import app.analytics.events.AnalyticsEvent
import app.analytics.events.AnalyticsTracker
import app.analytics.events.AsyncEvent
import app.flags.PlatformInfo
import app.module3.ApiRegistry
import push2.DefaultPushHandler
import com.google.firebase.messaging.RemoteMessage
import counters.CounterSource
import diagnostics2.DiagnosticMetaData
import diagnostics2.LogSink
import logging.Logger3
import push.PushHandler
import push.PushHandler.PushHandleResult
import push.PushPayload
import pushnotifications.UnregisterDeviceRepository
import events.EventSource
import java.util.Locale

class PushNotificationApiImpl(context: Context) : DeviceUnregisterApiProvider {
    /**
     * Handlers receive this application context, while the context passed to onMessageReceived is
     * only used to build the payload.
     */
    val appContext = context.applicationContext

    /**
     * Fallback handler, consulted only when no capability produced a result other than
     * NO_HANDLER_FOUND.
     */
    private val handlerRegistry = DefaultPushHandler()

    /**
     * Created on the first getProvider call and reused after that; the default lazy mode is
     * synchronized, so concurrent first calls share one repository.
     */
    private val handlerLazy: Lazy<UnregisterDeviceRepository> = lazy { UnregisterDeviceRepository() }
    override fun getProvider(): UnregisterDeviceRepository = handlerLazy.value

    override suspend fun onMessageReceived(context: Context, message: RemoteMessage) {
        // Declared var because withPushHandler returns a new payload rather than changing this
        // one.
        var pushPayload = buildData(context, message.data.toMutableMap(), message.notification)
        // Read once per message; it gates both the payload dump and the collision log below.
        val isLowRam = ApiRegistry.getPlatformApi(PlatformInfo::class.java).isLowRam
        if (isLowRam) {
            pushPayload.link.let { appUri ->
                val appUriClass = appUri?.javaClass
                val uriValue = appUri?.uri
                // Entries become key:value lines, so data {a=1, b=2} yields "a:1\nb:2".
                val extras = pushPayload.data.entries.joinToString("\n") { "${it.key}:${it.value}" }

                Logger3.log(
                    TAG,
                    """Push Payload
            Uri Type: $appUriClass
            Uri: $uriValue
            Extra: $extras
            """.trimIndent()
                )
            }
        }
        // Every capability is tested rather than stopping at the first match, so collisions can be
        // counted, and list order decides which handler wins.
        val supportedHandlers = ApiRegistry.getCapabilities(PushHandler::class.java).filter {
            it.isHandledElsewhere(pushPayload)
        }
        // On low-RAM devices more than one matching capability is logged, since only the first
        // match will ever run.
        if (isLowRam && supportedHandlers.size > 1) {
            Logger3.log(TAG, "Push Notification Capability Collision Detected: $supportedHandlers")
        }

        val firstHandler = supportedHandlers.firstOrNull()
        pushPayload = pushPayload.withPushHandler(firstHandler)
        Logger3.log(TAG, "Resolved to $firstHandler using appUri ${pushPayload.link}")

        // With no matching capability, nothing is called and the result is NO_HANDLER_FOUND. A
        // matching handler may also return NO_HANDLER_FOUND itself, which still allows the
        // fallback.
        var pushHandleResult = firstHandler?.handle(appContext, pushPayload) ?: PushHandleResult.NO_HANDLER_FOUND
        var resultHandler: PushHandler? = firstHandler

        // The payload is re-tagged before the fallback runs, so its "pushHandler" entry and the
        // analytics event name the default handler instead of "not found" or the first handler.
        if (pushHandleResult == PushHandleResult.NO_HANDLER_FOUND && handlerRegistry.isHandledElsewhere(pushPayload)) {
            pushPayload = pushPayload.withPushHandler(handlerRegistry)
            resultHandler = handlerRegistry
            pushHandleResult = handlerRegistry.handle(appContext, pushPayload)
            sendReceivedEvent(pushPayload, handlerRegistry, pushHandleResult)
        } else {
            sendReceivedEvent(pushPayload, firstHandler, pushHandleResult)
        }

        // Shared by all three reporting branches below.
        val diagnosticMetaData = DiagnosticMetaData(EventSource.PLATFORM, TAG)
        // Failure and ignore messages name the handler that produced the result.
        when (pushHandleResult) {
            PushHandleResult.NO_HANDLER_FOUND -> {
                ApiRegistry.getPlatformApi(LogSink::class.java).logError(
                    diagnosticMetaData,
                    "pushNotificationMissingHandler",
                    "Received unknown push notification from ${message.from} with uri:${pushPayload.data["url"]} and data:${pushPayload.data.entries.joinToString(",") { "${it.key}=${it.value}" }}",
                    IllegalStateException("Received push notification without registered handler")
                )
            }
            PushHandleResult.FAILED -> {
                ApiRegistry.getPlatformApi(LogSink::class.java).logError(
                    diagnosticMetaData,
                    "pushNotificationFailed",
                    "$resultHandler failed to handle push notification from ${message.from} with uri:${pushPayload.data["url"]} and data:${pushPayload.data.entries.joinToString(",") { "${it.key}=${it.value}" }}",
                    IllegalStateException("${resultHandler} failed to handle push notification")
                )
            }
            PushHandleResult.IGNORED -> {
                ApiRegistry.getPlatformApi(LogSink::class.java).logEvent(
                    "pushNotificationIgnored",
                    diagnosticMetaData,
                    "$resultHandler ignored push notification from ${message.from} with uri:${pushPayload.data["url"]} and data:${pushPayload.data.entries.joinToString(",") { "${it.key}=${it.value}" }}",
                )
            }
            else -> {}
        }
    }

    private fun PushPayload.withPushHandler(handler: PushHandler?) : PushPayload {
        val data = data.toMutableMap()
        // A key that already exists is overwritten, so tagging twice keeps only the last handler's
        // TAG.
        data.put("pushHandler", handler?.TAG ?: "not found")
        // Only the data map is new; every other field is carried over unchanged, and the receiver
        // keeps its original map.
        return PushPayload(data, notification, title, text, link, notificationChannel, summary, largeIcon, picture, actions, visibility)
    }

    private fun sendReceivedEvent(pushPayload: PushPayload, handler: PushHandler?, result: PushHandleResult) {
        // A missing url is sent as an empty string, while the other data lookups stay null when
        // absent. The result name is lowercased with Locale.US, so FAILED is sent as "failed".
        val event: AnalyticsEvent = AsyncEvent(
            "notificationReceived",
            "referralDestinationFull" to (pushPayload.data["url"] ?: ""),
            "commMessageId" to pushPayload.data["commMessageId"],
            "commSource" to pushPayload.data["commSource"],
            "notificationType" to pushPayload.data["commEvent"],
            "appRunningStatus" to ApiRegistry.getPlatformApi(CounterSource::class.java).state().toString(),
            "pushResult" to result.name.lowercase(Locale.US),
            "pushHandler" to (handler?.TAG ?: "not found"),
            "channel" to pushPayload.notificationChannel
        )
        // ORs in the bits of 0xa while keeping any flags already set.
        event.flags = event.flags or 0xa
        ApiRegistry.getPlatformApi(AnalyticsTracker::class.java).track(event)
    }

    companion object {
        /**
         * Used both as the Logger3 tag and as the source name in the diagnostic metadata.
         */
        private const val TAG = "InternalPushNotificationApiImpl"
    }
}
