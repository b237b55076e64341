/*
 * Runnable that detaches the given TextChangeListener when run and does nothing if editText is
 * null. Removal matches by instance, so it has effect only for the same listener that was
 * attached.
 */
package ui.textinput;

import android.widget.EditText;

public final class RemoveTextWatcherTask implements Runnable {
    public final EditText editText;
    public final TextChangeListener watcher;

    public RemoveTextWatcherTask(EditText editText, TextChangeListener textChangeListener) {
        this.editText = editText;
        this.watcher = textChangeListener;
    }

    @Override
    public final void run() {
        EditText editText = this.editText;
        if (editText != null) {
            editText.removeTextChangedListener(this.watcher);
        }
    }
}
