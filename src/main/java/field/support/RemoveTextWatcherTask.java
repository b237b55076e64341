/*
 * Detaches the clear-text delegate's text watcher from a given edit text when run.
 */
package field.support;

import android.widget.EditText;

import living.design.themed.field.ClearTextEndIconDelegate;

public final class RemoveTextWatcherTask implements Runnable {
    public final EditText editText;
    public final ClearTextEndIconDelegate field;

    public RemoveTextWatcherTask(EditText editText, ClearTextEndIconDelegate clearTextEndIconDelegate) {
        this.editText = editText;
        this.field = clearTextEndIconDelegate;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The watcher is read when the task runs, not when it is built, so the one removed is
        // whatever the delegate holds at that moment.
        ClearTextEndIconDelegate.ClearTextWatcher textWatcher = this.field.textWatcher;
        this.editText.removeTextChangedListener(textWatcher);
    }
}
