/*
 * Parses the comma-separated upgrade wait-duration config into one Duration per entry, in order.
 * Each entry must be ISO-8601, so PT24H gives 24 hours. Any entry that fails to parse is logged
 * and becomes Duration.ZERO.
 */
package appupdate

import app.config5.UpgradeConfigProvider
import logging.Logger3 as Logger
import java.time.Duration
import java.time.format.DateTimeParseException

object UpgradeWaitDurationsProvider : () -> List<Duration> {
    override fun invoke(): List<Duration> {
        return UpgradeConfigProvider.getUpgradeConfig().getNudgeUpgradeWaitDuration().split(',').map { value ->
            try {
                Duration.parse(value)
            } catch (e: DateTimeParseException){
                Logger.error("AppUpdateApiImpl", "Error parsing CONFIG_KEY_NUDGE_UPGRADE_WAIT_DURATIONS value: $value", e)
                Duration.ZERO
            }
        }
    }
}
