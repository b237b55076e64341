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
        // The factories run on request, so the provider's text is read when a navigator is built,
        // not at initialize.
        platformApiRegistry.register(AuthNavigator::class.java) {
            LegalNavigator(provider.text)
        }
        // The auth component's navigator (the activity and context hooks) opens the same page: its
        // name is the provider's text, read when the navigator is built.
        platformApiRegistry.register(app.host.lifecycle.AuthNavigator::class.java) {
            LegalApiImpl(app.host.lifecycle.TextProvider { provider.text })
        }
    }
}
