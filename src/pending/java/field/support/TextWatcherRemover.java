package field.support;

import android.widget.EditText;

import living.design.themed.field.c_2;

/** Removes the delegate's text watcher from the [EditText]. */
public final class TextWatcherRemover implements Runnable {
  public final EditText editText;
  public final c_2 state;

  public TextWatcherRemover(EditText editText, c_2 state) {
    this.editText = editText;
    this.state = state;
  }

  @Override
  public final void run() {
    this.editText.removeTextChangedListener(state.d);
  }
}
