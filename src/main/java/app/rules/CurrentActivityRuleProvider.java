/*
 * Supplies CurrentActivityRule with InAppState's global visible flow, fetched through ApiRegistry
 * on each getSource call.
 */
package app.rules;

import android.app.Activity;

import app.module3.ApiRegistry;

import app.inappmessaging.InAppState;

import java.lang.ref.WeakReference;

import logging.LogTagged;
import logging.Logger2;

import ruleengine.RuleProvider;

/**
 * Provides the activity flow of InAppState; values are WeakReferences, so the activity inside
 * can be gone.
 */
public final class CurrentActivityRuleProvider implements RuleProvider<WeakReference<Activity>, CurrentActivityRule>, LogTagged {

    /**
     * Logger named after the class; getTAG returns its name.
     */
    public final Logger2 tag = new Logger2("CurrentActivityRuleProvider");

    @Override
    public final String getTAG() {
        return tag.name;
    }

    @Override
    public final kotlinx.coroutines.flow.Flow getSource() {
        // DeferredActivityRuleProvider reads this same flow; only the rule class differs.
        return ApiRegistry.getComponent(InAppState.class).getGlobalVisibleFlow();
    }

    @Override
    public final Class<CurrentActivityRule> getRuleClass() {
        return CurrentActivityRule.class;
    }
}
