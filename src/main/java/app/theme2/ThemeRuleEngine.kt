/*
 * Implements RuleEngine for ThemeItem by forwarding every call to a delegate built once per
 * instance through the registered RuleEngineFactory. The delegate receives the engine name,
 * platform diagnostics metadata, and two lookups. These lookups resolve the ThemeManager and
 * RewardModel APIs from ApiRegistry whenever they are invoked.
 */
package app.theme2

import app.module3.ApiRegistry
import app.rules2.ItemFilter
import app.rules2.RuleEngine
import app.rules2.RuleEngineFactory
import app.rules2.ItemStateListener
import app.rules2.create
import diagnostics2.DiagnosticMetaData
import events.EventSource

class ThemeRuleEngine: RuleEngine<ThemeItem> {
    /**
     * Built during construction, so RuleEngineFactory must already be registered in ApiRegistry
     * when this class is instantiated.
     */
    private val delegate: RuleEngine<ThemeItem> = ApiRegistry.getApi(RuleEngineFactory::class.java).create(
        "ThemeRuleEngine",
        DiagnosticMetaData(EventSource.PLATFORM, "ThemeRuleEngine"),
        RuleEngineCoreLookup,
        RuleEngineRulesLookup)


    override suspend fun process(item: ThemeItem) {
        delegate.process(item)
    }

    override fun onRuleRejected(itemPath: String) {
        delegate.onRuleRejected(itemPath)
    }

    override fun onRuleFailed(itemPath: String) {
        delegate.onRuleFailed(itemPath)
    }

    override fun onStart() {
        delegate.onStart()
    }

    /**
     * Looked up on each invoke, so the registered ThemeManager must serve as the
     * ItemStateListener<ThemeItem> by the time the delegate calls this.
     */
    private object RuleEngineRulesLookup: () -> ItemStateListener<ThemeItem> {
        override fun invoke(): ItemStateListener<ThemeItem> =
            ApiRegistry.requireApi(ThemeManager::class.java)
    }

    /**
     * Likewise supplies the registered RewardModel as the item filter, looked up again on every
     * call.
     */
    private object RuleEngineCoreLookup : () -> ItemFilter<ThemeItem> {
        override fun invoke(): ItemFilter<ThemeItem> =
            ApiRegistry.requireApi(RewardModel::class.java)
    }
}
