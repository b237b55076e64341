package field.support;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import living.design.themed.field.Field;
import living.design.themed.field.PasswordToggleEndIconDelegate;

/** Toggles password visibility of the field's edit text, keeping the selection end. */
public final class PasswordToggleClickListener implements View.OnClickListener {
  public final Field field;
  public final PasswordToggleEndIconDelegate state;

  public PasswordToggleClickListener(Field field, PasswordToggleEndIconDelegate state) {
    this.field = field;
    this.state = state;
  }

  @Override
  public final void onClick(View v) {

    final EditText editText = field.getInternalEditText$living_design_3_5_release();

    if (editText != null) {
      // Saved first because changing the input type can move the cursor.
      int selection = editText.getSelectionEnd();

      if (state.isPasswordTransformed()) {
        // Keep only the input class bits, dropping the password variation.
        editText.setInputType(state.savedInputType & 3);
        editText.setTransformationMethod(null);
      } else {
        // Restore the saved password input type.
        editText.setInputType(state.savedInputType);
        editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
      }

      // A negative end means there is no selection, so none is restored.
      if (selection >= 0) {
        editText.setSelection(selection);
      }
    }
  }
}
