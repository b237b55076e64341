package app.rules;

import app.module3.ApiRegistry;

import appstate.DisplayStateTracker;

import app.callout2.MessageType;

import java.util.List;

import ruleengine.RuleProvider;

/**
 * Provides a show rule of the given class, fed by the message-type list of [DisplayStateTracker].
 */
public abstract class ShowRuleProvider<T extends AllInSetRule> implements RuleProvider<List<MessageType>, T> {

    /**
     * Kept so getRuleClass() can return it despite generic erasure.
     */
    public final Class<T> ruleClass;

    public ShowRuleProvider(Class<T> ruleClass) {
        this.ruleClass = ruleClass;
    }

    @Override
    public final kotlinx.coroutines.flow.Flow getSource() {
        // All show rules share this one active display-type source; DisplayStateTracker must be
        // registered before this is read.
        return ApiRegistry.getComponent(DisplayStateTracker.class).activeTypes;
    }

    @Override
    public final Class<T> getRuleClass() {
        return ruleClass;
    }
}
