/*
 * Holds two callbacks, each starting as a shared lambda instance, plus an enabled flag that is
 * always false.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class CallbackHolderY {
    public final boolean enabled = false;
    public Function1<? super String, Unit> onNameChanged = StringNoOpLambda.INSTANCE;
    public Function3<? super String, ? super String, ? super String, Unit> onDetailsChanged = TripleStringNoOpLambda.INSTANCE;
}
