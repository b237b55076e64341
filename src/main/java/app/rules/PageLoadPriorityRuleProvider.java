/*
 * Pairs PageLoadPriorityRule with InAppState's visible flow, obtained through ApiRegistry whenever
 * getSource runs; getTAG reports its logger name.
 */
package app.rules;

import app.module3.ApiRegistry;

import app.inappmessaging.InAppState;

import logging.LogTagged;
import logging.Logger2;

import ruleengine.RuleProvider;

/**
 * Feeds PageLoadPriorityRule with InAppState's enabled flag, the same source
 * ArbitrationEngineRuleProvider uses.
 */
public final class PageLoadPriorityRuleProvider implements RuleProvider<Boolean, PageLoadPriorityRule>, LogTagged {

    public final Logger2 tag = new Logger2("PageLoadPriorityRuleProvider");

    @Override
    public final String getTAG() {
        return tag.name;
    }

    @Override
    public final kotlinx.coroutines.flow.Flow getSource() {
        // The flow comes from getVisibleFlow, and the provider type declares its values as
        // Boolean.
        return ApiRegistry.getComponent(InAppState.class).getVisibleFlow();
    }

    @Override
    public final Class<PageLoadPriorityRule> getRuleClass() {
        return PageLoadPriorityRule.class;
    }
}
