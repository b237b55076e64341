/*
 * Adapts a Kotlin one-argument function to a checked-change listener, passing the new checked
 * state boxed and discarding the function's result; the button itself is not passed.
 */
package app.snackbar;

import android.widget.CompoundButton;

import kotlin.jvm.functions.Function1;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final Function1 listener;

    public CheckedChangeListener(Function1 listener) {
        this.listener = listener;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        this.listener.invoke(isChecked);
    }
}
