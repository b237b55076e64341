package app.rules2;

import kotlin.coroutines.Continuation;

/**
 * A generic rule evaluated by suspension, which resumes its continuation with a Boolean.
 */
public interface SuspendingRule<T> extends RuleMarker {
    public Object evaluate(T data, Continuation<? super Boolean> continuation);
}
