/*
 * Click listener that ignores the clicked view and runs the stored action on every click.
 */
package picker;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ThunkClickListener implements View.OnClickListener {
    public final Function0<Unit> action;

    public ThunkClickListener(Function0<Unit> action) {
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        this.action.invoke();
    }
}
