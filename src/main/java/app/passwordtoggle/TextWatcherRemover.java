/*
 * Runnable that detaches the delegate's text watcher from a given EditText.
 */
package app.passwordtoggle;

import android.text.TextWatcher;
import android.widget.EditText;

public final class TextWatcherRemover implements Runnable {
    public final EditText editText;
    public final PasswordToggleDelegate layout;

    public TextWatcherRemover(EditText editText, PasswordToggleDelegate layout) {
        this.editText = editText;
        this.layout = layout;
    }

    @Override
    public final void run() {
        // The watcher is read when run() executes, not at construction, so a watcher replaced in
        // the meantime is the one removed.
        TextWatcher textWatcher = layout.textWatcher;
        editText.removeTextChangedListener(textWatcher);
    }
}
