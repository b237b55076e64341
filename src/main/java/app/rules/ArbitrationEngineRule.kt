/*
 * Decides whether an APP_START or COMPANY message may be queued by looking at the overlays
 * OverlayTracker holds. Every other bucket passes, as does any call while the rule flag is off.
 * evaluate ignores its item and calls arbitrate. arbitrate waits, takes one snapshot of the
 * overlays, optionally logs a diagnostic event, then rejects if any overlay is a bottom sheet or
 * has no readable type.
 */
package app.rules

import app.callout2.MessageType
import app.iam.flags.IamFeatureFlagsHolder
import app.message.FeatureType
import app.module3.ApiRegistry
import app.fendefen.OverlayTracker
import app.rules2.SuspendingItemRule
import app.state.pair.ComponentPair
import diagnostics2.DiagnosticMetaData
import diagnostics2.LogSink
import kotlinx.coroutines.delay
import logging.LogTagged
import logging.Logger2
import events.EventSource

internal class ArbitrationEngineRule(val bucket: FeatureType) : SuspendingItemRule<Boolean?>,
    LogTagged {

    private val logger = Logger2("ArbitrationEngineRule")
    override val TAG: String get() = logger.tag

    override suspend fun evaluate(item: Boolean?): Boolean = arbitrate()

    /**
     * Enable config
     * Don't queue up APP_START & COMPANY messages if a bottom sheet (or an overlay without a
     * readable type) is displayed
     *
     * Non-enable config
     * Always queue up messages
     */
    private suspend fun arbitrate(): Boolean {
        if (!IamFeatureFlagsHolder.getConfig().isAeRuleEnabled())
            return true
        if (!(bucket == FeatureType.APP_START || bucket == FeatureType.COMPANY))
            return true

        // Waits 200 ms before taking the snapshot, so overlays shown during that wait still count.
        delay(200)
        // toList copies the overlays once, so the diagnostic and the final check read the same
        // list.
        val overlays = ApiRegistry.requireApi(OverlayTracker::class.java).overlays.toList()
        if (IamFeatureFlagsHolder.getConfig().isDiagnosticFailingRulesEnabled()) {
            val diagnosticMetaData =
                DiagnosticMetaData(EventSource.PLATFORM, logger.tag)
            // Holds the type of the first blocking overlay, so it is null both when nothing blocks
            // and when the blocking overlay's type is unreadable.
            val diagnostic =
                overlays.firstOrNull {
                    it.get().typeOf().let { type -> type == null || type == MessageType.BOTTOM_SHEET }
                }?.get().typeOf()

            ApiRegistry.getPlatformApi(LogSink::class.java)
                .logEvent(
                    "arbitrationEngineRule",
                    diagnosticMetaData.withExtras(
                        mapOf<String, Any>(
                            "overlayDisplayed" to overlays.isNotEmpty(),
                            "bucket" to bucket.toString(),
                            "overlayBottomSheetMessageType" to diagnostic.toString(),
                        )
                    ),
                    "ArbitrationEngineRule executed"
                )
        }

        return overlays.none { it.get().typeOf().let { it == null || it == MessageType.BOTTOM_SHEET } }
    }

    /**
     * Reads the TYPE property by enum name. An absent property or a value that is not a
     * ComponentPair gives null, which blocks. An unmatched name such as "foo" gives UNKNOWN, which
     * does not block.
     */
    fun Any?.typeOf(): MessageType? {
        val pair = this as? ComponentPair ?: return null
        return pair.properties.getString("glass.platform.inappmessaging.messages.TYPE")
            ?.let { type -> MessageType.entries.firstOrNull { it.name == type } ?: MessageType.UNKNOWN }
    }
}
