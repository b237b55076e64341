package app.theme2

import android.content.Context
import app.api2.ComponentGroup
import app.api2.Item2
import app.api2.Labeled
import app.api2.Tag2
import app.holder.ValueProvider
import app.module3.ApiRegistry
import app.rules2.ItemStateListener
import app.view.ThemedContextWrapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import logging.LogTagged
import logging.Logger2
import logging.Logger3

/**
 * Holds the theme providers by id and their state (the app theme and which providers' rules
 * currently apply), and makes themed contexts from them. Coroutines it launches run in the scope
 * it is given, the theme module's lifecycle. The theme rule engine tells it which providers'
 * rules passed.
 */
class ThemeManager(
    val context: Context,
    scope: CoroutineScope,
    val orderedIds: Set<String>
) : CoroutineScope by scope, ItemStateListener<ThemeItem>, LogTagged {
    val logger = Logger2("ThemeManager")

    override val TAG: String
        get() = logger.tag

    /** Providers by id, in the order they were written. */
    val providers: MutableMap<ThemeProviderId, Item2> = LinkedHashMap()

    private val themeState: MutableStateFlow<ThemeState> by lazy {
        MutableStateFlow(ThemeStateSupplier(this).invoke().value)
    }

    fun state(): MutableStateFlow<ThemeState> = themeState

    /**
     * The provider that themes [tag]: among the providers whose state is on, the one a labelled tag
     * names by id, else the last component group; else the app theme's provider.
     */
    fun findProvider(tag: Tag2?): Item2? {
        val current = themeState.value
        val enabled = providers.filter { (id, _) -> current.providerThemeStates[id] == true }.values
        val label = (tag as? Labeled)?.label
        return enabled.firstOrNull { label != null && it.id() == label }
            ?: enabled.lastOrNull { it is ComponentGroup }
            ?: providers[current.appThemeId]
    }

    /** Wraps [context] in the theme [themeId]; without a theme id the context is returned as is. */
    fun createThemedContext(context: Context, themeId: Int?): Context =
        if (themeId != null) ThemedContextWrapper(context, themeId) else context

    /** The theme of the app as a whole; the registered default while no provider is known. */
    fun currentThemeId(): Int =
        (findProvider(null) ?: ApiRegistry.requireApi(ValueProvider::class.java).value).priority

    /**
     * Hands every component group to the theme rule engine, which evaluates its rules; a group
     * already being evaluated is not handed on again (see RewardModel).
     */
    suspend fun refresh() {
        val engine = ApiRegistry.requireApi(ThemeRuleEngine::class.java)
        providers.forEach { (id, provider) ->
            if (provider is ComponentGroup) {
                engine.process(ThemeItem(tag = provider.id(), themeProviderId = id, rules = provider.entries))
            }
        }
    }

    override fun onQueued(item: ThemeItem) {
        Logger3.debug(TAG, "Theme rules queued for ${item.themeProviderId}")
    }

    /** A provider whose rules failed stops applying. */
    override fun onRejected(item: ThemeItem) {
        setProviderState(item.themeProviderId, false)
    }

    /** A provider whose rules passed applies from now on. */
    override fun onProcessed(item: ThemeItem) {
        setProviderState(item.themeProviderId, true)
    }

    private fun setProviderState(id: ThemeProviderId, applies: Boolean) {
        themeState.update { it.copy(providerThemeStates = it.providerThemeStates + (id to applies)) }
    }
}
