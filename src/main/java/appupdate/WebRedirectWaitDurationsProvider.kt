/*
 * Turns the comma-separated web-redirect wait-duration config into Durations, one per entry, in
 * order. Entries are not trimmed, so "PT1H, PT2H" yields 1 hour then ZERO. An empty config splits
 * into one blank entry and gives a single ZERO.
 */
package appupdate

import app.config5.UpgradeConfigProvider
import logging.Logger3 as Logger
import java.time.Duration
import java.time.format.DateTimeParseException

object WebRedirectWaitDurationsProvider : () -> List<Duration> {
    override fun invoke(): List<Duration> {
        return UpgradeConfigProvider.getUpgradeConfig().getWebNudgeRedirectionWaitDuration().split(',').map { value ->
            try {
                Duration.parse(value)
            } catch (e: DateTimeParseException){
                Logger.error("AppUpdateApiImpl", "Error parsing CONFIG_KEY_NUDGE_WEB_REDIRECTION_WAIT_DURATIONS value: $value", e)
                Duration.ZERO
            }
        }
    }
}
