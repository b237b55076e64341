/*
 * Pairs a root view with a text field for callers that found both themselves; there is no inflate
 * or bind, and getRoot returns the stored root.
 */
package app.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import living.design.widget.textfield.TextField;

public final class TextFieldBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextField textField;

  public TextFieldBinding(@NonNull View rootView, @NonNull TextField textField) {
    this.rootView = rootView;
    this.textField = textField;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
