/*
 * Forwards each click to the stored Kotlin function, passing the clicked view; whatever the
 * function returns is discarded.
 */
package ui.listeners;

import android.view.View;

import kotlin.jvm.functions.Function1;

import living.design.themed.ErrorMessage;

public final class ErrorClickListener implements View.OnClickListener {
    public final Function1 onClick;

    public ErrorClickListener(Function1 onClick) {
        this.onClick = onClick;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = ErrorMessage.DEFAULT_VALUE;
        this.onClick.invoke(view);
    }
}
