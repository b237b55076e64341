/*
 * A shared zero-length Continuation array for use wherever there are no waiters.
 */
package flowutil;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.JvmField;

public final class EmptySlots
{
    @JvmField
    public static final Continuation<Unit>[] EMPTY_CONTINUATIONS = new Continuation[0];
}
