/*
 * Click listener that calls the wrapped Kotlin function on every click, ignoring the clicked view
 * and the return value.
 */
package app.seller.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AltActionClickListener implements View.OnClickListener {
    public final Function0 action;

    public AltActionClickListener(Function0<Unit> action){
        this.action = action;
    }
    @Override
    public void onClick(View view) {
        action.invoke();
    }
}
