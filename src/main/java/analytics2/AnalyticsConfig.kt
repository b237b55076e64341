@file:JvmName("AnalyticsConfig")

package analytics2

import java.time.Duration
import java.time.format.DateTimeParseException
import kotlin.math.floor
import logging.Logger3 as Logger
import analytics.obvetro.config.RemoteConfigProvider

private const val DEFAULT_MAX_EVENT_SIZE_RATIO = 0.75f

/**
 * Upper bound for the size of a single event, scaled by the remote config multiplier
 * (a non-positive multiplier counts as 1).
 */
internal val maxEventSizeBytes: Int
    get() {
        val remoteConfigRatio = RemoteConfigProvider.getConfig()
            .maxBatchSizeMb
            .takeIf { it > 0.0f }
            ?: 1.0f
        // With multiplier 1, this gives 999_999; with 2.5, 2_499_999.
        return floor(1_000_000 * remoteConfigRatio).toInt() - 1
    }

/**
 * Maximum size of a single event: [maxEventSizeBytes] scaled by the remote ratio, or by the
 * default ratio when the remote one lies outside (0, 1).
 */
internal val effectiveMaxEventSize: Int
    get() {
        val ratio = RemoteConfigProvider.getConfig()
            .maxEventSizeRatio
            .let {
                // Both ends are excluded, so a ratio of exactly 1 also falls back to the default.
                if (it <= 0.0f || it >= 1.0f) {
                    DEFAULT_MAX_EVENT_SIZE_RATIO
                        .also { default ->
                            val msg = "maxEventSizeRatio from CCM ($it) is outside of valid " +
                                "bounds, using default of $default"

                            // The exception carries a stack trace to the logged error; nothing is
                            // thrown.
                            Logger.error("AnalyticsConfig", msg, RuntimeException(msg))
                        }
                } else it
            }

        // With the default ratio and multiplier 1: (999_999 * 0.75).toInt() = 749_999.
        return (maxEventSizeBytes * ratio).toInt()
    }

/**
 * [Lazy] of [Long], representing the value of
 * `platform.analytics.obvetro.batchWaitDuration` in milliseconds, or 15 seconds when it can't be parsed.
 */
val batchWaitMillis = lazy {
    try {
        // The value is read once on first access; later config changes are not seen.
        Duration.parse(RemoteConfigProvider.getConfig().batchWaitDuration).toMillis()
    } catch (e: DateTimeParseException) {
        Logger.error(
            "AnalyticsConfig",
            "Error parsing platform.analytics.obvetro.batchWaitDuration!",
            e
        )

        // Only a parse failure falls back; other exceptions propagate out of the lazy.
        15_000L
    }
}

/**
 * The send retry limit, read once from [RemoteConfigProvider]; the event sender hands it to its
 * worker.
 */
@JvmField
val maxRetries = lazy { RemoteConfigProvider.getConfig().maxRetries }
