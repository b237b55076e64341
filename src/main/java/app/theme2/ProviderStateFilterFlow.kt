/*
 * Wraps a ThemeState flow so that each upstream state becomes a map keeping only the provider
 * entries tied to the given theme ids. The flow is cold: each collect call starts collecting the
 * source again with a new collector.
 */
package app.theme2

import app.api2.Item2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * This just filters out all state update which is not related to our theme ids
 */
internal class ProviderStateFilterFlow(
    private val sourceFlow: Flow<ThemeState>,
    private val themeIds: List<Item2>
) : Flow<Map<ThemeProviderId, Boolean>> {

    override suspend fun collect(flow: FlowCollector<Map<ThemeProviderId, Boolean>>) {
        sourceFlow.collect(ProviderStateFilterCollector(flow, themeIds))
    }

    private class ProviderStateFilterCollector(
        private val flow: FlowCollector<Map<ThemeProviderId, Boolean>>,
        private val themeIds: List<Item2>
    ) : FlowCollector<ThemeState> {

        override suspend fun emit(state: ThemeState) {
            // Keeps an entry when providerIdOf of any theme id equals its key. An empty themeIds
            // list yields an empty map, which is still emitted downstream.
            val f = state.providerThemeStates.filter { (groupId, _) ->
                themeIds.any { providerIdOf(it) == groupId }
            }
            flow.emit(f)
        }
    }
}
