/*
 * Text watcher that forwards only onTextChanged, calling the callback on every change before
 * afterTextChanged. It passes itself rather than the text, so the callback holds the exact
 * instance that removeTextChangedListener needs.
 */
package ui.textinput;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TextChangeListener implements TextWatcher {
    public final Function1<TextChangeListener, Unit> callback;

    public TextChangeListener(Function1<TextChangeListener, Unit> callback) {
        this.callback = callback;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        this.callback.invoke(this);
    }
}
