/*
 * Wraps a Kotlin no-argument function as a Runnable; run invokes it and drops its Unit result.
 */
package app.navigation3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallbackRunnable implements Runnable {
    public final Function0<Unit> action;

    public CallbackRunnable(Function0<Unit> function0) {
        this.action = function0;
    }

    @Override
    public final void run() {
        this.action.invoke();
    }
}
