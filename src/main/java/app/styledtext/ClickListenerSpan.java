/*
 * Makes a span of text clickable by handing each click's View to a Kotlin function.
 */
package app.styledtext;

import android.text.style.ClickableSpan;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ClickListenerSpan extends ClickableSpan {

    public final Function1<View, Unit> listener;

    public ClickListenerSpan(Function1<? super View, Unit> listener) {
        // The cast narrows the wildcard type so that invoke can be called with a View.
        this.listener = (Function1<View, Unit>) listener;
    }

    @Override
    public void onClick(View view) {
        this.listener.invoke(view);
    }
}
