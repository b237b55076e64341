/*
 * Registers three text and string services in the platform registry during module initialization.
 * The first two are built from the application context.
 */
package app.resources

import android.content.Context
import app.module3.Module
import app.module3.ServiceRegistry
import app.platform.registry.PlatformApiRegistry
import app.styledtext.ConfigurableStrings
import app.styledtext.ConfigurableStringsImpl
import app.styledtext.SpannableResourceResolver
import app.styledtext.SpannedFormatter
import app.styledtext.StringResources
import app.styledtext.StringResourcesImpl
import logging.LogTagged
import logging.Logger2

class StringResourceModule : Module, LogTagged {
    val moduleTag = Logger2("StringResourceModule")

    /**
     * The cast throws `ClassCastException` if the registry passed in is not a
     * `PlatformApiRegistry`.
     */
    override fun initialize(context: Context, registry: ServiceRegistry) {
        (registry as PlatformApiRegistry).apply {
            // Passes the application context rather than the given context, so these services hold
            // only the application-scoped one.
            register(StringResources::class.java) { StringResourcesImpl(context.applicationContext) }
            register(SpannedFormatter::class.java) { SpannableResourceResolver(context.applicationContext) }
            register(ConfigurableStrings::class.java) {
                context.applicationContext
                ConfigurableStringsImpl()
            }
        }
    }

    /**
     * The tag comes from the module's `Logger2` instance.
     */
    override val TAG: String get() = moduleTag.TAG

    /**
     * Does nothing on attach, because all registration happens in `initialize`.
     */
    override fun attach(context: Context) {}
}
