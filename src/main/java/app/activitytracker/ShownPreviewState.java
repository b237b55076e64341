/*
 * Ignores its argument and always returns Boolean.TRUE; there is no shared instance, so callers
 * construct their own.
 */
package app.activitytracker;

import app.primitives.IntsBase;

import kotlin.jvm.functions.Function1;

public final class ShownPreviewState extends IntsBase implements Function1<Object, Boolean> {
    public ShownPreviewState() {
        super(0);
    }


    public Boolean invoke(Object value) {
        return Boolean.TRUE;
    }
}
