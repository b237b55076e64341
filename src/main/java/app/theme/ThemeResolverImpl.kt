/*
 * Answers theme queries through the ThemeManager taken from ApiRegistry: theme ids for a tag or
 * key, themed contexts and inflaters, the current app theme and a flow of active configuration
 * keys. When themeToggle() reports disabled, most lookups fall back to null, the given context or
 * inflater, or the ValueProvider's priority. clearCache rebuilds the manager's providers map and
 * state from registered Item2 capabilities, and the other methods read what it stores.
 */
package app.theme

import android.content.Context
import android.view.LayoutInflater
import app.api2.Component
import app.api2.ComponentGroup
import app.api2.ContextProvider
import app.api2.DefaultKey
import app.api2.DefaultQualifier
import app.api2.Item2
import app.api2.Key2
import app.api2.Labeled
import app.api2.PageThemeScope
import app.api2.Tag2
import app.holder.ValueProvider
import logging.Logger3
import app.module3.ApiRegistry
import app.theme2.ProviderIdMatcher
import app.theme2.ProviderStateFilterFlow
import app.theme2.RuleEvaluationFlow
import app.theme2.ThemeManager
import app.theme2.id
import app.theme2.ThemeState
import app.theme2.providerIdOf
import app.view.ThemedContextWrapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import viewutil.getResourceNameOrId

