/*
 * Kotlin function that ignores its argument and always answers Boolean.FALSE; the static instance
 * lets callers share one object.
 */
package app.activitytracker;

import app.primitives.IntsBase;

import kotlin.jvm.functions.Function1;

public final class HiddenPreviewState extends IntsBase implements Function1<Object, Boolean> {
    public static final HiddenPreviewState instance = new HiddenPreviewState();

    public HiddenPreviewState() {
        super(0);
    }


    public Boolean invoke(Object result) {
        return Boolean.FALSE;
    }
}
