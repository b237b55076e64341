/*
 * Text watcher shared by the fragment's current-password and new-password fields. Each text change
 * records whether the edited field holds text and turns on the rule error state. Each edit also
 * hides the alert.
 */
package click

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import com.google.android.material.textfield.TextInputEditText
import com.miroro.glass.seller.account.ui.editpassword.EditPasswordBaseFragment

class PasswordTextWatcher(
    val fragment: EditPasswordBaseFragment,
    editText: TextInputEditText,
) : TextWatcher {
    val editText: EditText = editText

    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        // The watched field is identified by comparing it with the fragment's two bound fields.
        // Any other field only sets the error flag.
        if (editText == fragment.binding.currentPassword.editText) {
            fragment.currentPasswordEntered = !text.isNullOrEmpty()
        } else if (editText == fragment.rulesBinding.passwordField.editText) {
            fragment.newPasswordEntered = !text.isNullOrEmpty()
        }
        fragment.showErrorState = true
    }

    override fun afterTextChanged(editable: Editable?) {
        // Any edit hides the fragment's alert.
        fragment.binding.alert.visibility = View.GONE
    }
}
