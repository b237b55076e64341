/*
 * Plugs validation into the module system. initialize registers ValidationApi with a factory
 * lambda that builds a ValidationApiImpl from this module's config, attach does nothing, and TAG
 * comes from the module's logger.
 */
package app.validation2

import android.content.Context
import app.module3.Module
import app.module3.ServiceRegistry
import app.platform.registry.PlatformApiRegistry
import app.validation.ValidationRegistry
import logging.LogTagged
import logging.Logger2

class ValidationModule(val config: ValidationRegistry) : Module, LogTagged {
    val logger = Logger2("ValidationModule")

    /**
     * The registry must be a PlatformApiRegistry, since any other ServiceRegistry makes the cast
     * throw ClassCastException.
     */
    override fun initialize(context: Context, registry: ServiceRegistry) {
        (registry as PlatformApiRegistry).register(ValidationApi::class.java) {
            ValidationApiImpl(config)
        }
    }

    override fun attach(context: Context) {
        // Do nothing
    }

    override val TAG: String get() = logger.tag
}
