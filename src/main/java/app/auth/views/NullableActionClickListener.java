/*
 * Runs an optional no-argument callback when a view is clicked, and does nothing if the callback
 * is null.
 */
package app.auth.views;

import android.view.View;

import com.miroro.glass.auth.ui.views.component.AccountIdentifierComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NullableActionClickListener implements View.OnClickListener {
    public final Function0<Unit> action;

    public NullableActionClickListener(Function0<Unit> function0) {
        this.action = function0;
    }

    @Override
    public final void onClick(View view) {
        int n = AccountIdentifierComponent.DEFAULT_VALUE;
        Function0<Unit> function0 = this.action;
        // A null action ignores the click, so the listener can be attached before an action is
        // known.
        if (function0 != null) {
            function0.invoke();
        }
    }
}
