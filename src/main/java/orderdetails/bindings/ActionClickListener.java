/*
 * Adapts a Kotlin no-argument function to an Android click listener: each click invokes the stored
 * action once, and the clicked view is ignored.
 */
package orderdetails.bindings;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class ActionClickListener implements View.OnClickListener {
    public final Function0 action;

    public ActionClickListener(Function0 action) {
        this.action = action;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Function0 action = this.action;
        action.invoke();
    }
}
