package app.rules;

import android.app.Activity;

import app.module3.ApiRegistry;

import appstate.AppStateTracker;

import java.lang.ref.WeakReference;

import logging.LogTagged;
import logging.Logger2;

import ruleengine.RuleProvider;

/**
 * Provides the activity flow of AppStateTracker; values are WeakReferences, so the activity inside
 * can be gone.
 */
public final class CurrentActivityRuleProvider implements RuleProvider<WeakReference<Activity>, CurrentActivityRule>, LogTagged {

    public final Logger2 tag = new Logger2("CurrentActivityRuleProvider");

    @Override
    public final String getTAG() {
        return tag.name;
    }

    @Override
    public final kotlinx.coroutines.flow.Flow getSource() {
        return ApiRegistry.getComponent(AppStateTracker.class).getActivityFlow();
    }

    @Override
    public final Class<CurrentActivityRule> getRuleClass() {
        return CurrentActivityRule.class;
    }
}
