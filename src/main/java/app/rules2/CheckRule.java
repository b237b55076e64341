/*
 * A rule checked by a suspending call that completes with a Boolean.
 */
package app.rules2;

import kotlin.coroutines.Continuation;

public interface CheckRule extends RuleMarker {
    Object check(Continuation<? super Boolean> continuation);
}
