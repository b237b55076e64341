package createaccount

import android.text.Editable
import android.text.TextWatcher
import com.miroro.glass.auth.ui.signup.CreateAccountFragment

/**
 * The national ID field: after a submit attempt every change is checked again, so the field's
 * error follows the text.
 */
class NationalIdWatcher(private val fragment: CreateAccountFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (fragment.isSubmitAttempted) {
            fragment.nationalIdValidator.validate(fragment.binding.nationalId)
        }
    }

    override fun afterTextChanged(s: Editable?) {}
}
