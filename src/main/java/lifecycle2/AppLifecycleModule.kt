/*
 * Connects process lifecycle tracking to the app. initialize registers a CounterSource factory and
 * an AppLifecycleObserver factory, and attach later looks up the observer and subscribes it to the
 * process lifecycle. attach therefore relies on initialize having already registered the observer.
 */
package lifecycle2

import android.content.Context
import androidx.lifecycle.ProcessLifecycleOwner
import app.module3.ApiRegistry
import app.module3.LifecycleModule
import app.module3.ServiceRegistry
import app.platform.registry.PlatformApiRegistry
import counters.CounterSource
import diagnostics2.Diagnostics
import events.EventSource
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.plus

class AppLifecycleModule : LifecycleModule() {
    override val TAG: String
        get() = "AppLifecycleModule"

    override fun initialize(context: Context, registry: ServiceRegistry) {
        super.initialize(context, registry)
        val platformRegistry = registry as PlatformApiRegistry
        platformRegistry.register(CounterSource::class.java, TrackerFactory)
        // The observer's scope combines this module's lifecycleScope with a diagnostics context
        // for platform events.
        platformRegistry.register(AppLifecycleObserver::class.java) {
            AppLifecycleObserver(
                this.lifecycleScope.plus(Diagnostics.forComponent(this, EventSource.PLATFORM, "%s"))
            )
        }
    }

    override fun attach(context: Context) {
        super.attach(context)
        val observer = ApiRegistry.requireApi(AppLifecycleObserver::class.java)
        ProcessLifecycleOwner.get().lifecycle.addObserver(observer)
    }
}
