package ruleengine;

import app.rules2.RuleSource;
import app.rules2.SuspendingItemRule;

import kotlinx.coroutines.flow.Flow;

/**
 * A rule source whose items come from one flow, the source; the rules engine observes that flow.
 */
public interface RuleProvider<T, R extends SuspendingItemRule<? super T>> extends RuleSource<T, R> {
    Flow<T> getSource();

    @Override
    default Flow<T> observeItems() {
        return getSource();
    }
}
