/*
 * Turns per-provider on/off maps into the set of rule keys currently applied, limited to the given
 * theme ids. Each upstream map is resolved against ruleEngine.providers. Only entries set to true
 * count. A Component contributes DefaultKey.INSTANCE and a ComponentGroup contributes its
 * qualifiers. The union of these keys is then intersected with themeIds and emitted.
 */
package app.theme2

import app.api2.Component
import app.api2.ComponentGroup
import app.api2.DefaultKey
import app.api2.Key2
import app.theme.themeToggle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow for evaluating rule set against a theme - applied rules
 */
internal class RuleEvaluationFlow(
    private val sourceFlow: Flow<Map<ThemeProviderId, Boolean>>,
    private val ruleEngine: ThemeManager,
    private val themeIds: List<Key2>
) : Flow<Set<Key2>> {

    override suspend fun collect(flow: FlowCollector<Set<Key2>>) {
        sourceFlow.collect(RuleEvaluationCollector(flow, ruleEngine, themeIds))
    }

    private class RuleEvaluationCollector(
        private val flow: FlowCollector<Set<Key2>>,
        private val ruleEngine: ThemeManager,
        private val themeIds: List<Key2>
    ) : FlowCollector<Map<ThemeProviderId, Boolean>> {

        override suspend fun emit(state: Map<ThemeProviderId, Boolean>) {
            // While the toggle is off, the incoming map is dropped and nothing is emitted, not
            // even an empty set.
            if (!themeToggle().isEnabled()) {
                return
            }
            val filtered = state.filter { it.value }
            // Keys missing from providers, or mapped to any other type, are skipped. Example: with
            // {A=true, B=false}, where A is a ComponentGroup qualifying [k1, k2], and themeIds
            // [k1], the result is {k1}.
            val appliedRules = filtered.mapNotNull { (key, value) ->
                when (val item = ruleEngine.providers[key]) {
                    is Component -> listOf<Key2>(DefaultKey.INSTANCE)
                    is ComponentGroup -> item.qualifiers
                    else -> null
                }
            }

            // toSet removes keys contributed by more than one provider.
            val set = appliedRules
                .flatten()
                .filter { it in themeIds }.toSet()
            flow.emit(set)
        }
    }
}