class ThemeResolverImpl : ContextProvider {
    /**
     * Returns the priority of the matched item as the theme id. A key match wins over the tag
     * lookup, and a null, empty or blank key goes straight to findProvider(tag).
     */
    override fun resolveId(tag: Tag2?, key: String?): Int? =
        if (themeToggle().isEnabled()) {
            ApiRegistry.requireApi(ThemeManager::class.java).let { manager ->
                val matcher = ProviderIdMatcher(key.orEmpty())
                // A non-blank key selects the first component group whose id matches it
                val matched: Item2? = if (key != null && !key.isBlank()) {
                    // Only ComponentGroup entries are tried, in the providers map's iteration
                    // order, and the first whose id the matcher accepts is taken.
                    manager.providers.filter { it.value is ComponentGroup }
                        .firstNotNullOfOrNull { (id, item) -> item.takeIf { matcher(id) } }
                } else {
                    null
                }
                (matched ?: manager.findProvider(tag))?.priority
            }
        } else {
            null
        }
    /**
     * With no scope arguments every configuration matches; otherwise a match needs an equal
     * default key or qualifier, or a shared page id.
     */
    override fun observeKeys(vararg scope: Key2): Flow<Set<Key2>> =
         ApiRegistry.requireApi(ThemeManager::class.java).let { manager ->
            // Page scopes keep only their non-zero page ids; scopes left without any are dropped
            val scopes = scope.mapNotNull {
                if (it is PageThemeScope) {
                    val ids = it.pageIds.filter { it != 0 }.toSet()
                    // For example, pageIds [0, 5, 7] become the set {5, 7} with 5 passed first,
                    // while pageIds [0] leave nothing and that scope is dropped.
                    if (ids.isEmpty()) null else PageThemeScope(ids.first(), ids)
                } else it
            }
            // Candidates are DefaultKey plus the qualifiers of every ComponentGroup, so the same
            // qualifier can appear more than once.
            val allConfigurations = listOf<Key2>(DefaultKey.INSTANCE) + manager.providers.values.asSequence().filterIsInstance<ComponentGroup>().map { it.qualifiers }.flatten()
            // The emptiness test uses the raw arguments, so passing only a page scope of zeros
            // leaves scopes empty, nothing matches and an empty flow is returned.
            val matchedConfigurations = allConfigurations.filter { config ->
                if (scope.isEmpty()) true
                else when (config) {
                    is DefaultKey -> scopes.contains(DefaultKey.INSTANCE)
                    is DefaultQualifier -> scopes.contains(DefaultQualifier.INSTANCE)
                    is PageThemeScope -> scopes.filterIsInstance<PageThemeScope>().any {
                        config.pageIds.intersect(it.pageIds).isNotEmpty()
                    }
                    else -> false
                }
            }
            if (matchedConfigurations.isEmpty()) emptyFlow() else {
                // Plain Components belong only to the default key; a group joins when any of its
                // qualifiers is a matched DefaultQualifier or shares a page id with a matched page
                // scope.
                val matchedProviders = manager.providers.values.filter { provider ->
                    when (provider) {
                        is Component -> matchedConfigurations.contains(DefaultKey.INSTANCE)
                        is ComponentGroup -> provider.qualifiers.any { qualifier ->
                            when (qualifier) {
                                is DefaultQualifier -> matchedConfigurations.contains(DefaultQualifier.INSTANCE)
                                is PageThemeScope -> matchedConfigurations.filterIsInstance<PageThemeScope>().any {
                                    qualifier.pageIds.intersect(it.pageIds).isNotEmpty()
                                }
                                else -> false
                            }
                        }
                        else -> false
                    }
                }
                // Both stages pass on a value only when it differs from the previous one, first
                // for filtered provider state, then for evaluated key sets.
                val states = ProviderStateFilterFlow(manager.state(), matchedProviders).distinctUntilChanged()
                RuleEvaluationFlow(states, manager, matchedConfigurations).distinctUntilChanged()
            }
        }
    override fun wrapContext(context: Context) =
        if (themeToggle().isEnabled()) {
            val manager = ApiRegistry.requireApi(ThemeManager::class.java)
            val provider = manager.findProvider(IdentityStateCollector())
            manager.createThemedContext(context, provider?.priority)
        } else {
            context
        }
    override fun applyTheme(context: Context, themeId: Int?) =
         if (themeToggle().isEnabled()) {
            val manager = ApiRegistry.requireApi(ThemeManager::class.java)
            manager.createThemedContext(context, themeId)
        } else {
            // With the toggle off the manager is bypassed: a given id wraps the context directly
            // and a null id returns it unchanged.
            if (themeId != null) {
                ThemedContextWrapper(context, themeId)
            } else {
                context
            }
        }
    override fun inflateWith(inflater: LayoutInflater, tag: Tag2) =
         if (themeToggle().isEnabled()) {
            ApiRegistry.requireApi(ThemeManager::class.java).let { manager ->
                val oldContext = inflater.context
                val themedContext = manager.createThemedContext(oldContext, manager.findProvider(tag)?.priority)
                // The inflater is cloned only when the manager returned a different context; an
                // equal context means the caller's inflater is reused.
                if (oldContext != themedContext) {
                    inflater.cloneInContext(themedContext)
                } else {
                    inflater
                }
            }
        } else {
            inflater
        }
    override fun getOrder(logger: Labeled) =
         if (themeToggle().isEnabled()) {
            ApiRegistry.requireApi(ThemeManager::class.java).let { manager ->
                val value = manager.currentThemeId()
                Logger3.debug(manager.logger.tag, "App Theme (${manager.context.resources.getResourceNameOrId(value)}) requested by ${logger.label}")
                value
            }
        } else {
            ApiRegistry.requireApi(ValueProvider::class.java).value.priority
        }
    override fun clearCache() {
        ApiRegistry.requireApi(ThemeManager::class.java).let { manager ->
            // Build map id->provider from capabilities
            val providersMap = ApiRegistry.getCapabilities(Item2::class.java).associateBy { it.id() }
            // Follows the manager's id order, dropping ids with no capability and repeated
            // providers.
            val ordered = manager.orderedIds.mapNotNull { providersMap[it] }.toSet()
            val default = ApiRegistry.requireApi(ValueProvider::class.java).value
            val firstConfigured = ordered.filterIsInstance<Component>().firstOrNull { it.id() == default.id() }
            // A configured Component with the default's id wins over the ValueProvider value; this
            // one sets appThemeId, while the default's own id sets the enabled flag.
            val defaultProvider: Component = firstConfigured ?: default
            // The map is not cleared, so entries under other ids stay; an ordered provider unequal
            // to default but with the same id replaces the default entry.
            manager.providers.also {
                it[providerIdOf(default)] = default
                ordered.filter { provider -> provider != default }.forEach { provider ->
                    it[providerIdOf(provider)] = provider
                }
            }
            // Only the default provider's configuration starts out enabled
            val configurationStates = manager.providers.mapValues { provider -> provider.key == providerIdOf(default) }
            manager.state().update {
                ThemeState(
                    appThemeId = providerIdOf(defaultProvider),
                    providerThemeStates = configurationStates
                )
            }
            // The refresh runs as a coroutine in the manager's scope, so clearCache returns before
            // it finishes.
            manager.launch { manager.refresh() }
        }
    }
}
