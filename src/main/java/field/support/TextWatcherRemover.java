/*
 * Runnable that detaches the delegate's password text watcher from an edit text when it runs.
 */
package field.support;

import android.widget.EditText;

import living.design.themed.field.PasswordToggleEndIconDelegate;

/** Removes the delegate's text watcher from the [EditText]. */
public final class TextWatcherRemover implements Runnable {
  public final EditText editText;
  public final PasswordToggleEndIconDelegate state;

  public TextWatcherRemover(EditText editText, PasswordToggleEndIconDelegate state) {
    this.editText = editText;
    this.state = state;
  }

  @Override
  public final void run() {
    // The watcher is read from the delegate when this runs, not when the remover is built.
    this.editText.removeTextChangedListener(state.passwordTextWatcher);
  }
}
