package glass.platform.performance

import app.module3.ApiRegistry
import app.performance.PerformanceTracker2 as EnabledApi

/**
 * Keeps [PerformanceApiImpl.isEnabled] in sync with the enabled state flow.
 */
internal suspend fun PerformanceApiImpl.watchEnabled() {
  val enableStateProvider = ApiRegistry.requireApi(EnabledApi::class.java)
  // collect suspends for as long as the flow keeps running, so this call only returns when the
  // flow completes or the scope is cancelled.
  enableStateProvider.isEnabled().collect {
    enabled = it
  }
}
