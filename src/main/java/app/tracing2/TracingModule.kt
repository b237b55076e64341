/*
 * Lifecycle module that runs the base initialization and then registers two services. It registers
 * a TraceSessionRegistry under StateKey and exposes the injected holder's enabled flag as
 * TracingFeature.
 */
package app.tracing2

import android.content.Context
import androidx.lifecycle.lifecycleScope
import logging.LogTagged
import logging.Logger2
import app.module3.LifecycleModule
import app.module3.ServiceRegistry
import app.platform.registry.PlatformApiRegistry
import reporting.StateKey
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.plus
import tracing2.FeatureFlagHolder
import tracing2.TracingFeature

class TracingModule(
  private val tracingFeature: FeatureFlagHolder
) : LifecycleModule(), LogTagged {

  private val logger = Logger2("TracingModule")
  override fun initialize(context: Context, registry: ServiceRegistry) {
    super.initialize(context, registry)

    // Smart-casts the registry for the register calls below; any other registry type throws
    // ClassCastException.
    registry as PlatformApiRegistry

    // The session registry runs on the module's lifecycle scope with the IO dispatcher.
    registry.register(StateKey::class.java) {
      TraceSessionRegistry(this.lifecycleScope + Dispatchers.IO)
    }

    registry.register(
      TracingFeature::class.java,
      { tracingFeature.enabledFlag }
    )
  }

  override val TAG: String
    get() = logger.tag

}
