/*
 * Runnable that attaches the given TextChangeListener to the EditText when run, so the attach step
 * can be posted to run later; editText must be non-null.
 */
package ui.textinput;

import android.widget.EditText;

public final class AddTextWatcherTask implements Runnable {
    public final EditText editText;
    public final TextChangeListener watcher;

    public AddTextWatcherTask(EditText editText, TextChangeListener textChangeListener) {
        this.editText = editText;
        this.watcher = textChangeListener;
    }

    @Override
    public final void run() {
        this.editText.addTextChangedListener(this.watcher);
    }
}
