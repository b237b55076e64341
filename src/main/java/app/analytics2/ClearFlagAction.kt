/*
 * Suspending action that ignores its argument and marks the owner's lazily built sender config
 * inactive.
 */
package app.analytics2

import analytics.AnalyticsTracker
import obvetro.send.ObvetroSenderConfig

class ClearFlagAction(private val owner: AnalyticsTracker) : suspend (Any) -> Unit {
  override suspend fun invoke(p1: Any) {
    (owner.appStateLazy.value as ObvetroSenderConfig).active = false
  }
}
