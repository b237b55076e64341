/*
 * A rule that judges one data value through a suspending call that yields a Boolean.
 */
package app.rules2;

import kotlin.coroutines.Continuation;

public interface SuspendingItemRule<T> extends RuleMarker {
    Object evaluate(T data, Continuation<? super Boolean> continuation);
}
