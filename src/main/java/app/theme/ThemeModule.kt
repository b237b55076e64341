/*
 * Wires the theme feature into the app. initialize registers factories for the value provider,
 * context provider, reward model, theme manager and rule engine, taking the default theme and
 * theme ids from the supplied ThemeProvider. attach later fetches the rule engine through
 * ApiRegistry and starts it.
 */
package app.theme

import android.content.Context
import androidx.lifecycle.lifecycleScope
import app.api2.ContextProvider
import app.holder.ValueProvider
import app.holder.ValueProviderImpl
import logging.LogTagged
import logging.Logger2
import app.module3.ApiRegistry
import app.module3.LifecycleModule
import app.module3.ServiceRegistry
import app.platform.registry.PlatformApiRegistry
import app.theme2.ThemeManager
import app.theme2.RewardModel
import app.theme2.ThemeRuleEngine

class ThemeModule(val provider: ThemeProvider) : LifecycleModule(), LogTagged {
    val logger = Logger2("ThemeModule")

    override fun initialize(context: Context, registry: ServiceRegistry) {
        super.initialize(context, registry)
        // The cast throws ClassCastException for any other ServiceRegistry and smart-casts
        // registry for the register calls below.
        registry as PlatformApiRegistry
        registry.register(ValueProvider::class.java) {  ValueProviderImpl(provider.defaultTheme()) }
        registry.register(ContextProvider::class.java) {  ThemeResolverImpl() }
        registry.register(RewardModel::class.java) {  RewardModel(0) }
        registry.register(ThemeManager::class.java) { ThemeManager(context, lifecycleScope, provider.themeIds()) }
        registry.register(ThemeRuleEngine::class.java) { ThemeRuleEngine() }
    }
    override val TAG: String
        get() = logger.tag
    override fun attach(context: Context) {
        super.attach(context)
        ApiRegistry.requireApi(ThemeRuleEngine::class.java).onStart()
    }
}
