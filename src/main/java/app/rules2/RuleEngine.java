/*
 * Lifecycle of an item rule engine: a start, one suspending process call per item, and callbacks
 * for rule failure and rejection by tag.
 */
package app.rules2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface RuleEngine<T extends QueueItem> {
    public void onStart();
    public Object process(T source, Continuation<? super Unit> continuation);
    public void onRuleFailed(String tag);
    public void onRuleRejected(String tag);
}
