/*
 * Holds a replaceable view-click callback that starts as NoOpViewCallback.INSTANCE, plus an
 * enabled flag that is always false.
 */
package app.ui;

import app.ui.view.NoOpViewCallback;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ViewClickHolderL {
    public final boolean enabled = false;
    public Function1<? super View, Unit> onViewClick = NoOpViewCallback.INSTANCE;
}
