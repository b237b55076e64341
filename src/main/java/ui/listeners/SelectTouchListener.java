/*
 * Delegates each touch to a Kotlin function and returns its Boolean result as whether the event is
 * consumed.
 */
package ui.listeners;

import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.functions.Function2;

import living.design.themed.Select;

public final class SelectTouchListener implements View.OnTouchListener {
    public final Function2 onTouch;

    public SelectTouchListener(Function2 onTouch) {
        this.onTouch = onTouch;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int i = Select.DEFAULT_ADAPTER_LAYOUT;
        // A null or non-Boolean result from the function fails here, during the cast or the
        // unboxing.
        return ((Boolean) this.onTouch.invoke(view, motionEvent)).booleanValue();
    }
}
