/*
 * Adapts a Kotlin no-argument function to a View click listener; each click invokes it and
 * discards its result.
 */
package app.seller.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionClickListener implements View.OnClickListener{
    public final Function0 action;
    public ActionClickListener(Function0<Unit> action){
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        action.invoke();
    }
}
