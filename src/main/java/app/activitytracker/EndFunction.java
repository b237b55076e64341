/*
 * Constant Kotlin predicate: invoke ignores its argument and always returns false, so callers can
 * share the static instance.
 */
package app.activitytracker;

import app.primitives.IntsBase;

import kotlin.jvm.functions.Function1;

public final class EndFunction extends IntsBase implements Function1<Object, Boolean> {
    public static final EndFunction instance = new EndFunction();

    public EndFunction() {
        super(0);
    }


    public Boolean invoke(Object activityCheckerRef) {
        return false;
    }
}
