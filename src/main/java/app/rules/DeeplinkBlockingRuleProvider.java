/*
 * Supplies DeeplinkBlockingRule with the string flow of an AnalyticsQueue when ApiRegistry has
 * one, and otherwise with a state flow fixed at null.
 */
package app.rules;

import app.module3.ApiRegistry;

import app.analytics.events.AnalyticsQueue;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import logging.LogTagged;
import logging.Logger2;

import ruleengine.RuleProvider;

public final class DeeplinkBlockingRuleProvider implements RuleProvider<String, DeeplinkBlockingRule>, LogTagged {

    public final Logger2 tag = new Logger2("DeeplinkBlockingRuleProvider");

    @Override
    public final String getTAG() {
        return tag.name;
    }

    @Override
    public final kotlinx.coroutines.flow.Flow getSource() {
        // findComponent may return null here, and a present tracker may still return a null flow;
        // both cases reach the fallback.
        AnalyticsQueue tracker = ApiRegistry.findComponent(AnalyticsQueue.class);
        MutableStateFlow flow;
        if (tracker != null) {
            flow = tracker.getFlow();
            if (flow != null) {
                return flow;
            }
        }
        // Fall back to a flow holding null when no tracker is registered.
        flow = StateFlowKt.MutableStateFlow(null);
        // A new flow is built on each such call and nothing else holds it, so it never emits
        // anything but null.
        return flow;
    }

    @Override
    public final Class<DeeplinkBlockingRule> getRuleClass() {
        return DeeplinkBlockingRule.class;
    }
}
