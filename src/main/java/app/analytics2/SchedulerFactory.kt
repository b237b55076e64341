/*
 * Builds a sender config from the owner's AnalyticsConfig endpoint and a new single-thread
 * scheduled executor on each call.
 */
package app.analytics2

import analytics.AnalyticsTracker

import obvetro.send.ObvetroSenderConfig
import java.util.concurrent.Executors

class SchedulerFactory(private val owner: AnalyticsTracker) : () -> ObvetroSenderConfig {
  override fun invoke() = ObvetroSenderConfig((owner.senderLazy.value as AnalyticsConfig).endpoint, Executors.newSingleThreadScheduledExecutor())
}
