/*
 * Supplies WeakRefAllowRule with InAppState's global visible flow of WeakReference-wrapped
 * activities, the same source CurrentActivityRuleProvider uses.
 */
package app.rules;

import android.app.Activity;

import app.module3.ApiRegistry;

import app.inappmessaging.InAppState;

import java.lang.ref.WeakReference;

import logging.LogTagged;
import logging.Logger2;

import ruleengine.RuleProvider;

public final class DeferredActivityRuleProvider implements RuleProvider<WeakReference<Activity>, WeakRefAllowRule>, LogTagged {

    public final Logger2 tag = new Logger2("DeferredActivityRuleProvider");

    @Override
    public final String getTAG() {
        return tag.name;
    }

    @Override
    public final kotlinx.coroutines.flow.Flow getSource() {
        // The referenced activity may already have been collected, so the rule receives a
        // reference rather than a guaranteed activity.
        return ApiRegistry.getComponent(InAppState.class).getGlobalVisibleFlow();
    }

    @Override
    public final Class<WeakRefAllowRule> getRuleClass() {
        return WeakRefAllowRule.class;
    }
}
