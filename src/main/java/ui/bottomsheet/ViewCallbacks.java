/*
 * Holds one view callback that emit forwards views to, plus a list of attached objects that
 * LifecycleBinder adds registrations to and removes registrations and observers from.
 */
package ui.bottomsheet;

import app.ui.view.NoOpViewCallback;
import android.view.View;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ViewCallbacks {
    public final Function1<View, Unit> callback;
    /**
     * CopyOnWriteArrayList lets entries be removed while the list is being iterated without a
     * ConcurrentModificationException.
     */
    public final CopyOnWriteArrayList<Object> listeners;

    /**
     * The no-argument form uses NoOpViewCallback.INSTANCE as the callback, so emit always has a
     * non-null target.
     */
    public ViewCallbacks() {
        this(NoOpViewCallback.INSTANCE);
    }

    /** Hands the view that the event came from to the callback. */
    public final void emit(View view) {
        callback.invoke(view);
    }

    public ViewCallbacks(Function1<? super View, Unit> callback) {
        this.callback = (Function1<View, Unit>) callback;
        this.listeners = new CopyOnWriteArrayList<>();
    }
}
