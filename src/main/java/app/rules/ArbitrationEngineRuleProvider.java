/*
 * Supplies the rule engine with ArbitrationEngineRule and the visible flow that InAppState
 * exposes, looked up through ApiRegistry on each getSource call.
 */
package app.rules;

import app.module3.ApiRegistry;

import app.inappmessaging.InAppState;

import logging.LogTagged;
import logging.Logger2;

import ruleengine.RuleProvider;

/**
 * Feeds ArbitrationEngineRule with InAppState's enabled flow, the same source as page load
 * priority.
 */
public final class ArbitrationEngineRuleProvider implements RuleProvider<Boolean, ArbitrationEngineRule>, LogTagged {

    public final Logger2 tag = new Logger2("ArbitrationEngineRuleProvider");

    @Override
    public final String getTAG() {
        return tag.name;
    }

    @Override
    public final kotlinx.coroutines.flow.Flow getSource() {
        // No null check is made on the component, unlike the findComponent lookup in
        // DeeplinkBlockingRuleProvider.
        return ApiRegistry.getComponent(InAppState.class).getVisibleFlow();
    }

    @Override
    public final Class<ArbitrationEngineRule> getRuleClass() {
        return ArbitrationEngineRule.class;
    }
}
