/*
 * Replaces the EditText's editor action listener with one that runs onDone when the IME sends the
 * done action.
 */
package viewutil;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EditTextExtensions {
    public static final void setOnImeDoneListener(EditText editText, Function0<Unit> onDone) {
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                // 6 is the IME "done" action
                if (actionId == 6) {
                    // Returning true marks the action as handled; false leaves any other action to
                    // default handling.
                    onDone.invoke();
                    return true;
                }
                return false;
            }
        });
    }
}
