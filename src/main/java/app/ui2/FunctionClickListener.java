/*
 * Click listener that passes the clicked view to a one-argument function, a ReturnDetailViewLambda
 * here, and ignores the function's result.
 */
package app.ui2;

import android.view.View;

import app.fenbenex.details.ReturnDetailViewLambda;

import kotlin.jvm.functions.Function1;

public final class FunctionClickListener implements View.OnClickListener {
    public final Function1 listener;

    public FunctionClickListener(ReturnDetailViewLambda returnDetailViewLambda) {
        this.listener = returnDetailViewLambda;
    }

    @Override
    public final void onClick(View view) {
        this.listener.invoke(view);
    }
}
