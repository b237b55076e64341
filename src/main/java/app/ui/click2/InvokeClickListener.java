/*
 * Click listener that runs a stored no-argument function on every click, ignoring which view was
 * clicked.
 */
package app.ui.click2;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class InvokeClickListener implements View.OnClickListener {
    public final Function0 action;

    public InvokeClickListener(Function0 function0) {
        this.action = function0;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.action.invoke();
    }
}
