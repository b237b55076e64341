package app.legal

import android.content.Context
import app.module3.Module
import app.module3.ServiceRegistry
import app.platform.registry.PlatformApiRegistry
import app.text3.TextProvider
import navigation.AuthNavigator

class LegalModule(private val provider: TextProvider) : Module {
    override val TAG: String = "LegalModule"

    override fun attach(context: Context) {
    }

    override fun initialize(context: Context, registry: ServiceRegistry) {
        // The cast assumes the registry passed in is a PlatformApiRegistry and throws
        // ClassCastException otherwise.
        val platformApiRegistry = registry as PlatformApiRegistry
        // The factory runs on request, so the provider's text is read when a navigator is built,
        // not at initialize.
        platformApiRegistry.register(AuthNavigator::class.java) {
            LegalNavigator(provider.text)
        }
    }
}
