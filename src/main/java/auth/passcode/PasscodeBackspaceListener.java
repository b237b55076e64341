/*
 * Key listener that, on a delete key-down, moves focus from the passcode entry at index to the one
 * before it, or keeps focus on entry 0 for the first field.
 */
package auth.passcode;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.miroro.glass.auth.ui.views.PasscodeView;

public final class PasscodeBackspaceListener implements View.OnKeyListener {

	public final int index;

	public final EditText editText;

	public final PasscodeView passcodeView;

	public PasscodeBackspaceListener(int i, EditText editText, PasscodeView view) {
		index = i;
		this.editText = editText;
		passcodeView = view;
	}

	@Override
	public final boolean onKey(View v, int keyCode, KeyEvent event) {
		int state = PasscodeView.DEFAULT_STATE;
		if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
			if (index != 0) {
				editText.setSelection(editText.getText().length());
				passcodeView.getOtpEntries().get(index - 1).requestFocus();
			} else {
				passcodeView.getOtpEntries().get(0).requestFocus();
			}
		}
		// Returning false leaves the event unconsumed, so the field still applies the delete
		// itself.
		return false;
	}

}
