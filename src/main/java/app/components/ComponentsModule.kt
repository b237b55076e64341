/*
 * Registers two factories with the service registry passed in during module initialization. The
 * rule-engine factory is a StateFactory built on this module's lifecycle scope. The selection
 * callback is a StepperCallback.
 */
package app.components

import android.content.Context
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.job
import kotlinx.coroutines.plus
import logging.LogTagged
import logging.Logger2
import app.module3.LifecycleModule
import app.platform.registry.PlatformApiRegistry
import app.module3.ServiceRegistry
import app.rules2.RuleEngineFactory
import app.rules3.StateFactory
import app.stepper2.StepperCallback
import selection.SelectionCallback
import kotlinx.coroutines.SupervisorJob

class ComponentsModule() : LifecycleModule(), LogTagged {
    val logger = Logger2("ComponentsModule")

    override val TAG: String
        get() = logger.tag

    override fun initialize(context: Context, platformRegistry: ServiceRegistry) {
        // The base initialization runs first, before either registration.
        super.initialize(context, platformRegistry)
        val registry = platformRegistry as ServiceRegistry
        registry.register(RuleEngineFactory::class.java) {
            StateFactory(lifecycleScope)
        }
        registry.register(SelectionCallback::class.java) {
            val scope = lifecycleScope + Dispatchers.IO
            val callback = StepperCallback()
            LinkedHashMap<Any, Any>()
            scope + SupervisorJob(scope.coroutineContext.job)
            // The lambda's last expression is its result, so the StepperCallback is the object
            // registered for SelectionCallback.
            callback
        }
    }
}
