/*
 * Constant predicate: invoke ignores its argument and always returns true, so callers can reuse
 * the static instance.
 */
package app.activitytracker;

import app.primitives.IntsBase;

import kotlin.jvm.functions.Function1;

public final class StartFunction extends IntsBase implements Function1<Object, Boolean> {
    public static final StartFunction instance = new StartFunction();

    public StartFunction() {
        super(0);
    }


    public Boolean invoke(Object activityCheckerRef) {
        return true;
    }
}
