/*
 * Touch listener that passes the view and motion event to the wrapped function and returns its
 * result as the consumed flag. The function must therefore return a non-null Boolean.
 */
package app.ui.listeners;

import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.functions.Function2;

import living.design.widget.textfield.Select;

public final class TouchListener implements View.OnTouchListener {

    public final Function2 callback;

    public TouchListener(Function2 function2) {
        this.callback = function2;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int zeroValue = Select.ZERO_VALUE;
        return ((Boolean) this.callback.invoke(view, motionEvent)).booleanValue();
    }
}
