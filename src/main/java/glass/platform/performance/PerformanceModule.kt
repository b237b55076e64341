/*
 * During module initialization, registers three factories in the service registry. PageTracker
 * builds a PerformanceApiImpl tied to this module's lifecycle scope. The enabled-state API is
 * served by the held tracker's getTracker result, and TimedStringStore builds a PerformanceTracer.
 */
package glass.platform.performance

import android.content.Context
import androidx.lifecycle.lifecycleScope
import app.platform.registry.PlatformApiRegistry
import logging.LogTagged
import logging.Logger2
import app.module3.LifecycleModule
import app.module3.ServiceRegistry
import app.outcome.PageTracker
import app.performance.PerformanceTracker2 as EnabledApi
import app.history.PerformanceTracer
import app.history.TimedStringStore

internal class PerformanceModule internal constructor(
  val tracker: PerformanceTrackerHolder,
) : LifecycleModule(), LogTagged {
  private val logger = Logger2("PerformanceModule")

  override val TAG: String
    get() = logger.tag

  override fun initialize(applicationContext: Context, serviceRegistry: ServiceRegistry) {
    // The base initialization runs before any registration.
    super.initialize(applicationContext, serviceRegistry)
    (serviceRegistry as PlatformApiRegistry).run {
      register(PageTracker::class.java) {
        PerformanceApiImpl(this@PerformanceModule.lifecycleScope)
      }
      register(EnabledApi::class.java) {
        tracker.getTracker()
      }
      register(TimedStringStore::class.java) {
        PerformanceTracer()
      }
    }
  }
}
