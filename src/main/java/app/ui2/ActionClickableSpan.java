/*
 * Clickable span that ignores the clicked view and runs its stored action;
 * TextValidators.addClickableSpan attaches it to matched text.
 */
package app.ui2;

import android.text.style.ClickableSpan;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionClickableSpan extends ClickableSpan {

    public final Function0<Unit> action;

    public ActionClickableSpan(Function0<Unit> action) {
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        this.action.invoke();
    }
}
